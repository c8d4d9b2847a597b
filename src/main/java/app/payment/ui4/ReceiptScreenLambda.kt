/*
 * Shows a receipt after a payment in Compose, with the heading, the subscribed offer rows and the
 * amount drawn inside a card. That card is recorded through drawToPicture into the shared Picture,
 * and the share action hands that same Picture to shareReceipt. Below the card, a row holds the
 * share action and, only under two conditions, a mark-as-favorite action. A close button stacked
 * at the top end calls bill.showSuccess with onAction. The view model supplies paymentType, amount
 * and the visibility checks, and labels are read from the lazy localizer, which is built on its
 * first access.
 */
package app.payment.ui4

import android.content.Context
import android.graphics.Picture
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telmetec.R
import app.offer.ui.OfferSubscribed
import app.config2.FixedSpacer
import app.config2.VerticalSpacer
import kotlin.Lazy
import app.dashboard4.shareReceipt
import app.billpayment.BillPaymentViewModel
import app.theme.IconBackground
import app.theme.ReceiptBackground
import app.theme.ReceiptTextColor
import app.theme.ThemeState
import app.language.LocalizedLabels
import app.remote2.AppSession
import app.forms.AppText
import app.forms.clickableNoRipple
import app.util4.scaledDp
import app.util4.scaledSp
import app.draw.drawToPicture

/**
 * Calling an instance like a composable function runs invoke. The picture field links the
 * recording card with the share click, so both must use this one object.
 */
class ReceiptScreenLambda(private val bill: BillPaymentViewModel, private val picture: Picture, private val localizer: Lazy<LocalizedLabels>, private val items: List<OfferSubscribed>, private val context: Context, private val source: String, private val onAction: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Everything inside uses the theme's layout direction instead of the inherited one. Row
        // arrangement and Alignment.TopEnd follow it, so in right-to-left mode the close button
        // moves to the left corner.
        CompositionLocalProvider(LocalLayoutDirection provides ThemeState.layoutDirection) {

            // A Box lets the close button, declared after the Column, be drawn on top of the
            // receipt rather than laid out below it.
            Box {
                Column {
                    // The receipt part is recorded into the picture that gets shared
                    Column(modifier = Modifier.clip(RoundedCornerShape(10.dp)).drawToPicture(picture)) {
                        // The header's background fills the width. The outer clip rounds its top
                        // corners in what is both shown and recorded.
                        Column(modifier = Modifier.fillMaxWidth().background(ReceiptBackground), horizontalAlignment = Alignment.CenterHorizontally) {
                            VerticalSpacer(height = 24)
                            Image(
                                painterResource(R.drawable.uptcl_logo),
                                null,
                                modifier = Modifier.height(scaledDp(46)).width(scaledDp(70))
                            )
                            VerticalSpacer(height = 20)
                            // Only "recharge" and "subscribeOffer" get their own headings. Any
                            // other paymentType value, including an unexpected one, falls back to
                            // the bill-paid label.
                            AppText(
                                text = when(bill.paymentType){
                                    "recharge" -> localizer.value.getLabel("RECHARGE_SCREEN_title_recharge_successful")
                                    "subscribeOffer" -> localizer.value.getLabel("COMMON_SCREEN_lbl_offer_subscribed")
                                    else -> localizer.value.getLabel("COMMON_SCREEN_lbl_bill_paid_successfully")
                                },
                                style = MaterialTheme.typography.headlineMedium
                            )
                            VerticalSpacer(height = 10)
                        }

                        // Moving the image up 9dp overlaps it with the header's bottom edge to
                        // hide the seam. Offset does not change measured size, so the space below
                        // the header stays reserved.
                        Image(
                            painterResource(R.drawable.top_new),
                            null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset(x = 0.dp, y = (-9).dp),
                            contentScale = ContentScale.FillWidth
                        )
                        // This block gets the same -9dp offset so it stays attached to the image
                        // above. Without it, a 9dp gap would open between the image and the offer
                        // rows.
                        Column(modifier = Modifier.fillMaxWidth().offset(x = 0.dp, y = (-9).dp)) {
                            Column(modifier = Modifier.background(ReceiptBackground)) {
                                VerticalSpacer(height = 18)
                                // Each subscribed offer
                                items.forEachIndexed { index, item ->
                                    OfferSubscribedRow(m = item, isLast = items.size - 1 == index)
                                    // Spacers go only between rows. With three items, indices 0
                                    // and 1 get a spacer and index 2, which is also the one passed
                                    // isLast = true, does not. With an empty list, only the two
                                    // 18-high spacers remain.
                                    if (index != items.size - 1){
                                        VerticalSpacer(height = 14)
                                    }
                                }
                                VerticalSpacer(height = 18)
                                Image(
                                    painter = painterResource(R.drawable.dot_line),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(20)),
                                    contentScale = ContentScale.FillWidth
                                )
                            }
                            Column(modifier = Modifier.background(ReceiptBackground)) {
                                VerticalSpacer(height = 28)
                                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                                    AppText(text = localizer.value.getLabel("COMMON_SCREEN_lbl_amount"), style = MaterialTheme.typography.bodyMedium, color = ReceiptTextColor)
                                    // The amount is appended to the prefix as is. A value of "150"
                                    // shows "Rs.150", and a null amount shows just "Rs.".
                                    AppText(text = "Rs." + (bill.amount.value ?: ""), style = MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(16)), color = ReceiptTextColor)
                                }
                                VerticalSpacer(height = 10)
                            }

                            Image(
                                painter = painterResource(R.drawable.subscribe_bottom_dialog_new),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                        VerticalSpacer(height = 10)
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(ReceiptBackground),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A tap shares the Picture that the card above records into. The share
                        // button is outside that card, so it never appears in the shared image.
                        Column(
                            modifier = Modifier
                                .padding(vertical = scaledDp(17))
                                .clickableNoRipple { shareReceipt(context, picture) },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The background is drawn with the rounded shape, and the clip after
                            // it keeps the child icon inside the same rounded corners.
                            Box(modifier = Modifier.size(scaledDp(44)).background(IconBackground, RoundedCornerShape(10.dp)).clip(RoundedCornerShape(10.dp))) {
                                Image(
                                    painter = painterResource(R.drawable.share_icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(scaledDp(44)).padding(scaledDp(11))
                                )
                            }
                            VerticalSpacer(height = 7)
                            AppText(
                                text = localizer.value.getLabel("COMMON_SCREEN_lbl_share_recepit_android"),
                                style = MaterialTheme.typography.bodySmall,
                                modifier = Modifier.width(scaledDp(64)),
                                textAlign = TextAlign.Center
                            )
                        }

                        // Both checks must pass for the favorite action to appear. The success
                        // view must not be visible, and this screen's source must differ from
                        // AppSession.currentSource.
                        run {

                            if (!bill.isSuccessVisible()) {
                                if (source != AppSession.currentSource) {
                                    // This spacer separates the share and favorite actions and is
                                    // only present when the favorite action is shown.
                                    FixedSpacer(height = 25)

                                    Column(
                                        modifier = Modifier
                                            .padding(vertical = scaledDp(17))
                                            .clickableNoRipple { bill.markAsFavorite() },
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Box(modifier = Modifier.size(scaledDp(44)).background(IconBackground, RoundedCornerShape(10.dp)).clip(RoundedCornerShape(10.dp))) {
                                            Image(
                                                painter = painterResource(R.drawable.star),
                                                contentDescription = null,
                                                modifier = Modifier.size(scaledDp(44)).padding(scaledDp(11))
                                            )
                                        }
                                        VerticalSpacer(height = 7)
                                        // Trimming drops leading and trailing whitespace from the
                                        // label, so only its words wrap inside the 64-wide
                                        // centered text.
                                        AppText(
                                            text = localizer.value.getLabel("COMMON_SCREEN_lbl_mark_as_favorite_android")
                                                .trim(),
                                            style = MaterialTheme.typography.bodySmall,
                                            modifier = Modifier.width(scaledDp(64)),
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                            }
                        }
                    }
                }



                // Keyed only on bill, this keeps the same click lambda across recompositions until
                // bill changes. It also keeps the onAction captured when it was created, even if a
                // later composition passes a different state.
                val state = remember(bill) {
                     {
                        bill.showSuccess(onAction)
                    }
                }

                // The button is placed at the Box's top end, inset 9 on the end and top sides, and
                // overlays the receipt card.
                IconButton(
                    onClick = state,
                    modifier = Modifier.align(Alignment.TopEnd).padding(end = scaledDp(9), top = scaledDp(9))
                ) {
                    // The icon has no content description, so screen readers get no spoken label
                    // for the close action.
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }

            }
        }
    }
}
