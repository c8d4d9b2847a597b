/*
 * Lays out the payment items with maxHeight as horizontal padding and five-unit side content
 * padding. Lists of four or more items get one arrangement, and shorter lists get another plus a
 * compact flag. The selected payment type lives in saveable state seeded from paymentType, and
 * updatePaymentView receives it with the items and click callback to build the content.
 */
package app.payment.ui4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.util4.AppHelpers

@Composable
fun PaymentItems(
    fakeData: List<PaymentItem>,
    paymentType: String,
    paymentItemClick: (PaymentItem) -> Unit,
    maxHeight: Dp = AppHelpers.sdpToDp(17),
    defaultSelected: Boolean = true
) {
    // rememberSaveable has no keys here, so paymentType only seeds the state; a later change to
    // paymentType does not reset the selection.
    val selectedMethod = rememberSaveable {
        mutableStateOf(
            paymentType
        )
    }
    val outlinedTextFieldRenderer = k0.e0_2.a(0)
    val paddingModifier = PaddingValues(
        start = AppHelpers.sdpToDp(5),
        end = AppHelpers.sdpToDp(5)
    )
    // Short lists get the other arrangement and are flagged for the item content
    var isCompact = false
    var vertical = i0.h_2.g
    // Example: three items switch arrangement and set isCompact, while four or more keep the
    // default.
    if (fakeData.size < 4) {
        vertical = i0.h_2.e
        isCompact = true
    }
    fa.i_2.g(
        Modifier
            .fillMaxSize(1f)
            .padding(horizontal = maxHeight),
        outlinedTextFieldRenderer,
        paddingModifier,
        vertical,
        content = updatePaymentView(
            fakeData,
            isCompact,
            selectedMethod,
            paymentItemClick
        )
    )
}
