/*
 * Publishes a success Theme when the code is "200"; any other code shows the message as a
 * snackbar.
 */
package app.billing.actions

import app.forms.SnackbarMessages
import state.Theme

fun BillingViewModel.ApplyStatusResult(message: String, code: String) {
    if (code.equals("200", ignoreCase = true))
        themeStateFlow.value = Theme(message, code, true)
    else
        SnackbarMessages.showMessage(message)
}
