/*
 * Renders one offer as a row, with the offer name and a localized validity line on the left and a
 * price and amount label aligned to the end on the right. A nullable Item is read as an
 * OfferInnerResponseItem, and every field is reached through safe calls. A null item therefore
 * still draws the row, with empty texts and a price of Rs. 0. The price text comes from
 * PriceUtils, and the offer type decides which PriceUtils call supplies it.
 */
package app.ui.validity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.appstate.PriceUtils
import app.language.LocalizedLabels
import spacing.AppUtils
import app.screens2.ComposeScreens
import app.theme.ColorTokens
import app.ui.Item
import app.util4.AppHelpers
import ixsavex.response.OfferInnerResponseItem
import app.forms.TextComposables
import z0.qc_2
import z0.e
import z0.f
import z0.l

object ValidityInfoCard {
    @Composable
    fun renderValidityInfo(
        item: Item?
    ) {
        val labels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
        // The cast lets null through but throws ClassCastException for a non-null item of any
        // other type, so callers may pass only offer items or null.
        val offerResponseItem = item as OfferInnerResponseItem?
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppHelpers.sdpToDp(10), end = AppHelpers.sdpToDp(10))
        ) {
            // Weights 0.6 here and 0.5 on the price column give a 6:5 split of the padded width,
            // about 55% and 45%.
            Column(
                modifier = Modifier.weight(.6f)
            ) {
                TextComposables.AppText(
                    text = offerResponseItem?.name.orEmpty(),
                    style = qc_2.a.current.f
                        .copy(
                            fontSize = AppHelpers.sspToSp(15)
                        ),
                    color = ColorTokens.textPrimary,
                    textAlign = TextAlign.Start
                )
                AppUtils.LoadingIndicator(3)
                // The localized validity label and the validity value are joined by one space.
                // With no validity, the text is the label followed by a trailing space.
                TextComposables.AppText(
                    text = labels.value.getLabel("COMMON_SCREEN_lbl_validity") + " " + offerResponseItem?.details?.validity.orEmpty(),
                    modifier = Modifier.wrapContentWidth(),
                    style = qc_2.a.current.l,
                    color = ColorTokens.textSecondary,
                    textAlign = TextAlign.Start
                )
            }
            Column(
                modifier = Modifier.weight(.5f),
                horizontalAlignment = Alignment.End
            ) {
                // The price is picked in three steps, each later one overriding the last:
                // priceText first, then PriceUtils.getPriceLabel for any non-null item, then
                // PriceUtils.getItemLabel when the type is exactly "upower". For example, a
                // non-null item of another type shows the getPriceLabel result, while a null item
                // leaves amount null.
                var amount = offerResponseItem?.details?.priceText
                amount = if (item != null) PriceUtils.getPriceLabel(item) else amount
                amount = if (item != null) {
                    if (offerResponseItem?.type == "upower") PriceUtils.getItemLabel(item) else amount
                } else amount
                val currentAmount = amount
                // A null amount prints as "Rs. 0", so a missing item or a null label still shows a
                // price.
                TextComposables.AppText(
                    text = "Rs. " + (currentAmount ?: "0"),
                    modifier = Modifier.fillMaxWidth(),
                    style = qc_2.a.current.e, color = ColorTokens.textHighlight,
                    textAlign = TextAlign.End
                )

                // The amount label sits under the price, aligned to the end, and is empty when the
                // details or the label are missing.
                TextComposables.AppText(
                    text = offerResponseItem?.details?.amountLabel.orEmpty(),
                    modifier = Modifier.wrapContentWidth(),
                    style = qc_2.a.current.l, color = ColorTokens.textSecondary,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}
