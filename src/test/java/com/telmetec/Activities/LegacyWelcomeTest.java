package com.telmetec.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.telmetec.ga.AnalyticsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.utils.PrefsStore;

/**
 * The welcome screen, which no built file opens (started as the host would): English texts, Urdu ones when the stored
 * language is "urdu"; "Get a new number" opens guest mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsApplication.class)
public class LegacyWelcomeTest {
    @Test
    public void showsEnglishOrUrduAndOpensGuestMode() {
        WelcomeActivity english = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("Track SIM", english.trackSimText.getText().toString());
        assertEquals(View.VISIBLE, english.arrowLayoutOne.getVisibility());

        PrefsStore.init(RuntimeEnvironment.getApplication());
        PrefsStore.putString("Language", "urdu");
        WelcomeActivity urdu = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("\u0633\u0645 \u0679\u0631\u06cc\u06a9 \u06a9\u0631\u06cc\u06ba", urdu.trackSimText.getText().toString());
        assertEquals(View.VISIBLE, urdu.arrowLayoutTwo.getVisibility());

        urdu.getNewNumberButton.performClick();
        assertEquals(GuestActivity.class.getName(), shadowOf(urdu).getNextStartedActivity().getComponent().getClassName());
    }
}
