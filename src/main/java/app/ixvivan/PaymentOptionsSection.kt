/*
 * Shows payment options as a horizontal LazyRow, with one PaymentOptionItem of kind 0 drawn per
 * model. The selected identifier lives in a saveable state seeded from paymentType and shared by
 * every item and its click handler, so an accepted click updates highlighting and reaches
 * paymentItemClick.
 */
package app.ixvivan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.util4.AppHelpers
import app.payment4.PaymentModel
import kotlin.jvm.internal.Ref

object PaymentOptionsSection {

    @Composable
    fun showPaymentOptions(
        fakeData: List<PaymentModel>,
        paymentType: String,
        paymentItemClick: (String) -> Unit,
        horizontalPadding: Dp = AppHelpers.sdpToDp(17),
        buttonEnabled: Boolean = true,
    ) {
        // A fresh BooleanRef is made on every composition rather than remembered; it starts false
        // and is set true only when there are fewer than four options.
        val usBalance = Ref.BooleanRef()
        // Seeded once, so later changes to paymentType do not reset a selection already saved.
        val selectedType =
            androidx.compose.runtime.saveable.rememberSaveable {
                androidx.compose.runtime.mutableStateOf(paymentType)
            }
        val listState = rememberLazyListState()
        val center: Arrangement.Horizontal
        // Fewer than four options are centred instead of spread over the row.
        if (fakeData.size < 4) {
            usBalance.element = true
            center = Arrangement.Center
        } else {
            center = Arrangement.SpaceBetween
        }
        // With kind 0, highlighting enables DigitalWallet, BankAccount and CreditCard, while
        // clicks are accepted only for cashOnDelivery when buttonEnabled is true.
        val lazyItemsHorizontal = PaymentOptionItem(
            fakeData,
            usBalance,
            buttonEnabled,
            selectedType,
            paymentItemClick,
            0,
        )
        // One entry per model, each index passed to the same shared item object.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding),
            state = listState,
            contentPadding = PaddingValues(
                start = AppHelpers.sdpToDp(5),
                end = AppHelpers.sdpToDp(5)
            ),
            horizontalArrangement = center,
            content = {
                items(fakeData.size) { index ->
                    lazyItemsHorizontal(this, index)
                }
            }
        )
    }
}
