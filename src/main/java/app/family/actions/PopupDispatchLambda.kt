/*
 * Acts as a two-argument callback whose opcode, fixed at construction, picks one branch. Opcodes 0
 * and 3 to 5 render a composable screen for the bill payment view model, 1 and 2 record a chosen
 * bill, and every other opcode renders the subscribe offer screen. Each branch casts the arguments
 * to the types it expects, so a caller passing other types gets a ClassCastException.
 */
package app.family.actions

import app.actions3.rechargeScreen
import app.actions3.subscriptionsScreen
import app.billpay.ui.BillPaymentViewModel
import app.config.ComposeScreens
import app.receipt.SubscribeOfferContent
import app.recharge.SavedCardItemListResponse
import compose.Composer
import compose.ComposerUtils

class PopupDispatchLambda(
    private val target: BillPaymentViewModel,
    private val opcode: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (opcode) {
            0 -> {
                val c = p1 as Composer
                // The Int is only type-checked; the change flags passed on are always derived from
                // 1.
                p2 as Int
                val changed = ComposerUtils.updateChangedFlags(1)
                ComposeScreens.confirmDialog(target, c, changed)
            }
            1 -> {
                val bill = p1 as SavedCardItemListResponse
                // The Boolean argument is checked but not used; only the observable state receives
                // the bill.
                p2 as Boolean
                target.selectedBillState.value = bill
            }
            2 -> {
                val bill = p1 as SavedCardItemListResponse
                val idx = p2 as Int
                // Unlike opcode 1, this stores the bill and its list index in plain properties.
                target.selectedBill = bill
                target.selectedBillIndex = idx
            }
            3 -> {
                val c = p1 as Composer
                p2 as Int
                val changed = ComposerUtils.updateChangedFlags(1)
                rechargeScreen(target, c, changed)
            }
            4 -> {
                val c = p1 as Composer
                p2 as Int
                val changed = ComposerUtils.updateChangedFlags(1)
                subscriptionsScreen(target, c, changed)
            }
            5 -> {
                val c = p1 as Composer
                p2 as Int
                val changed = ComposerUtils.updateChangedFlags(1)
                SubscribeOfferContent.RechargeOfferScreen(target, c, changed)
            }
            else -> {
                val c = p1 as Composer
                p2 as Int
                val changed = ComposerUtils.updateChangedFlags(1)
                SubscribeOfferContent.SubscribeOfferScreen(target, c, changed)
            }
        }
    }
}
