/*
 * Application subclass that installs MultiDex as its base context attaches, then stores the shared
 * GoogleAnalytics instance in a static field on creation; getTracker builds one Tracker from the
 * global tracker XML on first call and returns that same one afterwards.
 */
package com.telmetec.ga;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.telmetec.R;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {

    // Tracker.
    public static Tracker tracker;

    // The GoogleAnalytics object.
    public static GoogleAnalytics client;

    // get tracker, created lazily from the global tracker config
    public synchronized Tracker getTracker() {
           // Requires onCreate to have set client first.
           if (tracker == null) {
               tracker = client.newTracker(R.xml.global_tracker);
           }
           return tracker;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(getBaseContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Get the GoogleAnalytics object.
        client = GoogleAnalytics.getInstance(this);
    }
}
