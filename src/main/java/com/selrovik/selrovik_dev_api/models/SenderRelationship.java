/*
 * Holds one sender relationship choice as an int id and its description, for example an id of 3
 * with its text; the id defaults to 0 if never set.
 */
package com.selrovik.selrovik_dev_api.models;

public class SenderRelationship {

    private int relationshipId;
    private String description;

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
