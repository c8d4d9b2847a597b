package com.telmetec.Activities;

import android.os.Bundle;

import app.core.utils.PrefsStore;

/**
 * Home screen of a logged-in user, opened by login, signup, splash and notifications; its screens are not in this tree.
 * Stand-in: it only records what reaching it means to its callers, a logged-in user ("Logged_in" "true", which splash,
 * the widget, push, MyService and ExceptionDisplay read and no built file writes).
 */
public class HomeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsStore.init(this);
        PrefsStore.putString("Logged_in", "true");
    }
}
