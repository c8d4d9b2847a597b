/*
 * Reacts to a bolt-on subscribe result after DashboardFetchCollector has set the refs. A code of
 * "200" logs VAS analytics events and launches OfferStateUpdate on the Main dispatcher to post an
 * ErrorData state. Any other code shows the titleRef text as a toast. The constructor takes
 * codeRef before titleRef.
 */
package app.offers

import app.analytics4.AnalyticsTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.Toasts
import dto.vas.response.BoltonSubscribeResponse

class OfferResultHandler(
    val codeRef: Ref.ObjectRef<String>,
    val titleRef: Ref.ObjectRef<String>,
    val offer: BoltonSubscribeResponse?,
    val holder: HttpUrlHolder,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (codeRef.element.equals("200", ignoreCase = true)) {
            AnalyticsTracker.trackEvent("VAS")
            AnalyticsTracker.trackPurchase("VAS")
            CoroutineScope(Dispatchers.Main).launch(block = OfferStateUpdate(holder, titleRef, codeRef))
        } else {
            Toasts.show(titleRef.element, 0L, 253)
        }
        offer.toString()
    }
}
