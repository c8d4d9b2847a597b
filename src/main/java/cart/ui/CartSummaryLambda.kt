/*
 * Builds composable blocks that show a cart amount as a small currency label, a spacer 2 units
 * wide and a larger value, all in PriceTextColor. CartPriceLambda always shows the product price,
 * with empty text when it is null. CartSummaryLambda shows delivery charges only when they are
 * non-null and non-empty. Both cast the item to CartProductResponse, so any other CatalogItem type
 * throws ClassCastException.
 */
package cart.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import catalog.CatalogItem
import dimens.responsiveSp
import shop.dto.CartProductResponse
import spacing.HorizontalSpacer
import theme.PriceTextColor
import app.forms.AppText

// Product price with its currency label.
fun CartPriceLambda(item: CatalogItem): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The label is drawn at 9 responsive sp and the value at 15; this label starts with a
        // space, while the delivery label ends with one.
        AppText(
            " Rs.",
            MaterialTheme.typography.bodySmall.copy(fontSize = responsiveSp(9)),
            color = PriceTextColor
        )
        HorizontalSpacer(width = 2)
        AppText(
            (item as CartProductResponse).productPrice ?: "",
            MaterialTheme.typography.headlineMedium.copy(fontSize = responsiveSp(15)),
            color = PriceTextColor
        )
    }
}

// Delivery charges, always laid out left to right; shown only when present.
fun CartSummaryLambda(item: CatalogItem): @Composable () -> Unit = {
    val deliveryCharges = (item as CartProductResponse).deliveryCharges
    if (deliveryCharges != null && deliveryCharges.length > 0) {
        // Only this Row is forced to Ltr; content outside the provider keeps the ambient layout
        // direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppText(
                    "Rs. ",
                    MaterialTheme.typography.bodySmall.copy(fontSize = responsiveSp(9)),
                    color = PriceTextColor
                )
                HorizontalSpacer(width = 2)
                AppText(
                    (item as CartProductResponse).deliveryCharges ?: "",
                    MaterialTheme.typography.headlineMedium.copy(fontSize = responsiveSp(15)),
                    color = PriceTextColor
                )
            }
        }
    }
}
