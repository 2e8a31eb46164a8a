// Stand-in for the Freshchat chat SDK: the app id, key, domain and feature switches given to init.
package com.freshchat.consumer.sdk;

public final class FreshchatConfig {

    private final String appId;
    private final String appKey;
    private String domain;
    /**
     * These switches are stored but never read here, whereas the SDK applies them to its chat
     * screens.
     */
    private boolean cameraCaptureEnabled;
    private boolean gallerySelectionEnabled;
    private boolean responseExpectationEnabled;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public FreshchatConfig setCameraCaptureEnabled(boolean enabled) {
        cameraCaptureEnabled = enabled;
        return this;
    }

    public FreshchatConfig setGallerySelectionEnabled(boolean enabled) {
        gallerySelectionEnabled = enabled;
        return this;
    }

    public FreshchatConfig setResponseExpectationEnabled(boolean enabled) {
        responseExpectationEnabled = enabled;
        return this;
    }

    public FreshchatConfig setDomain(String domain) {
        this.domain = domain;
        return this;
    }
}
