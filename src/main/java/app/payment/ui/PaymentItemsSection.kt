/*
 * Renders payment items through renderOutlinedField with a remembered lazy-list state, a content
 * builder and an arrangement chosen from the item count. The builder receives the items, loader
 * flag, saved peek state, click handler and the same flag that records the count choice.
 */
package app.payment.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import app.ixvivan.FranchiseLazyRowBuilder
import app.otp3.DefaultValueProvider
import app.rewards.model.ModifierCompanion
import app.screens.renderOutlinedField
import app.util4.AppHelpers
import i0.h_2
import kotlin.jvm.internal.Ref

@Composable
fun renderPaymentItems(fakeData: List<PaymentItem>, paymentItemClick: (PaymentItem) -> Unit, paddingTop: Float = AppHelpers.sdpToDp(17).value, isInitLoader: Boolean) {

    // Saved across recreation, with its first value from DefaultValueProvider(29); it is passed on
    // to the builder, not read here.
    val isPeekVisible = rememberSaveable(*arrayOf<Any>(), init = DefaultValueProvider(29) as () -> androidx.compose.runtime.MutableState<Boolean>)

    val pagerState = rememberLazyListState()

    // Set when there are fewer than four items, which switches the arrangement
    val ref = Ref.BooleanRef()
    // For example, three items set the flag and pick h_2.e, while four or more leave it false and
    // pick h_2.g.
    var alignment = if (fakeData.size < 4) {
        ref.element = true
        h_2.e
    } else h_2.g

    renderOutlinedField(
        b_2.m(c_2.d(ModifierCompanion.base, 1f), paddingTop, 0f, 2),
        pagerState,
        b_2.d(AppHelpers.sdpToDp(5).value, 0f, AppHelpers.sdpToDp(5).value, 0f, 10),
        alignment,
        null, null, false,
        null,
        FranchiseLazyRowBuilder(fakeData, ref, isInitLoader, isPeekVisible, paymentItemClick, 1)
    )
}
