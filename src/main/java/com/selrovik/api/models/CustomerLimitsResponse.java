/*
 * Holds a customer's transfer-limit figures as read from JSON: the two available-transfer counts
 * are nullable Integers, while the thirty and ninety day amounts stay as the strings received,
 * with no parsing or arithmetic here. The last transfer date goes through the nested adapter, so a
 * missing, non-string or unreadable value leaves the field null rather than failing the whole
 * response.
 */
package com.selrovik.api.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Customer Transfer Limit response from the api
 */

public class CustomerLimitsResponse {
    /**
     * Boxed Integer rather than int, so a key absent from the response stays null instead of
     * reading as 0.
     */
    private Integer availableTransferToday;
    private Integer availableTransferThisMonth;
    private String lastNinetyDaysAmount;
    private String lastThirtyDaysAmount;
    /**
     * The adapter is bound to this field alone, so other Date fields parsed by the same Gson
     * instance keep their normal handling.
     */
    @JsonAdapter(MaybeStringTypeAdapter.class) private Date lastTransferDate;

    /**
     *
     * @return
     *     availableTransferThisMonth
     */
    public Integer getAvailableTransferThisMonth() {
        return availableTransferThisMonth;
    }

    /**
     *
     * @param availableTransferThisMonth
     *     availableTransferThisMonth
     */
    public void setAvailableTransferThisMonth(Integer availableTransferThisMonth) {
        this.availableTransferThisMonth = availableTransferThisMonth;
    }

    /**
     *
     * @return
     *     availableTransferToday
     */
    public Integer getAvailableTransferToday() {
        return availableTransferToday;
    }

    /**
     *
     * @param availableTransferToday
     *     availableTransferToday
     */
    public void setAvailableTransferToday(Integer availableTransferToday) {
        this.availableTransferToday = availableTransferToday;
    }

    /**
     *
     * @return
     *     lastNinetyDaysAmount
     */
    public String getLastNinetyDaysAmount() {
        return lastNinetyDaysAmount;
    }

    /**
     *
     * @param lastNinetyDaysAmount
     *     lastNinetyDaysAmount
     */
    public void setLastNinetyDaysAmount(String lastNinetyDaysAmount) {
        this.lastNinetyDaysAmount = lastNinetyDaysAmount;
    }

    /**
     *
     * @return
     *     lastThirtyDaysAmount
     */
    public String getLastThirtyDaysAmount() {
        return lastThirtyDaysAmount;
    }

    /**
     *
     * @param lastThirtyDaysAmount
     *     lastThirtyDaysAmount
     */
    public void setLastThirtyDaysAmount(String lastThirtyDaysAmount) {
        this.lastThirtyDaysAmount = lastThirtyDaysAmount;
    }

    /**
     *
     * @return
     *     lastTransferDate
     */
    public Date getLastTransferDate() {
        return lastTransferDate;
    }

    /**
     *
     * @param lastTransferDate
     *     lastTransferDate
     */
    public void setLastTransferDate(Date lastTransferDate) {
        this.lastTransferDate = lastTransferDate;
    }

    // Deserializes only string values; anything else or an unparsable string becomes null
    final class MaybeStringTypeAdapter implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            // Only a JSON string reaches the delegate: for example, a value of 0, true, an object
            // or JSON null all return null here.
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
                try {
                    // Hands the string back to Gson's ordinary handling for the declared type,
                    // Date. A field-level adapter is not consulted again here, so this does not
                    // recurse.
                    return context.deserialize(json, typeOfT);
                } catch (Exception exception) {
                    return null;
                }
            }

            return null;
        }
    }
}
