package com.telmetec.Activities;

import androidx.appcompat.app.AppCompatActivity;

/** Common base of the legacy app's screens. */
public class BaseActivity extends AppCompatActivity {
}
