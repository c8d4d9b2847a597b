package screenlambdas

import androidx.compose.runtime.Composer
import app.payment.ui4.LinkedWallets
import app.payment.ui4.RechargeCard
import app.payment.ui4.RechargeReceipt
import app.recharge.SavedCardItemListResponse
import app.recharge2.RechargeViewModel
import c1.updateChangedFlags

/**
 * The recharge screen's lambdas that capture its view model: 8 the scaffold's bottom bar (RechargeCard, the button
 * column), 9 a linked wallet picked in the list (its index and item become the selection), 10-12 restart LinkedWallets,
 * RechargeReceipt and RechargeCard.
 */
class ViewModelLambdas private constructor(val viewModel: RechargeViewModel, val changed: Int, val index: Int,
                                           marker: Unit) : Function2<Any?, Any?, Any?> {
    constructor(viewModel: RechargeViewModel, index: Int) : this(viewModel, 0, index, Unit)
    constructor(viewModel: RechargeViewModel, changed: Int, index: Int) : this(viewModel, changed, index, Unit)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
                else RechargeCard(viewModel, composer, 0)
            }
            9 -> {
                viewModel.selectedPlanIndex = p1 as Int
                viewModel.selectedCard.value = p2 as SavedCardItemListResponse?
            }
            10 -> LinkedWallets(viewModel, p1 as Composer, updateChangedFlags(changed or 1))
            11 -> RechargeReceipt(viewModel, p1 as Composer, updateChangedFlags(changed or 1))
            else -> RechargeCard(viewModel, p1 as Composer, updateChangedFlags(changed or 1))
        }
        return Unit
    }
}
