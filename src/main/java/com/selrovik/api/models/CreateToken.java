/*
 * A login token request that names either a user or a device; each setter fills one field, and the
 * other may stay null.
 */
package com.selrovik.api.models;

/**
 * Asks the server for a login token, for a user name or a device.
 */
public class CreateToken extends SystemId {
    private String userName;
    private String deviceId;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
