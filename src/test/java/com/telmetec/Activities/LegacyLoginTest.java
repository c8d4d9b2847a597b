package com.telmetec.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.telmetec.R;
import com.telmetec.legacysoapstub.SelfCare;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.utils.PrefsStore;

/** Log-in (UserLogin) with a number and password: a wrong password is refused with the service's message, the right one opens home. */
@RunWith(RobolectricTestRunner.class)
public class LegacyLoginTest {
    @After
    public void tearDown() {
        LegacySoap.tearDown(RuntimeEnvironment.getApplication());
    }

    @Test
    public void wrongPasswordIsRefusedRightOneOpensHome() {
        SelfCare service = LegacySoap.server().selfCare();
        service.addAccount("03001112224", "secret12");
        LegacySoap.firebase(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.usernameField.setText("03001112224");
        login.passwordField.setText("secret99");
        login.loginButton.performClick();
        LegacySoap.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid username or password.", ((TextView) alert.findViewById(R.id.dialogTextView)).getText().toString());
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        alert.findViewById(R.id.yesBtn).performClick();
        login.passwordField.setText("secret12");
        login.loginButton.performClick();
        LegacySoap.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("923001112224", PrefsStore.getString("User_MSISDN", ""));
        assertEquals("", PrefsStore.getString("userPassword", ""));
        assertEquals("", login.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("password", ""));
        // the balance calls that follow log-in: the Super Card of this prepaid number
        LegacySoap.await(() -> !PrefsStore.getString("Customer_Type", "").isEmpty() && !PrefsStore.getString("smsLeft", "").isEmpty());
        assertEquals("Pre-paid", PrefsStore.getString("Customer_Type", ""));
    }
}
