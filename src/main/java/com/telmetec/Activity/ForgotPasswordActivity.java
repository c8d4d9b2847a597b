package com.telmetec.Activity;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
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
import com.telmetec.ga.AnalyticsApplication;

import app.core.config.ServiceConfig;
import app.core.network.ApiCall;
import app.core.network.ApiResultListener;
import app.core.utils.DialogUtils;
import app.core.utils.PrefUtils;
import app.core.utils.sms.SmsListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l.c.c.g_2;
import l.c.c.h_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ForgotPasswordActivity extends AppCompatActivity implements ApiResultListener, SmsListener {
    public TextView howToResetTv;
    public TextView tipTv;
    public TextView newPasswordTv;
    public TextView confirmPasswordTv;
    public TextView pinTv;
    public TextView tip2Tv;
    public RadioButton forgotUsernameRb;
    public RadioButton forgotPasswordRb;
    public EditText mobileEt;
    public EditText cnicEt;
    public Button submitBtn;
    public Button submitPinBtn;
    public LinearLayout step1Layout;
    public LinearLayout step2Layout;
    public Typeface regularTypeface;
    public String mobileNumber;
    public String cnic;
    public String status;
    public String message;
    public RelativeLayout loaderLayout;
    public CircularProgressBar loaderProgress;
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // "usingapi" is set to "true" by showLoader and to "false" by hideLoader. Back stays
        // blocked until some path calls hideLoader.
        if (PrefUtils.getString("usingapi", "").equals("true")) {
            Toast.makeText(ForgotPasswordActivity.this, "Please wait for the process to finish", Toast.LENGTH_SHORT).show();
        } else {
            // From the verification step, restart this screen; otherwise return to login
            Intent intent;
            // A visible step2Layout means the verification step. Restarting this screen returns to
            // step 1 with empty fields.
            if (step2Layout.getVisibility() == View.VISIBLE)
                intent = new Intent(ForgotPasswordActivity.this, ForgotPasswordActivity.class);
            else
                intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_forgotcredentials);
        super.onCreate(savedInstanceState);
        ((AnalyticsApplication) getApplication()).startTracking();
        // Views must be bound before the listeners below are attached. Otherwise the buttons are
        // null.
        bindViews();

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMobileNumber();
            }
        });

        submitPinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPasswordReset();
            }
        });
    }

    /**
     * May be called from any thread. The view and flag changes are posted to the UI thread.
     */
    public void showLoader() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loaderLayout.setVisibility(View.VISIBLE);
                PrefUtils.putString("usingapi", "true");
                // Restart the progress animation each time it finishes
                loaderProgress.animate().setDuration(2000).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        loaderProgress.setProgressWithAnimation(100, 2000);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Resetting to 0 and restarting keeps the loop running until hideLoader
                        // cancels the animation.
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
     * Every exit from the submit methods and every API callback must reach here. Otherwise the
     * loader stays up and back stays blocked.
     */
    public void hideLoader() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loaderLayout.setVisibility(View.GONE);
                PrefUtils.putString("usingapi", "false");
                if (loaderProgress != null)
                    if (loaderProgress.animate() != null)
                        loaderProgress.animate().cancel();
            }
        });
    }

    /**
     * PrefUtils.init must run before any PrefUtils read, including the language check below.
     */
    public final void bindViews() {
        PrefUtils.init(this);
        loaderLayout = (RelativeLayout) findViewById(R.id.relLoader);
        loaderProgress = (CircularProgressBar) findViewById(R.id.loaderPercent);
        progressDialog = new ProgressDialog(ForgotPasswordActivity.this, R.style.MyTheme2);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        howToResetTv = (TextView) findViewById(R.id.howToReset_tv);
        tipTv = (TextView) findViewById(R.id.tip);
        newPasswordTv = (TextView) findViewById(R.id.newPass);
        confirmPasswordTv = (TextView) findViewById(R.id.confirmPass);
        pinTv = (TextView) findViewById(R.id.txtPin);
        tip2Tv = (TextView) findViewById(R.id.tip2);
        RadioGroup rg = (RadioGroup) findViewById(R.id.radiogroup);
        forgotUsernameRb = (RadioButton) findViewById(R.id.forgotUsername_rb);
        forgotPasswordRb = (RadioButton) findViewById(R.id.forgotPass_rb);
        mobileEt = (EditText) findViewById(R.id.enterNumber_et);
        cnicEt = (EditText) findViewById(R.id.enterCNIC_et);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        submitPinBtn = (Button) findViewById(R.id.submitPinBtn);
        step1Layout = (LinearLayout) findViewById(R.id.layout1);
        step2Layout = (LinearLayout) findViewById(R.id.layout2);
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");
        howToResetTv.setTypeface(regularTypeface);
        forgotUsernameRb.setTypeface(regularTypeface);
        forgotPasswordRb.setTypeface(regularTypeface);
        mobileEt.setTypeface(regularTypeface);
        cnicEt.setTypeface(regularTypeface);
        submitBtn.setTypeface(regularTypeface);
        tipTv.setTypeface(regularTypeface);
        newPasswordTv.setTypeface(regularTypeface);
        confirmPasswordTv.setTypeface(regularTypeface);
        pinTv.setTypeface(regularTypeface);
        tip2Tv.setTypeface(regularTypeface);
        submitPinBtn.setTypeface(regularTypeface);

        // Only the exact value "urdu" selects the Urdu strings. A missing or other value falls
        // back to English.
        if (PrefUtils.getString("Language", "").equals("urdu")) {
            howToResetTv.setText(getString(R.string.forgetCredential_optiontext_urdu));
            forgotUsernameRb.setText(getString(R.string.forgetmyusername_urdu));
            forgotPasswordRb.setText(getString(R.string.forgetmypass_urdu));
            mobileEt.setHint(getString(R.string.entermobilenumber_urdu));
            cnicEt.setHint(getString(R.string.entercnicnumber_urdu));
            newPasswordTv.setHint(getString(R.string.newpassword_urdu));
            confirmPasswordTv.setHint(getString(R.string.confirmpassword_urdu));
            pinTv.setHint(getString(R.string.verificationcode_urdu));
            tip2Tv.setText(getString(R.string.registerverifycriteria_urdu));
            tipTv.setText(getString(R.string.forgotpasswordcnicTip_urdu));
            submitBtn.setText(getString(R.string.SubmitAction_urdu));
            submitPinBtn.setText(getString(R.string.submit_urdu));
        } else {
            howToResetTv.setText(getString(R.string.forgetCredential_optiontext));
            forgotUsernameRb.setText(getString(R.string.forgetmyusername));
            forgotPasswordRb.setText(getString(R.string.forgetmypass));
            mobileEt.setHint(getString(R.string.entermobilenumber));
            cnicEt.setHint(getString(R.string.entercnicnumber));
            newPasswordTv.setHint(getString(R.string.newpassword));
            confirmPasswordTv.setHint(getString(R.string.confirmpassword));
            pinTv.setHint(getString(R.string.verificationcode));
            tip2Tv.setHint(getString(R.string.registerverifycriteria));
            tipTv.setText(getString(R.string.forgotpasswordcnicTip));
            submitPinBtn.setText(getString(R.string.submit));
            submitBtn.setText(getString(R.string.SubmitAction));
        }
    }

    /**
     * The loader is shown before validation, so each failed check must hide it again. Checks run
     * in order and only the first failure is flagged. mobileNumber is only assigned in
     * submitMobileNumber, so this relies on step 1 having run first.
     */
    public final void submitPasswordReset() {
        ForgotPasswordActivity forgotPasswordActivity;
        showLoader();
        String newPassword = newPasswordTv.getText().toString();
        String confirmPassword = confirmPasswordTv.getText().toString();
        String pin = pinTv.getText().toString();
        if (newPassword.isEmpty()) {
            hideLoader();
            forgotPasswordActivity = this;
            forgotPasswordActivity.newPasswordTv.setError("Kindly enter the password to continue.");
            forgotPasswordActivity.newPasswordTv.requestFocus();
        } else if (newPassword.length() < 6) {
            hideLoader();
            forgotPasswordActivity = this;
            forgotPasswordActivity.newPasswordTv.setError("Minimum length of password should be 6");
            forgotPasswordActivity.newPasswordTv.requestFocus();
        } else if (!newPassword.equals(confirmPassword)) {
            hideLoader();
            forgotPasswordActivity = this;
            forgotPasswordActivity.confirmPasswordTv.setError("Password does not match the confirm password.");
            forgotPasswordActivity.confirmPasswordTv.requestFocus();
        } else if (pin.isEmpty()) {
            hideLoader();
            forgotPasswordActivity = this;
            forgotPasswordActivity.pinTv.setError("Kindly enter verification pin");
            forgotPasswordActivity.pinTv.requestFocus();
        } else if (DialogUtils.isNetworkAvailable(this)) {
            // Convert the local 03xx number to the 92 country-code format
            String mobile = "92" + this.mobileNumber.substring(1, this.mobileNumber.length());
            DialogUtils.hideKeyboard(this);
            h_2 mRequest = new h_2(ServiceConfig.NAMESPACE, "ForgotPasswordReset");
            String servicename = ServiceConfig.NAMESPACE + "ForgotPasswordReset";
            g_2 p0 = new g_2();
            p0.a("username");
            p0.b((Object) mobile);
            p0.a(String.class);
            mRequest.a(p0);
            g_2 p1 = new g_2();
            p1.a("verificationcode");
            p1.b((Object) pin);
            p1.a(String.class);
            mRequest.a(p1);
            g_2 p2 = new g_2();
            p2.a("password");
            p2.b((Object) newPassword);
            p2.a(String.class);
            mRequest.a(p2);
            // The tag "3" routes the response to the ForgotPasswordReset branch of onSuccess.
            new ApiCall(this, servicename, mRequest, "3", this);
        } else {
            hideLoader();
            DialogUtils.hideKeyboard(this);
            DialogUtils.showAlert(this, "Please check your internet connection", "Alert");
        }
    }

    @Override
    public void onSuccess(String res, String code, long time) {
        // code is the tag passed to ApiCall: "2" for ForgotPassword and "3" for
        // ForgotPasswordReset. No call in this class sends "1". Every branch expects an object
        // whose "data" array holds objects with "status" and "message".
        if (code.equals("1")) {
            Log.e("RetrieveLostUserName", res);
            JSONTokener mToken = new JSONTokener(res);
            try {
                // A missing or non-array "data", or a missing "status" or "message", throws and
                // ends up in the catch below. There the loader is hidden and a generic message is
                // shown in the chosen language.
                JSONArray mJArray = new JSONObject(mToken).getJSONArray("data");
                if (mJArray != null) {
                    hideLoader();
                    // Each entry shows its own dialog or alert, so several entries stack several
                    // dialogs. An empty array only hides the loader and shows nothing.
                    for (int i = 0; i < mJArray.length(); i++) {
                        JSONObject mJobj = mJArray.getJSONObject(i);
                        status = mJobj.getString("status");
                        message = mJobj.getString("message");
                        // Only the exact, case-sensitive "Success" counts as success. Any other
                        // status shows the server's message as an alert.
                        if (status.equals("Success")) {
                            hideLoader();
                            showResultDialog(message, code);
                        } else {
                            hideLoader();
                            DialogUtils.showAlert(this, message, "Alert");
                        }
                    }
                    return;
                }
                hideLoader();
                DialogUtils.showAlert(this, message, "Alert");
            } catch (JSONException e) {
                e.printStackTrace();
                hideLoader();
                if (PrefUtils.getString("Language", "").equals("urdu")) {
                    Toast.makeText(this, getString(R.string.UnexpectedMessage_urdu), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.UnexpectedMessage), Toast.LENGTH_SHORT).show();
                }
                Log.e("CatchException", "At " + code + ", " + e.toString());
            }
        } else if (code.equals("2")) {
            Log.e("ForgotPassword", res);
            JSONTokener mToken2 = new JSONTokener(res);
            try {
                JSONArray mJArray2 = new JSONObject(mToken2).getJSONArray("data");
                if (mJArray2 != null) {
                    hideLoader();
                    for (int j = 0; j < mJArray2.length(); j++) {
                        JSONObject mJobj2 = mJArray2.getJSONObject(j);
                        status = mJobj2.getString("status");
                        message = mJobj2.getString("message");
                        if (status.equals("Success")) {
                            hideLoader();
                            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                            // On success, step 2 is shown directly here. showResultDialog is not
                            // used for this code.
                            step1Layout.setVisibility(View.GONE);
                            step2Layout.setVisibility(View.VISIBLE);
                        } else {
                            hideLoader();
                            DialogUtils.showAlert(this, message, "Alert");
                        }
                    }
                    return;
                }
                hideLoader();
                DialogUtils.showAlert(this, message, "Alert");
            } catch (JSONException e2) {
                e2.printStackTrace();
                hideLoader();
                if (PrefUtils.getString("Language", "").equals("urdu")) {
                    Toast.makeText(this, getString(R.string.UnexpectedMessage_urdu), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.UnexpectedMessage), Toast.LENGTH_SHORT).show();
                }
                Log.e("CatchException", "At " + code + ", " + e2.toString());
            }
        } else if (code.equals("3")) {
            Log.e("ForgotPasswordReset", res);
            JSONTokener mToken3 = new JSONTokener(res);
            try {
                JSONArray mJArray3 = new JSONObject(mToken3).getJSONArray("data");
                if (mJArray3 != null) {
                    hideLoader();
                    for (int i2 = 0; i2 < mJArray3.length(); i2++) {
                        JSONObject mJobj3 = mJArray3.getJSONObject(i2);
                        status = mJobj3.getString("status");
                        message = mJobj3.getString("message");
                        if (status.equals("Success")) {
                            hideLoader();
                            showResultDialog(message, code);
                        } else if (message.contains("Verification code Error: error verification code.")) {
                            hideLoader();
                            displayMessageDialog(this, "Incorrect verification code");
                        } else {
                            hideLoader();
                            displayMessageDialog(this, message);
                        }
                    }
                    return;
                }
                hideLoader();
                DialogUtils.showMessage(this, message);
            } catch (JSONException e3) {
                e3.printStackTrace();
                hideLoader();
                if (PrefUtils.getString("Language", "").equals("urdu")) {
                    Toast.makeText(this, getString(R.string.UnexpectedMessage_urdu), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.UnexpectedMessage), Toast.LENGTH_SHORT).show();
                }
                Log.e("CatchException", "At " + code + ", " + e3.toString());
            }
        }
    }

    @Override
    public void onError(String res, String code) {
        // The server's response text is ignored. The user always sees the generic connection
        // message.
        hideLoader();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showMessage(ForgotPasswordActivity.this, ForgotPasswordActivity.this.getString(R.string.ConnectionProblem));
            }
        });
    }


    /**
     * A discarded-request message makes the dialog non-cancelable. The user must press the button,
     * which resets the form to step 1.
     */
    public void displayMessageDialog(Context context, final String message) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        TextView textView = (TextView) view.findViewById(R.id.dialogTextView);

        TextView heading = (TextView) view.findViewById(R.id.dialogHeading);

        TextView yesButton = (TextView) view.findViewById(R.id.yesBtn);

        // Both checks use the same exact substring. If the server wording changes, the reset to
        // step 1 stops happening.
        if (message.contains("Your request has been discarded due to multiple wrong PIN code attempts. Kindly initiate a fresh request."))
            dialog.setCancelable(false);
        else
            dialog.setCancelable(true);
        textView.setText(message);
        heading.setText(((Activity) context).getString(R.string.AlertTitle));

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A discarded request sends the user back to the first step with cleared fields
                if (message.contains("Your request has been discarded due to multiple wrong PIN code attempts. Kindly initiate a fresh request.")) {
                    step1Layout.setVisibility(View.VISIBLE);
                    step2Layout.setVisibility(View.GONE);
                    mobileEt.setText("");
                    cnicEt.setText("");
                    newPasswordTv.setText("");
                    confirmPasswordTv.setText("");
                    pinTv.setText("");
                }
            }
        });

        dialog.show();
    }


    public final void submitMobileNumber() {
        showLoader();
        this.mobileNumber = mobileEt.getText().toString();
        cnic = cnicEt.getText().toString();
        if (this.mobileNumber.isEmpty()) {
            hideLoader();
            mobileEt.setError("Please enter mobile number");
            mobileEt.requestFocus();
        } else if (!this.mobileNumber.startsWith("03") || this.mobileNumber.length() < 11) {
            hideLoader();
            mobileEt.setError("Please enter a valid Nimbus mobile number e.g 03xxxxxxxxx");
            mobileEt.requestFocus();
        } else if (cnic.isEmpty()) {
            hideLoader();
            cnicEt.setError("Please enter CNIC number");
            cnicEt.requestFocus();
        } else if (cnic.length() < 13) {
            hideLoader();
            cnicEt.setError("Please enter valid cnic number");
            cnicEt.requestFocus();
        } else if (DialogUtils.isNetworkAvailable(this)) {
            // Convert the local 03xx number to the 92 country-code format
            String mobile = "92" + this.mobileNumber.substring(1, this.mobileNumber.length());
            DialogUtils.hideKeyboard(this);
            h_2 mRequest = new h_2(ServiceConfig.NAMESPACE, "ForgotPassword");
            String servicename = ServiceConfig.NAMESPACE + "ForgotPassword";
            g_2 p1 = new g_2();
            p1.a("username");
            p1.b((Object) mobile);
            p1.a(String.class);
            mRequest.a(p1);
            g_2 p2 = new g_2();
            p2.a("cnic");
            p2.b((Object) cnic);
            p2.a(String.class);
            mRequest.a(p2);
            // The tag "2" routes the response to the ForgotPassword branch of onSuccess.
            new ApiCall(this, servicename, mRequest, "2", this);
        } else {
            hideLoader();
            DialogUtils.hideKeyboard(this);
            DialogUtils.showAlert(this, "Please check your internet connection", "Alert");
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap. Close only dismisses it. OK acts
     * per code: "1" and "3" go to login and finish this screen, "2" shows step 2, and any other
     * code leaves the dialog open.
     */
    public final void showResultDialog(String message2, final String code) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_error, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        ImageView close = (ImageView) view.findViewById(R.id.closeBtn);
        TextView tv = (TextView) view.findViewById(R.id.messageTV);
        LinearLayout dontuntilreply = (LinearLayout) view.findViewById(R.id.layout);
        // The wait-for-reply section of the shared layout is not used on this screen.
        dontuntilreply.setVisibility(View.GONE);
        Typeface regularTypeface2 = Typeface.createFromAsset(getAssets(), "fonts/FlexoRegular.otf");
        Typeface boldTypeface3 = Typeface.createFromAsset(getAssets(), "fonts/FlexoBold.otf");
        Button okbtn = (Button) view.findViewById(R.id.okBtn);
        dialog.setCancelable(false);
        tv.setText(message2);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (code.equals("1")) {
                    dialog.dismiss();
                    Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                    intent.setFlags(1342177280);
                    ForgotPasswordActivity.this.startActivity(intent);
                    ForgotPasswordActivity.this.finish();
                } else if (code.equals("2")) {
                    dialog.dismiss();
                    ForgotPasswordActivity.this.step1Layout.setVisibility(View.GONE);
                    ForgotPasswordActivity.this.step2Layout.setVisibility(View.VISIBLE);
                } else if (code.equals("3")) {
                    dialog.dismiss();
                    Intent intent2 = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                    intent2.setFlags(1342177280);
                    ForgotPasswordActivity.this.startActivity(intent2);
                    ForgotPasswordActivity.this.finish();
                }
            }
        });
        dialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission and result are checked. The toast reports granted only when
        // that entry is RECEIVE_SMS and it was granted.
        if (requestCode == 20000) {

            String msg = "Permission granted";
            int duration = Toast.LENGTH_SHORT;
            if (permissions.length == 0 || grantResults.length == 0 || !(permissions[0].equalsIgnoreCase(Manifest.permission.RECEIVE_SMS) && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Log.e("MainPermission", "Permission Failed");
                msg = "Permission declined";
                duration = Toast.LENGTH_LONG;
            }

            Toast.makeText(this, msg, duration).show();
        }
    }

    @Override
    public void onSmsReceived(String value) {
        Log.e("Forgot", "onBindListener");
        // A null or empty message leaves the PIN field unchanged.
        if (!TextUtils.isEmpty(value)) {
            Log.e("Message", value);

            // Take the last four-character code found in the message as the PIN
            String pattern = "[A-Z,0-9][a-zA-Z0-9]{3}";
            Pattern p = Pattern.compile(pattern);

            Matcher m = p.matcher(value);

            String group = null;

            while (m.find()) {
                group = m.group();
            }

            // If nothing matched, group is still null and the PIN field is left empty.
            pinTv.setText(group);
        }
    }
}
