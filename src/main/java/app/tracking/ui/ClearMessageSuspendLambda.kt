/*
 * Invokes AppUtils.callback when non-null, then calls setTrackId with an empty string.
 */
package app.tracking.ui

import appstate.AppUtils
import app.sync.CheckoutViewModel

class ClearMessageSuspendLambda(private val viewModel: CheckoutViewModel) {
    suspend operator fun invoke() {
        AppUtils.callback?.invoke()
        viewModel.setTrackId("")
    }
}
