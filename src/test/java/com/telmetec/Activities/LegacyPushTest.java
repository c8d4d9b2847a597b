package com.telmetec.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.telmetec.ServicesAndReceivers.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.utils.PrefsStore;

/**
 * Push: the manifest hands FCM's messaging event to the legacy service, which shows a message as a notification that
 * opens guest mode, or home once logged in; an untitled message gets the greeting.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyPushTest {
    @After
    public void tearDown() {
        LegacySoap.tearDown(RuntimeEnvironment.getApplication());
    }

    @Test
    public void messageBecomesANotificationOpeningGuestOrHome() {
        Application app = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertTrue(services.stream().anyMatch(s -> s.serviceInfo.name.equals(MyFirebaseMessagingService.class.getName())));

        LegacySoap.firebase(app);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.handleIntent(message("m1", "Bill due"));
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Bill due", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(GuestActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        PrefsStore.putString("Logged_in", "true");
        service.handleIntent(message("m2", ""));
        shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Greetings from Acmetel", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(HomeActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageGetsTheGreeting() {
        Application app = RuntimeEnvironment.getApplication();
        LegacySoap.firebase(app);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m3")
                .putExtra("offer", "Super Card"));
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Greetings from Acmetel", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    /** A notification message as FCM's receiver hands it to the messaging service. */
    private static Intent message(String id, String title) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", id)
                .putExtra("gcm.n.e", "1").putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", "Your bill is ready.");
    }
}
