package app.login.coroutines

import app.account.SaveLastLoginTimeLambda
import app.analytics4.AppUtils
import launcher.CoroutineLauncher
import ui.hideLoading

fun ResetStateLambda(viewModel: LoginViewModel) {
    // Saving the last login time runs in its own coroutine, and the steps below do not wait for
    // it.
    CoroutineLauncher.launch(
        dispatcher = null,
        block = app.account.SaveLastLoginTimeLambda()
    )
    viewModel.onLoadingChanged?.invoke(false)
    viewModel.onFinished?.invoke()
    hideLoading()
    AppUtils.isDebugMode.toString()
}
