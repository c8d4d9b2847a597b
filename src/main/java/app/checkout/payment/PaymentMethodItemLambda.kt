/*
 * Builds the lazy-list item renderer for one payment method. It looks the method up by index,
 * works out whether it is selected and whether it is digital, and passes both flags to the shared
 * payment card.
 */
package app.checkout.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.auth2.ComposeHelpers
import app.payment4.PaymentModel

internal fun PaymentMethodItemLambda(
    paymentMethods: List<PaymentModel>,
    selectedPaymentType: String?,
    onPaymentSelected: (String) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val paymentMethod = paymentMethods[index]
    val isDigitalPayment = paymentMethod.identifier == "DigitalWallet" ||
                          paymentMethod.identifier == "BankAccount" ||
                          paymentMethod.identifier == "CreditCard"
    val isSelected = paymentMethod.identifier == selectedPaymentType

    ComposeHelpers.PaymentItemCard(
        payment = paymentMethod,
        isSelected = isSelected,
        isDigitalPayment = isDigitalPayment,
        onPaymentSelected = { identifier -> onPaymentSelected(identifier) }
    )
}
