// Stand-in for the Freshchat chat SDK (an outside chat service that cannot be had here): it keeps
// the configuration, notification settings, user and push token it is given, opens no screen, and
// shows the chat message of a chat push (one whose data says "source": "freshchat") as a
// notification.
package com.freshchat.consumer.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class Freshchat {

    private static final String TAG = "Freshchat";
    private static final String CHANNEL = "freshchat";
    private static Freshchat instance;
    private static int notificationId;

    private FreshchatConfig config;
    private FreshchatNotificationConfig notificationConfig;
    private FreshchatUser user = new FreshchatUser();
    private String pushToken;

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    /**
     * This only stores the config, whose presence setUser then checks, and nothing is sent
     * anywhere. The SDK's init also registers the app with the chat service.
     */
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

    /** The device's push token, under which the chat service would address its pushes. */
    public void setPushRegistrationToken(String token) {
        // The token is only stored and nothing here reads it. The SDK passes the token on to the
        // chat service so that its pushes can reach this device.
        pushToken = token;
    }

    public static boolean isFreshchatNotification(RemoteMessage message) {
        return "freshchat".equals(message.getData().get("source"));
    }

    /**
     * Shows the push's "title" (else the app's name) and "body" as a notification, with the icon,
     * sound and importance of setNotificationConfig (the app's icon and default importance before
     * the chat was opened).
     */
    public static void handleFcmMessage(Context context, RemoteMessage message) {
        FreshchatNotificationConfig config = getInstance(context).notificationConfig;
        if (config == null) {
            config = new FreshchatNotificationConfig().setNotificationSoundEnabled(true)
                    .setSmallIcon(context.getApplicationInfo().icon).setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL, "Chat", config.importance);
            if (!config.soundEnabled) {
                channel.setSound(null, null);
            } else if (config.sound != null) {
                channel.setSound(config.sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            }
            manager.createNotificationChannel(channel);
        }
        Map<String, String> data = message.getData();
        String title = data.containsKey("title") ? data.get("title") : context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        manager.notify(CHANNEL, ++notificationId, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(config.smallIcon).setContentTitle(title).setContentText(data.get("body"))
                .setPriority(config.importance - NotificationManager.IMPORTANCE_DEFAULT).setAutoCancel(true).build());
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
