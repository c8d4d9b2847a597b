/*
 * Runs a two-step account sign-up. registerUser validates the form and sends request code "1"; its
 * success dialog swaps layout1 for layout2. There activateAccount sends the SMS PIN as code "2",
 * and onSmsReceived can fill that PIN in. After activation, loginUser (code "4") stores the
 * session in PrefsStore, fires the widget, bucket, unbilled and outage requests ("6", "8", "7",
 * "18"), gets a push token for mapTokenId ("9") and opens HomeActivity. Replies reach onResponse
 * or onServiceResponse, keyed by those codes. The fields mobileNumber, password, sessionId,
 * saleId, msisdn and userCode carry values between these steps, so the steps must run in this
 * order.
 */
package com.telmetec.Activities;

import android.animation.Animator;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.telmetec.R;
import com.telmetec.ServicesAndReceivers.SmsReceiver;
import com.telmetec.ga.AnalyticsApplication;

import app.core.config.ApiConfig;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServiceCallback;
import app.core.network.ServiceClient;
import app.core.utils.NetworkUtil;
import app.core.utils.PrefsStore;
import app.core.utils.sms.SmsListener;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import j.c.c.g_2;
import j.c.c.h_2;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * One instance receives API replies, service replies and incoming SMS text through the three
 * interfaces. Every handler reads and writes the same mutable fields, so a reply sees whatever the
 * most recent request or reply left in them.
 */
public class SignupActivity extends BaseActivity implements ApiCallback, SmsListener, ServiceCallback {

    public EditText nameEdit;
    public EditText usernameEdit;
    public EditText cnicEdit;
    public EditText numberEdit;
    public EditText passwordEdit;
    public EditText confirmPasswordEdit;
    public Button submitButton;
    public Button submitPinButton;
    /**
     * Read as the PIN input by activateAccount and filled in by onSmsReceived. showErrorDialog
     * clears it when a request is discarded.
     */
    public TextView pinText;
    public TextView termsText;
    public TextView passwordTip;
    public TextView passwordCriteria;
    public TextView verificationCode;
    public TextView registrationTip;
    public EditText promoEdit;
    /**
     * layout1 holds the number and password form and layout2 holds the PIN step.
     * showConfirmationDialog shows layout2 after registration, and showErrorDialog switches back
     * to layout1.
     */
    public LinearLayout layout2;

    public LinearLayout layout1;
    public CircularProgressBar progressBar;

    /**
     * Overlay shown by showLoader and hidden by hideLoader. Its visibility moves together with the
     * "usingapi" PrefsStore flag.
     */
    public RelativeLayout loaderLayout;

    /**
     * status and message are overwritten by every response handler with the current entry's
     * values. The other message strings are assigned once in bindViews.
     */
    public String status, message, successMessage, usernameErrorMessage, tcDescription, pendingRequestMessage;
    /**
     * Raw number as typed, for example "03001234567", set by registerUser. activateAccount and
     * loginUser reuse it, so they assume registerUser has already run in this instance.
     */
    public String mobileNumber;
    /**
     * Kept from registerUser so loginUser can sign in right after activation without asking again.
     */
    public String password;
    /**
     * Set by the token completion listener in initPushTokenAndOpenHome, and set to "" on failure.
     * mapTokenId sends nothing while it is empty.
     */
    public String fcmToken;
    /**
     * sessionId, saleId, msisdn and userCode are copied from the login reply (code "4"). Every
     * post-login request reads them. alternateNumberStatus is set by the code "6" branch.
     */
    public String sessionId, saleId, msisdn, alternateNumberStatus, userCode;
    public String addNumberErrorMessage;
    /**
     * Value sent as IsConsent. It is "" after bindViews and becomes "1" only when the user accepts
     * the consent dialog.
     */
    public String consent;
    public Typeface regularFont;
    public Typeface boldFont;
    /**
     * Boxed counters filled by the bucket (code "8") and unbilled (code "7") branches. Each is
     * assigned before it is read within a single reply.
     */
    public Integer availableFreeMinutes, onNetMinutesUsed, offNetMinutesUsed, totalFreeMinutesMixed, totalSms, smsCount, offNetUsagePercent, onNetUsagePercent;
    /**
     * Positions of the on-net, off-net and unlimited on-net entries in the comma-separated voice
     * lists. They start at 0 and are never reset, so an entry missing from a reply keeps the index
     * from an earlier reply.
     */
    public int onNetMinutesIndex;
    public int offNetMinutesIndex;
    public int unlimitedOnNetIndex;
    /**
     * Editor for the "prefs" file opened in bindViews. loginUser uses it to remember the username.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public Tracker analyticsTracker;
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * True when a promo code was typed at the last registerUser call. activateAccount reads it to
     * decide whether to send MSISDN.
     */
    public boolean promoSwitch;

    /**
     * setContentView has to come before any findViewById, and bindViews has to come before the
     * listeners below.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        analyticsTracker = application.getTracker();
        // The screen name is set before the event is sent, so the event is recorded against this
        // screen.
        analyticsTracker.setScreenName("SignupActivity");
        analyticsTracker.send(new HitBuilders.EventBuilder().setCategory("Signup").build());

        // Assigns submitButton, submitPinButton and termsText through findViewById and calls
        // PrefsStore.init. Both must happen before the listener setup below and before any
        // PrefsStore read.
        bindViews();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                registerUser();

            }
        });

        submitPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                activateAccount();
            }
        });
        termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the terms text fetches the terms from the server (code "3") instead of
                // showing local text. The reply opens showOfferDetails.
                fetchSuperCardTypes();

            }
        });

    }

    /**
     * SmsReceiver.smsListener is static and outlives this activity, so it has to be released here.
     */
    @Override
    protected void onDestroy() {
        // The identity check clears the listener only if this instance registered it, so a
        // listener set by another screen survives.
        if (SmsReceiver.smsListener == this) {
            SmsReceiver.smsListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // "usingapi" is "true" between showLoader and hideLoader, so back presses are refused
        // while a request is in flight. Any missing value compares as "" and allows back.
        if(PrefsStore.getString("usingapi", "").equals("true")){
            Toast.makeText(this,"Please wait for the process to finish",Toast.LENGTH_SHORT).show();
        }
        else {
            Intent i = new Intent(SignupActivity.this, LoginActivity.class);
            // CLEAR_TOP reuses an existing LoginActivity on the back stack instead of stacking a
            // new one.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(i);
            finish();
        }
    }

    //region [REQUEST DATA]
    public final void registerUser() {

        // Shows the loader before validating, so each failing check must call hideLoader or
        // "usingapi" stays "true" and back is blocked. The checks run in this order: empty number,
        // number not starting with "03" or shorter than 11 characters, empty password, password
        // under 8 characters, and password differing from the confirmation. Only the first failure
        // gets an error mark. For example, "0300123456" has 10 characters and fails the second
        // check. Longer numbers are not rejected. showConfirmationDialog also re-enters this
        // method after consent.
        showLoader();

        // Kept in the field because activateAccount and loginUser build their requests from it
        // later.
        mobileNumber = ((numberEdit.getText()).toString());
        password = passwordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        String promoCode = promoEdit.getText().toString();

        Log.e("num",mobileNumber);

        if (mobileNumber.isEmpty()) {
            hideLoader();
            numberEdit.setError("Please enter mobile number");
            numberEdit.requestFocus();
        }
        else if (!mobileNumber.startsWith("03") || mobileNumber.length() < 11) {

            // Rejected by the prefix and length check; only the first failing check sets an error.
            hideLoader();
            numberEdit.setError("Please enter a valid Bridavex mobile number e.g 03xxxxxxxxx");
            numberEdit.requestFocus();
        }
        else if (password.isEmpty()) {
            hideLoader();
            passwordEdit.setError("Kindly enter a password to continue.");
            passwordEdit.requestFocus();
        } else if (password.length() < 8) {
            hideLoader();
            passwordEdit.setError("Minimum length of password should be 8 characters.");
            passwordEdit.requestFocus();
        } else if (!password.equals(confirmPassword)) {
            // The comparison is exact and case-sensitive, so "Abcdefgh" and "abcdefgh" do not
            // match.
            hideLoader();
            confirmPasswordEdit.setError("Password and confirm password does not match.");
            confirmPasswordEdit.requestFocus();
        }
        else {

            // A whitespace-only code still counts as present, because only isEmpty is tested.
            String promoState;
            if (promoCode.isEmpty()){
                promoSwitch = false;
                promoState = String.valueOf(promoSwitch);
            }
            else {
                promoSwitch = true;
                promoState = String.valueOf(promoSwitch);
            }

            Log.e("Promo", promoState);

            // Without a network the request is never built. The else branch hides the loader so
            // the screen stays usable.
            if (NetworkUtil.isNetworkAvailable(SignupActivity.this)) {

                // Replaces the leading 0 with 92: "03001234567" becomes "923001234567". The end
                // index is numberEdit's length, which equals mobileNumber's length here because
                // mobileNumber was just read from that field.
                String mobileNumberPostpaid = "92" + mobileNumber.substring(1, numberEdit.length());

                NetworkUtil.hideKeyboard(SignupActivity.this);
                String UserURL = ApiConfig.BASE_URL;
                // The same base URL and operation name go to the h_2 constructor and,
                // concatenated, into RequestURL for ApiClient.
                h_2 request = new h_2(UserURL, "RegisterUser_01");
                String RequestURL = UserURL + "RegisterUser_01";

                // mobile number as entered
                g_2 requestParam = new g_2();
                // Each block below passes a key string, a value and String.class. The keys in
                // order are name, username, password, email, msisdn, cnic and IsConsent, then
                // InviteCode only when promoSwitch is true. The value under "name" is the mobile
                // number.
                requestParam.d("name");
                requestParam.g(mobileNumber);
                requestParam.f(String.class);
                request.o(requestParam);

                g_2 requestParam3 = new g_2();
                requestParam3.d("username");
                // The literal prefix plus the raw number. activateAccount builds the identical
                // string, so the two must change together or the PIN step will name a different
                // user.
                requestParam3.g("Bridavex."+mobileNumber);
                requestParam3.f(String.class);
                request.o(requestParam3);

                g_2 requestParam1 = new g_2();
                requestParam1.d("password");
                requestParam1.g(password);
                requestParam1.f(String.class);
                request.o(requestParam1);

                //leave blank
                g_2 requestParam4 = new g_2();
                requestParam4.d("email");
                requestParam4.g("");
                requestParam4.f(String.class);
                request.o(requestParam4);

                // mobile number with the '92' prefix
                g_2 requestParam2 = new g_2();
                requestParam2.d("msisdn");
                requestParam2.g(mobileNumberPostpaid);
                requestParam2.f(String.class);
                request.o(requestParam2);

                g_2 requestParam5 = new g_2();
                requestParam5.d("cnic");
                requestParam5.g("1111111111111");
                requestParam5.f(String.class);
                request.o(requestParam5);

                g_2 requestParam3A = new g_2();
                requestParam3A.d("IsConsent");
                // "" on the first attempt. "1" after the user accepts the consent dialog that a
                // number-association error raises.
                requestParam3A.g(consent);
                requestParam3A.f(String.class);
                request.o(requestParam3A);

                // InviteCode is omitted entirely when no promo code was typed, rather than sent
                // empty.
                if (promoSwitch) {
                    Log.e("Promo", String.valueOf(promoSwitch));
                    g_2 requestParamPromo = new g_2();
                    requestParamPromo.d("InviteCode");
                    requestParamPromo.g(promoCode);
                    requestParamPromo.f(String.class);
                    request.o(requestParamPromo);
                }

                // "1" is the code the first registration branch of onResponse matches on. That
                // branch decides between the consent dialog, the PIN step and an alert.
                new ApiClient(this, RequestURL, request, "1", this);
            }
            else
            {
                // The keyboard is hidden before the alert so it does not cover the dialog.
                hideLoader();
                NetworkUtil.hideKeyboard(SignupActivity.this);

                NetworkUtil.showAlert(SignupActivity.this,"Please check your internet connection",

                        SignupActivity.this.getString(R.string.AlertTitle));

            }
        }
    }

    //endregion

    //region [SIGN PUSH TOKEN WITH MSISDN]

    public final void mapTokenId() {
        // Called only from the token completion listener after a successful fetch. It sends
        // userCode, sessionId and saleId from the login reply, plus msisdn, the token and the
        // constant "FULL", as request code "9". Those fields must already be set. The empty check
        // skips the request when no token was obtained.
        if (!fcmToken.isEmpty()) {
            Log.e("TokenIDMapping", "Service call from login");
            String serverUrl = ApiConfig.BASE_URL;
            h_2 request = new h_2(serverUrl, "TokenIDMapping");
            String requestUrl = serverUrl + "TokenIDMapping";

            g_2 requestParam = new g_2();
            requestParam.d("UserCode");
            requestParam.g(userCode);
            requestParam.f(String.class);
            request.o(requestParam);

            g_2 requestParam1 = new g_2();
            requestParam1.d("SessionID");
            requestParam1.g(sessionId);
            requestParam1.f(String.class);
            request.o(requestParam1);

            g_2 requestParam2 = new g_2();
            requestParam2.d("TokenID");
            requestParam2.g(fcmToken);
            requestParam2.f(String.class);
            request.o(requestParam2);

            g_2 requestParam3 = new g_2();
            requestParam3.d("SaleID");
            requestParam3.g(saleId);
            requestParam3.f(String.class);
            request.o(requestParam3);

            g_2 requestParam4 = new g_2();
            requestParam4.d("MSISDN");
            requestParam4.g(msisdn);
            requestParam4.f(String.class);
            request.o(requestParam4);

            g_2 requestParam5 = new g_2();
            requestParam5.d("AccessMode");
            requestParam5.g("FULL");
            requestParam5.f(String.class);
            request.o(requestParam5);

            // Code "9" is handled only in onServiceResponse, which records "tokenAdded" on
            // success.
            new ServiceClient(this, requestUrl, request, "9", this);
        }
    }

    //endregion

    //region [HANDLE VIEWS]

    public final void bindViews() {

        // The loader views are looked up first so showLoader and hideLoader work as soon as the
        // form is usable.
        loaderLayout = findViewById(R.id.relLoader);
        progressBar  = findViewById(R.id.loaderPercent);

        // Two separate stores are used. The "prefs" file is written only by loginUser, while
        // PrefsStore holds the session and usage keys. PrefsStore.init must run before any
        // PrefsStore call, including the "Language" read below.
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        PrefsStore.init(this);

        nameEdit = findViewById(R.id.edit_name);
        numberEdit = findViewById(R.id.edit_number);
        cnicEdit = findViewById(R.id.edit_cnic);
        usernameEdit = findViewById(R.id.edit_username);
        passwordEdit = findViewById(R.id.passwordET);
        confirmPasswordEdit = findViewById(R.id.confirm_passwordET);
        promoEdit = findViewById(R.id.promotionalcode);
        passwordTip = findViewById(R.id.passwordTip);
        registrationTip = findViewById(R.id.registration_tip);
        passwordCriteria = findViewById(R.id.passwordcriteria);
        termsText = findViewById(R.id.termsandconditions);
        verificationCode = findViewById(R.id.verificationcode);
        pinText = findViewById(R.id.pin);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        submitButton = findViewById(R.id.btn_submit);
        submitPinButton = findViewById(R.id.btn_submit_pin);

        regularFont = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        boldFont = Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");

        // Assigned here; the activation branches pass it to showActivatedDialog.
        successMessage = "Dear customer, your account has been activated successfully and details sent to you via SMS. Thank you";

        usernameErrorMessage = "Username Error:  Username not available. Try another username.";

        pendingRequestMessage = "Your previous request is not expired, please re-try in next 5 minutes";

        // Shown in the consent dialog when the registration reply's message contains the matching
        // association text.
        addNumberErrorMessage = "Add Number Error: Number already associated with an existing Self Care Account. Do you want to de-assoiciate from existing account and create your own Self Care Account?";

        // Reset on every onCreate, so a recreated screen starts a registration without consent.
        consent = "";

        nameEdit.setTypeface(regularFont);
        numberEdit.setTypeface(regularFont);
        cnicEdit.setTypeface(regularFont);
        usernameEdit.setTypeface(regularFont);
        passwordEdit.setTypeface(regularFont);
        confirmPasswordEdit.setTypeface(regularFont);
        passwordTip.setTypeface(regularFont);
        registrationTip.setTypeface(regularFont);
        passwordCriteria.setTypeface(regularFont);
        submitButton.setTypeface(regularFont);
        termsText.setTypeface(regularFont);
        pinText.setTypeface(regularFont);
        submitPinButton.setTypeface(regularFont);
        promoEdit.setTypeface(regularFont);
        verificationCode.setTypeface(regularFont);

        // Urdu hints and labels apply only when the stored value is exactly "urdu". A missing
        // value reads as "" and gives the default strings.
        if (PrefsStore.getString("Language", "").equals("urdu") ) {

            numberEdit.setHint(R.string.mobilenumberwithexample_urdu);
            passwordEdit.setHint(R.string.password_urdu);
            confirmPasswordEdit.setHint(R.string.confirmpassword_urdu);

            // END gravity aligns password entry to the end edge, matching the Urdu hints. The else
            // branch sets START.
            passwordEdit.setGravity(Gravity.END);
            confirmPasswordEdit.setGravity(Gravity.END);

            submitButton.setText(R.string.submit_urdu);
            submitPinButton.setText(R.string.submit_urdu);

            termsText.setText(R.string.termsandConditions_urdu);

            passwordCriteria.setText(R.string.passwordcriteria_urdu);

            verificationCode.setText(R.string.verificationcode_urdu);

            pinText.setHint(R.string.smspin_urdu);

        }
        else {

            numberEdit.setHint(R.string.mobilenumberwithexample);
            passwordEdit.setHint(R.string.password);
            confirmPasswordEdit.setHint(R.string.confirmpassword);

            passwordEdit.setGravity(Gravity.START);
            confirmPasswordEdit.setGravity(Gravity.START);

            submitButton.setText(R.string.submit);
            submitPinButton.setText(R.string.submit);

            termsText.setText(R.string.termsandConditions);

            passwordCriteria.setText(R.string.passwordcriteria);
            verificationCode.setText(R.string.verificationcode);
            pinText.setHint(R.string.smspin);
        }
    }

    //endregion


    //region [POPUP DIALOG]

    public void showErrorDialog(Context context, String message) {
        // Shows a one-button alert with the given text. For the message about discarding the
        // request after too many wrong PINs, the dialog cannot be cancelled. Pressing its button
        // returns to layout1 and clears the number, password, confirmation and PIN fields so a
        // fresh registration starts. Any other message is only dismissed.
        final View simpleView = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
        AlertDialog.Builder simpleBuilder = new AlertDialog.Builder(context);
        simpleBuilder.setView(simpleView);
        final AlertDialog simpleDialog = simpleBuilder.create();
        TextView simpleTextView = simpleView.findViewById(R.id.dialogTextView);
        TextView simpleHeading = simpleView.findViewById(R.id.dialogHeading);
        TextView simpleYesBtn = simpleView.findViewById(R.id.yesBtn);

        // A contains check is used, so the discard text can be embedded in a longer server message
        // and still lock the dialog.
        simpleDialog.setCancelable(!message.contains("Your request has been discarded due to multiple wrong PIN code attempts. Kindly initiate a fresh request."));

        simpleTextView.setText(message);
        simpleHeading.setText(R.string.AlertTitle);

        simpleYesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleDialog.dismiss();

                // The same text test as above decides the reset. Both places must use the same
                // string.
                if (message.contains("Your request has been discarded due to multiple wrong PIN code attempts. Kindly initiate a fresh request.")) {
                    layout1.setVisibility(View.VISIBLE);
                    layout2.setVisibility(View.GONE);
                    numberEdit.setText("");
                    passwordEdit.setText("");
                    confirmPasswordEdit.setText("");
                    pinText.setText("");
                }
            }
        });

        simpleDialog.show();

    }

    //endregion

    //region [SERVICES]

    public final void activateAccount() {
        // Sends the PIN as request code "2". It relies on registerUser having set mobileNumber and
        // promoSwitch in this instance. An empty PIN gets one error, and a PIN under 4 characters
        // gets another. For example, "482" is rejected while "4821" and "48219" are sent.
        showLoader();

        String pin = pinText.getText().toString();

        if (pin.isEmpty()) {
            hideLoader();
            pinText.setError("Please enter pincode received via sms");
            pinText.requestFocus();
        }
        else {

            if (pin.length() >= 4) {

                // Computed before the network check. The end index is numberEdit's current length,
                // so this expects that field to still hold the registered number, e.g.
                // "03001234567" gives "923001234567".
                String mobileNumberPostpaid = "92" + mobileNumber.substring(1, numberEdit.length());

                if (NetworkUtil.isNetworkAvailable(SignupActivity.this)) {

                    NetworkUtil.hideKeyboard(SignupActivity.this);
                    String UserURL = ApiConfig.BASE_URL;
                    h_2 request = new h_2(UserURL, "ActivateUser_01");
                    String RequestURL = UserURL + "ActivateUser_01";

                    g_2 requestParam3 = new g_2();
                    requestParam3.d("username");
                    // Must match the username sent by registerUser for the same number.
                    requestParam3.g("Bridavex." + mobileNumber);
                    requestParam3.f(String.class);
                    request.o(requestParam3);

                    //blank
                    g_2 requestParam = new g_2();
                    requestParam.d("verificationcode");
                    requestParam.g("");
                    requestParam.f(String.class);
                    request.o(requestParam);

                    // given in sms
                    g_2 requestParam1 = new g_2();
                    requestParam1.d("verificationcode2");
                    requestParam1.g(pin);
                    requestParam1.f(String.class);
                    request.o(requestParam1);

                    // MSISDN is included only when registration carried a promo code.
                    if (promoSwitch){
                        Log.e("Promo", String.valueOf(promoSwitch));
                        g_2 requestParam2 = new g_2();
                        requestParam2.d("MSISDN");
                        requestParam2.g(mobileNumberPostpaid);
                        requestParam2.f(String.class);
                        request.o(requestParam2);
                    }

                    Log.e("Promo", String.valueOf(promoSwitch));
                    // Sent through ServiceClient. A code "2" branch exists in both
                    // onServiceResponse and onResponse.
                    new ServiceClient(this, RequestURL, request, "2", this);

                } else {
                    hideLoader();
                    NetworkUtil.hideKeyboard(SignupActivity.this);
                    NetworkUtil.showAlert(SignupActivity.this, "Please check your internet connection",
                            SignupActivity.this.getString(R.string.AlertTitle));
                }
            } else {
                // Any PIN of 1 to 3 characters ends here, and the loader is hidden again.
                hideLoader();
                pinText.setError("Please enter a valid sms pin");
                pinText.requestFocus();
            }
        }

    }

    //endregion

    //region [REQUESTS]

    public final void loginUser() {

        // Signs in right after activation with the number and password kept from registerUser, as
        // request code "4". First it saves the number as "username" in the "prefs" file, removes
        // any stored "password" and sets "remember" to true. apply writes asynchronously. The
        // username sent is the raw number, not the prefixed form used at registration.
        showLoader();

        prefsEditor.putString("username", mobileNumber);
        prefsEditor.remove("password");
        prefsEditor.putBoolean("remember", true);
        prefsEditor.apply();


        String userName = mobileNumber;
        // Copied from the field set in registerUser; it is not read again from the password box.
        String password = this.password;
        String UserURL = ApiConfig.BASE_URL;
        h_2 request = new h_2(UserURL, "UserLogin");
        String RequestURL = UserURL + "UserLogin";

        g_2 requestParam = new g_2();
        requestParam.d("username");
        requestParam.g(userName);
        requestParam.f(String.class);
        request.o(requestParam);

        g_2 requestParam1 = new g_2();
        requestParam1.d("password");
        requestParam1.g(password);
        requestParam1.f(String.class);
        request.o(requestParam1);

        g_2 requestParam2 = new g_2();
        // apptypecode and AuthId are sent as empty strings.
        requestParam2.d("apptypecode");
        requestParam2.g("");
        requestParam2.f(String.class);
        request.o(requestParam2);

        g_2 requestParam3 = new g_2();
        requestParam3.d("AuthId");
        requestParam3.g("");
        requestParam3.f(String.class);
        request.o(requestParam3);

        // The code "4" branch of onResponse stores the session and chains the post-login requests.
        new ApiClient(this, RequestURL, request, "4", this);
    }

    /**
     * Requests, as code "6", the connection type and package details that the code "6" branch
     * writes to PrefsStore. It needs msisdn, saleId and sessionId from the login reply. That
     * branch calls this method again when a reply has no usable data.
     */
    public final void fetchMyBridavexWidget() {

        Log.e("MyBridavexWidget", "Service Called");

        String serverUrl = ApiConfig.BASE_URL;
        h_2 request = new h_2(serverUrl, "MyBridavexWidgetAN");
        String requestUrl = serverUrl + "MyBridavexWidgetAN";

        g_2 requestParam = new g_2();
        requestParam.d("MSISDN");
        requestParam.g(msisdn);
        requestParam.f(String.class);
        request.o(requestParam);

        g_2 requestParam1 = new g_2();
        requestParam1.d("SaleID");
        requestParam1.g(saleId);
        requestParam1.f(String.class);
        request.o(requestParam1);

        g_2 requestParam2 = new g_2();
        requestParam2.d("SessionID");
        requestParam2.g(sessionId);
        requestParam2.f(String.class);
        request.o(requestParam2);

        new ApiClient(this, requestUrl, request, "6", this);
    }

    /**
     * Requests prepaid bucket lists as code "8" with the login session fields. The key spellings
     * ("msisdn", "SessionId", "SalesId") differ from the other requests and are kept as written.
     */
    public final void fetchPrePaidBuckets() {
        Log.e("PrePaidBucket", "Service Called");

        String serverUrl = ApiConfig.BASE_URL;
        h_2 request = new h_2(serverUrl, "PrePaidBucketsAN");
        String requestUrl = serverUrl + "PrePaidBucketsAN";

        g_2 requestParam = new g_2();
        requestParam.d("msisdn");
        requestParam.g(msisdn);
        requestParam.f(String.class);
        request.o(requestParam);

        g_2 requestParam1 = new g_2();
        requestParam1.d("SessionId");
        requestParam1.g(sessionId);
        requestParam1.f(String.class);
        request.o(requestParam1);

        g_2 requestParam2 = new g_2();
        requestParam2.d("SalesId");
        requestParam2.g(saleId);
        requestParam2.f(String.class);
        request.o(requestParam2);

        new ApiClient(this, requestUrl, request, "8", this);
    }

    /**
     * Requests postpaid usage totals as code "7". The code "7" branch may repeat the request
     * immediately or after a one-second delay.
     */
    public final void queryUnbilledBalance() {
        Log.e("QueryUnbilledBalance", "Service Called");

        String serverUrl = ApiConfig.BASE_URL;
        h_2 request = new h_2(serverUrl, "QueryUnbilledBalance");
        String requestUrl = serverUrl + "QueryUnbilledBalance";

        g_2 requestParam = new g_2();
        requestParam.d("MSISDN");
        requestParam.g(msisdn);
        requestParam.f(String.class);
        request.o(requestParam);

        g_2 requestParam1 = new g_2();
        requestParam1.d("saleid");
        requestParam1.g(saleId);
        requestParam1.f(String.class);
        request.o(requestParam1);

        g_2 requestParam2 = new g_2();
        requestParam2.d("sessionid");
        requestParam2.g(sessionId);
        requestParam2.f(String.class);
        request.o(requestParam2);

        new ApiClient(this, requestUrl, request, "7", this);
    }

    /**
     * Sends no parameters. The code "18" reply carries object-shaped data rather than an array.
     */
    public final void fetchOutageScreens() {

        String serverUrl = ApiConfig.BASE_URL;
        h_2 request = new h_2(serverUrl, "OutageAndDisableScreenShots");
        String requestUrl = serverUrl + "OutageAndDisableScreenShots";

        new ApiClient(this, requestUrl, request, "18", this);
    }

    /**
     * Shows the loader, then sends code "3" when online. Without a network it hides the loader and
     * shows an alert.
     */
    public final void fetchSuperCardTypes() {

        showLoader();
        if (NetworkUtil.isNetworkAvailable(SignupActivity.this)) {
            NetworkUtil.hideKeyboard(SignupActivity.this);
            String UserURL = ApiConfig.BASE_URL;

            h_2 request = new h_2(UserURL, "GetSuperCardTypes_02");
            String RequestURL = UserURL + "GetSuperCardTypes_02";
            new ApiClient(this, RequestURL, request, "3", this);
        }
        else
        {
            hideLoader();
            NetworkUtil.hideKeyboard(SignupActivity.this);
            NetworkUtil.showAlert(SignupActivity.this,"Please check your internet connection",
                    SignupActivity.this.getString(R.string.AlertTitle));
        }
    }



    /**
     * A transport failure for any request code ends this screen: the loader is hidden, a
     * connection toast appears, and LoginActivity opens with CLEAR_TOP. hideLoader posts its own
     * UI work, so calling it before runOnUiThread is fine. The isFinishing check stops repeated
     * navigation, for example when post-login requests fail after initPushTokenAndOpenHome has
     * already finished the activity.
     */
    @Override
    public void onRequestFailure(String message, String reqCode) {

        hideLoader();

        Log.e("Failure", "At " + reqCode + " " + message);

        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isFinishing()) return;

                Toast.makeText(SignupActivity.this, getString(R.string.ConnectionProblem), Toast.LENGTH_LONG).show();

                Intent i = new Intent(SignupActivity.this, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

    }

    /**
     * Same outcome as onRequestFailure. Error and failure replies are not told apart for the user.
     */
    @Override
    public void onRequestError(String message, String reqCode) {

        hideLoader();

        Log.e("Failure", "At " + reqCode + " " + message);

        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                if (isFinishing()) return;

                Toast.makeText(SignupActivity.this, getString(R.string.ConnectionProblem), Toast.LENGTH_LONG).show();

                Intent i = new Intent(SignupActivity.this, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

    }


    /**
     * Handles codes "2", "5" and "9"; any other code does nothing. "2" and "9" match the
     * ServiceClient calls in activateAccount and mapTokenId. Each branch reads the "data" array of
     * the reply and uses only its first element.
     */
    @Override
    public void onServiceResponse(String responseResult, String requestCode, long timeInMilliSeconds) {

        String unexpectedMessage, alertitle;
        JSONArray Jarray;
        // Mirrors the code "2" branch of onResponse line for line; a change to one belongs in
        // both.
        if (requestCode.equals("2")) {

            Log.e("ActivateUser_01", responseResult);

            try {

                JSONTokener tokener = new JSONTokener(responseResult);
                JSONObject finalResult = new JSONObject(tokener);

                Jarray = finalResult.getJSONArray("data");

                if (Jarray != null) {
                    // Only index 0 is read. An empty array throws JSONException and reaches the
                    // catch below.
                    JSONObject Obj1 = Jarray.getJSONObject(0);

                    status = Obj1.getString("status");
                    message = Obj1.getString("message");

                    // The status check is exact and case-sensitive; "success" counts as a failure.
                    if (status.equals("Success")) {

                        hideLoader();
                        // Disabling the PIN button before the dialog stops a second activation
                        // request for the same PIN.
                        submitPinButton.setEnabled(false);
                        submitPinButton.setFocusable(false);
                        showActivatedDialog(successMessage);

                    } else {

                        // The server's wrong-code text is replaced by a shorter message. Any other
                        // failure text is shown as received, including the discard message that
                        // makes showErrorDialog reset the form.
                        if (!message.contains("Verification code Error: error verification code.")) {
                            hideLoader();
                            showErrorDialog(SignupActivity.this, message);
                        }
                        else {
                            hideLoader();
                            String msg = "Incorrect verification code";
                            showErrorDialog(SignupActivity.this, msg);
                        }
                    }

                } else {

                    // Reached only if the array is null. The alert title and text follow the
                    // "Language" setting.
                    hideLoader();

                    if (PrefsStore.getString("Language", "").equals("urdu") ){

                        unexpectedMessage = getString(R.string.UnexpectedMessage_urdu);
                        alertitle = getString(R.string.AlertTitle_urdu);
                    }

                    else {

                        unexpectedMessage = getString(R.string.UnexpectedMessage);
                        alertitle = getString(R.string.AlertTitle);
                    }

                    NetworkUtil.showAlert(SignupActivity.this,unexpectedMessage,alertitle);

                }

            } catch (JSONException e) {
                e.printStackTrace();
                hideLoader();
                // The toast shows the raw exception text rather than a localized message.
                Toast.makeText(SignupActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                Log.e("CatchException", "At " + requestCode + ", " + e.toString());

            }
        } else if (requestCode.equals("5")) {

            // Stores SubscriptionType under "Customer_Type" and opens HomeActivity on success.
            // Otherwise it shows the server message.
            Log.e("CheckSubscriberType", responseResult);

            try {
                JSONTokener tokener = new JSONTokener(responseResult);
                JSONObject finalResult = new JSONObject(tokener);

                Jarray = finalResult.getJSONArray("data");

                if (Jarray != null) {
                    JSONObject Obj1 = Jarray.getJSONObject(0);

                    status = Obj1.getString("status");
                    message = Obj1.getString("message");

                    if (status.equals("Success")) {

                        PrefsStore.putString("Customer_Type", Obj1.getString("SubscriptionType"));

                        Intent i = new Intent(SignupActivity.this, HomeActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                        // Runs after finish(), when isFinishing() is already true, so hideLoader
                        // posts nothing here.
                        hideLoader();

                    } else {

                        hideLoader();
                        NetworkUtil.showMessage(SignupActivity.this, message);
                    }

                } else {

                    hideLoader();

                    if (PrefsStore.getString("Language", "").equals("urdu")) {
                        unexpectedMessage = getString(R.string.UnexpectedMessage_urdu);
                    } else {
                        unexpectedMessage = getString(R.string.UnexpectedMessage);
                    }

                    NetworkUtil.showMessage(SignupActivity.this, unexpectedMessage);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                hideLoader();
                String errorMessage;
                if (PrefsStore.getString("Language", "").equals("urdu")) {
                    errorMessage = getString(R.string.UnexpectedMessage_urdu);
                } else {
                    errorMessage = getString(R.string.UnexpectedMessage);
                }

                Toast.makeText(SignupActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                Log.e("CatchException", "At " + requestCode + ", " + e.toString());
            }
        } else if (requestCode.equals("9")) {

            // Token mapping reply. Only a "Success" status writes "tokenAdded" as "true". A
            // failure status leaves the key unchanged, and a parse error only hides the loader.
            Log.e("TokenIDMapping", responseResult);

            try {
                JSONTokener tokener = new JSONTokener(responseResult);
                JSONObject finalResult = new JSONObject(tokener);

                Jarray = finalResult.getJSONArray("data");

                if (Jarray != null) {
                    JSONObject Obj1 = Jarray.getJSONObject(0);

                    status = Obj1.getString("status");
                    message = Obj1.getString("message");

                    if (status.equals("Success")) {
                        PrefsStore.putString("tokenAdded", "true");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();

                // Posted with runOnUiThread because this branch does not otherwise touch views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoader();
                    }
                });

                PrefsStore.getString("Language", "").equals("urdu");

                Log.e("CatchException", "At " + requestCode + ", " + e.toString());
            }
        }
    }


    /**
     * Dispatches on request code; codes with no branch are ignored. Branches "6", "7" and "8"
     * follow the login, often after the activity has begun finishing, so they mostly write
     * PrefsStore keys read by other screens. They share the "catchCheck" key that limits their
     * retries.
     */
    @Override
    public void onResponse(String responseResult, String requestCode, long timeInMilliSeconds) {

        String unexpectedMessage, alertitle;
        JSONArray Jarray;
        // Same activation handling as code "2" in onServiceResponse. On success the PIN button is
        // disabled and the activation dialog is shown; a wrong-code reply becomes "Incorrect
        // verification code".
        if (requestCode.equals("2")) {

            Log.e("ActivateUser_01", responseResult);

            try {

                JSONTokener tokener = new JSONTokener(responseResult);
                JSONObject finalResult = new JSONObject(tokener);

                Jarray = finalResult.getJSONArray("data");

                if (Jarray != null) {
                    JSONObject Obj1 = Jarray.getJSONObject(0);

                    status = Obj1.getString("status");
                    message = Obj1.getString("message");

                    if (status.equals("Success")) {

                        hideLoader();
                        submitPinButton.setEnabled(false);
                        submitPinButton.setFocusable(false);
                        showActivatedDialog(successMessage);

                    } else {

                        // A contains check, so a server message carrying this text plus more is
                        // still replaced.
                        if (!message.contains("Verification code Error: error verification code.")) {
                            hideLoader();
                            showErrorDialog(SignupActivity.this, message);
                        }
                        else {
                            hideLoader();
                            String msg = "Incorrect verification code";
                            showErrorDialog(SignupActivity.this, msg);
                        }
                    }

                } else {

                    hideLoader();

                    if (PrefsStore.getString("Language", "").equals("urdu") ){

                        unexpectedMessage = getString(R.string.UnexpectedMessage_urdu);
                        alertitle = getString(R.string.AlertTitle_urdu);
                    }

                    else {

                        unexpectedMessage = getString(R.string.UnexpectedMessage);
                        alertitle = getString(R.string.AlertTitle);
                    }

                    NetworkUtil.showAlert(SignupActivity.this,unexpectedMessage,alertitle);

                }

            } catch (JSONException e) {
                e.printStackTrace();
                hideLoader();
                Toast.makeText(SignupActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                Log.e("CatchException", "At " + requestCode + ", " + e.toString());

            }
        } else if (requestCode.equals("6")) {

            // Widget reply. The Customer_Type that the code "8" and code "7" branches do not set
            // is decided here.
            Log.e("MyBridavexWidget", responseResult);

            try {
                JSONTokener tokener = new JSONTokener(responseResult);
                JSONObject finalResult = new JSONObject(tokener);

                Jarray = finalResult.getJSONArray("data");

                if (Jarray != null) {

                    // Every entry is visited, and each "Success" entry overwrites the same keys,
                    // so the last successful entry wins. Entries with another status are skipped.
                    for (int i = 0; i < Jarray.length(); i++) {
                        JSONObject Obj1 = Jarray.getJSONObject(i);
                        status = Obj1.getString("status");

                        if (status.equals("Success")) {

                            alternateNumberStatus = Obj1.getString("AlternateNumberStatus");

                            // When the alternate-number status is "Success", "MBB" is prefixed:
                            // ConnectionType "Pre-paid" is stored as "MBBPre-paid".
                            if (alternateNumberStatus.equals("Success")) {

                                PrefsStore.putString("Customer_Type", "MBB" + Obj1.getString("ConnectionType"));
                            } else {
                                PrefsStore.putString("Customer_Type", Obj1.getString("ConnectionType"));
                            }

                            // Read back from PrefsStore, so the prefixed form is what the branch
                            // test below sees.
                            String customerType = PrefsStore.getString("Customer_Type", "");

                            // A contains check, so "MBBPost-paid" also takes the postpaid path.
                            if (customerType.contains("Post-paid")) {

                                // The keys CreditLimitORExpiryTime and
                                // TotalOutstandingORBalanceAMT hold credit limit and outstanding
                                // amount here, or expiry date and balance in the else branch.
                                // Readers must check Customer_Type to interpret them.
                                String expiry = Obj1.getString("CustomerPackage");
                                PrefsStore.putString("CustomerPackage", expiry);

                                String limit = Obj1.getString("CreditLimit");
                                PrefsStore.putString("CreditLimitORExpiryTime", limit);

                                String allPackages = Obj1.getString("TotalOutstanding");
                                PrefsStore.putString("TotalOutstandingORBalanceAMT", allPackages);

                            } else {
                                String bucketName = Obj1.getString("CustomerPackage");
                                PrefsStore.putString("CustomerPackage", bucketName);

                                String balanceAmount = Obj1.getString("BalanceAMT");
                                PrefsStore.putString("TotalOutstandingORBalanceAMT", balanceAmount);

                                String expiryTime = Obj1.getString("ExpiryTime");
                                Log.e("Expiry", expiryTime);
                                // Stays "" when ExpiryTime has no slash, when the middle part
                                // names no month, or when there are fewer than three parts. That
                                // "" is then stored.
                                String date = "";

                                // turns "dd/Mon/yyyy" into "dd/MM/yyyy"
                                try {
                                    if(expiryTime.contains("/")){
                                        String[] expire = expiryTime.split("/");

                                        // Months are tested with contains in calendar order, and
                                        // the first hit wins. A middle part of "March" also
                                        // matches "Mar" and becomes "03".
                                        if(expire[1].contains("Jan")){
                                            date = expire[0] + "/01/" + expire[2];
                                        }
                                        else if(expire[1].contains("Feb")){
                                            date = expire[0] + "/02/" + expire[2];
                                        }
                                        else if(expire[1].contains("Mar")){
                                            date = expire[0] + "/03/" + expire[2];
                                        }
                                        else if(expire[1].contains("Apr")){
                                            date = expire[0] + "/04/" + expire[2];
                                        }
                                        else if(expire[1].contains("May")){
                                            date = expire[0] + "/05/" + expire[2];
                                        }
                                        else if(expire[1].contains("Jun")){
                                            date = expire[0] + "/06/" + expire[2];
                                        }
                                        else if(expire[1].contains("Jul")){
                                            date = expire[0] + "/07/" + expire[2];
                                        }
                                        else if(expire[1].contains("Aug")){
                                            date = expire[0] + "/08/" + expire[2];
                                        }
                                        else if(expire[1].contains("Sep")){
                                            date = expire[0] + "/09/" + expire[2];
                                        }
                                        else if(expire[1].contains("Oct")){
                                            date = expire[0] + "/10/" + expire[2];
                                        }
                                        else if(expire[1].contains("Nov")){
                                            date = expire[0] + "/11/" + expire[2];
                                        }
                                        else if(expire[1].contains("Dec")){
                                            date = expire[0] + "/12/" + expire[2];
                                        }

                                    }
                                }

                                catch (ArrayIndexOutOfBoundsException e){

                                    // Covers inputs with fewer than three parts. For "12/Jan",
                                    // reading expire[2] throws before date is assigned, so date
                                    // stays "".
                                    e.printStackTrace();
                                    Log.e("ExpiryDate", String.valueOf(e));
                                }


                                PrefsStore.putString("CreditLimitORExpiryTime", date);

                            }

                            customerType.equals("Post-paid");
                        }
                    }


                } else {

                    // Reached only if the array is null. It reads catchCheck but does not update
                    // it, so this path retries on each such reply.
                    String lastCatch = PrefsStore.getString("catchCheck", "");
                    Log.e("catchCheck at" + requestCode, lastCatch);
                    fetchMyBridavexWidget();
                }

            } catch (JSONException e) {
                // Retry toggle shared with codes "7" and "8" and not reset on success. A first
                // failure finds "" and sets "1", then retries. A second consecutive failure finds
                // "1", sets "2" and stops. A later failure finds "2", sets "1" and retries again.
                // A failure in one handler therefore changes whether the next failing handler
                // retries.
                e.printStackTrace();
                String lastCatch = PrefsStore.getString("catchCheck", "");
                Log.e("catchCheck at" + requestCode, lastCatch);
                if (lastCatch.equals("1")) {
                    PrefsStore.putString("catchCheck","2");
                }
                else {
                    PrefsStore.putString("catchCheck","1");
                    fetchMyBridavexWidget();
                }
                Log.e("CatchException", "At " + requestCode + ", " + e.toString());

            }
        }
        else if (requestCode.equals("4")) {

            // Login reply after activation. A "Success" entry stores the session, starts the
            // post-login requests and opens HomeActivity. A failure entry shows the server
            // message.
            Log.e("UserLogin", "Response received");

            JSONTokener tokener = new JSONTokener(responseResult);
            JSONObject finalResult = null;

            try {
                finalResult = new JSONObject(tokener);

                Jarray = finalResult.getJSONArray("data");

                if (Jarray != null) {

                    // All entries are processed. A second "Success" entry would repeat the stores,
                    // the four requests and the navigation.
                    for (int i = 0; i < Jarray.length(); i++) {
                        JSONObject Obj1 = Jarray.getJSONObject(i);

                        status = Obj1.getString("status");
                        message = Obj1.getString("message");

                        if (status.equals("Success")) {

                            // These User_* keys are the session that the rest of the app reads
                            // from PrefsStore.
                            PrefsStore.putString("User_saleid", Obj1.getString("saleid"));
                            PrefsStore.putString("User_sessionid", Obj1.getString("sessionid"));
                            PrefsStore.putString("User_MSISDN", Obj1.getString("defaultmsisdn"));
                            PrefsStore.putString("User_CODE", Obj1.getString("USER_CODE"));
                            PrefsStore.putString("User_usernamenew", Obj1.getString("usernamenew"));
                            PrefsStore.putString("User_email", Obj1.getString("email"));
                            // userName stores the raw number, and userPassword is written as null
                            // rather than removed.
                            PrefsStore.putString("userName", mobileNumber);
                            PrefsStore.putString("userPassword", null);
                            PrefsStore.putString("sessionExpired", "false");
                            PrefsStore.putString("notificationOnCreate", "false");
                            PrefsStore.putString("associatedNumOnLogin", Obj1.getString("AssociatedArray"));

                            // These fields must be set before the fetch calls below, because each
                            // of those methods reads them when building its request.
                            msisdn = Obj1.getString("defaultmsisdn");
                            sessionId = Obj1.getString("sessionid");
                            saleId = Obj1.getString("saleid");
                            userCode = Obj1.getString("USER_CODE");

                            // Four requests start without waiting for each other. Their replies
                            // arrive in any order, and codes "7" and "8" both write "mbsLeft" and
                            // "smsLeft", so the later reply decides those values.
                            fetchMyBridavexWidget();
                            fetchPrePaidBuckets();
                            queryUnbilledBalance();
                            fetchOutageScreens();
                            // Called before initPushTokenAndOpenHome because that method calls
                            // finish(). After finish(), hideLoader does nothing, and "usingapi"
                            // would stay "true".
                            hideLoader();

                            initPushTokenAndOpenHome();
                        } else {
                            hideLoader();
                            NetworkUtil.showAlert(SignupActivity.this, message, SignupActivity.this.getString(R.string.AlertTitle));
                        }
                    }
                }
                else {

                    // Reached only if the array is null; the loader is hidden silently.
                    hideLoader();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                hideLoader();
                String errorMessage;
                if (PrefsStore.getString("Language", "").equals("urdu") ) {
                     errorMessage = getString(R.string.UnexpectedMessage_urdu);
                }

                else {
                     errorMessage = getString(R.string.UnexpectedMessage);
                }

                Toast.makeText(SignupActivity.this, errorMessage,
                        Toast.LENGTH_SHORT).show();
                Log.e("CatchException", "At " + requestCode + ", " + e.toString());

            }

        } else if (requestCode.equals("5")) {

            // Same subscriber-type handling as code "5" in onServiceResponse.
            Log.e("CheckSubscriberType", responseResult);

            try {
                JSONTokener tokener = new JSONTokener(responseResult);
                JSONObject finalResult = new JSONObject(tokener);

                Jarray = finalResult.getJSONArray("data");

                if (Jarray != null) {
                    JSONObject Obj1 = Jarray.getJSONObject(0);

                    status = Obj1.getString("status");
                    message = Obj1.getString("message");

                    if (status.equals("Success")) {

                        PrefsStore.putString("Customer_Type", Obj1.getString("SubscriptionType"));

                        Intent i = new Intent(SignupActivity.this, HomeActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                        hideLoader();

                    } else {

                        hideLoader();
                        NetworkUtil.showMessage(SignupActivity.this, message);
                    }

                } else {

                    hideLoader();

                    if (PrefsStore.getString("Language", "").equals("urdu")) {
                        unexpectedMessage = getString(R.string.UnexpectedMessage_urdu);
                    } else {
                        unexpectedMessage = getString(R.string.UnexpectedMessage);
                    }

                    NetworkUtil.showMessage(SignupActivity.this, unexpectedMessage);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                hideLoader();
                String errorMessage;
                if (PrefsStore.getString("Language", "").equals("urdu")) {
                    errorMessage = getString(R.string.UnexpectedMessage_urdu);
                } else {
                    errorMessage = getString(R.string.UnexpectedMessage);
                }

                Toast.makeText(SignupActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                Log.e("CatchException", "At " + requestCode + ", " + e.toString());
            }

        } else if (requestCode.equals("1")) {

            // Registration reply. It decides between the consent dialog, the PIN step and an alert
            // showing the server message.
            Log.e("RegisterUser_01", responseResult);

            JSONTokener tokener = new JSONTokener(responseResult);
            JSONObject finalResult = null;
            try {
                finalResult = new JSONObject(tokener);

                Jarray = finalResult.getJSONArray("data");

                if (Jarray != null) {
                    JSONObject Obj1 = Jarray.getJSONObject(0);
                    status = Obj1.getString("status");
                    message = Obj1.getString("message");

                    // Tested before the status, so a reply carrying the association text opens the
                    // consent dialog whatever its status.
                    if (message.contains("Add Number Error: Number already associated with an existing Self Care Account.")) {

                        hideLoader();
                        showConfirmationDialog("consent", addNumberErrorMessage);

                    } else if (status.equals("Success")) {

                        hideLoader();
                        // The SMS listener is registered only after the server accepts the
                        // registration, so the PIN text message can fill pinText. onDestroy
                        // releases it.
                        SmsReceiver.smsListener = SignupActivity.this;
                        Bundle bundle = new Bundle();
                        bundle.putString("signupevent", "signup");
                        // Records a Firebase Analytics "signup" event with one string parameter.
                        mFirebaseAnalytics.logEvent("signup", bundle);
                        // Shows the server message in the "verify" mode. Its Ok button reveals
                        // layout2 for the PIN.
                        showConfirmationDialog("verify", message);

                    } else {

                        hideLoader();
                        NetworkUtil.showAlert(SignupActivity.this, message, SignupActivity.this.getString(R.string.AlertTitle));

                    }

                } else {

                    hideLoader();

                    if (PrefsStore.getString("Language", "").equals("urdu") ){

                        unexpectedMessage = getString(R.string.UnexpectedMessage_urdu);
                        alertitle = getString(R.string.AlertTitle_urdu);
                    }

                    else {

                        unexpectedMessage = getString(R.string.UnexpectedMessage);
                        alertitle = getString(R.string.AlertTitle);
                    }

                    NetworkUtil.showAlert(SignupActivity.this,unexpectedMessage,alertitle);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                hideLoader();
                Toast.makeText(SignupActivity.this, e.toString(),
                        Toast.LENGTH_SHORT).show();

                Log.e("CatchException", "At " + requestCode + ", " + e.toString());
            }

        } else if (requestCode.equals("8")) {

            // Prepaid bucket reply. It stores data bundle text, Super Data, minutes and SMS usage
            // for the dashboard under "MBB*", "Prepaid_Usage*_1" to "_4" and related keys.
            Log.e("PrePaidBucket", responseResult);

            try {
                JSONTokener tokener = new JSONTokener(responseResult);
                JSONObject finalResult = new JSONObject(tokener);

                Jarray = finalResult.getJSONArray("data");

                if (Jarray != null) {

                    // Written before the loop and set to "false" whenever the array is present,
                    // even if no entry succeeds.
                    PrefsStore.putString("defaultChanged", "false");

                    for (int i = 0; i < Jarray.length(); i++) {
                        JSONObject Obj1 = Jarray.getJSONObject(i);

                        status = Obj1.getString("status");


                        if (status.equals("Success")) {

                            // These four values are comma-separated lists aligned by position, one
                            // element per bucket.
                            String databalance = Obj1.getString("dataprebalance");
                            String datapremarketingname = Obj1.getString("datapremarketingname");
                            String datapreexptime = Obj1.getString("datapreexptime");
                            String datapreremainingdays = Obj1.getString("datapreremainingdays");
                            String lang = PrefsStore.getString("Language", "");

                            String mbB = "";
                            String remDays = "";

                            // Stays 0 when there is no bucket name, so "MBBmbsLeft" becomes "0".
                            long data = 0;

                            if (!datapremarketingname.isEmpty()) {

                                // A comma means several data buckets are listed.
                                if (datapremarketingname.contains(",")) {

                                    String[] dataArray = datapremarketingname.split(",");

                                    // split drops trailing empty strings, so a name made only of
                                    // commas gives length 0 and takes the no-bundle branch.
                                    if (dataArray.length > 0) {

                                        String[] databalance1 = databalance.split(",");
                                        String[] dataexpTime = datapreexptime.split(",");
                                        String[] dataRemDays = datapreremainingdays.split(",");

                                        // The first two balances are each divided by 1024 twice
                                        // with integer division, then added: "5242880,1048576"
                                        // gives 5 + 1 = 6. With only one balance, index 1 throws,
                                        // and the broad catch below handles it.
                                        data = (Long.parseLong(databalance1[0]) /1024 / 1024)+(Long.parseLong(databalance1[1]) /1024 / 1024);

                                        if(lang.equals("urdu")){
                                            // Only the first bucket's expiry and remaining days
                                            // appear in the description.
                                            mbB = getString(R.string.Buckets_Expiry_urdu) + " " + dataexpTime[0] + "\n\n" + getString(R.string.Buckets_DaysLeft_urdu) + " " + dataRemDays[0];
                                        }
                                        else {
                                            mbB = getString(R.string.Buckets_Expiry) + " " + dataexpTime[0] + "\n\n" + getString(R.string.Buckets_DaysLeft) + " " + dataRemDays[0];

                                        }
                                        // The first two remaining-day values are joined again,
                                        // e.g. "7,30". Fewer than two values throws into the
                                        // catch.
                                        remDays = dataRemDays[0] + "," + dataRemDays[1];

                                    }

                                    else {

                                        if (PrefsStore.getString("Language", "").equals("urdu")) {
                                            mbB = getString(R.string.noblazebundle_urdu);

                                        } else {
                                            mbB = getString(R.string.noblazebundle);
                                        }

                                        // "XX" marks that there is no bundle; the unbilled branch
                                        // uses the same marker.
                                        remDays = "XX";
                                    }
                                }
                                else {

                                    String[] dataArray = {databalance};

                                    // A single balance is converted the same way: 10485760 becomes
                                    // 10.
                                    data = Long.parseLong(dataArray[0]) / 1024 / 1024;

                                    if(lang.equals("urdu")){
                                        mbB = getString(R.string.Buckets_Expiry_urdu) + " " + datapreexptime + "\n\n" + getString(R.string.Buckets_DaysLeft_urdu) + " " + datapreremainingdays;
                                    }
                                    else {
                                        mbB = getString(R.string.Buckets_Expiry) + " " + datapreexptime + "\n\n" + getString(R.string.Buckets_DaysLeft) + " " + datapreremainingdays;
                                    }

                                    remDays = datapreremainingdays;
                                }

                            }

                            else {

                                if (PrefsStore.getString("Language", "").equals("urdu")) {
                                    mbB = getString(R.string.noblazebundle_urdu);
                                } else {
                                    mbB = getString(R.string.noblazebundle);
                                }

                                remDays = "XX";
                            }

                            // Written for every "Success" entry, so with several entries the last
                            // one decides these three keys.
                            PrefsStore.putString("MBBmbsLeft", String.valueOf(data));
                            PrefsStore.putString("mbbRemDays", remDays);
                            PrefsStore.putString("Mbbdesc", mbB);

                            String voicepremarketingname = Obj1.getString("voicepremarketingname");
                            String exptime = Obj1.getString("expirytime");
                            // Raw expirytime is stored under "emptyCheck" exactly as received,
                            // empty or not.
                            PrefsStore.putString("emptyCheck", exptime);
                            PrefsStore.putString("voicepremarketingname", voicepremarketingname);

                            // The trailing comma in the test means the Super On-Net entry must be
                            // followed by another entry. A list where it is last or alone skips
                            // the whole usage block.
                            if (voicepremarketingname.contains("Super On-Net Minutes,")) {

                                String smspreexptime = Obj1.getString("smspreexptime");
                                String smspreremainingdays = Obj1.getString("smspreremainingdays");
                                String datapretotal = Obj1.getString("datapretotal");
                                String dataprebalance = Obj1.getString("dataprebalance");
                                String voicepretotal = Obj1.getString("voicepretotal");
                                String datamarketingname = Obj1.getString("datapremarketingname");
                                String voicebalance = Obj1.getString("voiceprebalance");
                                String smsbalance = Obj1.getString("smsprebalance");
                                String Notif = Obj1.getString("expNotif");
                                String smsremainingdays = Obj1.getString("smspreremainingdays");
                                String smsbucketname = Obj1.getString("smsprebucketname");

                                PrefsStore.putString("expNotif", Notif);

                                long totalData;
                                long balance;
                                long bal;
                                String smsLeft;

                                // With a comma the second total is used, otherwise the only one:
                                // "524288000,1048576000" gives 1048576000, which becomes 1000
                                // after the divisions below.
                                totalData = datapretotal.contains(",") ? Long.parseLong(datapretotal.split(",")[1]) : Long.parseLong(datapretotal.split(",")[0]) ;

                                totalData = totalData / 1024 / 1024;

                                if (datamarketingname.contains(",")) {
                                    Log.e("datapremarketingname", datamarketingname);

                                    // 10000 stays when no "Super Data" bucket is listed
                                    int dataIndex = 10000;
                                    String[] dataArr = datamarketingname.split(",");

                                    for (int i1 = 0; i1 < dataArr.length; i1++) {
                                        if (dataArr[i1].equals("Super Data")) {
                                            dataIndex = i1;
                                            break;
                                        }
                                    }

                                    String[] balanceArr = dataprebalance.split(",");

                                    // When the name is missing, the index is past the array, so
                                    // the balance is 0. Example: names "Daily,Super Data" with
                                    // balances "0,262144000" give index 1 and 250.
                                    balance = dataIndex < balanceArr.length ? Long.parseLong(balanceArr[dataIndex]) : 0;

                                    bal = balance / 1024 / 1024;

                                }

                                else {

                                    // A single name means the whole dataprebalance string is
                                    // parsed as one number.
                                    String[] balanceArr = {dataprebalance};

                                    balance = Long.parseLong(balanceArr[0]);

                                    bal = balance / 1024 / 1024;

                                }

                                if (smsbucketname.contains(",")) {

                                    Log.e("smsprebucketname", smsbucketname);
                                    // 10000 stays when no "Super SMS" bucket is listed
                                    int smsIndex = 10000;
                                    String[] smsArr = smsbucketname.split(",");

                                    for (int i1 = 0; i1 < smsArr.length; i1++) {
                                        if (smsArr[i1].equals("Super SMS")) {
                                            smsIndex = i1;
                                            break;
                                        }
                                    }

                                    String[] balanceArr = smsbalance.split(",");

                                    String[] smsremaining_days = smsremainingdays.split(",");

                                    smsLeft = smsIndex < balanceArr.length ? balanceArr[smsIndex] : "0";
                                    PrefsStore.putString("superCardRemDays", smsIndex < smsremaining_days.length ? smsremaining_days[smsIndex] : "0");
                                }
                                else {

                                    String[] balanceArr = {smsbalance};

                                    String[] smsremaining_days = smsremainingdays.split(",");

                                    smsLeft = balanceArr[0];
                                    // With a single SMS bucket, the first remaining-days value is
                                    // used.
                                    PrefsStore.putString("superCardRemDays", smsremaining_days[0]);
                                }

                                long usedGB;
                                long bal2;

                                // Usage is zero when the balance meets or exceeds the total, which
                                // also keeps a zero total out of the divisor. Total 1000 and
                                // balance 250 give used 750 and bal2 75.
                                if (bal >= totalData) {
                                    usedGB = 0;
                                    bal2 = 0;
                                }
                                else {
                                    usedGB = totalData - bal;
                                    bal2 = usedGB * 100 / totalData;
                                }

                                //Calling

                                String[] packageNames = voicepremarketingname.split(",");

                                // Scans by exact name, and a later duplicate overwrites an earlier
                                // index. Names not found leave their index at its previous value,
                                // so parsing uses whatever position that is.
                                for (int i1 = 0; i1 < packageNames.length; i1++) {

                                    if (packageNames[i1].equals("Super On-Net Minutes")) {

                                        onNetMinutesIndex = i1;
                                    }
                                    else if (packageNames[i1].equals("Super Off-Net Minutes")) {

                                        offNetMinutesIndex = i1;
                                    }
                                    else if (packageNames[i1].equals("Super On-Net Unlimited Minutes") || packageNames[i1].equals("SUPER ON-NET UNLIMITED MINUTES")) {

                                        unlimitedOnNetIndex = i1;
                                    }
                                }

                                String[] voiceBalances = voicebalance.split(",");

                                Integer onNetMinLeft;
                                Integer offNetMinLeft;

                                // With an unlimited on-net bucket, on-net minutes left are the
                                // regular plus the unlimited balance. Names "Super On-Net
                                // Minutes,Super Off-Net Minutes,Super On-Net Unlimited Minutes"
                                // with balances "40,20,1000" give 1040 on-net and 20 off-net.
                                if(voicepremarketingname.contains("Super On-Net Unlimited Minutes") || voicepremarketingname.contains("SUPER ON-NET UNLIMITED MINUTES")) {

                                    onNetMinLeft = Integer.parseInt(voiceBalances[onNetMinutesIndex]) + Integer.parseInt(voiceBalances[unlimitedOnNetIndex]);
                                    offNetMinLeft = Integer.parseInt(voiceBalances[offNetMinutesIndex]);

                                }
                                else {

                                    onNetMinLeft = Integer.parseInt(voiceBalances[onNetMinutesIndex]);
                                    offNetMinLeft = Integer.parseInt(voiceBalances[offNetMinutesIndex]);

                                }

                                String[] voicePreTotal = voicepretotal.split(",");

                                Integer onNetMin;
                                Integer offNetMin;

                                // With three or more totals, the first two are summed as on-net
                                // and the third is off-net. "100,5000,50" gives 5100 and 50, and
                                // "100,50" gives 100 and 50.
                                if(voicePreTotal.length > 2) {

                                    onNetMin = Integer.parseInt(voicePreTotal[0]) + Integer.parseInt(voicePreTotal[1]);
                                    offNetMin = Integer.parseInt(voicePreTotal[2]);
                                }
                                else {

                                    onNetMin = Integer.parseInt(voicePreTotal[0]);
                                    offNetMin = Integer.parseInt(voicePreTotal[1]);
                                }

                                Integer totalOnNetMin;
                                Integer totalOffNetMin;

                                // Minutes left at or above the total count as zero used.
                                // Otherwise, a total of 100 with 40 left gives 60 used and 60
                                // percent.
                                if (onNetMinLeft >= onNetMin){

                                    onNetUsagePercent = 0;
                                    onNetMinutesUsed = 0;
                                }
                                else {
                                    totalOnNetMin = onNetMin - onNetMinLeft;
                                    onNetMinutesUsed = totalOnNetMin;
                                    totalOnNetMin = totalOnNetMin * 100 / onNetMin;
                                    onNetUsagePercent = totalOnNetMin;
                                }


                                if (offNetMinLeft >= offNetMin){
                                    offNetUsagePercent = 0;
                                    offNetMinutesUsed  = 0;
                                }
                                else {

                                    totalOffNetMin = offNetMin - offNetMinLeft;
                                    offNetMinutesUsed = totalOffNetMin;
                                    totalOffNetMin = totalOffNetMin * 100 / offNetMin;
                                    offNetUsagePercent = totalOffNetMin;

                                }

                                Integer percent = (offNetUsagePercent + onNetUsagePercent)/2;

                                // "mbsLeft" is the Super Data balance in the same units as the bar
                                // below. "smsLeft" is the Super SMS balance string, which the code
                                // "7" branch also writes.
                                PrefsStore.putString("mbsLeft", String.valueOf(bal));
                                PrefsStore.putString("smsLeft", smsLeft);

                                // Both branches write the same key set, one with Urdu resource
                                // labels and one with English literals. One difference: here
                                // "dataprebalance" is stored as a long of the converted balance,
                                // while the other branch stores the raw string under that key.
                                if (PrefsStore.getString("Language", "").equals("urdu")) {

                                    PrefsStore.putString("smspreexptime", smspreexptime);
                                    PrefsStore.putString("smspreremainingdays", smspreremainingdays);
                                    PrefsStore.putString("datapretotal",Obj1.getString("datapretotal"));
                                    PrefsStore.putString("totalData",String.valueOf(totalData));
                                    PrefsStore.putLong("dataprebalance",bal);
                                    PrefsStore.putString("prepaidDataUsed",String.valueOf(usedGB));
                                    PrefsStore.putString("prepaidDataLeft",String.valueOf(bal));

                                    // bal2 falls in 0 to 99, because used is strictly below total
                                    // whenever it is computed.
                                    int code = (int) bal2;

                                    // Four parallel lists: index 0 is data, 1 is on-net, 2 is
                                    // off-net and 3 is SMS. Each index goes to the matching
                                    // "Prepaid_Usage*_1" to "_4" keys.
                                    ArrayList<String> topText = new ArrayList<>();

                                    ArrayList<String> middleText = new ArrayList<>();

                                    ArrayList<String> bottomText1 = new ArrayList<>();

                                    ArrayList<String> bottomText2 = new ArrayList<>();

                                    ArrayList<Integer> progressValues = new ArrayList<>();

                                    topText.add(getString(R.string.super_data_urdu));

                                    middleText.add(code + "%");

                                    bottomText1.add(usedGB + " " + getString(R.string.used_mbs_urdu));

                                    bottomText2.add(bal + " " + getString(R.string.remainingmbs_urdu));

                                    progressValues.add(code);

                                    PrefsStore.putString("Prepaid_UsageTopText_1",topText.get(0));

                                    PrefsStore.putString("Prepaid_UsageMiddleText_1",middleText.get(0));

                                    PrefsStore.putString("Prepaid_UsageBottomText1_1",bottomText1.get(0));

                                    PrefsStore.putString("Prepaid_UsageBottomText2_1",bottomText2.get(0));

                                    PrefsStore.putString("Prepaid_UsageProgressValues_1",progressValues.get(0).toString());

                                    PrefsStore.putString("onNetminLeft",String.valueOf(onNetMinLeft));
                                    PrefsStore.putString("offNetminLeft",String.valueOf(offNetMinLeft));

                                    // Recomputed from the same inputs as above, so the values
                                    // match the earlier calculation.
                                    if (onNetMinLeft >= onNetMin){

                                        onNetUsagePercent = 0;
                                        onNetMinutesUsed = 0;
                                    }
                                    else {
                                        totalOnNetMin = onNetMin - onNetMinLeft;
                                        onNetMinutesUsed = totalOnNetMin;
                                        totalOnNetMin = totalOnNetMin * 100 / onNetMin;
                                        onNetUsagePercent = totalOnNetMin;
                                    }


                                    if (offNetMinLeft >= offNetMin){
                                        offNetUsagePercent = 0;
                                        offNetMinutesUsed  = 0;
                                    }
                                    else {

                                        totalOffNetMin = offNetMin - offNetMinLeft;
                                        offNetMinutesUsed = totalOffNetMin;
                                        totalOffNetMin = totalOffNetMin * 100 / offNetMin;
                                        offNetUsagePercent = totalOffNetMin;

                                    }

                                    PrefsStore.putString("voicepretotal",Obj1.getString("voicepretotal"));
                                    PrefsStore.putString("totalOnnet",String.valueOf(onNetMin));
                                    PrefsStore.putString("totalOffnet",String.valueOf(offNetMin));
                                    PrefsStore.putString("voiceprebalance",Obj1.getString("voiceprebalance"));
                                    PrefsStore.putString("prepaidOnnetUsed",String.valueOf(onNetMinutesUsed));
                                    PrefsStore.putString("prepaidOffnetUsed",String.valueOf(offNetMinutesUsed));
                                    PrefsStore.putString("prepaidOnnetLeft",String.valueOf(onNetMinLeft));
                                    PrefsStore.putString("prepaidOffetLeft",String.valueOf(offNetMinLeft));

                                    topText.add(getString(R.string.super_onet_minutes_urdu));

                                    middleText.add(onNetUsagePercent + "%");

                                    bottomText1.add(onNetMinutesUsed + "" + getString(R.string.used_minutes_urdu));

                                    bottomText2.add(onNetMinLeft + getString(R.string.remaining_minutes_urdu));

                                    progressValues.add(onNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_2",topText.get(1));

                                    PrefsStore.putString("Prepaid_UsageMiddleText_2",middleText.get(1));

                                    PrefsStore.putString("Prepaid_UsageBottomText1_2",bottomText1.get(1));

                                    PrefsStore.putString("Prepaid_UsageBottomText2_2",bottomText2.get(1));

                                    PrefsStore.putString("Prepaid_UsageProgressValues_2",progressValues.get(1).toString());



                                    topText.add(getString(R.string.super_offnet_minutes_urdu));

                                    middleText.add(offNetUsagePercent + "%");

                                    bottomText1.add(offNetMinutesUsed + getString(R.string.used_minutes_urdu));

                                    bottomText2.add(offNetMinLeft + getString(R.string.remaining_minutes_urdu));

                                    progressValues.add(offNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_3",topText.get(2));

                                    PrefsStore.putString("Prepaid_UsageMiddleText_3",middleText.get(2));

                                    PrefsStore.putString("Prepaid_UsageBottomText1_3",bottomText1.get(2));

                                    PrefsStore.putString("Prepaid_UsageBottomText2_3",bottomText2.get(2));

                                    PrefsStore.putString("Prepaid_UsageProgressValues_3",progressValues.get(2).toString());

                                    // smsLeft must be an integer string. Anything else throws
                                    // NumberFormatException, which reaches the broad catch and its
                                    // retry toggle.
                                    int balalnceCheck = Integer.parseInt(smsLeft);

                                    PrefsStore.putString("smsprebalance",Obj1.getString("smsprebalance"));

                                    topText.add(getString(R.string.super_sms_urdu));

                                    // The SMS bar always shows 0 percent and 0 used; only the
                                    // remaining count comes from the reply.
                                    middleText.add(0 + "%");

                                    bottomText1.add("0" + " " + getString(R.string.used_sms_urdu));

                                    bottomText2.add(balalnceCheck + " " + getString(R.string.remainingsms_urdu));

                                    progressValues.add(0);

                                    PrefsStore.putString("Prepaid_UsageTopText_4",topText.get(3));

                                    PrefsStore.putString("Prepaid_UsageMiddleText_4",middleText.get(3));

                                    PrefsStore.putString("Prepaid_UsageBottomText1_4",bottomText1.get(3));

                                    PrefsStore.putString("Prepaid_UsageBottomText2_4",bottomText2.get(3));

                                    PrefsStore.putString("Prepaid_UsageProgressValues_4",progressValues.get(3).toString());

                                }

                                else {

                                    PrefsStore.putString("smspreexptime", smspreexptime);
                                    PrefsStore.putString("smspreremainingdays", smspreremainingdays);
                                    PrefsStore.putString("datapretotal",Obj1.getString("datapretotal"));
                                    PrefsStore.putString("totalData",String.valueOf(totalData));
                                    // The raw comma-separated balance is stored here, unlike the
                                    // Urdu branch, which stores a long.
                                    PrefsStore.putString("dataprebalance",Obj1.getString("dataprebalance"));
                                    long commonUsedData;
                                    int commonUsedDataPercent;
                                    // Same rule as bal2: total 1000 and balance 250 give 750 used
                                    // and 75 percent.
                                    if(bal >= totalData){
                                        commonUsedData = 0;
                                        commonUsedDataPercent = 0;
                                    }
                                    else {

                                        commonUsedData = totalData - bal;
                                        commonUsedDataPercent = (int) (commonUsedData*100/totalData);
                                    }
                                    PrefsStore.putString("prepaidDataUsed",String.valueOf(commonUsedData));
                                    PrefsStore.putString("prepaidDataLeft",String.valueOf(bal));

                                    ArrayList<String> topText = new ArrayList<>();

                                    ArrayList<String> middleText = new ArrayList<>();

                                    ArrayList<String> bottomText1 = new ArrayList<>();

                                    ArrayList<String> bottomText2 = new ArrayList<>();

                                    ArrayList<Integer> progressValues = new ArrayList<>();


                                    topText.add("Super Data");

                                    middleText.add(commonUsedDataPercent + "%");

                                    bottomText1.add(commonUsedData+ " MB Data Used");

                                    bottomText2.add(bal + " MB Data Left");

                                    progressValues.add(commonUsedDataPercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_1",topText.get(0));

                                    PrefsStore.putString("Prepaid_UsageMiddleText_1",middleText.get(0));

                                    PrefsStore.putString("Prepaid_UsageBottomText1_1",bottomText1.get(0));

                                    PrefsStore.putString("Prepaid_UsageBottomText2_1",bottomText2.get(0));

                                    PrefsStore.putString("Prepaid_UsageProgressValues_1",progressValues.get(0).toString());


                                    PrefsStore.putString("voicepretotal",Obj1.getString("voicepretotal"));

                                    PrefsStore.putString("totalOnnet",String.valueOf(onNetMin));

                                    PrefsStore.putString("totalOffnet",String.valueOf(offNetMin));

                                    PrefsStore.putString("voiceprebalance",Obj1.getString("voiceprebalance"));

                                    if (onNetMinLeft >= onNetMin){

                                        onNetUsagePercent = 0;
                                        onNetMinutesUsed = 0;
                                    }
                                    else {
                                        totalOnNetMin = onNetMin - onNetMinLeft;
                                        onNetMinutesUsed = totalOnNetMin;
                                        totalOnNetMin = totalOnNetMin * 100 / onNetMin;
                                        onNetUsagePercent = totalOnNetMin;
                                    }


                                    if (offNetMinLeft >= offNetMin){
                                        offNetUsagePercent = 0;
                                        offNetMinutesUsed  = 0;
                                    }
                                    else {

                                        totalOffNetMin = offNetMin - offNetMinLeft;
                                        offNetMinutesUsed = totalOffNetMin;
                                        totalOffNetMin = totalOffNetMin * 100 / offNetMin;
                                        offNetUsagePercent = totalOffNetMin;

                                    }

                                    PrefsStore.putString("onNetminLeft",String.valueOf(onNetMinLeft));

                                    PrefsStore.putString("offNetminLeft",String.valueOf(offNetMinLeft));

                                    PrefsStore.putString("prepaidOnnetUsed",String.valueOf(onNetMinutesUsed));

                                    PrefsStore.putString("prepaidOffnetUsed",String.valueOf(offNetMinutesUsed));

                                    PrefsStore.putString("prepaidOnnetLeft",String.valueOf(onNetMinLeft));

                                    PrefsStore.putString("prepaidOffetLeft",String.valueOf(offNetMinLeft));

                                    topText.add("Super On-net Minutes");

                                    middleText.add(onNetUsagePercent + "%");

                                    bottomText1.add(onNetMinutesUsed + " Minutes Used");

                                    bottomText2.add(onNetMinLeft + " Minutes Left");

                                    progressValues.add(onNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_2",topText.get(1));

                                    PrefsStore.putString("Prepaid_UsageMiddleText_2",middleText.get(1));

                                    PrefsStore.putString("Prepaid_UsageBottomText1_2",bottomText1.get(1));

                                    PrefsStore.putString("Prepaid_UsageBottomText2_2",bottomText2.get(1));

                                    PrefsStore.putString("Prepaid_UsageProgressValues_2",progressValues.get(1).toString());


                                    topText.add("Super Off-net Minutes");

                                    middleText.add(offNetUsagePercent + "%");

                                    bottomText1.add(offNetMinutesUsed + " Minutes Used");

                                    bottomText2.add(offNetMinLeft + " Minutes Left");

                                    progressValues.add(offNetUsagePercent);

                                    PrefsStore.putString("Prepaid_UsageTopText_3",topText.get(2));

                                    PrefsStore.putString("Prepaid_UsageMiddleText_3",middleText.get(2));

                                    PrefsStore.putString("Prepaid_UsageBottomText1_3",bottomText1.get(2));

                                    PrefsStore.putString("Prepaid_UsageBottomText2_3",bottomText2.get(2));

                                    PrefsStore.putString("Prepaid_UsageProgressValues_3",progressValues.get(2).toString());

                                    int balalnceCheck = Integer.parseInt(smsLeft);

                                    PrefsStore.putString("smsprebalance",Obj1.getString("smsprebalance"));

                                    topText.add("Super SMS");

                                    middleText.add(0 + "%");

                                    bottomText1.add("0" + " SMS Used");

                                    bottomText2.add(balalnceCheck + " SMS Left");

                                    progressValues.add(0);

                                    PrefsStore.putString("Prepaid_UsageTopText_4",topText.get(3));

                                    PrefsStore.putString("Prepaid_UsageMiddleText_4",middleText.get(3));

                                    PrefsStore.putString("Prepaid_UsageBottomText1_4",bottomText1.get(3));

                                    PrefsStore.putString("Prepaid_UsageBottomText2_4",bottomText2.get(3));

                                    PrefsStore.putString("Prepaid_UsageProgressValues_4",progressValues.get(3).toString());


                                }

                            }

                        }
                    }
                }

                else {
                    // Reached only if the array is null. It toggles catchCheck but retries every
                    // time, unlike the catch below.
                    PrefsStore.putString("defaultChanged", "false");

                    String lastCatch = PrefsStore.getString("catchCheck", "");
                    Log.e("catchCheck at" + requestCode, lastCatch);

                    if (lastCatch.equals("1")) {

                        PrefsStore.putString("catchCheck","2");
                    }

                    else {
                        PrefsStore.putString("catchCheck","1");
                    }
                    fetchPrePaidBuckets();
                }

            } catch (Exception e) {
                // Catches any Exception here, so number-format, index and division errors from the
                // parsing above also lead to the retry toggle.
                e.printStackTrace();

                String lastCatch = PrefsStore.getString("catchCheck", "");
                Log.e("catchCheck at" + requestCode, lastCatch);

                if (lastCatch.equals("1")) {

                    PrefsStore.putString("catchCheck","2");

                }

                else {
                    PrefsStore.putString("catchCheck","1");
                    fetchPrePaidBuckets();

                }

                Log.e("CatchException", requestCode + ", " + e.toString());

            }
            PrefsStore.getString("Logged_in", "");
        } else if (requestCode.equals("7")) {

            // Postpaid unbilled reply. It stores data, mixed-minute and SMS usage under
            // "Postpaid_Usage*_1" to "_3" and related keys.
            Log.e("QueryUnbilled", responseResult);

            try {
                JSONTokener tokener = new JSONTokener(responseResult);
                JSONObject finalResult = new JSONObject(tokener);

                Jarray = finalResult.getJSONArray("data");

                if (Jarray != null) {

                    PrefsStore.putString("defaultChanged", "false");

                    for (int i = 0; i < Jarray.length(); i++) {
                        JSONObject Obj1 = Jarray.getJSONObject(i);

                        status = Obj1.getString("status");
                        message = Obj1.getString("message");

                        if (status.equals("Success")) {

                            // Parsed as a float; it becomes "MBBmbsLeft" after rounding, e.g. 99.6
                            // becomes 100, and only when a bucket name is present.
                            Float balance = Float.parseFloat(Obj1.getString("useddata"));
                            String remdayss = (Obj1.getString("databucketremainingdays"));
                            String databucketname = Obj1.getString("databucketname");


                            String mbB;
                            String remDays;
                            int mbsLeft;
                            // An empty bucket name gives the no-bundle text, "XX" days and 0
                            // remaining.
                            if (databucketname.isEmpty()) {

                                if (PrefsStore.getString("Language", "").equals("urdu")) {
                                    mbB = getString(R.string.noblazebundle_urdu);

                                } else {
                                    mbB = getString(R.string.noblazebundle);
                                }

                                remDays = "XX";
                                mbsLeft = 0;

                            } else {

                                // The description is the bucket name, a space and the expiry date
                                // string, both taken as received.
                                String expirydate = databucketname + " " + Obj1.getString("databucketexpiredate");
                                mbB = expirydate;
                                remDays = remdayss;
                                mbsLeft = Math.round(balance);
                            }

                            PrefsStore.putString("mbbRemDays", remDays);
                            PrefsStore.putString("MBBmbsLeft", String.valueOf(mbsLeft));
                            PrefsStore.putString("Mbbdesc", mbB);

                            Float getTotalpack = Float.parseFloat(Obj1.getString("totalpackagedata"));
                            Float getAvailablepack = Float.parseFloat(Obj1.getString("availablepackagedata"));
                            String utilizecreditlimt = Obj1.getString("utilizedcreditlimit");
                            PrefsStore.putString("utilizedcreditlimit", utilizecreditlimt);
                            String mins = Obj1.getString("RemainingMixMin");

                            // An empty RemainingMixMin is stored as "0".
                            if (mins.isEmpty()) {
                                mins = "0";
                            }

                            PrefsStore.putString("RemainingMixMin", mins);

                            // Math.round on a float gives an int. Total 2048.4 and available
                            // 1024.6 give used round(1023.8) = 1024, total 2048 and available
                            // 1025.
                            int totalPackPostpaidUsed = Math.round(getTotalpack - (getAvailablepack));
                            int totalPackPostpaid = Math.round(getTotalpack);
                            int availablePackPostpaid = Math.round(getAvailablepack);

                            int totalPackPostpaid2 = Math.round(getTotalpack);

                            int code2 = 0;

                            // Skipped when nothing is used. With used 1024 and total 2048, the
                            // percent is 50. A nonzero used with a total rounding to 0 throws
                            // ArithmeticException, which the catch below receives.
                            if (totalPackPostpaidUsed != 0) {
                                code2 = totalPackPostpaidUsed * 100 / totalPackPostpaid2;
                            }

                            PrefsStore.putString("totalpackagedata", String.valueOf(totalPackPostpaid));
                            PrefsStore.putString("availablepackagedata", Obj1.getString("availablepackagedata"));
                            PrefsStore.putString("postpaidDataUsed", String.valueOf(totalPackPostpaidUsed));
                            PrefsStore.putString("postpaidDataLeft", String.valueOf(availablePackPostpaid));

                            // Each count must be an integer string. A decimal such as "12.5"
                            // throws into the catch below.
                            totalFreeMinutesMixed = Integer.parseInt(Obj1.getString("totalfreeminmixed"));
                            availableFreeMinutes = Integer.parseInt(Obj1.getString("availablefreemints"));
                            totalSms = Integer.parseInt(Obj1.getString("totalsms"));
                            smsCount = Integer.parseInt(Obj1.getString("smscount"));

                            // "mbsLeft" and "smsLeft" are also written by the prepaid branch, so
                            // whichever reply comes last decides them.
                            PrefsStore.putString("mbsLeft", String.valueOf(availablePackPostpaid));
                            PrefsStore.putString("smsLeft", String.valueOf(smsCount));

                            // The Urdu and English paths write the same "Postpaid_Usage*" keys and
                            // differ only in label text.
                            if (PrefsStore.getString("Language", "").equals("urdu")) {

                                ArrayList<String> topText = new ArrayList<>();

                                ArrayList<String> middleText = new ArrayList<>();

                                ArrayList<String> bottomText1 = new ArrayList<>();

                                ArrayList<String> bottomText2 = new ArrayList<>();

                                ArrayList<Integer> progressValues = new ArrayList<>();

                                topText.add(getString(R.string.data_urdu));

                                middleText.add(code2 + "%");

                                bottomText1.add(totalPackPostpaidUsed + " " + getString(R.string.used_mbs_urdu));

                                bottomText2.add(availablePackPostpaid + " " + getString(R.string.remainingmbs_urdu));

                                progressValues.add(code2);

                                PrefsStore.putString("Postpaid_UsageTopText_1", topText.get(0));

                                PrefsStore.putString("Postpaid_UsageMiddleText_1", middleText.get(0));

                                PrefsStore.putString("Postpaid_UsageBottomText1_1", bottomText1.get(0));

                                PrefsStore.putString("Postpaid_UsageBottomText2_1", bottomText2.get(0));

                                PrefsStore.putString("Postpaid_UsageProgressValues_1", progressValues.get(0).toString());


                                int code3 = 0;

                                // Total 500 with 200 available gives 300 used and 60 percent. A
                                // zero result skips the division.
                                int Used = totalFreeMinutesMixed - availableFreeMinutes;


                                if (Used != 0) {
                                    code3 = Used * 100 / totalFreeMinutesMixed;
                                }

                                PrefsStore.putString("postpaidMinsUsed", String.valueOf(Used));
                                PrefsStore.putString("postpaidMinsLeft", String.valueOf(availableFreeMinutes));

                                PrefsStore.putString("totalfreeminmixed",Obj1.getString("totalfreeminmixed"));
                                PrefsStore.putString("availablefreemints",Obj1.getString("availablefreemints"));
                                PrefsStore.putString("onnetmints",Obj1.getString("onnetmints"));
                                PrefsStore.putString("offnetmints",Obj1.getString("offnetmints"));


                                topText.add(getString(R.string.min_urdu));

                                middleText.add(code3 + "%");

                                bottomText1.add(Used + " " + getString(R.string.used_minutes_urdu));

                                bottomText2.add(availableFreeMinutes + " " + getString(R.string.remaining_minutes_urdu));

                                progressValues.add(code3);


                                // On-net and off-net minutes are stored as received; they do not
                                // feed the percentage.
                                PrefsStore.putString("onNetminLeft",Obj1.getString("onnetmints"));

                                PrefsStore.putString("offNetminLeft",Obj1.getString("offnetmints"));

                                PrefsStore.putString("Postpaid_UsageTopText_2",topText.get(1));

                                PrefsStore.putString("Postpaid_UsageMiddleText_2",middleText.get(1));

                                PrefsStore.putString("Postpaid_UsageBottomText1_2",bottomText1.get(1));

                                PrefsStore.putString("Postpaid_UsageBottomText2_2",bottomText2.get(1));

                                PrefsStore.putString("Postpaid_UsageProgressValues_2",progressValues.get(1).toString());



                                int code4 = 0;

                                // Total 100 with 30 remaining gives 70 used and 70 percent.
                                int smsUsed = totalSms - smsCount;


                                if (smsUsed != 0) {
                                    code4 = smsUsed * 100 / totalSms;

                                }

                                PrefsStore.putString("totalsms", Obj1.getString("totalsms"));

                                PrefsStore.putString("smscount", Obj1.getString("smscount"));

                                PrefsStore.putString("postpaidSmsLeft",String.valueOf(smsCount));

                                PrefsStore.putString("postpaidSmsUsed",String.valueOf(smsUsed));


                                topText.add(getString(R.string.sms_urdu));

                                middleText.add(code4 + "%");

                                bottomText1.add(smsUsed + " " + getString(R.string.used_sms_urdu));

                                bottomText2.add(smsCount + " " + getString(R.string.remainingsms_urdu));

                                progressValues.add(code4);

                                PrefsStore.putString("Postpaid_UsageTopText_3",topText.get(2));

                                PrefsStore.putString("Postpaid_UsageMiddleText_3",middleText.get(2));

                                PrefsStore.putString("Postpaid_UsageBottomText1_3",bottomText1.get(2));

                                PrefsStore.putString("Postpaid_UsageBottomText2_3",bottomText2.get(2));

                                PrefsStore.putString("Postpaid_UsageProgressValues_3",progressValues.get(2).toString());

                            } else {

                                ArrayList<String> topText = new ArrayList<>();

                                ArrayList<String> middleText = new ArrayList<>();

                                ArrayList<String> bottomText1 = new ArrayList<>();

                                ArrayList<String> bottomText2 = new ArrayList<>();

                                ArrayList<Integer> progressValues = new ArrayList<>();

                                topText.add("Data");

                                middleText.add(code2 + "%");

                                bottomText1.add(totalPackPostpaidUsed + " MB Data Used");

                                bottomText2.add(availablePackPostpaid + " MB Data Left");

                                progressValues.add(code2);

                                PrefsStore.putString("Postpaid_UsageTopText_1", topText.get(0));

                                PrefsStore.putString("Postpaid_UsageMiddleText_1", middleText.get(0));

                                PrefsStore.putString("Postpaid_UsageBottomText1_1", bottomText1.get(0));

                                PrefsStore.putString("Postpaid_UsageBottomText2_1", bottomText2.get(0));

                                PrefsStore.putString("Postpaid_UsageProgressValues_1", progressValues.get(0).toString());


                                int code3 = 0;

                                // Same calculation as in the Urdu path: total minus available, as
                                // a percent of the total when nonzero.
                                int Used = totalFreeMinutesMixed - availableFreeMinutes;

                                if (Used != 0) {
                                    code3 = Used * 100 / totalFreeMinutesMixed;
                                }

                                PrefsStore.putString("postpaidMinsUsed", String.valueOf(Used));
                                PrefsStore.putString("postpaidMinsLeft", String.valueOf(availableFreeMinutes));

                                PrefsStore.putString("totalfreeminmixed",Obj1.getString("totalfreeminmixed"));

                                PrefsStore.putString("availablefreemints",Obj1.getString("availablefreemints"));

                                PrefsStore.putString("onnetmints",Obj1.getString("onnetmints"));

                                PrefsStore.putString("offnetmints",Obj1.getString("offnetmints"));

                                topText.add("Minutes");

                                middleText.add(code3 + "%");

                                bottomText1.add(Used + " Minutes Used");

                                bottomText2.add(availableFreeMinutes + " Minutes Left");

                                progressValues.add(code3);

                                PrefsStore.putString("onNetminLeft",Obj1.getString("onnetmints"));

                                PrefsStore.putString("offNetminLeft",Obj1.getString("offnetmints"));

                                PrefsStore.putString("Postpaid_UsageTopText_2",topText.get(1));

                                PrefsStore.putString("Postpaid_UsageMiddleText_2",middleText.get(1));

                                PrefsStore.putString("Postpaid_UsageBottomText1_2",bottomText1.get(1));

                                PrefsStore.putString("Postpaid_UsageBottomText2_2",bottomText2.get(1));

                                PrefsStore.putString("Postpaid_UsageProgressValues_2",progressValues.get(1).toString());




                                int code4 = 0;

                                // Same SMS calculation as in the Urdu path.
                                int smsUsed = totalSms - smsCount;

                                if (smsUsed != 0) {
                                    code4 = smsUsed * 100 / totalSms;
                                }

                                PrefsStore.putString("totalsms", Obj1.getString("totalsms"));

                                PrefsStore.putString("smscount", Obj1.getString("smscount"));

                                PrefsStore.putString("postpaidSmsLeft",String.valueOf(smsCount));

                                PrefsStore.putString("postpaidSmsUsed",String.valueOf(smsUsed));


                                topText.add("SMS");

                                middleText.add(code4 + "%");

                                bottomText1.add(smsUsed + " SMS Used");

                                bottomText2.add(smsCount + " SMS Left");

                                progressValues.add(code4);

                                PrefsStore.putString("Postpaid_UsageTopText_3",topText.get(2));

                                PrefsStore.putString("Postpaid_UsageMiddleText_3",middleText.get(2));

                                PrefsStore.putString("Postpaid_UsageBottomText1_3",bottomText1.get(2));

                                PrefsStore.putString("Postpaid_UsageBottomText2_3",bottomText2.get(2));

                                PrefsStore.putString("Postpaid_UsageProgressValues_3",progressValues.get(2).toString());

                            }


                        }
                    }

                } else {

                    // A null array toggles catchCheck and always re-requests at once.
                    PrefsStore.putString("defaultChanged", "false");

                    String lastCatch = PrefsStore.getString("catchCheck", "");
                    Log.e("catchCheck at" + requestCode, lastCatch);

                    if (lastCatch.equals("1")) {

                        PrefsStore.putString("catchCheck","2");
                    }

                    else {
                        PrefsStore.putString("catchCheck","1");
                    }
                    queryUnbilledBalance();
                }

                // Runs only when parsing finished without an exception. It does nothing once the
                // activity is finishing.
                hideLoader();

            } catch (Exception e) {
                // Same toggle as the other branches, but the retry runs after 1000 ms. new
                // Handler() is tied to the calling thread's Looper, so the delayed call runs on
                // that thread.
                e.printStackTrace();

                String lastCatch = PrefsStore.getString("catchCheck", "");
                Log.e("catchCheck at" + requestCode, lastCatch);

                if (lastCatch.equals("1")) {

                    PrefsStore.putString("catchCheck","2");

                }

                else {
                    PrefsStore.putString("catchCheck","1");

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryUnbilledBalance();
                        }
                    }, 1000);
                }
                Log.e("CatchException", requestCode + ", " + e.toString());

            }
            PrefsStore.getString("Logged_in", "");
        } else if (requestCode.equals("18")) {

            // Outage reply. The module and message strings are stored for other screens.
            Log.e("OutageDisableScreen", responseResult);

            try {
                JSONTokener tokener = new JSONTokener(responseResult);
                JSONObject finalResult = new JSONObject(tokener);

                // "data" is read as an object here; a missing or non-object value throws and
                // reaches the catch.
                JSONObject data = finalResult.getJSONObject("data");

                if (data != null) {

                    status = data.getString("status");
                    // message is also read from "status", so the test below checks the status
                    // value.
                    message = data.getString("status");
                    if (message.equals("Success")) {
                        JSONObject OutagePrompts = data.getJSONObject("OutagePrompts");
                        // The array is not used, but reading it makes a reply without that key
                        // skip storing Modules and Messages.
                        data.getJSONArray("ScreenshotDisabledScreens");

                        String Modules = OutagePrompts.getString("Modules");
                        String Messages = OutagePrompts.getString("Messages");

                        // Stored as the raw strings from the reply.
                        PrefsStore.putString("Modules", Modules);
                        PrefsStore.putString("Messages", Messages);

                        Log.e("Modules", Modules);
                        Log.e("Messages", Messages);

                    }
                }
            }


            catch (JSONException e) {
                e.printStackTrace();

                PrefsStore.getString("Language", "").equals("urdu");

                Log.e("CatchException", "At " + requestCode + ", " + e.toString());

            }
        }
        else if (requestCode.equals("3")) {

            // Terms reply from fetchSuperCardTypes. On success the TCDesc text is shown in
            // showOfferDetails; on failure the server message is shown.
            Log.e("GetSuperCardTypes_02", responseResult);

            JSONTokener tokener = new JSONTokener(responseResult);
            JSONObject finalResult = null;
            try {
                finalResult = new JSONObject(tokener);

                Jarray = finalResult.getJSONArray("data");

                if (Jarray != null) {
                    JSONObject Obj1 = Jarray.getJSONObject(0);

                    status = Obj1.getString("status");
                    message = Obj1.getString("message");

                    if (status.equals("Success")) {

                        hideLoader();
                        // Kept in the field as well as shown in the dialog.
                        tcDescription = Obj1.getString("TCDesc");
                        showOfferDetails(tcDescription);

                    } else {

                        hideLoader();
                        NetworkUtil.showAlert(SignupActivity.this, message, SignupActivity.this.getString(R.string.AlertTitle));

                    }

                } else {

                    hideLoader();

                    if (PrefsStore.getString("Language", "").equals("urdu") ){

                        unexpectedMessage = getString(R.string.UnexpectedMessage_urdu);
                        alertitle = getString(R.string.AlertTitle_urdu);
                    }

                    else {

                        unexpectedMessage = getString(R.string.UnexpectedMessage);
                        alertitle = getString(R.string.AlertTitle);
                    }

                    NetworkUtil.showAlert(SignupActivity.this,unexpectedMessage,alertitle);

                }

            } catch (JSONException e) {
                e.printStackTrace();
                hideLoader();
                Toast.makeText(SignupActivity.this, e.toString(),
                        Toast.LENGTH_SHORT).show();

                Log.e("CatchException", "At " + requestCode + ", " + e.toString());
            }

        }
    }

    //endregion

    public final void initPushTokenAndOpenHome() {

        // Requests the Firebase messaging token, then immediately opens HomeActivity and finishes
        // without waiting. The completion listener runs once the task completes, on this finished
        // instance. On failure it sets fcmToken to "". On success it stores the token and calls
        // mapTokenId, which relies on the session fields set by the login reply.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {

                if (!task.isSuccessful()) {

                    Log.e("TokenCompleteFail", "Failed to get token");

                    fcmToken = "";
                } else {

                    fcmToken = task.getResult();

                    Log.e("TokenOnLoginScreen", "Token received");

                    mapTokenId();
                }
            }
        });

        // Navigation does not wait for the token, so the home screen opens even if token retrieval
        // fails.
        Intent i = new Intent(SignupActivity.this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(i);
        finish();
    }


    /**
     * Fills pinText from the SMS once this instance is registered as SmsReceiver's listener, which
     * happens after a successful registration reply.
     */
    @Override
    public void onSmsReceived(final String message) {

        Log.e("SignUp","onBindListener");

        // Empty or null text is ignored and leaves pinText unchanged.
        if (TextUtils.isEmpty(message))
            return;
        Log.e("Message", "SMS received");
        // Matches four characters: an uppercase letter, comma or digit, followed by three letters
        // or digits.
        Pattern pattern = Pattern.compile("[A-Z,0-9][a-zA-Z0-9]{3}");
        Matcher matcher = pattern.matcher(message);
        String val = null;
        // The last match wins. "Your code is 4821" matches "Your" and then "4821", so "4821" is
        // used. With no match, val stays null and null is passed to setText.
        while (matcher.find()) {
            val = matcher.group();
        }

        pinText.setText(val);

    }

    /**
     * Two modes chosen by action. "consent" shows the association error with Yes and No; any other
     * value shows a success title with a single Ok. The dialog cannot be cancelled and close is
     * hidden, so only the buttons dismiss it. Yes in consent mode sets consent to "1" and re-runs
     * registerUser with the form unchanged; No clears the number and password fields. Ok in the
     * other mode swaps layout1 for layout2.
     */
    public final void showConfirmationDialog(final String action, String Message) {
        final View simpleView = LayoutInflater.from(SignupActivity.this).inflate(R.layout.dialog_confirmation, null);
        AlertDialog.Builder simpleBuilder = new AlertDialog.Builder(SignupActivity.this);
        simpleBuilder.setView(simpleView);
        final AlertDialog simpleDialog = simpleBuilder.create();
        TextView titleTextView = simpleView.findViewById(R.id.titleTextView);
        TextView dialogTextView = simpleView.findViewById(R.id.dialogTextView);
        TextView close = simpleView.findViewById(R.id.close);
        Button yesBtn = simpleView.findViewById(R.id.yesBtn);
        Button noBtn = simpleView.findViewById(R.id.noBtn);


        Typeface type = Typeface.createFromAsset(getAssets(),
                "fonts/FlexoRegular.otf");

        dialogTextView.setTypeface(type);
        titleTextView.setTypeface(type);
        simpleDialog.setCancelable(false);
        close.setVisibility(View.INVISIBLE);

        // The title uses equals while the button handler below uses contains. With the callers'
        // values "consent" and "verify", both pick the same mode.
        if(action.equals("consent")){
            titleTextView.setText("Add Number Error");
        }
        else {
            titleTextView.setText("Registration Successful");
            yesBtn.setText("Ok");
            noBtn.setVisibility(View.INVISIBLE);

        }

        dialogTextView.setText(Message);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                simpleDialog.dismiss();
            }
        });

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (action.contains("consent")){
                    simpleDialog.dismiss();
                    // consent is set before registerUser runs, so the repeated request carries
                    // IsConsent "1".
                    consent = "1";
                    registerUser();
                }
                else {
                    simpleDialog.dismiss();
                    // The PIN form is shown only after the user acknowledges the message.
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.VISIBLE);
                }

            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                simpleDialog.dismiss();
                // Clearing the fields leaves the user on layout1 to enter a different number.
                numberEdit.setText("");
                passwordEdit.setText("");
                confirmPasswordEdit.setText("");
            }
        });

        simpleDialog.show();

    }

    /**
     * Shown after a successful activation. The text comes from the accountCreatedSuccessfully
     * resource, not from the argument. Ok logs in through loginUser when a network is available;
     * otherwise it shows a toast and returns to LoginActivity. noBtn is hidden, though its handler
     * would also return to login.
     */
    public final void showActivatedDialog(String message) {
        final View simpleView = LayoutInflater.from(SignupActivity.this).inflate(R.layout.dialog_confirmation, null);
        AlertDialog.Builder simpleBuilder = new AlertDialog.Builder(SignupActivity.this);
        simpleBuilder.setView(simpleView);
        final AlertDialog simpleDialog = simpleBuilder.create();
        TextView dialogTextView = simpleView.findViewById(R.id.dialogTextView);
        TextView title = simpleView.findViewById(R.id.titleTextView);
        TextView close = simpleView.findViewById(R.id.close);
        Button noBtn = simpleView.findViewById(R.id.noBtn);
        Button yesBtn = simpleView.findViewById(R.id.yesBtn);


        Typeface type = Typeface.createFromAsset(getAssets(),
                "fonts/FlexoRegular.otf");
        Typeface type2 = Typeface.createFromAsset(getAssets(),
                "fonts/FlexoBold.otf");

        dialogTextView.setTypeface(type);
        noBtn.setTypeface(type);
        yesBtn.setTypeface(type);
        close.setTypeface(type);
        title.setTypeface(type2);

        // Cannot be cancelled, so the user must press Ok to leave it.
        simpleDialog.setCancelable(false);

        dialogTextView.setText(getString(R.string.accountCreatedSuccessfully));
        yesBtn.setText(R.string.OKAction);
        noBtn.setText(R.string.no);
        title.setText("Account Activated");

        dialogTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        yesBtn.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        yesBtn.setBackgroundColor(Color.TRANSPARENT);
        yesBtn.setTextColor(Color.parseColor("#f57921"));
        noBtn.setVisibility(View.INVISIBLE);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                simpleDialog.dismiss();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                simpleDialog.dismiss();
                Intent i1 = new Intent(SignupActivity.this, LoginActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i1);
                finish();
            }
        });

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleDialog.dismiss();

                // The network check here avoids starting loginUser offline, since loginUser does
                // no check of its own.
                if (NetworkUtil.isNetworkAvailable(SignupActivity.this)) {
                    loginUser();
                }

                else {

                    if (PrefsStore.getString("Language", "").equals("urdu") ) {
                        Toast.makeText(SignupActivity.this, getString(R.string.NoNetworkConnectivity_urdu), Toast.LENGTH_LONG).show();
                    }

                    else {
                       Toast.makeText(SignupActivity.this, getString(R.string.NoNetworkConnectivity), Toast.LENGTH_SHORT).show();
                    }

                    Intent i = new Intent(SignupActivity.this, LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }

            }
        });

        simpleDialog.show();
    }


    /**
     * Shows the terms text from the code "3" reply. The title and OK label follow the "Language"
     * setting. Both OK and close only dismiss the dialog.
     */
    public final void showOfferDetails(String description) {

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_offer_details, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SignupActivity.this);

        dialogBuilder.setView(dialogView);


        final AlertDialog signDialog = dialogBuilder.create();

        final TextView dialogTextView = dialogView.findViewById(R.id.dialogTextView);

        TextView close = dialogView.findViewById(R.id.close);

        TextView titleTextView = dialogView.findViewById(R.id.titleTextView);

        Button yesBtn = dialogView.findViewById(R.id.yesBtn);

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");

        dialogTextView.setTypeface(type);

        titleTextView.setTypeface(type);

        yesBtn.setTypeface(type);

        close.setTypeface(type);


        if (PrefsStore.getString("Language", "").equals("urdu")) {

            yesBtn.setText(getString(R.string.OKAction_urdu));

            titleTextView.setText(getString(R.string.Registration_TermsAndConditions_Placeholder_urdu));

        } else {
            yesBtn.setText(getString(R.string.OKAction));

            titleTextView.setText(getString(R.string.Registration_TermsAndConditions_Placeholder));

        }

        String s = description;

        dialogTextView.setText(s);


        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                signDialog.dismiss();

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                signDialog.dismiss();
            }
        });


        signDialog.show();
    }


    /**
     * Posts to the UI thread, so it can be called from any thread. It shows the overlay and sets
     * "usingapi" to "true" for onBackPressed. The progress animation loops: each 2000 ms run of
     * the view animator fills the bar to 100, and on end the bar resets to 0 and the animator
     * restarts. This continues until hideLoader cancels it.
     */
    public void showLoader()
    {

        runOnUiThread(
                new Runnable(){
                    @Override
                    public void run() {

                        loaderLayout.setVisibility(View.VISIBLE);

                        PrefsStore.putString("usingapi", "true");
                        progressBar.animate().setDuration(2000).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                progressBar.setProgressWithAnimation(100, 2000);
                            }
                            @Override
                            public void onAnimationEnd(Animator animation) {

                                progressBar.setProgress(0);
                                progressBar.animate().start();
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
     * Does nothing when the activity is finishing, so then neither the overlay nor "usingapi"
     * changes. Otherwise it hides the overlay, sets "usingapi" to "false" and cancels the view
     * animator, which stops the restart loop.
     */
    public void hideLoader()
    {
        if(!isFinishing()) {

            runOnUiThread(
                    new Runnable(){
                        @Override
                        public void run() {
                            loaderLayout.setVisibility(View.GONE);

                            PrefsStore.putString("usingapi", "false");
                            // The null check covers a call made before bindViews has assigned
                            // progressBar.
                            if(progressBar != null && progressBar.animate() != null){
                                progressBar.animate().cancel();
                            }

                        }
                    });
        }
    }
}
