package app.home.ui

import android.content.Context
import app.recharge2.RechargeViewModel

/**
 * The recharge screen's button (ScreenComposable's button column, 2): while enabled it submits the form, as the
 * first commit's ContextAction 2 does (RechargeViewModel.submit with the context, not the JazzCash path).
 */
class FamilyActionLambda(val enabled: Boolean, val viewModel: RechargeViewModel, val context: Context, val index: Int) :
    () -> Unit {
    override fun invoke() {
        if (enabled) viewModel.submit(context, false)
    }
}
