/*
 * Stamps each instance at construction with the current Date in its default string form, passed
 * through Tools.encryptValue with a fixed first argument and kept in a final field.
 */
package com.selrovik.api.models.base;

import com.selrovik.utils.Tools;

import java.util.Date;

public class Auth {

    private final String requestTimestamp;

    public Auth() {
        this.requestTimestamp = Tools.encryptValue("KwYCDAEEexBVFoAwQLhIIUg", new Date().toString());
    }
}
