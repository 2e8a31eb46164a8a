/*
 * Carries the sender's three names and mobile number for a sanction-list check. They are set one
 * by one, and any left unset stay null. Unlike the block-list request, it carries no country.
 */
package com.selrovik.api.models;

/**
 * Checks a sender against the sanction lists.
 */
public class CustomerSanctionedRequest extends SystemId {
    private String firstName;
    private String middleName;
    private String lastName;
    private String mobile;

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
}
