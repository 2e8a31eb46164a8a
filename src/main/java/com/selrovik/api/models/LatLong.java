/*
 * Location request extending SystemId with latitude, longitude, a VPN indicator kept as a String,
 * and a country id.
 */
package com.selrovik.api.models;

public class LatLong extends SystemId {
    /**
     * Unset coordinates read as 0.0, the same as a real zero.
     */
    private double lat;
    private double lng;
    private String isVpnEnabled;
    private int countryId;

    public int getCountryId() {return countryId;}

    public String getIsVpnEnabled() {return isVpnEnabled;}

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setCountryId(int countryId) {this.countryId = countryId;}

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setIsVpnEnabled(String isVpnEnabled) {this.isVpnEnabled = isVpnEnabled;}
}
