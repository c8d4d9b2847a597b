/*
 * Copies a customer-details response into the global AppSession fields and marks the session as
 * guest. It also sets the scheduler's selected user to primaryMsisdn and saves the details through
 * the owner's view model. When the shared flag is set, it logs an isGuestLogin analytics event
 * with the device id.
 */
package app.search

import app.customer.CustomerDetails
import app.dto2.CustomerDetailsResponse
import app.remote2.AppSession
import app.analytics4.AnalyticsTracker
import kotlin.jvm.internal.Ref

internal class SplashSessionSetup(
    private val sessionSource: CustomerDetails,
    private val owner: SearchController,
    private val flag: Ref.BooleanRef,
) : suspend () -> Unit {
    override suspend fun invoke() {
        (sessionSource as CustomerDetailsResponse).let {
            // Each null field is replaced by an empty string, so these AppSession fields always
            // receive non-null values.
            AppSession.subscriberType = it.subscriberType ?: ""
            AppSession.isGuest = "true"
            AppSession.token = it.token ?: ""
            AppSession.subToken = it.subToken ?: ""
            AppSession.segmentIds = it.segmentIds ?: ""
            AppSession.csvSegmentIds = it.csvSegmentIds ?: ""
            AppSession.network = it.network ?: ""
            AppSession.primaryMsisdn = it.primaryMsisdn ?: ""
            AppSession.secondaryMsisdn = it.primaryMsisdn ?: ""
            owner.scheduler.selectedUserId = it.primaryMsisdn ?: ""
            owner.viewModel.saveCustomerDetails(sessionSource)
            if (flag.element) {
                AnalyticsTracker.instance.trackEvent(
                    "isGuestLogin",
                    hashMapOf(
                        "isGuestClick" to "yes",
                        "deviceid" to AppSession.deviceId
                    )
                )
            }
        }
    }
}
