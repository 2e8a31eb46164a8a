/*
 * One relationship option, an int id with a description, as listed in SenderAddInfoResponse;
 * unlike ResidentialStatus the id is primitive, so it reads 0 when not set.
 */
package com.selrovik.api.models;

public class SenderRelationship {
    private String description;
    private int relationshipId;

    public String getDescription() {
        return description;
    }

    public int getRelationshipId() {
        return relationshipId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRelationshipId(int relationshipId) {
        this.relationshipId = relationshipId;
    }
}
