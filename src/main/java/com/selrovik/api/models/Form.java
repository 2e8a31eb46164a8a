/*
 * A payment form from a reply, holding the HTTP method, the action URL and the hidden fields. It
 * is Serializable, so it can be put in an Android Intent extra.
 */
package com.selrovik.api.models;

import java.io.Serializable;
import java.util.Map;

/**
 * A payment page's form, posted by the payment screen.
 */
public class Form implements Serializable {
    private String method;
    private String action;
    private Map<String, String> data;

    public String getMethod() {
        return method;
    }

    public String getAction() {
        return action;
    }

    public Map<String, String> getData() {
        return data;
    }
}
