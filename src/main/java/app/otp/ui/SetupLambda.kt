/*
 * On invoke, this installs a ProfileCallback built from the view model with argument 1 as
 * AccessPolicy.callback, replacing any callback set before.
 */
package app.otp.ui

import android.content.Context
import app.callbacks.ProfileCallback
import app.contactinfo.ProfileUpdateViewModel
import app.rewards.model.AccessPolicy
import kotlinx.coroutines.CoroutineScope

class SetupLambda(
    private val viewModel: ProfileUpdateViewModel,
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        AccessPolicy.callback = ProfileCallback(viewModel, 1)
    }
}
