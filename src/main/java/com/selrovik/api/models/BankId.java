/*
 * A bank a sender can verify identity with, read through getters only; the logo is kept as text.
 */
package com.selrovik.api.models;

/**
 * A bank whose e-identification (bank ID) a sender can verify with.
 */
public class BankId {
    private int id;
    private String name;
    private String logo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
