/*
 * Picks the action for a recharge screen event by its integer kind. Kinds 0 and 1 both hand a new
 * JazzCashResendLambda for the view model and context to CoroutineLauncher.launchAfter. Any other
 * kind submits the form with false.
 */
package app.recharge.ui2

import android.content.Context
import app.recharge2.JazzCashResendLambda
import app.recharge2.RechargeViewModel
import yp.CoroutineLauncher

internal class ContextAction(
    private val viewModel: RechargeViewModel,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
             0 -> {
                CoroutineLauncher.launchAfter(JazzCashResendLambda(viewModel, context), null)
            }
            1 -> {
                CoroutineLauncher.launchAfter(JazzCashResendLambda(viewModel, context), null)
            }
            else -> {
                viewModel.submit(context, false)
            }
        }
    }
}
