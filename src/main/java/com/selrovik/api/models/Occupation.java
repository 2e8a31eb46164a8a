/*
 * An occupation choice, with its id as a nullable Integer and its display text, both read-only.
 */
package com.selrovik.api.models;

/**
 * An occupation to choose in the sender's details.
 */
public class Occupation {
    private Integer occupationId;
    private String occupation;

    public Integer getOccupationId() {
        return occupationId;
    }

    public String getOccupation() {
        return occupation;
    }
}
