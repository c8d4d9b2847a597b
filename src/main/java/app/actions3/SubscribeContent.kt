/*
 * Draws the subscription receipt as a scrollable card with a header, the subscribed offers, the
 * total amount, and share and favourite actions, plus a close button in the top corner. The
 * receipt portion is recorded into the caller's Picture, and the share button hands that same
 * Picture to CoreUtils.shareReceipt. The share and favourite buttons sit outside the recorded
 * block, so they never appear in the shared image. The close button wraps a remembered
 * SubscribeClickAction with viewEvent 0, so closing goes through the ad-or-reset logic.
 */
package app.actions3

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import app.billpay.ui.BillPaymentViewModel
import app.offer.ui.OfferSubscribed
import ixsavex.response.SubscribePackagesOffersResponse
import ad.mob.dto.InterstitialAdResponse
import app.language.LocalizedLabels
import app.theme.ColorTokens
import app.theme.appLayoutDirection
import app.util3.CoreUtils
import components.AppText
import app.forms.clickableNoRipple
import constants.AppConstants
import dimens.scaledDp
import dimens.scaledSp
import drawing.recordToPicture
import icons.ResourceIcon
import spacing.AppSpacer
import com.telmetec.R

/**
 * offersList drives one OfferRow per entry. userStart and viewModel.isFavorite() together decide
 * whether the favourite button is shown, and isLoading is only passed through to the close action.
 */
@Composable
fun SubscribeContent(
    adsData: InterstitialAdResponse?,
    activity: Activity,
    viewModel: BillPaymentViewModel,
    picture: Picture,
    strings: Lazy<LocalizedLabels>,
    offersList: ArrayList<OfferSubscribed>,
    subscribePackagesResponse: SubscribePackagesOffersResponse?,
    userStart: String,
    isLoading: MutableState<Boolean>
) {
    // Reading Lazy.value loads the labels on first use and reuses the cached instance afterwards,
    // so repeated recompositions do not rebuild them.
    val s = strings.value

    val offerHeaderTitle = s.getLabel("COMMON_SCREEN_lbl_offer_subscribed")
    val amountTitle = s.getLabel("COMMON_SCREEN_lbl_amount")
    val share = s.getLabel("COMMON_SCREEN_lbl_share_recepit_android")


    // Layout direction is forced from appLayoutDirection() for everything below, so Row ordering,
    // TopEnd alignment and the end padding of the close button all follow the app's direction
    // rather than the system default.
    CompositionLocalProvider(LocalLayoutDirection provides appLayoutDirection()) {
        // Because the close button is a child of this scrolling Box, it scrolls together with the
        // receipt instead of staying pinned to the viewport.
        Box(modifier = Modifier.verticalScroll(rememberScrollState())) {
            Column {
                //also drawn into picture
                Column(modifier = Modifier.recordToPicture(picture)) {
                    AppSpacer(height = 20)
                    Column(
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
                            .background(ColorTokens.cardBackground),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AppSpacer(height = 20)
                        //header logo
                        Image(painter = painterResource(id = R.drawable.uptcl_logo),
                            contentDescription = null,
                            modifier = Modifier.height(scaledDp(46)).width(scaledDp(70)))
                        AppSpacer(height = 17)

                        //title
                        AppText(offerHeaderTitle, MaterialTheme.typography.headlineMedium)
                        AppSpacer(height = 8)
                    }

                    // This image and the Column after it are both shifted up by 9 dp, so the
                    // decorative edge overlaps the header card and the list joins it with no gap.
                    // Offset does not change the measured size, so the space below stays as if
                    // unshifted.
                    Image(painter = painterResource(id = R.drawable.top_new),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().offset(x = 0.dp, y = (-9).dp),
                        contentScale = ContentScale.FillWidth)

                    Column(modifier = Modifier.fillMaxWidth().offset(x = 0.dp, y = (-9).dp)) {
                        Column(modifier = Modifier.background(ColorTokens.cardBackground)) {
                            AppSpacer(height = 16)

                            //offers list
                            offersList.forEachIndexed { index, offer ->
                                OfferRow(offer, offersList.size - 1 == index)
                                // Spacers go only between rows. For example, 3 offers give 2
                                // spacers of 13, and an empty list draws no rows, leaving just the
                                // 16 spacers above and below.
                                if (index != offersList.size - 1) {
                                    AppSpacer(height = 13)
                                }
                            }
                            AppSpacer(height = 16)

                            //dotted separator (drawable)
                            Image(painter = painterResource(id = R.drawable.dot_line),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(20)),
                                contentScale = ContentScale.FillWidth)
                        }

                        Column(modifier = Modifier.background(ColorTokens.cardBackground)) {
                            AppSpacer(height = 20)

                            //amount row
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(20)),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AppText(amountTitle, MaterialTheme.typography.bodyMedium,
                                    color = ColorTokens.amountText)
                                // If the response is null, or totalAmount is null, the Elvis
                                // operator yields "" and the text reads just "Rs.". Otherwise the
                                // value's string form is appended, e.g. "Rs.150".
                                AppText("Rs." + (subscribePackagesResponse?.totalAmount ?: ""),
                                    MaterialTheme.typography.headlineMedium, color = ColorTokens.amountText)
                            }
                            AppSpacer(height = 10)
                        }

                        // The bottom decoration closes the receipt shape. The 10-unit spacer after
                        // it is still inside the recorded block, so it adds margin to the shared
                        // image too.
                        Image(painter = painterResource(id = R.drawable.subscribe_bottom_dialog_new),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.FillWidth)
                        AppSpacer(height = 10)
                    }
                }

                // The actions row is drawn below the recorded Column and is therefore left out of
                // the shared Picture.
                Row(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
                        .background(ColorTokens.cardBackground),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //share button
                    Column(
                        modifier = Modifier.padding(vertical = scaledDp(17))
                            .clickableNoRipple { CoreUtils.shareReceipt(activity, picture) },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The background is painted with the rounded shape before clip, and the
                        // clip then bounds the icon content to the same 10 dp corners.
                        Box(
                            modifier = Modifier.size(scaledDp(44))
                                .background(ColorTokens.iconBackground, RoundedCornerShape(10.dp))
                                .clip(RoundedCornerShape(10.dp))
                        ) {
                            ResourceIcon(R.drawable.share_icon, null,
                                Modifier.size(scaledDp(44)).padding(scaledDp(11)))
                        }
                        AppSpacer(height = 7)
                        AppText(share, MaterialTheme.typography.bodySmall.copy(fontSize = scaledSp(10)),
                            Modifier.width(scaledDp(64)), textAlign = TextAlign.Center)
                    }

                    // The favourite button appears only when both hold: the view model reports the
                    // item is not a favourite and the screen was not entered from favoritesEntry.
                    // When it is hidden, the 25-unit gap goes with it and the share button is
                    // centred alone.
                    if (!viewModel.isFavorite() && userStart != AppConstants.favoritesEntry) {
                        AppSpacer(width = 25)
                        Column(
                            modifier = Modifier.padding(vertical = scaledDp(17))
                                .clickableNoRipple { viewModel.markAsFavorite() },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(
                                modifier = Modifier.size(scaledDp(44))
                                    .background(ColorTokens.iconBackground, RoundedCornerShape(10.dp))
                                    .clip(RoundedCornerShape(10.dp))
                            ) {
                                ResourceIcon(R.drawable.star, null,
                                    Modifier.size(scaledDp(44)).padding(scaledDp(11)))
                            }
                            AppSpacer(height = 7)
                            // The label is trimmed to strip surrounding whitespace before it is
                            // centred in the fixed 64-unit width.
                            AppText(s.getLabel("COMMON_SCREEN_lbl_mark_as_favorite_android").trim(),
                                MaterialTheme.typography.bodySmall, Modifier.width(scaledDp(64)),
                                textAlign = TextAlign.Center)
                        }
                    }
                }
                AppSpacer(height = 20)
            }

            IconButton(
                onClick = remember(adsData, activity, viewModel) {
                    // Passing 0 selects the first branch of SubscribeClickAction, which clears
                    // isRefreshingState when no ad is shown.
                    SubscribeClickAction(adsData, activity, viewModel, isLoading, 0)
                },
                modifier = Modifier.align(Alignment.TopEnd)
                    .padding(end = scaledDp(9), top = scaledDp(19))
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
