package app.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetec.R;

import java.util.UUID;

/** Connectivity checks and the alerts the legacy screens show. */
public class NetworkUtil {

    /** Keeps every page in the WebView it was opened in. */
    public static class PageLoadClient extends WebViewClient {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Stores the current connection type ("WIFI", "MOBILE", … or "NONE") under "networkState". */
    public static void refreshNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        PrefsStore.putString("networkState", info != null && info.isConnected() ? info.getTypeName() : "NONE");
    }

    /** Starts a new request: a fresh id under "requestId". */
    public static void generateRequestId(Context context) {
        PrefsStore.putString("requestId", UUID.randomUUID().toString());
    }

    public static void showAlert(Context context, String message) {
        showAlert(context, message, context.getString(R.string.AlertTitle));
    }

    public static void showAlertWithTitle(Context context, String message, String title) {
        showAlert(context, message, title);
    }

    public static void showAlert(Context context, String message, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        ((TextView) view.findViewById(R.id.dialogTextView)).setText(message);
        ((TextView) view.findViewById(R.id.dialogHeading)).setText(title);
        view.findViewById(R.id.yesBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
