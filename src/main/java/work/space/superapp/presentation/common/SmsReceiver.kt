/*
 * Pulls a one-time code out of an SMS Retriever broadcast and hands it to cachedUser. Only the
 * digits of the message are kept, cut to six, and an empty string is passed when there is no
 * message.
 */
package work.space.superapp.presentation.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import appstate.AppUtils.cachedUser

public class SmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (intent.action != null && "com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent.action && intent.extras != null) {
                val extras = intent.extras
                val message = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> extras?.let { getSmsMessage(it) as String? }
                    else -> extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                }

                // For example, Code 123456, ref 78 becomes 12345678, then 123456 after the cut.
                var otp = message?.replace("[^0-9]".toRegex(), "")
                otp = if ((otp?.length ?: 0) > 6) {
                    otp?.take(6)
                } else otp
                // Nothing is delivered when cachedUser is null, and any exception is printed while
                // the broadcast is dropped.
                cachedUser?.onCodeReceived(otp ?: "")
            }
        } catch (e: Exception) {
            e.printStackTrace().also { println(it) }
        }
    }
}
