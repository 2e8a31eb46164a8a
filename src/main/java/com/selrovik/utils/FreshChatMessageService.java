/*
 * Hands Firebase Cloud Messaging events to the Freshchat SDK. Incoming pushes are passed on only
 * when Freshchat recognises them as its own, and each refreshed device token is registered with
 * Freshchat so it can keep delivering pushes.
 */
package com.selrovik.utils;

import com.freshchat.consumer.sdk.Freshchat;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FreshChatMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // check if the push is from Freshchat
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage);
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        sendRegistrationToServer(refreshedToken);
    }

    public void sendRegistrationToServer(String p) {
        Freshchat.getInstance(getApplicationContext()).setPushRegistrationToken(p);
    }
}
