/*
 * Copies what the sender information form shows from a Country, a Customer and a ProfileUpdate,
 * once, in the constructor. Later changes to those objects do not appear here, and all fields are
 * read-only afterwards.
 */
package com.selrovik.api.models;

import java.util.Date;

/**
 * The sender's personal and address details as the information form shows them, with the
 * nationality as a country of the server's list.
 */
public class UserInformation {
    private Country country;
    private String personalId;
    private String streetName;
    private String zipCode;
    private String city;
    private String state;
    private String placeOfBirth;
    private Date dateOfBirth;
    private String gender;

    /**
     * customer and profile must not be null, since the constructor calls their getters at once.
     */
    public UserInformation(Country country, Customer customer, ProfileUpdate profile) {
        this.country = country;
        personalId = customer.getNationalId();
        streetName = customer.getAddress();
        zipCode = customer.getPostCode();
        city = customer.getCity();
        state = customer.getState();
        placeOfBirth = customer.getPlaceOfBirth();
        // getBirth yields null when the stored text is missing or not in yyyy-MM-dd form, so this
        // may be null. Gender never is, because a null gender becomes empty text.
        dateOfBirth = profile.getBirth();
        gender = profile.getGender() != null ? profile.getGender() : "";
    }

    public Country getCountry() {
        return country;
    }

    public String getPersonalId() {
        return personalId;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }
}
