/*
 * Builds two modal bottom sheets and their content for the shop connection flow: a sheet for
 * choosing between Android and iPhone e-SIM compatible phones, and an added-to-cart confirmation.
 * Each sheet function is shown only while the caller's show flag is true. Dismissing the sheet
 * calls onShowChange(false), so the caller owns the visibility state and must pass the updated
 * flag back in. cartBottomSheet renders addedToCartContent, which reads its text from the injected
 * LocalizedLabels and its prices, number and package from ConnectionCheckoutData. It works out the
 * total from the two price strings.
 */
package app.di2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.checkout.model.ConnectionCheckoutData
import app.language.LocalizedLabels
import app.layout.arrangement.Dimens
import app.screens2.ComposeScreens
import app.theme.ColorTokens
import spacer.Space
import spacing.VerticalSpace
import components.AppButton
import components.AppText
import com.telmetec.R
import kotlinx.coroutines.launch

/**
 * Shows compatibleDevicesCard in a full-height, square-cornered sheet with no drag handle while
 * show is true. Both the outside-tap or back dismissal and the card's close button report false
 * through onShowChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showLoadingSheet(onShowChange: (Boolean) -> Unit, show: Boolean) {
    // The sheet state is remembered outside the if block, so it lives across show toggles.
    // skipPartiallyExpanded makes the sheet open fully expanded rather than stopping at half
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (show) {
        ModalBottomSheet(
            onDismissRequest = { onShowChange(false) },
            modifier = Modifier.statusBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = ColorTokens.sheetBackground,
            dragHandle = {},
            content = {
                compatibleDevicesCard(onCrossClick = { onShowChange(false) })
            },
        )
    }
}

/**
 * Lays out a header with a title and close button, a row of two platform chips, and a padded list
 * area. onCrossClick is called from the close button only. The chip choice is kept in local
 * remembered state that resets whenever the card leaves composition.
 */
@Composable
fun compatibleDevicesCard(modifier: Modifier = Modifier, onCrossClick: () -> Unit) {
    // Selected platform tab: true for Android, false for iPhone
    val isAndroidSelected = remember { mutableStateOf(true) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Space(height = 10)
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the close button does not use, which pushes
            // the button to the row's end.
            AppText(
                text = "E-SIM Compatible Phones",
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = Dimens.scaledSp(18)),
                modifier = Modifier.weight(1f)
            )
            // The button's touch target is a scaled 44 dp square. The icon has no content
            // description, so accessibility services get no label from the icon itself.
            IconButton(
                onClick = { onCrossClick() },
                modifier = Modifier.size(Dimens.scaledDp(44))
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        Space(height = 10)
        Row {
            // RoundedCornerShape(100) means 100 percent corners, which gives a full pill shape.
            // Because clip comes before clickable, the press ripple is bounded by that pill.
            // Tapping sets isAndroidSelected to true.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(100))
                    .height(Dimens.scaledDp(33))
                    .wrapContentWidth()
                    .clickable { isAndroidSelected.value = true }
                    .background(ColorTokens.chipBackground, RoundedCornerShape(100))
                    .padding(horizontal = 10.dp)
            ) {
                AppText(
                    text = "Android",
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = Dimens.scaledSp(12)),
                    modifier = Modifier.align(Alignment.Center),
                    color = ColorTokens.mutedText
                )
            }
            Space(width = 12)
            // Same pill chip as the Android one, but tapping it sets isAndroidSelected to false.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(100))
                    .height(Dimens.scaledDp(33))
                    .wrapContentWidth()
                    .clickable { isAndroidSelected.value = false }
                    .background(ColorTokens.chipBackground, RoundedCornerShape(100))
                    .padding(horizontal = 10.dp)
            ) {
                AppText(
                    text = "iPhone",
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = Dimens.scaledSp(12)),
                    modifier = Modifier.align(Alignment.Center),
                    color = ColorTokens.mutedText
                )
            }
        }
        LazyColumn(
            contentPadding = PaddingValues(
                start = Dimens.scaledDp(32),
                top = Dimens.scaledDp(10),
                end = Dimens.scaledDp(32),
                bottom = Dimens.scaledDp(36)
            )
        ) {
        }
    }
}

/**
 * Renders the confirmation body: a check image, a title, the selected number and package, each
 * with its price, and a total row, followed by two buttons. A null data shows empty texts and a
 * total of 0.
 */
@Composable
fun addedToCartContent(
    onContinueShopping: () -> Unit,
    onViewCart: () -> Unit,
    data: ConnectionCheckoutData?
) {

    // Every label lookup casts the injected holder's value to LocalizedLabels. If the value is any
    // other type, the cast throws ClassCastException during composition.
    val labels = ComposeScreens.inject(LocalizedLabels::class.java)
    val addedToCartLabel = (labels.value as LocalizedLabels).getLabel("SHOP_CONNECTION_SCREEN_lbl_added_to_cart")
    val continueShoppingLabel = (labels.value as LocalizedLabels).getLabel("SHOP_CONNECTION_SCREEN_btn_continue_shopping")
    val viewCartLabel = (labels.value as LocalizedLabels).getLabel("SHOP_CONNECTION_SCREEN_btn_view_cart")

    // This scope is tied to this composable's place in the composition, so coroutines launched
    // from the buttons are cancelled once it leaves.
    val coroutineScope = rememberCoroutineScope()

    // packagePrice is parsed as a float and truncated toward zero, so "500.0" counts as 500. An
    // unparsable or missing value counts as 0.
    val n1Value = data?.packagePrice?.let {
        it.toFloatOrNull()?.toInt()
    } ?: 0

    // numberPrice follows the same rule as packagePrice: parse as a float, truncate, and fall back
    // to 0.
    val n2Value = data?.numberPrice?.let {
        it.toFloatOrNull()?.toInt()
    } ?: 0

    // The sum uses the truncated integers, not the displayed strings. For example, packagePrice
    // "499.99" and numberPrice "100" give 499 + 100, shown as "Rs. 599", while the package row
    // still shows "Rs. 499.99".
    val sum = n1Value+n2Value
    Column(
        modifier = Modifier.fillMaxWidth().padding(Dimens.scaledDp(17)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(R.drawable.green_arrow_check),
            contentDescription = "",
            modifier = Modifier.size(Dimens.scaledDp(50))
        )

        AppText(
            text = addedToCartLabel,
            style = MaterialTheme.typography.headlineMedium.copy(fontSize = Dimens.scaledSp(18)),
            modifier = Modifier.fillMaxWidth().padding(20.dp)
        )

        Column(
            modifier = Modifier.padding(vertical = Dimens.scaledDp(10))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                AppText(
                    text = (labels.value as LocalizedLabels).getLabel("SHOP_CONNECTION_SCREEN_lbl_selected_number"),
                    style = MaterialTheme.typography.headlineSmall,
                    color = ColorTokens.mutedText
                )

                // The raw numberPrice string is shown as is, not the parsed value. A null price
                // renders as "Rs. " with nothing after it.
                AppText(
                    text = "Rs. ${data?.numberPrice?:""}",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            VerticalSpace(3)
            AppText(
                text = data?.selectedNumber ?: "",
                style = MaterialTheme.typography.bodyMedium,
                color = ColorTokens.mutedText
            )
        }

        HorizontalDivider(thickness = 1.dp, color = ColorTokens.mutedText.copy(alpha = 0.2f))

        Column(
            modifier = Modifier.padding(vertical = Dimens.scaledDp(10))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                AppText(
                    text = (labels.value as LocalizedLabels).getLabel("SHOP_CONNECTION_SCREEN_lbl_selected_package"),
                    style = MaterialTheme.typography.headlineSmall,
                    color = ColorTokens.mutedText
                )

                // This also shows the raw packagePrice string, so what is displayed can differ
                // from the value added into the total.
                AppText(
                    text = "Rs. ${data?.packagePrice?:""}",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            VerticalSpace(3)
            AppText(
                text = data?.packageName ?: "",
                style = MaterialTheme.typography.bodyMedium,
                color = ColorTokens.mutedText
            )
        }

        HorizontalDivider(thickness = 1.dp, color = ColorTokens.mutedText.copy(alpha = 0.2f))

        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.scaledDp(10)),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(
                text = (labels.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_total_amount"),
                style = MaterialTheme.typography.bodyMedium,
                color = ColorTokens.accent
            )

            // Shows the integer sum, with no decimal part.
            AppText(
                text = "Rs. ${(sum)}",
                style = MaterialTheme.typography.headlineSmall.copy(fontSize = Dimens.scaledSp(14)),
                color = ColorTokens.accent
            )
        }

        HorizontalDivider(thickness = 1.dp, color = ColorTokens.mutedText.copy(alpha = 0.2f))
        Space(height = 20)
        Space(height = 18)

        // The callback is launched in a coroutine from the remembered scope rather than called
        // directly inside the click handler.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = continueShoppingLabel,
            onClick = { coroutineScope.launch { onContinueShopping() } },
            backgroundColor = Color.Cyan,
        ) {
            Text(text = continueShoppingLabel)
        }

        Space(height = 10)

        // Uses the same launch pattern as the continue button, but keeps AppButton's default
        // background.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = viewCartLabel,
            onClick = { coroutineScope.launch { onViewCart() } },
        ) {
            Text(text = viewCartLabel)
        }

        Space(height = 23)
    }

}

/**
 * Hosts addedToCartContent in the same full-height, handle-less, square sheet used by
 * showLoadingSheet. This sheet also hides only when the caller flips show to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun cartBottomSheet(
    onShowChange: (Boolean) -> Unit,
    onContinueShopping: (Boolean) -> Unit,
    onViewCart: (Boolean) -> Unit,
    show: Boolean,
    data: ConnectionCheckoutData?
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (show) {
        // Both action lambdas pass false to their callbacks, the same value onDismissRequest sends
        // to onShowChange. That way the caller can hide the sheet from either button as well as
        // from a dismissal.
        ModalBottomSheet(
            onDismissRequest = { onShowChange(false) },
            modifier = Modifier.statusBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = ColorTokens.sheetBackground,
            dragHandle = {},
            content = {
                addedToCartContent(
                    { onContinueShopping(false) },
                    { onViewCart(false) },
                    data
                )
            },
        )
    }


}
