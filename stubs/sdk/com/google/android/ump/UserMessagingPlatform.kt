// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), which this
// registry does not serve. Plain: it answers as on a device where no consent form applies: the consent update
// succeeds with NOT_REQUIRED (ads may be requested from then on) and no form is shown.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class FormError(val errorCode: Int, val message: String) {
    companion object { const val INTERNAL_ERROR = 1 }
}

fun interface OnConsentInfoUpdateSuccessListener { fun onConsentInfoUpdateSuccess() }
fun interface OnConsentInfoUpdateFailureListener { fun onConsentInfoUpdateFailure(error: FormError) }
fun interface OnConsentFormDismissedListener { fun onConsentFormDismissed(error: FormError?) }

class ConsentRequestParameters private constructor(val isTagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var underAge = false
        fun setTagForUnderAgeOfConsent(value: Boolean) = apply { underAge = value }
        fun build() = ConsentRequestParameters(underAge)
    }
}

interface ConsentInformation {
    val consentStatus: Int
    fun canRequestAds(): Boolean
    fun isConsentFormAvailable(): Boolean
    fun requestConsentInfoUpdate(activity: Activity, params: ConsentRequestParameters,
                                 onSuccess: OnConsentInfoUpdateSuccessListener, onFailure: OnConsentInfoUpdateFailureListener)
    fun reset()

    object ConsentStatus { const val UNKNOWN = 0; const val NOT_REQUIRED = 1; const val REQUIRED = 2; const val OBTAINED = 3 }
}

object UserMessagingPlatform {
    private val noFormDevice = object : ConsentInformation {
        override var consentStatus = ConsentInformation.ConsentStatus.UNKNOWN
        override fun canRequestAds() = consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED
        override fun isConsentFormAvailable() = false
        override fun requestConsentInfoUpdate(activity: Activity, params: ConsentRequestParameters,
                                              onSuccess: OnConsentInfoUpdateSuccessListener, onFailure: OnConsentInfoUpdateFailureListener) {
            consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
            onSuccess.onConsentInfoUpdateSuccess()
        }
        override fun reset() { consentStatus = ConsentInformation.ConsentStatus.UNKNOWN }
    }

    @JvmStatic fun getConsentInformation(context: Context): ConsentInformation = noFormDevice

    /** No form is required, so none shows: the listener hears at once, without an error. */
    @JvmStatic fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }
}
