package termsparts

import androidx.compose.runtime.Composer
import app.payment.ui4.ReadTermsAndConditions
import c1.updateChangedFlags

/** Restarts the recharge screen's "read terms and conditions" line (ReadTermsAndConditions). */
class TermsRestart(val changed: Int, val index: Int, val onTermsClick: Function0<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        ReadTermsAndConditions(onTermsClick, p1 as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
