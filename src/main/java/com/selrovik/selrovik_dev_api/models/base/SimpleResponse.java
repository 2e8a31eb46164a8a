/*
 * Reads a response whose payload is kept only when the JSON sends it as a string; any other
 * payload shape becomes null. Errors come from the key err and follow the same first-message and
 * fallback rules as the other response wrappers.
 */
package com.selrovik.selrovik_dev_api.models.base;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SimpleResponse {

    /**
     * The adapter applies to this field alone, so an object, array, number or boolean payload is
     * dropped to null instead of failing the parse.
     */
    @JsonAdapter(value = SimpleResponse.MaybeJsonObjectTypeAdapter.class)
    private String payload;
    @SerializedName(value = "err")
    private ArrayList<Error> error;

    public ArrayList<Error> getError() {
        return error;
    }

    public String getPayload() {
        return payload;
    }

    public void setError(ArrayList<Error> error) {
        this.error = error;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getErrorMessage() {
        if (error != null && error.size() > 0) {
            return error.get(0).getMessage();

        }
        return "Something went wrong";

    }

    public boolean hasError() {
        return error != null && error.size() > 0;
    }

    final class MaybeJsonObjectTypeAdapter implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Only JSON strings go on to normal deserialization as the declared type. Numbers and
            // booleans are primitives too, but they fail the isString test and return null.
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
                return context.deserialize(json, typeOfT);
            }
            return null;
        }
    }
}
