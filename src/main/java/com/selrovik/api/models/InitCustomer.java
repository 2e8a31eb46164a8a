/*
 * Request that adds a DeviceIdentity, held in a package-private field, to what SystemId holds.
 */
package com.selrovik.api.models;

public class InitCustomer extends SystemId {
    DeviceIdentity deviceIdentity;

    public DeviceIdentity getDeviceIdentity() {
        return deviceIdentity;
    }

    public void setDeviceIdentity(DeviceIdentity deviceIdentity) {
        this.deviceIdentity = deviceIdentity;
    }
}
