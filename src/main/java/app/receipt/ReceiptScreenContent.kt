/*
 * Builds a subscription receipt card in Jetpack Compose and records the card's drawing into an
 * android.graphics.Picture so that it can be shared. Below the card sit a share button and an
 * optional favorite button, and a close button is overlaid in the top corner. ReceiptScreenContent
 * is called like a composable function: invoke forwards the caller's Composer to the content
 * lambda. With branch 0, the content re-enters itself with branch 1 inside a layout direction
 * provider. The picture is shared state: drawToPicture writes into it and PictureShareAction later
 * reads from it.
 */
package app.receipt

import app.forms.clickableNoRipple
import spacing.VerticalSpacer
import android.app.Activity
import android.graphics.Picture
import app.draw.drawToPicture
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.billpay.ui.BillPaymentViewModel
import app.offer.ui.OfferSubscribed
import app.theme.ColorTokens
import app.theme.ThemeState
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import app.language.LocalizedLabels
import app.actions3.PictureShareAction
import app.actions3.SubscribeClickAction
import app.favorites.MarkFavoriteAction
import appstate.AppUtils
import ad.mob.dto.InterstitialAdResponse
import app.remote2.AppSession
import billing.Item
import com.telmetec.R

/**
 * Acts as a composable with all inputs fixed at construction, so a caller passes it where a
 * (Composer, Int) -> Unit is expected. The branch value picks the wrapper path (0) or the body
 * path (any other value), and the body never reads it again.
 */
class ReceiptScreenContent(
    val navigator: InterstitialAdResponse?,
    val activity: Activity,
    val receipt: BillPaymentViewModel,
    val picture: Picture,
    val localizedStrings: Lazy<LocalizedLabels>,
    val items: List<OfferSubscribed>,
    val amount: Item?,
    val accountType: String,
    val shareHandler: MutableState<Boolean>,
    val branch: Int,
) : Function2<Composer, Int, Unit> {

    // Branch 0 wraps the receipt body (branch 1) in the layout direction provider.
    private val content: @Composable () -> Unit = {
        if (branch != 0) {
            // The Box lets the close IconButton be aligned to TopEnd over the card column, rather
            // than being stacked under it as a Column child would be.
            Box {
                Column {
                    // The same picture given to drawToPicture here is the one handed to
                    // PictureShareAction below. The share and favorite row and the close button
                    // sit outside this column, so they are never part of it.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .drawToPicture(picture)
                    ) {
                        // This is the header of the card: the logo, the subscribed title and fixed
                        // spacers of 20, 17 and 8 on a cardBackground fill that spans the full
                        // width.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(ColorTokens.cardBackground, RectangleShape),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            VerticalSpacer(height = 20)
                            Image(
                                painter = painterResource(
                                    R.drawable.uptcl_logo
                                ),
                                contentDescription = null,
                                modifier =
                                Modifier.height(46.sdp).width(70.sdp)
                            )
                            VerticalSpacer(height = 17)
                            Text(
                                text =
                                localizedStrings.value
                                    .getLabel("COMMON_SCREEN_lbl_offer_subscribed"),
                                style = MaterialTheme.typography.headlineMedium
                            )
                            VerticalSpacer(height = 8)
                        }
                        // Only this image and the column after it are shifted up by 9dp. Offset
                        // moves where they are drawn but not the space they take in layout, so
                        // they overlap the header by 9dp.
                        Image(
                            painter = painterResource(R.drawable.top_new),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().offset(0.dp, (-9).dp),
                            contentScale = ContentScale.FillWidth
                        )
                        // The item list, amount row and bottom image share one -9dp offset, so
                        // they stay lined up with the top_new image above them.
                        Column(modifier = Modifier.fillMaxWidth().offset(0.dp, (-9).dp)) {
                            Column(modifier = Modifier.background(ColorTokens.cardBackground, RectangleShape)) {
                                VerticalSpacer(height = 16)
                                // Spacers of 13 go only between items. With 3 items, a spacer
                                // follows index 0 and index 1, giving 2 gaps, and only index 2
                                // gets isLastItem = true. With an empty list, nothing is drawn
                                // between the spacers of 16.
                                items.forEachIndexed { index, item ->
                                    OfferSubscribedItem(
                                        offerSubScribed = item,
                                        isLastItem = items.size - 1 == index
                                    )
                                    if (index != items.size - 1) VerticalSpacer(height = 13)
                                }
                                VerticalSpacer(height = 16)
                                Image(
                                    painter = painterResource(R.drawable.dot_line),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.sdp),
                                    contentScale = ContentScale.FillWidth
                                )
                            }
                            // The amount section gets its own background column, so the dotted
                            // separator above it stays in the list column.
                            Column(modifier = Modifier.background(ColorTokens.cardBackground, RectangleShape)) {
                                VerticalSpacer(height = 20)
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.sdp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        text = localizedStrings.value
                                            .getLabel("COMMON_SCREEN_lbl_amount"),
                                        style = MaterialTheme.typography.bodyMedium,
                                        color = ColorTokens.amountText
                                    )
                                    // A null amount gives the text "Rs." with nothing after it.
                                    // Otherwise AppUtils.getPriceLabel formats the Item that
                                    // follows the prefix.
                                    Text(
                                        text = "Rs.${amount?.let { AppUtils.getPriceLabel(it) } ?: ""}",
                                        style = MaterialTheme.typography.headlineMedium,
                                        color = ColorTokens.amountText
                                    )
                                }
                                VerticalSpacer(height = 10)
                            }
                            // The bottom image and its 10 spacer close the captured area. Anything
                            // after this column, inside the outer Column, is not drawn into the
                            // picture.
                            Image(
                                painter = painterResource(R.drawable.subscribe_bottom_dialog_new),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth(),
                                contentScale = ContentScale.FillWidth
                            )
                            VerticalSpacer(height = 10)
                        }
                    }
                    // The action row has rounded corners of its own and a cardBackground fill.
                    // Arrangement.Center keeps the share and favorite buttons grouped in the
                    // middle, whether one or both are shown.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(10.dp))
                            .background(ColorTokens.cardBackground, RectangleShape),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The action is remembered and keyed on activity and picture, so a new one
                        // is built only when either of them changes. It reads the picture that the
                        // card column above recorded.
                        val onShare = remember(activity, picture) { PictureShareAction(activity, picture, 0) }
                        Column(
                            modifier = Modifier.padding(vertical = 17.sdp).clickableNoRipple { onShare() },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The background is drawn before the clip, and both use the same 10dp
                            // shape. The 44.sdp image padded by 11.sdp leaves a 22.sdp icon
                            // centered in the tile.
                            Box(
                                modifier = Modifier
                                    .size(44.sdp)
                                    .background(ColorTokens.iconBackground, RoundedCornerShape(10.dp))
                                    .clip(RoundedCornerShape(10.dp))
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.share_icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(44.sdp).padding(11.sdp)
                                )
                            }
                            VerticalSpacer(height = 7)
                            // The share label is set to 10.ssp and limited to a width of 64.sdp,
                            // so longer translations wrap onto centered lines instead of widening
                            // the row.
                            Text(
                                text = localizedStrings.value
                                    .getLabel("COMMON_SCREEN_lbl_share_recepit_android"),
                                style = MaterialTheme.typography.bodySmall.copy(fontSize = 10.ssp),
                                modifier = Modifier.width(64.sdp),
                                textAlign = TextAlign.Center
                            )
                        }
                        // The favorite button is shown only when receipt.isLoading.value is false
                        // and accountType differs from AppSession.secondaryMsisdn. When it is
                        // hidden, the 25 spacer goes too, so the share button is centered alone.
                        if (!receipt.isLoading.value && accountType != AppSession.secondaryMsisdn) {
                            VerticalSpacer(width = 25)
                            // Keyed only on receipt, so the same MarkFavoriteAction instance is
                            // passed to clickableNoRipple across recompositions as long as the
                            // view model does not change.
                            val onFavorite = remember(receipt) { MarkFavoriteAction(receipt) }
                            Column(
                                modifier = Modifier.padding(vertical = 17.sdp).clickableNoRipple(onFavorite),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(44.sdp)
                                        .background(ColorTokens.iconBackground, RoundedCornerShape(10.dp))
                                        .clip(RoundedCornerShape(10.dp))
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.star),
                                        contentDescription = null,
                                        modifier = Modifier.size(44.sdp).padding(11.sdp)
                                    )
                                }
                                VerticalSpacer(height = 7)
                                // This label is trimmed before it is drawn, unlike the share
                                // label. It keeps the default bodySmall size rather than the
                                // 10.ssp override.
                                Text(
                                    text = localizedStrings.value
                                        .getLabel("COMMON_SCREEN_lbl_mark_as_favorite_android").trim(),
                                    style = MaterialTheme.typography.bodySmall,
                                    modifier = Modifier.width(64.sdp),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
                // The last argument is 0 when receipt.isRefreshingFlow.value is true and 1
                // otherwise. It is evaluated when the action is built for these keys, and
                // shareHandler is passed along without being a key.
                val onClose = remember(navigator, activity, receipt) {
                    SubscribeClickAction(navigator, activity, receipt, shareHandler, if (receipt.isRefreshingFlow.value) 0 else 1)
                }
                // The button is aligned to TopEnd and inset by 9.sdp on the top and the end side.
                // Under a right-to-left layout direction, End becomes the left edge.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.TopEnd).padding(top = 9.sdp, end = 9.sdp)
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        } else {
            // The inner instance gets every constructor argument unchanged, with branch set to 1,
            // so the body reads the same receipt, picture and shareHandler. The provided direction
            // also drives the Row arrangements: in right-to-left, the favorite button appears to
            // the left of share.
            CompositionLocalProvider(
                LocalLayoutDirection provides ThemeState.currentLayoutDirection(),
                content = ReceiptScreenContent(
                    navigator = navigator,
                    activity = activity,
                    receipt = receipt,
                    picture = picture,
                    localizedStrings = localizedStrings,
                    items = items,
                    amount = amount,
                    accountType = accountType,
                    shareHandler = shareHandler,
                    branch = 1,
                ).content,
            )
        }
    }

    // A composable lambda is a (Composer, Int) function at runtime; run it with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
