/*
 * Renders one offer row: the left 60% holds the offer name and a localized validity line, and the
 * right part picks one of four price layouts. The Item is cast to OfferInnerResponseItem and its
 * attributes are read once. A flag built from pointsBasedOffer and AppUtils.isWithinValidity,
 * together with paidOffer and the caller's parentFlow, decides whether a struck-through original
 * amount sits above the offer amount or only one amount is shown. A price note ends the column in
 * every case.
 */
package app.offers.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme.ColorTokens
import appstate.AppUtils
import app.language.LocalizedLabels
import app.collections.Item
import app.compose.LineLimitedText
import androidx.compose.material3.Text
import app.di.lazyInject
import app.dimens.sdpToDp
import app.dimens.sspToSp
import ixsavex.response.OfferInnerResponseItem
import androidx.compose.material3.MaterialTheme

@Composable
fun ItemCard(item: Item, parentFlow: Boolean) {
    // Delegated property from lazyInject; it is read only when the validity text is built.
    val localizedLabels: LocalizedLabels by lazyInject()

    // Throws ClassCastException for any other Item type; after it succeeds, Kotlin smart-casts
    // item so name and attributes can be read below.
    item as OfferInnerResponseItem
    // attributes is nullable; when it is null every comparison below is false, so the last branch
    // runs and shows Rs.0.
    val attr = item.attributes // one lookup, reused everywhere

    // True only when the flag is exactly "1" and the item passes the validity check; && skips that
    // check when the flag is not "1". A flag of "1" outside validity makes this false and leads to
    // the second price branch.
    val isPointsBasedOffers =
        attr?.pointsBasedOffer == "1" && AppUtils.isWithinValidity(item) // PointsBasedOffer = 0/1 (additional check-is within validity)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 10.sdpToDp(),
                top = 19.sdpToDp(),
                end = 10.sdpToDp()
            )
    ) {
        // Takes 60% of the row; the price column after it is measured against the width that is
        // left.
        Column(modifier = Modifier.fillMaxWidth(.6f)) {
            // Arguments are positional, so their order must match LineLimitedText's parameters; a
            // null name becomes empty text.
            LineLimitedText(
                item.name ?: "",
                MaterialTheme.typography.headlineMedium.copy(fontSize = 15.sspToSp()),
                Modifier.align(Alignment.Start),
                ColorTokens.TitleText,
                null,
                TextAlign.Start,
                2
            )

            Spacer(modifier = Modifier.height(4.sdpToDp()))

            // Label and validity are joined with one space; with null attributes or validity, only
            // the label and the space remain.
            Text(
                text = localizedLabels.getLabel("COMMON_SCREEN_lbl_validity") + " " + (attr?.validity ?: ""),
                style = MaterialTheme.typography.bodySmall,
                color = ColorTokens.MutedText,
                modifier = Modifier.align(Alignment.Start),
                textAlign = TextAlign.Start
            )
        }

        // fillMaxWidth(1f) here fills only what the 60% name column left, about 40% of the row.
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            parentFlow.toString()
            // PointsBasedOffer = 1 and parentFlow = true
            if (attr?.paidOffer == "1" && parentFlow && isPointsBasedOffers) {
                // Original amount, struck through, followed by the offer amount
                Text(
                    text = "Rs. " + (attr?.currencyAmount ?: "") + " ",
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .align(Alignment.End)
                        .drawWithContent {
                            // The text is drawn first, so the line lands on top of it and strikes
                            // through the original amount.
                            drawContent()
                            // Runs at half the text height across the Text's own width, which
                            // includes the trailing space, so the line reaches a little past the
                            // digits.
                            drawLine(
                                color = ColorTokens.MutedText,
                                start = Offset(0f, size.height / 2),
                                end = Offset(size.width, size.height / 2),
                                strokeWidth = 1.dp.toPx()
                            )
                        },
                    color = ColorTokens.MutedText,
                    textAlign = TextAlign.End
                )

                Spacer(
                    modifier = Modifier.height(1.sdpToDp())
                )

                Text(
                    text = "Rs.".plus(attr?.offerAmount ?: "0"),
                    style = MaterialTheme.typography.headlineMedium,
                    color = ColorTokens.PriceText,
                    modifier = Modifier
                        .align(Alignment.End)
                        .fillMaxWidth(),
                    textAlign = TextAlign.End
                )

                Spacer(
                    modifier = Modifier.height(1.sdpToDp())
                )
            } else if (attr?.paidOffer == "1" && attr?.pointsBasedOffer == "1" && !isPointsBasedOffers) {
                // Reached when the offer is paid and flagged "1" but isPointsBasedOffers is false,
                // which means the validity check failed; only the currency amount is shown.
                Spacer(
                    modifier = Modifier.height(1.sdpToDp())
                )
                Text(
                    text = "Rs.".plus(attr?.currencyAmount ?: "0"),
                    style = MaterialTheme.typography.headlineMedium,
                    color = ColorTokens.PriceText,
                    modifier = Modifier
                        .align(Alignment.End)
                        .fillMaxWidth(),
                    textAlign = TextAlign.End
                )
                Spacer(
                    modifier = Modifier.height(1.sdpToDp())
                )
            } else if (attr?.paidOffer == "1" && attr?.pointsBasedOffer == "0") {
                // Original amount, struck through, followed by the offer amount
                Text(
                    text = "Rs. " + (attr?.currencyAmount ?: "") + " ",
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .align(Alignment.End)
                        .drawWithContent {
                            drawContent()
                            drawLine(
                                color = ColorTokens.MutedText,
                                start = Offset(0f, size.height / 2),
                                end = Offset(size.width, size.height / 2),
                                strokeWidth = 1.dp.toPx()
                            )
                        },
                    color = ColorTokens.MutedText,
                    textAlign = TextAlign.End
                )

                Spacer(
                    modifier = Modifier.height(1.sdpToDp())
                )

                // Paid offers with pointsBasedOffer "0" show both amounts whatever parentFlow is.
                Text(
                    text = "Rs.".plus(attr?.offerAmount ?: "0"),
                    style = MaterialTheme.typography.headlineMedium,
                    color = ColorTokens.PriceText,
                    modifier = Modifier
                        .align(Alignment.End)
                        .fillMaxWidth(),
                    textAlign = TextAlign.End
                )
                Spacer(
                    modifier = Modifier.height(1.sdpToDp())
                )
            } else {
                // Catches every other case. Example: paidOffer "1", pointsBasedOffer "1", within
                // validity, parentFlow false fails the first branch on parentFlow, the second
                // because the flag is true, and the third because the flag is not "0", so it shows
                // the currency amount here.
                Text(
                    text = "Rs.".plus(attr?.currencyAmount ?: "0"),
                    style = MaterialTheme.typography.headlineMedium,
                    color = ColorTokens.PriceText,
                    modifier = Modifier
                        .align(Alignment.End)
                        .fillMaxWidth(),
                    textAlign = TextAlign.End
                )
                Spacer(
                    modifier = Modifier.height(1.sdpToDp())
                )
            }

            // Drawn after whichever branch ran, right aligned; null gives empty text.
            Text(
                text = attr?.priceNote ?: "",
                style = MaterialTheme.typography.bodySmall,
                color = ColorTokens.MutedText,
                modifier = Modifier.align(Alignment.End),
                textAlign = TextAlign.End
            )
        }
    }
}
