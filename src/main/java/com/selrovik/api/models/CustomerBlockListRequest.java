/*
 * Carries the sender's names, mobile number and country for a block-list check. The values are set
 * one by one, and there are no getters.
 */
package com.selrovik.api.models;

/**
 * Checks a sender against the block list.
 */
public class CustomerBlockListRequest extends SystemId {
    private String firstName;
    private String middleName;
    private String lastName;
    private String mobile;
    /**
     * An Integer, so the country can stay null; the sanction check sends the same names and mobile
     * number but no country.
     */
    private Integer countryId;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }
}
