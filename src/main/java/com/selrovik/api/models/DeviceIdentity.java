package com.selrovik.api.models;

/**
 * Gson model of a device record. Every field, including coordinates, timestamps and the Tor flag,
 * is kept as a String, and nothing here parses, checks or converts them. With no declared
 * constructor, the implicit no-argument one is the only one.
 */
public class DeviceIdentity {

    /**
     * First seen and last seen are plain text. Nothing here checks that first seen comes before
     * last seen, and any ordering needs parsing by the caller.
     */
    private String deviceFirstSeen;
    /**
     * Gson binds by exact field name, so the keys are deviceIMEINumber and deviceIPAddress with
     * these capitals. Changing the casing of either field changes the key it reads.
     */
    private String deviceIMEINumber;
    private String deviceIPAddress;
    private String deviceId;
    private String deviceLastSeen;
    /**
     * Latitude, longitude and deviceLocation are three independent strings. Callers convert the
     * coordinates to numbers themselves, and nothing keeps them set as a pair.
     */
    private String deviceLatitude;
    private String deviceLocation;
    private String deviceLongitude;
    private String deviceName;
    private String deviceOperatingSystem;
    /**
     * A String rather than a Boolean, so its value is compared as text.
     */
    private String deviceTorEnabled;
    private String deviceType;
    private String deviceUser;

    /**
     *
     * @return
     *     The deviceFirstSeen
     */
    public String getDeviceFirstSeen() {
        return deviceFirstSeen;
    }

    /**
     *
     * @param deviceFirstSeen
     *     The deviceFirstSeen
     */
    public void setDeviceFirstSeen(String deviceFirstSeen) {
        this.deviceFirstSeen = deviceFirstSeen;
    }

    /**
     *
     * @return
     *     The deviceIMEINumber
     */
    public String getDeviceIMEINumber() {
        return deviceIMEINumber;
    }

    /**
     *
     * @param deviceIMEINumber
     *     The deviceIMEINumber
     */
    public void setDeviceIMEINumber(String deviceIMEINumber) {
        this.deviceIMEINumber = deviceIMEINumber;
    }

    /**
     *
     * @return
     *     The deviceIPAddress
     */
    public String getDeviceIPAddress() {
        return deviceIPAddress;
    }

    /**
     *
     * @param deviceIPAddress
     *     The deviceIPAddress
     */
    public void setDeviceIPAddress(String deviceIPAddress) {
        this.deviceIPAddress = deviceIPAddress;
    }

    /**
     *
     * @return
     *     The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     *
     * @param deviceId
     *     The deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     *
     * @return
     *     The deviceLastSeen
     */
    public String getDeviceLastSeen() {
        return deviceLastSeen;
    }

    /**
     *
     * @param deviceLastSeen
     *     The deviceLastSeen
     */
    public void setDeviceLastSeen(String deviceLastSeen) {
        this.deviceLastSeen = deviceLastSeen;
    }

    /**
     *
     * @return
     *     The deviceLatitude
     */
    public String getDeviceLatitude() {
        return deviceLatitude;
    }

    /**
     *
     * @param deviceLatitude
     *     The deviceLatitude
     */
    public void setDeviceLatitude(String deviceLatitude) {
        this.deviceLatitude = deviceLatitude;
    }

    /**
     *
     * @return
     *     The deviceLocation
     */
    public String getDeviceLocation() {
        return deviceLocation;
    }

    /**
     *
     * @param deviceLocation
     *     The deviceLocation
     */
    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    /**
     *
     * @return
     *     The deviceLongitude
     */
    public String getDeviceLongitude() {
        return deviceLongitude;
    }

    /**
     *
     * @param deviceLongitude
     *     The deviceLongitude
     */
    public void setDeviceLongitude(String deviceLongitude) {
        this.deviceLongitude = deviceLongitude;
    }

    /**
     *
     * @return
     *     The deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     *
     * @param deviceName
     *     The deviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     *
     * @return
     *     The deviceOperatingSystem
     */
    public String getDeviceOperatingSystem() {
        return deviceOperatingSystem;
    }

    /**
     *
     * @param deviceOperatingSystem
     *     The deviceOperatingSystem
     */
    public void setDeviceOperatingSystem(String deviceOperatingSystem) {
        this.deviceOperatingSystem = deviceOperatingSystem;
    }

    /**
     *
     * @return
     *     The deviceTorEnabled
     */
    public String getDeviceTorEnabled() {
        return deviceTorEnabled;
    }

    /**
     *
     * @param deviceTorEnabled
     *     The deviceTorEnabled
     */
    public void setDeviceTorEnabled(String deviceTorEnabled) {
        this.deviceTorEnabled = deviceTorEnabled;
    }

    /**
     *
     * @return
     *     The deviceType
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     *
     * @param deviceType
     *     The deviceType
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     *
     * @return
     *     The deviceUser
     */
    public String getDeviceUser() {
        return deviceUser;
    }

    /**
     *
     * @param deviceUser
     *     The deviceUser
     */
    public void setDeviceUser(String deviceUser) {
        this.deviceUser = deviceUser;
    }

}
