/*
 * Draws one offer row, with the name and a localized validity line on the left and the price block
 * and description on the right. The item is cast to OfferInnerResponseItem, and its attributes
 * drive every choice by comparing the status and validityFlag strings with "1" and "0".
 * reqValidityDate is worked out once, before layout. Together with selectedItem, it decides
 * whether the old amount is shown struck through beside the price or the amount is shown alone.
 */
package app.validity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ixsavex.response.OfferInnerResponseItem
import appstate.AppUtils
import app.language.LocalizedLabels
import app.screens2.ComposeScreens
import app.theme.ColorTokens
import app.util4.AppHelpers
import app.forms.TextComposables
import listing.Item

@Composable
fun ValidityCard(item : Item, selectedItem : Boolean) {

    // The cast throws ClassCastException for any other Item type. Attributes may be null, so every
    // read below goes through ?. and falls back to a default.
    val details = (item as OfferInnerResponseItem).attributes

    var reqValidityDate = false
    // reqValidityDate stays false unless validityFlag is "1" and AppUtils.isWithinValidity returns
    // true; a null result from that call also gives false.
    if (details?.validityFlag == "1" && details?.validityFlag != null) {
        reqValidityDate = AppUtils.isWithinValidity(item)?.let {
            it
        } ?: false
    }
    val localizedLabel = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppHelpers.sdpToDp(10),
                top = AppHelpers.sdpToDp(19),
                end = AppHelpers.sdpToDp(10)
            )
    ) {
        // The left column takes 60% of the row's width, and the right column below fills what
        // remains.
        Column(
            modifier = Modifier.fillMaxWidth(.6f),
        ) {
            // A null name shows as empty text, clipped to two lines.
            TextComposables.MaxLinesText(
                text = item.name ?: "",
                modifier = Modifier.align(Alignment.Start),
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = AppHelpers.sspToSp(15)),
                color = ColorTokens.titleColor,
                textAlign = TextAlign.Start,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.height(AppHelpers.sdpToDp(4)))
            // The label and date are joined with one space, so with no date the text ends in a
            // trailing space.
            TextComposables.Text(
                text = localizedLabel.value.getLabel("COMMON_SCREEN_lbl_validity") +
                        " " +
                        (details?.validityDate ?: ""),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.align(Alignment.Start),
                color = ColorTokens.labelColor,
                textAlign = TextAlign.Start,
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The four cases are checked in order, and this one needs an active, selected item
            // within validity: the amount is struck through and the price is shown below it. With
            // status "1" and validityFlag "1", an item within validity that is not selected fails
            // this test and the next two, so the last branch shows only its amount.
            if (details?.status == "1" && selectedItem && reqValidityDate) {
                TextComposables.Text(
                    text = "Rs. " + (details?.amount ?: "") + " ",
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .align(Alignment.End)
                        .drawWithContent {
                            // Drawing the content first puts the line on top of the text. The line
                            // runs the full width at half height, so text 40 px tall gets its line
                            // at y = 20.
                            drawContent()
                            // strike-through line
                            drawLine(
                                color = ColorTokens.labelColor,
                                start = Offset(0f, size.height / 2),
                                end = Offset(size.width, size.height / 2),
                                strokeWidth = 1.dp.toPx()
                            )
                        },
                    color = ColorTokens.labelColor,
                    textAlign = TextAlign.End,
                )
                Spacer(modifier = Modifier.width(AppHelpers.sdpToDp(1)))
                TextComposables.Text(
                    text = "Rs." + (details?.price ?: "0"),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier
                        .align(Alignment.End)
                        .fillMaxWidth(),
                    color = ColorTokens.accentColor,
                    textAlign = TextAlign.End,
                )
                Spacer(modifier = Modifier.width(AppHelpers.sdpToDp(1)))
            } else if (details?.status == "1" && details?.validityFlag == "1" && !reqValidityDate) {
                Spacer(modifier = Modifier.width(AppHelpers.sdpToDp(1)))
                TextComposables.Text(
                    text = "Rs." + (details?.amount ?: "0"),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier
                        .align(Alignment.End)
                        .fillMaxWidth(),
                    color = ColorTokens.accentColor,
                    textAlign = TextAlign.End,
                )
                Spacer(modifier = Modifier.width(AppHelpers.sdpToDp(1)))
            } else if (details?.status == "1" && details?.validityFlag == "0") {
                TextComposables.Text(
                    text = "Rs. " + (details?.amount ?: "") + " ",
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .align(Alignment.End)
                        .drawWithContent {
                            drawContent()
                            // strike-through line
                            drawLine(
                                color = ColorTokens.labelColor,
                                start = Offset(0f, size.height / 2),
                                end = Offset(size.width, size.height / 2),
                                strokeWidth = 1.dp.toPx()
                            )
                        },
                    color = ColorTokens.labelColor,
                    textAlign = TextAlign.End,
                )
                Spacer(modifier = Modifier.width(AppHelpers.sdpToDp(1)))
                TextComposables.Text(
                    text = "Rs." + (details?.price ?: "0"),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier
                        .align(Alignment.End)
                        .fillMaxWidth(),
                    color = ColorTokens.accentColor,
                    textAlign = TextAlign.End,
                )
                Spacer(modifier = Modifier.width(AppHelpers.sdpToDp(1)))
            } else {
                TextComposables.Text(
                    text = "Rs." + (details?.amount ?: "0"),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier
                        .align(Alignment.End)
                        .fillMaxWidth(),
                    color = ColorTokens.accentColor,
                    textAlign = TextAlign.End,
                )
                Spacer(modifier = Modifier.width(AppHelpers.sdpToDp(1)))
            }
            // The description is shown under every price variant and is empty when null.
            TextComposables.Text(
                text = details?.description ?: "",
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.align(Alignment.End),
                color = ColorTokens.labelColor,
                textAlign = TextAlign.End,
            )
        }
    }
}
