/*
 * Holds a parsed content page: a list of content entries and a list of intro slides, each null
 * when the JSON leaves it out.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WebPage {

    /**
     * Gson fills this list from "terms" or any alternate key, but always writes it back as
     * "terms". If one object holds several of these keys, the one read last wins.
     */
    @SerializedName(
        value = "terms",
        alternate = { "aboutUs", "complaintPolicy", "privacyPolicy", "refundPolicy", "support",
            "contactUs", "errorResolution", "esignAct", "paymentAuthorization", "mobileBanners", "paymentTerms" }
    )
    private ArrayList<WebPageContent> contents;
    private ArrayList<IntroSlide> getStartedBanners;

    public ArrayList<WebPageContent> getContents() {
        return contents;
    }

    public ArrayList<IntroSlide> getGetStartedBanners() {
        return getStartedBanners;
    }

    public void setContents(ArrayList<WebPageContent> contents) {
        this.contents = contents;
    }

    public void setGetStartedBanners(ArrayList<IntroSlide> getStartedBanners) {
        this.getStartedBanners = getStartedBanners;
    }
}
