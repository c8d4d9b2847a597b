package app.ui

import androidx.compose.runtime.Composer
import app.payment.ui3.PaymentsScreens
import c1.updateChangedFlags
import payments.PaymentsViewModel

/**
 * A composable's restart block (ScopeUpdateScope.updateScope), declared in no file and written from its call: kind 8
 * runs PaymentsScreens.paymentsScreen again with its view model.
 */
class RestartAction(private val viewModel: Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        PaymentsScreens.paymentsScreen(viewModel as PaymentsViewModel, composer, updateChangedFlags(changed or 1))
}
