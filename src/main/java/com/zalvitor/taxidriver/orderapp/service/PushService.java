/*
 * Handles Firebase Cloud Messaging callbacks and turns them into app events and system
 * notifications. Static helpers register the notification channel, store a push token and open
 * that channel's settings page, all keyed by CHANNEL_ID. A refreshed token is saved through
 * PreferenceHelper. An incoming message forwards its "action" data value to the shared
 * ServerServiceEvent listeners and, when it also has a notification part, posts a notification on
 * the channel.
 */
package com.zalvitor.taxidriver.orderapp.service;

import logging.AppLogger;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalvitor.taxidriver.orderapp.AppResources;
import com.zalvitor.taxidriver.orderapp.util.PreferenceHelper;
import com.zalvitor.taxidriver.orderapp.util.ServerServiceEvent;

import java.util.Objects;

public class PushService extends FirebaseMessagingService {

    /**
     * One id is shared by channel registration, posting and the settings page, so all three always
     * refer to the same channel.
     */
    private static final String CHANNEL_ID = "com.zalvitor.taxidriver.carforyou.orderapp";
    private static final String CHANNEL_NAME = "example_taxiGmsVersion";
    private static final String CHANNEL_DESC = "example_taxiGmsVersion";

    /**
     * The singleton is fetched once per service instance, and every "action" value is posted
     * through it.
     */
    private final ServerServiceEvent serverServiceEvent = ServerServiceEvent.getInstance();
    private static final String TAG = "PushService";

    public static void createNotificationChannel(Context context) {
        // Below Android O this does nothing, because NotificationCompat.Builder ignores the
        // channel id there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            channel.setDescription(CHANNEL_DESC);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void generatePushToken() {
        // The value is saved through the same PreferenceHelper.savePushToken used by onNewToken,
        // so both paths write the same stored token.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> PreferenceHelper.savePushToken(token));
    }


    public static void requestOpenNotificationSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
        // Activity. The extras point the screen at this app and CHANNEL_ID.
        Intent settingsIntent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, CHANNEL_ID);
        context.startActivity(settingsIntent);
    }


    /**
     * Called when the FCM registration token is updated or initially generated.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        AppLogger.log("Refreshed token: " + token);
        // Each refresh overwrites the previously stored token.
        PreferenceHelper.savePushToken(token);
        sendRegistrationToServer(token);
    }

    /**
     * Called when message is received.
     *
     * @param message Remote message that has been received.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        AppLogger.log("From: " + message.getFrom());

        // Check if message contains a data payload.
        if (message.getData().size() > 0) {
            AppLogger.log("Message data payload: " + message.getData());
            // Only the "action" key is forwarded. Other keys are just logged, and a message
            // without that key raises no event.
            String value = message.getData().get("action");
            if (value != null)
                //sending the data to the requested listeners
                serverServiceEvent.postServerServiceEvent(value);
        }

        // Check if message contains a notification payload.
        if (message.getNotification() != null) {
            AppLogger.log("Message Notification Body: " + message.getNotification().getBody());
        }

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Data-only messages end here without a notification.
        if (!Objects.equals(null, message.getNotification())) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // The channel is registered again here so one exists even if
                // createNotificationChannel never ran.
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            builder.setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getNotification().getBody()))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(AppResources.drawable.icon_notification)//notification bar icon
                    .setColor(this.getResources().getColor(AppResources.color.colorAccent))
                    .setTicker(message.getNotification().getTitle())
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentTitle(message.getNotification().getTitle())
                    .setContentText(message.getNotification().getBody());//shown in notification
            // Because the id is fixed at 1, each push replaces the previous notification instead
            // of stacking beside it.
            notificationManager.notify(1, builder.build());
        }
    }

    private void longTermJob() {
    }

    private void shortTermJob() {
        AppLogger.log("Short lived task is done.");
    }

    private void sendNotification(String messageBody) {

    }

    private void sendRegistrationToServer(String token) {
    }
}
