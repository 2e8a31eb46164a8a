/*
 * The server's verdict on the device's location: a success flag, plus a message for when the flag
 * is false.
 */
package com.selrovik.api.models;

/**
 * Whether the device's location may send money, with the reason when not.
 */
public class CheckIpResponse {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
