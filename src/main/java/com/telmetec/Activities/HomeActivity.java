package com.telmetec.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telmetec.R;

import app.core.utils.PrefsStore;

/**
 * Home screen of a logged-in user, opened by login, signup, splash and notifications. Written after the first commit,
 * from its callers: it shows what log-in, sign-up and the background refresh store for it (the customer, the number
 * and package, balance or outstanding amount, expiry or credit limit, service status and the usage of the prepaid or
 * postpaid buckets, as Customer_Type says), and shows it again whenever one of them stores a new value. Reaching it
 * means a logged-in user ("Logged_in" "true", which splash, the widget, push, MyService and ExceptionDisplay read).
 */
public class HomeActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final int[] USAGE = {R.id.usage_1, R.id.usage_2, R.id.usage_3, R.id.usage_4};
    private static final int[] TOP_TEXT = {R.id.usageTopText_1, R.id.usageTopText_2, R.id.usageTopText_3, R.id.usageTopText_4};
    private static final int[] MIDDLE_TEXT = {R.id.usageMiddleText_1, R.id.usageMiddleText_2, R.id.usageMiddleText_3, R.id.usageMiddleText_4};
    private static final int[] BOTTOM_TEXT1 = {R.id.usageBottomText1_1, R.id.usageBottomText1_2, R.id.usageBottomText1_3, R.id.usageBottomText1_4};
    private static final int[] BOTTOM_TEXT2 = {R.id.usageBottomText2_1, R.id.usageBottomText2_2, R.id.usageBottomText2_3, R.id.usageBottomText2_4};
    private static final int[] PROGRESS = {R.id.usageProgress_1, R.id.usageProgress_2, R.id.usageProgress_3, R.id.usageProgress_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        PrefsStore.init(this);
        PrefsStore.putString("Logged_in", "true");
    }

    @Override
    protected void onResume() {
        super.onResume();
        PrefsStore.register(this);
        showAccount();
    }

    @Override
    protected void onPause() {
        PrefsStore.unregister(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        showAccount();
    }

    public void showAccount() {
        // the number as the widget shows it: the switched one while current_MSISN_changed is "true", "92..." as "0..."
        String nmb = PrefsStore.getString((PrefsStore.getString("current_MSISN_changed", "").equals("true") ? "current_MSISN" : "User_MSISDN"), "");
        String number = nmb.startsWith("92") ? "0" + nmb.substring(2) : nmb;
        // CustomerInformation (refresh) stores "customername"; the log-in's MyBridavexWidget answer "customerName"
        String name = PrefsStore.getString("customername", "");
        if (name.isEmpty()) name = PrefsStore.getString("customerName", "");
        // the log-in's own test for which of the two amounts it stored
        boolean postpaid = PrefsStore.getString("Customer_Type", "").contains("Post-paid");

        ((TextView) findViewById(R.id.customerName)).setText(name);
        ((TextView) findViewById(R.id.currentMsisdn)).setText(number);
        ((TextView) findViewById(R.id.currentPkg)).setText(PrefsStore.getString("CustomerPackage", ""));
        ((TextView) findViewById(R.id.balance_outstanding)).setText("Rs. " + PrefsStore.getString("TotalOutstandingORBalanceAMT", ""));
        ((TextView) findViewById(R.id.expiryDate_Limit)).setText((postpaid ? "Credit Limit Rs. " : "Expiry:") + PrefsStore.getString("CreditLimitORExpiryTime", ""));
        ((TextView) findViewById(R.id.serviceStatus)).setText(PrefsStore.getString("servicestatus", ""));

        String prefix = postpaid ? "Postpaid_Usage" : "Prepaid_Usage";
        for (int i = 0; i < USAGE.length; i++) {
            String n = String.valueOf(i + 1);
            String top = PrefsStore.getString(prefix + "TopText_" + n, "");
            findViewById(USAGE[i]).setVisibility(top.isEmpty() ? View.GONE : View.VISIBLE);
            ((TextView) findViewById(TOP_TEXT[i])).setText(top);
            ((TextView) findViewById(MIDDLE_TEXT[i])).setText(PrefsStore.getString(prefix + "MiddleText_" + n, ""));
            ((TextView) findViewById(BOTTOM_TEXT1[i])).setText(PrefsStore.getString(prefix + "BottomText1_" + n, ""));
            ((TextView) findViewById(BOTTOM_TEXT2[i])).setText(PrefsStore.getString(prefix + "BottomText2_" + n, ""));
            String progress = PrefsStore.getString(prefix + "ProgressValues_" + n, "");
            ((ProgressBar) findViewById(PROGRESS[i])).setProgress(progress.isEmpty() ? 0 : Integer.parseInt(progress));
        }
    }
}
