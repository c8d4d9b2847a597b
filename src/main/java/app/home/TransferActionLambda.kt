/*
 * A single function object whose behavior is chosen by caseId. Case 0 writes a GenerateOtpResponse
 * into a mutable map as OTPScreenTransferData JSON. Case 1 either closes the wallet through
 * PaymentController or passes a subscription id to BillingViewModel. Any other caseId removes a
 * pre-draw listener. source, extra and lazyValue are untyped, and each case casts them to what it
 * needs, so a caller must pair caseId with matching arguments or get a ClassCastException.
 */
package app.home

import android.view.ViewTreeObserver
import app.billing.actions.BillingViewModel
import app.login.otp.GenerateOtpResponse
import app.screens3.PaymentController
import android.view.ViewTreeObserver.OnPreDrawListener
import coil3.size.ViewSizeResolver
import navigation.dto.OTPScreenTransferData
import kotlinx.serialization.json.Json
import plans.PlanItem
import bridavex.SubscribedPackagesItemResponse

class TransferActionLambda(
    private val source: Any?,
    private val extra: Any?,
    private val lazyValue: Any?,
    private val caseId: Int,
) : (Any?) -> Any{

    /**
     * Returns the mutated map in case 0 and Unit in every other case, so callers cannot rely on
     * one return type.
     */
    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                val map = p1 as MutableMap<String, Any?>
                // Reading lazyValue.value creates the Json instance on first use; the Lazy must
                // produce a Json, or the cast fails.
                val json = (lazyValue as Lazy<*>).value as Json
                val response = source as GenerateOtpResponse
                val msisdn = response.getMsisdn ?: ""
                val email = response.getEmail ?: ""
                val otp = response.otp ?: ""
                val username = response.username ?: ""
                val otpLength = response.getOtpLength ?: ""
                val countdownTimeSec = response.countdownTimeSec ?: ""
                val showUpdateContactDetails = response.getShowUpdateContactDetails
                // The same getMsisdn value fills both the msisdn and the msisdnValue slots of the
                // transfer data.
                val msisdnValue = response.getMsisdn ?: ""
                val network = response.network ?: ""
                val subscriberType = response.getSubscriberType
                // Missing response fields become empty strings, while showUpdateContactDetails and subscriberType keep
                // the nullable original; extra must be a String.
                val transfer = OTPScreenTransferData("unlockProfileDashboard", "false", msisdn, email, otp, otpLength, username, extra as String, countdownTimeSec, showUpdateContactDetails, msisdnValue, subscriberType, network)
                // The encoded JSON is stored under the key OTPScreenTransferData, replacing any
                // earlier entry, and the caller's own map is changed and returned.
                map["OTPScreenTransferData"] = json.encodeToString(OTPScreenTransferData.serializer(), transfer)
                return map
            }
            1 -> {
                // p1 must be a non-null String here, or the cast throws.
                val subscriptionId = p1 as String
                val plan = source as PlanItem?
                val service = (plan as SubscribedPackagesItemResponse?)?.service
                // Only a non-null plan whose service equals "ixvezo" in any case closes the
                // wallet; everything else submits the id.
                if (plan != null && service != null && service.equals("ixvezo", ignoreCase = true)) {
                    ((lazyValue as Lazy<*>).value as PaymentController).onWalletClosed(false)
                } else {
                    (extra as BillingViewModel).submitSubscriptionId(subscriptionId)
                }
                return Unit
            }
            else -> {
                val cause = p1 as Throwable?
                val viewRef = source as ViewSizeResolver<*>
                val observer = extra as ViewTreeObserver
                val listener = lazyValue as OnPreDrawListener
                // A dead observer can no longer be used; fall back to the view's current one
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    viewRef.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return Unit
            }
        }
    }
}
