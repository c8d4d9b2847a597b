/*
 * Serves as the landing screen for a user who is not logged in. initViews binds the views, sets
 * the fonts and chooses Urdu or default texts from the Language preference, and onCreate wires the
 * controls to the login, signup or guest screens, each of which finishes this one. The track-SIM
 * link checks connectivity and then shows a WebView over the content, with a looping circular
 * loader while pages load. The usingapi preference (set by showLoader, cleared by hideLoader) and
 * the webViewShown flag together decide whether back waits, closes the web view or leaves to the
 * home screen.
 */
package com.telmetec.Activities;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.telmetec.R;
import com.telmetec.ga.AnalyticsApplication;

import app.core.utils.NetworkUtil;
import app.core.utils.PrefsStore;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class WelcomeActivity extends BaseActivity {
    public TextView loginText, welcomeExperienceText, freeDeliveryText, freePremiumNumbersText, bestOnlineTariffsText, alreadyOrderedText, orText, orText2, signupText, trackSimText;
    public LinearLayout arrowLayoutOne, arrowLayoutTwo;
    public Button alreadyHaveNumberButton, getNewNumberButton;
    public Typeface regularFont, boldFont;
    public LinearLayout contentLayout;
    public WebView trackSimWebView;
    public RelativeLayout loadingLayout;
    public CircularProgressBar loaderProgressBar;
    public int maxProgress = 10000;
    public Tracker tracker;

    /**
     * True while the WebView covers the content. loadBuySimPage sets it and onBackPressed clears
     * it, so back closes the page before it ever leaves the app.
     */
    public boolean webViewShown;

    /**
     * A static entry point that only forwards to loadBuySimPage on the given instance; the
     * track-SIM click goes through it.
     */
    public static void openBuySimPage(WelcomeActivity welcomeActivity) {
        welcomeActivity.loadBuySimPage();
    }

    /**
     * Shows the loader before the first request, so back is held off until onPageFinished hides
     * it. It then swaps the content for the WebView and sets webViewShown so back can undo the
     * swap.
     */
    public final void loadBuySimPage() {
        showLoader();
        trackSimWebView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        webViewShown = true;
        trackSimWebView.getSettings().setJavaScriptEnabled(true);
        trackSimWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Keeps every link inside the WebView: shouldOverrideUrlLoading shows the loader, loads
        // the URL itself and returns true so no other app handles it, and each finished page hides
        // the loader again.
        trackSimWebView.setWebViewClient(new NetworkUtil.PageLoadClient() {
            public void onPageFinished(WebView webView, String s) {
                hideLoader();
            }

            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                showLoader();
                webView.loadUrl(s);
                return true;
            }
        });
        trackSimWebView.loadUrl("https://bridavex.com/support/buy-new-sim/app/");
    }

    /**
     * The work is posted to the UI thread, so callers on any thread can use it. Setting usingapi
     * to "false" re-enables normal back handling, and the progress bar's view animation is
     * cancelled.
     */
    public void hideLoader() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                loadingLayout.setVisibility(View.GONE);
                PrefsStore.putString("usingapi", "false");
                if (loaderProgressBar != null && loaderProgressBar.animate() != null) {
                    loaderProgressBar.animate().cancel();
                }
            }
        });

    }

    /**
     * Sets usingapi to "true" first, which makes onBackPressed only show a wait toast. It then
     * shows the overlay and starts a 2000 ms view animation whose start drives the bar to 100 over
     * 2 s and whose end resets it to 0 and starts animate() again. animate() returns the same
     * animator for the view, so this listener stays attached and each restart repeats the sweep.
     */
    public void showLoader() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                PrefsStore.putString("usingapi", "true");
                loadingLayout.setVisibility(View.VISIBLE);
                loaderProgressBar.animate()
                        .setDuration(2000)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                loaderProgressBar.setProgressWithAnimation(100.0f, 2000);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                loaderProgressBar.setProgress(0.f);
                                loaderProgressBar.animate().start();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();
            }
        });
    }

    /**
     * Must run after setContentView, because every findViewById here reads the activity_welcome
     * layout. It also initialises PrefsStore before the Language read here and before the writes
     * in onCreate.
     */
    public final void initViews() {
        PrefsStore.init(this);

        loginText = findViewById(R.id.login_tv);
        welcomeExperienceText = findViewById(R.id.welcomeexperience);
        freeDeliveryText = findViewById(R.id.FreeDelivery_TextView);
        freePremiumNumbersText = findViewById(R.id.FreePremiumNumbers_TextView);
        bestOnlineTariffsText = findViewById(R.id.BestOnlineTariffs_TextView);
        alreadyOrderedText = findViewById(R.id.alreadyordered);
        orText = findViewById(R.id.or);
        orText2 = findViewById(R.id.or2);
        signupText = findViewById(R.id.signup_tv);
        trackSimText = findViewById(R.id.tracksim_tv);
        arrowLayoutOne = findViewById(R.id.arrowLayOne);
        arrowLayoutTwo = findViewById(R.id.arrowLayTwo);

        alreadyHaveNumberButton = findViewById(R.id.already_have_number_btn);

        getNewNumberButton = findViewById(R.id.get_new_number_btn);
        contentLayout = findViewById(R.id.layout);
        trackSimWebView = findViewById(R.id.webview);
        loadingLayout = findViewById(R.id.relLoader);
        loaderProgressBar = findViewById(R.id.loaderPercent);

        // Starts each created screen with the content shown and the web view considered closed.
        webViewShown = false;

        regularFont = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        boldFont = Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");
        loginText.setTypeface(regularFont);
        welcomeExperienceText.setTypeface(regularFont);
        freeDeliveryText.setTypeface(regularFont);
        freePremiumNumbersText.setTypeface(regularFont);
        bestOnlineTariffsText.setTypeface(regularFont);
        alreadyOrderedText.setTypeface(regularFont);
        orText.setTypeface(regularFont);
        orText2.setTypeface(regularFont);
        signupText.setTypeface(regularFont);
        trackSimText.setTypeface(regularFont);
        alreadyHaveNumberButton.setTypeface(regularFont);
        getNewNumberButton.setTypeface(regularFont);

        // Only the exact value "urdu" switches to the Urdu resources and the second arrow layout.
        // An empty or any other value uses the default texts and the first arrow layout.
        String language = PrefsStore.getString("Language", "");
        if (language.equals("urdu")) {
            arrowLayoutOne.setVisibility(View.GONE);
            arrowLayoutTwo.setVisibility(View.VISIBLE);
            getNewNumberButton.setText(R.string.getufonenumber_urdu);
            alreadyOrderedText.setText(R.string.alreadyordered_urdu);
            // In both branches the track-SIM label is a string literal rather than a resource,
            // unlike the other texts.
            trackSimText.setText("\u0633\u0645 \u0679\u0631\u06cc\u06a9 \u06a9\u0631\u06cc\u06ba");
            orText.setText(R.string.or_urdu);
            alreadyHaveNumberButton.setText(R.string.AlreadyBridavexNumber_Button_urdu);
            loginText.setText(R.string.login_urdu);
            orText2.setText(R.string.or_urdu);
            signupText.setText(R.string.signup_urdu);
        } else {
            arrowLayoutOne.setVisibility(View.VISIBLE);
            arrowLayoutTwo.setVisibility(View.GONE);
            getNewNumberButton.setText(R.string.getufonenumber);
            alreadyOrderedText.setText(R.string.alreadyordered);
            trackSimText.setText("Track SIM");
            orText.setText(R.string.or);
            alreadyHaveNumberButton.setText(R.string.AlreadyBridavexNumber_Button);
            loginText.setText(R.string.login);
            orText2.setText(R.string.or);
            signupText.setText(R.string.signup);
        }


    }

    /**
     * Checks three cases in order. While usingapi is "true", back only shows a toast. Otherwise,
     * if the web view is open, it is hidden and the content restored. Failing both, appExited is
     * stored as "true", the home screen is launched and this activity finishes.
     */
    @Override
    public void onBackPressed() {
        String apiRequired = PrefsStore.getString("usingapi", "");
        if (apiRequired.equals("true")) {
            Toast.makeText(WelcomeActivity.this, "Please wait for the process to finish", Toast.LENGTH_SHORT).show();
        } else {
            if (webViewShown) {
                webViewShown = false;
                trackSimWebView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                PrefsStore.putString("appExited", "true");
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                finish();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        tracker = application.getTracker();
        // The screen name is set before sending, so this event hit and later hits from this
        // tracker carry WelcomeActivity as their screen.
        tracker.setScreenName("WelcomeActivity");
        tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Share").build());
        // Must come before the listeners below, because the view fields stay null until initViews
        // binds them.
        initViews();

        // Records the current screen under current_fragment for other code that reads that key.
        PrefsStore.putString("current_fragment", "Welcome");

        // The login text and the already-have-a-number button both open LoginActivity. Each route
        // finishes this activity, so back from the target does not return here.
        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent loginIntent;
                loginIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
                finish();
            }
        });

        alreadyHaveNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent loginIntent;
                loginIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
                finish();
            }
        });

        // Opens SignupActivity with CLEAR_TOP and finishes this screen, like the login routes.
        signupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signupIntent;
                signupIntent = new Intent(WelcomeActivity.this, SignupActivity.class);
                signupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(signupIntent);
                finish();
            }
        });

        // Opens GuestActivity, the same screen SplashActivity routes to when notificationOnCreate
        // is "true".
        getNewNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signupIntent;
                signupIntent = new Intent(WelcomeActivity.this, GuestActivity.class);
                signupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(signupIntent);
                finish();
            }
        });
        // Checks connectivity first. When offline it shows the no-network alert and leaves the
        // content as it is; when online it opens the page in the web view.
        trackSimText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean hasInternet = NetworkUtil.isConnected(WelcomeActivity.this);
                if (hasInternet) {
                    openBuySimPage(WelcomeActivity.this);
                } else {
                    NetworkUtil.showAlert(WelcomeActivity.this, getString(R.string.NoNetworkConnectivity), getString(R.string.AlertTitle));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
