/*
 * Lets one list field be filled from JSON under the key terms or under any alternate key named on
 * its annotation.
 */
package com.selrovik.selrovik_dev_api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WebPage {

    /**
     * If one JSON object holds several of these keys, Gson keeps the value of the last one it
     * reads.
     */
    @SerializedName(value = "terms", alternate = {"aboutUs", "complaintPolicy", "privacyPolicy", "refundPolicy", "support", "contactUs"})
    private ArrayList<WebPageContent> contents;

    public ArrayList<WebPageContent> getContents() {
        return contents;
    }

    public void setContents(ArrayList<WebPageContent> contents) {
        this.contents = contents;
    }
}
