/*
 * Runs the login screen: it checks the typed number and password, sends a SOAP UserLogin request
 * and, when that succeeds, sends follow-up requests for the customer widget, prepaid buckets,
 * unbilled usage and outage prompts before opening HomeActivity. Each request carries a short code
 * string, and onResponse and onSuccessResponse branch on that code to parse the JSON reply into
 * PrefsStore keys. The login reply fills msisdn, sessionId, saleId and userCode, which the widget,
 * bucket, unbilled, subscriber-type and token-mapping builders read, so those fields must be set
 * before the builders run. showLoader and hideLoader switch the overlay together with the usingapi
 * flag that onBackPressed checks.
 */
package com.telmetec.Activities;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.telmetec.ServicesAndReceivers.MyService;
import com.telmetec.ga.AnalyticsApplication;
import com.telmetec.views.AnyTextView;

import app.core.utils.NetworkUtil;
import app.core.utils.PrefsStore;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ApiClientBatch;
import app.core.network.ApiStatusListener;
import app.core.config.ApiConfig;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The handlers at the end of the class serve both listener interfaces and branch on the code
 * string given to each request: 1 login, 2 subscriber type, 3 widget, 4 unbilled usage, 5 prepaid
 * buckets, 7 token mapping, 18 outage prompts, and also 12 for customer details. Every branch
 * expects a JSON body whose data key holds the payload. That payload is an array for every code
 * except 18, where it is an object.
 */
public class LoginActivity extends BaseActivity implements ApiCallback, ApiStatusListener  {

    /**
     * Main-thread executor from ContextCompat. onCreate passes it to BiometricPrompt, so the
     * authentication callbacks run on the UI thread and can show toasts and start activities
     * without posting.
     */
    public Executor mainExecutor;
    public BiometricPrompt biometricPrompt;

    /**
     * Built once in onCreate. It is reused both by the prompt that opens on its own at start and
     * by the fingerprint icon's click handler.
     */
    public BiometricPrompt.PromptInfo biometricPromptInfo;


    /**
     * prefs is the file named prefs and holds username, remember and the Login_Time history.
     * touchPrefs is the file named touchPref; this class only reads it, for the Touch_enabled flag
     * that turns fingerprint login on.
     */
    public SharedPreferences prefs,touchPrefs;
    /**
     * One editor is shared by saveCredentials, startUserLogin and onResponse. Edits staged by any
     * of them stay pending on this object until a later apply() on it, which writes them all at
     * once.
     */
    public SharedPreferences.Editor prefsEditor;
    public EditText usernameField;
    public AppCompatCheckBox savePasswordCheckBox;
    public AnyTextView loginButton;
    public AnyTextView registerButton;
    public AnyTextView guestButton;
    public AnyTextView forgotPasswordButton;
    public AnyTextView languageButton;
    public ImageView fingerTouchIcon;
    public RelativeLayout loaderLayout;
    public CircularProgressBar loaderProgress;
    public TextView tipText;
    public WebView webView;

    public Typeface regularTypeface;
    public Typeface boldTypeface;

    /**
     * Session fields copied from the successful UserLogin reply in onResponse; they are null until
     * then. The request builders read them at the moment they run. tokenId is set by the messaging
     * token callback, and becomes an empty string when that token request fails.
     */
    public String msisdn,sessionId,saleId,userCode,tokenId;
    /**
     * Shared scratch fields that every reply handler overwrites, so they hold only the values from
     * the reply parsed last. The code 18 branch puts the status text into message as well.
     */
    public String status,message,alternateNumberStatus;
    public TextView passwordField;

    // Postpaid bundle totals and balances
    public Integer totalSms, smsCount, totalFreeMinutes, availableFreeMinutes;

    // Prepaid minutes usage
    public Integer onNetMinutesUsed, onNetUsagePercent, offNetMinutesUsed, offNetUsagePercent;
    /**
     * Positions of the on-net, off-net and unlimited on-net names inside the comma list
     * voicepremarketingname. The prepaid parsers reset them to -1 before each scan, and minutesAt
     * reads -1 as zero minutes left.
     */
    public int onNetIndex, offNetIndex, unlimitedOnNetIndex;

    public ProgressDialog progressDialog;

    /**
     * Both analytics clients are created in onCreate. startUserLogin reports each login attempt to
     * both of them before the request is sent.
     */
    public FirebaseAnalytics firebaseAnalytics;

    public Tracker tracker;



    /**
     * Asks the server for the subscription type of msisdnParam, using userCode and sessionId from
     * the login reply, so those fields must already hold the login values. The reply comes back
     * under code 2; on Success it stores Customer_Type and opens HomeActivity. With no network the
     * loader is hidden at once and the no-connectivity alert is shown in the saved language.
     */
    public final void checkSubscriberType(String msisdnParam) {

        Log.e("CheckSubscriberType","Service Called");

        // Shown before the network test, so the offline branch below always has an overlay to hide
        // and usingapi to reset.
        showLoader();

        if (NetworkUtil.isNetworkAvailable(LoginActivity.this)) {

            NetworkUtil.refreshNetworkState(LoginActivity.this);

            String serviceName = "CheckSubscriberTypeSession";
            String url = ApiConfig.baseUrl + "CheckSubscriberTypeSession";

            // The namespace is the base URL and the method name is the service name; the URL
            // handed to the client is the base URL followed by that same name. Properties are
            // serialized in the order they are added: UserCode, SessionID, MSISDN.
            SoapObject request = new SoapObject(ApiConfig.baseUrl, serviceName);

            PropertyInfo UserCode = new PropertyInfo();
            UserCode.setName("UserCode");
            UserCode.setValue(userCode);
            UserCode.setType(String.class);
            request.addProperty(UserCode);

            PropertyInfo SessionID = new PropertyInfo();
            SessionID.setName("SessionID");
            SessionID.setValue(sessionId);
            SessionID.setType(String.class);
            request.addProperty(SessionID);

            PropertyInfo MSISDN = new PropertyInfo();
            MSISDN.setName("MSISDN");
            MSISDN.setValue(msisdnParam);
            MSISDN.setType(String.class);
            request.addProperty(MSISDN);

            // The fourth argument, "2", tags the reply. onResponse, onSuccessResponse and
            // onRequestError all use this tag to pick the subscriber-type branch.
            new ApiClientBatch(LoginActivity.this, url, request, "2",LoginActivity.this);

        }else{
            // hideLoader sets usingapi back to false before the alert appears, so the Back key
            // works again while the dialog is open.
            hideLoader("664");
            NetworkUtil.refreshNetworkState(LoginActivity.this);

            // The Urdu string is used only when the saved Language is exactly urdu. Any other
            // value, including nothing saved (read as an empty default), gives English.
            NetworkUtil.showAlert(LoginActivity.this,
                    getString((PrefsStore.getString("Language", "").equals("urdu")) ? R.string.NoNetworkConnectivity_urdu : R.string.NoNetworkConnectivity));

        }

    }

    /**
     * Uses usernameField as the anchor view. It is called only from the login click, just before
     * the credentials are saved and the request is sent.
     */
    public void hideKeyboard() {

        NetworkUtil.hideKeyboard(LoginActivity.this,usernameField);

    }

    //Checking if Internet connection is there
    public final boolean hasActiveNetwork(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // Returns false when there is no active network, and also when a network is active but not
        // yet connected.
        return info != null && info.isConnected();
    }

    /**
     * Requests the messaging token without waiting for it, then opens HomeActivity and finishes
     * this activity at once. The listener still runs later. On success it stores tokenId and sends
     * the token-mapping request (code 7) with the session fields from the login reply. On failure
     * tokenId becomes empty and no mapping request is sent.
     */
    public final void fetchTokenAndOpenHome() {

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {

            @Override
            public void onComplete(@NonNull Task<String> task) {

                if (!task.isSuccessful()) {
                    Log.e("TokenCompleteFail", "Failed to get token");
                    // No mapping request is sent from this branch; the empty value only replaces
                    // whatever tokenId held before.
                    tokenId = "";
                } else {
                    // Get token
                    tokenId = task.getResult();
                    Log.e("TokenOnLoginScreen", tokenId);

                    // Usually runs after HomeActivity has already been started below, because the
                    // token arrives asynchronously. The reply is parsed under code 7.
                    startTokenIdMapping();

                }
            }
        });

        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        // CLEAR_TOP reuses a HomeActivity already in the task and removes anything above it.
        // finish() then takes the login screen off the back stack, so Back from home does not come
        // back here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    /**
     * Writes the remember-me choice. When the box is checked it keeps the trimmed username and
     * sets remember to true; when unchecked it removes the username and sets remember to false.
     * The password key is removed in both cases. Called from the checkbox handler and before every
     * login request.
     */
    public void saveCredentials() {

        if(savePasswordCheckBox.isChecked()) {

            prefsEditor.putString("username" , usernameField.getText().toString().trim());
            prefsEditor.remove("password");
            prefsEditor.putBoolean("remember" , true);
        }
        else {

            prefsEditor.putBoolean("remember" , false);
            prefsEditor.remove("password");
            prefsEditor.remove("username");
        }
        // apply() writes asynchronously and also flushes anything staged earlier on the shared
        // prefsEditor, such as the username from startUserLogin.
        prefsEditor.apply();
    }

    /**
     * Has the View-argument signature Android uses for XML onClick handlers. It ignores the view
     * and saves the credentials again with the checkbox's new state.
     */
    public void checkbox_clicked(View view) {

        saveCredentials();
    }


    /**
     * Logs analytics, shows the loader and sends the UserLogin SOAP request. The request carries
     * the typed username and password, empty apptypecode and AuthId, and KeepMeLogin "1" or "0"
     * from the checkbox. It does no network test of its own; the login click checks
     * hasActiveNetwork before calling it. The reply is parsed under code 1 in onResponse, and
     * errors go to onRequestError.
     */
    public final void startUserLogin() {

        Log.e("UserLogin","Service Called");

        Bundle bundle = new Bundle();

        bundle.putString("loginevent", "login");

        firebaseAnalytics.logEvent("login", bundle);

        tracker.setScreenName("LoginActivity");
        tracker.send(new HitBuilders.EventBuilder().setCategory("Action").setAction("Share").build());

        showLoader();

        // With fingerprint login on, the username is staged untrimmed and nothing here calls
        // apply(). It is written by the next apply() on the same editor, such as the Login_Time
        // write in onResponse.
        if (touchPrefs.getBoolean("Touch_enabled" , false)){
            prefsEditor.putString("username" , usernameField.getText().toString());
            prefsEditor.remove("password");
        }

        // Sent exactly as typed, while saveCredentials trims it. For example, " 03xxxxxxxxx" with
        // a leading space goes to the server with the space but is saved without it.
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();
        String keepMeLogin = "";

        // initViews ticks the box on every start, so this is "1" unless the user has unticked it
        // on this screen.
        if(savePasswordCheckBox.isChecked())
            keepMeLogin = "1";
        else
            keepMeLogin = "0";

        String serviceName = "UserLogin";
        String url = ApiConfig.baseUrl + "UserLogin";

        // Properties are serialized in the order they are added: username, password, apptypecode,
        // AuthId, KeepMeLogin.
        SoapObject request = new SoapObject(ApiConfig.baseUrl, serviceName);

        PropertyInfo username_ = new PropertyInfo();
        username_.setName("username");
        username_.setValue(username);
        username_.setType(String.class);
        request.addProperty(username_);

        Log.e("username" , username);

        PropertyInfo password_ = new PropertyInfo();
        password_.setName("password");
        password_.setValue(password);
        password_.setType(String.class);
        request.addProperty(password_);

        PropertyInfo apptypecode = new PropertyInfo();
        apptypecode.setName("apptypecode");
        apptypecode.setValue("");
        apptypecode.setType(String.class);
        request.addProperty(apptypecode);

        PropertyInfo AuthId = new PropertyInfo();
        AuthId.setName("AuthId");
        AuthId.setValue("");
        AuthId.setType(String.class);
        request.addProperty(AuthId);

        PropertyInfo KeepMeLogin = new PropertyInfo();
        KeepMeLogin.setName("KeepMeLogin");
        KeepMeLogin.setValue(keepMeLogin);
        KeepMeLogin.setType(String.class);
        request.addProperty(KeepMeLogin);

        // Tagged code 1. Only onResponse parses this tag, and onRequestError turns the login
        // button back on for it.
        new ApiClient(LoginActivity.this, url, request, "1",LoginActivity.this);

    }

    /**
     * Requests the customer widget data for the logged-in number: connection type, package,
     * balance or credit limit, and expiry. No loader is shown. Code 3 replies set Customer_Type
     * and the package keys. In onSuccessResponse a failed parse calls this method again, while
     * onResponse only sets widgetException.
     */
    public final void startMyBridavexWidget() {

        Log.e("MyBridavexWidget","Service Called from login");

        String serviceName = "MyBridavexWidgetAN";

        String url = ApiConfig.baseUrl + "MyBridavexWidgetAN";

        SoapObject request = new SoapObject(ApiConfig.baseUrl, serviceName);

        PropertyInfo MSISDN = new PropertyInfo();
        MSISDN.setName("MSISDN");
        MSISDN.setValue(msisdn);
        MSISDN.setType(String.class);
        request.addProperty(MSISDN);

        PropertyInfo SaleID = new PropertyInfo();
        SaleID.setName("SaleID");
        SaleID.setValue(saleId);
        SaleID.setType(String.class);
        request.addProperty(SaleID);

        PropertyInfo SessionID = new PropertyInfo();
        SessionID.setName("SessionID");
        SessionID.setValue(sessionId);
        SessionID.setType(String.class);
        request.addProperty(SessionID);

        new ApiClient(LoginActivity.this, url, request, "3",LoginActivity.this);
    }

    /**
     * Registers the messaging token for the logged-in user, sending AccessMode FULL with the
     * session fields. It does nothing when tokenId is empty. tokenId must not be null here,
     * because isEmpty is called on it; its only caller assigns it just before.
     */
    public final void startTokenIdMapping() {

        if (!tokenId.isEmpty()) {

            Log.e("TokenIDMapping", "Service call from login");

            String serviceName = "TokenIDMapping";
            String url = ApiConfig.baseUrl + "TokenIDMapping";

            SoapObject request = new SoapObject(ApiConfig.baseUrl, serviceName);

            PropertyInfo UserCode = new PropertyInfo();
            UserCode.setName("UserCode");
            UserCode.setValue(userCode);
            UserCode.setType(String.class);
            request.addProperty(UserCode);

            PropertyInfo SessionID = new PropertyInfo();
            SessionID.setName("SessionID");
            SessionID.setValue(sessionId);
            SessionID.setType(String.class);
            request.addProperty(SessionID);

            PropertyInfo TokenID = new PropertyInfo();
            TokenID.setName("TokenID");
            TokenID.setValue(tokenId);
            TokenID.setType(String.class);
            request.addProperty(TokenID);

            PropertyInfo SaleID = new PropertyInfo();
            SaleID.setName("SaleID");
            SaleID.setValue(saleId);
            SaleID.setType(String.class);
            request.addProperty(SaleID);

            PropertyInfo MSISDN = new PropertyInfo();
            MSISDN.setName("MSISDN");
            MSISDN.setValue(msisdn);
            MSISDN.setType(String.class);
            request.addProperty(MSISDN);

            PropertyInfo AccessMode = new PropertyInfo();
            AccessMode.setName("AccessMode");
            AccessMode.setValue("FULL");
            AccessMode.setType(String.class);
            request.addProperty(AccessMode);

            // Tagged code 7. Of the two reply handlers, only onResponse stores tokenAdded, and
            // only when the status is Success.
            new ApiClientBatch(LoginActivity.this, url, request, "7",LoginActivity.this);
        }
    }




    /**
     * Blocks Back while a request is running, judged by the usingapi flag that showLoader sets to
     * true and hideLoader sets to false. Otherwise it records appExited as true before the default
     * Back handling.
     */
    @Override
    public void onBackPressed() {

        if (PrefsStore.getString("usingapi", "").equals("true")) {
            Toast.makeText(LoginActivity.this, "Please wait for the process to finish", Toast.LENGTH_SHORT).show();
        } else {
            PrefsStore.putString("appExited", "true");
            super.onBackPressed();
        }
    }

    /**
     * The argument is only a tag written to the log, to tell callers apart. Once the activity is
     * finishing nothing is posted, so the overlay and usingapi keep their last values. Otherwise
     * it hides the overlay, sets usingapi to false and cancels the animator started by showLoader.
     */
    public void hideLoader(String responseCode) {

        Log.e("LoginActivity", "onLoadingFinished from line " + responseCode);
        Log.e("LoginActivity", String.valueOf(isFinishing()));
        // isFinishing() is checked when the method is called, not when the Runnable runs. Callers
        // that go on to finish() must call this before finish(), as the login success path does.
        if (!isFinishing())
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loaderLayout.setVisibility(View.GONE);
                    PrefsStore.putString("usingapi", "false");

                    // Both null checks guard the cancel call. Neither one affects the visibility
                    // and flag changes made just above.
                    if (loaderProgress != null) {
                        if (loaderProgress.animate() != null) {
                            loaderProgress.animate().cancel();
                        }
                    }
                }
            });
    }

    /**
     * Shows the overlay, sets usingapi to true and starts a 2000 ms animator on the progress bar
     * whose listener drives the ring. Each start animates the progress to 100 over 2000 ms, and
     * each end sets it back to 0 and starts the animator again, so the ring refills in a loop. It
     * is posted with runOnUiThread, so any thread may call it.
     */
    public void showLoader() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loaderLayout.setVisibility(View.VISIBLE);
                PrefsStore.putString("usingapi", "true");
                // The animator changes no view property. It serves only as a 2000 ms timer whose
                // start and end callbacks move the progress value.
                loaderProgress.animate().setDuration(2000).setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {

                        loaderProgress.setProgressWithAnimation(100f, 2000);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Setting progress to 0 first makes each pass fill the ring from empty.
                        // The listener set above stays attached, so the start() below fires
                        // onAnimationStart again.
                        loaderProgress.setProgress(0f);

                        loaderProgress.animate().start();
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
     * Requests prepaid bucket balances (data, voice, SMS) for the logged-in number. Unlike the
     * other requests, this one sends the keys msisdn, SessionId and SalesId. Replies are parsed
     * under code 5, and onResponse sends this request again after some failed parses.
     */
    public final void startPrePaidBucket() {

        Log.e("PrePaidBucket","Service Called from login");

        String serviceName = "PrePaidBucketsAN";
        String url = ApiConfig.baseUrl + "PrePaidBucketsAN";

        SoapObject request = new SoapObject(ApiConfig.baseUrl, serviceName);

        PropertyInfo msisdn_ = new PropertyInfo();
        msisdn_.setName("msisdn");
        msisdn_.setValue(msisdn);
        msisdn_.setType(String.class);
        request.addProperty(msisdn_);

        PropertyInfo SessionId = new PropertyInfo();
        SessionId.setName("SessionId");
        SessionId.setValue(sessionId);
        SessionId.setType(String.class);
        request.addProperty(SessionId);

        PropertyInfo SalesId = new PropertyInfo();
        SalesId.setName("SalesId");
        SalesId.setValue(saleId);
        SalesId.setType(String.class);
        request.addProperty(SalesId);

        new ApiClientBatch(LoginActivity.this, url, request, "5",LoginActivity.this);

    }

    /**
     * Requests postpaid usage (package data, free minutes, SMS) using the lowercase keys saleid
     * and sessionid. Replies are parsed under code 4, and onResponse sends this request again
     * after some failed parses.
     */
    public final void startQueryUnbilled() {

        Log.e("QueryUnbilledBalance","Service Called from login");

        String serviceName = "QueryUnbilledBalance";
        String url = ApiConfig.baseUrl + "QueryUnbilledBalance";

        SoapObject request = new SoapObject(ApiConfig.baseUrl, serviceName);

        PropertyInfo MSISDN = new PropertyInfo();
        MSISDN.setName("MSISDN");
        MSISDN.setValue(msisdn);
        MSISDN.setType(String.class);
        request.addProperty(MSISDN);

        PropertyInfo saleid = new PropertyInfo();
        saleid.setName("saleid");
        saleid.setValue(saleId);
        saleid.setType(String.class);
        request.addProperty(saleid);

        PropertyInfo sessionid = new PropertyInfo();
        sessionid.setName("sessionid");
        sessionid.setValue(sessionId);
        sessionid.setType(String.class);
        request.addProperty(sessionid);

        new ApiClientBatch(LoginActivity.this, url, request, "4",LoginActivity.this);

    }

    /**
     * Sends OutageAndDisableScreenShots with no properties, so it needs none of the session
     * fields. The code 18 reply stores the outage Modules and Messages strings.
     */
    public final void startOutageCheck(){

        String serviceName = "OutageAndDisableScreenShots";
        String url = ApiConfig.baseUrl + "OutageAndDisableScreenShots";

        SoapObject request = new SoapObject(ApiConfig.baseUrl, serviceName);

        new ApiClient(LoginActivity.this, url, request, "18",LoginActivity.this);
    }

    /**
     * Binds every view field, loads the two font files from assets and applies the saved
     * language's strings. onCreate calls it before any listener wiring, because those listeners
     * use the fields assigned here.
     */
    public final void initViews() {

        // Runs first, so the Language read below and the PrefsStore calls that onCreate makes
        // afterwards all come after it.
        PrefsStore.init(LoginActivity.this);
        progressDialog = new ProgressDialog(LoginActivity.this, R.style.MyTheme2);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);

        touchPrefs = getSharedPreferences("touchPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        usernameField = (EditText)findViewById(R.id.txtUsername);
        passwordField = (TextView)findViewById(R.id.txtPassword);
        savePasswordCheckBox = (AppCompatCheckBox) findViewById(R.id.chkSavepassword);
        loginButton = (AnyTextView)findViewById(R.id.btnLogin);
        registerButton = (AnyTextView)findViewById(R.id.btnRegister);
        guestButton = (AnyTextView)findViewById(R.id.btnGuest);
        forgotPasswordButton = (AnyTextView)findViewById(R.id.btnForgetPassword);
        languageButton = (AnyTextView)findViewById(R.id.btnLangchange);
        fingerTouchIcon=(ImageView)findViewById(R.id.fingerTouch);

        loaderLayout = (RelativeLayout)findViewById(R.id.relLoader);
        loaderProgress = (CircularProgressBar)findViewById(R.id.loaderPercent) ;
        tipText =(TextView)findViewById(R.id.tip);

        webView = (WebView)findViewById(R.id.webview);

        // Ticked on every open whatever the saved remember flag says. This class writes remember
        // but never reads it.
        savePasswordCheckBox.setChecked(true);

        // When the flag is set, the finger icon is shown and the username saved under the username
        // key is filled in. When it is not set, the icon is hidden.
        if (touchPrefs.getBoolean("Touch_enabled", false)){
            fingerTouchIcon.setVisibility(View.VISIBLE);
            usernameField.setText(prefs.getString("username" , ""));
        }else {

            fingerTouchIcon.setVisibility(View.GONE);
        }

        // createFromAsset throws at runtime if these files are missing from assets, before any
        // view gets a typeface.
        regularTypeface = Typeface.createFromAsset(
                getAssets(), "fonts/FlexoRegular.otf");
        boldTypeface = Typeface.createFromAsset(
                getAssets(), "fonts/FlexoBold.otf");

        usernameField.setTypeface(regularTypeface);
        passwordField.setTypeface(regularTypeface);
        savePasswordCheckBox.setTypeface(regularTypeface);
        loginButton.setTypeface(regularTypeface);
        registerButton.setTypeface(regularTypeface);
        guestButton.setTypeface(regularTypeface);
        forgotPasswordButton.setTypeface(regularTypeface);
        languageButton.setTypeface(regularTypeface);
        tipText.setTypeface(regularTypeface);

        // Does the same relabelling as applyUrduLocale and applyEnglishLocale, except that it does
        // not save Language, set the hint colour or move focus. Keep all three in step when labels
        // change.
        if (PrefsStore.getString("Language", "").equals("urdu")) {
            usernameField.setHint(getString(R.string.enternumberwithexample_urdu));
            passwordField.setHint(getString(R.string.password_urdu));
            savePasswordCheckBox.setText(getString(R.string.savepassword_urdu));

            loginButton.setText(getString(R.string.login_urdu));
            registerButton.setText(getString(R.string.registernow_urdu));
            guestButton.setText(getString(R.string.getufonenumber_urdu));
            forgotPasswordButton.setText(getString(R.string.forgotpassword_urdu));
            languageButton.setText(getString(R.string.languageselectionlabel_urdu));
           tipText.setText(R.string.login_tip_urdu);
            // END puts the password text at the trailing edge, which is the right side in a
            // left-to-right layout, to suit the Urdu hint.
            passwordField.setGravity(Gravity.END);

        } else {

            usernameField.setHint(R.string.enternumberwithexample);
            passwordField.setHint(getString(R.string.password));
            savePasswordCheckBox.setText(getString(R.string.savepassword));
            loginButton.setText(getString(R.string.login));
            registerButton.setText(getString(R.string.registernow));
            guestButton.setText(getString(R.string.getufonenumber));
            forgotPasswordButton.setText(getString(R.string.forgotpassword));
            languageButton.setText(getString(R.string.languageselectionlabel));
            tipText.setText(R.string.login_tip);
            passwordField.setGravity(Gravity.START);
        }

    }

    /**
     * Saves english as Language and relabels every view here, so the change shows without
     * recreating the activity. Every Urdu check in this class compares against the saved value,
     * and anything other than urdu counts as English.
     */
    public final void applyEnglishLocale() {
        PrefsStore.putString("Language", "english");
        usernameField.setHint(R.string.enternumberwithexample);
        // The hint colour is set only here and in applyUrduLocale, not in initViews. It therefore
        // changes only after a language is picked in the dialog.
        usernameField.setHintTextColor(Color.parseColor("#afaba7"));
        passwordField.setHint(getString(R.string.password));
        passwordField.setGravity(Gravity.START);
        savePasswordCheckBox.setText(getString(R.string.savepassword));
        loginButton.setText(getString(R.string.login));
        registerButton.setText(getString(R.string.registernow));
        guestButton.setText(getString(R.string.getufonenumber));
        forgotPasswordButton.setText(getString(R.string.forgotpassword));
        languageButton.setText(getString(R.string.languageselectionlabel));
        tipText.setText(R.string.login_tip);
        usernameField.requestFocus();
    }

    /**
     * Saves urdu as Language and relabels every view with the _urdu strings. It also right-aligns
     * the password field through Gravity.END and moves focus back to the username field.
     */
    public final void applyUrduLocale() {
        PrefsStore.putString("Language", "urdu");
        usernameField.setHint(getString(R.string.enternumberwithexample_urdu));
        usernameField.setHintTextColor(Color.parseColor("#afaba7"));
        passwordField.setHint(getString(R.string.password_urdu));
        passwordField.setGravity(Gravity.END);
        savePasswordCheckBox.setText(getString(R.string.savepassword_urdu));
        loginButton.setText(getString(R.string.login_urdu));
        registerButton.setText(getString(R.string.registernow_urdu));
        guestButton.setText(getString(R.string.getufonenumber_urdu));
        forgotPasswordButton.setText(getString(R.string.forgotpassword_urdu));
        languageButton.setText(getString(R.string.languageselectionlabel_urdu));
        tipText.setText(R.string.login_tip_urdu);
        usernameField.requestFocus();
    }

    /**
     * Builds the language picker from dialog_language_selection, with the radio for the saved
     * Language preselected; English is preselected when none is saved. Continue applies the
     * checked language and closes the dialog. If neither radio is checked it returns and the
     * dialog stays open. The cross closes it without any change.
     */
    public final void showLanguageDialog() {

        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_language_selection, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setView(view);

        final AlertDialog dialog = alertDialogBuilder.create();

        // The sizes are raw pixels, not dp, so the dialog's physical size varies with screen
        // density. For example, 200 px is 100 dp on a density factor of 2.0.
        dialog.getWindow().setLayout(200, 400);

        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog background colour.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Button changeLanguageButton = (Button) view.findViewById(R.id.changeLanguageButton);
        final RadioButton englishRadioButton = (RadioButton) view.findViewById(R.id.englishRB);
        final RadioButton urduRadioButton = (RadioButton) view.findViewById(R.id.urduRB);
        ImageView cross = (ImageView) view.findViewById(R.id.cross);

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView heading = (TextView) view.findViewById(R.id.heading);
        heading.setTypeface(boldTypeface);

        changeLanguageButton.setTypeface(regularTypeface);
        englishRadioButton.setTypeface(regularTypeface);
        urduRadioButton.setTypeface(regularTypeface);

        // Each branch sets both radios explicitly, so exactly one starts checked, matching the
        // saved language.
        if (PrefsStore.getString("Language", "").equals("urdu")) {
            heading.setText(getString(R.string.languageselectionlabel_urdu));
            englishRadioButton.setText(getString(R.string.english_urdu));
            urduRadioButton.setText(getString(R.string.urdu_urdu));
            changeLanguageButton.setText(getString(R.string.ContinueAction_urdu));
            ((RadioButton) view.findViewById(R.id.urduRB)).setChecked(true);
            ((RadioButton) view.findViewById(R.id.englishRB)).setChecked(false);
        } else {
            heading.setText(getString(R.string.languageselectionlabel));
            englishRadioButton.setText(getString(R.string.english));
            urduRadioButton.setText(getString(R.string.urdu));
            changeLanguageButton.setText(getString(R.string.ContinueAction));
            ((RadioButton) view.findViewById(R.id.englishRB)).setChecked(true);
            ((RadioButton) view.findViewById(R.id.urduRB)).setChecked(false);
        }

        changeLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // English is tested first. When neither radio is checked, the early return skips
                // dismiss() and the dialog stays open.
                if (englishRadioButton.isChecked()) {
                    applyEnglishLocale();
                } else if (urduRadioButton.isChecked()) {
                    applyUrduLocale();
                } else {
                    return;
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sets up analytics, starts MyService, binds the views, records the screen diagonal, wires the
     * buttons and prepares the fingerprint prompt. That prompt opens on its own when fingerprint
     * login is enabled and the device reports it can authenticate.
     */
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        firebaseAnalytics = FirebaseAnalytics.getInstance(LoginActivity.this);

        // The cast requires the application class to be AnalyticsApplication; any other
        // application class makes it throw ClassCastException.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        tracker = application.getTracker();

        tracker.setScreenName("LoginActivity");
        tracker.send(new HitBuilders.EventBuilder().setCategory("Login").build());

        // Started on every creation of this screen, before the views are bound.
        startService(new Intent(this, MyService.class));

        initViews();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        float xdpi = displayMetrics.xdpi;
        float ydpi = displayMetrics.ydpi;

        Log.e("Height" , String.valueOf(height));
        Log.e("Width" , String.valueOf(width));

        // Works out the diagonal in inches from pixel counts and pixel densities. For 1080 x 2340
        // px at 400 dpi on both axes, the sides are 2.7 and 5.85 inches, giving sqrt(7.29 +
        // 34.2225) ≈ 6.44.
        double inches = Math.sqrt(Math.pow((width / xdpi), 2) + Math.pow((height / ydpi), 2));

        Log.e("Inches" , String.valueOf(inches));

        // Stored as the full double converted to a string, not rounded, for example 6.44 with all
        // its trailing digits.
        PrefsStore.putString("inches",String.valueOf(inches));
        PrefsStore.putString("current_fragment", "Login");
        PrefsStore.putString("firstopen","true");

        // The register, guest and forgot-password buttons each open their screen with CLEAR_TOP
        // and then finish the login screen, so Back from those screens does not return here.
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this , SignupActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LoginActivity.this.startActivity(intent);

                LoginActivity.this.finish();

            }
        });

        guestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this , GuestActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LoginActivity.this.startActivity(intent);

                LoginActivity.this.finish();

            }
        });

        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(LoginActivity.this , ForgotPasswordActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LoginActivity.this.startActivity(intent);

                LoginActivity.this.finish();

            }
        });

        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });

        // Must be created before the BiometricPrompt below, which takes it as its callback
        // executor.
        mainExecutor = ContextCompat.getMainExecutor(this);


        // The callbacks run on mainExecutor, so each one can show a toast and start activities
        // directly.
        biometricPrompt = new BiometricPrompt(LoginActivity.this, mainExecutor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Errors include the user pressing the Cancel button set below; the form stays
                // usable either way.
                Toast.makeText(LoginActivity.this, "Authentication error: " + errString, Toast.LENGTH_SHORT).show();
            }

            // A recognised fingerprint opens HomeActivity directly. No request is sent, and this
            // class's session fields remain unset on this path.
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Toast.makeText(LoginActivity.this, "Authentication successful", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(LoginActivity.this , HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                LoginActivity.this.startActivity(intent);

                LoginActivity.this.finish();
            }

            // Called for a fingerprint that is read but not recognised; the prompt stays open for
            // another try.
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(LoginActivity.this, "Authentication failed", Toast.LENGTH_SHORT).show();
            }
        });

        // A negative button text is required when device-credential fallback is not allowed;
        // building without one throws.
        biometricPromptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Scan your finger to login")
                .setNegativeButtonText("Cancel")
                .build();


        // Lets the user reopen the prompt after cancelling it. The icon is visible only when
        // Touch_enabled is set.
        fingerTouchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biometricPrompt.authenticate(biometricPromptInfo);
            }
        });




        // Opens the prompt on its own at start, only when fingerprint login has been turned on.
        if (touchPrefs.getBoolean("Touch_enabled", false)) {

            BiometricManager biometricManager = BiometricManager.from(LoginActivity.this);
            // Any result not listed matches no case, so nothing is shown and the password form
            // stays usable.
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    Log.e("Biometric", "App can authenticate using biometrics.");
                    biometricPrompt.authenticate(biometricPromptInfo);
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    String message = "No biometric features available on this device.";
                    Log.e("Biometric", message);
                    NetworkUtil.showAlert(LoginActivity.this,message);
                    break;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    String message1 = "Biometric features are currently unavailable.";
                    Log.e("Biometric", message1);
                    NetworkUtil.showAlert(LoginActivity.this,message1);
                    break;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:

                    Log.e("Biometric", "No fingerprint enrolled");

                    String message2 = "No fingerprint enrolled. Kindly set up";
                    NetworkUtil.showAlert(LoginActivity.this,message2);

                    break;
            }

        }

        // Checks the number, then the password. Each failure shows an error on the field, focuses
        // it and turns the button back on at the bottom. A valid form is saved and then sent, or
        // an alert is shown when offline.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Disabled at once so a second tap cannot start another login. Paths that send
                // nothing turn it back on below or in the offline branch. Once a request is sent,
                // the reply and error handlers turn it back on after a failure.
                loginButton.setFocusable(false);
                loginButton.setEnabled(false);

                // The empty test uses the text as typed, so a field of spaces passes here and is
                // judged by the length test below.
                if(usernameField.getText().toString().isEmpty()) {

                    progressDialog.dismiss();
                    usernameField.setError("Enter mobile number to continue");
                    usernameField.requestFocus();
                }

                else if(usernameField.getText().length() < 11) {

                    // Only the number of characters is checked, not whether they are digits.
                    // "03xxxxxxxxx" has 11 characters and passes, a 10-character entry is
                    // rejected, and longer entries pass.
                    progressDialog.dismiss();
                    usernameField.setError("Enter a valid mobile number e.g 03xxxxxxxxx");
                    usernameField.requestFocus();
                }

                else {

                    // The password is checked only for emptiness and length. Six characters pass;
                    // five are rejected with the minimum-length error.
                    if(passwordField.getText().toString().isEmpty()) {

                        progressDialog.dismiss();
                        passwordField.setError("Enter password to continue");
                        passwordField.requestFocus();
                    }

                    else if(passwordField.getText().toString().length() < 6){

                        progressDialog.dismiss();
                        passwordField.setError("Minimum length of password is 6");
                        passwordField.requestFocus();

                    }

                    else {

                        // Credentials are saved before the network test, so the remember-me choice
                        // is written even when the device is offline.
                        hideKeyboard();
                        saveCredentials();

                        if(hasActiveNetwork()) {

                            // Set only when a request is actually about to be sent; offline
                            // attempts do not write it.
                            PrefsStore.putString("newLogin","true");
                            startUserLogin();
                        } else {
                            // Offline means no request goes out, so the button is turned back on
                            // here instead of by a reply handler.
                            loginButton.setFocusable(true);
                            loginButton.setEnabled(true);

                            NetworkUtil.showAlertWithTitle(LoginActivity.this,
                                    getString((PrefsStore.getString("Language", "").equals("urdu")) ? R.string.NoNetworkConnectivity_urdu : R.string.NoNetworkConnectivity),
                                    getString((PrefsStore.getString("Language", "").equals("urdu")) ? R.string.AlertTitle_urdu : R.string.AlertTitle)
                            );
                        }
                        // Skips the re-enable below. After a sent request the button stays
                        // disabled until a reply or error handler turns it back on.
                        return;
                    }

                }

                // Reached only after a validation failure. Both steps undo the disabling done at
                // the top of the handler.
                loginButton.setFocusable(true);
                loginButton.setEnabled(true);

            }
        });



    }

    @Override
    public void onDestroy() {
        Log.e("LoginActivity", "onDestroy");
        super.onDestroy();
    }

    /**
     * Returns the value at the same comma position as the first name equal to wanted, scanning
     * only as far as the shorter list. For names "Super Data,Night Data", values
     * "5368709120,2147483648" and wanted "Super Data", it returns "5368709120".
     */
    private static String bucketValue(String names, String values, String wanted) {
        String[] nameArray = names.split(",");
        String[] valueArray = values.split(",");
        for (int p = 0; p < nameArray.length && p < valueArray.length; p++) {
            if (nameArray[p].equals(wanted)) {
                return valueArray[p];
            }
        }
        // When no name matches, the first value is returned. For names "Night Data" and values
        // "1024", the result for "Super Data" is "1024".
        return valueArray[0];
    }

    /**
     * -1 means the bucket name was not found and counts as zero minutes. An index past the end of
     * balances throws ArrayIndexOutOfBoundsException, and a non-numeric entry throws
     * NumberFormatException; the prepaid handlers' catch(Exception) blocks receive both.
     */
    private static int minutesAt(String[] balances, int index) {
        return index < 0 ? 0 : Integer.parseInt(balances[index]);
    }


    /**
     * Only logs. The loader, the usingapi flag and the login button are left exactly as they are.
     */
    @Override
    public void onRequestFailure(String error, String code) {
        Log.e("Failure" , "At process " + code + " " + error);
    }

    /**
     * Hides the loader for every code, then acts on the UI thread. For code 1 it turns the login
     * button back on and shows the English connection-problem alert. For code 2 it sends the
     * subscriber-type check again, using the msisdn field. Other codes get nothing beyond the log
     * and hideLoader.
     */
    @Override
    public void onRequestError(String error, String code) {
        Log.e("Failure" , "At process " + code + " " + error);
        hideLoader("2049");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The Runnable can read code because the parameter is never reassigned, which
                // makes it effectively final.
                if (code.equals("1")){

                    if (!isFinishing()) {
                        // Checked again inside the Runnable, because the activity may have started
                        // finishing between hideLoader and this post.
                        loginButton.setFocusable(true);
                        loginButton.setEnabled(true);
                        NetworkUtil.showAlert(LoginActivity.this, getString(R.string.ConnectionProblem));
                    }
                }
                else if (code.equals("2"))
                    checkSubscriberType(msisdn);
            }
        });
    }

    /**
     * Parses replies by code. Codes 2, 3, 4, 5 and 7 follow the matching onResponse branches with
     * small differences noted below, and code 12 stores customer details. Here a code 3 parse
     * failure sends the widget request again, while codes 4 and 5 only toggle catchCheck and send
     * nothing.
     */
    @Override
    public void onSuccessResponse(String response, String code , long responseTime) {

        if (code.equals("2")) {

            Log.e("CheckSubscriberType",response);

            try {

                JSONTokener token = new JSONTokener(response);

                // getJSONArray throws JSONException when data is missing or not an array; it never
                // returns null. A reply without data therefore goes to the catch block.
                JSONArray array = new JSONObject(token).getJSONArray("data");

                if(array != null) {

                    // Only the first element is read; any further elements are ignored.
                    JSONObject object = array.getJSONObject(0);
                    status = object.getString("status");
                    message = object.getString("message");

                    // Comparison is exact and case-sensitive; any other status shows the server's
                    // message.
                    if(status.equals("Success")) {

                        PrefsStore.putString("Customer_Type", object.getString("SubscriptionType"));

                        Intent intent = new Intent(LoginActivity.this , HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        finish();

                        hideLoader("2100");
                    } else {
                        // Hides the loader and turns the button back on before showing the
                        // server's own message text.
                        hideLoader("2109");
                        loginButton.setFocusable(true);
                        loginButton.setEnabled(true);
                        NetworkUtil.showAlert(LoginActivity.this, message);
                    }

                } else {
                    hideLoader("2116");
                    loginButton.setFocusable(true);
                    loginButton.setEnabled(true);
                    if (PrefsStore.getString("Language", "").equals("urdu")) {
                        NetworkUtil.showAlert(LoginActivity.this, getString(R.string.UnexpectedMessage_urdu));
                    } else {
                        NetworkUtil.showAlert(LoginActivity.this, getString(R.string.UnexpectedMessage));
                    }
                }

            } catch (JSONException ex) {

                ex.printStackTrace();
                hideLoader("2127");
                loginButton.setFocusable(true);
                loginButton.setEnabled(true);
                // The Urdu path shows a titled alert, the English path an untitled one, both with
                // the connection-problem text.
                if (PrefsStore.getString("Language", "").equals("urdu")) {
                    NetworkUtil.showAlertWithTitle(LoginActivity.this, getString(R.string.ConnectionProblem_urdu), getString(R.string.AlertTitle_urdu));
                } else {
                    NetworkUtil.showAlert(LoginActivity.this, getString(R.string.ConnectionProblem));
                }

                Log.e("CatchException", "At " + code + ", " + ex.toString());
            }

        }
        else if (code.equals("3")){

            Log.e("MyBridavexWidget", response);

            try {

                JSONTokener token = new JSONTokener(response);

                JSONArray array = new JSONObject(token).getJSONArray("data");

                if (array != null) {

                    // Every Success element writes the same keys, so the last successful element
                    // decides the stored values.
                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);

                        status = object.getString("status");

                        if (status.equals("Success")) {

                            // Success here adds the MBB prefix to the connection type. For
                            // ConnectionType "Post-paid" the result is "MBBPost-paid", which still
                            // contains "Post-paid" and so takes the postpaid branch below.
                            alternateNumberStatus = object.getString("AlternateNumberStatus");

                            if(alternateNumberStatus.equals("Success")) {
                                PrefsStore.putString("Customer_Type", "MBB" + object.getString("ConnectionType"));
                            }
                            else {
                                PrefsStore.putString("Customer_Type", object.getString("ConnectionType"));
                            }

                            // Read straight back from PrefsStore after the write above, so the
                            // branch test sees the prefixed value.
                            String customerType = PrefsStore.getString("Customer_Type", "");

                            // A substring test, not equality, so both "Post-paid" and
                            // "MBBPost-paid" take the credit-limit branch.
                            if (customerType.contains("Post-paid")) {

                                PrefsStore.putString("CustomerPackage", object.getString("CustomerPackage"));
                                PrefsStore.putString("CreditLimitORExpiryTime", object.getString("CreditLimit"));
                                PrefsStore.putString("TotalOutstandingORBalanceAMT", object.getString("TotalOutstanding"));

                            } else {

                                PrefsStore.putString("CustomerPackage", object.getString("CustomerPackage"));
                                PrefsStore.putString("TotalOutstandingORBalanceAMT", object.getString("BalanceAMT"));

                                // Converts a day/month-name/rest expiry into numeric form, for
                                // example "DD/Mar/YYYY" to "DD/03/YYYY". Anything after the second
                                // slash is copied unchanged.
                                String expiry = object.getString("ExpiryTime");
                                Log.e("Expiry" , expiry);
                                String expiryDate = "";

                                try {
                                    // An expiry without a slash stores an empty
                                    // CreditLimitORExpiryTime. So does a month part that matches
                                    // none of the twelve names.
                                    if (expiry.contains("/")) {

                                        String[] expiryArray = expiry.split("/");

                                        // Each month is matched with contains, so a longer name
                                        // such as "March" also matches "Mar". No two abbreviations
                                        // overlap, so the order of the tests does not matter.
                                        if (expiryArray[1].contains("Jan")) {
                                            expiryDate = expiryArray[0] + "/01/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Feb")) {
                                            expiryDate = expiryArray[0] + "/02/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Mar")) {
                                            expiryDate = expiryArray[0] + "/03/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Apr")) {
                                            expiryDate = expiryArray[0] + "/04/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("May")) {
                                            expiryDate = expiryArray[0] + "/05/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Jun")) {
                                            expiryDate = expiryArray[0] + "/06/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Jul")) {
                                            expiryDate = expiryArray[0] + "/07/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Aug")) {
                                            expiryDate = expiryArray[0] + "/08/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Sep")) {
                                            expiryDate = expiryArray[0] + "/09/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Oct")) {
                                            expiryDate = expiryArray[0] + "/10/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Nov")) {
                                            expiryDate = expiryArray[0] + "/11/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Dec")) {
                                            expiryDate = expiryArray[0] + "/12/" + expiryArray[2];
                                        }
                                    }

                                }catch (ArrayIndexOutOfBoundsException ex) {
                                    // Reached when the expiry has fewer than three slash parts,
                                    // such as "DD/Mar". The concatenation throws before the
                                    // assignment, so expiryDate stays empty.
                                    ex.printStackTrace();
                                    Log.e("ExpiryDate" , String.valueOf(ex));
                                }

                                // One key holds the credit limit for postpaid customers and the
                                // converted expiry for everyone else.
                                PrefsStore.putString("CreditLimitORExpiryTime", expiryDate);

                            }

                            customerType.equals("Post-paid");

                        }

                    }

                } else {
                    String catchCheck = PrefsStore.getString("catchCheck", "");
                    Log.e("catchCheck at" + code, catchCheck);
                    startMyBridavexWidget();

                }

            } catch (JSONException e) {

                e.printStackTrace();

                String catchCheck = PrefsStore.getString("catchCheck", "");
                Log.e("catchCheck at" + code, catchCheck);
                // On a parse error this handler sends the widget request again. catchCheck is read
                // and logged but not changed, unlike in the code 4 and 5 handlers.
                startMyBridavexWidget();
                Log.e("CatchException", "At " + code + ", " + e.toString());

            }

        }
        else if (code.equals("5")){

            // Prepaid bucket parse. It stores the data bundle summary first, then, only when the
            // voice bucket names include a super on-net entry, four usage rows under the
            // Prepaid_Usage keys: data, on-net minutes, off-net minutes and SMS.
            Log.e("PrePaidBucketLogin", response);

            try {

                JSONTokener token = new JSONTokener(response);

                JSONArray array = new JSONObject(token).getJSONArray("data");
                if (array != null) {

                    // Written before the loop, whatever statuses the elements carry.
                    PrefsStore.putString("defaultChanged" , "false");

                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);

                        status = object.getString("status");

                        if (status.equals("Success")) {

                            PrefsStore.getString("Customer_Type", "");

                            // These four fields are parallel comma lists when there are several
                            // data bundles, or single values otherwise.
                            String mbbDataLeft = object.getString("dataprebalance");
                            String mbbMarketingName = object.getString("datapremarketingname");
                            String mbbExpiry = object.getString("datapreexptime");
                            String mbbRemDays = object.getString("datapreremainingdays");

                            PrefsStore.getString("Language", "");

                            String mbbDesc;
                            String mbbDescU;
                            long mbbMbsLeft;

                            // With no data bundle name, days left show as XX, the description is
                            // the no-bundle text and MiB left is 0.
                            if (mbbMarketingName.isEmpty()) {
                                mbbRemDays = "XX";
                                mbbDescU = getString(R.string.noblazebundle_urdu);
                                mbbDesc = getString(R.string.noblazebundle);
                                mbbMbsLeft = 0;
                            } else if (mbbMarketingName.contains(",")) {
                                if (mbbMarketingName.split(",").length > 0) {
                                    // The length test is always true once the name contains a
                                    // comma. The split arrays below need at least two entries in
                                    // dataprebalance and datapreremainingdays; fewer throw into
                                    // the outer catch.
                                    String[] dataLeftArray = mbbDataLeft.split(",");
                                    String[] expiryArray = mbbExpiry.split(",");
                                    String[] remDaysArray = mbbRemDays.split(",");
                                    // Each of the first two bundles is converted from bytes to MiB
                                    // separately, dropping fractions before the sum. For
                                    // "2097152,1572864" this gives 2 + 1 = 3 MiB. Any third bundle
                                    // is ignored.
                                    mbbMbsLeft = Long.parseLong(dataLeftArray[0]) / 1048576
                                            + Long.parseLong(dataLeftArray[1]) / 1048576;
                                    mbbDescU = getString(R.string.mbb_Expiry_urdu) + " " + expiryArray[0] + "\n\n"
                                            + getString(R.string.mbb_DaysLeft_urdu) + " " + remDaysArray[0];
                                    mbbDesc = getString(R.string.Buckets_Expiry) + " " + expiryArray[0] + "\n\n"
                                            + getString(R.string.Buckets_DaysLeft) + " " + remDaysArray[0];
                                    // Keeps the first two remaining-day values joined by a comma,
                                    // for example "12,30". The descriptions above use only the
                                    // first.
                                    mbbRemDays = remDaysArray[0] + "," + remDaysArray[1];
                                } else {
                                    mbbDescU = getString(R.string.noblazebundle_urdu);
                                    mbbDesc = getString(R.string.noblazebundle);
                                    mbbRemDays = "XX";
                                    mbbMbsLeft = 0;
                                }
                            } else {
                                // A single bundle is converted from bytes to MiB by integer
                                // division. For example, 5368709120 bytes becomes 5120.
                                mbbMbsLeft = Long.parseLong(mbbDataLeft) / 1048576;
                                mbbDescU = getString(R.string.mbb_Expiry_urdu) + " " + mbbExpiry + "\n\n"
                                        + getString(R.string.mbb_DaysLeft_urdu) + " " + mbbRemDays;
                                mbbDesc = getString(R.string.Buckets_Expiry) + " " + mbbExpiry + "\n\n"
                                        + getString(R.string.Buckets_DaysLeft) + " " + mbbRemDays;
                            }

                            // The English and Urdu descriptions are both stored, so the display
                            // can switch language without parsing again.
                            PrefsStore.putString("MBBmbsLeft", String.valueOf(mbbMbsLeft));
                            PrefsStore.putString("mbbRemDays", mbbRemDays);
                            PrefsStore.putString("Mbbdesc", mbbDesc);
                            PrefsStore.putString("Mbbdesc_urdu", mbbDescU);
                            Log.e("Desc", mbbDesc);
                            Log.e("Desc_urdu", mbbDescU);

                            // The variable emptyCheck holds voicepremarketingname. The key
                            // emptyCheck, however, stores expirytime.
                            String emptyCheck = object.getString("voicepremarketingname");

                            PrefsStore.putString("emptyCheck", object.getString("expirytime"));
                            PrefsStore.putString("voicepremarketingname",emptyCheck);

                            // The lowercase test accepts any capitalisation. The index loop below
                            // matches "Super On-Net Minutes" exactly, though, so another
                            // capitalisation enters this block but leaves onNetIndex at -1 and
                            // counts zero on-net minutes left.
                            if (emptyCheck.toLowerCase().contains("super on-net minutes")) {

                                String smspreexptime = object.getString("smspreexptime");
                                String smspreremainingdays = object.getString("smspreremainingdays");
                                String prepaidTotalData = object.getString("datapretotal");
                                String prepaidRemainingData = object.getString("dataprebalance");
                                String prepaidTotalMinutes = object.getString("voicepretotal");
                                String marketingName = object.getString("datapremarketingname");
                                String prepaidRemainingMinutes = object.getString("voiceprebalance");
                                String smspreremainingdata = object.getString("smsprebalance");
                                String splNotif = object.getString("expNotif");
                                String smsRemainingDays = object.getString("smspreremainingdays");
                                String superCardName = object.getString("smsprebucketname");

                                PrefsStore.putString("expNotif", splNotif);

                                // Picks the Super Data bucket's total when several are listed,
                                // then converts bytes to MiB. For names "Super Data,Night Data"
                                // and totals "5368709120,2147483648" this gives 5120.
                                long totalMb = Long.parseLong(prepaidTotalData.contains(",")
                                        ? bucketValue(marketingName, prepaidTotalData, "Super Data")
                                        : prepaidTotalData) / 1048576;

                                long remainingBytes;

                                // The remaining bytes are picked by the position of "Super Data"
                                // in the marketing names. For names "Night Data,Super Data" and
                                // balances "1073741824,4026531840" the index is 1, giving 3840 MiB
                                // below.
                                if(marketingName.contains(",")) {

                                    Log.e("datapremarketingname", marketingName);

                                    String[] marketingNameArray = marketingName.split(",");
                                    // Stays 10000 when no name equals "Super Data". The index
                                    // below is then out of range, and the
                                    // ArrayIndexOutOfBoundsException goes to the outer
                                    // catch(Exception).
                                    int marketingNameInt = 10000;

                                    for (int p = 0; p < marketingNameArray.length; p++) {

                                        if (marketingNameArray[p].equals("Super Data")) {
                                            marketingNameInt = p;
                                            break;
                                        }
                                    }

                                    remainingBytes = Long.parseLong(prepaidRemainingData.split(",")[marketingNameInt]);

                                } else {

                                    remainingBytes = Long.parseLong(prepaidRemainingData);
                                }

                                // Converted from bytes to MiB by integer division, so a partial
                                // MiB is dropped.
                                long superremainingdata = remainingBytes / 1048576;

                                String superSmsLeft;

                                // With several SMS buckets, the balance and days left of the one
                                // named "Super SMS" are used. A missing name leaves the index at
                                // 10000, which throws into the outer catch.
                                if (superCardName.contains(",")) {

                                    Log.e("smsprebucketname", superCardName);

                                    String[] superCardNameArray = superCardName.split(",");
                                    int superCardInt = 10000;

                                    for (int p = 0; p < superCardNameArray.length; p++) {

                                        if (superCardNameArray[p].equals("Super SMS")) {
                                            superCardInt = p;
                                            break;
                                        }
                                    }

                                    String[] smsBalanceArray = smspreremainingdata.split(",");
                                    String[] smsRemainingDaysArray = smsRemainingDays.split(",");
                                    superSmsLeft = smsBalanceArray[superCardInt];
                                    PrefsStore.putString("superCardRemDays", smsRemainingDaysArray[superCardInt]);

                                } else {

                                    // With a single SMS bucket, the whole balance string is used
                                    // and the first remaining-day value is kept.
                                    String[] smsRemainingDaysArray = smsRemainingDays.split(",");
                                    superSmsLeft = smspreremainingdata;
                                    PrefsStore.putString("superCardRemDays", smsRemainingDaysArray[0]);
                                }

                                // A zero total forces compareValue to 1, which makes used and
                                // percent 0 and avoids dividing by zero below. Otherwise a
                                // positive result means more remains than the total.
                                int compareValue = totalMb == 0 ? 1 : Long.compare(superremainingdata, totalMb);

                                long usedPercent;
                                long useRemaining;

                                if (compareValue > 0) {
                                    usedPercent = 0;
                                    useRemaining = 0;
                                } else {
                                    useRemaining = totalMb - superremainingdata;
                                    // Integer percentage rounded down. For a 5120 MiB total with
                                    // 3840 MiB left, 1280 MiB is used and the percentage is 25. If
                                    // 6000 MiB remain, used is 0 through the branch above.
                                    usedPercent = 100 * useRemaining / totalMb;
                                }

                                Integer prepaidOnnetTotal, prepaidOffnetTotal, prepaidOnnetLeft, prepaidOffetLeft;

                                String[] emptyCheckArray = emptyCheck.split(",");

                                // Reset on every parse, so names missing from this reply count as
                                // zero minutes instead of keeping earlier positions.
                                onNetIndex = -1;
                                offNetIndex = -1;
                                unlimitedOnNetIndex = -1;

                                // There is no break, so if a name appears twice, its last position
                                // wins.
                                for (int p = 0; p < emptyCheckArray.length; p++) {

                                    if (emptyCheckArray[p].equals("Super On-Net Minutes")) {
                                        onNetIndex = p;
                                    }

                                    else if (emptyCheckArray[p].equals("Super Off-Net Minutes")) {

                                        offNetIndex = p;

                                    }

                                    else if (emptyCheckArray[p].equals("Super On-Net Unlimited Minutes") ||
                                            emptyCheckArray[p].equals("SUPER ON-NET UNLIMITED MINUTES")) {

                                        unlimitedOnNetIndex = p;

                                    }

                                }


                                // The balances are read by the positions found above, while the
                                // totals below are read by fixed positions.
                                String[] balanceArray = prepaidRemainingMinutes.split(",");

                                // Unlimited on-net minutes are added to the ordinary on-net
                                // balance. For names "Super On-Net Minutes,Super On-Net Unlimited
                                // Minutes,Super Off-Net Minutes" with balances "100,5000,40",
                                // on-net left is 5100 and off-net left is 40.
                                if (emptyCheck.contains("Super On-Net Unlimited Minutes") ||
                                        emptyCheck.contains("SUPER ON-NET UNLIMITED MINUTES")) {
                                    prepaidOnnetLeft = minutesAt(balanceArray, onNetIndex)
                                            + minutesAt(balanceArray, unlimitedOnNetIndex);
                                    prepaidOffetLeft = minutesAt(balanceArray, offNetIndex);
                                } else {

                                    prepaidOnnetLeft = minutesAt(balanceArray, onNetIndex);
                                    prepaidOffetLeft = minutesAt(balanceArray, offNetIndex);
                                }


                                // Totals are positional. With three or more entries, the first two
                                // are summed for on-net and the third is off-net: "500,100,200"
                                // gives 600 and 200. With two entries, "500,200" gives 500 and
                                // 200. A single entry throws into the outer catch.
                                String[] ppTotalBalance = prepaidTotalMinutes.split(",");

                                if (ppTotalBalance.length > 2) {

                                    prepaidOnnetTotal = Integer.parseInt(ppTotalBalance[0]) + Integer.parseInt(ppTotalBalance[1]);
                                    prepaidOffnetTotal = Integer.parseInt(ppTotalBalance[2]);

                                } else {

                                    prepaidOnnetTotal = Integer.parseInt(ppTotalBalance[0]);
                                    prepaidOffnetTotal = Integer.parseInt(ppTotalBalance[1]);

                                }


                                // Used minutes and a rounded-down percentage. A total of 600 with
                                // 450 left gives 150 used and 25 percent. A balance above the
                                // total counts as 0 used. A zero total with zero left divides by
                                // zero and goes to the outer catch.
                                if (prepaidOnnetLeft > prepaidOnnetTotal) {
                                    onNetUsagePercent = 0;
                                    onNetMinutesUsed = 0;
                                } else {
                                    onNetMinutesUsed = prepaidOnnetTotal - prepaidOnnetLeft;
                                    onNetUsagePercent = (onNetMinutesUsed * 100) / prepaidOnnetTotal;
                                }

                                if (prepaidOffetLeft > prepaidOffnetTotal) {
                                    offNetUsagePercent = 0;
                                    offNetMinutesUsed = 0;
                                } else {
                                    offNetMinutesUsed = prepaidOffnetTotal - prepaidOffetLeft;
                                    offNetUsagePercent = (offNetMinutesUsed * 100) / prepaidOffnetTotal;
                                }

                                int avgMin = (offNetUsagePercent + onNetUsagePercent) / 2;

                                PrefsStore.putString("mbsLeft", String.valueOf(superremainingdata));
                                PrefsStore.putString("smsLeft", superSmsLeft);

                                // The Urdu and English branches write the same set of keys and
                                // differ only in label text and in the type stored under
                                // dataprebalance.
                                if(PrefsStore.getString("Language", "").equals("urdu")) {
                                    PrefsStore.putString("smspreexptime",smspreexptime);
                                    PrefsStore.putString("smspreremainingdays",smspreremainingdays);

                                    PrefsStore.putString("datapretotal",object.getString("datapretotal"));
                                    PrefsStore.putString("totalData",String.valueOf(totalMb));
                                    // Here dataprebalance is stored as a long holding MiB, while
                                    // the English branch stores the raw byte string from the reply
                                    // under the same key.
                                    PrefsStore.putLong("dataprebalance",superremainingdata);
                                    PrefsStore.putString("prepaidDataUsed",String.valueOf(useRemaining));
                                    PrefsStore.putString("prepaidDataLeft", String.valueOf(superremainingdata));

                                    // usedPercent is between 0 and 100, so the narrowing cast
                                    // cannot overflow.
                                    int dataPercent = (int) usedPercent;

                                    // Each list collects one column for the four rows, which are
                                    // written as suffixes _1 to _4: data, on-net minutes, off-net
                                    // minutes, SMS. The list index used in each get must match the
                                    // suffix.
                                    List<String> topTextsList = new ArrayList<>();
                                    List<String> middleTextsList = new ArrayList<>();
                                    List<String> bottom1TextsList = new ArrayList<>();
                                    List<String> bottom2TextsList = new ArrayList<>();
                                    List<Integer> progressList = new ArrayList<>();


                                    topTextsList.add(getString(R.string.super_data_urdu));
                                    middleTextsList.add(dataPercent + "%");
                                    bottom1TextsList.add(useRemaining + " " + getString(R.string.used_mbs_urdu));
                                    bottom2TextsList.add(superremainingdata + " " + getString(R.string.remainingmbs_urdu));
                                    progressList.add(dataPercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_1",topTextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_1",middleTextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_1",bottom1TextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_1",bottom2TextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_1",progressList.get(0).toString());

                                    // Online Minutes
                                    PrefsStore.putString("onNetminLeft", String.valueOf(prepaidOnnetLeft));
                                    PrefsStore.putString("offNetminLeft", String.valueOf(prepaidOffetLeft));

                                    if (prepaidOnnetLeft > prepaidOnnetTotal) {
                                        onNetUsagePercent = 0;
                                        onNetMinutesUsed = 0;
                                    } else {
                                        onNetMinutesUsed = prepaidOnnetTotal - prepaidOnnetLeft;
                                        onNetUsagePercent = (onNetMinutesUsed * 100) / prepaidOnnetTotal;
                                    }

                                    if (prepaidOffetLeft > prepaidOffnetTotal) {
                                        offNetUsagePercent = 0;
                                        offNetMinutesUsed = 0;
                                    } else {
                                        offNetMinutesUsed = prepaidOffnetTotal - prepaidOffetLeft;
                                        offNetUsagePercent = (offNetMinutesUsed * 100) / prepaidOffnetTotal;
                                    }

                                    PrefsStore.putString("voicepretotal",object.getString("voicepretotal"));
                                    PrefsStore.putString("totalOnnet",String.valueOf(prepaidOnnetTotal));
                                    PrefsStore.putString("totalOffnet",String.valueOf(prepaidOffnetTotal));
                                    PrefsStore.putString("voiceprebalance",object.getString("voiceprebalance"));
                                    PrefsStore.putString("prepaidOnnetUsed",String.valueOf(onNetMinutesUsed));
                                    PrefsStore.putString("prepaidOffnetUsed",String.valueOf(offNetMinutesUsed));
                                    PrefsStore.putString("prepaidOnnetLeft",String.valueOf(prepaidOnnetLeft));
                                    PrefsStore.putString("prepaidOffetLeft",String.valueOf(prepaidOffetLeft));

                                    // Second row, on-net minutes. The percentage also becomes the
                                    // progress value.
                                    topTextsList.add(getString(R.string.super_onet_minutes_urdu));
                                    middleTextsList.add(onNetUsagePercent + "%");
                                    bottom1TextsList.add(onNetMinutesUsed + "" + getString(R.string.used_minutes_urdu));
                                    bottom2TextsList.add(prepaidOnnetLeft + getString(R.string.remaining_minutes_urdu));
                                    progressList.add(onNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_2",topTextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_2",middleTextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_2",bottom1TextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_2",bottom2TextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_2",progressList.get(1).toString());

                                    // Third row, off-net minutes, filled in the same way as the
                                    // on-net row.
                                    topTextsList.add(getString(R.string.super_offnet_minutes_urdu));
                                    middleTextsList.add(offNetUsagePercent + "%");
                                    bottom1TextsList.add(offNetMinutesUsed + getString(R.string.used_minutes_urdu));
                                    bottom2TextsList.add(prepaidOffetLeft + getString(R.string.remaining_minutes_urdu));
                                    progressList.add(offNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_3",topTextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_3",middleTextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_3",bottom1TextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_3",bottom2TextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_3",progressList.get(2).toString());

                                    // SMS...
                                    int smsRemaining = Integer.parseInt(smspreremainingdata);

                                    PrefsStore.putString("smsprebalance",object.getString("smsprebalance"));

                                    topTextsList.add(getString(R.string.super_sms_urdu));
                                    // The SMS row always reports 0 percent and 0 used; only the
                                    // remaining count comes from the reply.
                                    middleTextsList.add(0 + "%");
                                    bottom1TextsList.add("0 " + getString(R.string.used_sms_urdu));
                                    bottom2TextsList.add(smsRemaining + " " + getString(R.string.remainingsms_urdu));
                                    progressList.add(0);

                                    PrefsStore.putString("Prepaid_UsageTopText_4",topTextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_4",middleTextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_4",bottom1TextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_4",bottom2TextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_4",progressList.get(3).toString());

                                }
                                else {

                                    // English branch: the same keys as the Urdu branch, with fixed
                                    // English labels instead of the _urdu strings.
                                    PrefsStore.putString("smspreexptime",smspreexptime);
                                    PrefsStore.putString("smspreremainingdays",smspreremainingdays);

                                    PrefsStore.putString("datapretotal" , object.getString("datapretotal"));
                                    PrefsStore.putString("totalData" , String.valueOf(totalMb));
                                    // Stores the raw byte string as received, unlike the Urdu
                                    // branch's long value in MiB.
                                    PrefsStore.putString("dataprebalance" , object.getString("dataprebalance"));

                                    long usedPercent2;
                                    long useRemaining2;

                                    if (compareValue > 0) {
                                        usedPercent2 = 0;
                                        useRemaining2 = 0;
                                    } else {
                                        useRemaining2 = totalMb - superremainingdata;
                                        usedPercent2 = 100 * useRemaining2 / totalMb;
                                    }

                                    PrefsStore.putString("prepaidDataUsed" , String.valueOf(useRemaining2));
                                    PrefsStore.putString("prepaidDataLeft" , String.valueOf(superremainingdata));

                                    int dataPercent = (int) usedPercent2;

                                    List<String> topTextsList = new ArrayList<>();
                                    List<String> middleTextsList = new ArrayList<>();
                                    List<String> bottom1TextsList = new ArrayList<>();
                                    List<String> bottom2TextsList = new ArrayList<>();
                                    List<Integer> progressList = new ArrayList<>();

                                    // First row, Super Data, with usage figures in MiB labelled as
                                    // MB.
                                    topTextsList.add("Super Data");

                                    middleTextsList.add(dataPercent + "%");

                                    bottom1TextsList.add(useRemaining2 + " MB Data Used");

                                    bottom2TextsList.add(superremainingdata + " MB Data Left");

                                    progressList.add(dataPercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_1", topTextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_1", middleTextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_1", bottom1TextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_1", bottom2TextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_1", progressList.get(0).toString());

                                    // Online Minutes
                                    PrefsStore.putString("voicepretotal" , object.getString("voicepretotal"));
                                    PrefsStore.putString("totalOnnet" , String.valueOf(prepaidOnnetTotal));
                                    PrefsStore.putString("totalOffnet" , String.valueOf(prepaidOffnetTotal));
                                    PrefsStore.putString("voiceprebalance" , object.getString("voiceprebalance"));

                                    if (prepaidOnnetLeft > prepaidOnnetTotal) {
                                        onNetUsagePercent = 0;
                                        onNetMinutesUsed = 0;
                                    } else {
                                        onNetMinutesUsed = prepaidOnnetTotal - prepaidOnnetLeft;
                                        onNetUsagePercent = (onNetMinutesUsed * 100) / prepaidOnnetTotal;
                                    }

                                    if (prepaidOffetLeft > prepaidOffnetTotal) {
                                        offNetUsagePercent = 0;
                                        offNetMinutesUsed = 0;
                                    } else {
                                        offNetMinutesUsed = prepaidOffnetTotal - prepaidOffetLeft;
                                        offNetUsagePercent = (offNetMinutesUsed * 100) / prepaidOffnetTotal;
                                    }

                                    PrefsStore.putString("onNetminLeft", String.valueOf(prepaidOnnetLeft));
                                    PrefsStore.putString("offNetminLeft", String.valueOf(prepaidOffetLeft));
                                    PrefsStore.putString("prepaidOnnetUsed" , String.valueOf(onNetMinutesUsed));
                                    PrefsStore.putString("prepaidOffnetUsed" , String.valueOf(offNetMinutesUsed));
                                    PrefsStore.putString("prepaidOnnetLeft" , String.valueOf(prepaidOnnetLeft));
                                    PrefsStore.putString("prepaidOffetLeft" , String.valueOf(prepaidOffetLeft));

                                    // Second row, on-net minutes, from the usage values computed
                                    // just above.
                                    topTextsList.add("Super On-net Minutes");

                                    middleTextsList.add(onNetUsagePercent + "%");

                                    bottom1TextsList.add(onNetMinutesUsed + " Minutes Used");

                                    bottom2TextsList.add(prepaidOnnetLeft + " Minutes Left");

                                    progressList.add(onNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_2" , topTextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_2" , middleTextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_2" , bottom1TextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_2" , bottom2TextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_2" , progressList.get(1).toString());


                                    topTextsList.add("Super Off-net Minutes");

                                    middleTextsList.add(offNetUsagePercent + "%");

                                    bottom1TextsList.add(offNetMinutesUsed + " Minutes Used");

                                    bottom2TextsList.add(prepaidOffetLeft + " Minutes Left");

                                    progressList.add(offNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_3" , topTextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_3" , middleTextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_3" , bottom1TextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_3" , bottom2TextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_3" , progressList.get(2).toString());

                                    int smsRemaining = Integer.parseInt(smspreremainingdata);

                                    PrefsStore.putString("smsprebalance" , object.getString("smsprebalance"));

                                    // Fourth row, SMS, which always shows 0 percent used.
                                    topTextsList.add("Super SMS");

                                    middleTextsList.add(0 + "%");

                                    bottom1TextsList.add(0 + " SMS Used");

                                    bottom2TextsList.add(smsRemaining + " SMS Left");

                                    progressList.add(0);

                                    PrefsStore.putString("Prepaid_UsageTopText_4" , topTextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_4" , middleTextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_4" , bottom1TextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_4" , bottom2TextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_4" , progressList.get(3).toString());

                                }

                            }

                        }

                    }

                } else {

                    // catchCheck alternates between "1" and "2". This handler only toggles it and
                    // sends nothing again.
                    PrefsStore.putString("defaultChanged" , "false");
                    String catchCheck = PrefsStore.getString("catchCheck", "");
                    Log.e("catchCheck at" + code, catchCheck);
                    if (catchCheck.equals("1")){
                        PrefsStore.putString("catchCheck" , "2");
                    } else
                        PrefsStore.putString("catchCheck" , "1");

                }

            } catch (Exception ex) {

                ex.printStackTrace();
                // Same toggle as the branch above: "1" becomes "2", and anything else, including
                // no value, becomes "1". The code 4 handlers toggle this same key.
                String catchCheck = PrefsStore.getString("catchCheck", "");
                Log.e("catchCheck at" + code, catchCheck);
                if (catchCheck.equals("1")){
                    PrefsStore.putString("catchCheck" , "2");
                } else
                    PrefsStore.putString("catchCheck" , "1");
                Log.e("CatchException", code + ", " + ex.toString());

            }

            PrefsStore.getString("Logged_in", "");

        }
        else if (code.equals("4")){

            // Postpaid usage parse. It stores the data bundle summary and three usage rows under
            // the Postpaid_Usage keys: data, minutes and SMS.
            Log.e("QueryUnbilledLogin" , response);

            try {

                JSONTokener token = new JSONTokener(response);

                JSONArray array = new JSONObject(token).getJSONArray("data");

                if (array != null) {

                    // Written before the loop, whatever statuses the elements carry.
                    PrefsStore.putString("defaultChanged", "false");

                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);

                        status = object.getString("status");
                        message = object.getString("message");

                        if (status.equals("Success")) {

                            PrefsStore.getString("Customer_Type", "");

                            // Stored as MBBmbsLeft below after rounding. The onResponse version
                            // reads remainingdata for this instead.
                            float mbData = Float.parseFloat(object.getString("useddata"));
                            String remainingDays = object.getString("databucketremainingdays");
                            String mbbDesc;
                            String databucketname=object.getString("databucketname");

                           int totalMbData = 0;

                            // With no bundle name, the no-bundle text and XX days are stored and
                            // MBBmbsLeft stays 0.
                            if (databucketname.isEmpty()){
                                mbbDesc = (PrefsStore.getString("Language", "").equals("urdu")) ?
                                           getString(R.string.noblazebundle_urdu) : getString(R.string.noblazebundle);
                                remainingDays = "XX";}
                            else {
                                // The description is the bundle name and expiry date joined by a
                                // space, in the same form for both languages.
                                mbbDesc = databucketname + " " + object.getString("databucketexpiredate");
                                totalMbData = Math.round(mbData);
                            }

                            PrefsStore.putString("mbbRemDays", remainingDays);
                            PrefsStore.putString("MBBmbsLeft", String.valueOf(totalMbData));

                            PrefsStore.putString("Mbbdesc", mbbDesc);

                            // Parsed as floats so fractional MB values are accepted;
                            // Float.parseFloat throws on text that is not a number.
                            float totalData = Float.parseFloat(object.getString("totalpackagedata"));
                            float remainingData = Float.parseFloat(object.getString("availablepackagedata"));
                            PrefsStore.putString("utilizedcreditlimit",  object.getString("utilizedcreditlimit"));
                            String RemainingMixMin= object.getString("RemainingMixMin");

                            // An empty value is stored as "0".
                            if (RemainingMixMin.isEmpty()) {
                                RemainingMixMin= "0";
                            }
                            PrefsStore.putString("RemainingMixMin", RemainingMixMin);

                            // All three values are rounded to the nearest integer. A total of
                            // 10240.0 with 7680.4 left gives 2560 used (from 2559.6) and 7680
                            // left, and the percentage below is 2560 × 100 / 10240 = 25.
                            int totalUsed = Math.round(totalData - remainingData);
                            int totalLeft = Math.round(remainingData);

                            int totalDataInt = Math.round(totalData);
                            int percent;
                            // Skipping the division when nothing is used avoids dividing by zero
                            // on an empty package. A rounded total of 0 with a nonzero used amount
                            // still throws into the outer catch.
                            if (totalUsed == 0)
                                percent = 0;
                            else
                                percent = (totalUsed * 100) / totalDataInt;

                            PrefsStore.putString("totalpackagedata", String.valueOf(totalDataInt));
                            PrefsStore.putString("availablepackagedata", object.getString("availablepackagedata"));
                            PrefsStore.putString("postpaidDataUsed", String.valueOf(totalUsed));
                            PrefsStore.putString("postpaidDataLeft", String.valueOf(totalLeft));

                            // Integer.parseInt needs whole numbers. A value such as "12.5" throws
                            // NumberFormatException into the outer catch.
                            totalFreeMinutes = Integer.parseInt(object.getString("totalfreeminmixed"));
                            availableFreeMinutes = Integer.parseInt(object.getString("availablefreemints"));
                            totalSms = Integer.parseInt(object.getString("totalsms"));
                            smsCount = Integer.parseInt(object.getString("smscount"));

                            // The prepaid handlers write these same two keys, so whichever reply
                            // is parsed last sets them.
                            PrefsStore.putString("mbsLeft", String.valueOf(totalLeft));
                            PrefsStore.putString("smsLeft", String.valueOf(smsCount));

                            // Both language branches write the same keys and differ only in label
                            // text.
                            if(PrefsStore.getString("Language", "").equals("urdu")) {


                                List<String> topTextsList = new ArrayList<>();
                                List<String> middleTextsList = new ArrayList<>();
                                List<String> bottom1TextsList = new ArrayList<>();
                                List<String> bottom2TextsList = new ArrayList<>();
                                List<Integer> progressList = new ArrayList<>();


                                topTextsList.add(getString(R.string.data_urdu));
                                middleTextsList.add(percent + "%");
                                bottom1TextsList.add(totalUsed + " " + getString(R.string.used_mbs_urdu));
                                bottom2TextsList.add(totalLeft + " " + getString(R.string.remainingmbs_urdu));
                                progressList.add(percent);

                                PrefsStore.putString("Postpaid_UsageTopText_1",topTextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageMiddleText_1",middleTextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageBottomText1_1",bottom1TextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageBottomText2_1",bottom2TextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageProgressValues_1",progressList.get(0).toString());

                                //Minutes
                                int minutesPercent;
                                // Used minutes are total minus available. 1000 total with 750
                                // available gives 250 used and 25 percent.
                                int minutesUsed = totalFreeMinutes - availableFreeMinutes;

                                if (minutesUsed == 0)
                                    minutesPercent = 0;
                                else{
                                    minutesPercent = (minutesUsed * 100) / totalFreeMinutes;
                                }


                                PrefsStore.putString("postpaidMinsUsed", String.valueOf(minutesUsed));
                                PrefsStore.putString("postpaidMinsLeft", String.valueOf(availableFreeMinutes));

                                PrefsStore.putString("totalfreeminmixed", object.getString("totalfreeminmixed"));
                                PrefsStore.putString("availablefreemints", object.getString("availablefreemints"));

                                PrefsStore.putString("onnetmints", object.getString("onnetmints"));
                                PrefsStore.putString("offnetmints", object.getString("offnetmints"));


                                topTextsList.add(getString(R.string.min_urdu));
                                middleTextsList.add(minutesPercent + "%");
                                bottom1TextsList.add(minutesUsed + " " + getString(R.string.used_minutes_urdu));
                                bottom2TextsList.add(availableFreeMinutes + " " + getString(R.string.remaining_minutes_urdu));
                                progressList.add(minutesPercent);

                                // The on-net and off-net left values are stored as the raw reply
                                // strings, not parsed.
                                PrefsStore.putString("onNetminLeft", object.getString("onnetmints"));
                                PrefsStore.putString("offNetminLeft", object.getString("offnetmints"));

                                PrefsStore.putString("Postpaid_UsageTopText_2",topTextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageMiddleText_2",middleTextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageBottomText1_2",bottom1TextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageBottomText2_2",bottom2TextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageProgressValues_2",progressList.get(1).toString());

                                // SMS
                                int smsPercent;
                                // Used SMS is total minus remaining. 500 total with 125 remaining
                                // gives 375 used and 75 percent.
                                int smsUsed = totalSms - smsCount;

                                if (smsUsed == 0)
                                    smsPercent = 0;
                                else
                                    smsPercent = (smsUsed * 100) / totalSms;


                                PrefsStore.putString("totalsms", object.getString("totalsms"));
                                PrefsStore.putString("smscount", object.getString("smscount"));

                                PrefsStore.putString("postpaidSmsLeft", String.valueOf(smsCount));
                                PrefsStore.putString("postpaidSmsUsed", String.valueOf(smsUsed));

                                topTextsList.add(getString(R.string.sms_urdu));
                                middleTextsList.add(smsPercent + "%");
                                bottom1TextsList.add(smsUsed + " " + getString(R.string.used_sms_urdu));
                                bottom2TextsList.add(smsCount + " " + getString(R.string.remainingsms_urdu));
                                progressList.add(smsPercent);

                                PrefsStore.putString("Postpaid_UsageTopText_3",topTextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageMiddleText_3",middleTextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageBottomText1_3",bottom1TextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageBottomText2_3",bottom2TextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageProgressValues_3",progressList.get(2).toString());

                            }

                            else {


                                // English branch: the same three rows and keys with fixed English
                                // labels.
                                List<String> topTextsList = new ArrayList<>();
                                List<String> middleTextsList = new ArrayList<>();
                                List<String> bottom1TextsList = new ArrayList<>();
                                List<String> bottom2TextsList = new ArrayList<>();
                                List<Integer> progressList = new ArrayList<>();

                                topTextsList.add("Data");
                                middleTextsList.add(percent + "%");
                                bottom1TextsList.add(totalUsed + " MB Data Used");
                                bottom2TextsList.add(totalLeft + " MB Data Left");

                                progressList.add(percent);

                                PrefsStore.putString("Postpaid_UsageTopText_1",topTextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageMiddleText_1",middleTextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageBottomText1_1",bottom1TextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageBottomText2_1",bottom2TextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageProgressValues_1",progressList.get(0).toString());

                                //Minutes
                                int minutesPercent;
                                int minutesUsed = totalFreeMinutes - availableFreeMinutes;

                                if (minutesUsed == 0)
                                    minutesPercent = 0;
                                else{
                                    minutesPercent = (minutesUsed * 100) / totalFreeMinutes;
                                }


                                PrefsStore.putString("postpaidMinsUsed", String.valueOf(minutesUsed));
                                PrefsStore.putString("postpaidMinsLeft", String.valueOf(availableFreeMinutes));

                                PrefsStore.putString("totalfreeminmixed", object.getString("totalfreeminmixed"));
                                PrefsStore.putString("availablefreemints", object.getString("availablefreemints"));

                                PrefsStore.putString("onnetmints", object.getString("onnetmints"));
                                PrefsStore.putString("offnetmints", object.getString("offnetmints"));


                                topTextsList.add("Minutes");
                                middleTextsList.add(minutesPercent + "%");
                                bottom1TextsList.add(minutesUsed + " Minutes Used");
                                bottom2TextsList.add(availableFreeMinutes + " Minutes Left");
                                progressList.add(minutesPercent);

                                PrefsStore.putString("onNetminLeft", object.getString("onnetmints"));
                                PrefsStore.putString("offNetminLeft", object.getString("offnetmints"));

                                PrefsStore.putString("Postpaid_UsageTopText_2",topTextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageMiddleText_2",middleTextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageBottomText1_2",bottom1TextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageBottomText2_2",bottom2TextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageProgressValues_2",progressList.get(1).toString());

                                // SMS
                                int smsPercent;
                                int smsUsed = totalSms - smsCount;

                                if (smsUsed == 0)
                                    smsPercent = 0;
                                else
                                    smsPercent = (smsUsed * 100) / totalSms;


                                PrefsStore.putString("totalsms", object.getString("totalsms"));
                                PrefsStore.putString("smscount", object.getString("smscount"));

                                PrefsStore.putString("postpaidSmsLeft", String.valueOf(smsCount));
                                PrefsStore.putString("postpaidSmsUsed", String.valueOf(smsUsed));

                                topTextsList.add("SMS");
                                middleTextsList.add(smsPercent + "%");
                                bottom1TextsList.add(smsUsed + " SMS Used");
                                bottom2TextsList.add(smsCount + " SMS Left");
                                progressList.add(smsPercent);

                                PrefsStore.putString("Postpaid_UsageTopText_3",topTextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageMiddleText_3",middleTextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageBottomText1_3",bottom1TextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageBottomText2_3",bottom2TextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageProgressValues_3",progressList.get(2).toString());

                            }

                        }

                    }

                }

                else {

                    // Toggles catchCheck between "1" and "2" without sending again.
                    PrefsStore.putString("defaultChanged" , "false");
                    String catchCheck = PrefsStore.getString("catchCheck", "");
                    Log.e("catchCheck at" + code, catchCheck);
                    if (catchCheck.equals("1")){
                        PrefsStore.putString("catchCheck" , "2");
                    } else
                        PrefsStore.putString("catchCheck" , "1");

                }

            } catch (Exception ex) {

                ex.printStackTrace();

                // Same toggle as above; this handler never sends the unbilled request again.
                String catchCheck = PrefsStore.getString("catchCheck", "");
                Log.e("catchCheck at" + code, catchCheck);
                if (catchCheck.equals("1"))
                    PrefsStore.putString("catchCheck" , "2");
                else
                    PrefsStore.putString("catchCheck" , "1");

                Log.e("CatchException", code + ", " + ex.toString());

            }

        }
        else if (code.equals("7")) {

            // Token-mapping reply. This handler reads status and message but stores nothing.
            Log.e("TokenIDMappingLogin", response);

            try {

                JSONTokener token = new JSONTokener(response);

                JSONArray array = new JSONObject(token).getJSONArray("data");

                if (array != null) {

                    JSONObject object = array.getJSONObject(0);

                    status = object.getString("status");
                    message = object.getString("message");

                    status.equals("Failure");

                }

            } catch (JSONException e) {

                e.printStackTrace();

                // Only a parse failure hides the loader here; a normal reply leaves it as it is.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader("3332");
                    }
                });
                PrefsStore.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At " + code + ", " + e.toString());

            }

        }
        else if (code.equals("12")){

            // Customer details reply. Each Success element copies name, service status, payment,
            // tariff and location strings into PrefsStore; other statuses only hide the loader.
            Log.e("CustomerInfo",response);

            try {
                JSONTokener custTokener = new JSONTokener(response);
                JSONArray data = new JSONObject(custTokener).getJSONArray("data");
                if(data != null) {

                    for(int i=0; i<data.length(); i++) {

                        JSONObject dataObject = data.getJSONObject(i);

                        status = dataObject.getString("status");

                        if (status.equals("Success")) {

                            String customerName = dataObject.getString("customername");
                            String serviceStatus = dataObject.getString("servicestatus");
                            String payDesc = dataObject.getString("paydesc");
                            String tarriffPlan = dataObject.getString("tarrifplandesc");
                            // The location values are stored as the raw strings from the reply,
                            // not parsed here.
                            String franchiseLocationArray = dataObject.getString("frenchiseLocationArray");
                            String serviceCenterLocationArray = dataObject.getString("ServiceCentreLocationArray");
                            String vtmLocationArray = dataObject.getString("VTMLocationArray");

                            String imageType=dataObject.getString("imagetype");

                            String tcDesc = dataObject.getString("tcdesc");

                            PrefsStore.putString("paydesc", payDesc);
                            PrefsStore.putString("tarrifplandesc", tarriffPlan);
                            PrefsStore.putString("frenchiseLocationArray", franchiseLocationArray);
                            PrefsStore.putString("ServiceCentreLocationArray", serviceCenterLocationArray);
                            PrefsStore.putString("VTMLocationArray", vtmLocationArray);
                            PrefsStore.putString("imagetype", imageType);

                            // An empty tcdesc is replaced with a fixed English no-notification
                            // message.
                            if (tcDesc.isEmpty())
                                PrefsStore.putString("tcdesc", "Dear Customer, No new notification is available for you now. Thank you");
                            else
                                PrefsStore.putString("tcdesc", tcDesc);

                            PrefsStore.putString("customername", customerName);
                            PrefsStore.putString("servicestatus", serviceStatus);

                        }
                        else {
                            // hideLoader posts its own Runnable, so wrapping it in runOnUiThread
                            // adds one more hop with the same effect.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoader("3398");
                                }
                            });
                        }

                    }

                } else {
                    // Reached only if getJSONArray returned null, which the JSON library does not
                    // do; a missing array throws into the catch instead.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoader("3408");
                        }
                    });
                }
            } catch (JSONException e) {

                e.printStackTrace();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader("3417");
                    }
                });
                PrefsStore.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At " + code + ", " + e.toString());

            }

        }

    }

    /**
     * Parses replies by code. Login (1) stores the session and starts the chain of follow-up
     * requests. Codes 4 and 5 send their request again after a failed parse when catchCheck was
     * not already 1, and whenever the data array is null. Code 3 sets widgetException instead of
     * sending again, and code 18 stores outage prompts.
     */
    @Override
    public void onResponse(String response, String code , long responseTime) {

        if (code.equals("1")) {

            Log.e("UserLogin", response);
            JSONTokener token = new JSONTokener(response);

            // The response time arrives in milliseconds. 1534 ms becomes 1.534 s, formatted as
            // "1.53" in a locale that uses a decimal point.
            double timeTaken = (double) responseTime;
            double timeInSeconds = timeTaken / 1000;

            String loginTime = prefs.getString("Login_Time", "");

            // The first login stores a single time; each later one appends after a comma, so
            // "2.10" becomes "2.10,1.53". This apply() also writes any username staged by
            // startUserLogin.
            if (loginTime.equals("")) {
                prefsEditor.putString("Login_Time", String.format("%.2f", timeInSeconds));
                prefsEditor.apply();
                PrefsStore.putString("loginTime", String.format("%.2f", timeInSeconds));
            } else {
                loginTime = loginTime + ",";
                prefsEditor.putString("Login_Time", loginTime + String.format("%.2f", timeInSeconds));
                prefsEditor.apply();
                PrefsStore.putString("loginTime", loginTime + String.format("%.2f", timeInSeconds));
            }

            try {

                JSONArray array = new JSONObject(token).getJSONArray("data");

                if (array != null) {

                    // Each Success element repeats the whole success path, including the follow-up
                    // requests and opening HomeActivity.
                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);

                        status = object.getString("status");
                        message = object.getString("message");

                        if (status.equals("Success")) {

                            // Stores the session and contact details from the reply, plus the
                            // username as typed.
                            PrefsStore.putString("User_saleid", object.getString("saleid"));
                            PrefsStore.putString("User_sessionid", object.getString("sessionid"));
                            PrefsStore.putString("User_MSISDN", object.getString("defaultmsisdn"));
                            PrefsStore.putString("User_CODE", object.getString("USER_CODE"));
                            PrefsStore.putString("User_usernamenew", object.getString("usernamenew"));
                            PrefsStore.putString("User_email", object.getString("email"));
                            PrefsStore.putString("userName", usernameField.getText().toString());
                            // Stored as null, so the typed password is not written to PrefsStore.
                            PrefsStore.putString("userPassword", null);
                            PrefsStore.putString("sessionExpired", "false");
                            PrefsStore.putString("notificationOnCreate", "false");
                            // The associated numbers list is stored as the raw string from the
                            // reply.
                            PrefsStore.putString("associatedNumOnLogin", object.getString("AssociatedArray"));

                            Log.e("User_email", object.getString("email"));

                            // These fields must be set before the four calls below, because each
                            // request builder reads them when it runs.
                            msisdn = object.getString("defaultmsisdn");
                            sessionId = object.getString("sessionid");
                            saleId = object.getString("saleid");
                            userCode = object.getString("USER_CODE");

                            // Sent one after another without waiting. Codes 4 and 5 both write
                            // mbsLeft and smsLeft, so whichever reply is parsed last sets those
                            // keys.
                            startMyBridavexWidget();
                            startPrePaidBucket();
                            startQueryUnbilled();
                            startOutageCheck();


                            // Must come before fetchTokenAndOpenHome. That method calls finish(),
                            // and after it hideLoader would post nothing and usingapi would stay
                            // true.
                            hideLoader("798");
                            fetchTokenAndOpenHome();

                        } else {
                            // The server's message is shown under the English alert title whatever
                            // the saved language.
                            hideLoader("784");
                            loginButton.setFocusable(true);
                            loginButton.setEnabled(true);

                            NetworkUtil.showAlertWithTitle(LoginActivity.this,
                                    message,
                                    getString(R.string.AlertTitle)
                            );
                        }

                    }
                } else {
                    hideLoader("795");
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
                // The button is turned back on so the user can try again after an unreadable
                // reply.
                hideLoader("880");

                loginButton.setFocusable(true);
                loginButton.setEnabled(true);

                if (PrefsStore.getString("Language", "").equals("urdu")) {
                    NetworkUtil.showAlertWithTitle(LoginActivity.this, getString(R.string.ConnectionProblem_urdu), getString(R.string.AlertTitle_urdu));
                } else {
                    NetworkUtil.showAlert(LoginActivity.this, getString(R.string.ConnectionProblem));
                }
                Log.e("CatchException", "At " + code + ", " + ex.toString());
            }

        }
        else if (code.equals("2")){

            // Subscriber-type reply, parsed the same way as in onSuccessResponse.
            Log.e("CheckSubscriberType",response);

            try {

                JSONTokener token = new JSONTokener(response);

                JSONArray array = new JSONObject(token).getJSONArray("data");

                if(array != null) {

                    JSONObject object = array.getJSONObject(0);
                    status = object.getString("status");
                    message = object.getString("message");

                    // On Success, HomeActivity is started and this activity finished before
                    // hideLoader is called.
                    if(status.equals("Success")) {

                        PrefsStore.putString("Customer_Type", object.getString("SubscriptionType"));

                        Intent intent = new Intent(LoginActivity.this , HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                        finish();

                        hideLoader("835");

                    } else {
                        hideLoader("844");
                        loginButton.setFocusable(true);
                        loginButton.setEnabled(true);
                        NetworkUtil.showAlert(LoginActivity.this, message);
                    }

                } else {
                    hideLoader("851");
                    loginButton.setFocusable(true);
                    loginButton.setEnabled(true);
                    if (PrefsStore.getString("Language", "").equals("urdu")) {
                        NetworkUtil.showAlert(LoginActivity.this, getString(R.string.UnexpectedMessage_urdu));
                    } else {
                        NetworkUtil.showAlert(LoginActivity.this, getString(R.string.UnexpectedMessage));
                    }
                }

            } catch (JSONException ex) {

                ex.printStackTrace();
                hideLoader("862");
                loginButton.setFocusable(true);
                loginButton.setEnabled(true);
                if (PrefsStore.getString("Language", "").equals("urdu")) {
                    NetworkUtil.showAlertWithTitle(LoginActivity.this, getString(R.string.ConnectionProblem_urdu), getString(R.string.AlertTitle_urdu));
                } else {
                    NetworkUtil.showAlert(LoginActivity.this, getString(R.string.ConnectionProblem));
                }

                Log.e("CatchException", "At " + code + ", " + ex.toString());
            }

        }
        else if (code.equals("3")){

            // Widget reply. Unlike the onSuccessResponse version, it also stores CustomerName, and
            // on a parse error it sets widgetException instead of sending again.
            Log.e("MyBridavexWidgetLogin", response);

            try {

                JSONTokener token = new JSONTokener(response);

                JSONArray array = new JSONObject(token).getJSONArray("data");

                if (array != null) {

                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);

                        status = object.getString("status");

                        if (status.equals("Success")) {

                            alternateNumberStatus = object.getString("AlternateNumberStatus");

                            // Stored under customerName, a different key from the customername
                            // written by the code 12 handler.
                            PrefsStore.putString("customerName", object.getString("CustomerName"));
                            if(alternateNumberStatus.equals("Success")) {
                                PrefsStore.putString("Customer_Type", "MBB" + object.getString("ConnectionType"));
                            }
                            else {
                                PrefsStore.putString("Customer_Type", object.getString("ConnectionType"));
                            }

                            String customerType = PrefsStore.getString("Customer_Type", "");

                            if (customerType.contains("Post-paid")) {

                                PrefsStore.putString("CustomerPackage", object.getString("CustomerPackage"));
                                PrefsStore.putString("CreditLimitORExpiryTime", object.getString("CreditLimit"));
                                PrefsStore.putString("TotalOutstandingORBalanceAMT", object.getString("TotalOutstanding"));

                            } else {

                                PrefsStore.putString("CustomerPackage", object.getString("CustomerPackage"));
                                PrefsStore.putString("TotalOutstandingORBalanceAMT", object.getString("BalanceAMT"));

                                String expiry = object.getString("ExpiryTime");
                                Log.e("Expiry" , expiry);
                                String expiryDate = "";

                                try {
                                    if (expiry.contains("/")) {

                                        String[] expiryArray = expiry.split("/");

                                        if (expiryArray[1].contains("Jan")) {
                                            expiryDate = expiryArray[0] + "/01/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Feb")) {
                                            expiryDate = expiryArray[0] + "/02/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Mar")) {
                                            expiryDate = expiryArray[0] + "/03/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Apr")) {
                                            expiryDate = expiryArray[0] + "/04/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("May")) {
                                            expiryDate = expiryArray[0] + "/05/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Jun")) {
                                            expiryDate = expiryArray[0] + "/06/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Jul")) {
                                            expiryDate = expiryArray[0] + "/07/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Aug")) {
                                            expiryDate = expiryArray[0] + "/08/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Sep")) {
                                            expiryDate = expiryArray[0] + "/09/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Oct")) {
                                            expiryDate = expiryArray[0] + "/10/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Nov")) {
                                            expiryDate = expiryArray[0] + "/11/" + expiryArray[2];
                                        } else if (expiryArray[1].contains("Dec")) {
                                            expiryDate = expiryArray[0] + "/12/" + expiryArray[2];
                                        }
                                    }

                                }catch (ArrayIndexOutOfBoundsException ex) {
                                    ex.printStackTrace();
                                    Log.e("ExpiryDate" , String.valueOf(ex));
                                }

                                PrefsStore.putString("CreditLimitORExpiryTime", expiryDate);

                            }

                            customerType.equals("Post-paid");

                        }

                    }

                } else {
                    // Sends the widget request again; catchCheck is only read and logged here.
                    String catchCheck = PrefsStore.getString("catchCheck", "");
                    Log.e("catchCheck at" + code, catchCheck);
                    startMyBridavexWidget();

                }

            } catch (JSONException e) {

                e.printStackTrace();

                // Marks the failure for PrefsStore readers; no request is sent again from here.
                PrefsStore.putString("widgetException", "true");
                String catchCheck = PrefsStore.getString("catchCheck", "");
                Log.e("catchCheck at" + code, catchCheck);
                Log.e("CatchException", "At " + code + ", " + e.toString());

            }

        }
        else if (code.equals("4")){

            // Postpaid usage reply. It matches the onSuccessResponse version except for how
            // MBBmbsLeft is computed, the missing description keys and the retry and loader
            // handling at the end.
            Log.e("QueryUnbilled" , response);

            try {

                JSONTokener token = new JSONTokener(response);

                JSONArray array = new JSONObject(token).getJSONArray("data");

                if (array != null) {

                    PrefsStore.putString("defaultChanged", "false");

                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);

                        status = object.getString("status");
                        message = object.getString("message");

                        if (status.equals("Success")) {

                            // MBBmbsLeft here comes from remainingdata, rounded; the days left are
                            // stored as received.
                            float mbData = Float.parseFloat(object.getString("remainingdata"));
                            String remainingDays = object.getString("databucketremainingdays");

                            int totalMbData = Math.round(mbData);

                            PrefsStore.putString("mbbRemDays", remainingDays);
                            PrefsStore.putString("MBBmbsLeft", String.valueOf(totalMbData));

                            float totalData = Float.parseFloat(object.getString("totalpackagedata"));
                            float remainingData = Float.parseFloat(object.getString("availablepackagedata"));
                            PrefsStore.putString("utilizedcreditlimit",  object.getString("utilizedcreditlimit"));
                            String RemainingMixMin= object.getString("RemainingMixMin");

                            if (RemainingMixMin.isEmpty()) {
                                RemainingMixMin= "0";
                            }
                            PrefsStore.putString("RemainingMixMin", RemainingMixMin);

                            // Same rounding as the other handler: 10240.0 total with 7680.4 left
                            // gives 2560 used, 7680 left and 25 percent.
                            int totalUsed = Math.round(totalData - remainingData);
                            int totalDataInt = Math.round(totalData);
                            int totalLeft = Math.round(remainingData);

                            int percent;
                            if (totalUsed == 0)
                                percent = 0;
                            else
                                percent = (totalUsed * 100) / totalDataInt;

                            PrefsStore.putString("totalpackagedata", String.valueOf(totalDataInt));
                            PrefsStore.putString("availablepackagedata", object.getString("availablepackagedata"));
                            PrefsStore.putString("postpaidDataUsed", String.valueOf(totalUsed));
                            PrefsStore.putString("postpaidDataLeft", String.valueOf(totalLeft));

                            totalFreeMinutes = Integer.parseInt(object.getString("totalfreeminmixed"));
                            availableFreeMinutes = Integer.parseInt(object.getString("availablefreemints"));
                            totalSms = Integer.parseInt(object.getString("totalsms"));
                            smsCount = Integer.parseInt(object.getString("smscount"));

                            PrefsStore.putString("mbsLeft", String.valueOf(totalLeft));
                            PrefsStore.putString("smsLeft", String.valueOf(smsCount));

                            if(PrefsStore.getString("Language", "").equals("urdu")) {


                                List<String> topTextsList = new ArrayList<>();
                                List<String> middleTextsList = new ArrayList<>();
                                List<String> bottom1TextsList = new ArrayList<>();
                                List<String> bottom2TextsList = new ArrayList<>();
                                List<Integer> progressList = new ArrayList<>();


                                topTextsList.add(getString(R.string.data_urdu));
                                middleTextsList.add(percent + "%");
                                bottom1TextsList.add(totalUsed + " " + getString(R.string.used_mbs_urdu));
                                bottom2TextsList.add(totalLeft + " " + getString(R.string.remainingmbs_urdu));
                                progressList.add(percent);

                                PrefsStore.putString("Postpaid_UsageTopText_1",topTextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageMiddleText_1",middleTextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageBottomText1_1",bottom1TextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageBottomText2_1",bottom2TextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageProgressValues_1",progressList.get(0).toString());

                                //Minutes
                                int minutesPercent;
                                int minutesUsed = totalFreeMinutes - availableFreeMinutes;

                                if (minutesUsed == 0)
                                    minutesPercent = 0;
                                else{
                                    minutesPercent = (minutesUsed * 100) / totalFreeMinutes;
                                }


                                PrefsStore.putString("postpaidMinsUsed", String.valueOf(minutesUsed));
                                PrefsStore.putString("postpaidMinsLeft", String.valueOf(availableFreeMinutes));

                                PrefsStore.putString("totalfreeminmixed", object.getString("totalfreeminmixed"));
                                PrefsStore.putString("availablefreemints", object.getString("availablefreemints"));

                                PrefsStore.putString("onnetmints", object.getString("onnetmints"));
                                PrefsStore.putString("offnetmints", object.getString("offnetmints"));


                                topTextsList.add(getString(R.string.min_urdu));
                                middleTextsList.add(minutesPercent + "%");
                                bottom1TextsList.add(minutesUsed + " " + getString(R.string.used_minutes_urdu));
                                bottom2TextsList.add(availableFreeMinutes + " " + getString(R.string.remaining_minutes_urdu));
                                progressList.add(minutesPercent);

                                PrefsStore.putString("onNetminLeft", object.getString("onnetmints"));
                                PrefsStore.putString("offNetminLeft", object.getString("offnetmints"));

                                PrefsStore.putString("Postpaid_UsageTopText_2",topTextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageMiddleText_2",middleTextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageBottomText1_2",bottom1TextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageBottomText2_2",bottom2TextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageProgressValues_2",progressList.get(1).toString());

                                // SMS
                                int smsPercent;
                                int smsUsed = totalSms - smsCount;

                                if (smsUsed == 0)
                                    smsPercent = 0;
                                else
                                    smsPercent = (smsUsed * 100) / totalSms;


                                PrefsStore.putString("totalsms", object.getString("totalsms"));
                                PrefsStore.putString("smscount", object.getString("smscount"));

                                PrefsStore.putString("postpaidSmsLeft", String.valueOf(smsCount));
                                PrefsStore.putString("postpaidSmsUsed", String.valueOf(smsUsed));

                                topTextsList.add(getString(R.string.sms_urdu));
                                middleTextsList.add(smsPercent + "%");
                                bottom1TextsList.add(smsUsed + " " + getString(R.string.used_sms_urdu));
                                bottom2TextsList.add(smsCount + " " + getString(R.string.remainingsms_urdu));
                                progressList.add(smsPercent);

                                PrefsStore.putString("Postpaid_UsageTopText_3",topTextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageMiddleText_3",middleTextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageBottomText1_3",bottom1TextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageBottomText2_3",bottom2TextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageProgressValues_3",progressList.get(2).toString());

                            }

                            else {


                                List<String> topTextsList = new ArrayList<>();
                                List<String> middleTextsList = new ArrayList<>();
                                List<String> bottom1TextsList = new ArrayList<>();
                                List<String> bottom2TextsList = new ArrayList<>();
                                List<Integer> progressList = new ArrayList<>();

                                topTextsList.add("Data");
                                middleTextsList.add(percent + "%");
                                bottom1TextsList.add(totalUsed + " MB Data Used");
                                bottom2TextsList.add(totalLeft + " MB Data Left");

                                progressList.add(percent);

                                PrefsStore.putString("Postpaid_UsageTopText_1",topTextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageMiddleText_1",middleTextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageBottomText1_1",bottom1TextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageBottomText2_1",bottom2TextsList.get(0));
                                PrefsStore.putString("Postpaid_UsageProgressValues_1",progressList.get(0).toString());

                                //Minutes
                                int minutesPercent;
                                int minutesUsed = totalFreeMinutes - availableFreeMinutes;

                                if (minutesUsed == 0)
                                    minutesPercent = 0;
                                else{
                                    minutesPercent = (minutesUsed * 100) / totalFreeMinutes;
                                }


                                PrefsStore.putString("postpaidMinsUsed", String.valueOf(minutesUsed));
                                PrefsStore.putString("postpaidMinsLeft", String.valueOf(availableFreeMinutes));

                                PrefsStore.putString("totalfreeminmixed", object.getString("totalfreeminmixed"));
                                PrefsStore.putString("availablefreemints", object.getString("availablefreemints"));

                                PrefsStore.putString("onnetmints", object.getString("onnetmints"));
                                PrefsStore.putString("offnetmints", object.getString("offnetmints"));


                                topTextsList.add("Minutes");
                                middleTextsList.add(minutesPercent + "%");
                                bottom1TextsList.add(minutesUsed + " Minutes Used");
                                bottom2TextsList.add(availableFreeMinutes + " Minutes Left");
                                progressList.add(minutesPercent);

                                PrefsStore.putString("onNetminLeft", object.getString("onnetmints"));
                                PrefsStore.putString("offNetminLeft", object.getString("offnetmints"));

                                PrefsStore.putString("Postpaid_UsageTopText_2",topTextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageMiddleText_2",middleTextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageBottomText1_2",bottom1TextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageBottomText2_2",bottom2TextsList.get(1));
                                PrefsStore.putString("Postpaid_UsageProgressValues_2",progressList.get(1).toString());

                                // SMS
                                int smsPercent;
                                int smsUsed = totalSms - smsCount;

                                if (smsUsed == 0)
                                    smsPercent = 0;
                                else
                                    smsPercent = (smsUsed * 100) / totalSms;


                                PrefsStore.putString("totalsms", object.getString("totalsms"));
                                PrefsStore.putString("smscount", object.getString("smscount"));

                                PrefsStore.putString("postpaidSmsLeft", String.valueOf(smsCount));
                                PrefsStore.putString("postpaidSmsUsed", String.valueOf(smsUsed));

                                topTextsList.add("SMS");
                                middleTextsList.add(smsPercent + "%");
                                bottom1TextsList.add(smsUsed + " SMS Used");
                                bottom2TextsList.add(smsCount + " SMS Left");
                                progressList.add(smsPercent);

                                PrefsStore.putString("Postpaid_UsageTopText_3",topTextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageMiddleText_3",middleTextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageBottomText1_3",bottom1TextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageBottomText2_3",bottom2TextsList.get(2));
                                PrefsStore.putString("Postpaid_UsageProgressValues_3",progressList.get(2).toString());

                            }

                        }

                    }

                }

                else {

                    PrefsStore.putString("defaultChanged" , "false");
                    String catchCheck = PrefsStore.getString("catchCheck", "");
                    Log.e("catchCheck at" + code, catchCheck);
                    if (catchCheck.equals("1")){
                        PrefsStore.putString("catchCheck" , "2");
                    } else
                        PrefsStore.putString("catchCheck" , "1");

                    // Sends the request again after every toggle, whatever catchCheck held before,
                    // unlike the catch block below.
                    startQueryUnbilled();

                }

                // Reached only when parsing did not throw; the catch block leaves the overlay as
                // it is.
                hideLoader("1851");

            } catch (Exception ex) {

                ex.printStackTrace();

                // Sends again only when the old value was not "1". Starting from no value, the
                // first failure sets "1" and sends again, the next sets "2" and stops, and the one
                // after that sends again, so failures alternate between a retry and a stop.
                String catchCheck = PrefsStore.getString("catchCheck", "");
                Log.e("catchCheck at" + code, catchCheck);
                if (catchCheck.equals("1"))
                    PrefsStore.putString("catchCheck" , "2");
                else {
                    PrefsStore.putString("catchCheck" , "1");
                    startQueryUnbilled();
                }
                Log.e("CatchException", code + ", " + ex.toString());

            }

        }
        else if (code.equals("5")){

            // Prepaid bucket reply, the same as the onSuccessResponse version apart from how
            // MBBmbsLeft and the SMS balance are read and the retry handling.
            Log.e("PrePaidBucket", response);

            try {

                JSONTokener token = new JSONTokener(response);

                JSONArray array = new JSONObject(token).getJSONArray("data");
                if (array != null) {

                    PrefsStore.putString("defaultChanged" , "false");

                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);

                        status = object.getString("status");

                        if (status.equals("Success")) {

                            String mbbDataLeft = object.getString("dataprebalance");
                            String mbbRemDays = object.getString("datapreremainingdays");

                            // The whole dataprebalance is parsed as one number. A comma list
                            // throws NumberFormatException into the outer catch before any row is
                            // written.
                            String mbsLeft = String.valueOf(Long.parseLong(mbbDataLeft) / 1048576);

                            PrefsStore.putString("MBBmbsLeft",mbsLeft);
                            PrefsStore.putString("mbbRemDays", mbbRemDays);

                            String emptyCheck = object.getString("voicepremarketingname");

                            PrefsStore.putString("emptyCheck", object.getString("expirytime"));
                            PrefsStore.putString("voicepremarketingname",emptyCheck);

                            if (emptyCheck.toLowerCase().contains("super on-net minutes")) {

                                String smspreexptime = object.getString("smspreexptime");
                                String smspreremainingdays = object.getString("smspreremainingdays");
                                String prepaidTotalData = object.getString("datapretotal");
                                String prepaidRemainingData = object.getString("dataprebalance");
                                String prepaidTotalMinutes = object.getString("voicepretotal");
                                String marketingName = object.getString("datapremarketingname");
                                String prepaidRemainingMinutes = object.getString("voiceprebalance");
                                // Takes the Super SMS bucket's balance through bucketValue, or the
                                // first balance when no bucket has that name.
                                String smspreremainingdata = bucketValue(object.getString("smsprebucketname"),
                                        object.getString("smsprebalance"), "Super SMS");
                                String splNotif = object.getString("expNotif");
                                // The whole remaining-days string is stored, even when it lists
                                // several buckets.
                                String superCardRemDays = object.getString("smspreremainingdays");

                                PrefsStore.putString("expNotif", splNotif);
                                PrefsStore.putString("superCardRemDays", superCardRemDays);

                                // Same selection as the other handler: the Super Data total
                                // converted to MiB, for example 5368709120 bytes to 5120.
                                long totalMb = Long.parseLong(prepaidTotalData.contains(",")
                                        ? bucketValue(marketingName, prepaidTotalData, "Super Data")
                                        : prepaidTotalData) / 1048576;

                                long remainingBytes;

                                if(marketingName.contains(",")) {

                                    Log.e("datapremarketingname", marketingName);

                                    int marketingNameInt = 10000;
                                    String[] marketingNameArray = marketingName.split(",");

                                    for (int p = 0; p < marketingNameArray.length; p++) {

                                        if (marketingNameArray[p].equals("Super Data")) {
                                            marketingNameInt = p;
                                            break;
                                        }
                                    }

                                    // Reads the Super Data balance by its position. A missing name
                                    // leaves the index at 10000, which throws into the outer
                                    // catch.
                                    remainingBytes = Long.parseLong(prepaidRemainingData.split(",")[marketingNameInt]);

                                } else {

                                    remainingBytes = Long.parseLong(prepaidRemainingData);
                                }

                                long superremainingdata = remainingBytes / 1048576;

                                // A zero total gives 1, which sets used and percent to 0 instead
                                // of dividing by zero.
                                int compareValue = totalMb == 0 ? 1 : Long.compare(superremainingdata, totalMb);

                                long usedPercent;
                                long useRemaining;

                                if (compareValue > 0) {
                                    usedPercent = 0;
                                    useRemaining = 0;
                                } else {
                                    useRemaining = totalMb - superremainingdata;
                                    usedPercent = 100 * useRemaining / totalMb;
                                }

                                Integer prepaidOnnetTotal, prepaidOffnetTotal, prepaidOnnetLeft, prepaidOffetLeft;

                                String[] emptyCheckArray = emptyCheck.split(",");

                                onNetIndex = -1;
                                offNetIndex = -1;
                                unlimitedOnNetIndex = -1;

                                for (int p = 0; p < emptyCheckArray.length; p++) {

                                    if (emptyCheckArray[p].equals("Super On-Net Minutes")) {
                                        onNetIndex = p;
                                    }

                                    else if (emptyCheckArray[p].equals("Super Off-Net Minutes")) {

                                        offNetIndex = p;

                                    }

                                    else if (emptyCheckArray[p].equals("Super On-Net Unlimited Minutes") ||
                                            emptyCheckArray[p].equals("SUPER ON-NET UNLIMITED MINUTES")) {

                                        unlimitedOnNetIndex = p;

                                    }

                                }


                                String[] balanceArray = prepaidRemainingMinutes.split(",");

                                // Adds any unlimited on-net balance to the ordinary on-net
                                // minutes; for 100 and 5000 the stored on-net left is 5100.
                                if (emptyCheck.contains("Super On-Net Unlimited Minutes") ||
                                        emptyCheck.contains("SUPER ON-NET UNLIMITED MINUTES")) {
                                    prepaidOnnetLeft = minutesAt(balanceArray, onNetIndex)
                                            + minutesAt(balanceArray, unlimitedOnNetIndex);
                                    prepaidOffetLeft = minutesAt(balanceArray, offNetIndex);
                                } else {

                                    prepaidOnnetLeft = minutesAt(balanceArray, onNetIndex);
                                    prepaidOffetLeft = minutesAt(balanceArray, offNetIndex);
                                }


                                String[] ppTotalBalance = prepaidTotalMinutes.split(",");

                                // Positional totals: "500,100,200" gives 600 on-net and 200
                                // off-net, and "500,200" gives 500 and 200.
                                if (ppTotalBalance.length > 2) {

                                    prepaidOnnetTotal = Integer.parseInt(ppTotalBalance[0]) + Integer.parseInt(ppTotalBalance[1]);
                                    prepaidOffnetTotal = Integer.parseInt(ppTotalBalance[2]);

                                } else {

                                    prepaidOnnetTotal = Integer.parseInt(ppTotalBalance[0]);
                                    prepaidOffnetTotal = Integer.parseInt(ppTotalBalance[1]);

                                }


                                if (prepaidOnnetLeft > prepaidOnnetTotal) {
                                    onNetUsagePercent = 0;
                                    onNetMinutesUsed = 0;
                                } else {
                                    onNetMinutesUsed = prepaidOnnetTotal - prepaidOnnetLeft;
                                    onNetUsagePercent = (onNetMinutesUsed * 100) / prepaidOnnetTotal;
                                }

                                if (prepaidOffetLeft > prepaidOffnetTotal) {
                                    offNetUsagePercent = 0;
                                    offNetMinutesUsed = 0;
                                } else {
                                    offNetMinutesUsed = prepaidOffnetTotal - prepaidOffetLeft;
                                    offNetUsagePercent = (offNetMinutesUsed * 100) / prepaidOffnetTotal;
                                }

                                int avgMin = (offNetUsagePercent + onNetUsagePercent) / 2;

                                PrefsStore.putString("mbsLeft", String.valueOf(superremainingdata));
                                PrefsStore.putString("smsLeft", smspreremainingdata);

                                // Both branches write the Prepaid_Usage rows _1 to _4 and differ
                                // in label language and in the type stored under dataprebalance.
                                if(PrefsStore.getString("Language", "").equals("urdu")) {
                                    PrefsStore.putString("smspreexptime",smspreexptime);
                                    PrefsStore.putString("smspreremainingdays",smspreremainingdays);

                                    PrefsStore.putString("datapretotal",object.getString("datapretotal"));
                                    PrefsStore.putString("totalData",String.valueOf(totalMb));
                                    // Stored as a long in MiB here, while the English branch
                                    // stores the raw byte string under this key.
                                    PrefsStore.putLong("dataprebalance",superremainingdata);
                                    PrefsStore.putString("prepaidDataUsed",String.valueOf(useRemaining));
                                    PrefsStore.putString("prepaidDataLeft", String.valueOf(superremainingdata));

                                    int dataPercent = (int) usedPercent;

                                    List<String> topTextsList = new ArrayList<>();
                                    List<String> middleTextsList = new ArrayList<>();
                                    List<String> bottom1TextsList = new ArrayList<>();
                                    List<String> bottom2TextsList = new ArrayList<>();
                                    List<Integer> progressList = new ArrayList<>();


                                    topTextsList.add(getString(R.string.super_data_urdu));
                                    middleTextsList.add(dataPercent + "%");
                                    bottom1TextsList.add(useRemaining + " " + getString(R.string.used_mbs_urdu));
                                    bottom2TextsList.add(superremainingdata + " " + getString(R.string.remainingmbs_urdu));
                                    progressList.add(dataPercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_1",topTextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_1",middleTextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_1",bottom1TextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_1",bottom2TextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_1",progressList.get(0).toString());

                                    // Online Minutes
                                    PrefsStore.putString("onNetminLeft", String.valueOf(prepaidOnnetLeft));
                                    PrefsStore.putString("offNetminLeft", String.valueOf(prepaidOffetLeft));

                                    if (prepaidOnnetLeft > prepaidOnnetTotal) {
                                        onNetUsagePercent = 0;
                                        onNetMinutesUsed = 0;
                                    } else {
                                        onNetMinutesUsed = prepaidOnnetTotal - prepaidOnnetLeft;
                                        onNetUsagePercent = (onNetMinutesUsed * 100) / prepaidOnnetTotal;
                                    }

                                    if (prepaidOffetLeft > prepaidOffnetTotal) {
                                        offNetUsagePercent = 0;
                                        offNetMinutesUsed = 0;
                                    } else {
                                        offNetMinutesUsed = prepaidOffnetTotal - prepaidOffetLeft;
                                        offNetUsagePercent = (offNetMinutesUsed * 100) / prepaidOffnetTotal;
                                    }

                                    PrefsStore.putString("voicepretotal",object.getString("voicepretotal"));
                                    PrefsStore.putString("totalOnnet",String.valueOf(prepaidOnnetTotal));
                                    PrefsStore.putString("totalOffnet",String.valueOf(prepaidOffnetTotal));
                                    PrefsStore.putString("voiceprebalance",object.getString("voiceprebalance"));
                                    PrefsStore.putString("prepaidOnnetUsed",String.valueOf(onNetMinutesUsed));
                                    PrefsStore.putString("prepaidOffnetUsed",String.valueOf(offNetMinutesUsed));
                                    PrefsStore.putString("prepaidOnnetLeft",String.valueOf(prepaidOnnetLeft));
                                    PrefsStore.putString("prepaidOffetLeft",String.valueOf(prepaidOffetLeft));

                                    topTextsList.add(getString(R.string.super_onet_minutes_urdu));
                                    middleTextsList.add(onNetUsagePercent + "%");
                                    bottom1TextsList.add(onNetMinutesUsed + "" + getString(R.string.used_minutes_urdu));
                                    bottom2TextsList.add(prepaidOnnetLeft + getString(R.string.remaining_minutes_urdu));
                                    progressList.add(onNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_2",topTextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_2",middleTextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_2",bottom1TextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_2",bottom2TextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_2",progressList.get(1).toString());

                                    topTextsList.add(getString(R.string.super_offnet_minutes_urdu));
                                    middleTextsList.add(offNetUsagePercent + "%");
                                    bottom1TextsList.add(offNetMinutesUsed + getString(R.string.used_minutes_urdu));
                                    bottom2TextsList.add(prepaidOffetLeft + getString(R.string.remaining_minutes_urdu));
                                    progressList.add(offNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_3",topTextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_3",middleTextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_3",bottom1TextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_3",bottom2TextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_3",progressList.get(2).toString());

                                    // SMS...
                                    int smsRemaining = Integer.parseInt(smspreremainingdata);

                                    PrefsStore.putString("smsprebalance",object.getString("smsprebalance"));

                                    topTextsList.add(getString(R.string.super_sms_urdu));
                                    middleTextsList.add(0 + "%");
                                    bottom1TextsList.add("0 " + getString(R.string.used_sms_urdu));
                                    bottom2TextsList.add(smsRemaining + " " + getString(R.string.remainingsms_urdu));
                                    progressList.add(0);

                                    PrefsStore.putString("Prepaid_UsageTopText_4",topTextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_4",middleTextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_4",bottom1TextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_4",bottom2TextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_4",progressList.get(3).toString());

                                }
                                else {

                                    // English branch with fixed labels; row order and keys match
                                    // the Urdu branch.
                                    PrefsStore.putString("smspreexptime",smspreexptime);
                                    PrefsStore.putString("smspreremainingdays",smspreremainingdays);

                                    PrefsStore.putString("datapretotal" , object.getString("datapretotal"));
                                    PrefsStore.putString("totalData" , String.valueOf(totalMb));
                                    PrefsStore.putString("dataprebalance" , object.getString("dataprebalance"));

                                    long usedPercent2;
                                    long useRemaining2;

                                    if (compareValue > 0) {
                                        usedPercent2 = 0;
                                        useRemaining2 = 0;
                                    } else {
                                        useRemaining2 = totalMb - superremainingdata;
                                        usedPercent2 = 100 * useRemaining2 / totalMb;
                                    }

                                    PrefsStore.putString("prepaidDataUsed" , String.valueOf(useRemaining2));
                                    PrefsStore.putString("prepaidDataLeft" , String.valueOf(superremainingdata));

                                    int dataPercent = (int) usedPercent2;

                                    List<String> topTextsList = new ArrayList<>();
                                    List<String> middleTextsList = new ArrayList<>();
                                    List<String> bottom1TextsList = new ArrayList<>();
                                    List<String> bottom2TextsList = new ArrayList<>();
                                    List<Integer> progressList = new ArrayList<>();

                                    topTextsList.add("Super Data");

                                    middleTextsList.add(dataPercent + "%");

                                    bottom1TextsList.add(useRemaining2 + " MB Data Used");

                                    bottom2TextsList.add(superremainingdata + " MB Data Left");

                                    progressList.add(dataPercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_1", topTextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_1", middleTextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_1", bottom1TextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_1", bottom2TextsList.get(0));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_1", progressList.get(0).toString());

                                    // Online Minutes
                                    PrefsStore.putString("voicepretotal" , object.getString("voicepretotal"));
                                    PrefsStore.putString("totalOnnet" , String.valueOf(prepaidOnnetTotal));
                                    PrefsStore.putString("totalOffnet" , String.valueOf(prepaidOffnetTotal));
                                    PrefsStore.putString("voiceprebalance" , object.getString("voiceprebalance"));

                                    if (prepaidOnnetLeft > prepaidOnnetTotal) {
                                        onNetUsagePercent = 0;
                                        onNetMinutesUsed = 0;
                                    } else {
                                        onNetMinutesUsed = prepaidOnnetTotal - prepaidOnnetLeft;
                                        onNetUsagePercent = (onNetMinutesUsed * 100) / prepaidOnnetTotal;
                                    }

                                    if (prepaidOffetLeft > prepaidOffnetTotal) {
                                        offNetUsagePercent = 0;
                                        offNetMinutesUsed = 0;
                                    } else {
                                        offNetMinutesUsed = prepaidOffnetTotal - prepaidOffetLeft;
                                        offNetUsagePercent = (offNetMinutesUsed * 100) / prepaidOffnetTotal;
                                    }

                                    PrefsStore.putString("onNetminLeft", String.valueOf(prepaidOnnetLeft));
                                    PrefsStore.putString("offNetminLeft", String.valueOf(prepaidOffetLeft));
                                    PrefsStore.putString("prepaidOnnetUsed" , String.valueOf(onNetMinutesUsed));
                                    PrefsStore.putString("prepaidOffnetUsed" , String.valueOf(offNetMinutesUsed));
                                    PrefsStore.putString("prepaidOnnetLeft" , String.valueOf(prepaidOnnetLeft));
                                    PrefsStore.putString("prepaidOffetLeft" , String.valueOf(prepaidOffetLeft));

                                    topTextsList.add("Super On-net Minutes");

                                    middleTextsList.add(onNetUsagePercent + "%");

                                    bottom1TextsList.add(onNetMinutesUsed + " Minutes Used");

                                    bottom2TextsList.add(prepaidOnnetLeft + " Minutes Left");

                                    progressList.add(onNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_2" , topTextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_2" , middleTextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_2" , bottom1TextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_2" , bottom2TextsList.get(1));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_2" , progressList.get(1).toString());


                                    topTextsList.add("Super Off-net Minutes");

                                    middleTextsList.add(offNetUsagePercent + "%");

                                    bottom1TextsList.add(offNetMinutesUsed + " Minutes Used");

                                    bottom2TextsList.add(prepaidOffetLeft + " Minutes Left");

                                    progressList.add(offNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_3" , topTextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_3" , middleTextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_3" , bottom1TextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_3" , bottom2TextsList.get(2));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_3" , progressList.get(2).toString());

                                    // smspreremainingdata here is a single bucket's value chosen
                                    // by bucketValue, parsed as a whole integer.
                                    int smsRemaining = Integer.parseInt(smspreremainingdata);

                                    PrefsStore.putString("smsprebalance" , object.getString("smsprebalance"));

                                    topTextsList.add("Super SMS");

                                    middleTextsList.add(0 + "%");

                                    bottom1TextsList.add(0 + " SMS Used");

                                    bottom2TextsList.add(smsRemaining + " SMS Left");

                                    progressList.add(0);

                                    PrefsStore.putString("Prepaid_UsageTopText_4" , topTextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageMiddleText_4" , middleTextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageBottomText1_4" , bottom1TextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageBottomText2_4" , bottom2TextsList.get(3));
                                    PrefsStore.putString("Prepaid_UsageProgressValues_4" , progressList.get(3).toString());

                                }

                            }

                        }

                    }

                } else {

                    // Toggles catchCheck, and the call below then sends the bucket request again
                    // whatever the old value was.
                    PrefsStore.putString("defaultChanged" , "false");
                    String catchCheck = PrefsStore.getString("catchCheck", "");
                    Log.e("catchCheck at" + code, catchCheck);
                    if (catchCheck.equals("1")){
                        PrefsStore.putString("catchCheck" , "2");
                    } else
                        PrefsStore.putString("catchCheck" , "1");
                    // Runs after the toggle on every null-array reply.
                    startPrePaidBucket();

                }

            } catch (Exception ex) {

                ex.printStackTrace();
                // Same alternation as the code 4 catch: send again only when catchCheck was not
                // already "1", then store the toggled value.
                String catchCheck = PrefsStore.getString("catchCheck", "");
                Log.e("catchCheck at" + code, catchCheck);
                if (catchCheck.equals("1")){
                    PrefsStore.putString("catchCheck" , "2");
                } else {
                    PrefsStore.putString("catchCheck" , "1");
                    startPrePaidBucket();
                }
                Log.e("CatchException", code + ", " + ex.toString());

            }

            PrefsStore.getString("Logged_in", "");

        }
        else if (code.equals("7")) {

            // Token-mapping reply; a Success status records tokenAdded as true, and any other
            // status stores nothing.
            Log.e("TokenIDMapping", response);

            try {

                JSONTokener token = new JSONTokener(response);

                JSONArray array = new JSONObject(token).getJSONArray("data");

                if (array != null) {

                    JSONObject object = array.getJSONObject(0);

                    status = object.getString("status");
                    message = object.getString("message");

                    // Exact, case-sensitive comparison; only "Success" records the token.
                    if (status.equals("Success")) {

                        PrefsStore.putString("tokenAdded", "true");

                    }

                }

            } catch (JSONException e) {

                e.printStackTrace();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader("1903");
                    }
                });
                PrefsStore.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At " + code + ", " + e.toString());

            }

        }
        else if (code.equals("18")){

            // Outage reply. Unlike the other codes, data is a single JSON object here, not an
            // array.
            Log.e("OutageDisableScreen",response);

            try {
                JSONTokener custTokener = new JSONTokener(response);
                // getJSONObject throws when data is missing or not an object, sending the reply to
                // the catch block.
                JSONObject data = new JSONObject(custTokener).getJSONObject("data");
                if(data != null) {

                            status = data.getString("status");
                            // Both fields receive the status text, so the test below compares the
                            // status.
                            message = data.getString("status");

                            // Modules and Messages are stored only for a Success status; any other
                            // status leaves the earlier stored values as they are.
                            if (message.equals("Success")) {
                                JSONObject Prompts = data.getJSONObject("OutagePrompts");
                                data.getJSONArray("ScreenshotDisabledScreens");

                                String modules = Prompts.getString("Modules");

                                String messages = Prompts.getString("Messages");

                                // Stored as the raw strings from OutagePrompts, without parsing.
                                PrefsStore.putString("Modules", modules);
                                PrefsStore.putString("Messages", messages);

                                Log.e("Modules",modules);
                                Log.e("Messages",messages);
                            }


                }
            } catch (JSONException e) {

                e.printStackTrace();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader("1952");
                    }
                });
                PrefsStore.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At " + code + ", " + e.toString());

            }

        }

    }




}
