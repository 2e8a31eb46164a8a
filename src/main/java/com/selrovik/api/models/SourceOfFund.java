/*
 * One source of funds to choose from, with a nullable Integer id and its description, both
 * read-only.
 */
package com.selrovik.api.models;

/**
 * A source of funds to choose in the sender's details.
 */
public class SourceOfFund {
    private Integer sourceOfFundId;
    private String description;

    public Integer getSourceOfFundId() {
        return sourceOfFundId;
    }

    public String getDescription() {
        return description;
    }
}
