/*
 * Shows an error message, passed in the launching intent's "error" extra, in a simple alert
 * layout. The screen is left through roateBack from either the button or the back key. roateBack
 * sends a logged-in user to HomeActivity and anyone else to LoginActivity, then finishes this
 * screen.
 */
package com.telmetec.Help;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telmetec.Activities.HomeActivity;
import com.telmetec.Activities.LoginActivity;
import com.telmetec.R;

import app.core.utils.PrefsStore;

public class ExceptionDisplay extends AppCompatActivity {


    public void roateBack()
    {
        Log.e("CDA","onBackPressed Called");
        Intent mainIntent;
        if(PrefsStore.getString("Logged_in","").equals("true"))
            mainIntent = new Intent(ExceptionDisplay.this,HomeActivity.class);
        else
            mainIntent=new Intent(this,LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the task by
        // clearing everything above it.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        finish();
    }
    @Override
    public void onBackPressed() {
        roateBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple);
        // PrefsStore must be initialised before roateBack reads "Logged_in" from it.
        PrefsStore.init(this);

        final TextView dialogText = (TextView) findViewById(R.id.dialogTextView);
        TextView dialogheading = (TextView) findViewById(R.id.dialogHeading);
        TextView yesBtn= (TextView) findViewById(R.id.yesBtn);

        // The launching intent must carry an extras bundle. A missing "error" key gives null,
        // which leaves the text empty.
        dialogText.setText(getIntent().getExtras().getString("error"));
        dialogheading.setText("Alert");

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roateBack();
            }
        });
    }
}
