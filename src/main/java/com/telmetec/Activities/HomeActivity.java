package com.telmetec.Activities;

/** Home screen of a logged-in user, opened by login, signup, splash and notifications; its screens are not in this tree. */
public class HomeActivity extends BaseActivity {
}
