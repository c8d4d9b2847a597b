package com.telmetec.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Telephony;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import com.telmetec.legacysoapstub.Server;

import org.koin.core.context.GlobalContext;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.config.ApiConfig;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The SOAP service replacement that the legacy screens' tests share: ApiConfig reads legacy.soap.url once, so one
 * stub on a free port serves them all; a wait for the replies, which ApiClient hands to the main looper; and the
 * Firebase set-up that log-in and sign-up ask a push token of.
 */
public final class LegacySoap {
    private static Server server;

    static synchronized Server server() {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("legacy.soap.url", server.url());
        }
        assertEquals("ApiConfig was read before the stub started", server.url(), ApiConfig.BASE_URL);
        return server;
    }

    /** Runs the main looper, a frame at a time, until done holds (the SOAP calls run on other threads), at most 10 s. */
    static void await(BooleanSupplier done) {
        ShadowChoreographer.setPaused(true); // one frame per 16 ms of the clock: the screens' loaders animate without end
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer from the SOAP stub in time", done.getAsBoolean());
    }

    /**
     * Starts Firebase as the app's merged manifest (FirebaseInitProvider, ComponentDiscoveryService) and its Firebase
     * settings would, with push tokens from PushToken: FCM itself can't be reached from here.
     */
    public static void firebase(Context context) {
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = context.getPackageName();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.metaData = new Bundle();
        for (String registrar : List.of("com.google.firebase.messaging.FirebaseMessagingRegistrar",
                "com.google.firebase.installations.FirebaseInstallationsRegistrar", PushToken.class.getName())) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar, ComponentRegistrar.class.getName());
        }
        shadowOf(context.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("legacy-test").setApiKey("legacy-test").setGcmSenderId("1").build());
    }

    /**
     * Does the phone network's part for an SMS from "Acmetel": an SMS_RECEIVED broadcast (sent, as the system does,
     * with BROADCAST_SMS, which the manifest's SmsReceiver asks of its sender) of one 3GPP SMS-DELIVER PDU with the
     * text in GSM 7-bit, delivered within a second of the main looper's clock.
     */
    public static void sms(Context context, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0); // no service centre address
        pdu.write(0x04); // SMS-DELIVER, no more messages
        pdu.write(("Acmetel".length() * 7 + 3) / 4); // the sender's length in semi-octets
        pdu.write(0xD0); // an alphanumeric sender
        pdu.writeBytes(septets("Acmetel"));
        pdu.writeBytes(new byte[] {0, 0, 0x62, 0x10, 0x10, 0, 0, 0, 0}); // protocol, GSM 7-bit, sent 2026-01-01 00:00
        pdu.write(text.length());
        pdu.writeBytes(septets(text));
        shadowOf((Application) context.getApplicationContext()).grantPermissions(Manifest.permission.BROADCAST_SMS);
        context.getApplicationContext().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {pdu.toByteArray()}).putExtra("format", "3gpp"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Packs text into GSM 7-bit septets: its letters, digits, space, comma and full stop keep their ASCII codes. */
    private static byte[] septets(String text) {
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7;
            packed[bit / 8] |= text.charAt(i) << (bit % 8);
            if (bit % 8 > 1) packed[bit / 8 + 1] |= text.charAt(i) >> (8 - bit % 8);
        }
        return packed;
    }

    /** Ends what a test's app started: Koin (android.MyApplication) and Firebase. */
    public static void tearDown(Context context) {
        GlobalContext.INSTANCE.stopKoin();
        for (FirebaseApp app : FirebaseApp.getApps(context)) app.delete();
    }

    /** Stands in for the push service's instance ids: this device's push token, without a call to FCM. */
    public static class PushToken implements ComponentRegistrar, FirebaseInstanceIdInternal {
        static final String TOKEN = "legacy-test-push-token";

        @Override
        public List<Component<?>> getComponents() {
            return List.of(Component.of(this, FirebaseInstanceIdInternal.class));
        }

        @Override
        public String getId() { return "legacy-test-device"; }

        @Override
        public String getToken() { return TOKEN; }

        @Override
        public Task<String> getTokenTask() { return Tasks.forResult(TOKEN); }

        @Override
        public void deleteToken(String senderId, String scope) { }

        @Override
        public void addNewTokenListener(NewTokenListener listener) { }
    }
}
