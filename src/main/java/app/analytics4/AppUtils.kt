package app.analytics4

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.auth.api.phone.SmsRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.remote2.AppSession

/** Checks the request classes make before a call: connectivity and the guest session (appstate.AppUtils has both too). */
object AppUtils {
    /** Only Wi-Fi, cellular and Ethernet transports count; no active network gives false. */
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /** A guest session: AppSession.isGuest is "true" in any letter case. */
    fun isTrueConfig(): Boolean = AppSession.isGuest.lowercase() == "true"

    /** [number] with its leading "03" as "923" (appstate.AppUtils.toCountryCodeNumber); any other number unchanged. */
    fun toCountryCodeNumber(number: String): String = if (number.startsWith("03")) "923" + number.substring(2) else number

    /** Raised while an OTP screen shows its "enter the OTP" error (appstate.AppUtils.dialogState). */
    val dialogState = mutableStateOf(false)

    /** Starts listening for the OTP SMS (appstate.AppUtils.startSmsRetriever2); SmsReceiver gets it. */
    fun startSmsRetriever2(context: Context) {
        SmsRetriever.getClient(context).startSmsRetriever().addOnSuccessListener { }.addOnFailureListener { }
    }

    /** "03001234567" as "030*****567" (appstate.AppUtils.maskMsisdn); up to 5 characters unchanged. */
    fun maskMsisdn(msisdn: String): String =
        if (msisdn.length <= 5) msisdn else msisdn.take(3) + "*".repeat(msisdn.length - 6) + msisdn.takeLast(3)

    /** The name part of an e-mail starred but for its first and last one or two characters (appstate.AppUtils.maskEmail). */
    fun maskEmail(email: String): String {
        val name = email.substringBefore("@", "")
        val keep = if (name.length > 4) 2 else 1
        if (!email.contains("@") || name.length <= keep) return email
        return name.take(keep) + "*".repeat(maxOf(0, name.length - 2 * keep)) + name.takeLast(keep) + email.substring(email.indexOf('@'))
    }
}
