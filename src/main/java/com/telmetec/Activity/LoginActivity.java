/*
 * Drives the sign-in screen. It validates the typed username and password and sends a SOAP
 * UserLogin request. On success it stores the session identifiers, fires follow-up requests for
 * widget, prepaid bucket, unbilled balance and outage data, and then moves to HomeActivity. Every
 * request carries a string process id: "1" login, "2" subscriber type, "3" widget, "4" unbilled
 * balance, "5" prepaid buckets, "7" token mapping and "18" outage prompts. The four listener
 * callbacks branch on that id to parse the JSON reply and write the results as strings to
 * PrefUtils under fixed keys, including ready-made texts for four prepaid and three postpaid usage
 * cards. The fields msisdn, saleId, sessionId and userCode are filled from the login reply and are
 * read by every follow-up request and retry, while a looping loader and the "usingapi" flag mark a
 * request in flight and block Back.
 */
package com.telmetec.Activity;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.telmetec.R;
import com.telmetec.ga.AnalyticsApplication;
import com.telmetec.views.AnyTextView;

import app.shared.config.ServiceConfig;
import app.shared.network.ApiCall;
import app.shared.network.ApiCallAsync;
import app.shared.network.ApiCallAsyncListener;
import app.shared.network.ApiCallListener;
import app.shared.utils.DialogUtils;
import app.shared.utils.PrefUtils;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Acts as the listener for both request helpers. Replies to ApiCall requests (ids 1, 3 and 18
 * here) come back through onRequestCompleted and onRequestFailed, and replies to ApiCallAsync
 * requests (ids 2, 4, 5 and 7) come through onAsyncRequestCompleted and onAsyncRequestFailed. Both
 * completion methods carry parsers for ids 2, 3, 4, 5 and 7, so a change to one of those parsers
 * usually needs the same change in its counterpart.
 */
public class LoginActivity extends BaseActivity implements ApiCallListener, ApiCallAsyncListener {

    /**
     * Status and message of the entry most recently parsed. The response parsers overwrite them in
     * turn, so each value only means something inside the branch that just assigned it.
     */
    public String status, message;
    /**
     * Built non-cancelable in initViews. The login click handler dismisses it on each validation
     * error, while the wait indicator that requests show and hide is loaderLayout.
     */
    public ProgressDialog progressDialog;
    public EditText usernameField;
    public TextView passwordField;
    public AnyTextView loginButton, registerButton, guestButton, forgotPasswordButton, languageButton;
    /**
     * prefs is the "prefs" file holding the saved username, the remember flag and the Login_Time
     * history. touchPrefs is the "touchPref" file whose Touch_enabled flag switches on the
     * fingerprint button, the launch-time prompt, the username prefill and the username staging in
     * performLogin.
     */
    public SharedPreferences prefs, touchPrefs;
    /**
     * One editor on prefs, shared by saveCredentials, performLogin and the login-time bookkeeping.
     * Edits staged by any of them stay pending until one of them calls apply on it, so the
     * username and password edits staged in performLogin are written by the apply in the UserLogin
     * reply.
     */
    public SharedPreferences.Editor prefsEditor;
    public AppCompatCheckBox savePasswordCheckBox;
    public Typeface regularFont, boldFont;
    public Tracker tracker;
    /**
     * Session values copied from the UserLogin reply. fetchWidgetData, fetchPrePaidBuckets,
     * fetchUnbilledBalance and requestTokenMapping build their requests from them, and the failure
     * handlers reuse them when re-sending, so they must be assigned before any of those calls.
     * tokenId is filled by registerFirebaseToken instead.
     */
    public String userCode, sessionId, saleId, msisdn, tokenId;
    /**
     * Usage counters that carry values between the steps of one parse. The postpaid counts come
     * from the unbilled-balance reply, and the on-net and off-net used and percent values come
     * from the prepaid-bucket reply. Each reply recomputes them from scratch.
     */
    public Integer totalFreeMinutesMixed, availableFreeMinutes, onNetMinutesUsed, onNetMinutesPercent, offNetMinutesUsed, offNetMinutesPercent, totalSms, smsCount;
    public FirebaseAnalytics firebaseAnalytics;
    public Executor mainExecutor;
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo biometricPromptInfo;
    public ImageView fingerprintButton;
    /**
     * Positions of the Super On-Net, Super Off-Net and Super On-Net Unlimited buckets inside the
     * comma-separated voice bucket names. Each prepaid parse resets them to -1 first, so minutesAt
     * reads 0 minutes for any bucket the reply does not list.
     */
    public int onNetMinutesIndex, offNetMinutesIndex, onNetUnlimitedIndex;
    /**
     * Full-screen wait overlay. showLoader makes it visible and loops the bar below, and
     * hideLoader hides it and cancels that loop.
     */
    public RelativeLayout loaderLayout;
    public CircularProgressBar loaderProgress;

    /**
     * Sets up the screen in a fixed order: analytics first, then initViews. initViews has to come
     * before the rest because it looks up every view the listeners below use and initialises
     * PrefUtils before the PrefUtils writes that follow. The method then records the screen size,
     * wires the navigation, language, fingerprint and login buttons, and may open the fingerprint
     * prompt at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        firebaseAnalytics = FirebaseAnalytics.getInstance(LoginActivity.this);
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        tracker = application.getDefaultTracker();
        tracker.setScreenName("LoginActivity");
        // The screen-open hit is an event carrying only the Login category. It is sent after the
        // screen name is set, so it is attributed to LoginActivity.
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory("Login");
        tracker.send(builder.build());
        initViews();

        // Computes the physical screen diagonal from pixel counts and per-axis density: inches =
        // sqrt((width/xdpi)^2 + (height/ydpi)^2). Dividing int pixels by the float dpi gives float
        // inches, so nothing is truncated to whole inches.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        double x = 0, y = 0;
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        x = Math.pow(width / dm.xdpi, 2);
        y = Math.pow(height / dm.ydpi, 2);
        // Example: 1080 x 1920 pixels at 480 dpi on both axes gives sides of 2.25 and 4.0 inches,
        // so sqrt(5.0625 + 16) is about 4.59 inches.
        double inches = Math.sqrt(x + y);
        Log.e("Height", String.valueOf(height));
        Log.e("Width", String.valueOf(width));
        Log.e("Inches", String.valueOf(inches));
        // Stored as the full decimal text of the double, e.g. "4.5893...", for other screens to
        // read. The next two keys mark the login screen as current and record a fresh open.
        PrefUtils.putString("inches", String.valueOf(inches));
        PrefUtils.putString("current_fragment", "Login");
        PrefUtils.putString("firstopen", "true");
        // Register, guest and forgot-password all follow one pattern: they start the target with
        // FLAG_ACTIVITY_CLEAR_TOP and finish this activity. That removes the login screen from the
        // task, so Back from the target does not come back here.
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, SignupActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        guestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, GuestActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Opens the English/Urdu picker. Choosing a language relabels this screen in place through
        // applyEnglish or applyUrdu; the activity is not recreated.
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguageDialog();
            }
        });

        // initializing biometrics
        mainExecutor = ContextCompat.getMainExecutor(this);
        // The callbacks run on mainExecutor, the main thread, so the toasts and startActivity
        // inside them need no runOnUiThread.
        biometricPrompt = new BiometricPrompt(LoginActivity.this, mainExecutor, new BiometricPrompt.AuthenticationCallback() {
            // Also reached when the user taps the Cancel negative button or dismisses the prompt.
            // The error text is only toasted, and the username and password fields stay usable for
            // a normal login.
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Toast.makeText(LoginActivity.this, "Authentication error: " + errString, Toast.LENGTH_SHORT).show();
            }

            // Reports a scan that did not match. The prompt stays open for another attempt, so
            // this only shows a toast and changes no state.
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(LoginActivity.this, "Authentication failed", Toast.LENGTH_SHORT).show();
            }

            // A recognised fingerprint opens HomeActivity and finishes this screen. No request is
            // sent on this path, and none of the session fields or keys are refreshed here.
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Toast.makeText(LoginActivity.this, "Authentication successful", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // The builder requires negative button text when device-credential fallback is not
        // enabled, and build() throws without it. A tap on that Cancel button is reported through
        // onAuthenticationError.
        biometricPromptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Scan your finger to login")
                .setNegativeButtonText("Cancel")
                .build();

        // The button is only visible when Touch_enabled is set (see initViews). Each tap starts a
        // new prompt with the same PromptInfo.
        fingerprintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handle fingerprint button click
                biometricPrompt.authenticate(biometricPromptInfo);
            }
        });
        // With fingerprint login switched on, the prompt opens by itself at launch when
        // canAuthenticate reports success. The three listed error codes log and show a message
        // instead. Any other result matches no case, so nothing happens and the normal login form
        // remains.
        if (touchPrefs.getBoolean("Touch_enabled", false)) {
            BiometricManager biometricManager = BiometricManager.from(this);
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    Log.e("Biometric", "App can authenticate using biometrics.");
                    biometricPrompt.authenticate(biometricPromptInfo);
                    break;

                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    String errorNoBiometricFeatures = "No biometric features available on this device.";
                    Log.e("Biometric", errorNoBiometricFeatures);
                    DialogUtils.showMessage(this, errorNoBiometricFeatures);
                    break;

                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    String errorBiometricFeaturesUnavailable = "Biometric features are currently unavailable.";
                    Log.e("Biometric", errorBiometricFeaturesUnavailable);
                    DialogUtils.showMessage(this, errorBiometricFeaturesUnavailable);
                    break;

                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    Log.e("Biometric", "No fingerprint enrolled");
                    String errorNoBiometricEnrolled = "No fingerprint enrolled. Kindly set up";
                    DialogUtils.showMessage(this, errorNoBiometricEnrolled);
                    break;
            }
        }
        // Disables the button first so a repeat tap cannot send a second UserLogin. Validation
        // failures reach the re-enable at the end, and the offline path re-enables before it
        // returns. Once performLogin has sent the request the button stays disabled, and the id 1
        // handlers re-enable it on error replies, parse errors and generic request failures.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginButton.setFocusable(false);
                loginButton.setEnabled(false);
                // Checks run in order and stop at the first problem: empty username, then empty
                // password, then a password under 6 characters. Example: "abc12" has length 5, so
                // it fails the third check and the minimum-length error appears on the password
                // field.
                if (usernameField.getText().toString().isEmpty()) {
                    progressDialog.dismiss();
                    usernameField.setError("Enter username or mobile number to continue");
                    usernameField.requestFocus();

                } else if (passwordField.getText().toString().isEmpty()) {
                    progressDialog.dismiss();
                    passwordField.setError("Enter password to continue");
                    passwordField.requestFocus();

                } else if (passwordField.getText().toString().length() < 6) {
                    progressDialog.dismiss();
                    passwordField.setError("Minimum length of password is 6");
                    passwordField.requestFocus();

                } else {
                    // The keyboard is hidden and the remember choice saved before the network
                    // check. So the username is stored, or cleared, even when the device is
                    // offline.
                    hideKeyboard();
                    saveCredentials();

                    if (isNetworkAvailable()) {

                        // Set only when a request is actually about to be sent, marking the coming
                        // session as a fresh credential login.
                        PrefUtils.putString("newLogin", "true");
                        performLogin();
                    } else {
                        loginButton.setFocusable(true);
                        loginButton.setEnabled(true);
                        // Urdu text is chosen only when the Language key equals "urdu". Any other
                        // value, including an unset key read as the empty default, falls back to
                        // English, and the same test picks strings throughout this class.
                        if (PrefUtils.getString("Language", "").equals("urdu")) {
                            DialogUtils.showMessage(LoginActivity.this, getString(R.string.NoNetworkConnectivity_urdu), getString(R.string.AlertTitle_urdu));
                        } else {

                            DialogUtils.showMessage(LoginActivity.this, getString(R.string.NoNetworkConnectivity), getString(R.string.AlertTitle));
                        }
                    }
                    // Both the request path and the offline path end here, skipping the re-enable
                    // below. On the request path the reply handlers restore the button later.
                    return;
                }
                // Only validation failures reach this point. The button is usable again so the
                // user can correct the field that now shows an error.
                loginButton.setFocusable(true);
                loginButton.setEnabled(true);
            }
        });
    }

    /**
     * Sends CheckSubscriberType for the given number as async process 2, showing the loader first.
     * The reply stores Customer_Type and opens HomeActivity. The failure handlers call it again
     * with the msisdn field, so that field must hold the number by then. Connectivity is checked
     * through DialogUtils here, not through this class's isNetworkAvailable.
     */
    public final void checkSubscriberType(String number) {
        Log.e("CheckSubscriberType", "Service Called");
        showLoader();
        if (DialogUtils.isNetworkAvailable(this)) {
            DialogUtils.prepare(this);
            String baseUrl = ServiceConfig.baseUrl;
            // The SoapObject namespace is the base URL, and the endpoint is the base URL plus the
            // method name. Each request builder in this class uses that pattern, so both parts
            // move together if the service path changes.
            String url = baseUrl + "CheckSubscriberType";
            SoapObject r = new SoapObject(baseUrl, "CheckSubscriberType");

            PropertyInfo param0 = new PropertyInfo();
            param0.setName("MSISDN");
            param0.setValue(number);
            param0.setType(String.class);
            r.addProperty(param0);

            // Id 2 routes the reply to the CheckSubscriberType branches of the async callbacks.
            new ApiCallAsync(this, url, r, "2", this);
        } else {
            // Offline: the loader shown above is hidden again before the message, so usingapi
            // returns to "false" and Back works.
            hideLoader();
            DialogUtils.prepare(this);
            if (PrefUtils.getString("Language", "").equals("urdu")) {
                DialogUtils.showMessage(this, getString(R.string.NoNetworkConnectivity_urdu));
            } else {
                DialogUtils.showMessage(this, getString(R.string.NoNetworkConnectivity));
            }
        }
    }

    /**
     * Reports the attempt to Firebase and the tracker, shows the loader, and sends UserLogin
     * through ApiCall as process 1. The username and password go out exactly as typed, untrimmed,
     * plus two empty fields. The reply is parsed in onRequestCompleted. Both failure handlers call
     * this method again when the failure text mentions MalformedURLException, and that call
     * re-reads the current field contents.
     */
    public final void performLogin() {

        Log.e("UserLogin", "Service Called");
        Bundle bundle = new Bundle();
        bundle.putString("loginevent", "login");
        firebaseAnalytics.logEvent("login", bundle);

        tracker.setScreenName("LoginActivity");
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.setCategory("Action");
        eventBuilder.setAction("Share");
        // The login attempt is reported to the tracker as an event with category Action and action
        // Share.
        tracker.send(eventBuilder.build());

        showLoader();

        // For fingerprint users, the typed username is staged on the shared editor and any stored
        // password removed. Nothing is applied here, so these edits are written by the apply in
        // the UserLogin reply's timing step. Unlike in saveCredentials, this username is not
        // trimmed.
        if (touchPrefs.getBoolean("Touch_enabled", false)) {
            prefsEditor.putString("username", usernameField.getText().toString());
            prefsEditor.remove("password");
        }
        SoapObject r = new SoapObject(ServiceConfig.baseUrl, "UserLogin");
        String url = ServiceConfig.baseUrl + "UserLogin";

        PropertyInfo param0 = new PropertyInfo();
        param0.setName("username");
        param0.setValue(usernameField.getText().toString());
        param0.setType(String.class);
        r.addProperty(param0);

        PropertyInfo param1 = new PropertyInfo();
        param1.setName("password");
        param1.setValue(passwordField.getText().toString());
        param1.setType(String.class);
        r.addProperty(param1);

        // apptypecode and AuthId are sent as empty strings. The four properties go out in this
        // order and under these exact names.
        PropertyInfo param2 = new PropertyInfo();
        param2.setName("apptypecode");
        param2.setValue("");
        param2.setType(String.class);
        r.addProperty(param2);

        PropertyInfo param3 = new PropertyInfo();
        param3.setName("AuthId");
        param3.setValue("");
        param3.setType(String.class);
        r.addProperty(param3);

        // ApiCall with id 1 delivers to onRequestCompleted or onRequestFailed. The loader stays up
        // until one of them hides it.
        new ApiCall(this, url, r, "1", this);

    }

    /**
     * Takes a View so it can act as a click handler for the save-password box. Saving at once
     * means that unticking clears the stored username and remember flag without a login attempt.
     */
    public void checkbox_clicked(View view) {

        saveCredentials();
    }

    /**
     * Requests the summary card data (connection type, package, balance or credit) as ApiCall
     * process 3, using msisdn, saleId and sessionId; the UserLogin reply sets these just before
     * calling it. It is also re-sent by the failure handlers and by the async widget parser after
     * a JSON error.
     */
    public final void fetchWidgetData() {
        Log.e("MyBridavexWidget", "Service Called from login");
        SoapObject r = new SoapObject(ServiceConfig.baseUrl, "MyBridavexWidget");
        String url = ServiceConfig.baseUrl + "MyBridavexWidget";

        PropertyInfo param0 = new PropertyInfo();
        param0.setName("MSISDN");
        param0.setValue(msisdn);
        param0.setType(String.class);
        r.addProperty(param0);

        PropertyInfo param1 = new PropertyInfo();
        param1.setName("SaleID");
        param1.setValue(saleId);
        param1.setType(String.class);
        r.addProperty(param1);

        PropertyInfo param2 = new PropertyInfo();
        param2.setName("SessionID");
        param2.setValue(sessionId);
        param2.setType(String.class);
        r.addProperty(param2);

        new ApiCall(this, url, r, "3", this);
    }

    /**
     * Requests outage prompts as ApiCall process 18 with no parameters. Only a successful reply
     * writes Modules and Messages, and the failure handlers do not re-send this id.
     */
    public final void fetchOutageScreens() {
        SoapObject r = new SoapObject(ServiceConfig.baseUrl, "OutageAndDisableScreenShots");
        String url = ServiceConfig.baseUrl + "OutageAndDisableScreenShots";
        new ApiCall(this, url, r, "18", this);
    }

    /**
     * Requests prepaid bucket balances for msisdn as async process 5. Both completion handlers may
     * call it again when a reply has no usable data, paced by the catchCheck toggle.
     */
    public final void fetchPrePaidBuckets() {
        Log.e("PrePaidBucket", "Service Called from login");
        SoapObject r = new SoapObject(ServiceConfig.baseUrl, "PrePaidBuckets");
        String url = ServiceConfig.baseUrl + "PrePaidBuckets";

        PropertyInfo param0 = new PropertyInfo();
        param0.setName("msisdn");
        param0.setValue(msisdn);
        param0.setType(String.class);
        r.addProperty(param0);

        new ApiCallAsync(this, url, r, "5", this);
    }

    /**
     * Finds wanted in the comma-separated name list and returns the value at the same position in
     * the value list. The loop stops at the shorter list, and names must match exactly and
     * case-sensitively with no trimming. When nothing matches, the first value is returned.
     * Example: names "Super SMS,Bonus SMS" with values "40,10" give "10" for "Bonus SMS" and "40"
     * for "Super Data".
     */
    private static String bucketValue(String names, String values, String wanted) {
        String[] nameArray = names.split(",");
        String[] valueArray = values.split(",");
        for (int p = 0; p < nameArray.length && p < valueArray.length; p++) {
            if (nameArray[p].equals(wanted)) {
                return valueArray[p];
            }
        }
        return valueArray[0];
    }

    /**
     * Reads one bucket's balance, treating index -1 (bucket not listed) as 0 minutes. Example:
     * balances {"120","0","40"} give 40 for index 2 and 0 for -1. A non-numeric entry, or an index
     * past the end of the array, throws, and the prepaid parsers' catch(Exception) takes over.
     */
    private static int minutesAt(String[] balances, int index) {
        return index < 0 ? 0 : Integer.parseInt(balances[index]);
    }

    /**
     * Requests postpaid usage (data, mixed minutes, SMS) as async process 4, sending msisdn,
     * saleId and sessionId under the lower-case names saleid and sessionid.
     */
    public final void fetchUnbilledBalance() {
        Log.e("QueryUnbilledBalance", "Service Called from login");
        SoapObject r = new SoapObject(ServiceConfig.baseUrl, "QueryUnbilledBalance");
        String url = ServiceConfig.baseUrl + "QueryUnbilledBalance";

        PropertyInfo param0 = new PropertyInfo();
        param0.setName("MSISDN");
        param0.setValue(msisdn);
        param0.setType(String.class);
        r.addProperty(param0);

        PropertyInfo param1 = new PropertyInfo();
        param1.setName("saleid");
        param1.setValue(saleId);
        param1.setType(String.class);
        r.addProperty(param1);

        PropertyInfo param2 = new PropertyInfo();
        param2.setName("sessionid");
        param2.setValue(sessionId);
        param2.setType(String.class);
        r.addProperty(param2);

        new ApiCallAsync(this, url, r, "4", this);
    }

    /**
     * Handles transport failures for ApiCall requests in three tiers, chosen by the failure text.
     * A MalformedURLException re-sends the same request at once. A missing-certificate report only
     * hides the loader. Anything else is handled per process id on the UI thread.
     */
    @Override
    public void onRequestFailed(final String response, final String processId) {
        Log.e("Failure", "At process " + processId + " " + response);
        // Re-sends by process id: 1 login, 2 subscriber type, 3 widget, 4 unbilled balance, 5
        // prepaid buckets. Each retry reuses the fields set earlier and the current text fields.
        // Any other id, such as 18, is not re-sent.
        if (response.contains("java.net.MalformedURLException")) {

            if (processId.equals("1")) {
                performLogin();
            } else if (processId.equals("2")) {
                checkSubscriberType(msisdn);
            } else if (processId.equals("3")) {
                fetchWidgetData();
            } else if (processId.equals("4")) {
                fetchUnbilledBalance();
            } else if (processId.equals("5")) {
                fetchPrePaidBuckets();
            }
        } else if (response.contains("Certificate not included")) {
            // Only the loader is hidden on this path; no message is shown and the login button is
            // left as it is.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoader();
                }
            });
        } else {
            // Posted to the UI thread because it touches views and dialogs. For id 1 it restores
            // the login button and shows the English ConnectionProblem text whatever the Language
            // setting. For id 2 it re-sends the subscriber check. Any other id produces no visible
            // change.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (processId.equals("1")) {
                        hideLoader();
                        loginButton.setFocusable(true);
                        loginButton.setEnabled(true);

                        DialogUtils.showMessage(LoginActivity.this, getString(R.string.ConnectionProblem));

                    } else if (processId.equals("2")) {
                        checkSubscriberType(msisdn);
                    }
                }
            });
        }
    }

    /**
     * Links the Firebase token to the signed-in user. It sends UserCode, SessionID, TokenID,
     * SaleID, MSISDN and AccessMode FULL as async process 7. Nothing is sent when tokenId is
     * empty, which is the value registerFirebaseToken sets when the token fetch fails. A
     * successful reply sets tokenAdded.
     */
    public final void requestTokenMapping() {
        if (!tokenId.isEmpty()) {
            Log.e("TokenIDMapping", "Service call from login");

            SoapObject r = new SoapObject(ServiceConfig.baseUrl, "TokenIDMapping");
            String url = ServiceConfig.baseUrl + "TokenIDMapping";

            PropertyInfo param0 = new PropertyInfo();
            param0.setName("UserCode");
            param0.setValue(userCode);
            param0.setType(String.class);
            r.addProperty(param0);

            PropertyInfo param1 = new PropertyInfo();
            param1.setName("SessionID");
            param1.setValue(sessionId);
            param1.setType(String.class);
            r.addProperty(param1);

            PropertyInfo param2 = new PropertyInfo();
            param2.setName("TokenID");
            param2.setValue(tokenId);
            param2.setType(String.class);
            r.addProperty(param2);

            PropertyInfo param3 = new PropertyInfo();
            param3.setName("SaleID");
            param3.setValue(saleId);
            param3.setType(String.class);
            r.addProperty(param3);

            PropertyInfo param4 = new PropertyInfo();
            param4.setName("MSISDN");
            param4.setValue(msisdn);
            param4.setType(String.class);
            r.addProperty(param4);

            PropertyInfo param5 = new PropertyInfo();
            param5.setName("AccessMode");
            param5.setValue("FULL");
            param5.setType(String.class);
            r.addProperty(param5);

            new ApiCallAsync(this, url, r, "7", this);
        }
    }

    /**
     * Parses each ApiCall-delivered reply by process id. Every branch decodes the JSON, reads the
     * "data" array (or object, for id 18), compares the status with "Success" and writes results
     * to PrefUtils. Several branches also start follow-up requests or navigate away. A
     * JSONException from a missing key lands in that branch's catch.
     */
    @Override
    public void onRequestCompleted(String response, String processId, long totalTime) {
        JSONArray jsonArray;
        if (processId.equals("1")) {
            Log.e("UserLogin", "Response received");
            // This method takes the string response and provides a JSONTokener to parse the response
            // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" array
            JSONTokener tokener = new JSONTokener(response);

            // Round-trip time from the helper in milliseconds, turned into seconds. Example: 1534
            // ms becomes 1.534 and is written as "1.53" by the %.2f format below.
            double seconds = totalTime / 1000.0;
            try {
                // Login_Time keeps a growing comma-joined history of login durations: an empty
                // value becomes "1.53", and a later 2.10 s login turns it into "1.53,2.10". The
                // same text is mirrored to PrefUtils as loginTime. It is recorded before the reply
                // is parsed, so a reply that then fails to parse still adds its time. This apply
                // also writes any edits performLogin staged.
                String loginTime = prefs.getString("Login_Time", "");

                if (loginTime.equals("")) {
                    prefsEditor.putString("Login_Time", String.format("%.2f", seconds));
                    prefsEditor.apply();
                    PrefUtils.putString("loginTime", String.format("%.2f", seconds));
                } else {

                    prefsEditor.putString("Login_Time", loginTime + "," + String.format("%.2f", seconds));
                    prefsEditor.apply();
                    PrefUtils.putString("loginTime", loginTime + "," + String.format("%.2f", seconds));
                }

                // getJSONArray throws JSONException when "data" is absent, so a reply without it
                // goes to the catch below.
                JSONObject jsonObject = new JSONObject(tokener);

                jsonArray = jsonObject.getJSONArray("data");

                // Check if the "data" array exists in the response
                if (jsonArray != null) {
                    // Each entry is handled on its own. Each Success entry repeats the full
                    // store-and-fetch sequence, and each non-Success entry shows its own server
                    // message.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        status = jsonObject.getString("status");
                        message = jsonObject.getString("message");

                        if (status.equals("Success")) {

                            // Session identifiers and profile fields are stored under fixed keys
                            // for the screens that follow. AssociatedArray is stored as the text
                            // getString returns for it.
                            PrefUtils.putString("User_saleid", jsonObject.getString("saleid"));
                            PrefUtils.putString("User_sessionid", jsonObject.getString("sessionid"));
                            PrefUtils.putString("User_MSISDN", jsonObject.getString("defaultmsisdn"));
                            PrefUtils.putString("User_CODE", jsonObject.getString("USER_CODE"));
                            PrefUtils.putString("User_usernamenew", jsonObject.getString("usernamenew"));
                            PrefUtils.putString("User_email", jsonObject.getString("email"));
                            // The username saved here is the field text as typed, untrimmed.
                            PrefUtils.putString("userName", usernameField.getText().toString());
                            PrefUtils.putString("userPassword", null);
                            PrefUtils.putString("sessionExpired", "false");
                            PrefUtils.putString("notificationOnCreate", "false");
                            PrefUtils.putString("associatedNumOnLogin", jsonObject.getString("AssociatedArray"));
                            Log.e("User_email", jsonObject.getString("email"));

                            // These assignments must come before the fetch calls below, because
                            // each of those calls builds its request from msisdn, saleId,
                            // sessionId or userCode.
                            msisdn = jsonObject.getString("defaultmsisdn");
                            sessionId = jsonObject.getString("sessionid");
                            saleId = jsonObject.getString("saleid");
                            userCode = jsonObject.getString("USER_CODE");
                            // The three data requests and the outage request are sent back to
                            // back, without waiting for each other. registerFirebaseToken goes
                            // last because it starts HomeActivity and finishes this screen. The
                            // token mapping it triggers later reads the userCode and sessionId set
                            // above.
                            fetchWidgetData();
                            fetchPrePaidBuckets();
                            fetchUnbilledBalance();
                            fetchOutageScreens();
                            registerFirebaseToken();
                            hideLoader();

                        }
                        else {

                            // A non-Success entry restores the button and shows the server's own
                            // message under the English alert title, whatever the Language
                            // setting.
                            hideLoader();
                            loginButton.setFocusable(true);
                            loginButton.setEnabled(true);
                            DialogUtils.showMessage(this, message, getString(R.string.AlertTitle));

                        }
                    }
                } else {
                    hideLoader();
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key restores the loader and the button and shows a
                // connection-problem message in the saved language, so the user can try again.
                e.printStackTrace();
                hideLoader();
                loginButton.setFocusable(true);
                loginButton.setEnabled(true);

                if (PrefUtils.getString("Language", "").equals("urdu")) {
                    DialogUtils.showMessage(LoginActivity.this, getString(R.string.ConnectionProblem_urdu), getString(R.string.AlertTitle_urdu));
                } else {

                    DialogUtils.showMessage(LoginActivity.this, getString(R.string.ConnectionProblem));
                }
                Log.e("CatchException", "At " + processId + ", " + e.toString());
            }
        }
        else if (processId.equals("2")) {
            // Same handling as the async CheckSubscriberType branch: only the first data entry is
            // read.
            Log.e("CheckSubscriberType", response);
            try {

                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);

                jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray != null) {
                    // Only entry 0 is read, and an empty array throws here and goes to the catch.
                    // On Success the subscription type becomes Customer_Type and HomeActivity
                    // replaces this screen; any other status restores the button and shows the
                    // server message.
                    jsonObject = jsonArray.getJSONObject(0);
                    status = jsonObject.getString("status");
                    message = jsonObject.getString("message");

                    if (status.equals("Success")) {

                        PrefUtils.putString("Customer_Type", jsonObject.getString("SubscriptionType"));

                        Intent intent = new Intent(this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        hideLoader();

                    } else {

                        hideLoader();
                        loginButton.setFocusable(true);
                        loginButton.setEnabled(true);

                        DialogUtils.showMessage(this, message);
                    }
                } else {

                    hideLoader();
                    loginButton.setFocusable(true);
                    loginButton.setEnabled(true);
                    if (PrefUtils.getString("Language", "").equals("urdu")) {
                        DialogUtils.showMessage(this, getString(R.string.UnexpectedMessage_urdu));
                    } else {

                        DialogUtils.showMessage(this, getString(R.string.UnexpectedMessage));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                hideLoader();
                loginButton.setFocusable(true);
                loginButton.setEnabled(true);

                if (PrefUtils.getString("Language", "").equals("urdu")) {

                    DialogUtils.showMessage(LoginActivity.this, getString(R.string.ConnectionProblem_urdu), getString(R.string.AlertTitle_urdu));
                } else {

                    DialogUtils.showMessage(LoginActivity.this, getString(R.string.ConnectionProblem));
                }
                Log.e("CatchException", "At " + processId + ", " + e.toString());
            }

        } else if (processId.equals("3")) {
            // Stores the summary card fields from the widget reply. Post-paid customers keep the
            // credit limit and the outstanding total. All other customers keep the balance amount
            // and an expiry date with the month name turned into a number. Both cases share the
            // CreditLimitORExpiryTime and TotalOutstandingORBalanceAMT keys.
            Log.e("MyBridavexWidgetLogin", response);
            try {

                // This method takes the string response and provides a JSONTokener to parse the response
                // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" array
                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);

                jsonArray = jsonObject.getJSONArray("data");

                // Check if the "data" array exists in the response
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        status = jsonObject.getString("status");

                        if (status.equals("Success")) {

                            // Customer_Type is overwritten with the reply's ConnectionType. Only
                            // the exact text "Post-paid", case and hyphen included, selects the
                            // post-paid keys; any other value takes the prepaid branch.
                            PrefUtils.putString("Customer_Type", jsonObject.getString("ConnectionType"));
                            if (PrefUtils.getString("Customer_Type", "").equals("Post-paid")) {

                                PrefUtils.putString("CustomerPackage", jsonObject.getString("CustomerPackage"));
                                PrefUtils.putString("CreditLimitORExpiryTime", jsonObject.getString("CreditLimit"));
                                PrefUtils.putString("TotalOutstandingORBalanceAMT", jsonObject.getString("TotalOutstanding"));
                            } else {

                                PrefUtils.putString("CustomerPackage", jsonObject.getString("CustomerPackage"));
                                PrefUtils.putString("TotalOutstandingORBalanceAMT", jsonObject.getString("BalanceAMT"));

                                // ExpiryTime is split on "/". The second part's month name is
                                // swapped for its two-digit number and the first and third parts
                                // are kept as they are. Example: "d/Mar/y" becomes "d/03/y".
                                String expiry = jsonObject.getString("ExpiryTime");
                                String expiryDate = "";
                                Log.e("Expiry", expiry);
                                try {

                                    // Without a slash, the stored expiry is empty.
                                    if (expiry.contains("/")) {

                                        String[] str = expiry.split("/");
                                        // Matching uses contains, so "March" and "Mar" both map to
                                        // 03. A month part that matches none of the twelve names
                                        // leaves expiryDate empty.
                                        if (str[1].contains("Jan")) {
                                            expiryDate = str[0] + "/01/" + str[2];
                                        } else if (str[1].contains("Feb")) {
                                            expiryDate = str[0] + "/02/" + str[2];
                                        } else if (str[1].contains("Mar")) {
                                            expiryDate = str[0] + "/03/" + str[2];
                                        } else if (str[1].contains("Apr")) {
                                            expiryDate = str[0] + "/04/" + str[2];
                                        } else if (str[1].contains("May")) {
                                            expiryDate = str[0] + "/05/" + str[2];
                                        } else if (str[1].contains("Jun")) {
                                            expiryDate = str[0] + "/06/" + str[2];
                                        } else if (str[1].contains("Jul")) {
                                            expiryDate = str[0] + "/07/" + str[2];
                                        } else if (str[1].contains("Aug")) {
                                            expiryDate = str[0] + "/08/" + str[2];
                                        } else if (str[1].contains("Sep")) {
                                            expiryDate = str[0] + "/09/" + str[2];
                                        } else if (str[1].contains("Oct")) {
                                            expiryDate = str[0] + "/10/" + str[2];
                                        } else if (str[1].contains("Nov")) {
                                            expiryDate = str[0] + "/11/" + str[2];
                                        } else if (str[1].contains("Dec")) {
                                            expiryDate = str[0] + "/12/" + str[2];
                                        }
                                    } else {
                                        expiryDate = "";
                                    }
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    // When the month matches but there are fewer than three
                                    // slash-separated parts, e.g. "d/Mar", reading str[2] throws.
                                    // The catch stores an empty expiry instead of failing the
                                    // whole widget parse.
                                    e.printStackTrace();
                                    Log.e("ExpiryDate", String.valueOf(e));
                                    expiryDate = "";
                                }
                                // The converted expiry shares its key with the post-paid credit
                                // limit, so readers choose the meaning from Customer_Type.
                                PrefUtils.putString("CreditLimitORExpiryTime", expiryDate);
                            }

                            PrefUtils.getString("Customer_Type", "").equals("Post-paid");
                        }

                    }
                } else {
                    // A null data array re-requests the widget at once. catchCheck is only logged
                    // here, so these retries are not counted.
                    String catchCheck = PrefUtils.getString("catchCheck", "");
                    Log.e("catchCheck at" + processId, catchCheck);
                    fetchWidgetData();
                }
            } catch (JSONException e) {

                e.printStackTrace();
                // A parse error on this path sets widgetException and does not re-send; the async
                // widget parser re-sends instead.
                PrefUtils.putString("widgetException", "true");
                String catchCheck = PrefUtils.getString("catchCheck", "");
                Log.e("catchCheck at" + processId, catchCheck);
                Log.e("CatchException", "At " + processId + ", " + e.toString());
            }
        } else if (processId.equals("5")) {

            // Parses prepaid buckets for super-card subscribers into four usage cards: data,
            // on-net minutes, off-net minutes and SMS. Bucket names and balances arrive as
            // parallel comma-separated lists, so each figure is found by locating its bucket name
            // and reading the same position among the values. Any exception, including a number
            // that fails to parse or an out-of-range index, goes to the catch(Exception) retry
            // logic at the end.
            Log.e("PrePaidBucket", response);
            try {

                // This method takes the string response and provides a JSONTokener to parse the response
                // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" array
                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);
                jsonArray = jsonObject.getJSONArray("data");

                if (jsonArray != null) {
                    // Cleared whenever a data array is present, before any entry is checked.
                    PrefUtils.putString("defaultChanged", "false");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        status = jsonObject.getString("status");

                        if (status.equals("Success")) {

                            String smsPreExpTime, smsRemainingDays, expNotif, voicePreTotal, dataPreTotal, dataPreBalance,
                                    smsPreBalance, voicePreBalance, dataPreMarketingName, superCardRemDays;

                            String voicePreMarketingNameSuperCard = jsonObject.getString("voicepremarketingname");
                            PrefUtils.putString("emptyCheck", jsonObject.getString("expirytime"));
                            PrefUtils.putString("voicepremarketingname", voicePreMarketingNameSuperCard);

                            // Only replies whose voice bucket names include "super on-net
                            // minutes", in any letter case, are parsed further. For other replies
                            // only emptyCheck and voicepremarketingname are written.
                            if (voicePreMarketingNameSuperCard.toLowerCase().contains("super on-net minutes")) {

                                smsPreExpTime = jsonObject.getString("smspreexptime");
                                smsRemainingDays = jsonObject.getString("smspreremainingdays");
                                dataPreTotal = jsonObject.getString("datapretotal");
                                dataPreBalance = jsonObject.getString("dataprebalance");
                                voicePreTotal = jsonObject.getString("voicepretotal");
                                dataPreMarketingName = jsonObject.getString("datapremarketingname");
                                voicePreBalance = jsonObject.getString("voiceprebalance");
                                // The SMS figure is the balance aligned with "Super SMS" in
                                // smsprebucketname, or the first balance when no bucket of that
                                // name is listed.
                                smsPreBalance = bucketValue(jsonObject.getString("smsprebucketname"),
                                        jsonObject.getString("smsprebalance"), "Super SMS");
                                expNotif = jsonObject.getString("expNotif");
                                // Stored whole, so with several buckets superCardRemDays holds the
                                // full comma list; the async parser stores only the Super SMS
                                // entry.
                                superCardRemDays = jsonObject.getString("smspreremainingdays");
                                PrefUtils.putString("expNotif", expNotif);
                                PrefUtils.putString("superCardRemDays", superCardRemDays);

                                long dataTotal = 0;
                                long dataUsed, dataLeft = 0, appendedTotal;
                                int dataPercent, dataPercentData;

                                /*extract total value of data*/
                                if (dataPreTotal.contains(",")) {

                                    // With several totals, picks the one aligned with "Super Data"
                                    // in the data bucket names, or the first total when none
                                    // matches. This branch looks for a comma in the totals, while
                                    // the remaining-data step below looks in the names, so one
                                    // reply can take different paths through the two steps.
                                    appendedTotal = Long.parseLong(bucketValue(dataPreMarketingName, dataPreTotal, "Super Data"));
                                } else {

                                    // No comma in the totals, so split returns the whole string
                                    // and this parses the single total.
                                    appendedTotal = Long.parseLong(dataPreTotal.split(",")[0]);
                                }

                                /*extract Remaining data*/
                                long remainingDataInBytes;
                                // Several data buckets: the balance is read at the position of
                                // "Super Data". When no name matches, the index keeps its
                                // placeholder value, indexing the split balances throws, and the
                                // catch below handles the reply.
                                if (dataPreMarketingName.contains(",")) {

                                    // stays out of range when no "Super Data" bucket is listed
                                    long remainingDataAppended = 10000;
                                    Log.e("datapremarketingname", dataPreMarketingName);
                                    String[] stringValues = dataPreMarketingName.split(",");
                                    for (int j = 0; j < stringValues.length; j++) {

                                        if (stringValues[j].equals("Super Data")) {
                                            remainingDataAppended = j;
                                            break;
                                        }
                                    }
                                    remainingDataInBytes = Long.parseLong(dataPreBalance.split(",")[(int) remainingDataAppended]);
                                } else {

                                    remainingDataInBytes = Long.parseLong(dataPreBalance);

                                }

                                // Converts bytes to whole mebibytes (1048576 = 1024 x 1024) with
                                // integer division. So 5242880 becomes 5 and 1572864 becomes 1,
                                // dropping the half.
                                dataTotal = appendedTotal / 1048576;
                                dataLeft = remainingDataInBytes / 1048576;

                                /*calculation for data percent*/
                                if (dataLeft > dataTotal || dataTotal == 0) {

                                    // Leftover above the total, or a total of 0, shows 0 used and
                                    // 0%. This avoids a negative figure and a division by zero.
                                    dataUsed = 0;
                                    dataPercent = 0;
                                } else {

                                    // Example: a 5 MB total with 2 MB left gives 3 MB used and 3 *
                                    // 100 / 5 = 60%. Multiplying before dividing keeps
                                    // whole-percent precision.
                                    dataUsed = dataTotal - dataLeft;
                                    dataPercent = (int) (dataUsed * 100 / dataTotal);
                                }


                                // value extraction

                                int index = 0;
                                int value = 0;

                                // Locates each voice bucket by exact name. If a name appears twice
                                // the later position wins, and names that match none of the three
                                // are ignored.
                                String[] voicePreMarketing = voicePreMarketingNameSuperCard.split(",");
                                onNetMinutesIndex = -1;
                                offNetMinutesIndex = -1;
                                onNetUnlimitedIndex = -1;
                                for (int i1 = 0; i1 < voicePreMarketing.length; i1++) {

                                    if (voicePreMarketing[i1].equals("Super On-Net Minutes")) {
                                        onNetMinutesIndex = i1;
                                    } else if (voicePreMarketing[i1].equals("Super Off-Net Minutes")) {
                                        offNetMinutesIndex = i1;
                                    } else if (voicePreMarketing[i1].equals("Super On-Net Unlimited Minutes") || voicePreMarketing[i1].equals("SUPER ON-NET UNLIMITED MINUTES")) {
                                        // The unlimited bucket is recognised in two spellings,
                                        // title case and all capitals; any other spelling leaves
                                        // its index at -1.
                                        onNetUnlimitedIndex = i1;
                                    }
                                }

                                String[] remainingMinutesOnNet = voicePreBalance.split(",");
                                Integer onNetMinutesLeft = 0;
                                Integer offNetMinutesLeft;
                                // When an unlimited on-net bucket is listed, its balance is added
                                // to the regular on-net balance. Example: names "Super On-Net
                                // Minutes,Super On-Net Unlimited Minutes,Super Off-Net Minutes"
                                // with balances "120,500,40" give 620 on-net and 40 off-net
                                // minutes left.
                                if (voicePreMarketingNameSuperCard.contains("Super On-Net Unlimited Minutes") || voicePreMarketingNameSuperCard.contains("SUPER ON-NET UNLIMITED MINUTES")) {
                                    onNetMinutesLeft = minutesAt(remainingMinutesOnNet, onNetMinutesIndex) + minutesAt(remainingMinutesOnNet, onNetUnlimitedIndex);
                                    offNetMinutesLeft = minutesAt(remainingMinutesOnNet, offNetMinutesIndex);
                                } else {
                                    onNetMinutesLeft = minutesAt(remainingMinutesOnNet, onNetMinutesIndex);
                                    offNetMinutesLeft = minutesAt(remainingMinutesOnNet, offNetMinutesIndex);
                                }

                                String[] totalFreeMints = voicePreTotal.split(",");
                                Integer totalMints = 0, totalOffnetMints = 0;
                                // With three or more totals, the first two are summed into
                                // totalMints and the third is the off-net total. Example:
                                // "300,500,100" gives 300 + 500 = 800 on-net and 100 off-net. With
                                // two totals they are on-net and off-net directly. A single total
                                // makes index 1 throw, and the catch takes over.
                                if (totalFreeMints.length > 2) {
                                    totalMints = Integer.parseInt(totalFreeMints[0]) + Integer.parseInt(totalFreeMints[1]);
                                    totalOffnetMints = Integer.parseInt(totalFreeMints[2]);
                                } else {
                                    totalMints = Integer.parseInt(totalFreeMints[0]);
                                    totalOffnetMints = Integer.parseInt(totalFreeMints[1]);
                                }

                                // Same guard as for data: more left than the total shows 0 used.
                                // Example: 620 left of 800 gives 180 used and 180 * 100 / 800 =
                                // 22%. A total of 0 with 0 left reaches the division, which throws
                                // ArithmeticException into the catch.
                                if (onNetMinutesLeft > totalMints) {

                                    onNetMinutesPercent = 0;
                                    onNetMinutesUsed = 0;
                                } else {
                                    onNetMinutesUsed = totalMints - onNetMinutesLeft;
                                    onNetMinutesPercent = (onNetMinutesUsed * 100) / totalMints;
                                }

                                // Off-net example: 40 left of 100 gives 60 used and 60 * 100 / 100
                                // = 60%.
                                if (offNetMinutesLeft > totalOffnetMints) {

                                    offNetMinutesPercent = 0;
                                    offNetMinutesUsed = 0;
                                } else {

                                    offNetMinutesUsed = totalOffnetMints - offNetMinutesLeft;
                                    offNetMinutesPercent = (offNetMinutesUsed * 100) / totalOffnetMints;
                                }

                                int averageMinutesPercent = (offNetMinutesPercent + onNetMinutesPercent) / 2;

                                // Written before the language split, so both branches leave
                                // mbsLeft as whole MB and smsLeft as the Super SMS balance text.
                                PrefUtils.putString("mbsLeft", String.valueOf(dataLeft));
                                PrefUtils.putString("smsLeft", smsPreBalance);

                                // The Urdu and English branches compute the same figures and write
                                // the same keys. They differ in the card labels and in
                                // dataprebalance: the Urdu branch stores the MB count through
                                // putLong, and the English branch stores the reply's byte text
                                // through putString.
                                if (PrefUtils.getString("Language", "").equals("urdu")) {

                                    PrefUtils.putString("smspreexptime", smsPreExpTime);
                                    PrefUtils.putString("smspreremainingdays", smsRemainingDays);
                                    PrefUtils.putString("datapretotal", jsonObject.getString("datapretotal"));
                                    PrefUtils.putString("totalData", String.valueOf(dataTotal));
                                    PrefUtils.putLong("dataprebalance", dataLeft);
                                    PrefUtils.putString("prepaidDataUsed", String.valueOf(dataUsed));
                                    PrefUtils.putString("prepaidDataLeft", String.valueOf(dataLeft));

                                    // Each card's four texts and progress value are appended to
                                    // these lists and read straight back at index, which advances
                                    // after every card. So the cards land under the _1 to _4 keys
                                    // in the order data, on-net, off-net, SMS.
                                    ArrayList<String> titleTop = new ArrayList<>();
                                    ArrayList<String> titleMiddle1 = new ArrayList<>();
                                    ArrayList<String> titleMiddle2 = new ArrayList<>();
                                    ArrayList<String> titleMiddle3 = new ArrayList<>();
                                    ArrayList<Integer> valueProgress = new ArrayList<>();

                                    titleTop.add(getString(R.string.super_data_urdu));
                                    titleMiddle1.add(dataPercent + "%");
                                    titleMiddle2.add(dataUsed + " " + getString(R.string.used_mbs_urdu));
                                    titleMiddle3.add(dataLeft + " " + getString(R.string.remainingmbs_urdu));
                                    valueProgress.add(dataPercent);

                                    PrefUtils.putString("Prepaid_UsageTopText_1", titleTop.get(index));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_1", titleMiddle1.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_1", titleMiddle2.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_1", titleMiddle3.get(index));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_1", valueProgress.get(index).toString());
                                    index++;

                                    // The raw voice total and balance text are stored as received,
                                    // next to the derived totals.
                                    PrefUtils.putString("voicepretotal", jsonObject.getString("voicepretotal"));
                                    PrefUtils.putString("totalOnnet", String.valueOf(totalMints));
                                    PrefUtils.putString("totalOffnet", String.valueOf(totalOffnetMints));
                                    PrefUtils.putString("voiceprebalance", jsonObject.getString("voiceprebalance"));

                                    if (onNetMinutesLeft > totalMints) {

                                        onNetMinutesPercent = 0;
                                        onNetMinutesUsed = 0;
                                    } else {
                                        onNetMinutesUsed = totalMints - onNetMinutesLeft;
                                        onNetMinutesPercent = (onNetMinutesUsed * 100) / totalMints;
                                    }

                                    if (offNetMinutesLeft > totalOffnetMints) {

                                        offNetMinutesPercent = 0;
                                        offNetMinutesUsed = 0;
                                    } else {

                                        offNetMinutesUsed = totalOffnetMints - offNetMinutesLeft;
                                        offNetMinutesPercent = (offNetMinutesUsed * 100) / totalOffnetMints;
                                    }

                                    PrefUtils.putString("onNetminLeft", String.valueOf(onNetMinutesLeft));
                                    PrefUtils.putString("offNetminLeft", String.valueOf(offNetMinutesLeft));

                                    PrefUtils.putString("prepaidOnnetUsed", String.valueOf(onNetMinutesUsed));
                                    PrefUtils.putString("prepaidOffnetUsed", String.valueOf(offNetMinutesUsed));
                                    PrefUtils.putString("prepaidOnnetLeft", String.valueOf(onNetMinutesLeft));
                                    PrefUtils.putString("prepaidOffetLeft", String.valueOf(offNetMinutesLeft));

                                    titleTop.add(getString(R.string.super_onet_minutes_urdu));
                                    titleMiddle1.add(onNetMinutesPercent + "%");
                                    titleMiddle2.add(onNetMinutesUsed + "" + getString(R.string.used_minutes_urdu));
                                    titleMiddle3.add(onNetMinutesLeft + getString(R.string.remaining_minutes_urdu));
                                    valueProgress.add(onNetMinutesPercent);

                                    PrefUtils.putString("Prepaid_UsageTopText_2", titleTop.get(index));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_2", titleMiddle1.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_2", titleMiddle2.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_2", titleMiddle3.get(index));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_2", valueProgress.get(index).toString());
                                    index++;

                                    titleTop.add(getString(R.string.super_offnet_minutes_urdu));
                                    titleMiddle1.add(offNetMinutesPercent + "%");
                                    titleMiddle2.add(offNetMinutesUsed + getString(R.string.used_minutes_urdu));
                                    titleMiddle3.add(offNetMinutesLeft + getString(R.string.remaining_minutes_urdu));
                                    valueProgress.add(offNetMinutesPercent);


                                    PrefUtils.putString("Prepaid_UsageTopText_3", titleTop.get(index));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_3", titleMiddle1.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_3", titleMiddle2.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_3", titleMiddle3.get(index));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_3", valueProgress.get(index).toString());
                                    index++;

                                    // The SMS card shows 0% and 0 used, with the Super SMS balance
                                    // as the amount left and value (0) as its progress. A balance
                                    // that is not an integer throws here and goes to the catch.
                                    int smsPercentData = Integer.parseInt(smsPreBalance);

                                    PrefUtils.putString("smsprebalance", jsonObject.getString("smsprebalance"));

                                    titleTop.add(getString(R.string.super_sms_urdu));
                                    titleMiddle1.add(0 + "%");
                                    titleMiddle2.add(0 + " " + getString(R.string.used_sms_urdu));
                                    titleMiddle3.add(smsPercentData + " " + getString(R.string.remainingsms_urdu));
                                    valueProgress.add(value);

                                    PrefUtils.putString("Prepaid_UsageTopText_4", titleTop.get(index));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_4", titleMiddle1.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_4", titleMiddle2.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_4", titleMiddle3.get(index));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_4", valueProgress.get(index).toString());

                                } else {

                                    // English branch: the same figures as above, with fixed
                                    // English labels.
                                    PrefUtils.putString("smspreexptime", smsPreExpTime);
                                    PrefUtils.putString("smspreremainingdays", smsRemainingDays);
                                    PrefUtils.putString("datapretotal", jsonObject.getString("datapretotal"));
                                    PrefUtils.putString("totalData", String.valueOf(dataTotal));
                                    // Here dataprebalance keeps the reply's original text, in
                                    // bytes and possibly comma-separated, not the MB figure.
                                    PrefUtils.putString("dataprebalance", jsonObject.getString("dataprebalance"));

                                    // Recomputes the data figures into dataPercentData with the
                                    // same guard; the English data card uses this value.
                                    if (dataLeft > dataTotal || dataTotal == 0) {

                                        dataUsed = 0;
                                        dataPercentData = 0;
                                    } else {

                                        dataUsed = dataTotal - dataLeft;
                                        dataPercentData = (int) (dataUsed * 100 / dataTotal);
                                    }

                                    PrefUtils.putString("prepaidDataUsed", String.valueOf(dataUsed));
                                    PrefUtils.putString("prepaidDataLeft", String.valueOf(dataLeft));

                                    ArrayList<String> titleTop = new ArrayList<>();
                                    ArrayList<String> titleMiddle1 = new ArrayList<>();
                                    ArrayList<String> titleMiddle2 = new ArrayList<>();
                                    ArrayList<String> titleMiddle3 = new ArrayList<>();
                                    ArrayList<Integer> valueProgress = new ArrayList<>();

                                    titleTop.add("Super Data");
                                    titleMiddle1.add(dataPercentData + "%");
                                    titleMiddle2.add(dataUsed + " MB Data Used");
                                    titleMiddle3.add(dataLeft + " MB Data Left");
                                    valueProgress.add(dataPercentData);

                                    PrefUtils.putString("Prepaid_UsageTopText_1", titleTop.get(index));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_1", titleMiddle1.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_1", titleMiddle2.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_1", titleMiddle3.get(index));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_1", valueProgress.get(index).toString());
                                    index++;

                                    PrefUtils.putString("voicepretotal", jsonObject.getString("voicepretotal"));
                                    PrefUtils.putString("totalOnnet", String.valueOf(totalMints));
                                    PrefUtils.putString("totalOffnet", String.valueOf(totalOffnetMints));
                                    PrefUtils.putString("voiceprebalance", jsonObject.getString("voiceprebalance"));

                                    if (onNetMinutesLeft > totalMints) {

                                        onNetMinutesPercent = 0;
                                        onNetMinutesUsed = 0;
                                    } else {

                                        onNetMinutesUsed = totalMints - onNetMinutesLeft;
                                        onNetMinutesPercent = (onNetMinutesUsed * 100) / totalMints;
                                    }

                                    if (offNetMinutesLeft > totalOffnetMints) {

                                        offNetMinutesPercent = 0;
                                        offNetMinutesUsed = 0;
                                    } else {

                                        offNetMinutesUsed = totalOffnetMints - offNetMinutesLeft;
                                        offNetMinutesPercent = (offNetMinutesUsed * 100) / totalOffnetMints;
                                    }


                                    PrefUtils.putString("onNetminLeft", String.valueOf(onNetMinutesLeft));
                                    PrefUtils.putString("offNetminLeft", String.valueOf(offNetMinutesLeft));

                                    PrefUtils.putString("prepaidOnnetUsed", String.valueOf(onNetMinutesUsed));
                                    PrefUtils.putString("prepaidOffnetUsed", String.valueOf(offNetMinutesUsed));
                                    PrefUtils.putString("prepaidOnnetLeft", String.valueOf(onNetMinutesLeft));
                                    PrefUtils.putString("prepaidOffetLeft", String.valueOf(offNetMinutesLeft));

                                    titleTop.add("Super On-net Minutes");
                                    titleMiddle1.add(onNetMinutesPercent + "%");
                                    titleMiddle2.add(onNetMinutesUsed + " Minutes Used");
                                    titleMiddle3.add(onNetMinutesLeft + " Minutes Left");
                                    valueProgress.add(onNetMinutesPercent);

                                    PrefUtils.putString("Prepaid_UsageTopText_2", titleTop.get(index));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_2", titleMiddle1.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_2", titleMiddle2.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_2", titleMiddle3.get(index));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_2", valueProgress.get(index).toString());

                                    index++;

                                    titleTop.add("Super Off-net Minutes");
                                    titleMiddle1.add(offNetMinutesPercent + "%");
                                    titleMiddle2.add(offNetMinutesUsed + " Minutes Used");
                                    titleMiddle3.add(offNetMinutesLeft + " Minutes Left");
                                    valueProgress.add(offNetMinutesPercent);

                                    PrefUtils.putString("Prepaid_UsageTopText_3", titleTop.get(index));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_3", titleMiddle1.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_3", titleMiddle2.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_3", titleMiddle3.get(index));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_3", valueProgress.get(index).toString());

                                    index++;


                                    int smsPercentData = Integer.parseInt(smsPreBalance);

                                    PrefUtils.putString("smsprebalance", jsonObject.getString("smsprebalance"));

                                    titleTop.add("Super SMS");
                                    titleMiddle1.add(0 + "%");
                                    titleMiddle2.add(0 + " SMS Used");
                                    titleMiddle3.add(smsPercentData + " SMS Left");
                                    valueProgress.add(value);


                                    PrefUtils.putString("Prepaid_UsageTopText_4", titleTop.get(index));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_4", titleMiddle1.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_4", titleMiddle2.get(index));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_4", titleMiddle3.get(index));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_4", valueProgress.get(index).toString());
                                }
                            }
                        }
                    }
                } else {
                    // A null array toggles catchCheck and re-requests every time. The catch path
                    // below re-requests only on alternate failures.
                    PrefUtils.putString("defaultChanged", "false");
                    String catchCheck = PrefUtils.getString("catchCheck", "");
                    Log.e("catchCheck at" + processId, catchCheck);
                    if (catchCheck.equals("1")) {
                        PrefUtils.putString("catchCheck", "2");
                    } else {
                        PrefUtils.putString("catchCheck", "1");
                    }
                    fetchPrePaidBuckets();
                }
            } catch (Exception e) {
                // Each failure flips catchCheck between "1" and "2" (an empty value counts as not
                // "1" and becomes "1"), and a retry is sent only when the old value was not "1".
                // So the first failure re-sends and sets "1", and a second failure stops and sets
                // "2". The key is shared with the unbilled-balance handlers, so a failure in one
                // can suppress a retry in the other.
                e.printStackTrace();
                String catchCheck = PrefUtils.getString("catchCheck", "");
                Log.e("catchCheck at" + processId, catchCheck);
                if (catchCheck.equals("1")) {
                    PrefUtils.putString("catchCheck", "2");
                } else {
                    PrefUtils.putString("catchCheck", "1");
                }
                if (!catchCheck.equals("1")) {
                    fetchPrePaidBuckets();
                }
                Log.e("CatchException", processId + ", " + e.toString());
            }
            PrefUtils.getString("Logged_in", "");
        } else if (processId.equals("4")) {
            // Parses postpaid usage into three cards (data, minutes, SMS) under the
            // Postpaid_Usage*_1 to _3 keys, plus the raw counts. Figures come straight from named
            // fields rather than from bucket lists.
            Log.e("QueryUnbilled", response);
            try {

                // This method takes the string response and provides a JSONTokener to parse the response
                // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" array
                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);

                jsonArray = jsonObject.getJSONArray("data");

                // Check if the "data" array exists in the response
                if (jsonArray != null) {

                    PrefUtils.putString("defaultChanged", "false");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        status = jsonObject.getString("status");
                        message = jsonObject.getString("message");

                        if (status.equals("Success")) {

                            // Data amounts are decimal text. A non-numeric value throws
                            // NumberFormatException, which the catch(Exception) below handles like
                            // a parse error.
                            Float packageData = Float.parseFloat(jsonObject.getString("totalpackagedata"));
                            Float availableData = Float.parseFloat(jsonObject.getString("availablepackagedata"));
                            PrefUtils.putString("utilizedcreditlimit", jsonObject.getString("utilizedcreditlimit"));
                            String RemainingMixMin = jsonObject.getString("RemainingMixMin");

                            // An empty RemainingMixMin is stored as "0", so readers get "0" rather
                            // than an empty string.
                            if (RemainingMixMin.isEmpty()) {

                                RemainingMixMin = "0";
                            }
                            PrefUtils.putString("RemainingMixMin", RemainingMixMin);

                            // dataTotal here holds the amount used, rounded. Example: package
                            // 1024.4 with 256.6 available gives round(767.8) = 768 used, a total
                            // of 1024 and 257 remaining, and 768 * 100 / 1024 = 75%.
                            int dataTotal = Math.round(packageData - availableData);
                            int totalData = Math.round(packageData);
                            int dataRemaining = Math.round(availableData);
                            int total = Math.round(packageData);
                            int dataPercent = 0;
                            // When nothing is used the percent stays 0, which also skips the
                            // division when the package is 0 and fully available.
                            if (dataTotal != 0) {
                                dataPercent = dataTotal * 100 / total;
                            }

                            PrefUtils.putString("totalpackagedata", String.valueOf(totalData));
                            PrefUtils.putString("availablepackagedata", jsonObject.getString("availablepackagedata"));
                            PrefUtils.putString("postpaidDataUsed", String.valueOf(dataTotal));
                            PrefUtils.putString("postpaidDataLeft", String.valueOf(dataRemaining));

                            // The mixed-minute and SMS counts are parsed as whole numbers; decimal
                            // text here throws into the catch.
                            totalFreeMinutesMixed = Integer.parseInt(jsonObject.getString("totalfreeminmixed"));
                            availableFreeMinutes = Integer.parseInt(jsonObject.getString("availablefreemints"));
                            totalSms = Integer.parseInt(jsonObject.getString("totalsms"));
                            smsCount = Integer.parseInt(jsonObject.getString("smscount"));

                            PrefUtils.putString("mbsLeft", String.valueOf(dataRemaining));
                            PrefUtils.putString("smsLeft", String.valueOf(smsCount));

                            if (PrefUtils.getString("Language", "").equals("urdu")) {

                                ArrayList<String> title1 = new ArrayList<>();
                                ArrayList<String> title2 = new ArrayList<>();
                                ArrayList<String> title3 = new ArrayList<>();
                                ArrayList<String> title4 = new ArrayList<>();
                                ArrayList<Integer> values = new ArrayList<>();
                                int index = 0;

                                title1.add(getString(R.string.data_urdu));
                                title2.add(dataPercent + "%");
                                title3.add(dataTotal + " " + getString(R.string.used_mbs_urdu));
                                title4.add(dataRemaining + " " + getString(R.string.remainingmbs_urdu));
                                values.add(dataPercent);


                                PrefUtils.putString("Postpaid_UsageTopText_1", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_1", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_1", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_1", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_1", values.get(index).toString());
                                index++;

                                // Example: 500 mixed minutes with 125 available gives 375 used and
                                // 375 * 100 / 500 = 75%. The guard keeps 0% when nothing is used.
                                int minutesUsed = totalFreeMinutesMixed - availableFreeMinutes;
                                int minutePercent = 0;
                                if (minutesUsed != 0) {
                                    minutePercent = minutesUsed * 100 / totalFreeMinutesMixed;
                                }

                                PrefUtils.putString("postpaidMinsUsed", String.valueOf(minutesUsed));
                                PrefUtils.putString("postpaidMinsLeft", String.valueOf(availableFreeMinutes));
                                PrefUtils.putString("totalfreeminmixed", jsonObject.getString("totalfreeminmixed"));
                                PrefUtils.putString("availablefreemints", jsonObject.getString("availablefreemints"));
                                PrefUtils.putString("onnetmints", jsonObject.getString("onnetmints"));
                                PrefUtils.putString("offnetmints", jsonObject.getString("offnetmints"));

                                title1.add(getString(R.string.min_urdu));
                                title2.add(minutePercent + "%");
                                title3.add(minutesUsed + " " + getString(R.string.used_minutes_urdu));
                                title4.add(availableFreeMinutes + " " + getString(R.string.remaining_minutes_urdu));
                                values.add(minutePercent);

                                // onNetminLeft and offNetminLeft receive the reply's on-net and
                                // off-net minute text. The prepaid parser fills the same keys with
                                // computed counts.
                                PrefUtils.putString("onNetminLeft", jsonObject.getString("onnetmints"));
                                PrefUtils.putString("offNetminLeft", jsonObject.getString("offnetmints"));

                                PrefUtils.putString("Postpaid_UsageTopText_2", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_2", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_2", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_2", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_2", values.get(index).toString());
                                index++;

                                // Example: 200 SMS with 150 left gives 50 used and 50 * 100 / 200
                                // = 25%.
                                int smsUsed = totalSms - smsCount;
                                int smsPercent = 0;
                                if (smsUsed != 0) {

                                    smsPercent = (smsUsed * 100) / totalSms;
                                }

                                PrefUtils.putString("totalsms", jsonObject.getString("totalsms"));
                                PrefUtils.putString("smscount", jsonObject.getString("smscount"));
                                PrefUtils.putString("postpaidSmsLeft", String.valueOf(smsCount));
                                PrefUtils.putString("postpaidSmsUsed", String.valueOf(smsUsed));

                                title1.add(getString(R.string.sms_urdu));
                                title2.add(smsPercent + "%");
                                title3.add(smsUsed + " " + getString(R.string.used_sms_urdu));
                                title4.add(smsCount + " " + getString(R.string.remainingsms_urdu));
                                values.add(smsPercent);

                                PrefUtils.putString("Postpaid_UsageTopText_3", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_3", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_3", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_3", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_3", values.get(index).toString());
                            } else {

                                // English branch: the same figures and keys as the Urdu branch,
                                // with fixed English labels.
                                ArrayList<String> title1 = new ArrayList<>();
                                ArrayList<String> title2 = new ArrayList<>();
                                ArrayList<String> title3 = new ArrayList<>();
                                ArrayList<String> title4 = new ArrayList<>();
                                ArrayList<Integer> values = new ArrayList<>();
                                int index = 0;

                                title1.add("Data");
                                title2.add(dataPercent + "%");
                                title3.add(dataTotal + " MB Data Used");
                                title4.add(dataRemaining + " MB Data Left");
                                values.add(dataPercent);


                                PrefUtils.putString("Postpaid_UsageTopText_1", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_1", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_1", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_1", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_1", values.get(index).toString());
                                index++;

                                int minutesUsed = totalFreeMinutesMixed - availableFreeMinutes;
                                int minutePercent = 0;
                                if (minutesUsed != 0) {
                                    minutePercent = minutesUsed * 100 / totalFreeMinutesMixed;
                                }

                                PrefUtils.putString("postpaidMinsUsed", String.valueOf(minutesUsed));
                                PrefUtils.putString("postpaidMinsLeft", String.valueOf(availableFreeMinutes));
                                PrefUtils.putString("totalfreeminmixed", jsonObject.getString("totalfreeminmixed"));
                                PrefUtils.putString("availablefreemints", jsonObject.getString("availablefreemints"));
                                PrefUtils.putString("onnetmints", jsonObject.getString("onnetmints"));
                                PrefUtils.putString("offnetmints", jsonObject.getString("offnetmints"));

                                title1.add("Minutes");
                                title2.add(minutePercent + "%");
                                title3.add(minutesUsed + " Minutes Used");
                                title4.add(availableFreeMinutes + " Minutes Left");

                                values.add(minutePercent);

                                PrefUtils.putString("onNetminLeft", jsonObject.getString("onnetmints"));
                                PrefUtils.putString("offNetminLeft", jsonObject.getString("offnetmints"));

                                PrefUtils.putString("Postpaid_UsageTopText_2", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_2", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_2", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_2", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_2", values.get(index).toString());
                                index++;

                                int smsUsed = totalSms - smsCount;
                                int smsPercent = 0;
                                if (smsUsed != 0) {

                                    smsPercent = (smsUsed * 100) / totalSms;
                                }

                                PrefUtils.putString("totalsms", jsonObject.getString("totalsms"));
                                PrefUtils.putString("smscount", jsonObject.getString("smscount"));
                                PrefUtils.putString("postpaidSmsLeft", String.valueOf(smsCount));
                                PrefUtils.putString("postpaidSmsUsed", String.valueOf(smsUsed));


                                title1.add("SMS");
                                title2.add(smsPercent + "%");
                                title3.add(smsUsed + " SMS Used");
                                title4.add(smsCount + " SMS Left");

                                values.add(smsPercent);

                                PrefUtils.putString("Postpaid_UsageTopText_3", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_3", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_3", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_3", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_3", values.get(index).toString());
                            }
                        }

                    }
                } else {
                    // A null array toggles catchCheck and re-requests every time.
                    PrefUtils.putString("defaultChanged", "false");

                    String catchCheck = PrefUtils.getString("catchCheck", "");
                    Log.e("catchCheck at" + processId, catchCheck);
                    if (catchCheck.equals("1")) {
                        PrefUtils.putString("catchCheck", "2");
                    } else {
                        PrefUtils.putString("catchCheck", "1");
                    }
                    fetchUnbilledBalance();
                }
                // Reached after a successful parse or after a retry has been sent, so the loader
                // is hidden in both cases. The catch path does not hide it.
                hideLoader();
            } catch (Exception e) {

                // Same alternating retry rule as the prepaid handler, on the same catchCheck key.
                e.printStackTrace();
                String catchCheck = PrefUtils.getString("catchCheck", "");
                Log.e("catchCheck at" + processId, catchCheck);
                if (catchCheck.equals("1")) {
                    PrefUtils.putString("catchCheck", "2");
                } else {
                    PrefUtils.putString("catchCheck", "1");
                }
                if (!catchCheck.equals("1")) {
                    fetchUnbilledBalance();
                }
                Log.e("CatchException", processId + ", " + e.toString());
            }
        } else if (processId.equals("18")) {
            // Stores the outage prompt modules and messages. Here "data" is a single object, not
            // an array.
            Log.e("OutageDisableScreen", response);

            try {

                // This method takes the string response and provides a JSONTokener to parse the response
                // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" object
                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);

                jsonObject = jsonObject.getJSONObject("data");

                // Check if the "data" object exists in the response
                if (jsonObject != null) {

                    status = jsonObject.getString("status");
                    // Both fields read the "status" key, so the Success test below is a test of
                    // status.
                    message = jsonObject.getString("status");

                    if (message.equals("Success")) {

                        JSONObject outagePrompts = jsonObject.getJSONObject("OutagePrompts");
                        // A reply without the ScreenshotDisabledScreens array throws here, before
                        // Modules and Messages are stored.
                        JSONArray disabledScreenshots = jsonObject.getJSONArray("ScreenshotDisabledScreens");
                        String modules = outagePrompts.getString("Modules");
                        String messages = outagePrompts.getString("Messages");

                        // Modules and Messages are stored as the text the reply carries.
                        PrefUtils.putString("Modules", modules);
                        PrefUtils.putString("Messages", messages);
                        Log.e("Modules", modules);
                        Log.e("Messages", messages);
                    }
                }

            } catch (JSONException e) {

                // A parse failure only hides the loader; nothing is stored.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader();
                    }
                });
                PrefUtils.getString("Language", "").equals("urdu");

                Log.e("CatchException", "At " + processId + ", " + e.toString());
            }
        } else if (processId.equals("7")) {
            // The token is marked as registered only when the first entry reports Success; other
            // replies leave tokenAdded unchanged.
            Log.e("TokenIDMapping", response);

            try {

                // This method takes the string response and provides a JSONTokener to parse the response
                // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" array
                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);

                jsonArray = jsonObject.getJSONArray("data");

                // Check if the "data" array exists in the response
                if (jsonArray != null) {

                    jsonObject = jsonArray.getJSONObject(0);
                    status = jsonObject.getString("status");
                    message = jsonObject.getString("message");

                    if (status.equals("Success")) {

                        PrefUtils.putString("tokenAdded", "true");
                    }
                }
            } catch (JSONException e) {

                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader();
                    }
                });
                PrefUtils.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At " + processId + ", " + e.toString());
            }
        }
    }

    /**
     * Same three-tier handling as onRequestFailed, for async requests, with id 7 added to the
     * immediate re-send list. In the generic tier only id 1 reacts; an id 2 failure changes
     * nothing here.
     */
    @Override
    public void onAsyncRequestFailed(final String response, final String processId) {

        Log.e("Failure", "At process " + processId + " " + response);
        if (response.contains("java.net.MalformedURLException")) {

            if (processId.equals("1")) {
                performLogin();
            } else if (processId.equals("2")) {
                checkSubscriberType(msisdn);
            } else if (processId.equals("3")) {
                fetchWidgetData();
            } else if (processId.equals("4")) {
                fetchUnbilledBalance();
            } else if (processId.equals("5")) {
                fetchPrePaidBuckets();
            } else if (processId.equals("7")) {
                // Re-sends token mapping with the tokenId already fetched; an empty tokenId sends
                // nothing.
                requestTokenMapping();
            }
        } else if (response.contains("Certificate not included")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoader();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (processId.equals("1")) {
                        hideLoader();
                        loginButton.setFocusable(true);
                        loginButton.setEnabled(true);
                        DialogUtils.showMessage(LoginActivity.this, getString(R.string.ConnectionProblem));

                    } else if (processId.equals("2")) {
                    }
                }
            });
        }
    }

    /**
     * Parses replies from ApiCallAsync by process id. Ids 2, 4 and 7 mirror the onRequestCompleted
     * branches. Id 3 differs on parse errors, and id 5 differs in how the Super SMS balance, the
     * remaining days and a missing Super Data balance are handled. Id 12 stores customer
     * information.
     */
    @Override
    public void onAsyncRequestCompleted(final String response, String processId, long totalTime) {

        JSONArray jsonArray;
        // Reads only the first data entry. Success stores SubscriptionType as Customer_Type and
        // replaces this screen with HomeActivity; any other status restores the button and shows
        // the server message.
        if (processId.equals("2")) {
            Log.e("CheckSubscriberType", response);

            try {

                // This method takes the string response and provides a JSONTokener to parse the response
                // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" array
                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);

                jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray != null) {
                    jsonObject = jsonArray.getJSONObject(0);
                    status = jsonObject.getString("status");
                    message = jsonObject.getString("message");

                    if (status.equals("Success")) {

                        PrefUtils.putString("Customer_Type", jsonObject.getString("SubscriptionType"));
                        Intent intent = new Intent(this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        hideLoader();

                    } else {

                        hideLoader();
                        loginButton.setFocusable(true);
                        loginButton.setEnabled(true);
                        DialogUtils.showMessage(this, message);
                    }
                } else {
                    hideLoader();
                    loginButton.setFocusable(true);
                    loginButton.setEnabled(true);
                    if (PrefUtils.getString("Language", "").equals("urdu")) {
                        DialogUtils.showMessage(this, getString(R.string.UnexpectedMessage_urdu));
                    } else {
                        DialogUtils.showMessage(this, getString(R.string.UnexpectedMessage));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
                hideLoader();
                loginButton.setFocusable(true);
                loginButton.setEnabled(true);
                if (PrefUtils.getString("Language", "").equals("urdu")) {

                    DialogUtils.showMessage(LoginActivity.this, getString(R.string.ConnectionProblem_urdu), getString(R.string.AlertTitle_urdu));
                } else {

                    DialogUtils.showMessage(LoginActivity.this, getString(R.string.ConnectionProblem));
                }
                Log.e("CatchException", "At " + processId + ", " + e.toString());
            }
        } else if (processId.equals("3")) {
            // Same field handling and expiry conversion as the widget branch of
            // onRequestCompleted.
            Log.e("MyBridavexWidget", response);
            try {

                // This method takes the string response and provides a JSONTokener to parse the response
                // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" array
                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);

                jsonArray = jsonObject.getJSONArray("data");

                // Check if the "data" array exists in the response
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        status = jsonObject.getString("status");

                        if (status.equals("Success")) {

                            PrefUtils.putString("Customer_Type", jsonObject.getString("ConnectionType"));
                            if (PrefUtils.getString("Customer_Type", "").equals("Post-paid")) {

                                PrefUtils.putString("CustomerPackage", jsonObject.getString("CustomerPackage"));
                                PrefUtils.putString("CreditLimitORExpiryTime", jsonObject.getString("CreditLimit"));
                                PrefUtils.putString("TotalOutstandingORBalanceAMT", jsonObject.getString("TotalOutstanding"));

                            } else {

                                PrefUtils.putString("CustomerPackage", jsonObject.getString("CustomerPackage"));
                                PrefUtils.putString("TotalOutstandingORBalanceAMT", jsonObject.getString("BalanceAMT"));

                                String expiry = jsonObject.getString("ExpiryTime");
                                String expiryDate = "";
                                Log.e("Expiry", expiry);
                                try {

                                    if (expiry.contains("/")) {

                                        String[] str = expiry.split("/");
                                        if (str[1].contains("Jan")) {
                                            expiryDate = str[0] + "/01/" + str[2];
                                        } else if (str[1].contains("Feb")) {
                                            expiryDate = str[0] + "/02/" + str[2];
                                        } else if (str[1].contains("Mar")) {
                                            expiryDate = str[0] + "/03/" + str[2];
                                        } else if (str[1].contains("Apr")) {
                                            expiryDate = str[0] + "/04/" + str[2];
                                        } else if (str[1].contains("May")) {
                                            expiryDate = str[0] + "/05/" + str[2];
                                        } else if (str[1].contains("Jun")) {
                                            expiryDate = str[0] + "/06/" + str[2];
                                        } else if (str[1].contains("Jul")) {
                                            expiryDate = str[0] + "/07/" + str[2];
                                        } else if (str[1].contains("Aug")) {
                                            expiryDate = str[0] + "/08/" + str[2];
                                        } else if (str[1].contains("Sep")) {
                                            expiryDate = str[0] + "/09/" + str[2];
                                        } else if (str[1].contains("Oct")) {
                                            expiryDate = str[0] + "/10/" + str[2];
                                        } else if (str[1].contains("Nov")) {
                                            expiryDate = str[0] + "/11/" + str[2];
                                        } else if (str[1].contains("Dec")) {
                                            expiryDate = str[0] + "/12/" + str[2];
                                        }
                                    } else {
                                        expiryDate = "";
                                    }
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                    Log.e("ExpiryDate", String.valueOf(e));
                                    expiryDate = "";
                                }
                                PrefUtils.putString("CreditLimitORExpiryTime", expiryDate);
                            }

                            PrefUtils.getString("Customer_Type", "").equals("Post-paid");
                        }

                    }
                } else {
                    String catchCheck = PrefUtils.getString("catchCheck", "");
                    Log.e("catchCheck at" + processId, catchCheck);
                    fetchWidgetData();
                }
            } catch (JSONException e) {

                // A parse error re-requests the widget at once, without the catchCheck pacing used
                // for buckets and balances.
                e.printStackTrace();
                String catchCheck = PrefUtils.getString("catchCheck", "");
                Log.e("catchCheck at" + processId, catchCheck);
                fetchWidgetData();
                Log.e("CatchException", "At " + processId + ", " + e.toString());
            }
        } else if (processId.equals("5")) {

            // Same card building as the prepaid branch of onRequestCompleted, with three
            // differences. A missing Super Data balance reads as 0 instead of throwing. The SMS
            // balance and remaining days are taken from the Super SMS position. Cards are written
            // with fixed list indices.
            Log.e("PrePaidBucketLogin", response);
            String smsPreExpTime, smsRemainingDays, expNotif, voicePreTotal, dataPreTotal, dataPreBalance, smsPreBalance, voicePreBalance, dataPreMarketingName, smsPrebucketName, superCardRemDays;
            try {

                // This method takes the string response and provides a JSONTokener to parse the response
                // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" array
                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);

                jsonArray = jsonObject.getJSONArray("data");

                // Check if the "data" array exists in the response
                if (jsonArray != null) {
                    PrefUtils.putString("defaultChanged", "false");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        status = jsonObject.getString("status");

                        if (status.equals("Success")) {

                            String voicePreMarketingNameSuperCard = jsonObject.getString("voicepremarketingname");
                            PrefUtils.putString("emptyCheck", jsonObject.getString("expirytime"));
                            PrefUtils.putString("voicepremarketingname", voicePreMarketingNameSuperCard);

                            if (voicePreMarketingNameSuperCard.toLowerCase().contains("super on-net minutes")) {

                                smsPreExpTime = jsonObject.getString("smspreexptime");
                                smsRemainingDays = jsonObject.getString("smspreremainingdays");
                                dataPreTotal = jsonObject.getString("datapretotal");
                                dataPreBalance = jsonObject.getString("dataprebalance");
                                voicePreTotal = jsonObject.getString("voicepretotal");
                                dataPreMarketingName = jsonObject.getString("datapremarketingname");
                                voicePreBalance = jsonObject.getString("voiceprebalance");
                                smsPreBalance = jsonObject.getString("smsprebalance");
                                expNotif = jsonObject.getString("expNotif");
                                superCardRemDays = jsonObject.getString("smspreremainingdays");
                                // The SMS bucket names are read so the Super SMS position can be
                                // found below.
                                smsPrebucketName = jsonObject.getString("smsprebucketname");
                                PrefUtils.putString("expNotif", expNotif);

                                long dataTotal = 0;
                                long dataUsed, dataLeft = 0, appendedTotal;
                                int dataPercent, dataPercentData;

                                /*extract total value of data*/
                                if (dataPreTotal.contains(",")) {

                                    appendedTotal = Long.parseLong(bucketValue(dataPreMarketingName, dataPreTotal, "Super Data"));
                                } else {

                                    appendedTotal = Long.parseLong(dataPreTotal.split(",")[0]);
                                }

                                /*extract Remaining data*/
                                long remainingDataInBytes;
                                if (dataPreMarketingName.contains(",")) {

                                    // stays out of range when no "Super Data" bucket is listed
                                    long remainingDataAppended = 10000;
                                    Log.e("datapremarketingname", dataPreMarketingName);
                                    String[] stringValues = dataPreMarketingName.split(",");
                                    for (int j = 0; j < stringValues.length; j++) {

                                        if (stringValues[j].equals("Super Data")) {
                                            remainingDataAppended = j;
                                            break;
                                        }
                                    }
                                    String[] dataValues = dataPreBalance.split(",");
                                    // Guarded read: if no name matched, the index keeps its
                                    // placeholder value, fails the length test, and remaining data
                                    // counts as 0 bytes. The data card then shows the whole total
                                    // as used (100%), unless the total is also 0.
                                    remainingDataInBytes = remainingDataAppended < dataValues.length ? Long.parseLong(dataValues[(int) remainingDataAppended]) : 0;
                                } else {

                                    remainingDataInBytes = Long.parseLong(dataPreBalance);

                                }

                                dataTotal = appendedTotal / 1048576;
                                dataLeft = remainingDataInBytes / 1048576;

                                //remaining sms of the "Super SMS" bucket
                                String remainingSMSValue;
                                // Finds the Super SMS position in the SMS bucket names and reads
                                // both the balance and the remaining days at it. Example: names
                                // "Bonus SMS,Super SMS", balances "10,40" and days "3,12" give 40
                                // SMS and "12" days.
                                if (smsPrebucketName.contains(",")) {
                                    Log.e("smsprebucketname", smsPrebucketName);
                                    // stays out of range when no "Super SMS" bucket is listed
                                    int smsSuperBucketIndex = 10000;
                                    String[] stringValues = smsPrebucketName.split(",");
                                    for (int i1 = 0; i1 < stringValues.length; i1++) {

                                        if (stringValues[i1].equals("Super SMS")) {
                                            smsSuperBucketIndex = i1;
                                            break;
                                        }
                                    }
                                    String[] smsValues = smsPreBalance.split(",");
                                    String[] remainingDays = superCardRemDays.split(",");
                                    // No Super SMS bucket, so the balance defaults to "0".
                                    remainingSMSValue = smsSuperBucketIndex < smsValues.length ? smsValues[smsSuperBucketIndex] : "0";
                                    // Remaining days are written only when that list is long
                                    // enough; otherwise the previously stored superCardRemDays
                                    // stays in place.
                                    if (smsSuperBucketIndex < remainingDays.length) {
                                        PrefUtils.putString("superCardRemDays", remainingDays[smsSuperBucketIndex]);
                                    }
                                } else {

                                    // Single SMS bucket: the whole balance is used and the first
                                    // remaining-days entry is stored.
                                    String[] remainingDays = superCardRemDays.split(",");
                                    remainingSMSValue = smsPreBalance;
                                    PrefUtils.putString("superCardRemDays", remainingDays[0]);

                                }

                                /*calculation for data percent*/
                                if (dataLeft > dataTotal || dataTotal == 0) {

                                    dataUsed = 0;
                                    dataPercent = 0;
                                } else {

                                    dataUsed = dataTotal - dataLeft;
                                    dataPercent = (int) (dataUsed * 100 / dataTotal);
                                }

                                // value extraction

                                int value = 0;

                                String[] voicePreMarketing = voicePreMarketingNameSuperCard.split(",");
                                onNetMinutesIndex = -1;
                                offNetMinutesIndex = -1;
                                onNetUnlimitedIndex = -1;
                                for (int i1 = 0; i1 < voicePreMarketing.length; i1++) {

                                    if (voicePreMarketing[i1].equals("Super On-Net Minutes")) {
                                        onNetMinutesIndex = i1;
                                    } else if (voicePreMarketing[i1].equals("Super Off-Net Minutes")) {
                                        offNetMinutesIndex = i1;
                                    } else if (voicePreMarketing[i1].equals("Super On-Net Unlimited Minutes") || voicePreMarketing[i1].equals("SUPER ON-NET UNLIMITED MINUTES")) {
                                        onNetUnlimitedIndex = i1;
                                    }
                                }

                                String[] remainingMinutesOnNet = voicePreBalance.split(",");
                                Integer onNetMinutesLeft = 0;
                                Integer offNetMinutesLeft;
                                if (voicePreMarketingNameSuperCard.contains("Super On-Net Unlimited Minutes") || voicePreMarketingNameSuperCard.contains("SUPER ON-NET UNLIMITED MINUTES")) {
                                    onNetMinutesLeft = minutesAt(remainingMinutesOnNet, onNetMinutesIndex) + minutesAt(remainingMinutesOnNet, onNetUnlimitedIndex);
                                    offNetMinutesLeft = minutesAt(remainingMinutesOnNet, offNetMinutesIndex);
                                } else {
                                    onNetMinutesLeft = minutesAt(remainingMinutesOnNet, onNetMinutesIndex);
                                    offNetMinutesLeft = minutesAt(remainingMinutesOnNet, offNetMinutesIndex);
                                }

                                String[] totalFreeMints = voicePreTotal.split(",");
                                Integer totalMints = 0, totalOffnetMints = 0;
                                if (totalFreeMints.length > 2) {
                                    totalMints = Integer.parseInt(totalFreeMints[0]) + Integer.parseInt(totalFreeMints[1]);
                                    totalOffnetMints = Integer.parseInt(totalFreeMints[2]);
                                } else {
                                    totalMints = Integer.parseInt(totalFreeMints[0]);
                                    totalOffnetMints = Integer.parseInt(totalFreeMints[1]);
                                }

                                if (onNetMinutesLeft > totalMints) {

                                    onNetMinutesPercent = 0;
                                    onNetMinutesUsed = 0;
                                } else {
                                    onNetMinutesUsed = totalMints - onNetMinutesLeft;
                                    onNetMinutesPercent = (onNetMinutesUsed * 100) / totalMints;
                                }

                                if (offNetMinutesLeft > totalOffnetMints) {

                                    offNetMinutesPercent = 0;
                                    offNetMinutesUsed = 0;
                                } else {

                                    offNetMinutesUsed = totalOffnetMints - offNetMinutesLeft;
                                    offNetMinutesPercent = (offNetMinutesUsed * 100) / totalOffnetMints;
                                }

                                int averageMinutesPercent = (offNetMinutesPercent + onNetMinutesPercent) / 2;

                                PrefUtils.putString("mbsLeft", String.valueOf(dataLeft));
                                PrefUtils.putString("smsLeft", remainingSMSValue);

                                if (PrefUtils.getString("Language", "").equals("urdu")) {

                                    PrefUtils.putString("smspreexptime", smsPreExpTime);
                                    PrefUtils.putString("smspreremainingdays", smsRemainingDays);
                                    PrefUtils.putString("datapretotal", jsonObject.getString("datapretotal"));
                                    PrefUtils.putString("totalData", String.valueOf(dataTotal));
                                    // The Urdu branch stores the MB count as a long under
                                    // dataprebalance.
                                    PrefUtils.putLong("dataprebalance", dataLeft);
                                    PrefUtils.putString("prepaidDataUsed", String.valueOf(dataUsed));
                                    PrefUtils.putString("prepaidDataLeft", String.valueOf(dataLeft));

                                    ArrayList<String> titleTop = new ArrayList<>();
                                    ArrayList<String> titleMiddle1 = new ArrayList<>();
                                    ArrayList<String> titleMiddle2 = new ArrayList<>();
                                    ArrayList<String> titleMiddle3 = new ArrayList<>();
                                    ArrayList<Integer> valueProgress = new ArrayList<>();

                                    titleTop.add(getString(R.string.super_data_urdu));
                                    titleMiddle1.add(dataPercent + "%");
                                    titleMiddle2.add(dataUsed + " " + getString(R.string.used_mbs_urdu));
                                    titleMiddle3.add(dataLeft + " " + getString(R.string.remainingmbs_urdu));
                                    valueProgress.add(dataPercent);

                                    // Cards here use fixed indices 0 to 3 rather than a running
                                    // index. Each list gets exactly one entry per card, so the
                                    // positions match the card numbers minus one.
                                    PrefUtils.putString("Prepaid_UsageTopText_1", titleTop.get(0));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_1", titleMiddle1.get(0));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_1", titleMiddle2.get(0));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_1", titleMiddle3.get(0));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_1", valueProgress.get(0).toString());

                                    PrefUtils.putString("onNetminLeft", String.valueOf(onNetMinutesLeft));
                                    PrefUtils.putString("offNetminLeft", String.valueOf(offNetMinutesLeft));

                                    if (onNetMinutesLeft > totalMints) {

                                        onNetMinutesPercent = 0;
                                        onNetMinutesUsed = 0;
                                    } else {
                                        onNetMinutesUsed = totalMints - onNetMinutesLeft;
                                        onNetMinutesPercent = (onNetMinutesUsed * 100) / totalMints;
                                    }

                                    if (offNetMinutesLeft > totalOffnetMints) {

                                        offNetMinutesPercent = 0;
                                        offNetMinutesUsed = 0;
                                    } else {

                                        offNetMinutesUsed = totalOffnetMints - offNetMinutesLeft;
                                        offNetMinutesPercent = (offNetMinutesUsed * 100) / totalOffnetMints;
                                    }

                                    PrefUtils.putString("voicepretotal", jsonObject.getString("voicepretotal"));
                                    PrefUtils.putString("totalOnnet", String.valueOf(totalMints));
                                    PrefUtils.putString("totalOffnet", String.valueOf(totalOffnetMints));
                                    PrefUtils.putString("voiceprebalance", jsonObject.getString("voiceprebalance"));

                                    PrefUtils.putString("prepaidOnnetUsed", String.valueOf(onNetMinutesUsed));
                                    PrefUtils.putString("prepaidOffnetUsed", String.valueOf(offNetMinutesUsed));
                                    PrefUtils.putString("prepaidOnnetLeft", String.valueOf(onNetMinutesLeft));
                                    PrefUtils.putString("prepaidOffetLeft", String.valueOf(offNetMinutesLeft));

                                    titleTop.add(getString(R.string.super_onet_minutes_urdu));
                                    titleMiddle1.add(onNetMinutesPercent + "%");
                                    titleMiddle2.add(onNetMinutesUsed + "" + getString(R.string.used_minutes_urdu));
                                    titleMiddle3.add(onNetMinutesLeft + getString(R.string.remaining_minutes_urdu));
                                    valueProgress.add(onNetMinutesPercent);

                                    PrefUtils.putString("Prepaid_UsageTopText_2", titleTop.get(1));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_2", titleMiddle1.get(1));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_2", titleMiddle2.get(1));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_2", titleMiddle3.get(1));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_2", valueProgress.get(1).toString());

                                    titleTop.add(getString(R.string.super_offnet_minutes_urdu));
                                    titleMiddle1.add(offNetMinutesPercent + "%");
                                    titleMiddle2.add(offNetMinutesUsed + getString(R.string.used_minutes_urdu));
                                    titleMiddle3.add(offNetMinutesLeft + getString(R.string.remaining_minutes_urdu));
                                    valueProgress.add(offNetMinutesPercent);


                                    PrefUtils.putString("Prepaid_UsageTopText_3", titleTop.get(2));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_3", titleMiddle1.get(2));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_3", titleMiddle2.get(2));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_3", titleMiddle3.get(2));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_3", valueProgress.get(2).toString());

                                    // Parses the Super SMS balance picked above, which is "0" when
                                    // no such bucket is listed. Non-integer text throws into the
                                    // catch.
                                    int smsPercentData = Integer.parseInt(remainingSMSValue);

                                    PrefUtils.putString("smsprebalance", jsonObject.getString("smsprebalance"));

                                    titleTop.add(getString(R.string.super_sms_urdu));
                                    titleMiddle1.add(0 + "%");
                                    titleMiddle2.add(0 + " " + getString(R.string.used_sms_urdu));
                                    titleMiddle3.add(smsPercentData + " " + getString(R.string.remainingsms_urdu));
                                    valueProgress.add(value);


                                    PrefUtils.putString("Prepaid_UsageTopText_4", titleTop.get(3));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_4", titleMiddle1.get(3));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_4", titleMiddle2.get(3));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_4", titleMiddle3.get(3));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_4", valueProgress.get(3).toString());

                                } else {

                                    PrefUtils.putString("smspreexptime", smsPreExpTime);
                                    PrefUtils.putString("smspreremainingdays", smsRemainingDays);
                                    PrefUtils.putString("datapretotal", jsonObject.getString("datapretotal"));
                                    PrefUtils.putString("totalData", String.valueOf(dataTotal));
                                    // The English branch keeps the reply's original byte text
                                    // under dataprebalance.
                                    PrefUtils.putString("dataprebalance", jsonObject.getString("dataprebalance"));


                                    if (dataLeft > dataTotal || dataTotal == 0) {

                                        dataUsed = 0;
                                        dataPercentData = 0;
                                    } else {

                                        dataUsed = dataTotal - dataLeft;
                                        dataPercentData = (int) (dataUsed * 100 / dataTotal);
                                    }


                                    PrefUtils.putString("prepaidDataUsed", String.valueOf(dataUsed));
                                    PrefUtils.putString("prepaidDataLeft", String.valueOf(dataLeft));

                                    ArrayList<String> titleTop = new ArrayList<>();
                                    ArrayList<String> titleMiddle1 = new ArrayList<>();
                                    ArrayList<String> titleMiddle2 = new ArrayList<>();
                                    ArrayList<String> titleMiddle3 = new ArrayList<>();
                                    ArrayList<Integer> valueProgress = new ArrayList<>();

                                    titleTop.add("Super Data");
                                    titleMiddle1.add(dataPercentData + "%");
                                    titleMiddle2.add(dataUsed + " MB Data Used");
                                    titleMiddle3.add(dataLeft + " MB Data Left");
                                    valueProgress.add(dataPercentData);

                                    PrefUtils.putString("Prepaid_UsageTopText_1", titleTop.get(0));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_1", titleMiddle1.get(0));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_1", titleMiddle2.get(0));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_1", titleMiddle3.get(0));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_1", valueProgress.get(0).toString());

                                    PrefUtils.putString("voicepretotal", jsonObject.getString("voicepretotal"));
                                    PrefUtils.putString("totalOnnet", String.valueOf(totalMints));
                                    PrefUtils.putString("totalOffnet", String.valueOf(totalOffnetMints));
                                    PrefUtils.putString("voiceprebalance", jsonObject.getString("voiceprebalance"));

                                    if (onNetMinutesLeft > totalMints) {

                                        onNetMinutesPercent = 0;
                                        onNetMinutesUsed = 0;
                                    } else {

                                        onNetMinutesUsed = totalMints - onNetMinutesLeft;
                                        onNetMinutesPercent = (onNetMinutesUsed * 100) / totalMints;

                                    }

                                    if (offNetMinutesLeft > totalOffnetMints) {

                                        offNetMinutesPercent = 0;
                                        offNetMinutesUsed = 0;
                                    } else {

                                        offNetMinutesUsed = totalOffnetMints - offNetMinutesLeft;
                                        offNetMinutesPercent = (offNetMinutesUsed * 100) / totalOffnetMints;

                                    }

                                    PrefUtils.putString("onNetminLeft", String.valueOf(onNetMinutesLeft));
                                    PrefUtils.putString("offNetminLeft", String.valueOf(offNetMinutesLeft));

                                    PrefUtils.putString("prepaidOnnetUsed", String.valueOf(onNetMinutesUsed));
                                    PrefUtils.putString("prepaidOffnetUsed", String.valueOf(offNetMinutesUsed));
                                    PrefUtils.putString("prepaidOnnetLeft", String.valueOf(onNetMinutesLeft));
                                    PrefUtils.putString("prepaidOffetLeft", String.valueOf(offNetMinutesLeft));

                                    titleTop.add("Super On-net Minutes");
                                    titleMiddle1.add(onNetMinutesPercent + "%");
                                    titleMiddle2.add(onNetMinutesUsed + " Minutes Used");
                                    titleMiddle3.add(onNetMinutesLeft + " Minutes Left");
                                    valueProgress.add(onNetMinutesPercent);

                                    PrefUtils.putString("Prepaid_UsageTopText_2", titleTop.get(1));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_2", titleMiddle1.get(1));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_2", titleMiddle2.get(1));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_2", titleMiddle3.get(1));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_2", valueProgress.get(1).toString());

                                    titleTop.add("Super Off-net Minutes");
                                    titleMiddle1.add(offNetMinutesPercent + "%");
                                    titleMiddle2.add(offNetMinutesUsed + " Minutes Used");
                                    titleMiddle3.add(offNetMinutesLeft + " Minutes Left");
                                    valueProgress.add(offNetMinutesPercent);

                                    PrefUtils.putString("Prepaid_UsageTopText_3", titleTop.get(2));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_3", titleMiddle1.get(2));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_3", titleMiddle2.get(2));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_3", titleMiddle3.get(2));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_3", valueProgress.get(2).toString());

                                    int smsPercentData = Integer.parseInt(remainingSMSValue);

                                    PrefUtils.putString("smsprebalance", jsonObject.getString("smsprebalance"));

                                    titleTop.add("Super SMS");
                                    titleMiddle1.add(0 + "%");
                                    titleMiddle2.add(0 + " SMS Used");
                                    titleMiddle3.add(smsPercentData + " SMS Left");
                                    valueProgress.add(value);


                                    PrefUtils.putString("Prepaid_UsageTopText_4", titleTop.get(3));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_4", titleMiddle1.get(3));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_4", titleMiddle2.get(3));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_4", titleMiddle3.get(3));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_4", valueProgress.get(3).toString());

                                }
                            }
                        }
                    }
                } else {
                    // A null array toggles catchCheck and re-requests, as in the other prepaid
                    // handler.
                    PrefUtils.putString("defaultChanged", "false");
                    String catchCheck = PrefUtils.getString("catchCheck", "");
                    Log.e("catchCheck at" + processId, catchCheck);
                    if (catchCheck.equals("1")) {
                        PrefUtils.putString("catchCheck", "2");
                    } else {
                        PrefUtils.putString("catchCheck", "1");
                    }
                    fetchPrePaidBuckets();
                }
            } catch (Exception e) {
                // Same alternating retry rule on the shared catchCheck key: a retry is sent only
                // when the old value was not "1".
                e.printStackTrace();
                String catchCheck = PrefUtils.getString("catchCheck", "");
                Log.e("catchCheck at" + processId, catchCheck);
                if (catchCheck.equals("1")) {
                    PrefUtils.putString("catchCheck", "2");
                } else {
                    PrefUtils.putString("catchCheck", "1");
                }
                if (!catchCheck.equals("1")) {
                    fetchPrePaidBuckets();
                }
                Log.e("CatchException", processId + ", " + e.toString());
            }
            PrefUtils.getString("Logged_in", "");
        } else if (processId.equals("4")) {
            // Same parsing, keys and retry rules as the unbilled-balance branch of
            // onRequestCompleted.
            Log.e("QueryUnbilledLogin", response);
            try {

                // This method takes the string response and provides a JSONTokener to parse the response
                // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" array
                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);

                jsonArray = jsonObject.getJSONArray("data");

                // Check if the "data" array exists in the response
                if (jsonArray != null) {
                    PrefUtils.putString("defaultChanged", "false");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        status = jsonObject.getString("status");
                        message = jsonObject.getString("message");

                        if (status.equals("Success")) {

                            Float packageData = Float.parseFloat(jsonObject.getString("totalpackagedata"));
                            Float availableData = Float.parseFloat(jsonObject.getString("availablepackagedata"));
                            PrefUtils.putString("utilizedcreditlimit", jsonObject.getString("utilizedcreditlimit"));
                            String RemainingMixMin = jsonObject.getString("RemainingMixMin");

                            if (RemainingMixMin.isEmpty()) {

                                RemainingMixMin = "0";
                            }
                            PrefUtils.putString("RemainingMixMin", RemainingMixMin);

                            int dataTotal = Math.round(packageData - availableData);
                            int totalData = Math.round(packageData);
                            int dataRemaining = Math.round(availableData);
                            int total = Math.round(packageData);
                            int dataPercent = 0;
                            if (dataTotal != 0) {
                                dataPercent = dataTotal * 100 / total;
                            }

                            PrefUtils.putString("totalpackagedata", String.valueOf(totalData));
                            PrefUtils.putString("availablepackagedata", jsonObject.getString("availablepackagedata"));
                            PrefUtils.putString("postpaidDataUsed", String.valueOf(dataTotal));
                            PrefUtils.putString("postpaidDataLeft", String.valueOf(dataRemaining));

                            totalFreeMinutesMixed = Integer.parseInt(jsonObject.getString("totalfreeminmixed"));
                            availableFreeMinutes = Integer.parseInt(jsonObject.getString("availablefreemints"));
                            totalSms = Integer.parseInt(jsonObject.getString("totalsms"));
                            smsCount = Integer.parseInt(jsonObject.getString("smscount"));

                            PrefUtils.putString("mbsLeft", String.valueOf(dataRemaining));
                            PrefUtils.putString("smsLeft", String.valueOf(smsCount));

                            if (PrefUtils.getString("Language", "").equals("urdu")) {

                                ArrayList<String> title1 = new ArrayList<>();
                                ArrayList<String> title2 = new ArrayList<>();
                                ArrayList<String> title3 = new ArrayList<>();
                                ArrayList<String> title4 = new ArrayList<>();
                                ArrayList<Integer> values = new ArrayList<>();
                                int index = 0;

                                title1.add(getString(R.string.data_urdu));
                                title2.add(dataPercent + "%");
                                title3.add(dataTotal + " " + getString(R.string.used_mbs_urdu));
                                title4.add(dataRemaining + " " + getString(R.string.remainingmbs_urdu));
                                values.add(dataPercent);


                                PrefUtils.putString("Postpaid_UsageTopText_1", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_1", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_1", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_1", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_1", values.get(index).toString());
                                index++;

                                int minutesUsed = totalFreeMinutesMixed - availableFreeMinutes;
                                int minutePercent = 0;
                                if (minutesUsed != 0) {
                                    minutePercent = minutesUsed * 100 / totalFreeMinutesMixed;
                                }

                                PrefUtils.putString("postpaidMinsUsed", String.valueOf(minutesUsed));
                                PrefUtils.putString("postpaidMinsLeft", String.valueOf(availableFreeMinutes));
                                PrefUtils.putString("totalfreeminmixed", jsonObject.getString("totalfreeminmixed"));
                                PrefUtils.putString("availablefreemints", jsonObject.getString("availablefreemints"));
                                PrefUtils.putString("onnetmints", jsonObject.getString("onnetmints"));
                                PrefUtils.putString("offnetmints", jsonObject.getString("offnetmints"));

                                title1.add(getString(R.string.min_urdu));
                                title2.add(minutePercent + "%");
                                title3.add(minutesUsed + " " + getString(R.string.used_minutes_urdu));
                                title4.add(availableFreeMinutes + " " + getString(R.string.remaining_minutes_urdu));
                                values.add(minutePercent);

                                PrefUtils.putString("onNetminLeft", jsonObject.getString("onnetmints"));
                                PrefUtils.putString("offNetminLeft", jsonObject.getString("offnetmints"));

                                PrefUtils.putString("Postpaid_UsageTopText_2", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_2", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_2", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_2", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_2", values.get(index).toString());
                                index++;

                                int smsUsed = totalSms - smsCount;
                                int smsPercent = 0;
                                if (smsUsed != 0) {

                                    smsPercent = (smsUsed * 100) / totalSms;
                                }

                                PrefUtils.putString("totalsms", jsonObject.getString("totalsms"));
                                PrefUtils.putString("smscount", jsonObject.getString("smscount"));
                                PrefUtils.putString("postpaidSmsLeft", String.valueOf(smsCount));
                                PrefUtils.putString("postpaidSmsUsed", String.valueOf(smsUsed));

                                title1.add(getString(R.string.sms_urdu));
                                title2.add(smsPercent + "%");
                                title3.add(smsUsed + " " + getString(R.string.used_sms_urdu));
                                title4.add(smsCount + " " + getString(R.string.remainingsms_urdu));
                                values.add(smsPercent);

                                PrefUtils.putString("Postpaid_UsageTopText_3", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_3", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_3", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_3", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_3", values.get(index).toString());
                            } else {

                                ArrayList<String> title1 = new ArrayList<>();
                                ArrayList<String> title2 = new ArrayList<>();
                                ArrayList<String> title3 = new ArrayList<>();
                                ArrayList<String> title4 = new ArrayList<>();
                                ArrayList<Integer> values = new ArrayList<>();
                                int index = 0;

                                title1.add("Data");
                                title2.add(dataPercent + "%");
                                title3.add(dataTotal + " MB Data Used");
                                title4.add(dataRemaining + " MB Data Left");
                                values.add(dataPercent);


                                PrefUtils.putString("Postpaid_UsageTopText_1", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_1", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_1", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_1", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_1", values.get(index).toString());
                                index++;

                                int minutesUsed = totalFreeMinutesMixed - availableFreeMinutes;
                                int minutePercent = 0;
                                if (minutesUsed != 0) {
                                    minutePercent = minutesUsed * 100 / totalFreeMinutesMixed;
                                }

                                PrefUtils.putString("postpaidMinsUsed", String.valueOf(minutesUsed));
                                PrefUtils.putString("postpaidMinsLeft", String.valueOf(availableFreeMinutes));
                                PrefUtils.putString("totalfreeminmixed", jsonObject.getString("totalfreeminmixed"));
                                PrefUtils.putString("availablefreemints", jsonObject.getString("availablefreemints"));
                                PrefUtils.putString("onnetmints", jsonObject.getString("onnetmints"));
                                PrefUtils.putString("offnetmints", jsonObject.getString("offnetmints"));

                                title1.add("Minutes");
                                title2.add(minutePercent + "%");
                                title3.add(minutesUsed + " Minutes Used");
                                title4.add(availableFreeMinutes + " Minutes Left");

                                values.add(minutePercent);

                                PrefUtils.putString("onNetminLeft", jsonObject.getString("onnetmints"));
                                PrefUtils.putString("offNetminLeft", jsonObject.getString("offnetmints"));

                                PrefUtils.putString("Postpaid_UsageTopText_2", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_2", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_2", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_2", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_2", values.get(index).toString());
                                index++;

                                int smsUsed = totalSms - smsCount;
                                int smsPercent = 0;
                                if (smsUsed != 0) {

                                    smsPercent = (smsUsed * 100) / totalSms;
                                }

                                PrefUtils.putString("totalsms", jsonObject.getString("totalsms"));
                                PrefUtils.putString("smscount", jsonObject.getString("smscount"));
                                PrefUtils.putString("postpaidSmsLeft", String.valueOf(smsCount));
                                PrefUtils.putString("postpaidSmsUsed", String.valueOf(smsUsed));


                                title1.add("SMS");
                                title2.add(smsPercent + "%");
                                title3.add(smsUsed + " SMS Used");
                                title4.add(smsCount + " SMS Left");

                                values.add(smsPercent);

                                PrefUtils.putString("Postpaid_UsageTopText_3", title1.get(index));
                                PrefUtils.putString("Postpaid_UsageMiddleText_3", title2.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText1_3", title3.get(index));
                                PrefUtils.putString("Postpaid_UsageBottomText2_3", title4.get(index));
                                PrefUtils.putString("Postpaid_UsageProgressValues_3", values.get(index).toString());
                            }
                        }

                    }
                } else {
                    PrefUtils.putString("defaultChanged", "false");

                    String catchCheck = PrefUtils.getString("catchCheck", "");
                    Log.e("catchCheck at" + processId, catchCheck);
                    if (catchCheck.equals("1")) {
                        PrefUtils.putString("catchCheck", "2");
                    } else {
                        PrefUtils.putString("catchCheck", "1");
                    }
                    fetchUnbilledBalance();
                }
                // Hides the loader after a successful parse or a sent retry; the catch below
                // leaves it showing.
                hideLoader();
            } catch (Exception e) {

                e.printStackTrace();
                String catchCheck = PrefUtils.getString("catchCheck", "");
                Log.e("catchCheck at" + processId, catchCheck);
                if (catchCheck.equals("1")) {
                    PrefUtils.putString("catchCheck", "2");
                } else {
                    PrefUtils.putString("catchCheck", "1");
                }
                if (!catchCheck.equals("1")) {
                    fetchUnbilledBalance();
                }
                Log.e("CatchException", processId + ", " + e.toString());
            }
        } else if (processId.equals("7")) {
            // Same as the token branch of onRequestCompleted: only a Success in the first entry
            // sets tokenAdded.
            Log.e("TokenIDMapping", response);

            try {

                // This method takes the string response and provides a JSONTokener to parse the response
                // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" array
                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);

                jsonArray = jsonObject.getJSONArray("data");

                // Check if the "data" array exists in the response
                if (jsonArray != null) {

                    jsonObject = jsonArray.getJSONObject(0);
                    status = jsonObject.getString("status");
                    message = jsonObject.getString("message");

                    if (status.equals("Success")) {
                        PrefUtils.putString("tokenAdded", "true");
                    }
                }
            } catch (JSONException e) {

                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader();
                    }
                });
                PrefUtils.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At " + processId + ", " + e.toString());
            }
        } else if (processId.equals("12")) {

            // Stores customer profile text and the location lists from each Success entry, under
            // keys of the same names.
            Log.e("CustomerInfo", response);
            String screenCustomerName, serviceStatus, imageType;
            try {

                // This method takes the string response and provides a JSONTokener to parse the response
                // The JSONTokener is then wrapped in a JSONObject to easily retrieve the "data" array
                JSONTokener tokener = new JSONTokener(response);
                JSONObject jsonObject = new JSONObject(tokener);

                jsonArray = jsonObject.getJSONArray("data");

                // Check if the "data" array exists in the response
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        status = jsonObject.getString("status");

                        if (status.equals("Success")) {

                            screenCustomerName = jsonObject.getString("customername");
                            serviceStatus = jsonObject.getString("servicestatus");
                            String payDescList = jsonObject.getString("paydesc");
                            String tarrifDescList = jsonObject.getString("tarrifplandesc");
                            String frenchiseLocations = jsonObject.getString("frenchiseLocationArray");
                            String ServiceCentreLocationArray = jsonObject.getString("ServiceCentreLocationArray");
                            String VTMLocationArray = jsonObject.getString("VTMLocationArray");
                            imageType = jsonObject.getString("imagetype");
                            String tcdesc = jsonObject.getString("tcdesc");

                            PrefUtils.putString("paydesc", payDescList);
                            PrefUtils.putString("tarrifplandesc", tarrifDescList);
                            PrefUtils.putString("frenchiseLocationArray", frenchiseLocations);
                            PrefUtils.putString("ServiceCentreLocationArray", ServiceCentreLocationArray);
                            PrefUtils.putString("VTMLocationArray", VTMLocationArray);
                            PrefUtils.putString("imagetype", imageType);

                            // An empty notification text is replaced by a fixed default message,
                            // so readers of tcdesc get text to show.
                            if (tcdesc.isEmpty()) {

                                PrefUtils.putString("tcdesc", "Dear Customer, No new notification is available for you now. Thank you");

                            } else {

                                PrefUtils.putString("tcdesc", tcdesc);
                            }
                            PrefUtils.putString("customername", screenCustomerName);
                            PrefUtils.putString("servicestatus", serviceStatus);
                        } else {

                            // Non-Success: dismisses the static progress dialog that HomeActivity
                            // exposes and hides this screen's loader.
                            HomeActivity.progressDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoader();
                                }
                            });
                        }
                    }
                } else {

                    HomeActivity.progressDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoader();
                        }
                    });
                }
            } catch (JSONException e) {

                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader();
                    }
                });
                PrefUtils.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At " + processId + ", " + e.toString());
            }
        }
    }

    /**
     * Switches the screen to English in place. It saves the choice under Language, relabels every
     * control, sets the username hint colour, aligns the password text to the start and moves
     * focus to the username field.
     */
    public final void applyEnglish() {

        PrefUtils.putString("Language", "english");
        usernameField.setHint(getString(R.string.usernameormobilenumber));
        usernameField.setHintTextColor(Color.parseColor("#afaba7"));
        passwordField.setHint(getString(R.string.password));
        passwordField.setGravity(Gravity.START);
        savePasswordCheckBox.setText(getString(R.string.savepassword));
        loginButton.setText(getString(R.string.login));
        registerButton.setText(getString(R.string.registernow));
        guestButton.setText(getString(R.string.getufonenumber));
        forgotPasswordButton.setText(getString(R.string.forgotpassword));
        languageButton.setText(getString(R.string.languageselectionlabel));
        usernameField.requestFocus();

    }

    /**
     * Urdu counterpart of applyEnglish. The password text is aligned to the end because Urdu reads
     * right to left, and later language tests find "urdu" in the Language key.
     */
    public final void applyUrdu() {

        PrefUtils.putString("Language", "urdu");
        usernameField.setHint(getString(R.string.usernameormobilenumber_urdu));
        usernameField.setHintTextColor(Color.parseColor("#afaba7"));
        passwordField.setHint(getString(R.string.password_urdu));
        passwordField.setGravity(Gravity.END);
        savePasswordCheckBox.setText(getString(R.string.savepassword_urdu));
        loginButton.setText(getString(R.string.login_urdu));
        registerButton.setText(getString(R.string.registernow_urdu));
        guestButton.setText(getString(R.string.getufonenumber_urdu));
        forgotPasswordButton.setText(getString(R.string.forgotpassword_urdu));
        languageButton.setText(getString(R.string.languageselectionlabel_urdu));
        usernameField.requestFocus();
    }

    /**
     * Fetches the Firebase messaging token asynchronously and, when it arrives, links it to the
     * user through requestTokenMapping. HomeActivity is started and this screen finished right
     * after the listener is attached, without waiting. The listener runs when the task completes
     * and uses the userCode, sessionId, saleId and msisdn set from the login reply.
     */
    public final void registerFirebaseToken() {

        // Get token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // On failure tokenId becomes empty and no mapping request is sent.
                if (!task.isSuccessful()) {
                    Log.e("TokenCompleteFail", "Failed to get token");
                    tokenId = "";
                    return;
                }

                // Get new FCM registration token
                tokenId = task.getResult();
                Log.e("TokenOnLoginScreen", "Token received");

                // tokenId is assigned first because requestTokenMapping reads it and skips the
                // request when it is empty.
                requestTokenMapping();
            }
        });
        // Navigation does not depend on the token outcome; the login reply has already stored
        // everything HomeActivity is given here.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void hideKeyboard() {

        DialogUtils.hideKeyboard(this, usernameField);
    }

    //check for network connectivity
    public final boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports itself connected. With no
        // active network, getActiveNetworkInfo returns null and the result is false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    //store login credentials locally
    public void saveCredentials() {

        // Ticked: the trimmed username is kept, any password removed and remember set to true.
        // Unticked: remember is set to false and both username and password removed. No password
        // is stored either way, and one apply writes all these edits plus any staged earlier on
        // the shared editor.
        if (savePasswordCheckBox.isChecked()) {
            prefsEditor.putString("username", usernameField.getText().toString().trim());
            prefsEditor.remove("password");
            prefsEditor.putBoolean("remember", true);
        } else {
            prefsEditor.putBoolean("remember", false);
            prefsEditor.remove("password");
            prefsEditor.remove("username");
        }
        prefsEditor.apply();
    }


    /**
     * Hides the overlay, sets usingapi back to "false" so Back works again, and cancels the
     * looping bar animation. It runs through runOnUiThread, so request callbacks on any thread can
     * call it.
     */
    public void hideLoader() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                loaderLayout.setVisibility(View.GONE);
                PrefUtils.putString("usingapi", "false");
                // The bar is null-checked before its animation is cancelled.
                if (loaderProgress != null) {

                    if (loaderProgress.animate() != null) {

                        loaderProgress.animate().cancel();
                    }
                }
            }
        });
    }

    /**
     * Shows the overlay, sets usingapi so onBackPressed refuses to leave, and starts a repeating
     * progress animation. The work is posted with runOnUiThread, so it can be called from request
     * callbacks on any thread.
     */
    public void showLoader() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                loaderLayout.setVisibility(View.VISIBLE);
                PrefUtils.putString("usingapi", "true");
                // The property animator works as a 2000 ms timer. Each start fills the bar to 100
                // over the same 2000 ms, and each end resets it to 0 and starts the animator
                // again. So the bar loops until hideLoader cancels it.
                loaderProgress.animate().setDuration(2000).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                        loaderProgress.setProgressWithAnimation(100.0f, 2000);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        loaderProgress.setProgress(0);
                        loaderProgress.animate().start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();

            }
        });
    }

    /**
     * Back is refused with a toast while usingapi is "true", i.e. between showLoader and
     * hideLoader.
     */
    @Override
    public void onBackPressed() {

        if (PrefUtils.getString("usingapi", "").equals("true")) {

            Toast.makeText(LoginActivity.this, "Please wait for the process to finish", Toast.LENGTH_SHORT).show();
        } else {

            // Otherwise appExited is recorded before the default Back handling closes the screen.
            PrefUtils.putString("appExited", "true");
            super.onBackPressed();
        }
    }

    /**
     * Initialises PrefUtils, the dialog, both preference files and every view reference, then
     * applies fonts and labels for the saved language. onCreate calls it before any other
     * PrefUtils use and before wiring listeners, so listener setup and PrefUtils writes must stay
     * after that call.
     */
    public final void initViews() {

        // Called before any other PrefUtils use in this class.
        PrefUtils.init(this);
        progressDialog = new ProgressDialog(this, R.style.MyTheme2);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        touchPrefs = getSharedPreferences("touchPref", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        usernameField = (EditText) findViewById(R.id.txtUsername);
        // The password view is held as a TextView; this class only calls getText, setError,
        // setHint, setGravity, setTypeface and requestFocus on it.
        passwordField = (TextView) findViewById(R.id.txtPassword);
        savePasswordCheckBox = (AppCompatCheckBox) findViewById(R.id.chkSavepassword);
        loginButton = (AnyTextView) findViewById(R.id.btnLogin);
        registerButton = (AnyTextView) findViewById(R.id.btnRegister);
        guestButton = (AnyTextView) findViewById(R.id.btnGuest);
        forgotPasswordButton = (AnyTextView) findViewById(R.id.btnForgetPassword);
        languageButton = (AnyTextView) findViewById(R.id.btnLangchange);
        fingerprintButton = (ImageView) findViewById(R.id.fingerTouch);
        loaderLayout = (RelativeLayout) findViewById(R.id.relLoader);
        loaderProgress = (CircularProgressBar) findViewById(R.id.loaderPercent);
        WebView webView = (WebView) findViewById(R.id.webview);

        // Save-password starts ticked on each launch, so saveCredentials keeps the username unless
        // the user unticks it.
        savePasswordCheckBox.setChecked(true);
        // Fingerprint users get the button and the last saved username prefilled; for others the
        // button is removed from the layout.
        if (touchPrefs.getBoolean("Touch_enabled", false)) {
            fingerprintButton.setVisibility(View.VISIBLE);
            usernameField.setText(prefs.getString("username", ""));
        } else {
            fingerprintButton.setVisibility(View.GONE);
        }

        // Both fonts come from assets; the bold one is used only for the language dialog heading.
        regularFont = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        boldFont = Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");
        usernameField.setTypeface(regularFont);
        passwordField.setTypeface(regularFont);
        savePasswordCheckBox.setTypeface(regularFont);
        loginButton.setTypeface(regularFont);
        registerButton.setTypeface(regularFont);
        guestButton.setTypeface(regularFont);
        forgotPasswordButton.setTypeface(regularFont);
        languageButton.setTypeface(regularFont);

        // Sets labels for the saved language at startup. Unlike applyEnglish and applyUrdu, it
        // leaves the hint colour and the focus unchanged.
        if (PrefUtils.getString("Language", "").equals("urdu")) {

            usernameField.setHint(getString(R.string.usernameormobilenumber_urdu));
            passwordField.setHint(getString(R.string.password_urdu));
            savePasswordCheckBox.setText(getString(R.string.savepassword_urdu));
            loginButton.setText(getString(R.string.login_urdu));
            registerButton.setText(getString(R.string.registernow_urdu));
            guestButton.setText(getString(R.string.getufonenumber_urdu));
            forgotPasswordButton.setText(getString(R.string.forgotpassword_urdu));
            languageButton.setText(getString(R.string.languageselectionlabel_urdu));
            passwordField.setGravity(Gravity.END);
        } else {

            usernameField.setHint(getString(R.string.usernameormobilenumber));
            passwordField.setHint(getString(R.string.password));
            savePasswordCheckBox.setText(getString(R.string.savepassword));
            loginButton.setText(getString(R.string.login));
            registerButton.setText(getString(R.string.registernow));
            guestButton.setText(getString(R.string.getufonenumber));
            forgotPasswordButton.setText(getString(R.string.forgotpassword));
            languageButton.setText(getString(R.string.languageselectionlabel));
            passwordField.setGravity(Gravity.START);
        }
    }

    /**
     * Shows the English/Urdu picker with its radio buttons preset from the saved language.
     * Continue applies the checked language and closes the dialog; the cross closes it without
     * change.
     */
    public final void showLanguageDialog() {

        View promptView = LayoutInflater.from(this).inflate(R.layout.dialog_language_selection, null);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(promptView);

        final AlertDialog alert = alertDialog.create();
        // The window size in pixels and a transparent background are set on the created dialog
        // before it is shown.
        alert.getWindow().setLayout(200, 400);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Removing the title has to happen before the dialog is shown, which is why it comes
        // before alert.show() at the end.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Button changeLanguageButton = (Button) promptView.findViewById(R.id.changeLanguageButton);
        final RadioButton englishRadio = (RadioButton) promptView.findViewById(R.id.englishRB);
        final RadioButton urduRadio = (RadioButton) promptView.findViewById(R.id.urduRB);
        final ImageView crossButton = (ImageView) promptView.findViewById(R.id.cross);

        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });

        final TextView heading = (TextView) promptView.findViewById(R.id.heading);
        heading.setTypeface(boldFont);
        changeLanguageButton.setTypeface(regularFont);
        englishRadio.setTypeface(regularFont);
        urduRadio.setTypeface(regularFont);

        // Labels and the preselected radio follow the saved language; only the value "urdu" gives
        // Urdu labels.
        if (PrefUtils.getString("Language", "").equals("urdu")) {

            heading.setText(getString(R.string.languageselectionlabel_urdu));
            englishRadio.setText(getString(R.string.english_urdu));
            urduRadio.setText(getString(R.string.urdu_urdu));
            changeLanguageButton.setText(getString(R.string.ContinueAction_urdu));
            urduRadio.setChecked(true);
            englishRadio.setChecked(false);
        } else {

            heading.setText(getString(R.string.languageselectionlabel));
            englishRadio.setText(getString(R.string.english));
            urduRadio.setText(getString(R.string.urdu));
            changeLanguageButton.setText(getString(R.string.ContinueAction));
            englishRadio.setChecked(true);
            urduRadio.setChecked(false);
        }

        changeLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With neither radio checked, the click returns early and the dialog stays open.
                if (englishRadio.isChecked()) {
                    applyEnglish();

                } else if (urduRadio.isChecked()) {

                    applyUrdu();
                } else {
                    return;
                }

                alert.dismiss();
            }
        });

        alert.show();
    }

}
