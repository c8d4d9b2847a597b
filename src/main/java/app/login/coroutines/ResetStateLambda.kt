/*
 * Ends a login flow: launches saving the last login time, then reports loading off, invokes
 * onFinished and hides the loader.
 */
package app.login.coroutines

import app.account.SaveLastLoginTimeLambda
import appstate.AppUtils
import launcher.CoroutineLauncher
import ui2.hideLoading

fun ResetStateLambda(viewModel: LoginViewModel) {
    CoroutineLauncher.launch(null) { SaveLastLoginTimeLambda(viewModel.apiService.value.viewModel)() }
    viewModel.onLoadingChanged?.invoke(false)
    viewModel.onFinished?.invoke()
    hideLoading()
    AppUtils.isDebugMode.toString()
}
