/*
 * A no-argument callback that starts the recharge-flow loader for viewModelState as a coroutine in
 * the given scope. For kind 0 and for every other kind, it launches the same body.
 */
package app.paymentsuccess

import app.recharge2.LoadRechargeFlowLambda
import app.recharge2.RechargeViewModel
import eo.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class LaunchScopeAction(val viewModelState: RechargeViewModel,
                        val scope: CoroutineScope,
                        val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = this.scope
                // A new LoadRechargeFlowLambda is built each time the coroutine body runs.
                val coroutineHandle: suspend CoroutineScope.() -> Unit = { LoadRechargeFlowLambda(viewModelState)() }
                // launch does not wait, so invoke returns before the loader finishes.
                CoroutineLauncher.launch(scope, null, coroutineHandle, 3)
            }

            else -> {
                val scope = this.scope
                val coroutineHandle: suspend CoroutineScope.() -> Unit = { LoadRechargeFlowLambda(viewModelState)() }
                CoroutineLauncher.launch(scope, null, coroutineHandle, 3)
            }
        }
    }
}
