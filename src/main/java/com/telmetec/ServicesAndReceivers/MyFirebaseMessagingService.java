/*
 * Receives Firebase Cloud Messaging events and turns each incoming message into a notification.
 * The notification opens HomeActivity for a logged-in user and GuestActivity otherwise. onCreate
 * initialises PrefsStore, which handleIntent and onMessageReceived then read. handleIntent also
 * records a "notificationOnCreate" flag in PrefsStore. New tokens are only logged.
 */
package com.telmetec.ServicesAndReceivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telmetec.Activities.GuestActivity;
import com.telmetec.Activities.HomeActivity;
import com.telmetec.R;

import app.core.utils.PrefsStore;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);

        Log.e("FirebaseNotiService","handleIntent");

        String firstOpen = PrefsStore.getString("firstopen","");
        // The flag is set only when "firstopen" holds a value other than empty or "false", for
        // example "true".
        if(!firstOpen.isEmpty() && !firstOpen.equals("false"))
            PrefsStore.putString("notificationOnCreate","true");

    }

    @Override
    public void onCreate() {
        super.onCreate();
       PrefsStore.init(getApplicationContext());
        Log.e("FirebaseNotiService","oncreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.e("NewToken",s);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Intent intent;
        // The target activity is chosen when the message arrives, from the login state stored at
        // that moment.
        if(PrefsStore.getString("Logged_in","").equals("true"))
        {
             intent = new Intent(getApplicationContext(), HomeActivity.class);

        }
        else
            intent = new Intent(getApplicationContext(), GuestActivity.class);

        PendingIntent pendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code 0
        // and the same target. FLAG_IMMUTABLE is added on API 23 and up, where it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Stuff that requires API 23 goes here
            pendingIntent =
                    PendingIntent.getActivity(getApplicationContext(),
                            0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent =
                    PendingIntent.getActivity(getApplicationContext(),
                            0, /* Request code */ intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Data-only messages have no notification part, so the title and body fall back to null. A
        // missing or empty title is then replaced with a fixed greeting.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String notificationTitle = notification != null ? notification.getTitle() : null;

        if(notificationTitle==null || notificationTitle.isEmpty())
            notificationTitle="Greetings from Acmetel";

        // From API 26 a notification needs a channel. Creating a channel with an existing id
        // updates its name and description rather than failing, so it is done on every message.
        // The id "MyAcmetel" must match the one given to the builder below.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String CHANNEL_ID = "MyAcmetel";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "MyAcmetel")
                .setContentTitle(notificationTitle)
                .setContentText(notification != null ? notification.getBody() : null)
                .setSmallIcon(R.mipmap.ic_launcher_foreground)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
        // Notification id 0 is used every time, so a new message replaces the previous one instead
        // of stacking.
        notificationManagerCompat.notify(0, builder.build());


        Log.e("FirebaseNotiService","Notification building completed");

    }
}
