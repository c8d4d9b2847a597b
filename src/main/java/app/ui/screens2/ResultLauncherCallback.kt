/*
 * Serves as a result callback whose behaviour is fixed by which public constructor built it. Kind
 * 0 treats its input as an ActivityResult. On RESULT_OK (-1) it clears the checkout view model's
 * selected location and then launches PermissionRequestAction. Kind 1 ignores its input, updates
 * loading and launches login.
 */
package app.ui.screens2

import android.content.Context

import androidx.compose.runtime.MutableState

import app.sync.CheckoutViewModel

import appstate.AppUtils

import app.login.coroutines.loginStart
import app.login.coroutines.LoginViewModel

class ResultLauncherCallback private constructor(
    private val kind: Int,
    private val loading: MutableState<Boolean>,
    private val context: Context,
    private val vmProvider: Lazy<*>
) : Function1<Any?, Unit> {

    /**
     * This argument order yields kind 1, the login path.
     */
    constructor(loading: MutableState<Boolean>, context: Context, vmProvider: Lazy<*>) : this(1, loading, context, vmProvider)

    /**
     * This argument order yields kind 0, the activity-result path.
     */
    constructor(vmProvider: Lazy<*>, context: Context, loading: MutableState<Boolean>) : this(0, loading, context, vmProvider)

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // Any result code other than -1 only clears the loading flag.
                if ((result as androidx.activity.result.ActivityResult).resultCode == -1) {
                    val viewModel = vmProvider.value as CheckoutViewModel
                    val flow = viewModel.selectedLocationState
                    // Clears the selected location atomically.
                    while (true) {
                        val cur = flow.value
                        if (flow.compareAndSet(cur, null)) break
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCompleted = PermissionRequestAction(context, vmProvider as Lazy<CheckoutViewModel>, loading)
                    yp.CoroutineLauncher.launchAfter(onCompleted, null)
                } else {
                    loading.value = false
                }
            }
            else -> {
                val phone = (vmProvider.value as LoginViewModel).phone
                // The loading flag becomes true exactly when the view model's phone fails
                // AppUtils.isValidNumber.
                loading.value = !AppUtils.isValidNumber((vmProvider.value as LoginViewModel).phone)
                val viewModel = vmProvider.value as LoginViewModel
                // Login is launched through CoroutineLauncher with a null first argument, whatever
                // the phone check returned.
                yp.CoroutineLauncher.launch(null) { viewModel.loginStart(context) }
            }
        }
    }
}
