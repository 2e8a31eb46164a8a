/*
 * Holds a recipient's account number, branch and holder name as a Serializable value, so it can be
 * passed in a Bundle.
 */
package com.selrovik.api.models;

import java.io.Serializable;

/**
 * A recipient's bank account: its number, the branch it is held at and its holder as the payout
 * partner knows it.
 */
public class Account implements Serializable {
    private String value;
    private String branch;
    /**
     * Set only by the constructor, as no setter exists for it.
     */
    private String name;

    public Account(String value, String branch, String name) {
        this.value = value;
        this.branch = branch;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getName() {
        return name;
    }
}
