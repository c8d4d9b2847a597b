/*
 * Follows the same flow as SubscribeResultHandler, for VAS offers. On a "200" code it logs VAS
 * analytics events, sets the default text and records an ErrorData; otherwise it shows number's
 * text in a snackbar.
 */
package app.subscription

import app.ui.common.ComposeUtils
import app.analytics4.AnalyticsTracker
import kotlin.jvm.internal.Ref
import offers.DashboardOffer
import app.forms.SnackbarMessages

class VasResultHandler(
    private val description: Ref.ObjectRef<String>,
    private val outer: VasListingViewModel,
    private val number: Ref.ObjectRef<String>,
    private val result: DashboardOffer?,
) {
    suspend fun run() {
        val match = description.element.equals("200", true)
        if (match) {
            AnalyticsTracker.instance.apply {
                logEvent("VAS")
                trackLogin("VAS")
            }
            ComposeUtils.defaultText = "subscribeVas"
            outer.setError(ErrorData(number.element, description.element, true))
        } else {
            SnackbarMessages.showMessage(number.element)
        }
        // The offer is only turned into a string, so its value changes nothing here.
        result.toString()
    }
}
