/*
 * Shows an offer's header for a detail view: a back arrow beside the name and localized validity
 * in the left 65%, with the price layout on the right. The price column repeats ItemCard's
 * four-way choice, driven by paidOffer, pointsBasedOffer, AppUtils.isWithinValidity and
 * parentFlow, so a change to one usually needs the same change in the other to keep list and
 * detail prices in step. Back navigation goes to the caller through onBackClick, and the
 * composable holds no remembered state.
 */
package app.offers.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme.ColorTokens
import appstate.AppUtils
import app.language.LocalizedLabels
import app.collections.Item
import androidx.compose.material3.Text
import app.di.lazyInject
import app.dimens.sdpToDp
import app.dimens.sspToSp
import ixsavex.response.OfferInnerResponseItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme

/**
 * Callers must pass an OfferInnerResponseItem, because the cast below throws for any other Item
 * type.
 */
@Composable
fun ItemDetailScreen(
    item: Item,
    onBackClick: () -> Unit,
    parentFlow: Boolean
) {
    val localizedLabels: LocalizedLabels by lazyInject()
    item as OfferInnerResponseItem
    // Nullable; with no attributes every condition below is false, and the price column shows Rs.0
    // from the final branch.
    val attr = item.attributes
    // The validity check is called only when the flag is "1", because && stops at the first false
    // operand.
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
        // Takes 65% of the row, against 60% in ItemCard; the back button shares this width with
        // the title.
        Column(modifier = Modifier.fillMaxWidth(.65f)) {
            // The button, a gap and the title block sit side by side; the button is sized 16, and
            // its lambda forwards each tap to onBackClick.
            Row(modifier = Modifier) {
                // Back button
                IconButton(
                    { onBackClick() },
                    Modifier
                        .size(16.sdpToDp())
                        .semantics(mergeDescendants = false) { role = Role.Button }
                ) {
                    // contentDescription is null, so the icon supplies no spoken label; the Button
                    // role is set on the IconButton through semantics.
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }

                Spacer(modifier = Modifier.width(5.sdpToDp()))

                // Title and validity stack vertically beside the button and start after the 5-unit
                // gap.
                Column(modifier = Modifier) {
                    // Plain Text with maxLines = 2 where ItemCard uses LineLimitedText; anything
                    // past two lines is clipped, Text's default overflow.
                    Text(
                        text = item.name ?: "",
                        style = MaterialTheme.typography.headlineMedium.copy(fontSize = 15.sspToSp()),
                        color = ColorTokens.TitleText,
                        textAlign = TextAlign.Start,
                        maxLines = 2
                    )

                    Spacer(modifier = Modifier.height(4.sdpToDp()))

                    Text(
                        text = localizedLabels.getLabel("COMMON_SCREEN_lbl_validity") + " " + (attr?.validity ?: ""),
                        style = MaterialTheme.typography.bodySmall,
                        color = ColorTokens.MutedText,
                        modifier = Modifier.align(Alignment.Start),
                        textAlign = TextAlign.Start
                    )
                }
            }
        }

        // Fills what the 65% column leaves; the conditions below match ItemCard's branch for
        // branch.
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
                            // Draws the text before the line so the strike-through lies on top.
                            drawContent()
                            // A 1dp line at mid-height spanning the Text's measured width, which
                            // includes the space added after the amount.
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
                // Discounted amount filling the column with end alignment; a null offerAmount
                // shows Rs.0.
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

                // Paid offer flagged "1" whose validity check failed: one currency amount, no
                // strike-through, with a spacer above it as well as below.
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
                            // This branch needs pointsBasedOffer to be exactly "0"; any other
                            // value that is not "1", such as "2", fails all three conditions and
                            // goes to the final branch.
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
                // Example: paidOffer "0" with any flags, or a valid points-based paid offer while
                // parentFlow is false, lands here and shows "Rs." joined directly to
                // currencyAmount.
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
            // Closes the column after every branch; a null priceNote gives empty text.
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
