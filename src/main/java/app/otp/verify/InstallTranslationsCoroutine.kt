/*
 * Replaces the shared AppUtils.cachedUser with a new TypedDelegate built from the given view model
 * and the argument 1.
 */
package app.otp.verify

import android.content.Context
import app.contactinfo.ProfileUpdateViewModel
import app.sdk2.TypedDelegate
import appstate.AppUtils

suspend fun InstallTranslationsCoroutine(viewModel: ProfileUpdateViewModel, context: Context) {
    AppUtils.cachedUser = TypedDelegate(viewModel, 1)
}
