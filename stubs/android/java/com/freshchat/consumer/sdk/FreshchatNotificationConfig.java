// Stand-in for the Freshchat chat SDK: how chat notifications would sound and look.
package com.freshchat.consumer.sdk;

import android.net.Uri;

public final class FreshchatNotificationConfig {

    private boolean soundEnabled;
    private Uri sound;
    private int smallIcon;
    private int importance;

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
