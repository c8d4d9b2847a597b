/*
 * Renders one of two composable bodies, chosen by which constructor built the instance: a checkout
 * payment-option list followed by a spacer, or an info row with an icon and styled text. Both
 * bodies read only the stored value and countState, and countState holds a different type in each:
 * a number used as the spacer argument for kind 0, and a string used as the text source otherwise.
 * invoke ignores its argument.
 */
package app.ixvivan

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.checkout.CheckoutScreen
import spacing.AppUtils
import app.dates.formatDayOfMonth
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.payment4.PaymentModel
import app.ui.screens.ClientConfigLambda
import app.util4.AppHelpers
import com.telmetec.R
import z0.pc
import z0.qc_2
import z0.*
import androidx.compose.ui.unit.Dp

/**
 * Composable content with two roles: kind 0 shows the checkout payment options with [value] selected,
 * any other kind shows an info row whose text is [countState] with "_" replaced by the formatted [value].
 */
class PaymentContent {
    /**
     * Fixed at construction: 0 from the CheckoutScreen overload and 1 from the other one. invoke
     * treats every non-zero value like 1.
     */
    @JvmField val kind: Int
    @JvmField val value: String
    /**
     * Star-projected because its content type depends on kind. invoke casts it to Number for kind
     * 0 and to String otherwise, so a state of the wrong type throws ClassCastException during
     * composition.
     */
    @JvmField val countState: MutableState<*>

    constructor(value: String, countState: MutableState<*>) {
        kind = 1
        this.value = value
        this.countState = countState
    }

    /**
     * owner only selects this overload and is not stored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: CheckoutScreen, value: String, countState: MutableState<*>) {
        kind = 0
        this.value = value
        this.countState = countState
    }

    @Composable
    operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val labels = ha.b_2.x(LocalizedLabels::class.java)
                val s = labels.value.getLabel("CHECKOUT_SCREEN_lbl_cash_on_delivery")
                // Four options in display order. Three of them pass a key string with an active
                // and an inactive drawable, while the digital wallet entry uses a different
                // PaymentModel constructor that takes an int and a single drawable.
                val paymentModels = listOf(
                    PaymentModel(s, R.drawable.cod_active, "cashOnDelivery", R.drawable.cod),
                    PaymentModel(
                        labels.value.getLabel("COMMON_SCREEN_lbl_credit_card"),
                        R.drawable.creditcard_active,
                        "CreditCard",
                        R.drawable.credit_card_inactive,
                    ),
                    PaymentModel(
                        labels.value.getLabel("COMMON_SCREEN_lbl_digital_wallet"),
                        R.drawable.digital_wallet_inactive,
                        2,
                    ),
                    PaymentModel(
                        labels.value.getLabel("COMMON_SCREEN_lbl_bank_account"),
                        R.drawable.bank_account_active,
                        "BankAccount",
                        R.drawable.bank_account_inactive,
                    ),
                )
                val selected = if (value == "cashOnDelivery") "cashOnDelivery" else value
                // remember keeps one handler instance across recompositions instead of allocating
                // a new one on each pass.
                val onSelect = remember { ClientConfigLambda(4) }
                PaymentOptionsSection.showPaymentOptions(
                    paymentModels,
                    selected,
                    onSelect,
                    Dp(0.0f),
                    false,
                )
                // countState must hold a Number here. A stored 12.7, for example, is truncated by
                // toInt to 12 before it reaches the spacer.
                AppUtils.Spacer(null, 0, (countState.value as Number).toInt())
            }
            else -> {
                // A provided value of any type other than pc fails this cast during composition.
                val plusColor = (qc_2.a.current as pc).l
                Row(
                    modifier = Modifier.fillMaxWidth(
                        1f,
                    ).padding(AppHelpers.sdpToDp(14)),
                ) {
                    // Passes an empty content description.
                    Image(
                        painterResource(R.drawable.info_red),
                        "",
                    )
                    AppUtils.LoadingIndicator(8)
                    // value must parse as a Long because formatDayOfMonth receives value.toLong().
                    // A non-numeric value throws NumberFormatException, and countState must hold a
                    // String.
                    TextComposables.StyledText(
                        ao.i_2.I0(
                            countState.value as String,
                            "_",
                            formatDayOfMonth(value.toLong()),
                        ),
                        plusColor,
                        null,
                        0L,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                    )
                }
            }
        }
    }
}
