// Stand-in for the Freshchat chat SDK (an outside chat service that cannot be had here): it keeps
// the configuration, notification settings and user it is given, and opens no screen.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.util.Log;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

public final class Freshchat {

    private static final String TAG = "Freshchat";
    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatNotificationConfig notificationConfig;
    private FreshchatUser user = new FreshchatUser();

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public FreshchatUser getUser() {
        return user;
    }

    /** The user can be set only after init, as the chat account belongs to the configured app. */
    public void setUser(FreshchatUser user) throws MethodNotAllowedException {
        if (config == null) {
            throw new MethodNotAllowedException("Freshchat.init must be called before setUser");
        }
        this.user = user;
    }

    /** The chat service cannot be reached here, so no conversation screen opens. */
    public static void showConversations(Context context) {
        Log.i(TAG, "showConversations: the chat service is not available in this build");
    }

    /** The chat service cannot be reached here, so no FAQ screen opens. */
    public static void showFAQs(Context context) {
        Log.i(TAG, "showFAQs: the chat service is not available in this build");
    }
}
