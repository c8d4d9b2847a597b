package formparts

import androidx.compose.runtime.Composer
import app.payment.ui4.DigitalWalletForm
import c1.updateChangedFlags
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import app.recharge2.RechargeViewModel

/** Restarts the recharge screen's wallet form (DigitalWalletForm) with the arguments it was composed with. */
class FormRestart(val modifier: Modifier, val viewModel: RechargeViewModel, val paddingValues: PaddingValues,
                  val changed: Int, val index: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        DigitalWalletForm(modifier, viewModel, paddingValues, p1 as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
