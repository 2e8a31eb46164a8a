/*
 * A banner of the send-money screen as a reply gives it: an image, its link and an on/off flag,
 * all read-only.
 */
package com.selrovik.api.models;

/**
 * A tappable banner of the send-money screen.
 */
public class Banner {
    private String imageUrl;
    private String imageLink;
    private boolean enable;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageLink() {
        return imageLink;
    }

    public boolean getEnable() {
        return enable;
    }
}
