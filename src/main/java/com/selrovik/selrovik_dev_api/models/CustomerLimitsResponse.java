/*
 * Holds a customer's transfer limits: remaining transfer counts for today and this month, the
 * 30-day and 90-day amounts kept as unparsed strings, and the date of the last transfer. Gson
 * fills the counts and amounts by field name. The date goes through the nested
 * MaybeStringTypeAdapter, which turns anything that is not a parseable JSON string into null, so a
 * bad date does not fail the whole response.
 */
package com.selrovik.selrovik_dev_api.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.Date;

public class CustomerLimitsResponse {

    //region Fields
    private Integer availableTransferThisMonth;
    private Integer availableTransferToday;
    /**
     * The amounts stay strings; nothing here turns them into numbers.
     */
    private String lastNinetyDaysAmount;
    private String lastThirtyDaysAmount;
    /**
     * This annotation sends only this field through the lenient adapter. Every other field uses
     * Gson's normal handling.
     */
    @JsonAdapter(MaybeStringTypeAdapter.class)
    private Date lastTransferDate;
    //endregion

    //region Setter and Getter
    public Integer getAvailableTransferThisMonth() {
        return availableTransferThisMonth;
    }

    public Integer getAvailableTransferToday() {
        return availableTransferToday;
    }

    public String getLastNinetyDaysAmount() {
        return lastNinetyDaysAmount;
    }

    public String getLastThirtyDaysAmount() {
        return lastThirtyDaysAmount;
    }

    public Date getLastTransferDate() {
        return lastTransferDate;
    }

    public void setAvailableTransferThisMonth(Integer availableTransferThisMonth) {
        this.availableTransferThisMonth = availableTransferThisMonth;
    }

    public void setAvailableTransferToday(Integer availableTransferToday) {
        this.availableTransferToday = availableTransferToday;
    }

    public void setLastNinetyDaysAmount(String lastNinetyDaysAmount) {
        this.lastNinetyDaysAmount = lastNinetyDaysAmount;
    }

    public void setLastThirtyDaysAmount(String lastThirtyDaysAmount) {
        this.lastThirtyDaysAmount = lastThirtyDaysAmount;
    }

    public void setLastTransferDate(Date lastTransferDate) {
        this.lastTransferDate = lastTransferDate;
    }
    //endregion

    //region Nested Classes
    final class MaybeStringTypeAdapter implements JsonDeserializer<Object> {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // JSON null, numbers, booleans, objects and arrays all give null here. For example, 0
            // or {} leaves lastTransferDate null.
            if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isString()) return null;
            try {
                // A string is handed back to Gson's context to be parsed as typeOfT, which is Date
                // for this field.
                return context.deserialize(json, typeOfT);
            } catch (Exception ignored) {
                // Any failure, such as a string in a date format Gson does not accept, becomes
                // null instead of an exception.
                return null;
            }
        }
    }
    //endregion
}
