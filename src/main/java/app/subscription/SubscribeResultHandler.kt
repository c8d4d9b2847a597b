/*
 * Reacts to a finished bolton subscription. A "200" code logs Subscribe analytics, sets the
 * default text and records an ErrorData on the view model; any other code shows the description in
 * a snackbar.
 */
package app.subscription

import app.analytics4.AnalyticsTracker
import app.ui.common.ComposeUtils
import dto.vas.response.BoltonSubscribeResponse
import kotlin.jvm.internal.Ref
import app.forms.SnackbarMessages

class SubscribeResultHandler(
    private val description: Ref.ObjectRef<String>,
    private val outer: VasListingViewModel,
    private val number: Ref.ObjectRef<String>,
    private val result: BoltonSubscribeResponse?,
) {
    suspend fun run() {
        // As ResultDispatchCollector wires it, description holds the response code, compared here
        // case-insensitively, and number holds the response text.
        val match = description.element.equals("200", true)
        if (match) {
            AnalyticsTracker.instance.apply {
                logEvent("Subscribe")
                trackLogin("Subscribe")
            }
            ComposeUtils.defaultText = "subscribeVas"
            outer.setError(ErrorData(number.element, description.element, true))
        } else {
            SnackbarMessages.showMessage(number.element)
        }
        result.toString()
    }
}
