/*
 * Short recipient record with a numeric id, a name and a flag image string taken from the
 * flag_image key. It has no logic beyond getters and setters.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

public class RecipientSummary {
    @SerializedName("flag_image")
    private String flagImage;
    private int id;
    private String name;

    public String getFlagImage() {
        return flagImage;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setFlagImage(String flagImage) {
        this.flagImage = flagImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
