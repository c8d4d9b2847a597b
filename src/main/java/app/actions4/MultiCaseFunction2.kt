/*
 * Gives a BillPaymentViewModel a two-argument callback with four bodies. Three of them call
 * PayBillScreen, PaymentResultSection or PayBillContent with the view model and the Composer taken
 * from the first argument. The fourth stores a SavedCardItemListResponse and an Int on the view
 * model as selectedCard and selectedCardIndex.
 */
package app.actions4

import app.billpayment.BillPaymentViewModel
import app.payment.result.PaymentResultSection
import app.payment.ui4.PayBillContent
import app.recharge.SavedCardItemListResponse
import androidx.compose.runtime.Composer
import c1.updateChangedFlags

// Several small lambdas merged into one class; caseIndex selects which body runs.
class MultiCaseFunction2 private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val owner: BillPaymentViewModel
) : Function2<Any?, Any?, Any?> {

    /**
     * Always selects case 2, so a callback built this way expects a card and an Int.
     */
    constructor(owner: BillPaymentViewModel) : this(2, owner)

    constructor(owner: BillPaymentViewModel, unusedFlag: Int, caseIndex: Int) : this(caseIndex, owner)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> return case0(p1 as Composer)
            1 -> return case1(p1 as Composer)
            // Only this case reads p2. Any index other than 0, 1 or 2 runs case3.
            2 -> return case2(p1 as SavedCardItemListResponse, p2 as Int)
            else -> return case3(p1 as Composer)
        }
    }

    fun case0(p1: Composer): Unit {
        PayBillScreen(owner, p1, updateChangedFlags(1))
        return Unit
    }

    fun case1(p1: Composer): Unit {
        PaymentResultSection(owner, p1, updateChangedFlags(1))
        return Unit
    }

    fun case2(p1: SavedCardItemListResponse, p2: Int): Unit {
        owner.selectedCard = p1
        owner.selectedCardIndex = p2
        return Unit
    }

    fun case3(p1: Composer): Unit {
        PayBillContent(owner, p1, updateChangedFlags(1))
        return Unit
    }
}
