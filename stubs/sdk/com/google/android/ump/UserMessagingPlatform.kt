// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), which this
// registry does not serve. Plain: the consent update always fails with "not available", so no consent form shows
// and callers that wait for consent (ads) stay off.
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
    private val unavailable = object : ConsentInformation {
        override val consentStatus = ConsentInformation.ConsentStatus.UNKNOWN
        override fun canRequestAds() = false
        override fun isConsentFormAvailable() = false
        override fun requestConsentInfoUpdate(activity: Activity, params: ConsentRequestParameters,
                                              onSuccess: OnConsentInfoUpdateSuccessListener, onFailure: OnConsentInfoUpdateFailureListener) {
            onFailure.onConsentInfoUpdateFailure(FormError(FormError.INTERNAL_ERROR, "User Messaging Platform not available"))
        }
        override fun reset() {}
    }

    @JvmStatic fun getConsentInformation(context: Context): ConsentInformation = unavailable

    @JvmStatic fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(FormError(FormError.INTERNAL_ERROR, "User Messaging Platform not available"))
    }
}
