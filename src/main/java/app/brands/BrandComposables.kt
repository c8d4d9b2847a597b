package app.brands

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.forms.TextComposables
import app.util4.AppHelpers

/**
 * The shop's brand row, written from its one caller (ShopScreenKt.shopScreen; no file holds it): each brand's name
 * (CheckoutViewModel.usBrandsList), a tap handing it to [onClick].
 */
object BrandComposables {
    @Composable
    fun renderBrandList(data: List<String?>, onClick: (String?) -> Unit) =
        Row(horizontalArrangement = Arrangement.spacedBy(AppHelpers.scaledDp(10))) {
            data.forEach { brand -> TextComposables.AppText(brand ?: "", Modifier.clickable { onClick(brand) }) }
        }
}
