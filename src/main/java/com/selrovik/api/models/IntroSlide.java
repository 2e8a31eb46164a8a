/*
 * One landing-screen slide as a reply gives it: title, subtitle, description, image and an enable
 * flag, all read through getters.
 */
package com.selrovik.api.models;

/**
 * A banner of the landing screen.
 */
public class IntroSlide {
    private String title;
    private String subTitle;
    private String description;
    private String imageUrl;
    /**
     * A primitive boolean, so a slide that has no flag reads as false.
     */
    private boolean enable;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isEnable() {
        return enable;
    }
}
