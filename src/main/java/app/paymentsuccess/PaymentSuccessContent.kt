/*
 * Renders a payment receipt card in Jetpack Compose, with a row of actions below it and a close
 * button over its top corner. Content and ReceiptContent build the same layout. They differ only
 * in the title, where the amount comes from, and whether rows valued "skip" are dropped. The card
 * part is drawn into the shared picture, and the share action hands that same picture, with the
 * activity, to shareReceipt. The favourite action runs through uiState, and the close button
 * passes onDismiss, activity, uiState and navigator to closeReceipt, so the class itself holds
 * only read-only references and no mutable state.
 */
package app.paymentsuccess

import android.app.Activity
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telmetec.R
import androidx.compose.material3.Text
import app.forms.clickableNoRipple
import dimens.sdp
import dimens.ssp
import ad.mob.dto.InterstitialAdResponse as DismissHandler
import app.remote2.AppSession
import app.language.LocalizedLabels as LabelProvider
import app.recharge2.RechargeViewModel
import app.recharge2.ScreenActionRunner
import app.payment.ui4.ReceiptRow
import androidx.compose.runtime.currentComposer
import app.draw.drawToPicture
import appstate.AppUtils.savePictureAsync as shareReceipt
import spacers.HorizontalSpacer
import spacers.VerticalSpacer
import app.theme.AmountTextColor
import theme.CardBackground
import app.theme.IconBackground
import app.theme.appLayoutDirection
import receipt.ReceiptItem as TransactionDetail

/**
 * Holds what both layouts read during composition or pass on from click handlers. picture is the
 * one object written by drawToPicture and read by shareReceipt, so whichever layout was drawn last
 * is the one that gets shared. navigator and onDismiss are never read here directly; they only
 * reach closeReceipt.
 */
class PaymentSuccessContent(
    private val onDismiss: DismissHandler?,
    private val activity: Activity,
    private val uiState: RechargeViewModel,
    private val picture: Picture,
    private val strings: Lazy<LabelProvider>,
    private val steps: List<TransactionDetail>,
    private val msisdn: String,
    private val navigator: MutableState<Boolean>,

) {

    /**
     * Layout for the recharge flow. The title is always the recharge-successful label, and the
     * amount is read live from amountText. Rows are drawn with ReceiptRow.
     */
    @Composable
    fun Content() {
        // Every descendant reads this layout direction instead of the system one. With a
        // right-to-left value, Rows fill from the right and Alignment.TopEnd puts the close button
        // at the top-left corner.
        CompositionLocalProvider(LocalLayoutDirection provides appLayoutDirection()) {
            // The IconButton is declared after the Column inside this Box, so it is drawn on top
            // of the card and takes no space in the Column's layout.
            Box {
                Column {
                    // The receipt card is recorded into the picture so it can be shared
                    Column(modifier = Modifier.clip(RoundedCornerShape(10.dp)).drawToPicture(picture)) {
                        // The header section holds the logo, the title and fixed spacers. It uses
                        // the same CardBackground as the sections below, so the card reads as one
                        // surface.
                        Column(
                            modifier = Modifier.fillMaxWidth().background(CardBackground),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            VerticalSpacer(margin = 24)
                            Image(
                                painter = painterResource(id = R.drawable.uptcl_logo),
                                contentDescription = null,
                                modifier = Modifier.height(46.sdp).width(70.sdp)
                            )
                            VerticalSpacer(margin = 20)
                            Text(
                                strings.value.getLabel("RECHARGE_SCREEN_title_recharge_successful"),
                                style = MaterialTheme.typography.headlineMedium
                            )
                            VerticalSpacer(margin = 10)
                        }
                        // The decorative edge is shifted 9 dp up. Modifier.offset moves only where
                        // a child is placed, so the outer Column still reserves the image's
                        // unshifted height.
                        Image(
                            painter = painterResource(id = R.drawable.top_new),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().offset(0.dp, (-9).dp),
                            contentScale = ContentScale.FillWidth
                        )
                        // This section is shifted by the same -9 dp as the edge image above, so
                        // the two stay flush. Because offset does not change measured size, 9 dp
                        // of reserved space is left empty below the section, before the spacer
                        // that ends the card.
                        Column(modifier = Modifier.fillMaxWidth().offset(0.dp, (-9).dp)) {
                            Column(modifier = Modifier.background(CardBackground)) {
                                VerticalSpacer(margin = 18)
                                // The second ReceiptRow argument is true only for the final item.
                                // With three steps, indices 0 and 1 each get a 14-margin spacer
                                // after them, and index 2 is flagged last with no spacer. An empty
                                // list draws no rows, leaving the two 18-margin spacers back to
                                // back.
                                steps.forEachIndexed { index, model ->
                                    ReceiptRow(model, steps.size - 1 == index, currentComposer, 0)
                                    if (index != steps.size - 1) VerticalSpacer(margin = 14)
                                }
                                VerticalSpacer(margin = 18)
                                Image(
                                    painter = painterResource(id = R.drawable.dot_line),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.sdp),
                                    contentScale = ContentScale.FillWidth
                                )
                            }
                            Column(modifier = Modifier.background(CardBackground)) {
                                VerticalSpacer(margin = 28)
                                // SpaceBetween pushes the label to the start edge and the amount
                                // to the end edge. Under a right-to-left direction from the
                                // provider above, the label sits on the right.
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        strings.value.getLabel("COMMON_SCREEN_lbl_amount"),
                                        style = MaterialTheme.typography.bodyMedium,
                                        color = AmountTextColor
                                    )
                                    // collectAsState subscribes to the flow, so this text
                                    // recomposes whenever amountText emits. The value is
                                    // appended to "Rs." as its string form.
                                    Text(
                                        "Rs." + uiState.amountText.collectAsState().value,
                                        style = MaterialTheme.typography.headlineMedium.copy(fontSize = 16.ssp),
                                        color = AmountTextColor
                                    )
                                }
                                // This spacer closes the amount section before the bottom edge
                                // image, which has no offset of its own but inherits the -9 dp of
                                // its parent Column.
                                VerticalSpacer(margin = 10)
                            }
                            Image(
                                painter = painterResource(id = R.drawable.subscribe_bottom_dialog_new),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                        // This spacer is still inside the Column that is drawn into picture, so it
                        // forms part of the shared image's bottom margin.
                        VerticalSpacer(margin = 10)
                    }
                    // The action row sits outside the Column that draws into picture, so the share
                    // and favourite buttons never appear in the shared receipt. clip comes before
                    // background, which cuts the background to the 10 dp rounded corners.
                    Row(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(CardBackground),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each tap calls shareReceipt with the activity and the same picture the
                        // card above draws into. The handler reads picture when the tap happens,
                        // not when the Column is composed.
                        Column(
                            modifier = Modifier.padding(vertical = 17.sdp).clickableNoRipple { shareReceipt(activity, picture) },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The background call is given the rounded shape, so it paints the
                            // rounded tile by itself. The clip that follows affects only the icon
                            // image drawn inside the Box.
                            Box(
                                modifier = Modifier.size(44.sdp)
                                    .background(IconBackground, RoundedCornerShape(10.dp))
                                    .clip(RoundedCornerShape(10.dp))
                            ) {
                                // A 44.sdp image with 11.sdp padding on every side leaves a 22.sdp
                                // icon centred in the tile.
                                Image(painterResource(R.drawable.share_icon), null, Modifier.size(44.sdp).padding(11.sdp))
                            }
                            VerticalSpacer(margin = 7)
                            // The fixed 64.sdp width with centred alignment makes a long label
                            // wrap onto more lines instead of widening the row.
                            Text(
                                strings.value.getLabel("COMMON_SCREEN_lbl_share_recepit_android"),
                                style = MaterialTheme.typography.bodySmall,
                                modifier = Modifier.width(64.sdp),
                                textAlign = TextAlign.Center
                            )
                        }
                        // The favourite button appears only if the number is not already a
                        // favourite (hasSavedCard) and is not the user's own number.
                        if (!uiState.hasSavedCard()) {
                            // Both checks must pass for the button to show. msisdn is compared to
                            // AppSession.primaryMsisdn with plain String equality.
                            if (msisdn != AppSession.primaryMsisdn) {
                                // The 25-margin gap is inside the same conditions. When the
                                // favourite button is hidden, the share button stands alone,
                                // centred by Arrangement.Center.
                                HorizontalSpacer(margin = 25)
                                // Each tap builds a new ScreenActionRunner from uiState and 13 and
                                // invokes it at once. No runner object is kept between taps.
                                Column(
                                    modifier = Modifier.padding(vertical = 17.sdp).clickableNoRipple { ScreenActionRunner(uiState, 13)() },
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Box(
                                        modifier = Modifier.size(44.sdp)
                                            .background(IconBackground, RoundedCornerShape(10.dp))
                                            .clip(RoundedCornerShape(10.dp))
                                    ) {
                                        Image(painterResource(R.drawable.star), null, Modifier.size(44.sdp).padding(11.sdp))
                                    }
                                    VerticalSpacer(margin = 7)
                                    // trim strips leading and trailing whitespace from the label,
                                    // so the centred text is not pushed off centre inside its
                                    // 64.sdp width.
                                    Text(
                                        strings.value.getLabel("COMMON_SCREEN_lbl_mark_as_favorite_android").trim(),
                                        style = MaterialTheme.typography.bodySmall,
                                        modifier = Modifier.width(64.sdp),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }
                // onClick forwards all four references to closeReceipt. onDismiss may be null and
                // is passed on unchanged.
                IconButton(
                    onClick = { closeReceipt(onDismiss, activity, uiState, navigator) },
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 9.sdp, end = 9.sdp)
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }

    /**
     * General receipt layout. The title depends on uiState.transactionReference, and the amount
     * comes from receipt instead of a flow. Rows use ReceiptRow, and rows valued "skip" are
     * left out.
     */
    @Composable
    fun ReceiptContent() {
        // The structure matches Content element for element, so a layout change made in one method
        // has to be repeated here to keep both receipts alike.
        CompositionLocalProvider(LocalLayoutDirection provides appLayoutDirection()) {
            Box {
                Column {
                    // The receipt card is recorded into the picture so it can be shared
                    Column(modifier = Modifier.clip(RoundedCornerShape(10.dp)).drawToPicture(picture)) {
                        // Same header as Content, except the title text is chosen from
                        // uiState.transactionReference below.
                        Column(
                            modifier = Modifier.fillMaxWidth().background(CardBackground),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            VerticalSpacer(margin = 24)
                            Image(
                                painter = painterResource(id = R.drawable.uptcl_logo),
                                contentDescription = null,
                                modifier = Modifier.height(46.sdp).width(70.sdp)
                            )
                            VerticalSpacer(margin = 20)
                            // The value is read on each composition of this block. "recharge"
                            // picks the recharge label and "subscribeOffer" picks the offer label.
                            // Any other value, including a differently cased "Recharge", falls
                            // through to the bill-paid label.
                            val transactionType = uiState.transactionReference
                            Text(
                                if (transactionType == "recharge") {
                                    strings.value.getLabel("RECHARGE_SCREEN_title_recharge_successful")
                                } else if (transactionType == "subscribeOffer") {
                                    strings.value.getLabel("COMMON_SCREEN_lbl_offer_subscribed")
                                } else {
                                    strings.value.getLabel("COMMON_SCREEN_lbl_bill_paid_successfully")
                                },
                                style = MaterialTheme.typography.headlineMedium
                            )
                            VerticalSpacer(margin = 10)
                        }
                        // Same 9 dp upward shift as in Content, paired with the equally offset
                        // Column that follows.
                        Image(
                            painter = painterResource(id = R.drawable.top_new),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().offset(0.dp, (-9).dp),
                            contentScale = ContentScale.FillWidth
                        )
                        Column(modifier = Modifier.fillMaxWidth().offset(0.dp, (-9).dp)) {
                            Column(modifier = Modifier.background(CardBackground)) {
                                VerticalSpacer(margin = 18)
                                // A row whose value is "skip" draws nothing, neither a card nor
                                // the spacer after it. The last-item test and the gap test use the
                                // position of the last row that is shown.
                                val lastShown = steps.indexOfLast { it.value != "skip" }
                                // For example, values "a", "b", "skip" give lastShown 1. Row 0
                                // gets a spacer, row 1 is flagged last with none, and row 2 draws
                                // nothing. Testing against steps.size - 1 instead would leave a
                                // spacer after row 1 and flag no row as last. If every value is
                                // "skip", lastShown is -1 and no row is drawn.
                                steps.forEachIndexed { index, model ->
                                    if (model.value != "skip") {
                                        ReceiptRow(model, lastShown == index, currentComposer, 0)
                                        if (index != lastShown) VerticalSpacer(margin = 14)
                                    }
                                }
                                VerticalSpacer(margin = 18)
                                // The dotted divider is drawn only once, after all shown rows,
                                // whatever number of rows were skipped.
                                Image(
                                    painter = painterResource(id = R.drawable.dot_line),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.sdp),
                                    contentScale = ContentScale.FillWidth
                                )
                            }
                            Column(modifier = Modifier.background(CardBackground)) {
                                VerticalSpacer(margin = 28)
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        strings.value.getLabel("COMMON_SCREEN_lbl_amount"),
                                        style = MaterialTheme.typography.bodyMedium,
                                        color = AmountTextColor
                                    )
                                    // The amount is read straight from uiState.receipt rather than
                                    // collected from a flow. A null amount leaves just "Rs.", and
                                    // otherwise its string form follows with no space, so 150
                                    // gives "Rs.150".
                                    Text(
                                        "Rs." + (uiState.receipt.amount ?: ""),
                                        style = MaterialTheme.typography.headlineMedium.copy(fontSize = 16.ssp),
                                        color = AmountTextColor
                                    )
                                }
                                VerticalSpacer(margin = 10)
                            }
                            // The bottom edge image closes the recorded card and shares the
                            // parent's -9 dp offset, like the one in Content.
                            Image(
                                painter = painterResource(id = R.drawable.subscribe_bottom_dialog_new),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.FillWidth
                            )
                        }
                        // Like the spacer in Content, this bottom margin is part of what
                        // drawToPicture records.
                        VerticalSpacer(margin = 10)
                    }
                    // This action row is also outside the recorded Column, so it is left out of
                    // the shared picture.
                    Row(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(CardBackground),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This tap shares the same picture object Content uses, holding whatever
                        // this card last drew into it.
                        Column(
                            modifier = Modifier.padding(vertical = 17.sdp).clickableNoRipple { shareReceipt(activity, picture) },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(
                                modifier = Modifier.size(44.sdp)
                                    .background(IconBackground, RoundedCornerShape(10.dp))
                                    .clip(RoundedCornerShape(10.dp))
                            ) {
                                Image(painterResource(R.drawable.share_icon), null, Modifier.size(44.sdp).padding(11.sdp))
                            }
                            VerticalSpacer(margin = 7)
                            Text(
                                strings.value.getLabel("COMMON_SCREEN_lbl_share_recepit_android"),
                                style = MaterialTheme.typography.bodySmall,
                                modifier = Modifier.width(64.sdp),
                                textAlign = TextAlign.Center
                            )
                        }
                        // Shown only when the number is not saved as a favourite and is not the
                        // user's own number. Tapping it opens mark-as-favourite (ScreenActionRunner 13).
                        if (!uiState.hasSavedCard()) {
                            // The 25-margin spacer and the button are skipped together when either
                            // check fails, so no stray gap is left beside the share button.
                            if (msisdn != AppSession.primaryMsisdn) {
                                HorizontalSpacer(margin = 25)
                                // This builds and invokes a new ScreenActionRunner on each tap,
                                // exactly as in Content.
                                Column(
                                    modifier = Modifier.padding(vertical = 17.sdp).clickableNoRipple { ScreenActionRunner(uiState, 13)() },
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Box(
                                        modifier = Modifier.size(44.sdp)
                                            .background(IconBackground, RoundedCornerShape(10.dp))
                                            .clip(RoundedCornerShape(10.dp))
                                    ) {
                                        Image(painterResource(R.drawable.star), null, Modifier.size(44.sdp).padding(11.sdp))
                                    }
                                    VerticalSpacer(margin = 7)
                                    Text(
                                        strings.value.getLabel("COMMON_SCREEN_lbl_mark_as_favorite_android").trim(),
                                        style = MaterialTheme.typography.bodySmall,
                                        modifier = Modifier.width(64.sdp),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }
                // This uses the same close path as Content: all four references go to
                // closeReceipt, and the button is placed at the layout direction's top-end corner.
                IconButton(
                    onClick = { closeReceipt(onDismiss, activity, uiState, navigator) },
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 9.sdp, end = 9.sdp)
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }


}
