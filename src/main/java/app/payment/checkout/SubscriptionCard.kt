/*
 * Draws the subscription card content inside a column: a right-aligned label chip with an info
 * tooltip, the summary header, the subscribe button and, for balance payments, a centered charges
 * note. The tooltip opens by launching DispatchSuspendLambda in the scope held as colors. The
 * button click is a PaymentMethodClickAction built from this card's fields. Whether the button is
 * enabled depends on showSubscribe and on the offer flags of subscriptionInfo.
 */
package app.payment.checkout

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.billpay.ui.BillPaymentViewModel
import app.collections.Item
import spacing.AppUtils
import app.forms.TextComposables
import dimens.Dimensions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import offers.OfferItem
import summary.SummaryViews
import app.theme.ColorTokens
import androidx.compose.material3.TooltipDefaults

/*
 Content of the subscription card: label with tooltip, summary, subscribe button and charges note.
*/
@OptIn(ExperimentalMaterial3Api::class)
class SubscriptionCard(
    val title: String?,
    val subtitleRef: Ref.ObjectRef<String>,
    val hintText: String,
    val errorText: String,
    val stringResources: LocalizedLabels,
    val showSubscribe: Boolean,
    val subscriptionInfo: Item?,
    val paymentType: String,
    val viewModel: BillPaymentViewModel,
    val context: Context,
    val enableBalance: Boolean,
    val paymentMethodCode: String,
    val minAmount: Color,
    val maxAmount: Color,
    val isPrimary: Boolean,
    val primaryLabel: String,
    val secondaryLabel: String,
    val sheetContent: TooltipState,
    val colors: CoroutineScope,
    val badgeText: String
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .background(ColorTokens.cardBackground, RoundedCornerShape(Dimensions.scaled(10)))
                    .border(1.dp, ColorTokens.cardBorder, RoundedCornerShape(Dimensions.scaled(10)))
                    .padding(horizontal = Dimensions.scaled(10), vertical = Dimensions.scaled(5)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The chip text and the tooltip text both follow isPrimary, so the tooltip repeats
                // the visible label.
                val name = if (isPrimary) primaryLabel else secondaryLabel
                TextComposables.AppText(name, MaterialTheme.typography.bodySmall)
                AppUtils.Space(width = 10)
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                    tooltip = {
                        PlainTooltip {
                            Text(if (isPrimary) primaryLabel else secondaryLabel)
                        }
                    },
                    state = sheetContent,
                    focusable = false,
                    enableUserInput = false
                ) {
                    // The tooltip is only shown on tap, user input on the box itself is disabled
                    IconButton(onClick = { colors.launch(block = DispatchSuspendLambda(sheetContent)) }) {
                        Icon(Icons.Outlined.Info, contentDescription = null)
                    }
                }
            }
        }
        AppUtils.Space(height = 10)
        // subtitleRef.element is read at composition time, and a null title is shown as an empty
        // string.
        SummaryViews.SummaryHeader(title ?: "", subtitleRef.element, false, hintText, errorText)
        AppUtils.VerticalSpace(20)
        val subscribe = stringResources.text("COMMON_SCREEN_btn_subscribe")
        // When showSubscribe is false the button stays enabled. When it is true, any of
        // balanceFlag, creditFlag or subscribeFlag equal to "1" enables it; flags "0", "0", "1"
        // give an enabled button. A null subscriptionInfo or missing details disables it.
        var enabled = true
        if (showSubscribe) {
            enabled = when {
                (subscriptionInfo as OfferItem?)?.details?.balanceFlag == "1" -> true
                (subscriptionInfo as OfferItem?)?.details?.creditFlag == "1" -> true
                (subscriptionInfo as OfferItem?)?.details?.subscribeFlag == "1" -> true
                else -> false
            }
        }
        // The keys are exactly the seven values passed to PaymentMethodClickAction. The same
        // action instance is reused across recompositions and rebuilt whenever any of them
        // changes.
        val onClick = remember(
            paymentType,
            viewModel,
            context,
            enableBalance,
            showSubscribe,
            subscriptionInfo,
            paymentMethodCode
        ) {
            PaymentMethodClickAction(
                paymentType,
                viewModel,
                context,
                enableBalance,
                showSubscribe,
                subscriptionInfo,
                paymentMethodCode
            )
        }
        // minAmount and maxAmount serve as the button's container and content colours, and
        // badgeText is shown in the button's content slot.
        TextComposables.PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = subscribe,
            onClick = onClick,
            enabled = enabled,
            containerColor = minAmount,
            contentColor = maxAmount
        ) {
            Text(badgeText)
        }
        // Only balance payments show the note. It is centered through cardScope, which is why
        // invoke takes the column scope.
        if (paymentType == "UseBalance") {
            AppUtils.VerticalSpace(10)
            val text = stringResources.text("COMMON_SCREEN_lbl_charges_willbe_deducted")
            TextComposables.AppText(
                text,
                MaterialTheme.typography.bodySmall,
                with(cardScope) { Modifier.align(Alignment.CenterHorizontally) },
                ColorTokens.mutedText
            )
        }
    }
}
