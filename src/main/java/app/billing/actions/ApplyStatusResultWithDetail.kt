/*
 * Does the same as ApplyStatusResult, so code "200" publishes a success Theme with the message and
 * any other code shows a snackbar.
 */
package app.billing.actions

import app.forms.SnackbarMessages
import offers.DashboardOffer
import state.Theme

fun BillingViewModel.ApplyStatusResultWithDetail(
    message: String,
    code: String,
    offer: DashboardOffer?
) {
    if (code.equals("200", ignoreCase = true))
        themeStateFlow.value = Theme(message, code, true)
    else
        SnackbarMessages.showMessage(message)
    offer.toString()
}
