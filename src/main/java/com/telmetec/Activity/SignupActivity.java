/*
 * Runs the sign-up flow: it checks the mobile number and password, sends a SOAP registration
 * request, then takes an SMS PIN (typed in or pulled from an incoming SMS) and sends an activation
 * request. Each request goes out through ApiCall or ApiCallAsync with a short string request id.
 * The replies come back through onResponse, onMiscResponse, onRequestFailure or onMappingFailure,
 * and each of these branches on that id. After activation the user is logged in, and the login
 * reply fills the session fields that the widget, unbilled-balance, prepaid-bucket, outage and
 * token-mapping requests then send, so login must succeed before any of those calls. Usage figures
 * from those replies are written to PrefUtils as raw numbers and as ready-made display strings. A
 * shared "usingapi" preference, set by showLoader and cleared by hideLoader, blocks back
 * navigation while a request is running.
 */
package com.telmetec.Activity;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.config.ServiceConfig;
import com.app.network.ApiCall;
import com.app.network.ApiCallAsync;
import com.app.network.ApiResultListener;
import com.app.network.ServiceCallback;
import com.app.util.DialogUtils;
import com.app.util.PrefUtils;
import com.app.util.sms.SmsListener;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.telmetec.R;
import com.telmetec.ga.AnalyticsApplication;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Implements the network result, service callback and SMS listener interfaces so the helpers can
 * call back into this activity. All state carried between the registration, activation and login
 * steps lives in the public fields below, not in the intent or a saved bundle.
 */
public class SignupActivity extends BaseActivity implements ApiResultListener, SmsListener, ServiceCallback {

    /**
     * Full-screen overlay that showLoader makes visible and hideLoader removes; loaderProgress is
     * the ring inside it, which showLoader keeps animating from 0 to 100 in a loop.
     */
    public RelativeLayout loaderLayout;
    public CircularProgressBar loaderProgress;
    public Tracker analyticsTracker;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * The "prefs" file is separate from the PrefUtils store; in this class loginUser is the only
     * writer, storing the login number and the remember flag through prefsEditor.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Typeface regularTypeface;

    /**
     * Set once in bindViews and used as a marker: showErrorDialog checks whether a registration
     * reply's message contains this text to choose between logging in straight away and moving to
     * the PIN step.
     */
    public String activatedMessage;

    /**
     * Session identifiers copied from a successful login reply (request id 4). The widget,
     * unbilled, prepaid and token-mapping requests send them as parameters, so until that reply
     * arrives they are null.
     */
    public String sessionId,saleId,msisdn,userCode;

    public EditText nameEditText;
    public EditText numberEditText;
    public EditText cnicEditText;
    public EditText usernameEditText;
    public EditText passwordEditText;
    public EditText confirmPasswordEditText;
    public EditText promoCodeEditText;
    public TextView passwordTipView;
    public TextView registrationTipView;
    public TextView passwordCriteriaView;
    public TextView termsView;
    public TextView verificationCodeView;
    public TextView pinTextView;
    /**
     * Filled from the "TCDesc" field of the terms reply (request id 3) and shown in the
     * offer-details dialog.
     */
    public String termsDescription;
    public Button submitButton;
    public Button submitPinButton;
    /**
     * The two steps of the screen: signupLayout holds the number and password form and pinLayout
     * holds the PIN entry. showErrorDialog and showMessageDialog swap their visibility so that one
     * is shown at a time.
     */
    public LinearLayout signupLayout;
    public LinearLayout pinLayout;
    /**
     * Captured from the form by registerUser when Submit is pressed; activateUser and loginUser
     * reuse these values rather than reading the fields again, so registerUser must have run
     * first.
     */
    public String mobileNumber, password;
    /**
     * status and message are overwritten by every parsed reply and are shared by all handlers.
     * fcmToken stays null until the messaging token task completes, and mapTokenId reads it.
     */
    public String status, message,fcmToken;
    /**
     * True when the promo field was non-empty at registration; it makes registration send
     * InviteCode and activation send MSISDN.
     */
    public boolean promoEnabled;

    /**
     * Positions of the on-net, off-net and unlimited on-net entries within the prepaid voice
     * bucket lists. Being fields, they start at 0 and keep their last value when a later reply
     * lacks a matching name.
     */
    public int onNetIndex, offNetIndex, onNetUnlimitedIndex;
    /**
     * Boxed counters filled from the usage replies; arithmetic on them unboxes automatically, so
     * they must be assigned before use.
     */
    public Integer availableFreeMins, totalFreeMins, offNetPercent, offNetUsed, onNetPercent, onNetUsed, totalSms, smsCount;

    /**
     * Looks up the views from the layout, loads fonts from assets, starts PrefUtils and applies
     * English or Urdu labels. It depends on setContentView having run, and every later method
     * depends on the fields it sets.
     */
    public final void bindViews() {
        loaderLayout = (RelativeLayout) findViewById(R.id.relLoader);
        loaderProgress = (CircularProgressBar) findViewById(R.id.loaderPercent);
        prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // PrefUtils must be initialised before any PrefUtils read or write in this class,
        // including the Language lookup a few lines below.
        PrefUtils.init(this);
        nameEditText = (EditText) findViewById(R.id.edit_name);
        numberEditText = (EditText) findViewById(R.id.edit_number);
        cnicEditText = (EditText) findViewById(R.id.edit_cnic);
        usernameEditText = (EditText) findViewById(R.id.edit_username);
        passwordEditText = (EditText) findViewById(R.id.passwordET);
        confirmPasswordEditText = (EditText) findViewById(R.id.confirm_passwordET);
        promoCodeEditText = (EditText) findViewById(R.id.promotionalcode);
        passwordTipView = (TextView) findViewById(R.id.passwordTip);
        registrationTipView = (TextView) findViewById(R.id.registration_tip);
        passwordCriteriaView = (TextView) findViewById(R.id.passwordcriteria);
        termsView = (TextView) findViewById(R.id.termsandconditions);
        verificationCodeView = (TextView) findViewById(R.id.verificationcode);
        pinTextView = (TextView) findViewById(R.id.pin);
        signupLayout = (LinearLayout) findViewById(R.id.layout1);
        pinLayout = (LinearLayout) findViewById(R.id.layout2);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitPinButton = (Button) findViewById(R.id.btn_submit_pin);
        // Fonts are read from the APK assets folder; createFromAsset throws a RuntimeException if
        // the file is missing.
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");
        activatedMessage = "Dear customer, your account has been activated successfully and details sent to you via SMS. Thank you";
        nameEditText.setTypeface(regularTypeface);
        numberEditText.setTypeface(regularTypeface);
        cnicEditText.setTypeface(regularTypeface);
        usernameEditText.setTypeface(regularTypeface);
        passwordEditText.setTypeface(regularTypeface);
        confirmPasswordEditText.setTypeface(regularTypeface);
        passwordTipView.setTypeface(regularTypeface);
        registrationTipView.setTypeface(regularTypeface);
        passwordCriteriaView.setTypeface(regularTypeface);
        submitButton.setTypeface(regularTypeface);
        termsView.setTypeface(regularTypeface);
        pinTextView.setTypeface(regularTypeface);
        submitPinButton.setTypeface(regularTypeface);
        promoCodeEditText.setTypeface(regularTypeface);
        verificationCodeView.setTypeface(regularTypeface);

        // An empty or missing Language value falls through to the English labels; only the exact
        // string "urdu" selects the Urdu resources.
        String prefLang = PrefUtils.getString("Language","");

        if (prefLang.equals("urdu")){

            numberEditText.setHint(R.string.mobilenumberwithexample_urdu);
            passwordEditText.setHint(R.string.password_urdu);
            confirmPasswordEditText.setHint(R.string.confirmpassword_urdu);
            // END gravity right-aligns the password fields for right-to-left Urdu input, while the
            // English branch resets them to START.
            passwordEditText.setGravity(Gravity.END);
            confirmPasswordEditText.setGravity(Gravity.END);
            submitButton.setText(R.string.submit_urdu);
            submitPinButton.setText(R.string.submit_urdu);
            termsView.setText(R.string.termsandConditions_urdu);
            passwordCriteriaView.setText(R.string.passwordcriteria_urdu);
            verificationCodeView.setText(R.string.verificationcode_urdu);
            pinTextView.setHint(R.string.smspin_urdu);

        }else {

            numberEditText.setHint(R.string.mobilenumberwithexample);
            passwordEditText.setHint(R.string.password);
            confirmPasswordEditText.setHint(R.string.confirmpassword);
            passwordEditText.setGravity(Gravity.START);
            confirmPasswordEditText.setGravity(Gravity.START);
            submitButton.setText(R.string.submit);
            submitPinButton.setText(R.string.submit);
            termsView.setText(R.string.termsandConditions);
            passwordCriteriaView.setText(R.string.passwordcriteria);
            verificationCodeView.setText(R.string.verificationcode);
            pinTextView.setHint(R.string.smspin);
        }

    }

    /**
     * While showLoader has marked a request as running, back only shows a toast. Otherwise it
     * returns to LoginActivity with CLEAR_TOP, so an existing login screen in the task is brought
     * forward and this activity is finished.
     */
    @Override
    public void onBackPressed() {

        String usingApi = PrefUtils.getString("usingapi","");

        if(usingApi.equals("true")){

            Toast.makeText(this, "Please wait for the process to finish", Toast.LENGTH_SHORT).show();

        }else {
            Intent intent = new Intent(SignupActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The layout must be set before ButterKnife.bind and bindViews so that the view lookups
        // find their targets. The analytics tracker then records a screen view and a "Signup"
        // event.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The cast requires the manifest application class to be AnalyticsApplication; with any
        // other application class this line throws ClassCastException.
        AnalyticsApplication application = (AnalyticsApplication) this.getApplication();
        analyticsTracker = application.getTracker();
        analyticsTracker.setScreenName("SignupActivity");
        analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Signup").build());
        bindViews();

        // Wires the three actions of the screen: Submit starts registration, the PIN Submit starts
        // activation, and tapping the terms text fetches the terms and conditions.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerUser();
            }
        });

        submitPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activateUser();
            }
        });

        termsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchSuperCardTypes();
            }
        });

    }

    /**
     * Checks the form in a fixed order (number, number format, password, length, confirmation) and
     * stops at the first failure, putting the error on that field. The loader is shown first, so
     * every exit branch calls hideLoader; a new failure branch must do the same, or the back
     * button stays blocked.
     */
    public final void registerUser() {
        showLoader();
        mobileNumber = numberEditText.getText().toString();
        password = passwordEditText.getText().toString();
        String confirmpass = confirmPasswordEditText.getText().toString();
        String promoCode = promoCodeEditText.getText().toString();
        Log.e("num", mobileNumber);

        if (mobileNumber.isEmpty()) {
            hideLoader();
            numberEditText.setError("Please enter mobile number");
            numberEditText.requestFocus();
        } else {
            // The number must start with "03" and have at least 11 characters. For example,
            // "0312345678" (10 characters) is rejected and "03001234567" passes; longer input is
            // not rejected here.
            if (!mobileNumber.startsWith("03") || mobileNumber.length() < 11) {
                hideLoader();
                numberEditText.setError("Please enter a valid Bridavex mobile number e.g 03xxxxxxxxx");
                numberEditText.requestFocus();
            } else {
                if (password.isEmpty()) {
                    hideLoader();
                    passwordEditText.setError("Kindly enter a password to continue.");
                    passwordEditText.requestFocus();
                } else {
                    // Length is counted in chars, so an 8-character password of any content
                    // passes.
                    if (password.length() < 8) {
                        hideLoader();
                        passwordEditText.setError("Minimum length of password should be 8 characters.");
                        passwordEditText.requestFocus();
                    } else {
                        // The comparison is exact and case-sensitive; "Secret12" and "secret12" do
                        // not match.
                        if (!password.equals(confirmpass)) {
                            hideLoader();
                            confirmPasswordEditText.setError("Password and confirm password does not match.");
                            confirmPasswordEditText.requestFocus();
                        } else {
                            // The promo flag is fixed here and read again later by activateUser,
                            // so a code typed after Submit has no effect on activation.
                            if (promoCode.isEmpty()) {
                                promoEnabled = false;
                                Log.e("Promo", String.valueOf(promoEnabled));
                            } else {
                                promoEnabled = true;
                                Log.e("Promo", String.valueOf(promoEnabled));
                            }

                            // The network check guards only this request. When offline, the loader
                            // is hidden and an alert is shown, and no SOAP object is built.
                            if (DialogUtils.isNetworkAvailable(this)) {
                                String num = numberEditText.getText().toString();
                                // Converts the local number to its international form by dropping
                                // the leading zero and adding "92". For example, "03001234567"
                                // becomes "92" + "3001234567" = "923001234567"; the end index is
                                // the field's current length.
                                String number = "92" + num.substring(1, numberEditText.length());
                                DialogUtils.hideKeyboard(this);
                                String URL = ServiceConfig.NAMESPACE;
                                // The SOAP method name appears twice: once as the operation of the
                                // request object and once appended to the namespace to form the
                                // endpoint URL; both must change together.
                                SoapObject serviceRequest = new SoapObject(URL, "RegisterUser_01");
                                String url = URL + "RegisterUser_01";
                                // Request id "1" routes the reply to the registration branch of
                                // onResponse and the failure to the retry table in
                                // onRequestFailure.
                                String req_id = "1";

                                // The "name" parameter is sent the mobile number, since the form's
                                // name field is never read here.
                                PropertyInfo param = new PropertyInfo();
                                param.setName("name");
                                param.setValue(mobileNumber);
                                param.setType(String.class);
                                serviceRequest.addProperty(param);

                                param = new PropertyInfo();
                                param.setName("username");
                                // The account username is the number with a fixed prefix.
                                // activateUser builds the same string, which is how the server
                                // matches activation to this registration.
                                param.setValue("Bridavex." + mobileNumber);
                                param.setType(String.class);
                                serviceRequest.addProperty(param);

                                param = new PropertyInfo();
                                param.setName("password");
                                param.setValue(password);
                                param.setType(String.class);
                                serviceRequest.addProperty(param);

                                param = new PropertyInfo();
                                param.setName("email");
                                param.setValue("");
                                param.setType(String.class);
                                serviceRequest.addProperty(param);

                                param = new PropertyInfo();
                                param.setName("msisdn");
                                param.setValue(number);
                                param.setType(String.class);
                                serviceRequest.addProperty(param);

                                param = new PropertyInfo();
                                param.setName("cnic");
                                param.setValue("1111111111111");
                                param.setType(String.class);
                                serviceRequest.addProperty(param);

                                // InviteCode is added only when a promo code was entered, so a
                                // blank promo field never sends the parameter.
                                if (promoEnabled) {
                                    Log.e("Promo", String.valueOf(promoEnabled));
                                    param = new PropertyInfo();
                                    param.setName("InviteCode");
                                    param.setValue(promoCode);
                                    param.setType(String.class);
                                    serviceRequest.addProperty(param);
                                }

                                // ApiCall performs the request and calls back either onResponse
                                // with id "1" or onRequestFailure.
                                new ApiCall(this, url, serviceRequest, req_id, this);

                            } else {
                                hideLoader();
                                DialogUtils.hideKeyboard(this);
                                DialogUtils.showAlert(this, "Please check your internet connection", getString(R.string.AlertTitle));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the SMS PIN to activate the account registered in the previous step. It relies on
     * mobileNumber having been set by registerUser and on promoEnabled still holding that step's
     * value.
     */
    public final void activateUser() {
        showLoader();
        String pin = pinTextView.getText().toString();

        if (pin.isEmpty()) {
            hideLoader();
            pinTextView.setError("Please enter pincode received via sms");
            pinTextView.requestFocus();
        } else {
            // A PIN of at least 4 characters is accepted; longer input is sent as typed.
            if (pin.length() < 4) {
                hideLoader();
                pinTextView.setError("Please enter a valid sms pin");
                pinTextView.requestFocus();
            } else {
                // Rebuilds the "92..." form from the stored mobileNumber, using the number field's
                // current length as the end index. For example, "03001234567" gives
                // "923001234567".
                String number = "92" + mobileNumber.substring(1, numberEditText.length());
                if (DialogUtils.isNetworkAvailable(this)) {
                    DialogUtils.hideKeyboard(this);
                    String URL = ServiceConfig.NAMESPACE;
                    SoapObject serviceRequest = new SoapObject(URL, "ActivateUser_01");
                    String url = URL + "ActivateUser_01";
                    String req_id = "2";

                    PropertyInfo param = new PropertyInfo();
                    param.setName("username");
                    param.setValue("Bridavex." + mobileNumber);
                    param.setType(String.class);
                    serviceRequest.addProperty(param);

                    param = new PropertyInfo();
                    param.setName("verificationcode");
                    // The first verification code is sent empty and the SMS PIN goes in
                    // "verificationcode2".
                    param.setValue("");
                    param.setType(String.class);
                    serviceRequest.addProperty(param);

                    param = new PropertyInfo();
                    param.setName("verificationcode2");
                    param.setValue(pin);
                    param.setType(String.class);
                    serviceRequest.addProperty(param);

                    // MSISDN is sent only for promo registrations, matching the InviteCode sent
                    // during registration.
                    if (promoEnabled) {
                        Log.e("Promo", String.valueOf(promoEnabled));
                        param = new PropertyInfo();
                        param.setName("MSISDN");
                        param.setValue(number);
                        param.setType(String.class);
                        serviceRequest.addProperty(param);
                    }
                    Log.e("Promo", String.valueOf(promoEnabled));
                    // This request goes through ApiCallAsync with id "2". Both onResponse and
                    // onMiscResponse parse that id the same way, and onMappingFailure retries it
                    // on a malformed-URL error.
                    new ApiCallAsync(this, url, serviceRequest, req_id, this);

                } else {
                    hideLoader();
                    DialogUtils.hideKeyboard(this);
                    DialogUtils.showAlert(this, "Please check your internet connection", getString(R.string.AlertTitle));
                }
            }
        }
    }

    /**
     * Logs the new account in with the number and password captured at registration. It does no
     * network check of its own: the dialog callers check before calling it, and the retry path in
     * onRequestFailure calls it directly.
     */
    public final void loginUser() {
        showLoader();
        // Stores the login number in the "prefs" file, drops any stored password and sets remember
        // to true; apply() writes asynchronously and does not block the request.
        prefsEditor.putString("username", mobileNumber);
        prefsEditor.remove("password");
        prefsEditor.putBoolean("remember", true);
        prefsEditor.apply();
        String URL = ServiceConfig.NAMESPACE;
        SoapObject serviceRequest = new SoapObject(URL, "UserLogin");
        String url = URL + "UserLogin";
        String req_id = "4";

        PropertyInfo param = new PropertyInfo();
        param.setName("username");
        // The username sent is the raw local number as typed (for example "03001234567"), not the
        // prefixed username used at registration.
        param.setValue(mobileNumber);
        param.setType(String.class);
        serviceRequest.addProperty(param);

        param = new PropertyInfo();
        param.setName("password");
        param.setValue(password);
        param.setType(String.class);
        serviceRequest.addProperty(param);

        param = new PropertyInfo();
        param.setName("apptypecode");
        param.setValue("");
        param.setType(String.class);
        serviceRequest.addProperty(param);

        param = new PropertyInfo();
        param.setName("AuthId");
        param.setValue("");
        param.setType(String.class);
        serviceRequest.addProperty(param);

        // Request id "4" sends the reply to the login branch, which stores the session and starts
        // the follow-up requests.
        new ApiCall(this, url, serviceRequest, req_id, this);

    }

    /**
     * Branches on the request id. Most replies share one shape: an object with a "data" array
     * whose first entry carries "status" and "message". Only id 18 has an object under "data".
     * Status must equal "Success" exactly; any other value shows the server's message.
     */
    @Override
    public void onResponse(String response, String reqId, long request_time) {

        if (reqId.equals("1")) {
            Log.e("RegisterUser_01",response);
            try {

                // getJSONArray throws JSONException when "data" is missing or is not an array, so
                // a malformed reply ends in the catch block and not in the branches below.
                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray data_array = finalResult.getJSONArray("data");
                if (data_array != null) {
                    JSONObject innerObj = data_array.getJSONObject(0);
                    status = innerObj.getString("status");
                    message = innerObj.getString("message");

                    // On success, registration logs a "signup" analytics event and shows the
                    // server message in showErrorDialog. That dialog's OK button decides whether
                    // to log in directly or move to the PIN step.
                    if (status.equals("Success")) {
                        hideLoader();
                        Bundle params = new Bundle();
                        params.putString("signupevent", "signup");
                        firebaseAnalytics.logEvent("signup", params);
                        showErrorDialog(message);
                    } else {
                        hideLoader();
                        DialogUtils.showAlert(SignupActivity.this, message, getString(R.string.AlertTitle));
                    }
                } else {
                    hideLoader();
                    String prefLang = PrefUtils.getString("Language","");
                    if(prefLang.equals("urdu")){
                        DialogUtils.showAlert(SignupActivity.this, getString(R.string.UnexpectedMessage_urdu), getString(R.string.AlertTitle_urdu));
                    }else {
                        DialogUtils.showAlert(SignupActivity.this, getString(R.string.UnexpectedMessage), getString(R.string.AlertTitle));
                    }
                }

            } catch (JSONException e1) {
                // Parse errors are shown to the user as a toast containing the exception text, and
                // also logged with the request id.
                e1.printStackTrace();
                hideLoader();
                Toast.makeText(this, e1.toString(), Toast.LENGTH_SHORT).show();
                Log.e("CatchException", "At " + reqId + ", " + e1.toString());
            }
        } else if (reqId.equals("2")) {
            Log.e("ActivateUser_01",response);
            try {
                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray data_array = finalResult.getJSONArray("data");
                if (data_array != null) {
                    JSONObject innerObj = data_array.getJSONObject(0);
                    status = innerObj.getString("status");
                    message = innerObj.getString("message");

                    // Disabling the PIN button stops a second activation from being sent while the
                    // confirmation dialog, which leads to login, is open.
                    if (status.equals("Success")) {
                        hideLoader();
                        submitPinButton.setEnabled(false);
                        submitPinButton.setFocusable(false);
                        showConfirmationDialog(activatedMessage);
                    } else {
                        // One known server error text is replaced with a short message. Any other
                        // message, including the discard-after-too-many-PINs text that
                        // showMessageDialog checks for, is passed through unchanged.
                        if(message.contains("Verification code Error: error verification code.")){
                            hideLoader();
                            showMessageDialog(SignupActivity.this, "Incorrect verification code");
                        }else {
                            hideLoader();
                            showMessageDialog(SignupActivity.this, message);
                        }
                    }
                } else {
                    hideLoader();
                    String prefLang = PrefUtils.getString("Language","");
                    if(prefLang.equals("urdu")){
                        DialogUtils.showAlert(SignupActivity.this, getString(R.string.UnexpectedMessage_urdu), getString(R.string.AlertTitle_urdu));
                    }else {
                        DialogUtils.showAlert(SignupActivity.this, getString(R.string.UnexpectedMessage), getString(R.string.AlertTitle));
                    }
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
                hideLoader();
                Toast.makeText(this, e1.toString(), Toast.LENGTH_SHORT).show();
                Log.e("CatchException", "At " + reqId + ", " + e1.toString());
            }
        } else if (reqId.equals("3")) {
            Log.e("GetSuperCardTypes_02",response);
            try {
                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray data_array = finalResult.getJSONArray("data");
                if (data_array != null) {
                    JSONObject innerObj = data_array.getJSONObject(0);
                    status = innerObj.getString("status");
                    message = innerObj.getString("message");
                    if (status.equals("Success")) {

                        // The terms text is read only when status is "Success"; a reply missing
                        // "TCDesc" throws and falls to the catch.
                        termsDescription = innerObj.getString("TCDesc");
                        hideLoader();
                        showOfferDetailsDialog(termsDescription);
                    } else {
                        hideLoader();
                        DialogUtils.showAlert(SignupActivity.this, message, getString(R.string.AlertTitle));
                    }
                } else {
                    hideLoader();
                    String prefLang = PrefUtils.getString("Language","");
                    if(prefLang.equals("urdu")){
                        DialogUtils.showAlert(SignupActivity.this, getString(R.string.UnexpectedMessage_urdu), getString(R.string.AlertTitle_urdu));
                    }else {
                        DialogUtils.showAlert(SignupActivity.this, getString(R.string.UnexpectedMessage), getString(R.string.AlertTitle));
                    }
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
                hideLoader();
                Toast.makeText(this, e1.toString(), Toast.LENGTH_SHORT).show();
                Log.e("CatchException", "At " + reqId + ", " + e1.toString());
            }
        } else if (reqId.equals("4")) {
            // The login response carries session data, so it is not written to the log
            Log.e("UserLogin", "Response received");
            // The tokenizer is built outside the try block; only the parsing inside it can raise
            // JSONException.
            JSONTokener tokener = new JSONTokener(response);
            JSONObject finalResult;
            try {
                finalResult = new JSONObject(tokener);
                JSONArray data_array = finalResult.getJSONArray("data");

                if (data_array != null) {
                    // Every entry of the array is processed. A success entry stores the session
                    // and starts all follow-up requests, so a reply with two success entries would
                    // start them twice.
                    for (int index = 0; index < data_array.length(); index++) {
                        JSONObject innerObj = data_array.getJSONObject(index);
                        status = innerObj.getString("status");
                        message = innerObj.getString("message");
                        if (status.equals("Success")) {
                            // Session values go to PrefUtils under fixed keys so they outlive this
                            // activity, which finishes a few lines below.
                            PrefUtils.putString("User_saleid", innerObj.getString("saleid"));
                            PrefUtils.putString("User_sessionid", innerObj.getString("sessionid"));
                            PrefUtils.putString("User_MSISDN", innerObj.getString("defaultmsisdn"));
                            PrefUtils.putString("User_CODE", innerObj.getString("USER_CODE"));
                            PrefUtils.putString("User_usernamenew", innerObj.getString("usernamenew"));
                            PrefUtils.putString("User_email", innerObj.getString("email"));
                            PrefUtils.putString("userName",mobileNumber);
                            // The stored password is cleared. Only the number is kept, under
                            // "userName".
                            PrefUtils.putString("userPassword", null);
                            PrefUtils.putString("sessionExpired", "false");
                            PrefUtils.putString("notificationOnCreate", "false");
                            PrefUtils.putString("associatedNumOnLogin",innerObj.getString("AssociatedArray"));

                            // The same values are also kept in fields because the fetch methods
                            // and mapTokenId read them from here, not from PrefUtils.
                            msisdn = innerObj.getString("defaultmsisdn");
                            sessionId = innerObj.getString("sessionid");
                            saleId = innerObj.getString("saleid");
                            userCode = innerObj.getString("USER_CODE");

                            // The four requests are fired before fetchTokenAndOpenHome starts
                            // HomeActivity and finishes this activity. Their replies arrive
                            // afterwards and are handled by this finishing instance, which still
                            // writes the parsed values to PrefUtils.
                            fetchMyBridavexWidget();
                            fetchPrePaidBuckets();
                            fetchUnbilledBalance();
                            fetchOutageScreens();
                            fetchTokenAndOpenHome();

                            // hideLoader posts to the UI thread, so it still runs after finish()
                            // has been requested.
                            hideLoader();
                        } else {
                            hideLoader();
                            DialogUtils.showAlert(SignupActivity.this, message, getString(R.string.AlertTitle));
                        }
                    }

                } else {
                    hideLoader();
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
                hideLoader();
                String prefLang = PrefUtils.getString("Language","");
                if(prefLang.equals("urdu")){
                    Toast.makeText(this, getString(R.string.UnexpectedMessage_urdu), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, getString(R.string.UnexpectedMessage), Toast.LENGTH_SHORT).show();
                }

                Log.e("CatchException", "At " + reqId + ", " + e1.toString());
            }

        } else if (reqId.equals("5")){
            // Subscriber type reply: stores "SubscriptionType" as Customer_Type, then opens
            // HomeActivity with CLEAR_TOP and finishes.
            Log.e("CheckSubscriberType",response);
            JSONTokener tokener = new JSONTokener(response);
            try {
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray data_array = finalResult.getJSONArray("data");

                if (data_array != null) {
                    JSONObject innerObj = data_array.getJSONObject(0);
                    status = innerObj.getString("status");
                    message = innerObj.getString("message");
                    if (status.equals("Success")) {
                        PrefUtils.putString("Customer_Type", innerObj.getString("SubscriptionType"));

                        Intent intent = new Intent(SignupActivity.this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                        hideLoader();
                    } else {
                        hideLoader();
                        DialogUtils.showMessage(SignupActivity.this, message);
                    }
                } else {
                    hideLoader();
                    String prefLang = PrefUtils.getString("Language","");
                    if(prefLang.equals("urdu")){
                        DialogUtils.showMessage(SignupActivity.this, getString(R.string.UnexpectedMessage_urdu));
                    }else {
                        DialogUtils.showMessage(SignupActivity.this, getString(R.string.UnexpectedMessage));
                    }
                }
            }  catch (JSONException e1) {
                e1.printStackTrace();
                hideLoader();
                String prefLang = PrefUtils.getString("Language","");
                if(prefLang.equals("urdu")){
                    Toast.makeText(this, getString(R.string.UnexpectedMessage_urdu), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, getString(R.string.UnexpectedMessage), Toast.LENGTH_SHORT).show();

                }
                Log.e("CatchException", "At " + reqId + ", " + e1.toString());
            }
        } else if (reqId.equals("6")) {

            // Widget reply: stores the connection type, package and either the postpaid credit
            // limit and outstanding amount or the prepaid balance and expiry. Parse errors go
            // through the shared catchCheck retry below.
            Log.e("MyBridavexWidget",response);
            try {
                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray data_array = finalResult.getJSONArray("data");
                if (data_array != null) {
                    for (int index = 0; index < data_array.length(); index++) {
                        JSONObject innerObj = data_array.getJSONObject(index);
                        status = innerObj.getString("status");
                        if (status.equals("Success")) {
                            // Customer_Type is written and then read straight back. Only the exact
                            // value "Post-paid" takes the postpaid branch; any other value,
                            // including different casing, is treated as prepaid.
                            PrefUtils.putString("Customer_Type", innerObj.getString("ConnectionType"));
                            String customerType = PrefUtils.getString("Customer_Type", "");
                            if (customerType.equals("Post-paid")) {
                                // Postpaid and prepaid share the keys CreditLimitORExpiryTime and
                                // TotalOutstandingORBalanceAMT. Here they hold the credit limit
                                // and the outstanding amount; the prepaid branch stores the expiry
                                // date and balance under the same keys.
                                PrefUtils.putString("CustomerPackage", innerObj.getString("CustomerPackage"));
                                PrefUtils.putString("CreditLimitORExpiryTime", innerObj.getString("CreditLimit"));
                                PrefUtils.putString("TotalOutstandingORBalanceAMT", innerObj.getString("TotalOutstanding"));
                            } else {
                                PrefUtils.putString("CustomerPackage", innerObj.getString("CustomerPackage"));
                                PrefUtils.putString("TotalOutstandingORBalanceAMT", innerObj.getString("BalanceAMT"));
                                String expiry = innerObj.getString("ExpiryTime");
                                Log.e("Expiry", expiry);
                                // Convert the month name in the expiry date to its number
                                try {
                                    // Turns a "day/Mon/year" expiry into "day/MM/year". For
                                    // example, "day/Mar/year" becomes "day/03/year"; the check
                                    // uses contains, so "March" also matches. A value without "/"
                                    // or with an unknown month is stored as an empty string.
                                    if (expiry.contains("/")) {
                                        String arr[] = expiry.split("/");
                                        String month = arr[1];
                                        if (month.contains("Jan")) {
                                            expiry = arr[0] + "/01/" + arr[2];
                                        } else if (month.contains("Feb")) {
                                            expiry = arr[0] + "/02/" + arr[2];
                                        } else if (month.contains("Mar")) {
                                            expiry = arr[0] + "/03/" + arr[2];
                                        } else if (month.contains("Apr")) {
                                            expiry = arr[0] + "/04/" + arr[2];
                                        } else if (month.contains("May")) {
                                            expiry = arr[0] + "/05/" + arr[2];
                                        } else if (month.contains("Jun")) {
                                            expiry = arr[0] + "/06/" + arr[2];
                                        } else if (month.contains("Jul")) {
                                            expiry = arr[0] + "/07/" + arr[2];
                                        } else if (month.contains("Aug")) {
                                            expiry = arr[0] + "/08/" + arr[2];
                                        } else if (month.contains("Sep")) {
                                            expiry = arr[0] + "/09/" + arr[2];
                                        } else if (month.contains("Oct")) {
                                            expiry = arr[0] + "/10/" + arr[2];
                                        } else if (month.contains("Nov")) {
                                            expiry = arr[0] + "/11/" + arr[2];
                                        } else if (month.contains("Dec")) {
                                            expiry = arr[0] + "/12/" + arr[2];
                                        } else {
                                            expiry = "";
                                        }
                                    } else {
                                        expiry = "";
                                    }
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                    Log.e("ExpiryDate", String.valueOf(e));
                                    expiry = "";
                                }
                                PrefUtils.putString("CreditLimitORExpiryTime", expiry);
                            }
                            customerType.equals("Post-paid");
                        }
                    }
                } else {
                    String catchCheck = PrefUtils.getString("catchCheck","");
                    Log.e("catchCheck at" + reqId, catchCheck);

                    fetchMyBridavexWidget();
                }
            } catch (JSONException e1) {

                e1.printStackTrace();

                // The "catchCheck" preference limits retries after parse errors. If it is "1", it
                // becomes "2" and nothing is retried; otherwise it becomes "1" and the request is
                // sent again. Starting from empty, the first failure retries, the second stops,
                // and the third retries again. Ids 6, 7 and 8 share this one key, so a failure of
                // one can stop the retry of another.
                String catchCheck = PrefUtils.getString("catchCheck","");
                Log.e("catchCheck at" + reqId, catchCheck);

                if(catchCheck.equals("1")){
                    PrefUtils.putString("catchCheck","2");
                }else {
                    PrefUtils.putString("catchCheck","1");
                    fetchMyBridavexWidget();
                }
                Log.e("CatchException", "At " + reqId + ", " + e1.toString());
            }

        } else if (reqId.equals("7")) {
            Log.e("QueryUnbilled",response);
            try {
                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray data_array = finalResult.getJSONArray("data");
                if (data_array != null) {
                    // Reset whenever the unbilled reply parses into an array.
                    PrefUtils.putString("defaultChanged","false");
                    for (int index = 0; index < data_array.length(); index++) {
                        JSONObject innerObj = data_array.getJSONObject(index);
                        status = innerObj.getString("status");
                        message = innerObj.getString("message");
                        if (status.equals("Success")) {
                            // The amounts are parsed as floats. A non-numeric value throws
                            // NumberFormatException, which the broad Exception catch of this
                            // branch handles with the same retry logic as JSON errors.
                            Float dataTotal = Float.parseFloat(innerObj.getString("totalpackagedata"));
                            Float dataLeft = Float.parseFloat(innerObj.getString("availablepackagedata"));
                            PrefUtils.putString("utilizedcreditlimit",innerObj.getString("utilizedcreditlimit"));
                            String minsLeftMixed = innerObj.getString("RemainingMixMin");

                            // An empty remaining-mixed-minutes value is stored as "0", so readers
                            // of that key always get a number.
                            if (minsLeftMixed.isEmpty()) {
                                minsLeftMixed = "0";
                                PrefUtils.putString("RemainingMixMin", minsLeftMixed);
                            } else {
                                PrefUtils.putString("RemainingMixMin", minsLeftMixed);
                            }


                            // Values are rounded separately. For example, total 1000.4 and left
                            // 250.6 give used round(749.8) = 750, total 1000 and left 251, so the
                            // used and left figures need not add up exactly to the total.
                            int dataUsed = Math.round(dataTotal - dataLeft);
                            int dataTotalRound = Math.round(dataTotal);
                            int dataLeftRound = Math.round(dataLeft);
                            int totalData = Math.round(dataTotal);

                            int dataPercent;
                            // Integer percentage of data used; with the figures above, 750 * 100 /
                            // 1000 = 75. When nothing is used, the percentage is set to 0 without
                            // dividing.
                            if (dataUsed != 0) {
                                dataPercent = (dataUsed * 100 / totalData);
                            } else {
                                dataPercent = 0;
                            }

                            PrefUtils.putString("totalpackagedata", String.valueOf(dataTotalRound));
                            PrefUtils.putString("availablepackagedata", innerObj.getString("availablepackagedata"));
                            PrefUtils.putString("postpaidDataUsed", String.valueOf(dataUsed));
                            PrefUtils.putString("postpaidDataLeft", String.valueOf(dataLeftRound));

                            // Minutes and SMS counts are parsed as whole numbers and kept in the
                            // boxed fields used by both language branches.
                            totalFreeMins = Integer.parseInt(innerObj.getString("totalfreeminmixed"));
                            availableFreeMins = Integer.parseInt(innerObj.getString("availablefreemints"));
                            totalSms = Integer.parseInt(innerObj.getString("totalsms"));
                            smsCount = Integer.parseInt(innerObj.getString("smscount"));

                            PrefUtils.putString("mbsLeft", String.valueOf(dataLeftRound));
                            PrefUtils.putString("smsLeft", String.valueOf(smsCount));

                            // Both language branches store the same keys with the same numbers;
                            // only the label text differs. Display slots 1, 2 and 3 are data,
                            // minutes and SMS.
                            String prefLang = PrefUtils.getString("Language", "");
                            if (prefLang.equals("urdu")) {

                                // Each list is filled in slot order and read back by index, so
                                // index 0, 1 and 2 map to key suffixes _1, _2 and _3.
                                ArrayList<String> topText = new ArrayList<>();
                                ArrayList<String> middleText = new ArrayList<>();
                                ArrayList<String> bottomText1 = new ArrayList<>();
                                ArrayList<String> bottomText2 = new ArrayList<>();
                                ArrayList<Integer> progress = new ArrayList<>();

                                topText.add(getString(R.string.data_urdu));
                                middleText.add(dataPercent + "%");
                                bottomText1.add(dataUsed + " " + getString(R.string.used_mbs_urdu));
                                String mbsLeft = dataLeftRound + " " + getString(R.string.remainingmbs_urdu);
                                bottomText2.add(mbsLeft);
                                progress.add(dataPercent);
                                PrefUtils.putString("Postpaid_UsageTopText_1", topText.get(0));
                                PrefUtils.putString("Postpaid_UsageMiddleText_1", middleText.get(0));
                                PrefUtils.putString("Postpaid_UsageBottomText1_1", bottomText1.get(0));
                                PrefUtils.putString("Postpaid_UsageBottomText2_1", bottomText2.get(0));
                                PrefUtils.putString("Postpaid_UsageProgressValues_1", progress.get(0).toString());

                                // Minutes used is the total minus the available minutes. For
                                // example, 500 total and 125 available give 375 used and 375 * 100
                                // / 500 = 75 percent.
                                int minsUsed = totalFreeMins - availableFreeMins;
                                int minsPercent;
                                if (minsUsed != 0) {
                                    minsPercent = (minsUsed * 100 / totalFreeMins);

                                } else {
                                    minsPercent = 0;
                                }

                                //values for total mins used and left

                                PrefUtils.putString("postpaidMinsUsed", String.valueOf(minsUsed));
                                PrefUtils.putString("postpaidMinsLeft", String.valueOf(availableFreeMins));
                                PrefUtils.putString("totalfreeminmixed", innerObj.getString("totalfreeminmixed"));
                                PrefUtils.putString("availablefreemints", innerObj.getString("availablefreemints"));
                                PrefUtils.putString("onnetmints", innerObj.getString("onnetmints"));
                                PrefUtils.putString("offnetmints", innerObj.getString("offnetmints"));


                                topText.add(getString(R.string.min_urdu));
                                middleText.add(minsPercent + "%");
                                bottomText1.add(minsUsed + " " + getString(R.string.used_minutes_urdu));
                                String availableMins = availableFreeMins + " " + getString(R.string.remaining_minutes_urdu);
                                bottomText2.add(availableMins);
                                progress.add(minsPercent);
                                PrefUtils.putString("onNetminLeft", innerObj.getString("onnetmints"));
                                PrefUtils.putString("offNetminLeft", innerObj.getString("offnetmints"));
                                PrefUtils.putString("Postpaid_UsageTopText_2", topText.get(1));
                                PrefUtils.putString("Postpaid_UsageMiddleText_2", middleText.get(1));
                                PrefUtils.putString("Postpaid_UsageBottomText1_2", bottomText1.get(1));
                                PrefUtils.putString("Postpaid_UsageBottomText2_2", bottomText2.get(1));
                                PrefUtils.putString("Postpaid_UsageProgressValues_2", progress.get(1).toString());

                                // get values for sms used and left
                                int smsUsed = totalSms - smsCount;
                                // SMS used is the total minus the remaining count. For example,
                                // 200 total and 150 left give 50 used and 50 * 100 / 200 = 25
                                // percent; when none are used, the percentage is 0.
                                int smspercent;
                                if (smsUsed != 0) {
                                    smspercent = (smsUsed * 100 / totalSms);
                                } else {
                                    smspercent = 0;
                                }

                                PrefUtils.putString("totalsms", innerObj.getString("totalsms"));
                                PrefUtils.putString("smscount", innerObj.getString("smscount"));
                                PrefUtils.putString("postpaidSmsLeft", String.valueOf(smsCount));
                                PrefUtils.putString("postpaidSmsUsed", String.valueOf(smsUsed));


                                topText.add(getString(R.string.sms_urdu));
                                middleText.add(smspercent + "%");
                                bottomText1.add(smsUsed + " " + getString(R.string.used_sms_urdu));
                                bottomText2.add(smsCount + " " + getString(R.string.remainingsms_urdu));
                                progress.add(smspercent);
                                PrefUtils.putString("Postpaid_UsageTopText_3", topText.get(2));
                                PrefUtils.putString("Postpaid_UsageMiddleText_3", middleText.get(2));
                                PrefUtils.putString("Postpaid_UsageBottomText1_3", bottomText1.get(2));
                                PrefUtils.putString("Postpaid_UsageBottomText2_3", bottomText2.get(2));
                                PrefUtils.putString("Postpaid_UsageProgressValues_3", progress.get(2).toString());
                            } else {

                                // English labels for the same three slots; the numbers and keys
                                // match the Urdu branch above.
                                ArrayList<String> topText = new ArrayList<>();
                                ArrayList<String> middleText = new ArrayList<>();
                                ArrayList<String> bottomText1 = new ArrayList<>();
                                ArrayList<String> bottomText2 = new ArrayList<>();
                                ArrayList<Integer> progress = new ArrayList<>();

                                topText.add("Data");
                                middleText.add(dataPercent + "%");
                                bottomText1.add(dataUsed + " MB Data Used");
                                bottomText2.add(dataLeftRound + " MB Data Left");
                                progress.add(dataPercent);
                                PrefUtils.putString("Postpaid_UsageTopText_1", topText.get(0));
                                PrefUtils.putString("Postpaid_UsageMiddleText_1", middleText.get(0));
                                PrefUtils.putString("Postpaid_UsageBottomText1_1", bottomText1.get(0));
                                PrefUtils.putString("Postpaid_UsageBottomText2_1", bottomText2.get(0));
                                PrefUtils.putString("Postpaid_UsageProgressValues_1", progress.get(0).toString());

                                int minsUsed = totalFreeMins - availableFreeMins;
                                int minsPercent;
                                if (minsUsed != 0) {
                                    minsPercent = (minsUsed * 100 / totalFreeMins);

                                } else {
                                    minsPercent = 0;
                                }

                                //values for total mins used and left

                                PrefUtils.putString("postpaidMinsUsed", String.valueOf(minsUsed));
                                PrefUtils.putString("postpaidMinsLeft", String.valueOf(availableFreeMins));
                                PrefUtils.putString("totalfreeminmixed", innerObj.getString("totalfreeminmixed"));
                                PrefUtils.putString("availablefreemints", innerObj.getString("availablefreemints"));
                                PrefUtils.putString("onnetmints", innerObj.getString("onnetmints"));
                                PrefUtils.putString("offnetmints", innerObj.getString("offnetmints"));


                                topText.add("Minutes");
                                middleText.add(minsPercent + "%");
                                bottomText1.add(minsUsed + " Minutes Used");
                                bottomText2.add(availableFreeMins + " Minutes Left");
                                progress.add(minsPercent);
                                PrefUtils.putString("onNetminLeft", innerObj.getString("onnetmints"));
                                PrefUtils.putString("offNetminLeft", innerObj.getString("offnetmints"));
                                PrefUtils.putString("Postpaid_UsageTopText_2", topText.get(1));
                                PrefUtils.putString("Postpaid_UsageMiddleText_2", middleText.get(1));
                                PrefUtils.putString("Postpaid_UsageBottomText1_2", bottomText1.get(1));
                                PrefUtils.putString("Postpaid_UsageBottomText2_2", bottomText2.get(1));
                                PrefUtils.putString("Postpaid_UsageProgressValues_2", progress.get(1).toString());

                                // get values for sms used and left
                                int smsUsed = totalSms - smsCount;
                                int smspercent;
                                if (smsUsed != 0) {
                                    smspercent = (smsUsed * 100 / totalSms);
                                } else {
                                    smspercent = 0;
                                }

                                PrefUtils.putString("totalsms", innerObj.getString("totalsms"));
                                PrefUtils.putString("smscount", innerObj.getString("smscount"));
                                PrefUtils.putString("postpaidSmsLeft", String.valueOf(smsCount));
                                PrefUtils.putString("postpaidSmsUsed", String.valueOf(smsUsed));


                                topText.add("SMS");
                                middleText.add(smspercent + "%");
                                bottomText1.add(smsUsed + " SMS Used");
                                bottomText2.add(smsCount + " SMS Left");
                                progress.add(smspercent);
                                PrefUtils.putString("Postpaid_UsageTopText_3", topText.get(2));
                                PrefUtils.putString("Postpaid_UsageMiddleText_3", middleText.get(2));
                                PrefUtils.putString("Postpaid_UsageBottomText1_3", bottomText1.get(2));
                                PrefUtils.putString("Postpaid_UsageBottomText2_3", bottomText2.get(2));
                                PrefUtils.putString("Postpaid_UsageProgressValues_3", progress.get(2).toString());
                            }
                        }
                    }
                } else {

                    PrefUtils.putString("defaultChanged","false");
                    String catchCheck = PrefUtils.getString("catchCheck","");
                    Log.e("catchCheck at" + reqId, catchCheck);

                    if(catchCheck.equals("1")){
                        PrefUtils.putString("catchCheck","2");
                    }else {
                        PrefUtils.putString("catchCheck","1");
                    }

                    fetchUnbilledBalance();

                }

                // Reached only when parsing got this far without throwing, so the loader stays up
                // through a retry started from the catch below.
                hideLoader();

            } catch (Exception e1) {

                // This catch takes any Exception, including number-format errors. It applies the
                // shared catchCheck rule, but delays the retry by one second.
                e1.printStackTrace();

                String catchCheck = PrefUtils.getString("catchCheck","");
                Log.e("catchCheck at" + reqId, catchCheck);

                if(catchCheck.equals("1")){
                    PrefUtils.putString("catchCheck","2");
                }else {
                    PrefUtils.putString("catchCheck","1");

                    // A Handler created with no arguments posts to the looper of the thread
                    // running this callback, so the retry runs on that thread after 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchUnbilledBalance();
                        }
                    }, 1000);
                }
                Log.e("CatchException", reqId + ", " + e1.toString());
            }

            PrefUtils.getString("Logged_in", "");

        } else if (reqId.equals("8")) {
            // Prepaid bucket reply: pulls the "Super Data", "Super SMS" and on-net and off-net
            // minute buckets out of parallel comma-separated lists and stores four display slots.
            // The detailed breakdown runs only when the voice names include "Super On-Net
            // Minutes," followed by a comma.
            Log.e("PrePaidBucket",response);
            try {
                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray data_array = finalResult.getJSONArray("data");

                if (data_array != null) {
                    PrefUtils.putString("defaultChanged","false");
                    for (int index = 0; index < data_array.length(); index++) {
                        JSONObject innerObj = data_array.getJSONObject(index);
                        status = innerObj.getString("status");
                        if (status.equals("Success")) {
                            // The voice bucket names, for example "Super On-Net Minutes,Super
                            // Off-Net Minutes". The comma in the check below means at least one
                            // more name must follow the on-net entry.
                            String param1 = innerObj.getString("voicepremarketingname");
                            String emptyCheck = innerObj.getString("expirytime");

                            // The expiry time and voice bucket names are stored even when the
                            // detailed breakdown is skipped.
                            PrefUtils.putString("emptyCheck", emptyCheck);
                            PrefUtils.putString("voicepremarketingname", param1);
                            if (param1.contains("Super On-Net Minutes,")) {
                                String smsExpTime = innerObj.getString("smspreexptime");

                                String smsRemainingDays = innerObj.getString("smspreremainingdays");

                                String dataTotal = innerObj.getString("datapretotal");
                                String dataLeft = innerObj.getString("dataprebalance");
                                String voiceTotal = innerObj.getString("voicepretotal");
                                String dataNameList = innerObj.getString("datapremarketingname");
                                String voiceLeft = innerObj.getString("voiceprebalance");
                                String smsLeft = innerObj.getString("smsprebalance");

                                String expNotif = innerObj.getString("expNotif");
                                String smsRemainingDaysList = innerObj.getString("smspreremainingdays");
                                String smsNameList = innerObj.getString("smsprebucketname");

                                // Set expiry notification in pref
                                PrefUtils.putString("expNotif", expNotif);

                                long dataTotalVal;
                                // With a comma, the second data total is used, so "100,2147483648"
                                // gives 2147483648. Without a comma, split returns the whole
                                // string as its only element.
                                if (dataTotal.contains(",")) {

                                    String dataTotalList[] = dataTotal.split(",");
                                    dataTotalVal = Long.parseLong(dataTotalList[1]);
                                } else {
                                    String dataTotalList[] = dataTotal.split(",");
                                    dataTotalVal = Long.parseLong(dataTotalList[0]);
                                }

                                // Converts bytes to megabytes by whole-number division. For
                                // example, 2147483648 / 1048576 = 2048 MB; any remainder below 1
                                // MB is dropped.
                                long dataTotalMbs = dataTotalVal / (1024 * 1024);

                                // 10000 stands for "not found". When no "Super Data" name exists,
                                // the index is past the end of the balance list, so the balance
                                // becomes 0.
                                int position = 10000;
                                long dataLeftVal;
                                if (dataNameList.contains(",")) {
                                    Log.e("datapremarketingname", dataNameList);
                                    String listName[] = dataNameList.split(",");
                                    for (int i = 0; i < listName.length; i++) {
                                        String tempString = listName[i];
                                        if (tempString.equals("Super Data")) {
                                            position = i;
                                            break;
                                        }
                                    }

                                    String dataLeftList[] = dataLeft.split(",");
                                    // The balance is read at the same index as the matching name.
                                    // For example, names "Basic,Super Data" and balances
                                    // "5,1048576" give 1048576 bytes, which is 1 MB.
                                    dataLeftVal = position < dataLeftList.length ? Long.parseLong(dataLeftList[position]) : 0;

                                } else {
                                    String dataLeftList[] = {dataLeft};
                                    dataLeftVal = Long.parseLong(dataLeftList[0]);

                                }

                                long dataLeftMbs = dataLeftVal / (1024 * 1024);

                                String smsLeftLastValue;
                                // The SMS count left and the remaining days are taken at the index
                                // of the "Super SMS" name; "0" is used when that name is absent.
                                if (smsNameList.contains(",")) {
                                    Log.e("smsprebucketname", smsNameList);
                                    position = 10000;
                                    String listName[] = smsNameList.split(",");
                                    for (int i = 0; i < listName.length; i++) {
                                        String tempString = listName[i];
                                        if (tempString.equals("Super SMS")) {
                                            position = i;
                                            break;
                                        }
                                    }

                                    String smsTotalList[] = smsLeft.split(",");
                                    String smsRemainingDay[] = smsRemainingDaysList.split(",");
                                    smsLeftLastValue = position < smsTotalList.length ? smsTotalList[position] : "0";

                                    PrefUtils.putString("superCardRemDays", position < smsRemainingDay.length ? smsRemainingDay[position] : "0");

                                } else {
                                    // For a single SMS bucket, the balance is used as it is and
                                    // the first remaining-days entry is stored.
                                    String smsTotalList[] = {smsLeft};
                                    String smsRemainingDay[] = smsRemainingDaysList.split(",");
                                    smsLeftLastValue = smsTotalList[0];

                                    PrefUtils.putString("superCardRemDays", smsRemainingDay[0]);
                                }

                                long dataUsedVal;
                                long dataPer;
                                // When the balance exceeds the total (for example after a top-up),
                                // used and percent are set to 0 instead of going negative.
                                int compare = Long.valueOf(dataLeftMbs).compareTo(dataTotalMbs);
                                if (compare > 0) {
                                    dataUsedVal = 0;
                                    dataPer = 0;

                                } else {
                                    dataUsedVal = dataTotalMbs - dataLeftMbs;
                                    // For example, 2048 MB total and 512 MB left give 1536 used
                                    // and 1536 * 100 / 2048 = 75 percent; a total of 0 gives 0
                                    // percent.
                                    dataPer = dataTotalMbs != 0 ? (dataUsedVal * 100 / dataTotalMbs) : 0;

                                }

                                // Three lists that line up position by position: totals, names and
                                // balances of the voice buckets.
                                String voiceData[] = voiceTotal.split(",");
                                String voiceArray[] = param1.split(",");
                                String voiceNewArray[] = voiceLeft.split(",");

                                // Records the index of each known minute bucket by exact name.
                                // Names that do not match leave the earlier index in place.
                                for (int i = 0; i < voiceArray.length; i++) {
                                    String tempString = voiceArray[i];
                                    if (tempString.equals("Super On-Net Minutes")) {
                                        onNetIndex = i;
                                    } else if (voiceArray[i].equals("Super Off-Net Minutes")) {
                                        offNetIndex = i;
                                    } else if (voiceArray[i].equals("Super On-Net Unlimited Minutes") || voiceArray[i].equals("SUPER ON-NET UNLIMITED MINUTES")) {
                                        onNetUnlimitedIndex = i;
                                    }
                                }


                                Integer onNetMinLeft;
                                Integer offNetMinLeft;
                                // With an unlimited on-net bucket, on-net minutes left add both
                                // balances. For example, balances "100,40,1000" with the indices
                                // found above give on-net 100 + 1000 and off-net 40.
                                if (param1.contains("Super On-Net Unlimited Minutes") || param1.contains("SUPER ON-NET UNLIMITED MINUTES")) {
                                    onNetMinLeft = Integer.parseInt(voiceNewArray[onNetIndex]) + Integer.parseInt(voiceNewArray[onNetUnlimitedIndex]);
                                    offNetMinLeft = Integer.parseInt(voiceNewArray[offNetIndex]);
                                } else {
                                    onNetMinLeft = Integer.parseInt(voiceNewArray[onNetIndex]);
                                    offNetMinLeft = Integer.parseInt(voiceNewArray[offNetIndex]);
                                }

                                Integer onNetMinTotal;
                                Integer offNetMinTotal;

                                // With three or more totals, the first two are added for the
                                // on-net total and the third is off-net. For example,
                                // "300,1000,200" gives on-net 1300 and off-net 200, while
                                // "300,200" gives 300 and 200.
                                if (voiceData.length > 2) {
                                    onNetMinTotal = Integer.parseInt(voiceData[0]) + Integer.parseInt(voiceData[1]);
                                    offNetMinTotal = Integer.parseInt(voiceData[2]);

                                } else {
                                    onNetMinTotal = Integer.parseInt(voiceData[0]);
                                    offNetMinTotal = Integer.parseInt(voiceData[1]);
                                }

                                // The same guard as for data: a balance above its total gives 0
                                // used and 0 percent. For example, total 300 and left 120 give 180
                                // used and 60 percent.
                                if (onNetMinLeft > onNetMinTotal) {
                                    onNetUsed = 0;
                                    onNetPercent = 0;
                                } else {
                                    onNetUsed = onNetMinTotal - onNetMinLeft;
                                    onNetPercent = onNetMinTotal != 0 ? (onNetUsed * 100) / onNetMinTotal : 0;

                                }

                                if (offNetMinLeft > offNetMinTotal) {
                                    offNetUsed = 0;
                                    offNetPercent = 0;
                                } else {
                                    offNetUsed = offNetMinTotal - offNetMinLeft;
                                    offNetPercent = offNetMinTotal != 0 ? (offNetUsed * 100) / offNetMinTotal : 0;
                                }
                                // The SMS slot always shows a 0 percent value.
                                int smsPercent = 0;

                                int dataPercent = (int) dataPer;

                                // Integer average of the two minute percentages; for example, 60
                                // and 35 give 95 / 2 = 47.
                                int minPercent = ((offNetPercent) + (onNetPercent)) / 2;

                                // These keys are also written by the unbilled reply (id 7), so
                                // whichever of the two replies is handled last sets "mbsLeft" and
                                // "smsLeft".
                                PrefUtils.putString("mbsLeft", String.valueOf(dataLeftMbs));
                                PrefUtils.putString("smsLeft", smsLeftLastValue);

                                String prefLang = PrefUtils.getString("Language", "");
                                // The Urdu and English branches store the usage under the same
                                // keys and four display slots: Super Data, on-net minutes, off-net
                                // minutes and Super SMS, with key suffixes _1 to _4.
                                if (prefLang.equals("urdu")) {

                                    PrefUtils.putString("smspreexptime", smsExpTime);
                                    PrefUtils.putString("smspreremainingdays", smsRemainingDays);
                                    PrefUtils.putString("datapretotal", innerObj.getString("datapretotal"));
                                    PrefUtils.putString("totalData", String.valueOf(dataTotalMbs));
                                    PrefUtils.putLong("dataprebalance", dataLeftMbs);
                                    PrefUtils.putString("prepaidDataUsed", String.valueOf(dataUsedVal));
                                    PrefUtils.putString("prepaidDataLeft", String.valueOf(dataLeftMbs));

                                    // The lists are read back by index 0 to 3, which must match
                                    // the order of the add calls that follow.
                                    ArrayList<String> topText = new ArrayList<>();
                                    ArrayList<String> middleText = new ArrayList<>();
                                    ArrayList<String> bottomText1 = new ArrayList<>();
                                    ArrayList<String> bottomText2 = new ArrayList<>();
                                    ArrayList<Integer> progress = new ArrayList<>();

                                    topText.add(getString(R.string.super_data_urdu));
                                    middleText.add(dataPercent + "%");
                                    bottomText1.add(dataUsedVal + " " + getString(R.string.used_mbs_urdu));
                                    String mbsLeft = dataLeftMbs + " " + getString(R.string.remainingmbs_urdu);
                                    bottomText2.add(mbsLeft);
                                    progress.add(dataPercent);
                                    PrefUtils.putString("Prepaid_UsageTopText_1", topText.get(0));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_1", middleText.get(0));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_1", bottomText1.get(0));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_1", bottomText2.get(0));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_1", progress.get(0).toString());


                                    //values for total mins used and left
                                    PrefUtils.putString("onNetminLeft", String.valueOf(onNetMinLeft));
                                    PrefUtils.putString("offNetminLeft", String.valueOf(offNetMinLeft));

                                    if (onNetMinLeft > onNetMinTotal) {
                                        onNetUsed = 0;
                                        onNetPercent = 0;
                                    } else {
                                        onNetUsed = onNetMinTotal - onNetMinLeft;
                                        onNetPercent = onNetMinTotal != 0 ? (onNetUsed * 100) / onNetMinTotal : 0;

                                    }

                                    if (offNetMinLeft > offNetMinTotal) {
                                        offNetUsed = 0;
                                        offNetPercent = 0;
                                    } else {
                                        offNetUsed = offNetMinTotal - offNetMinLeft;
                                        offNetPercent = offNetMinTotal != 0 ? (offNetUsed * 100) / offNetMinTotal : 0;
                                    }

                                    PrefUtils.putString("voicepretotal", innerObj.getString("voicepretotal"));
                                    PrefUtils.putString("totalOnnet", String.valueOf(onNetMinTotal));
                                    PrefUtils.putString("totalOffnet", String.valueOf(offNetMinTotal));
                                    PrefUtils.putString("voiceprebalance", innerObj.getString("voiceprebalance"));
                                    PrefUtils.putString("prepaidOnnetUsed", String.valueOf(onNetUsed));
                                    PrefUtils.putString("prepaidOffnetUsed", String.valueOf(offNetUsed));
                                    PrefUtils.putString("prepaidOnnetLeft", String.valueOf(onNetMinLeft));
                                    PrefUtils.putString("prepaidOffetLeft", String.valueOf(offNetMinLeft));

                                    topText.add(getString(R.string.super_onet_minutes_urdu));
                                    middleText.add(onNetPercent + "%");
                                    // The used and remaining labels put the figure directly before
                                    // the string resource; only the on-net used label has an empty
                                    // string between them.
                                    String onNetUse = onNetUsed + "" + getString(R.string.used_minutes_urdu);
                                    bottomText1.add(onNetUse);
                                    String onNetLeft = onNetMinLeft + getString(R.string.remaining_minutes_urdu);
                                    bottomText2.add(onNetLeft);
                                    progress.add(onNetPercent);
                                    PrefUtils.putString("Prepaid_UsageTopText_2", topText.get(1));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_2", middleText.get(1));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_2", bottomText1.get(1));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_2", bottomText2.get(1));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_2", progress.get(1).toString());

                                    topText.add(getString(R.string.super_offnet_minutes_urdu));
                                    middleText.add(offNetPercent + "%");
                                    String offNetUse = offNetUsed + getString(R.string.used_minutes_urdu);
                                    bottomText1.add(offNetUse);
                                    String offNetLeft = offNetMinLeft + getString(R.string.remaining_minutes_urdu);
                                    bottomText2.add(offNetLeft);
                                    progress.add(offNetPercent);

                                    PrefUtils.putString("Prepaid_UsageTopText_3", topText.get(2));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_3", middleText.get(2));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_3", bottomText1.get(2));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_3", bottomText2.get(2));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_3", progress.get(2).toString());

                                    // get values for sms used and left
                                    int smsLeftInt = Integer.parseInt(smsLeftLastValue);

                                    PrefUtils.putString("smsprebalance", innerObj.getString("smsprebalance"));

                                    topText.add(getString(R.string.super_sms_urdu));
                                    middleText.add(smsPercent + "%");
                                    // The used-SMS label always shows zero, with the remaining
                                    // count from the "Super SMS" bucket.
                                    bottomText1.add("0 " + getString(R.string.used_sms_urdu));
                                    bottomText2.add(smsLeftInt + " " + getString(R.string.remainingsms_urdu));
                                    progress.add(smsPercent);
                                    PrefUtils.putString("Prepaid_UsageTopText_4", topText.get(3));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_4", middleText.get(3));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_4", bottomText1.get(3));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_4", bottomText2.get(3));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_4", progress.get(3).toString());


                                } else {

                                    // English branch: the same keys as the Urdu branch, except
                                    // that "dataprebalance" here holds the raw reply string.
                                    PrefUtils.putString("smspreexptime", smsExpTime);
                                    PrefUtils.putString("smspreremainingdays", smsRemainingDays);
                                    PrefUtils.putString("datapretotal", innerObj.getString("datapretotal"));
                                    PrefUtils.putString("totalData", String.valueOf(dataTotalMbs));
                                    PrefUtils.putString("dataprebalance", innerObj.getString("dataprebalance"));
                                    PrefUtils.putString("prepaidDataUsed", String.valueOf(dataUsedVal));
                                    PrefUtils.putString("prepaidDataLeft", String.valueOf(dataLeftMbs));

                                    ArrayList<String> topText = new ArrayList<>();
                                    ArrayList<String> middleText = new ArrayList<>();
                                    ArrayList<String> bottomText1 = new ArrayList<>();
                                    ArrayList<String> bottomText2 = new ArrayList<>();
                                    ArrayList<Integer> progress = new ArrayList<>();

                                    // The English labels use fixed strings, not resources.
                                    topText.add("Super Data");
                                    middleText.add(dataPercent + "%");
                                    bottomText1.add(dataUsedVal + " MB Data Used");
                                    String mbsLeft = dataLeftMbs + " MB Data Left";
                                    bottomText2.add(mbsLeft);
                                    progress.add(dataPercent);
                                    PrefUtils.putString("Prepaid_UsageTopText_1", topText.get(0));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_1", middleText.get(0));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_1", bottomText1.get(0));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_1", bottomText2.get(0));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_1", progress.get(0).toString());

                                    PrefUtils.putString("voicepretotal", innerObj.getString("voicepretotal"));
                                    PrefUtils.putString("totalOnnet", String.valueOf(onNetMinTotal));
                                    PrefUtils.putString("totalOffnet", String.valueOf(offNetMinTotal));
                                    PrefUtils.putString("voiceprebalance", innerObj.getString("voiceprebalance"));


                                    if (onNetMinLeft > onNetMinTotal) {
                                        onNetUsed = 0;
                                        onNetPercent = 0;
                                    } else {
                                        onNetUsed = onNetMinTotal - onNetMinLeft;
                                        onNetPercent = onNetMinTotal != 0 ? (onNetUsed * 100) / onNetMinTotal : 0;

                                    }

                                    if (offNetMinLeft > offNetMinTotal) {
                                        offNetUsed = 0;
                                        offNetPercent = 0;
                                    } else {
                                        offNetUsed = offNetMinTotal - offNetMinLeft;
                                        offNetPercent = offNetMinTotal != 0 ? (offNetUsed * 100) / offNetMinTotal : 0;
                                    }

                                    PrefUtils.putString("onNetminLeft", String.valueOf(onNetMinLeft));
                                    PrefUtils.putString("offNetminLeft", String.valueOf(offNetMinLeft));
                                    PrefUtils.putString("prepaidOnnetUsed", String.valueOf(onNetUsed));
                                    PrefUtils.putString("prepaidOffnetUsed", String.valueOf(offNetUsed));
                                    PrefUtils.putString("prepaidOnnetLeft", String.valueOf(onNetMinLeft));
                                    PrefUtils.putString("prepaidOffetLeft", String.valueOf(offNetMinLeft));

                                    topText.add("Super On-net Minutes");
                                    middleText.add(onNetPercent + "%");
                                    String onNetUse = onNetUsed + " Minutes Used";
                                    bottomText1.add(onNetUse);
                                    String onNetLeft = onNetMinLeft + " Minutes Left";
                                    bottomText2.add(onNetLeft);
                                    progress.add(onNetPercent);
                                    PrefUtils.putString("Prepaid_UsageTopText_2", topText.get(1));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_2", middleText.get(1));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_2", bottomText1.get(1));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_2", bottomText2.get(1));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_2", progress.get(1).toString());


                                    topText.add("Super Off-net Minutes");
                                    middleText.add(offNetPercent + "%");
                                    String offNetUse = offNetUsed + " Minutes Used";
                                    bottomText1.add(offNetUse);
                                    String offNetLeft = offNetMinLeft + " Minutes Left";
                                    bottomText2.add(offNetLeft);
                                    progress.add(offNetPercent);
                                    PrefUtils.putString("Prepaid_UsageTopText_3", topText.get(2));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_3", middleText.get(2));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_3", bottomText1.get(2));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_3", bottomText2.get(2));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_3", progress.get(2).toString());

                                    // get values for sms used and left
                                    int smsLeftInt = Integer.parseInt(smsLeftLastValue);

                                    PrefUtils.putString("smsprebalance", innerObj.getString("smsprebalance"));

                                    // The used label is built from smsPercent, which is always 0
                                    // here, so it reads "0 SMS Used".
                                    topText.add("Super SMS");
                                    middleText.add(smsPercent + "%");
                                    bottomText1.add(smsPercent + " SMS Used");
                                    bottomText2.add(smsLeftInt + " SMS Left");
                                    progress.add(smsPercent);
                                    PrefUtils.putString("Prepaid_UsageTopText_4", topText.get(3));
                                    PrefUtils.putString("Prepaid_UsageMiddleText_4", middleText.get(3));
                                    PrefUtils.putString("Prepaid_UsageBottomText1_4", bottomText1.get(3));
                                    PrefUtils.putString("Prepaid_UsageBottomText2_4", bottomText2.get(3));
                                    PrefUtils.putString("Prepaid_UsageProgressValues_4", progress.get(3).toString());
                                }
                            }


                        }
                    }
                } else {
                    PrefUtils.putString("defaultChanged","false");
                    String catchCheck = PrefUtils.getString("catchCheck","");
                    Log.e("catchCheck at" + reqId, catchCheck);

                    if(catchCheck.equals("1")){
                        PrefUtils.putString("catchCheck","2");
                    }else {
                        PrefUtils.putString("catchCheck","1");
                    }

                    fetchPrePaidBuckets();
                }

            } catch (Exception e1) {
                e1.printStackTrace();

                // The prepaid catch uses the shared catchCheck rule and retries at once, without
                // the delay used by the unbilled branch.
                String catchCheck = PrefUtils.getString("catchCheck","");
                Log.e("catchCheck at" + reqId, catchCheck);

                if(catchCheck.equals("1")){
                    PrefUtils.putString("catchCheck","2");
                }else {
                    PrefUtils.putString("catchCheck","1");
                    fetchPrePaidBuckets();
                }

                Log.e("CatchException", reqId + ", " + e1.toString());
            }

            PrefUtils.getString("Logged_in", "");
        } else if (reqId.equals(("18"))){
            // Outage reply: "data" is an object here, not an array, and holds the status plus an
            // "OutagePrompts" object whose "Modules" and "Messages" strings are stored as they
            // are.
            Log.e("OutageDisableScreen", response);

            try {
                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONObject data_array = finalResult.getJSONObject("data");

                if(data_array != null){
                    status = data_array.getString("status");
                    // Both status and message are read from the "status" field, and the check
                    // below uses that value.
                    message = data_array.getString("status");

                    if (message.equals("Success")) {
                        JSONObject outageObject = data_array.getJSONObject("OutagePrompts");
                        // The reply must contain a "ScreenshotDisabledScreens" array; if it is
                        // missing, getJSONArray throws before Modules and Messages are stored.
                        data_array.getJSONArray("ScreenshotDisabledScreens");

                        String modules = outageObject.getString("Modules");
                        String messages = outageObject.getString("Messages");
                        PrefUtils.putString("Modules",modules);
                        PrefUtils.putString("Messages",messages);

                        Log.e("Modules",modules);
                        Log.e("Messages",messages);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                PrefUtils.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At " + reqId + ", " + e.toString());
            }
        }
    }

    /**
     * Hides the loader first, then picks one of three paths from the error text: a malformed-URL
     * error resends the request, a missing-certificate error only hides the loader, and any other
     * error returns to the login screen.
     */
    @Override
    public void onRequestFailure(final String volleyError, String reqId) {

        hideLoader();

        Log.e("Failure", "At " + reqId + " " + volleyError);

        // Ids 1, 4, 5, 6, 7 and 8 are sent again by calling the same method. Other ids, such as 3
        // and 18, only have the loader hidden.
        if (volleyError.contains("java.net.MalformedURLException")) {


            if (reqId.equals("1")) {
                // Retrying registration re-reads the form fields and runs the full validation
                // again, so edits made in the meantime are picked up.
                registerUser();
            } else if (reqId.equals("4")) {
                loginUser();
            } else if (reqId.equals("5")) {
                checkSubscriberType(msisdn);
            } else if (reqId.equals("6")) {
                fetchMyBridavexWidget();
            } else if (reqId.equals("7")) {
                fetchUnbilledBalance();
            } else if (reqId.equals("8")) {
                fetchPrePaidBuckets();
            }

        } else {
            if (volleyError.contains("Certificate not included")) {

                // Posted to the UI thread because this callback may arrive on a worker thread; the
                // loader is hidden again there.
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
                        // Skipped when the activity is already finishing, so the login screen is
                        // not started twice, for example after fetchTokenAndOpenHome has finished
                        // this activity.
                        if (isFinishing()) return;

                        Toast.makeText(SignupActivity.this, SignupActivity.this.getString(R.string.ConnectionProblem), Toast.LENGTH_LONG).show();
                        Intent loginIntent = new Intent(SignupActivity.this, LoginActivity.class);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(loginIntent);
                        finish();
                    }
                });
            }
        }

    }

    /**
     * Failure handler with the same three paths as onRequestFailure, but resending ids 5, 2 and 9.
     * Id 2 (activation) and id 9 (token mapping) are the requests this class sends through
     * ApiCallAsync.
     */
    @Override
    public void onMappingFailure(String volleyError, String reqId) {

        hideLoader();
        Log.e("Failure", "At " + reqId + " " + volleyError);

        if (volleyError.contains("java.net.MalformedURLException")) {


            if (reqId.equals("5")) {
                checkSubscriberType(msisdn);
            } else if (reqId.equals("2")) {
                // Activation is resent by calling activateUser again, which re-reads and re-checks
                // the PIN field.
                activateUser();
            } else if (reqId.equals("9")) {
                // mapTokenId sends the token held in fcmToken at the time of the retry.
                mapTokenId();
            }

        } else {
            if (volleyError.contains("Certificate not included")) {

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
                        if (isFinishing()) return;

                        Toast.makeText(SignupActivity.this, SignupActivity.this.getString(R.string.ConnectionProblem), Toast.LENGTH_LONG).show();
                        Intent loginIntent = new Intent(SignupActivity.this, LoginActivity.class);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(loginIntent);
                        finish();
                    }
                });
            }
        }


    }

    /**
     * Parses ids 2 and 5 exactly as onResponse does, and also handles the token-mapping reply (id
     * 9). A change to the activation or subscriber-type handling must be made in both methods.
     */
    @Override
    public void onMiscResponse(String response, String reqId, long request_time) {

        if (reqId.equals("2")) {
            Log.e("ActivateUser_01",response);
            try {
                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray data_array = finalResult.getJSONArray("data");
                if (data_array != null) {
                    JSONObject innerObj = data_array.getJSONObject(0);
                    status = innerObj.getString("status");
                    message = innerObj.getString("message");

                    if (status.equals("Success")) {
                        hideLoader();
                        submitPinButton.setEnabled(false);
                        submitPinButton.setFocusable(false);
                        showConfirmationDialog(activatedMessage);
                    } else {
                        if(message.contains("Verification code Error: error verification code.")){
                            hideLoader();
                            showMessageDialog(SignupActivity.this, "Incorrect verification code");
                        }else {
                            hideLoader();
                            showMessageDialog(SignupActivity.this, message);
                        }
                    }
                } else {
                    hideLoader();
                    String prefLang = PrefUtils.getString("Language","");
                    if(prefLang.equals("urdu")){
                        DialogUtils.showAlert(SignupActivity.this, getString(R.string.UnexpectedMessage_urdu), getString(R.string.AlertTitle_urdu));
                    }else {
                        DialogUtils.showAlert(SignupActivity.this, getString(R.string.UnexpectedMessage), getString(R.string.AlertTitle));
                    }
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
                hideLoader();
                Toast.makeText(this, e1.toString(), Toast.LENGTH_SHORT).show();
                Log.e("CatchException", "At " + reqId + ", " + e1.toString());
            }
        } else if (reqId.equals("5")) {
            Log.e("CheckSubscriberType",response);
            JSONTokener tokener = new JSONTokener(response);
            try {
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray data_array = finalResult.getJSONArray("data");

                if (data_array != null) {
                    JSONObject innerObj = data_array.getJSONObject(0);
                    status = innerObj.getString("status");
                    message = innerObj.getString("message");
                    if (status.equals("Success")) {
                        PrefUtils.putString("Customer_Type", innerObj.getString("SubscriptionType"));

                        Intent intent = new Intent(SignupActivity.this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                        hideLoader();
                    } else {
                        hideLoader();
                        DialogUtils.showMessage(SignupActivity.this, message);
                    }
                } else {
                    hideLoader();
                    String prefLang = PrefUtils.getString("Language","");
                    if(prefLang.equals("urdu")){
                        DialogUtils.showMessage(SignupActivity.this, getString(R.string.UnexpectedMessage_urdu));
                    }else {
                        DialogUtils.showMessage(SignupActivity.this, getString(R.string.UnexpectedMessage));
                    }
                }
            }  catch (JSONException e1) {
                e1.printStackTrace();
                hideLoader();
                String prefLang = PrefUtils.getString("Language","");
                if(prefLang.equals("urdu")){
                    Toast.makeText(this, getString(R.string.UnexpectedMessage_urdu), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, getString(R.string.UnexpectedMessage), Toast.LENGTH_SHORT).show();
                }
                Log.e("CatchException", "At " + reqId + ", " + e1.toString());
            }
        } else if (reqId.equals("9")) {
            Log.e("TokenIDMapping",response);

            try {
                JSONTokener tokener = new JSONTokener(response);
                JSONObject finalResult = new JSONObject(tokener);
                JSONArray data_array = finalResult.getJSONArray("data");
                if (data_array != null) {
                    JSONObject innerObj = data_array.getJSONObject(0);
                    status = innerObj.getString("status");
                    message = innerObj.getString("message");

                    if (status.equals("Success")) {
                        // "tokenAdded" is set only on a success status; a failure status leaves
                        // the preference unchanged and shows nothing.
                        PrefUtils.putString("tokenAdded", "true");

                    }
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
                // On a parse error, the loader is hidden on the UI thread; the user sees no
                // message for this background request.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader();
                    }
                });

                PrefUtils.getString("Language", "").equals("urdu");
                Log.e("CatchException", "At " + reqId + ", " + e1.toString());
            }
        }
    }

    /**
     * Shows the terms text from the id 3 reply in a custom dialog with a localised title and
     * button. Both OK and close only dismiss it, leaving the form untouched.
     */
    public final void showOfferDetailsDialog(String termsDescription) {

        //inflate custom view
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_offer_details, null);

        //declare alert dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //set view to alertdialog builder
        builder.setView(customView);

        //create alert dialog
        final AlertDialog dialog = builder.create();

        //init views
        final TextView dialogTextView = (TextView) customView.findViewById(R.id.dialogTextView);
        final TextView close = (TextView) customView.findViewById(R.id.close);
        final TextView titleTextView = (TextView) customView.findViewById(R.id.titleTextView);
        final Button yesBtn = (Button) customView.findViewById(R.id.yesBtn);

        //init typeface
        Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");

        //setting typeface to views
        dialogTextView.setTypeface(regular);
        titleTextView.setTypeface(regular);
        yesBtn.setTypeface(regular);
        close.setTypeface(regular);

        // The language choice follows the same rule as bindViews: only "urdu" selects the Urdu
        // strings.
        String prefLang = PrefUtils.getString("Language","");

        if (prefLang.equals("urdu")) {
            yesBtn.setText(getString(R.string.OKAction_urdu));
            titleTextView.setText(getString(R.string.Registration_TermsAndConditions_Placeholder_urdu));
        }else {
            yesBtn.setText(getString(R.string.OKAction));
            titleTextView.setText(getString(R.string.Registration_TermsAndConditions_Placeholder));
        }
        dialogTextView.setText(termsDescription);

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });



        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Requests the terms and conditions with no parameters under id 3. The reply opens
     * showOfferDetailsDialog, and a failure is not retried.
     */
    public final void fetchSuperCardTypes() {
        showLoader();
        if (DialogUtils.isNetworkAvailable(this)) {
            DialogUtils.hideKeyboard(this);
            String URL = ServiceConfig.NAMESPACE;
            SoapObject serviceRequest = new SoapObject(URL, "GetSuperCardTypes_02");
            String url = URL + "GetSuperCardTypes_02";
            String req_id = "3";
            new ApiCall(this, url, serviceRequest, req_id, this);
        } else {
            hideLoader();
            DialogUtils.hideKeyboard(this);
            DialogUtils.showAlert(this, "Please check your internet connection", getString(R.string.AlertTitle));
        }
    }

    /**
     * Widget request (id 6) built from the session fields. It runs no network check and shows no
     * loader, and it must only be called after a successful login has filled msisdn, saleId and
     * sessionId.
     */
    public final void fetchMyBridavexWidget() {

        Log.e("MyBridavexWidget","Service Called");
        String URL = ServiceConfig.NAMESPACE;
        SoapObject serviceRequest = new SoapObject(URL, "MyBridavexWidget");
        String url = URL + "MyBridavexWidget";
        String req_id = "6";

        PropertyInfo param = new PropertyInfo();
        param.setName("MSISDN");
        param.setValue(msisdn);
        param.setType(String.class);
        serviceRequest.addProperty(param);

        param = new PropertyInfo();
        param.setName("SaleID");
        param.setValue(saleId);
        param.setType(String.class);
        serviceRequest.addProperty(param);

        param = new PropertyInfo();
        param.setName("SessionID");
        param.setValue(sessionId);
        param.setType(String.class);
        serviceRequest.addProperty(param);

        new ApiCall(this, url, serviceRequest, req_id, this);

    }

    /**
     * Unbilled balance request (id 7). It uses the same session fields as the widget request, but
     * the sale and session parameters are named in lower case.
     */
    public final void fetchUnbilledBalance() {

        Log.e("QueryUnbilledBalance","Service Called");
        String URL = ServiceConfig.NAMESPACE;
        SoapObject serviceRequest = new SoapObject(URL, "QueryUnbilledBalance");
        String url = URL + "QueryUnbilledBalance";
        String req_id = "7";
        PropertyInfo param = new PropertyInfo();
        param.setName("MSISDN");
        param.setValue(msisdn);
        param.setType(String.class);
        serviceRequest.addProperty(param);
        param = new PropertyInfo();
        param.setName("saleid");
        param.setValue(saleId);
        param.setType(String.class);
        serviceRequest.addProperty(param);
        param = new PropertyInfo();
        param.setName("sessionid");
        param.setValue(sessionId);
        param.setType(String.class);
        serviceRequest.addProperty(param);
        new ApiCall(this, url, serviceRequest, req_id, this);
    }

    /**
     * Prepaid bucket request (id 8); only the number is sent.
     */
    public final void fetchPrePaidBuckets() {
        Log.e("PrePaidBucket","Service Called");
        String URL = ServiceConfig.NAMESPACE;
        SoapObject serviceRequest = new SoapObject(URL, "PrePaidBuckets");
        String url = URL + "PrePaidBuckets";
        String req_id = "8";

        PropertyInfo param = new PropertyInfo();
        param.setName("msisdn");
        param.setValue(msisdn);
        param.setType(String.class);
        serviceRequest.addProperty(param);

        new ApiCall(this, url, serviceRequest, req_id, this);

    }

    /**
     * Used after a successful registration to show the server message. The dialog cannot be
     * cancelled, and its close button only dismisses it. OK either logs in straight away (when the
     * message contains activatedMessage) or reveals the PIN step.
     */
    public final void showErrorDialog(final String errorMessage) {

        //inflate custom view
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_error, null);

        //declare alert dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //set view to alertdialog builder
        builder.setView(customView);

        //create alert dialog
        final AlertDialog dialog = builder.create();

        //init views
        final ImageView closeBtn = (ImageView) customView.findViewById(R.id.closeBtn);
        final TextView messageTextView = (TextView) customView.findViewById(R.id.messageTV);
        final LinearLayout termsLayout = (LinearLayout) customView.findViewById(R.id.layout);
        // The terms row in this shared dialog layout is hidden for the registration message.
        termsLayout.setVisibility(View.GONE);
        //init typeface
        Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");

        //setting typeface to views
        messageTextView.setTypeface(regular);
        final Button okBtn = (Button) customView.findViewById(R.id.okBtn);


        dialog.setCancelable(false);

        messageTextView.setText(errorMessage);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the server message contains the activation text, the PIN step is skipped
                // and login starts. Otherwise the form is swapped for the PIN entry.
                if (errorMessage.contains(activatedMessage)) {
                    dialog.dismiss();

                    if (DialogUtils.isNetworkAvailable(SignupActivity.this)) {
                        loginUser();
                    } else {
                        String prefLang = PrefUtils.getString("Language","");
                        if(prefLang.equals("urdu")){
                            Toast.makeText(SignupActivity.this, getString(R.string.NoNetworkConnectivity_urdu), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(SignupActivity.this, getString(R.string.NoNetworkConnectivity), Toast.LENGTH_SHORT).show();
                        }
                        Intent intent = new Intent(SignupActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        SignupActivity.this.startActivity(intent);
                        finish();
                    }
                } else {
                    dialog.dismiss();
                    // Moves to step two: the sign-up form is hidden and the PIN form is shown, so
                    // the next Submit press calls activateUser.
                    signupLayout.setVisibility(View.GONE);
                    pinLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        dialog.show();
    }

    /**
     * Shows a one-button message dialog. The context must be an Activity because the title is read
     * through an Activity cast. One server message makes the dialog non-cancellable and resets the
     * form when it is closed.
     */
    public void showMessageDialog(Context context, final String message) {

        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(customView);
        final AlertDialog dialog = builder.create();

        TextView dialogTextView = (TextView) customView.findViewById(R.id.dialogTextView);
        TextView dialogHeading = (TextView) customView.findViewById(R.id.dialogHeading);
        TextView noBtn = (TextView) customView.findViewById(R.id.yesBtn);

        // The dialog cannot be cancelled once the request was discarded for too many wrong PINs
        dialog.setCancelable(message.contains("Your request has been discarded due to multiple wrong PIN code attempts. Kindly initiate a fresh request.") ? false : true);

        dialogTextView.setText(message);
        String title = ((Activity) context).getString(R.string.AlertTitle);
        dialogHeading.setText(title);

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


                    // After the too-many-wrong-PINs message, the screen returns to step one and
                    // the number, password, confirmation and PIN fields are cleared. The promo
                    // field and promoEnabled keep their values.
                    if (message.contains("Your request has been discarded due to multiple wrong PIN code attempts. Kindly initiate a fresh request.")) {
                        signupLayout.setVisibility(View.VISIBLE);
                        pinLayout.setVisibility(View.GONE);
                        numberEditText.setText("");
                        passwordEditText.setText("");
                        confirmPasswordEditText.setText("");
                        pinTextView.setText("");
                    }

            }
        });
        dialog.show();
    }

    /**
     * Confirms activation and offers login. It cannot be cancelled, and the body text and title
     * come from resources and a fixed string, not from the message argument.
     */
    public final void showConfirmationDialog(final String message) {

        //inflate custom view
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_confirmation, null);

        //declare alert dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //set view to alertdialog builder
        builder.setView(customView);

        //create alert dialog
        final AlertDialog dialog = builder.create();

        //init views
        final TextView dialogTextView = (TextView) customView.findViewById(R.id.dialogTextView);
        final TextView heading = (TextView) customView.findViewById(R.id.titleTextView);
        final TextView close = (TextView) customView.findViewById(R.id.close);
        final Button noBtn = (Button) customView.findViewById(R.id.noBtn);
        final Button yesBtn = (Button) customView.findViewById(R.id.yesBtn);

        //init typeface
        Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");

        //setting typeface to views
        dialogTextView.setTypeface(regular);
        noBtn.setTypeface(regular);
        yesBtn.setTypeface(regular);
        close.setTypeface(regular);
        heading.setTypeface(bold);

        dialog.setCancelable(false);

        dialogTextView.setText(getString(R.string.accountCreatedSuccessfully));
        yesBtn.setText(R.string.OKAction);
        noBtn.setText(R.string.no);
        heading.setText("Account Activated");
        dialogTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        yesBtn.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        yesBtn.setBackgroundColor(Color.TRANSPARENT);
        yesBtn.setTextColor(Color.parseColor("#f57921"));
        // The No button is hidden, so the choices are OK, which logs in, and close, which only
        // dismisses and leaves the PIN button disabled.
        noBtn.setVisibility(View.INVISIBLE);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent intent = new Intent(SignupActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        yesBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // With a network, OK logs in with the stored number and password. Without one, it
                // shows a toast and returns to the login screen.
                if (DialogUtils.isNetworkAvailable(SignupActivity.this)) {
                    loginUser();
                } else {
                    String prefLang = PrefUtils.getString("Language","");
                    if(prefLang.equals("urdu")){
                        Toast.makeText(SignupActivity.this, getString(R.string.NoNetworkConnectivity_urdu), Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(SignupActivity.this, getString(R.string.NoNetworkConnectivity), Toast.LENGTH_SHORT).show();
                    }
                    Intent intent = new Intent(SignupActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

            }
        });

        dialog.show();
    }

    /**
     * Asks Firebase Messaging for the device token and then opens HomeActivity straight away
     * without waiting for the token. The completion listener runs later and, on success, calls
     * mapTokenId with the session fields still held by this instance.
     */
    public final void fetchTokenAndOpenHome() {

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {

                if (task.isSuccessful()) {
                    fcmToken = task.getResult();
                    Log.e("TokenOnLoginScreen", "Token received");
                    mapTokenId();
                } else {
                    Log.e("TokenCompleteFail", "Failed to get token");
                    // On failure the token becomes an empty string, which makes any later
                    // mapTokenId call do nothing.
                    fcmToken = "";
                }
            }
        });

        Intent intent = new Intent(SignupActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Registers the device token with the server under id 9 through ApiCallAsync, sending the user
     * code, session, sale id and number from the login reply. An empty token skips the request.
     */
    public final void mapTokenId() {

        if (!fcmToken.isEmpty()) {
            Log.e("TokenIDMapping", "Service call from login");
            String URL = ServiceConfig.NAMESPACE;
            SoapObject serviceRequest = new SoapObject(URL, "TokenIDMapping");
            String url = URL + "TokenIDMapping";
            String req_id = "9";

            PropertyInfo param = new PropertyInfo();
            param.setName("UserCode");
            param.setValue(userCode);
            param.setType(String.class);
            serviceRequest.addProperty(param);

            param = new PropertyInfo();
            param.setName("SessionID");
            param.setValue(sessionId);
            param.setType(String.class);
            serviceRequest.addProperty(param);

            param = new PropertyInfo();
            param.setName("TokenID");
            param.setValue(fcmToken);
            param.setType(String.class);
            serviceRequest.addProperty(param);

            param = new PropertyInfo();
            param.setName("SaleID");
            param.setValue(saleId);
            param.setType(String.class);
            serviceRequest.addProperty(param);

            param = new PropertyInfo();
            param.setName("MSISDN");
            param.setValue(msisdn);
            param.setType(String.class);
            serviceRequest.addProperty(param);

            param = new PropertyInfo();
            param.setName("AccessMode");
            param.setValue("FULL");
            param.setType(String.class);
            serviceRequest.addProperty(param);

            new ApiCallAsync(this, url, serviceRequest, req_id, this);

        }
    }
    /**
     * Outage request (id 18) with no parameters; its reply stores the outage modules and messages.
     */
    public final void fetchOutageScreens(){
        String URL = ServiceConfig.NAMESPACE;
        SoapObject serviceRequest = new SoapObject(URL,"OutageAndDisableScreenShots");
        String url = URL + "OutageAndDisableScreenShots";
        String req_id = "18";

        new ApiCall(this, url, serviceRequest, req_id, this);
    }

    /**
     * Asks the server for the subscriber type of the given number under id 5. In this class it is
     * called only from the malformed-URL retry paths of the two failure handlers. Without a
     * network it returns to the login screen.
     */
    public final void checkSubscriberType(String msisdn) {
        Log.e("CheckSubscriberType","Service Called");
        showLoader();
        if (DialogUtils.isNetworkAvailable(this)) {
            DialogUtils.hideKeyboard(this);
            String URL = ServiceConfig.NAMESPACE;
            SoapObject serviceRequest = new SoapObject(URL, "CheckSubscriberType");
            String url = URL + "CheckSubscriberType";
            String req_id = "5";

            PropertyInfo param = new PropertyInfo();
            param.setName("MSISDN");
            param.setValue(msisdn);
            param.setType(String.class);
            serviceRequest.addProperty(param);

            new ApiCall(this, url, serviceRequest, req_id, this);
        } else {
            hideLoader();
            String prefLang = PrefUtils.getString("Language","");
            if(prefLang.equals("urdu")){
                Toast.makeText(this, getString(R.string.NoNetworkConnectivity_urdu), Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, getString(R.string.NoNetworkConnectivity), Toast.LENGTH_SHORT).show();
            }

            Intent intent = new Intent(SignupActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }


    /**
     * Fills the PIN field from an incoming SMS. Empty or null messages are ignored, and when the
     * text contains several 4-character codes the last one wins.
     */
    @Override
    public void onSmsReceived(String message) {
        Log.e("SignUp","onBindListener");

        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.e("Message", "SMS received");
        // The last 4-character code found in the SMS is taken as the PIN
        Pattern pattern = Pattern.compile("[A-Z,0-9][a-zA-Z0-9]{3}");
        Matcher matcher = pattern.matcher(message);
        String authCode = null;
        while (matcher.find()){
            authCode = matcher.group();
        }

        // When nothing matches, authCode is still null here, and the PIN field is set from that
        // value.
        pinTextView.setText(authCode);
    }

    /**
     * Can be called from any thread because the work is posted to the UI thread. It shows the
     * overlay and sets "usingapi" to "true", which onBackPressed checks.
     */
    public void showLoader() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loaderLayout.setVisibility(View.VISIBLE);
                PrefUtils.putString("usingapi","true");
                // Loops the ring: each 2-second animator start fills the ring to 100, and its end
                // resets the progress to 0 and starts the animator again, so it keeps cycling
                // until hideLoader cancels it.
                loaderProgress.animate().setDuration(2000).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        loaderProgress.setProgressWithAnimation(100,2000);

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        loaderProgress.setProgress(0);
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
     * Posted to the UI thread like showLoader. It hides the overlay, sets "usingapi" back to
     * "false" so back navigation works again, and cancels the animator that drives the ring loop.
     */
    public void hideLoader() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                loaderLayout.setVisibility(View.GONE);
                PrefUtils.putString("usingapi","false");
                // The null checks keep this safe to call when the ring view is not set.
                if(loaderProgress != null && loaderProgress.animate() != null){
                    loaderProgress.animate().cancel();
                }
            }
        });

    }


}
