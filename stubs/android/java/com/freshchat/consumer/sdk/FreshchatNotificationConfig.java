// Stand-in for the Freshchat chat SDK: how chat notifications would sound and look.
package com.freshchat.consumer.sdk;

import android.net.Uri;

public final class FreshchatNotificationConfig {

    boolean soundEnabled;
    Uri sound;
    int smallIcon;
    int importance;

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        return this;
    }

    public FreshchatNotificationConfig setNotificationSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public FreshchatNotificationConfig setSmallIcon(int drawableRes) {
        smallIcon = drawableRes;
        return this;
    }

    public FreshchatNotificationConfig setImportance(int importance) {
        this.importance = importance;
        return this;
    }
}
