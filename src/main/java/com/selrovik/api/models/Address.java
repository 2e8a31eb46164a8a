/*
 * Plain holder for fifteen address values, fourteen Strings and one Integer, with a getter and
 * setter for each and no logic tying them together.
 */
package com.selrovik.api.models;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class Address {
    // Held as a String rather than a number, so compare ids with equals.
    private String addressId;
    private String addressText;
    private String administrativeArea;
    private String city;
    // Boxed Integer, so it is null until set; assigning getEntries() to an int without a null
    // check throws a NullPointerException.
    private Integer entries;
    private String houseNumber;
    private String locality;
    // postCode, postalCode and zipcode are three independent fields. Nothing copies or falls back
    // between them, so a reader must check each one to find the value that was filled.
    private String postCode;
    private String postalCode;
    private String secondary;
    private String state;
    // street, streetLine and streetName are likewise kept apart, as are addressText and the
    // separate parts, so none of them is computed from the others.
    private String street;
    private String streetLine;
    private String streetName;
    private String zipcode;

    // Getters return the stored value as it is, so any of them can return null if its setter was
    // never called.
    public String getAddressId() {
        return addressId;
    }

    public String getAddressText() {
        return addressText;
    }

    public String getAdministrativeArea() {
        return administrativeArea;
    }

    public String getCity() {
        return city;
    }

    public Integer getEntries() {
        return entries;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getLocality() {
        return locality;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetLine() {
        return streetLine;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setAdministrativeArea(String administrativeArea) {
        this.administrativeArea = administrativeArea;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEntries(Integer entries) {
        this.entries = entries;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetLine(String streetLine) {
        this.streetLine = streetLine;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
