/*
 * Request model for setting a PIN. It carries the PIN with the app type id, app version and device
 * id, plus the inherited systemId.
 */
package com.selrovik.api.models;

public class SetPin extends SystemId {

    private String pin;
    /**
     * Boxed, so unlike the inherited int systemId it stays null until set.
     */
    private Integer appTypeId;
    private String appVersion;
    private String deviceId;

    public Integer getAppTypeId() {
        return appTypeId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPin() {
        return pin;
    }

    public void setAppTypeId(Integer appTypeId) {
        this.appTypeId = appTypeId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
