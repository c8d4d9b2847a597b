/*
 * A single click callback with two behaviours chosen by mode. One path opens settings, clears the
 * state and pops the back stack; the other flags an invalid phone number and starts login.
 */
package app.coverage2

import android.content.Context
import app.login.coroutines.loginStart
import app.login.coroutines.LoginViewModel
import launcher.CoroutineLauncher
import app.navhost.NavHostState
import platform.SettingsLauncher
import androidx.compose.runtime.MutableState
import appstate.AppUtils

// mode 0 runs the navigation action, mode 1 the login action
class CoverageClickHandler private constructor(
    private val mode: Int,
    private val context: Context,
    private val state: MutableState<Boolean>,
    private val target: Lazy<*>,
) : (() -> Unit) {

    constructor(context: Context, state: MutableState<Boolean>, navigator: Lazy<NavHostState>) :
        this(0, context, state, navigator)

    /**
     * The casts of target hold because the private constructor is reached only through the two
     * secondary constructors, each pairing its mode with the matching Lazy type.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                SettingsLauncher.open(context)
                state.value = false
                (target.value as NavHostState).popBackStackTo()
            }
            else -> {
                // The state becomes true when the phone fails isValidNumber; loginStart is
                // launched in either case.
                state.value = !AppUtils.isValidNumber((target.value as LoginViewModel).phone)
                val viewModel = target.value as LoginViewModel
                CoroutineLauncher.launch(null) { viewModel.loginStart(context) }
            }
        }
    }

    constructor(state: MutableState<Boolean>, context: Context, viewModel: Lazy<LoginViewModel>) :
        this(1, context, state, viewModel)
}
