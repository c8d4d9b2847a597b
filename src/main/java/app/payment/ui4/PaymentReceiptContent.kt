package app.payment.ui4

import android.app.Activity
import android.content.Context
import android.graphics.Picture
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions3.PictureShareAction
import app.language.LocalizedLabels
import payment.PaymentViewModel
import receipt.ReceiptItem
import receiptparts.ReceiptCard
import runtime.compose

/**
 * PaymentReceipt's dialog body (kind 0), declared nowhere, written from that caller: the recharge receipt's card
 * (receiptparts.ReceiptCard); close asks for the review and closes the receipt (PaymentActions 5).
 */
class PaymentReceiptContent(val viewModel: PaymentViewModel, val picture: Picture, val labels: Lazy<LocalizedLabels>,
                            val items: List<ReceiptItem>, val context: Context, val msisdn: String,
                            val showReview: MutableState<*>, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else compose(composer) {
            ReceiptCard(labels.value.getLabel("RECHARGE_SCREEN_title_recharge_successful"), items, picture,
                labels.value.getLabel("COMMON_SCREEN_lbl_share_recepit_android"), { PictureShareAction(context as Activity, picture, 0).invoke() }) {
                @Suppress("UNCHECKED_CAST")
                (showReview as MutableState<Any?>).value = true
                payment.PaymentActions(viewModel, 5)()
            }
        }
        return Unit
    }
}
