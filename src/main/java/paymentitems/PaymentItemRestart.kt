package paymentitems

import androidx.compose.runtime.Composer
import app.payment.ui4.PaymentMethodItem
import app.payment4.PaymentModel
import c1.updateChangedFlags

/** Restarts one wallet choice of the recharge screen (PaymentMethodItem) with the arguments it was composed with. */
class PaymentItemRestart(val wallet: PaymentModel, val isPadded: Boolean, val isSelected: Boolean,
                         val isLastItem: Boolean, val onClick: Function0<*>, val changed: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        PaymentMethodItem(wallet, isPadded, isSelected, isLastItem, onClick, p1 as Composer,
            updateChangedFlags(changed or 1))
        return Unit
    }
}
