package com.telmetec.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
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

/** Sign-up: RegisterUser_01 sends a PIN by SMS, which SmsReceiver puts in the PIN field, ActivateUser_01 with it activates the account, and the new user is logged in without the password being kept. */
@RunWith(RobolectricTestRunner.class)
public class LegacySignupTest {
    @After
    public void tearDown() {
        LegacySoap.tearDown(RuntimeEnvironment.getApplication());
    }

    @Test
    public void registersActivatesWithTheSmsPinAndLogsIn() {
        SelfCare service = LegacySoap.server().selfCare();
        LegacySoap.firebase(RuntimeEnvironment.getApplication());
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();

        signup.numberEdit.setText("03001112236");
        signup.passwordEdit.setText("secret123");
        signup.confirmPasswordEdit.setText("secret123");
        signup.submitButton.performClick();
        LegacySoap.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Registration Successful", ((TextView) sent.findViewById(R.id.titleTextView)).getText().toString());
        sent.findViewById(R.id.yesBtn).performClick();
        assertEquals(View.VISIBLE, signup.layout2.getVisibility());

        LegacySoap.sms(signup, service.lastSms("03001112236"));
        assertEquals(service.lastSmsCode("03001112236"), signup.pinText.getText().toString());
        signup.submitPinButton.performClick();
        LegacySoap.await(() -> ShadowAlertDialog.getLatestAlertDialog() != sent);
        AlertDialog activated = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Account Activated", ((TextView) activated.findViewById(R.id.titleTextView)).getText().toString());

        activated.findViewById(R.id.yesBtn).performClick();
        LegacySoap.await(() -> shadowOf(signup).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(signup).getNextStartedActivity().getComponent().getClassName());
        assertEquals("923001112236", PrefsStore.getString("User_MSISDN", ""));
        assertEquals("", PrefsStore.getString("userPassword", ""));
        assertEquals("", signup.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("password", ""));
        assertTrue(signup.isFinishing());
    }
}
