/*
 * Holds a payment's amounts, the chosen payment type and the list of payment options to choose
 * from.
 */
package app.billing.pricing

import app.di.lazyInject
import app.language.LocalizedLabels
import app.payment4.PaymentModel
import app.screens.listOfArgs
import com.telmetec.R

data class PaymentData(
    val amountPlus: String,
    val amountEntered: String,
    val paymentSelectedType: String,
    val paymentTypeList: List<PaymentModel>
) {
    /**
     * Starts at "3000" and "0" with "CreditCard" selected, which matches the identifier of the
     * first option. The second option sets only a label and an inactive icon and leaves the rest
     * to PaymentModel's defaults. Both labels come from the same injected LocalizedLabels, read
     * once per label.
     */
    constructor() : this(
        amountPlus = "3000",
        amountEntered = "0",
        paymentSelectedType = "CreditCard",
        paymentTypeList = lazyInject(LocalizedLabels::class.java).let { labels ->
            listOfArgs(
                PaymentModel(
                    labels.value.getLabel("COMMON_SCREEN_lbl_credit_card"),
                    R.drawable.creditcard_active,
                    identifier = "CreditCard",
                    inActiveIcon = R.drawable.credit_card_inactive
                ),
                PaymentModel(
                    labels.value.getLabel("COMMON_SCREEN_lbl_digital_wallet"),
                    inActiveIcon = R.drawable.digital_wallet_inactive
                )
            )
        }
    )
}
