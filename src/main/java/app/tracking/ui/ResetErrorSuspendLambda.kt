/*
 * Calls setTrackId with an empty string; unlike ClearMessageSuspendLambda, it runs no callback.
 */
package app.tracking.ui

import app.sync.CheckoutViewModel

class ResetErrorSuspendLambda(private val viewModel: CheckoutViewModel) {
    suspend operator fun invoke() {
        viewModel.setTrackId("")
    }
}
