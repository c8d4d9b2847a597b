package com.telmetec.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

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

/** Forgot password: number and CNIC get a PIN by SMS, which SmsReceiver puts in the PIN field, the PIN sets a new password, and log-in (a postpaid number) takes the new one. */
@RunWith(RobolectricTestRunner.class)
public class LegacyForgotPasswordTest {
    @After
    public void tearDown() {
        LegacySoap.tearDown(RuntimeEnvironment.getApplication());
    }

    @Test
    public void resetsThePasswordWithTheSmsPin() {
        SelfCare service = LegacySoap.server().selfCare();
        service.addAccount("03001112249", "oldpass12");
        LegacySoap.firebase(RuntimeEnvironment.getApplication());
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();

        forgot.mobileField.setText("03001112249");
        forgot.cnicField.setText(service.cnic("03001112249"));
        forgot.submitButton.performClick();
        LegacySoap.await(() -> forgot.stepTwoLayout.getVisibility() == View.VISIBLE);

        forgot.newPasswordField.setText("newpass12");
        forgot.confirmPasswordField.setText("newpass12");
        LegacySoap.sms(forgot, service.lastSms("03001112249"));
        assertEquals(service.lastSmsCode("03001112249"), forgot.pinField.getText().toString());
        forgot.submitPinButton.performClick();
        LegacySoap.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.findViewById(R.id.okBtn).performClick();
        Intent next = shadowOf(forgot).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        login.usernameField.setText("03001112249");
        login.passwordField.setText("newpass12");
        login.loginButton.performClick();
        LegacySoap.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Offline, a valid number and CNIC get the connection alert, and the loader goes away so back works again. */
    @Test
    public void offlineSubmitHidesTheLoader() {
        SelfCare service = LegacySoap.server().selfCare();
        LegacySoap.firebase(RuntimeEnvironment.getApplication());
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        shadowOf((ConnectivityManager) forgot.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        forgot.mobileField.setText("03001112249");
        forgot.cnicField.setText(service.cnic("03001112249"));
        forgot.submitButton.performClick();
        LegacySoap.await(() -> forgot.loaderLayout.getVisibility() == View.GONE);
        assertEquals("false", PrefsStore.getString("usingapi", ""));
    }
}
