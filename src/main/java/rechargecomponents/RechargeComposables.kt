package rechargecomponents

import androidx.compose.runtime.Composer
import app.payment.ui4.RechargeDialogHost
import app.payment.ui4.RechargeScreen
import c1.updateChangedFlags

/**
 * The recharge screen's (app/payment/ui4/RechargeScreenKt.kt) composable lambdas without captured values, in compiled
 * form (Composer, changed): 9 restarts RechargeScreen, 16 restarts RechargeDialogHost; 10-14 are the file's slot
 * singletons (10 the save switch's thumb), which their callers give nothing to lay out.
 */
class RechargeComposables private constructor(private val changed: Int, private val index: Int, marker: Unit) :
    Function2<Any?, Any?, Any?> {
    constructor(index: Int) : this(0, index, Unit)
    constructor(changed: Int, index: Int) : this(changed, index, Unit)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        when (index) {
            9 -> RechargeScreen(updateChangedFlags(changed or 1), composer)
            16 -> RechargeDialogHost(updateChangedFlags(changed or 1), composer)
            else -> if (((p2 as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        }
        return Unit
    }
}
