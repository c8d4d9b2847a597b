/*
 * Builds the transaction detail screen: a receipt card, a row of share and repeat actions, and a
 * refresh button laid over the top end corner. The card stacks a title header, a top image, one
 * OfferSubscribedItem per entry in items, and the amount row. All of these sit in a column whose
 * modifier chain passes orderTicketPicture to drawToPicture. The share action hands that same
 * Picture to shareReceipt, and the repeat and refresh actions call the view model. Every label is
 * read from cachedSectionList by key, and the amount and transaction type come from txnOrdersItem
 * read as a FrequentTransitionItemResponse.
 */
package app.dashboard4

import app.forms.clickableNoRipple
import app.forms.AppText
import android.content.Context
import android.graphics.Picture
import app.draw.drawToPicture
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.receipt.OfferSubscribedItem
import images.ResourceIcon
import spacing.AppSpacer
import spacing.HeightSpacer
import work.space.superapp.presentation.common.Tools.shareImage as shareReceipt
import app.base2.BaseSchema
import app.dto.transition.FrequentTransitionItemResponse
import app.home.HomeViewModel2
import app.language.LocalizedLabels
import app.offer.ui.OfferSubscribed
import app.theme.AmountTextColor
import app.theme.IconBackground
import app.theme.ReceiptBackground
import app.theme.appLayoutDirection
import com.telmetec.R
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import kotlin.Lazy

/**
 * txnOrdersItem must be null or a FrequentTransitionItemResponse, or the casts below throw. A null
 * item shows an empty amount and is matched against favourites with an empty txnType. context is
 * only used when sharing.
 */
@Composable
fun TransactionDetailContent(
    viewModel: HomeViewModel2,
    orderTicketPicture: Picture,
    txnOrdersItem: BaseSchema?,
    cachedSectionList: Lazy<LocalizedLabels>,
    items: List<OfferSubscribed>,
    context: Context
)
{
    // Everything inside uses the app's layout direction, so Start and End based placement, such as
    // TopEnd below, mirrors in right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides appLayoutDirection()) {


        // The IconButton is declared after the Column, so it draws on top of the content in the
        // same area.
        Box {

            Column {

                // The receipt part is recorded into the picture so it can be shared
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .drawToPicture(orderTicketPicture)
                ) {

                    Column(
                        modifier = Modifier.fillMaxWidth().background(ReceiptBackground),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        AppSpacer(height = 46)

                        // Lazy.value builds the LocalizedLabels on first read and returns the same
                        // instance afterwards, so every getLabel call in this function shares it.
                        AppText(
                            text = cachedSectionList.value.getLabel("TRANSACTION_DETAIL_SCREEN_lbl_transaction_details"),
                            style = MaterialTheme.typography.headlineMedium
                        )

                        AppSpacer(height = 10)
                    }

                    // offset moves only where the image is drawn, not its measured size. It is
                    // shifted up 9 dp over the header, and the 9 dp slot it leaves stays empty at
                    // the end of this column.
                    Image(
                        painter = painterResource(id = R.drawable.top_new),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth().offset(x = 0.dp, y = (-9).dp),
                        contentScale = ContentScale.FillWidth
                    )

                    // Uses the same -9 dp shift as the image above, so the two stay joined edge to
                    // edge.
                    Column(modifier = Modifier.fillMaxWidth().offset(x = 0.dp, y = (-9).dp)) {

                        Column(modifier = Modifier.background(ReceiptBackground)) {

                            AppSpacer(height = 20)


                            // isLastItem is true only for the final index, and spacers go only
                            // between items. With 3 items, spacers follow indexes 0 and 1. An
                            // empty list leaves just the two 20 spacers.
                            items.forEachIndexed { index, item ->
                                OfferSubscribedItem(
                                    offerSubScribed = item,
                                    isLastItem = index == items.size - 1
                                )
                                if (index != items.size - 1) {
                                    AppSpacer(height = 15)
                                }
                            }

                            AppSpacer(height = 20)

                            Image(
                                painter = painterResource(id = R.drawable.dot_line),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth().padding(horizontal = 20.sdp),
                                contentScale = ContentScale.FillWidth
                            )
                        }

                        Column(modifier = Modifier.background(ReceiptBackground)) {

                            HeightSpacer(30)

                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AppText(
                                    text = cachedSectionList.value.getLabel("COMMON_SCREEN_lbl_amount"),
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = AmountTextColor
                                )
                                // A null txnOrdersItem or a null amount shows as an empty string,
                                // so the row still lays out with only its label.
                                AppText(
                                    text = (txnOrdersItem as FrequentTransitionItemResponse?)?.amount ?: "",
                                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = 16.ssp),
                                    color = AmountTextColor
                                )
                            }

                            AppSpacer(height = 10)
                        }

                        // No offset here, since it is already inside the shifted column.
                        Image(
                            painter = painterResource(id = R.drawable.subscribe_bottom_dialog_new),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentScale = ContentScale.FillWidth
                        )
                    }

                    // Stays inside the column passed to drawToPicture, so this bottom margin is
                    // part of what gets recorded.
                    AppSpacer(height = 10)
                }

                // Read outside the recorded column. An empty string stands in when the item or its
                // txnType is null.
                val txnType = (txnOrdersItem as FrequentTransitionItemResponse?)?.txnType ?: ""
                // Picks the first favourite with the same txnType. If the favourites list is null
                // or nothing matches, the result is null.
                val favouriteItem = viewModel.favouritesViewModel.items.value
                    ?.firstOrNull { it.txnType == txnType }

                // A match only changes the spacing: Center packs both actions in the middle, and
                // SpaceAround spreads them out. Both actions render either way.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(ReceiptBackground),
                    horizontalArrangement = if (favouriteItem != null) Arrangement.Center else Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The click passes the Picture given to drawToPicture above, so sharing uses
                    // whatever that receipt column last produced.
                    Column(
                        modifier = Modifier
                            .padding(vertical = 17.sdp)
                            .clickableNoRipple { shareReceipt(context, orderTicketPicture) },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // background draws the rounded fill itself, and clip then keeps the icon
                        // inside the same 10 dp corners.
                        Box(
                            modifier = Modifier
                                .size(44.sdp)
                                .background(IconBackground, RoundedCornerShape(10.dp))
                                .clip(RoundedCornerShape(10.dp))
                        ) {
                            ResourceIcon(
                                id = R.drawable.share_icon,
                                contentDescription = null,
                                modifier = Modifier.size(44.sdp).padding(11.sdp)
                            )
                        }

                        AppSpacer(height = 7)

                        // The fixed 64.sdp width wraps long labels, keeping both action columns
                        // the same width.
                        AppText(
                            text = cachedSectionList.value.getLabel("COMMON_SCREEN_lbl_share_recepit_android"),
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.width(64.sdp),
                            textAlign = TextAlign.Center
                        )
                    }

                    Column(
                        modifier = Modifier
                            .padding(vertical = 17.sdp)
                            .clickableNoRipple { viewModel.repeatTransaction() },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Box(
                            modifier = Modifier
                                .size(44.sdp)
                                .background(IconBackground, RoundedCornerShape(10.dp))
                                .clip(RoundedCornerShape(10.dp))
                        ) {
                            ResourceIcon(
                                id = R.drawable.repeat_icon,
                                contentDescription = null,
                                modifier = Modifier.size(44.sdp).padding(11.sdp)
                            )
                        }

                        AppSpacer(height = 7)

                        AppText(
                            text = cachedSectionList.value.getLabel("TRANSACTION_DETAIL_SCREEN_lbl_repeat_transaction"),
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.width(64.sdp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }


            // Sits in the Box outside the column that carries drawToPicture, so it is not part of
            // the recorded receipt. It pins to the top end corner, 9.sdp in from both edges.
            IconButton(
                onClick = {
                    viewModel.refreshRecentScreens()
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 9.sdp, end = 9.sdp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = null
                )
            }
        }
    }
}
