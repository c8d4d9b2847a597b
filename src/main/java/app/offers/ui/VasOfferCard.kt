/*
 * Draws one VAS offer as a row: the left column shows the name and validity, and the right column
 * shows the prices and the description. The item is read as an OfferInnerResponseItem, and its
 * attributes decide which of four price layouts is used. Layouts that strike the base price
 * through pass MultiCaseLambda cases 0 and 1 to drawWithContent. Every layout that shows a sum
 * gets it from AppUtils.calculateTotalPrice with selectedVasList, so the figure shown follows the
 * user's current VAS selection.
 */
package app.offers.ui

import ixsavex.response.OfferInnerResponseItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.style.TextAlign
import appstate.AppUtils
import app.di.ServiceLocator
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.model.Item
import app.theme.ColorTokens
import app.ui.dimens.Dimens

/**
 * item must be an OfferInnerResponseItem, or the cast below throws during composition; offerType
 * only affects the first price branch.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun renderVasOffer(
    item: Item, offerType: Boolean, selectedVasList: List<Item>
) {
    val locale = ServiceLocator.inject(LocalizedLabels::class.java)
    val am = item as OfferInnerResponseItem
    val attributes = am.attributes
    val accountDetails = attributes
    // Despite its name, modifier is a Boolean that is true only when attributes exist, statusCode
    // is "1" and AppUtils.isWithinValidity(item) holds; the first two price branches test it.
    val modifier = attributes != null && accountDetails!!.statusCode == "1" && AppUtils.isWithinValidity(item)
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = Dimens.scaledDp(19), start = Dimens.scaledDp(10), end = Dimens.scaledDp(10))
    ) {
        // A Row measures its children in order, so this column takes 60% of the width and the
        // right column's fillMaxWidth(1f) fills what remains; for 340 units of row content, that
        // gives 204 and 136.
        Column(modifier = Modifier.fillMaxWidth(0.6f)) {
            val textValue = am.name
            val text = textValue ?: ""
            val verticalModifier = Modifier.align(Alignment.Start)
            TextComposables.StyledText(
                text,
                MaterialTheme.typography.headlineMedium.copy(fontSize = Dimens.scaledSp(15)),
                verticalModifier,
                ColorTokens.titleText,
                null,
                TextAlign.Start,
                2
            )
            Spacer(Modifier.height(Dimens.scaledDp(4)))
            val labelKey = "COMMON_SCREEN_lbl_validity"
            val label = locale.value.getLabel(labelKey)
            val validityValue = accountDetails?.validity
            val validity = validityValue ?: ""
            // When validity is missing, the text is the label followed by a trailing space.
            val validityText = "$label $validity"
            val resources = Modifier.align(Alignment.Start)
            TextComposables.LabelText(
                validityText,
                MaterialTheme.typography.bodySmall,
                resources,
                ColorTokens.secondaryText,
                textAlign = TextAlign.Start
            )
        }
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            offerType.toString()
            val alignment = Alignment.End
            val status = accountDetails?.statusCode
            // Branch 1 needs type "1", offerType true and modifier true; for example a type "1"
            // offer with status "1" that is within validity shows the struck base price and then
            // the VAS sum.
            if (accountDetails != null && accountDetails.type == "1" && offerType && modifier) {
                val priceValue = accountDetails.price
                val totalPrice = if (priceValue == null) "" else priceValue
                val formattedPrice = "Rs. $totalPrice "
                val priceAlign = Modifier.align(alignment)
                // remember keeps the same MultiCaseLambda(0) across recompositions instead of
                // building a new one each time.
                val spacer = remember { MultiCaseLambda(0) }
                // The cast succeeds at runtime because both types are one-argument functions, so
                // the ContentDrawScope arrives as param and case 0 draws the strike line.
                val destination = priceAlign.drawWithContent(spacer as ContentDrawScope.() -> Unit)
                TextComposables.LabelText(
                    formattedPrice,
                    MaterialTheme.typography.bodyMedium,
                    destination,
                    ColorTokens.secondaryText,
                    textAlign = TextAlign.End
                )
                Spacer(Modifier.height(Dimens.scaledDp(1)))
                val vasPrices = accountDetails.vasPrices
                val vasSum = AppUtils.calculateTotalPrice(vasPrices, selectedVasList)
                val priceLabel = "Rs.$vasSum"
                val priceAlignSpaced = Modifier.align(alignment).fillMaxWidth(1f)
                val coreStyle = MaterialTheme.typography.headlineMedium
                TextComposables.LabelText(
                    priceLabel, coreStyle, priceAlignSpaced, ColorTokens.priceText, textAlign = TextAlign.End
                )
                Spacer(Modifier.height(Dimens.scaledDp(1)))
            } else {
                // Branch 2 is reached when type and status are "1" but the offer is outside
                // validity, since modifier can only be false there through isWithinValidity; it
                // shows only the VAS sum, with no struck price.
                if (accountDetails != null && accountDetails.type == "1" && status == "1" && !modifier) {
                    Spacer(Modifier.height(Dimens.scaledDp(1)))
                    val vasPrices2 = accountDetails.vasPrices
                    val vasSum2 = AppUtils.calculateTotalPrice(vasPrices2, selectedVasList)
                    val priceLabel2 = "Rs.$vasSum2"
                    val priceAlignSpaced2 = Modifier.align(alignment).fillMaxWidth(1f)
                    val coreStyle2 = MaterialTheme.typography.headlineMedium
                    TextComposables.LabelText(
                        priceLabel2, coreStyle2, priceAlignSpaced2, ColorTokens.priceText, textAlign = TextAlign.End
                    )
                    Spacer(Modifier.height(Dimens.scaledDp(1)))
                } else {
                    // Status "0" makes modifier false, so such offers never enter branch 1 and
                    // land here regardless of offerType; the base price is struck through by case
                    // 1.
                    if (accountDetails != null && accountDetails.type == "1" && status == "0") {
                        val priceValue2 = accountDetails.price
                        val totalPrice2 = if (priceValue2 == null) "" else priceValue2
                        val formattedPrice2 = "Rs. $totalPrice2 "
                        val priceAlign4 = Modifier.align(alignment)
                        val spacer2 = remember { MultiCaseLambda(1) }
                        val destination2 = priceAlign4.drawWithContent(spacer2 as ContentDrawScope.() -> Unit)
                        TextComposables.LabelText(
                            formattedPrice2,
                            MaterialTheme.typography.bodyMedium,
                            destination2,
                            ColorTokens.secondaryText,
                            textAlign = TextAlign.End
                        )
                        Spacer(Modifier.height(Dimens.scaledDp(1)))
                        val vasPrices3 = accountDetails.vasPrices
                        val vasSum3 = AppUtils.calculateTotalPrice(vasPrices3, selectedVasList)
                        val priceLabel3 = "Rs.$vasSum3"
                        val priceAlignSpaced3 = Modifier.align(alignment).fillMaxWidth(1f)
                        val coreStyle3 = MaterialTheme.typography.headlineMedium
                        TextComposables.LabelText(
                            priceLabel3, coreStyle3, priceAlignSpaced3, ColorTokens.priceText, textAlign = TextAlign.End
                        )
                        Spacer(Modifier.height(Dimens.scaledDp(1)))
                    } else {
                        // The fallback covers null attributes, a type other than "1", a status
                        // other than "0" or "1", and a valid status-"1" offer with offerType
                        // false. It passes price rather than vasPrices to the sum, and passes null
                        // when attributes are null.
                        val vasPrices4 = accountDetails?.price
                        val vasSum4 = AppUtils.calculateTotalPrice(vasPrices4, selectedVasList)
                        val priceLabel4 = "Rs.$vasSum4"
                        val priceAlignSpaced4 = Modifier.align(alignment).fillMaxWidth(1f)
                        val coreStyle4 = MaterialTheme.typography.headlineMedium
                        TextComposables.LabelText(
                            priceLabel4, coreStyle4, priceAlignSpaced4, ColorTokens.priceText, textAlign = TextAlign.End
                        )
                        Spacer(Modifier.height(Dimens.scaledDp(1)))
                    }
                }
            }
            // The description is shown under every price branch and is empty when attributes or
            // description are missing.
            val descriptionValue = accountDetails?.description
            val description = descriptionValue ?: ""
            val descriptionAlign = Modifier.align(alignment)
            TextComposables.LabelText(
                description,
                MaterialTheme.typography.bodySmall,
                descriptionAlign,
                ColorTokens.secondaryText,
                textAlign = TextAlign.End
            )
        }
    }
}
