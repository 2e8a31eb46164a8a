/*
 * Models a reply that carries an error list under the key "err" and a string payload. hasError and
 * getErrorMessage apply the same test, a non-null and non-empty list. The message comes from the
 * first error only, with a fixed fallback otherwise. The payload passes through the nested
 * adapter, which keeps only JSON strings.
 */
package com.selrovik.api.models.base;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SimpleResponse {

    @SerializedName("err")
    private ArrayList<Error> error;

    @JsonAdapter(MaybeJsonObjectTypeAdapter.class)
    private String payload;

    public ArrayList<Error> getError() {
        return error;
    }

    /**
     * Also returns the fallback when there are no errors, so call hasError first to tell a real
     * message from the default.
     */
    public String getErrorMessage() {
        if (error != null && !error.isEmpty()) {
            return error.get(0).getMessage();
        }

        return "Something went wrong";
    }

    public String getPayload() {
        return payload;
    }

    public boolean hasError() {
        return error != null && !error.isEmpty();
    }

    public void setError(ArrayList<Error> error) {
        this.error = error;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    // Deserializes the payload only when it arrives as a JSON string; anything else becomes null.
    static final class MaybeJsonObjectTypeAdapter implements JsonDeserializer<Object> {
        @Override
        public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {

            // A JSON string such as "abc" decodes to abc. An object, an array or a number like 5
            // yields null, so a payload that is not a string does not fail the whole parse.
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
                return context.deserialize(json, type);
            } else {
                return null;
            }
        }
    }
}
