package com.telmetec.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telmetec.Help.AppWidget;
import com.telmetec.R;
import com.telmetec.ServicesAndReceivers.MyService;
import com.telmetec.ServicesAndReceivers.UpdateResourcesClass;
import com.telmetec.legacysoapstub.SelfCare;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.core.utils.PrefsStore;

/**
 * The home-screen widget after a log-in (T7), and the background refresh (T8): UpdateResourcesClass fetches the
 * balance again and the widget's next update shows it; MyService, started by log-in, logs out when the task goes.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyWidgetTest {
    // prepaid numbers; the stub's balances for them are Rs. 474.00 and Rs. 476.00 (one per test: the stub is shared)
    private static final String NUMBER = "03001112224", OTHER = "03001112226";

    @After
    public void tearDown() {
        LegacySoap.tearDown(RuntimeEnvironment.getApplication());
    }

    @Test
    public void widgetShowsTheNumberPackageAndBalanceOfTheLogIn() {
        logIn(LegacySoap.server().selfCare(), NUMBER, true);
        View widget = widget();
        assertEquals(NUMBER, text(widget, R.id.currentMsisdn));
        assertEquals("Bridavex Super Card", text(widget, R.id.currentPkg));
        assertEquals("Rs. 474.00", text(widget, R.id.balance_outstanding));
        assertTrue(text(widget, R.id.expiryDate_Limit).startsWith("Expiry:"));
    }

    @Test
    public void refreshUpdatesTheWidgetAndTaskRemovalLogsOut() {
        SelfCare service = LegacySoap.server().selfCare();
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = logIn(service, OTHER, false); // "Save password" unticked: the session ends with the task
        service.recharge(OTHER, 100);

        app.sendBroadcast(new Intent(app, UpdateResourcesClass.class));
        LegacySoap.await(() -> PrefsStore.getString("TotalOutstandingORBalanceAMT", "").equals("576.00"));
        assertEquals("Rs. 576.00", text(widget(), R.id.balance_outstanding));

        Intent started = shadowOf(app).getNextStartedService();
        while (started != null && !MyService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        ServiceController<MyService> myService = Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
        myService.get().onTaskRemoved(new Intent());
        LegacySoap.await(() -> !service.hasSession(OTHER));
        assertFalse(PrefsStore.getString("Logged_in", "").equals("true"));
    }

    private static LoginActivity logIn(SelfCare service, String number, boolean savePassword) {
        service.addAccount(number, "secret12");
        LegacySoap.firebase(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.usernameField.setText(number);
        login.passwordField.setText("secret12");
        login.savePasswordCheckBox.setChecked(savePassword);
        login.loginButton.performClick();
        LegacySoap.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        LegacySoap.await(() -> !PrefsStore.getString("TotalOutstandingORBalanceAMT", "").isEmpty()
                && !PrefsStore.getString("CreditLimitORExpiryTime", "").isEmpty());
        return login;
    }

    private static View widget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        return widgets.getViewFor(widgets.createWidget(AppWidget.class, R.layout.layout_widget));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
