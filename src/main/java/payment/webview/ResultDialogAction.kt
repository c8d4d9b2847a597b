package payment.webview

import androidx.compose.runtime.MutableState
import app.navhost.NavHostState
import app.recharge2.ServiceLocatorHolder
import app.screens3.DashboardScreen

/**
 * The payment web view's message dialog, its button's click: the first commit's app.ixvivan.DispatchLambda kind 28,
 * moved here whole as that file's other kinds stay out of the build (DispatchLambda forwards kind 28 here).
 */
class ResultDialogAction(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
                val item = firstArg as ServiceLocatorHolder
                val text = thirdArg as MutableState<String>
                val isSuccessVisible = secondArg as MutableState<Boolean>
                // The text is cleared on both paths. Success navigates to the dashboard in
                // root_graph; otherwise the back stack is popped.
                text.value = ""
                if (isSuccessVisible.value) {
                    (item.rootNavHostLazy.value as NavHostState).navigate(
                        DashboardScreen.instance.destination.route(),
                        "root_graph",
                        false,
                        null,
                    )
                } else {
                    (item.navHostLazy.value as NavHostState).popBackStackTo(null, 3)
                }
                return Unit
    }
}
