/*
 * Refreshes each home-screen widget instance with the signed-in user's number, package, balance
 * and limit or expiry read from PrefsStore, and makes a tap on the widget open SplashActivity. For
 * every id passed to onUpdate a new RemoteViews is built, its text is filled only when "Logged_in"
 * is "true", and it is pushed with updateAppWidget.
 */
package com.telmetec.Help;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.telmetec.Activities.SplashActivity;
import com.telmetec.R;

import app.core.utils.PrefsStore;

/**
 * Implementation of App Widget functionality.
 */
public class AppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // There may be multiple widgets active, so update all of them

        for (int widgetId : appWidgetIds)
        {
            Intent intent = new Intent(context,SplashActivity.class);

            PendingIntent pendingIntent;
            // From API 23 the PendingIntent is marked immutable, and older versions get flag 0
            // because that flag does not exist there. Request code 0 and the same intent are used
            // for every widget, so all instances share one PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Stuff that requires API 23 goes here
                 pendingIntent =
                        PendingIntent.getActivity(context,
                                0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent =
                        PendingIntent.getActivity(context,
                                0, /* Request code */ intent, 0);

            }
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
            views.setOnClickPendingIntent(R.id.widgetMainLayout, pendingIntent);

            // When "current_MSISN_changed" is "true" the number comes from the "current_MSISN"
            // key, otherwise from "User_MSISDN". An unset key gives an empty string.
            String nmb =PrefsStore.getString((PrefsStore.getString("current_MSISN_changed", "").equals("true") ? "current_MSISN" : "User_MSISDN"), "");

            String custType =PrefsStore.getString("Customer_Type", "");

            String loggedIn=PrefsStore.getString("Logged_in", "");
            // Drops the first two characters and puts "0" in front whatever they were, so
            // "923001234567" becomes "03001234567". Strings shorter than two characters are shown
            // unchanged.
            String number = nmb.length() < 2 ? nmb : (nmb.startsWith("92") ? "0" : "0") + nmb.substring(2, nmb.length());

            String customerPackage = PrefsStore.getString("CustomerPackage","");
            String totalOutStandingORBalance = PrefsStore.getString("TotalOutstandingORBalanceAMT","");
            String creditLimitORExpiry= PrefsStore.getString("CreditLimitORExpiryTime","");

            // If the user is not logged in, no text is set, so the widget shows whatever the
            // layout itself holds.
            if(loggedIn.equals("true"))
            {
                views.setTextViewText(R.id.currentMsisdn,number);
                views.setTextViewText(R.id.currentPkg,customerPackage);
                views.setTextViewText(R.id.balance_outstanding,"Rs. "+totalOutStandingORBalance);
                // Customer type "POSTPAID" or "Post-paid" labels the value as a credit limit in
                // rupees. Any other type, including empty, labels it as an expiry.
                views.setTextViewText(R.id.expiryDate_Limit,(custType.equals("POSTPAID") || custType.equals("Post-paid") ? "Credit Limit Rs. " : "Expiry:")+creditLimitORExpiry);
            }

            appWidgetManager.updateAppWidget(widgetId,views );
        }
    }
}
