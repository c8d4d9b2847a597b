package com.telmetec.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.scottyab.rootbeer.RootBeer;
import com.telmetec.R;
import com.telmetec.ga.AnalyticsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * The legacy splash screen shows its image, then blocks a rooted device (RootBeer counts an su binary on PATH, as on
 * a Linux host) or, on a first launch, opens the login screen after a second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsApplication.class)
public class LegacySplashTest {
    @Test
    public void rootedDeviceIsBlockedElseLoginOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.findViewById(R.id.splashImg) instanceof ImageView);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (new RootBeer(splash).isRooted()) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            TextView body = dialog.findViewById(R.id.dialogTextView1);
            assertEquals(splash.getString(R.string.rootedDeviceMsg), body.getText().toString());
        } else {
            assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
