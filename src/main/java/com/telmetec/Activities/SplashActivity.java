/*
 * Decides where the app goes at launch. It sends a timing hit, clears all notifications and checks
 * the device with RootBeer. A rooted result shows a dialog whose two buttons both send the user to
 * the home screen and finish. Otherwise it stores the screen diagonal in inches and reads the
 * Logged_in, biometric, firstopen and notificationOnCreate preferences to pick login, home or
 * guest. Four of the five routes are posted on the handler h with a one-second delay, and
 * onDestroy clears h so a pending route cannot fire after the activity is gone.
 */
package com.telmetec.Activities;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telmetec.R;
import com.telmetec.ga.AnalyticsApplication;

import app.core.utils.PrefsStore;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.scottyab.rootbeer.RootBeer;

/**
 * Launch screen. It cancels leftover notifications, then routes to login, home or guest according
 * to stored preferences. When rc.isRooted() is true it shows only the blocking dialog instead.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Set from the Logged_in preference in onCreate. Only the exact string "true" counts as logged
     * in, so an empty or any other value takes the not-logged-in branch.
     */
    public String loginStatus;
    public Tracker tracker;
    /**
     * Holds the Handler that carries the pending delayed route, so onDestroy can remove it. It
     * stays null on the rooted path, on the early-finish path and on the immediate guest route.
     */
    private Handler h;

    /**
     * Builds the rooted-device dialog from dialog_refresh. It hides the second body text and fills
     * the title, body and button from string resources before showing it.
     */
    public final void showRootedDialog() {
        View alertLayout = LayoutInflater.from(this).inflate(R.layout.dialog_refresh, null);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setView(alertLayout);
        final AlertDialog dialog = alert.create();

        TextView dialogBody1 = alertLayout.findViewById(R.id.dialogTextView1);
        TextView dialogBody2 = alertLayout.findViewById(R.id.dialogTextView2);
        TextView closeBtn = alertLayout.findViewById(R.id.close);
        TextView dialogTitle = alertLayout.findViewById(R.id.titleTextView);
        Button dialogYesBtn = (Button) alertLayout.findViewById(R.id.yesBtn);
        Typeface regularFont = Typeface.createFromAsset(getAssets(),"fonts/FlexoRegular.otf");
        Typeface boldFont = Typeface.createFromAsset(getAssets(),"fonts/FlexoBold.otf");
        dialogBody1.setTypeface(regularFont);
        dialogTitle.setTypeface(boldFont);
        dialogYesBtn.setTypeface(regularFont);

        dialogBody2.setVisibility(View.GONE);
        dialogBody1.setText(getString(R.string.rootedDeviceMsg));
        dialogTitle.setText(getString(R.string.AlertTitle));
        dialogYesBtn.setText(getString(R.string.OKAction));

        // The OK button and the close text do the same thing: dismiss, launch the home screen as a
        // new task and finish. Neither leads on to login, home or guest.
        dialogYesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
                finish();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView mSplashImg = findViewById(R.id.splashImg);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.side_animation);
        // The cast requires the manifest's application class to be AnalyticsApplication; any other
        // class throws ClassCastException here.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();

        tracker = application.getTracker();
        // The timing value is the constant 50, not a measured duration.
        tracker.send(new HitBuilders.TimingBuilder()
                .setVariable("AppLoadTime")
                .setCategory("Speed")
                .setValue(50L)
                .build());

        // getSystemService may return null, hence the check. cancelAll removes every notification
        // this app has posted, so none from an earlier session remain after launch.
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        RootBeer rc = new RootBeer(SplashActivity.this);
        // A rooted result stops here: no preferences are read and no route is scheduled, only the
        // dialog is shown.
        if (rc.isRooted()) {
            Log.e("DeviceRooted", "Yes");
            showRootedDialog();
        } else {

            Log.e("DeviceRooted", "No");
            // When the launcher starts this activity again on top of an existing task, it finishes
            // at once. The user then returns to the screen they left instead of running the
            // routing again.
            if (!isTaskRoot()
                    && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                    && getIntent().getAction() != null
                    && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }

            // PrefsStore must be initialised before any of the get and put calls below.
            PrefsStore.init(this);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;
            int width = dm.widthPixels;

            float dpiX, dpiY;
            double inches;
            dpiX = dm.xdpi;
            dpiY = dm.ydpi;
            // Computes the diagonal from pixels divided by physical dpi on each axis, using float
            // division. For example, 1080x1920 px at 420 dpi gives 2.571 and 4.571 in, so
            // sqrt(6.61 + 20.90) ≈ 5.25.
            inches = Math.sqrt(Math.pow((width / dpiX), 2) + Math.pow((height / dpiY), 2));

            Log.e("Height", String.valueOf(height));
            Log.e("Width", String.valueOf(width));
            Log.e("Inches", String.valueOf(inches));
            PrefsStore.putString("inches", String.valueOf(inches));

            loginStatus = PrefsStore.getString("Logged_in", "");
            Log.e("LoginStatus", loginStatus);

            String backValue = PrefsStore.getString("notificationOnCreate", "");
            String checkFirstTime = PrefsStore.getString("firstopen", "");
            String biometric = PrefsStore.getString("biometric", "");

            // String equality is exact, so "True" or "1" do not count as logged in.
            if (loginStatus.equals("true")) {

                // Any non-empty biometric value that does not contain "false" sends a logged-in
                // user back through LoginActivity. An empty value, or one containing "false", goes
                // straight to HomeActivity.
                if (!biometric.isEmpty() && !biometric.contains("false")) {

                    // Handler() binds to the main looper here. Each delayed route waits 1000 ms,
                    // starts its target with CLEAR_TOP and finishes the splash.
                    h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent loginIntent;
                            loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(loginIntent);
                            finish();
                        }
                    }, 1000);

                } else {

                    h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent homeIntent;
                            homeIntent = new Intent(SplashActivity.this, HomeActivity.class);
                            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(homeIntent);
                            finish();
                        }
                    }, 1000);

                }

            } else {
                // An empty firstopen marks a first launch without login. Both flags are written as
                // "false" before routing, so on the next launch firstopen is non-empty and
                // notificationOnCreate reads "false", which leads to login unless it is changed
                // elsewhere in the meantime.
                if (checkFirstTime.isEmpty()) {

                    PrefsStore.putString("notificationOnCreate", "false");
                    PrefsStore.putString("firstopen", "false");

                    h = new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent loginIntent;
                            loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(loginIntent);
                            finish();
                        }
                    }, 1000);

                } else {
                    // Only an exact "true" in notificationOnCreate routes to GuestActivity. That
                    // route starts immediately, without the one-second delay, so h is not set.
                    if (backValue.equals("true")) {
                        Intent i = new Intent(SplashActivity.this, GuestActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    } else {
                        h = new Handler();
                        h.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent loginIntent;
                                loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
                                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(loginIntent);
                                finish();
                            }
                        }, 1000);
                    }
                }

            }
        }
    }

    /**
     * Removing every callback and message on h stops a delayed route from starting an activity or
     * calling finish after the splash is destroyed, for example when the user leaves within the
     * one second.
     */
    @Override
    protected void onDestroy() {
        if (h != null) {
            h.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
