/*
 * Handles a subscribe reply held in two shared refs: a status equal to "200" ignoring case
 * publishes an ErrorData of body and status to themeStateFlow, while any other status shows the
 * body as a snackbar.
 */
package app.billing.actions

import app.subscription.ErrorData
import dashboard.DashboardOffer
import kotlin.jvm.internal.Ref
import strings.StringUtils
import app.forms.SnackbarMessages

class SubscribeResultLambda(
    val statusRef: Ref.ObjectRef<Any?>,
    val viewModel: BillingViewModel,
    val bodyRef: Ref.ObjectRef<Any?>,
    val event: DashboardOffer
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Both refs must already hold Strings here, or the casts throw.
        val isSuccess = StringUtils.equals(statusRef.element as String, "200", true)
        if (isSuccess) {
            val errorData = ErrorData(bodyRef.element as String, statusRef.element as String, true)
            viewModel.themeStateFlow.value = errorData
        } else {
            SnackbarMessages.showMessage(bodyRef.element as String, 0L, 253)
        }
        event.toString()
    }
}
