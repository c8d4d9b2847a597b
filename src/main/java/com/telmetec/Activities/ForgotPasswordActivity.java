/*
 * Runs a two-step password recovery screen. Step one takes a mobile number and CNIC and sends a
 * ForgotPassword request; step two takes a new password and a verification pin and sends a
 * ForgotPasswordReset request. Both requests go through ApiClient with this activity as callback,
 * and the result code passed in ("2" or "3") is what onResponse switches on to pick a handler. A
 * successful step one swaps stepOneLayout for stepTwoLayout and registers the activity as the
 * static SmsReceiver listener, so an incoming SMS can fill the pin field. showLoader and
 * hideLoader wrap every request and set the shared "usingapi" preference, which onBackPressed
 * reads; submitPinReset reuses the mobileNumber field left by an earlier submitRequest.
 */
package com.telmetec.Activities;

import android.Manifest;
import android.animation.Animator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.telmetec.R;
import com.telmetec.ServicesAndReceivers.SmsReceiver;
import com.telmetec.ga.AnalyticsApplication;

import app.core.config.ApiConfig;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.utils.NetworkUtil;
import app.core.utils.PrefsStore;
import app.core.utils.sms.SmsListener;

import com.google.android.gms.analytics.Tracker;

import j.c.c.g_2;
import j.c.c.h_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Implements ApiCallback to receive the replies to its own requests and SmsListener to receive SMS
 * text while the user is on step two.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements
        ApiCallback, SmsListener {

    public Tracker analyticsTracker;
    public RelativeLayout loaderLayout;
    public CircularProgressBar loaderProgress;
    /**
     * These are declared as TextView although they take typed input; only getText, setText,
     * setHint and setError are used on them.
     */
    public TextView howToResetText, tipText, newPasswordField
            , confirmPasswordField, pinField, tip2Text;
    public RadioGroup optionGroup;
    public RadioButton forgotUsernameRadio, forgotPasswordRadio;
    public EditText mobileField, cnicField;
    public Button submitButton, submitPinButton;
    /**
     * The two screens of the flow: stepOneLayout holds the mobile/CNIC form and stepTwoLayout the
     * password/pin form. Server replies, the reset dialog and back navigation switch between them
     * by toggling VISIBLE and GONE.
     */
    public LinearLayout stepOneLayout, stepTwoLayout;
    public ProgressDialog progressDialog;
    public Typeface regularTypeface, boldTypeface;

    /**
     * mobileNumber and cnicNumber keep the raw text from the last submitRequest call, and
     * submitPinReset reuses mobileNumber. status and message hold the values from the last "data"
     * entry parsed in onResponse.
     */
    public String mobileNumber, cnicNumber, status, message;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_forgotcredentials);
        super.onCreate(savedInstanceState);

        analyticsTracker = ((AnalyticsApplication) getApplication()).getTracker();
        // Views must be bound before the click listeners below are attached, otherwise
        // submitButton and submitPinButton would still be null.
        initViews();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRequest();
            }
        });

        submitPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPinReset();
            }
        });
    }


    /**
     * Binds every view, applies the regular font and picks English or Urdu text. PrefsStore.init
     * runs first because the language lookup below and the loader's "usingapi" flag both go
     * through PrefsStore.
     */
    public final void initViews() {
        PrefsStore.init(ForgotPasswordActivity.this);
        // Overlay and circular bar that showLoader and hideLoader show, animate and hide around
        // each request.
        loaderLayout = (RelativeLayout) findViewById(R.id.relLoader);
        loaderProgress = (CircularProgressBar) findViewById(R.id.loaderPercent);
        progressDialog = new ProgressDialog(ForgotPasswordActivity.this, R.style.MyTheme2);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);

        howToResetText = (TextView) findViewById(R.id.howToReset_tv);
        tipText = (TextView) findViewById(R.id.tip);
        newPasswordField = (TextView) findViewById(R.id.newPass);
        confirmPasswordField = (TextView) findViewById(R.id.confirmPass);
        pinField = (TextView) findViewById(R.id.txtPin);
        tip2Text = (TextView) findViewById(R.id.tip2);

        // Both radio buttons are given localized text here; nothing in this class reads which one
        // is checked.
        optionGroup = (RadioGroup) findViewById(R.id.radiogroup);
        forgotUsernameRadio = (RadioButton) findViewById(R.id.forgotUsername_rb);
        forgotPasswordRadio = (RadioButton) findViewById(R.id.forgotPass_rb);
        mobileField = (EditText) findViewById(R.id.enterNumber_et);
        cnicField = (EditText) findViewById(R.id.enterCNIC_et);
        submitButton = (Button) findViewById(R.id.submitBtn);
        submitPinButton = (Button) findViewById(R.id.submitPinBtn);
        stepOneLayout = (LinearLayout) findViewById(R.id.layout1);
        stepTwoLayout = (LinearLayout) findViewById(R.id.layout2);

        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");


        howToResetText.setTypeface(regularTypeface);
        forgotUsernameRadio.setTypeface(regularTypeface);
        forgotPasswordRadio.setTypeface(regularTypeface);
        mobileField.setTypeface(regularTypeface);
        cnicField.setTypeface(regularTypeface);
        submitButton.setTypeface(regularTypeface);
        tipText.setTypeface(regularTypeface);

        newPasswordField.setTypeface(regularTypeface);
        confirmPasswordField.setTypeface(regularTypeface);
        pinField.setTypeface(regularTypeface);
        tip2Text.setTypeface(regularTypeface);
        submitPinButton.setTypeface(regularTypeface);


        // If selected language is urdu
        if (PrefsStore.getString("Language", "").equals("urdu")) {
            howToResetText.setText(getString(R.string.forgetCredential_optiontext_urdu));
            forgotUsernameRadio.setText(getString(R.string.forgetmyusername_urdu));
            forgotPasswordRadio.setText(getString(R.string.forgetmypass_urdu));
            mobileField.setHint(getString(R.string.entermobilenumber_urdu));
            cnicField.setHint(getString(R.string.entercnicnumber_urdu));
            newPasswordField.setHint(getString(R.string.newpassword_urdu));
            confirmPasswordField.setHint(getString(R.string.confirmpassword_urdu));
            pinField.setHint(getString(R.string.verificationcode_urdu));
            tip2Text.setText(getString(R.string.registerverifycriteria_urdu));
            tipText.setText(getString(R.string.forgotpasswordcnicTip_urdu));
            submitButton.setText(getString(R.string.SubmitAction_urdu));
            submitPinButton.setText(getString(R.string.submit_urdu));
        }
        // If selected language is english
        else {
            // Any stored language other than exactly "urdu", including the empty default used when
            // none was saved, falls through to the English strings.
            howToResetText.setText(getString(R.string.forgetCredential_optiontext));
            forgotUsernameRadio.setText(getString(R.string.forgetmyusername));
            forgotPasswordRadio.setText(getString(R.string.forgetmypass));
            mobileField.setHint(getString(R.string.entermobilenumber));
            cnicField.setHint(getString(R.string.entercnicnumber));
            newPasswordField.setHint(getString(R.string.newpassword));
            confirmPasswordField.setHint(getString(R.string.confirmpassword));
            pinField.setHint(getString(R.string.verificationcode));
            tip2Text.setHint(getString(R.string.registerverifycriteria));
            tipText.setText(getString(R.string.forgotpasswordcnicTip));
            submitPinButton.setText(getString(R.string.submit));
            submitButton.setText(getString(R.string.SubmitAction));
        }
    }


    /**
     * Validates step one, then sends the ForgotPassword request. The loader is shown first and
     * every early exit hides it again, so the back button stays blocked only while a request is in
     * flight. The checks run in order and only the first failure is reported: empty mobile, mobile
     * not starting with "03" or shorter than 11 characters, empty CNIC, CNIC shorter than 13
     * characters.
     */
    public final void submitRequest() {
        showLoader();

        mobileNumber = mobileField.getText().toString();
        cnicNumber = cnicField.getText().toString();

        // Holds the field that failed validation so focus moves to it once, after all the checks.
        EditText scrollToField = null;

        if (mobileNumber.isEmpty()) {
            hideLoader();

            mobileField.setError("Please enter mobile number");
            scrollToField = mobileField;
        }
        else if (!mobileNumber.startsWith("03") || mobileNumber.length() < 11){
            hideLoader();

            mobileField.setError("Please enter a valid Bridavex mobile number e.g 03xxxxxxxxx");
            scrollToField = mobileField;
        }
        else {
            if (cnicNumber.isEmpty()) {
                hideLoader();

                cnicField.setError("Please enter CNIC number");
                scrollToField = cnicField;
            }
            else if(cnicNumber.length() < 13){
                hideLoader();

                cnicField.setError("Please enter valid cnic number");
                scrollToField = cnicField;
            }
            else {
                if (NetworkUtil.isNetworkAvailable(this)) {
                    // Converts the local format to the international one by dropping the leading 0
                    // and prefixing 92: "03123456789" becomes "3123456789" and then
                    // "923123456789". The local variable shadows the field, so the field keeps the
                    // raw "03…" form, which submitPinReset converts again.
                    String number = mobileNumber.substring(1, mobileNumber.length());
                    String mobileNumber = "92" + number;

                    NetworkUtil.generateRequestId(this);

                    String apiURL = ApiConfig.BASE_URL + "ForgotPassword";
                    h_2 apiRequest = new h_2(ApiConfig.BASE_URL, "ForgotPassword");

                    g_2 usernameParam = new g_2();
                    usernameParam.d("username");
                    usernameParam.g(mobileNumber);
                    usernameParam.f(String.class);
                    apiRequest.o(usernameParam);

                    g_2 cnicParam = new g_2();
                    cnicParam.d("cnic");
                    cnicParam.g(cnicNumber);
                    cnicParam.f(String.class);
                    apiRequest.o(cnicParam);

                    // The "2" given here comes back as resultCode and routes the reply to the
                    // ForgotPassword branch of onResponse. The loader stays up until that callback
                    // or onError hides it.
                    new ApiClient(ForgotPasswordActivity.this, apiURL, apiRequest, "2", ForgotPasswordActivity.this);
                } else {
                    // With no connection nothing is sent: the loader is hidden straight away and
                    // an alert explains why.
                    hideLoader();
                    NetworkUtil.generateRequestId(this);
                    NetworkUtil.showAlert(this, "Please check your internet connection", "Alert");
                }
            }
        }


        // Focus goes to the first invalid field so its setError message is visible.
        if (scrollToField != null) {
            scrollToField.requestFocus();
        }
    }


    /**
     * Dispatches on the result code given when the request was started: "1" for a
     * username-recovery reply, "2" for ForgotPassword and "3" for ForgotPasswordReset. Each branch
     * expects an object with a "data" array whose entries have "status" and "message", and handles
     * every entry in turn, so a reply with several entries would raise several dialogs or alerts.
     * Malformed JSON or a missing key throws JSONException, which logs the code and shows a
     * localized unexpected-error toast instead.
     */
    @Override
    public void onResponse(String response, String resultCode, long quotationID) {

        if (resultCode.equals("1")) {
            Log.e("RetrieveLostUserName", response);

            JSONTokener jsonTokener = new JSONTokener(response);

            try {
                JSONObject jsonObject = new JSONObject(jsonTokener);

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray != null) {

                    hideLoader();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject childObject = jsonArray.getJSONObject(i);

                        status = childObject.getString("status");
                        message = childObject.getString("message");

                        // The isFinishing checks stop dialogs, alerts and toasts from being shown
                        // on an activity that is already closing.
                        if (!isFinishing()) {
                            // Only the exact string "Success" counts; any other status, including
                            // a difference in case, is shown as an alert carrying the server's
                            // message.
                            if (status.equals("Success")) {
                                hideLoader();
                                // For code "1", the OK button of this dialog opens LoginActivity
                                // and finishes this screen.
                                showMessageDialog(message, resultCode);
                            }
                            // Others
                            else {
                                hideLoader();

                                NetworkUtil.showAlert(this, message, "Alert");
                            }
                        }
                    }
                }
                else {
                    if (!isFinishing()) {
                        hideLoader();

                        NetworkUtil.showAlert(this, message, "Alert");
                    }
                }

            }
            catch (JSONException e) {
                e.printStackTrace();

                if (!isFinishing()) {
                    hideLoader();

                    // The fallback message follows the same language preference as the rest of the
                    // screen.
                    if (PrefsStore.getString("Language", "").equals("urdu"))
                        Toast.makeText(this, getString(R.string.UnexpectedMessage_urdu), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(this, getString(R.string.UnexpectedMessage), Toast.LENGTH_SHORT).show();
                }

                Log.e("CatchException", "At " + resultCode + ", " + e.toString());
            }
        }
        else if (resultCode.equals("2")) {
            Log.e("ForgotPassword", response);

            JSONTokener jsonTokener = new JSONTokener(response);

            try {
                JSONObject jsonObject = new JSONObject(jsonTokener);

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray != null) {

                    hideLoader();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject childObject = jsonArray.getJSONObject(i);

                        status = childObject.getString("status");
                        message = childObject.getString("message");

                        if (!isFinishing()) {
                            if (status.equals("Success")) {
                                hideLoader();

                                // On success the server's own message is shown as a long toast,
                                // not a dialog, and the screen moves on without waiting for the
                                // user.
                                Toast.makeText(ForgotPasswordActivity.this, message, Toast.LENGTH_LONG).show();
                                // Registering here, and not earlier, means SMS text is parsed into
                                // the pin field only after the server has accepted step one.
                                // onDestroy removes this registration.
                                SmsReceiver.smsListener = this;

                                // Moves the user to step two; mobileNumber keeps the number that
                                // the reset request will need.
                                stepOneLayout.setVisibility(View.GONE);
                                stepTwoLayout.setVisibility(View.VISIBLE);
                            }
                            // Others
                            else {
                                hideLoader();

                                NetworkUtil.showAlert(this, message, "Alert");
                            }
                        }
                    }
                }
                else {
                    if (!isFinishing()) {
                        hideLoader();

                        NetworkUtil.showAlert(this, message, "Alert");
                    }
                }

            }
            catch (JSONException e) {
                e.printStackTrace();

                if (!isFinishing()) {
                    hideLoader();

                    if (PrefsStore.getString("Language", "").equals("urdu"))
                        Toast.makeText(this, getString(R.string.UnexpectedMessage_urdu), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(this, getString(R.string.UnexpectedMessage), Toast.LENGTH_SHORT).show();
                }

                Log.e("CatchException", "At " + resultCode + ", " + e.toString());
            }
        }
        else if (resultCode.equals("3")) {
            Log.e("ForgotPasswordReset", response);

            JSONTokener jsonTokener = new JSONTokener(response);

            try {
                JSONObject jsonObject = new JSONObject(jsonTokener);

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray != null) {

                    hideLoader();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject childObject = jsonArray.getJSONObject(i);

                        status = childObject.getString("status");
                        message = childObject.getString("message");

                        if (!isFinishing()) {
                            if (status.equals("Success")) {
                                hideLoader();
                                // A successful reset shows the message dialog, whose OK button for
                                // code "3" opens LoginActivity and finishes this screen.
                                showMessageDialog(message, resultCode);
                            }
                            // Others
                            else {
                                String alertMessage = "";
                                // This one server text is replaced with a shorter message. Every
                                // other failure text is shown as sent, and showResetDialog decides
                                // from that text whether the flow must start over.
                                if(message.contains("Verification code Error: error verification code."))
                                {
                                    hideLoader();

                                    alertMessage = "Incorrect verification code";
                                }
                                else {
                                    hideLoader();

                                    alertMessage = message;
                                }
                                showResetDialog(this, alertMessage);
                            }
                        }
                    }
                }
                else {
                    if (!isFinishing()) {
                        hideLoader();

                        NetworkUtil.showMessage(this, message);
                    }
                }

            }
            catch (JSONException e) {
                e.printStackTrace();

                if (!isFinishing()) {
                    hideLoader();

                    if (PrefsStore.getString("Language", "").equals("urdu"))
                        Toast.makeText(this, getString(R.string.UnexpectedMessage_urdu), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(this, getString(R.string.UnexpectedMessage), Toast.LENGTH_SHORT).show();
                }

                Log.e("CatchException", "At " + resultCode + ", " + e.toString());
            }
        }
    }

    /**
     * Hides the loader and shows a generic connection-problem message whatever the code; neither
     * the response text nor the code is shown. The message is posted with runOnUiThread so it
     * appears on the main thread even if ApiClient reports the error from another thread.
     */
    @Override
    public void onError(String response, String resultCode) {
        if (!isFinishing()) {
            hideLoader();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NetworkUtil.showMessage(ForgotPasswordActivity.this, getString(R.string.ConnectionProblem));
                }
            });
        }
    }


    /**
     * Pulls a pin out of SMS text and puts it in pinField. The pattern matches four characters:
     * the first an uppercase letter, digit or comma, the other three letters or digits. Matches
     * are found left to right without overlap and the last one wins: for "Your code is AB12",
     * "Your" matches first and "AB12" last, so "AB12" is used. Empty or null text returns early
     * and leaves the field as it was.
     */
    @Override
    public void onSmsReceived(String string) {
        Log.e("Forgot", "onBindListener");

        if (TextUtils.isEmpty(string)) {
            return;
        }
        Pattern p = Pattern.compile("[A-Z,0-9][a-zA-Z0-9]{3}");
        Matcher m = p.matcher(string);

        String pinCode = null;

        // The last match in the SMS is taken as the verification pin
        while (m.find()) {
            pinCode = m.group();
        }

        pinField.setText(pinCode);
    }

    /**
     * Undoes showLoader on the main thread: hides the overlay, sets "usingapi" back to "false" so
     * back navigation works again, and cancels the bar's view animator. Calling it more than once
     * just repeats these steps.
     */
    public void hideLoader() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loaderLayout.setVisibility(View.GONE);
                PrefsStore.putString("usingapi", "false");
                if (loaderProgress != null) {
                    if (loaderProgress.animate() != null) {
                        loaderProgress.animate().cancel();
                    }
                }
            }
        });
    }

    /**
     * Shows the overlay, sets "usingapi" to "true" and starts the bar's view animator with a 2000
     * ms duration. When the animator starts, the bar sweeps to 100 over 2000 ms; when it ends, the
     * bar is reset to 0 and the animator is started again, so the sweep repeats. Runs through
     * runOnUiThread so it can be called from any thread.
     */
    public void showLoader() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loaderLayout.setVisibility(View.VISIBLE);
                PrefsStore.putString("usingapi", "true");

                loaderProgress
                        .animate()
                        .setDuration(2000)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                loaderProgress.setProgressWithAnimation(100, 2000);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                loaderProgress.setProgress(0f);
                                loaderProgress.animate().start();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        })
                        .start();
            }
        });
    }


    /**
     * Clears the static SMS listener only when it still points at this instance. A destroyed
     * activity is then not called for later SMS, and a newer instance's registration is left in
     * place.
     */
    @Override
    protected void onDestroy() {
        if (SmsReceiver.smsListener == this) {
            SmsReceiver.smsListener = null;
        }
        super.onDestroy();
    }

    /**
     * While "usingapi" is "true", back is refused with a toast. Otherwise, on step two a new
     * ForgotPasswordActivity is started and this one finished, so the screen is rebuilt through
     * onCreate and initViews and entered values are discarded; on step one the user goes to
     * LoginActivity instead.
     */
    @Override
    public void onBackPressed() {
        if (PrefsStore.getString("usingapi", "").equals("true")) {
            Toast.makeText(ForgotPasswordActivity.this, "Please wait for the process to finish", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = null;

            if (stepTwoLayout.getVisibility() == View.VISIBLE) {
                intent = new Intent(ForgotPasswordActivity.this, ForgotPasswordActivity.class);
            } else {
                intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
            }
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of the
            // target in the task, instead of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Acts only on request code 20000 and inspects only the first permission. A granted
     * RECEIVE_SMS gives a short "Permission granted" toast; anything else, including the empty
     * arrays of a cancelled request, logs a failure and gives a long "Permission declined" toast.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        String text = "";
        int duration = 0;
        if (requestCode == 20000) {
            if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equalsIgnoreCase(Manifest.permission.RECEIVE_SMS) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                text = "Permission granted";
                duration = Toast.LENGTH_SHORT;
            } else {
                Log.e("MainPermission", "Permission Failed");
                text = "Permission declined";
                duration = Toast.LENGTH_LONG;
            }
            Toast.makeText(this, text, duration).show();
        }
    }

    /**
     * Shows a failed-reset message in a simple dialog. For the server text about multiple wrong
     * PIN attempts, the dialog cannot be closed by back or an outside touch, and its button
     * returns the screen to step one and clears all five input fields so a fresh request can be
     * made. For any other text the dialog is cancelable and the button only dismisses it.
     */
    public void showResetDialog(Context ctx, String message){
        final View customView = LayoutInflater.from(ctx).inflate(R.layout.dialog_simple, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
        dialogBuilder.setView(customView);
        final AlertDialog dialog = dialogBuilder.create();
        TextView dialogTextView = (TextView) customView.findViewById(R.id.dialogTextView);
        TextView textHeading = (TextView) customView.findViewById(R.id.dialogHeading);
        TextView continueClick = (TextView) customView.findViewById(R.id.yesBtn);

        if (message.contains("Your request has been discarded due to multiple wrong PIN code attempts. Kindly initiate a fresh request.")) {
            dialog.setCancelable(false);
        }
        else {
            dialog.setCancelable(true);
        }

        dialogTextView.setText(message);
        textHeading.setText(R.string.AlertTitle);

        continueClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The same text check as above decides what the button does, so that the flow
                // restarts only for the discarded-request message.
                if (message.contains("Your request has been discarded due to multiple wrong PIN code attempts. Kindly initiate a fresh request.")) {

                    stepOneLayout.setVisibility(View.VISIBLE);
                    stepTwoLayout.setVisibility(View.GONE);
                    mobileField.setText("");
                    cnicField.setText("");
                    newPasswordField.setText("");
                    confirmPasswordField.setText("");
                    pinField.setText("");

                }

            }
        });


        dialog.show();

    }

    /**
     * Shows a non-cancelable result dialog with the server message; the close icon only dismisses
     * it. OK acts on resultCode: "1" and "3" open LoginActivity and finish this activity, "2"
     * switches to step two, and any other code leaves the dialog open.
     */
    public final void showMessageDialog(String message, String resultCode) {
        final View customView = LayoutInflater.from(this).inflate(R.layout.dialog_error, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(customView);
        final AlertDialog dialog = dialogBuilder.create();
        ImageView cross = (ImageView) customView.findViewById(R.id.closeBtn);
        TextView textMessage = (TextView) customView.findViewById(R.id.messageTV);
        LinearLayout layout = (LinearLayout) customView.findViewById(R.id.layout);
        layout.setVisibility(View.GONE);

        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/FlexoRegular.otf");
        Typeface typeface2 = Typeface.createFromAsset(this.getAssets(), "fonts/FlexoBold.otf");

        Button ok = (Button) customView.findViewById(R.id.okBtn);

        dialog.setCancelable(false);
        textMessage.setText(message);

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if(resultCode.equals("1")){
                    dialog.dismiss();
                    intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                    // FLAG_ACTIVITY_NO_HISTORY keeps the login screen out of the back stack once
                    // the user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else if(resultCode.equals("2")){
                    dialog.dismiss();

                    stepOneLayout.setVisibility(View.GONE);
                    stepTwoLayout.setVisibility(View.VISIBLE);
                } else if(resultCode.equals("3")) {
                    dialog.dismiss();
                    intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });

        dialog.show();
    }

    /**
     * Validates step two, then sends the ForgotPasswordReset request with code "3". The checks run
     * in order and only the first failure is reported: empty password, password under 6
     * characters, confirm field not equal, empty pin. The pin is not checked for length or format.
     */
    public final void submitPinReset(){
        showLoader();

        String newPassword = newPasswordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();
        String pin = pinField.getText().toString();

        TextView scrollToField = null;

        if (newPassword.isEmpty()) {
            hideLoader();

            newPasswordField.setError("Kindly enter the password to continue.");
            scrollToField = newPasswordField;
        } else if(newPassword.length() < 6){
            hideLoader();

            newPasswordField.setError("Minimum length of password should be 6");
            scrollToField = newPasswordField;
        }
        else {
            // Compared exactly, so a trailing space in only one of the two fields fails the match.
            if (!newPassword.equals(confirmPassword)) {
                hideLoader();

                confirmPasswordField.setError("Password does not match the confirm password.");
                scrollToField = confirmPasswordField;
            }
            else {
                if (pin.isEmpty()) {
                    hideLoader();

                    pinField.setError("Kindly enter verification pin");
                    scrollToField = pinField;
                }
                else {
                    if (NetworkUtil.isNetworkAvailable(this)) {
                        // Rebuilds the 92 form from the raw mobileNumber saved by submitRequest,
                        // e.g. "03123456789" to "923123456789". This class shows step two only
                        // after a successful step one, which is when that field has been set.
                        String number = mobileNumber.substring(1, mobileNumber.length());
                        String mobileNumber = "92" + number;

                        NetworkUtil.generateRequestId(this);

                        String apiURL = ApiConfig.BASE_URL + "ForgotPasswordReset";
                        h_2 apiRequest = new h_2(ApiConfig.BASE_URL, "ForgotPasswordReset");

                        g_2 usernameParam = new g_2();
                        usernameParam.d("username");
                        usernameParam.g(mobileNumber);
                        usernameParam.f(String.class);
                        apiRequest.o(usernameParam);

                        g_2 pinParam = new g_2();
                        pinParam.d("verificationcode");
                        pinParam.g(pin);
                        pinParam.f(String.class);
                        apiRequest.o(pinParam);

                        g_2 passwordParam = new g_2();
                        passwordParam.d("password");
                        passwordParam.g(newPassword);
                        passwordParam.f(String.class);
                        apiRequest.o(passwordParam);

                        // Code "3" routes the reply to the reset branch of onResponse, where
                        // success leads to the login screen and failure to showResetDialog.
                        new ApiClient(ForgotPasswordActivity.this, apiURL, apiRequest, "3", ForgotPasswordActivity.this);
                    } else {
                        // Offline, nothing is sent; the loader is hidden at once and the same
                        // connection alert as in step one is shown.
                        hideLoader();
                        NetworkUtil.generateRequestId(this);
                        NetworkUtil.showAlert(this, "Please check your internet connection", "Alert");
                    }
                }
            }
        }

        if (scrollToField != null) {
            scrollToField.requestFocus();
        }
    }
}
