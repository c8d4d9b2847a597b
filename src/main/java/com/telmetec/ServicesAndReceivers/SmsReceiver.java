/*
 * Listens for incoming SMS broadcasts and passes the body of each message from one fixed sender
 * name to the static smsListener, when one has been assigned.
 */
package com.telmetec.ServicesAndReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import app.core.utils.sms.SmsListener;

public class SmsReceiver extends BroadcastReceiver {

    public static final String TAG = SmsReceiver.class.getSimpleName();
    public static SmsListener smsListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("Sms", "OnReceived");

        Bundle data = intent.getExtras();

        @SuppressWarnings("deprecation")
        Object[] pdus = (Object[]) data.get("pdus");
        String format =intent.getExtras().getString("format");
        for(int i=0;i<pdus.length;i++){
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[])pdus[i],format);
            String sender = smsMessage.getDisplayOriginatingAddress();
            //You must check here if the sender is your provider and not another one with same text.
            if(sender.toLowerCase().equalsIgnoreCase("Acmetel")) {
                Log.e("SMSReceiver","Sender is Acmetel");
                String messageBody = smsMessage.getMessageBody();

                //Pass on the text to our listener.
                if (smsListener != null) {
                    Log.e("SMSReceiver","listener called");
                    smsListener.onSmsReceived(messageBody);
                }

            }
        }


    }
}
