/*
 * Lays out a confirmation sheet: a check image, a title, a localized caption for the selected
 * monthly package, an optional row with the plan's name and price, a summary row with a caption
 * and amount, and two full-width buttons. The class is the column-scoped content function, so the
 * host calls invoke with its ColumnScope, composer and change flags. Clicks never call the
 * callbacks directly; each launches a coroutine in the supplied scope whose block is a
 * SuspendFalseCallback or SuspendActionCallback, and that block then calls onPlanSelected(false)
 * or onSecondaryClick.
 */
package app.renretix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixvivan.ButtonRenderer
import catalog.Item
import com.telmetec.R
import app.forms.TextComposables
import components.AppButton
import app.util4.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import ixsavex.response.OfferInnerResponseItem
import spacing.AppUtils
import app.theme.ColorTokens

/**
 * Holds everything the sheet shows and does. plan may be null; otherwise it is read as an
 * OfferInnerResponseItem for its name and price. priceText and priceAmount feed the summary row,
 * and strings is Lazy, so the localized labels are resolved on the first read during composition.
 */
class PackageSheetContent(
    val title: String,
    val plan: Item?,
    val primaryLabel: String,
    val scope: CoroutineScope,
    val onPlanSelected: (Boolean) -> Unit,
    val secondaryLabel: String,
    val onSecondaryClick: () -> Unit,
    val strings: Lazy<LocalizedLabels>,
    val priceText: String,
    val priceAmount: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // planPrice is read once per composition and decides whether the plan row appears; a null
        // plan gives a null price, so that row is skipped.
        val content: @Composable ColumnScope.() -> Unit = {
            val planPrice = (plan as OfferInnerResponseItem?)?.price
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppHelpers.sdpToDp(17)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppUtils.Gap(height = 20)
                Image(
                    painter = painterResource(R.drawable.green_arrow_check),
                    contentDescription = "",
                    modifier = Modifier.size(AppHelpers.sdpToDp(50)),
                    contentScale = ContentScale.FillBounds
                )
                AppUtils.Gap(height = 18)
                TextComposables.text(
                    text = title,
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = AppHelpers.sdpToSp(18))
                )
                AppUtils.Gap(height = 18)
                // The caption comes from strings.value under a fixed key; fillMaxWidth with Start
                // alignment keeps it flush left even though the column centers its children.
                TextComposables.text(
                    text = strings.value.getLabel("SHOP_CONNECTION_SCREEN_lbl_monthly_package_selected"),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start
                )
                AppUtils.Gap(height = 10)
                // Selected plan row, shown only when the plan has a price
                if (!planPrice.isNullOrEmpty()) {
                    // SpaceBetween pushes the plan name to the left edge and the price to the
                    // right; a price of "500" is shown as "Rs. 500".
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextComposables.text(
                            text = (plan as OfferInnerResponseItem?)?.name ?: "",
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier,
                            textAlign = TextAlign.Start
                        )
                        AppUtils.Gap(width = 10)
                        TextComposables.text(
                            text = (plan as OfferInnerResponseItem?)?.price?.let { "Rs. $it" } ?: "",
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier,
                            textAlign = TextAlign.Start
                        )
                    }
                    AppUtils.Gap(height = 10)
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color.Gray.copy(alpha = 0.4f)
                    )
                    AppUtils.Gap(height = 14)
                }
                // The caption takes weight(1f), so it fills whatever width is left after the
                // 10-wide gap and the amount, keeping the amount at the right edge even for a long
                // caption; priceAmount 250 shows as "Rs. 250".
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextComposables.text(
                        text = priceText,
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.weight(1f),
                        color = ColorTokens.summaryText,
                        textAlign = TextAlign.Start
                    )
                    AppUtils.Gap(width = 10)
                    TextComposables.text(
                        text = "Rs. $priceAmount",
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier,
                        color = ColorTokens.summaryText,
                        textAlign = TextAlign.Start
                    )
                }
                AppUtils.Gap(height = 10)
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = Color.Gray.copy(alpha = 0.4f)
                )
                AppUtils.Gap(height = 18)
                // Yellow primary button whose text is drawn by ButtonRenderer with code 29. A
                // click launches SuspendFalseCallback in scope, so onPlanSelected receives false,
                // not true, from inside a new coroutine.
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = primaryLabel,
                    onClick = { scope.launch(block = SuspendFalseCallback(onPlanSelected)) },
                    containerColor = Color.Yellow,
                    content = ButtonRenderer(primaryLabel, 29) as @Composable RowScope.() -> Unit
                )
                AppUtils.VerticalGap(10)
                // The secondary button keeps AppButton's default container color and uses
                // ButtonLabel variant 0, giving white headlineSmall text; its click launches
                // SuspendActionCallback, which only calls onSecondaryClick.
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = secondaryLabel,
                    onClick = { scope.launch(block = SuspendActionCallback(onSecondaryClick)) },
                    content = ButtonLabel(secondaryLabel, 0) as @Composable RowScope.() -> Unit
                )
                AppUtils.Gap(height = 40)
            }
        }
        // The composable body is run through its compiled form, which takes the composer and change flags
        (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(columnScope, composer, changed)
    }
}
