/*
 * One error from a reply, holding a code, a message and a title to show, and for some errors a
 * RemainingPeriod, all read-only.
 */
package com.selrovik.api.models.base;

import com.selrovik.api.models.RemainingPeriod;

/**
 * One entry of a reply's "err" list.
 */
public class Error {
    private String code;
    private String message;
    private String title;
    /**
     * Null when the entry carries no period.
     */
    private RemainingPeriod remainingPeriod;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public RemainingPeriod getRemainingPeriod() {
        return remainingPeriod;
    }
}
