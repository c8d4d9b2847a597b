package com.telmetec.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.telmetec.R;
import com.telmetec.legacysoapstub.SelfCare;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.utils.PrefsStore;

/** The home screen after a log-in (T3): the balance and usage that the log-in loads, here of a postpaid number. */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeTest {
    @After
    public void tearDown() {
        LegacySoap.tearDown(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeShowsTheOutstandingAmountAndUsageOfTheLogIn() {
        SelfCare service = LegacySoap.server().selfCare();
        service.addAccount("03001112233", "secret12");
        LegacySoap.firebase(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.usernameField.setText("03001112233");
        login.passwordField.setText("secret12");
        login.loginButton.performClick();
        LegacySoap.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // the balance calls answer after home opens; it shows each value as it is stored
        LegacySoap.await(() -> !PrefsStore.getString("Postpaid_UsageTopText_3", "").isEmpty()
                && !PrefsStore.getString("CreditLimitORExpiryTime", "").isEmpty());

        assertEquals("Rs. 2233.00", text(home, R.id.balance_outstanding));
        assertEquals("Credit Limit Rs. 3000.00", text(home, R.id.expiryDate_Limit));
        // the stub's postpaid number 2233: 2233 of 10240 MB used
        assertEquals("8007 MB Data Left", text(home, R.id.usageBottomText2_1));
        assertEquals(21, ((ProgressBar) home.findViewById(R.id.usageProgress_1)).getProgress());
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
