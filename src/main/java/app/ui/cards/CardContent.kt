/*
 * Draws one user-profile card inside a Column, choosing the layout from kind. A kind of 0 gives a
 * padded row with the network avatar, the name, the carrier-formatted number and a trailing arrow.
 * Any other kind gives a fixed-height banner with a pinned or unpinned marker, the number and a
 * network logo. The first layout copes with a null profile by using empty strings, but the second
 * needs a non-null one.
 */
package app.ui.cards

import app.R
import app.ui4.UiUtils
import appstate.AppUtils
import icons.networkIcon
import navigation.savable.UserProfileDetails
import androidx.compose.material3.Text as renderStyledTextField
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import app.dimens.sdpToDp
import app.theme.ColorTokens
import spacing.WidthSpacer
import work.space.superapp.theme.Spacer as SizedSpacer

class CardContent(private val state: UserProfileDetails?, private val kind: Int) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Only 0 is matched, so every other kind, including negative values, takes the banner
        // branch.
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier
                        .padding(
                            start = sdpToDp(10), end = sdpToDp(12),
                            top = sdpToDp(14), bottom = sdpToDp(15)
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each missing profile field becomes an empty string, so a null state still
                    // draws the avatar slot instead of skipping it.
                    UiUtils.NetworkAvatarItem(
                        avatarSize = sdpToDp(38),
                        networkIconSize = sdpToDp(13),
                        networkName = state?.network ?: "",
                        iconNetwork = state?.subscriberType ?: "",
                        imageName = state?.avatar ?: ""
                    )
                    WidthSpacer(10)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This column is the only weighted child of the row, so it takes all the
                        // width left after the arrow icon, whatever the 0.5 value is. Long names
                        // therefore wrap up to five lines instead of pushing the arrow out.
                        Column(modifier = Modifier.weight(0.5f)) {
                            renderStyledTextField(
                                text = state?.name ?: "",
                                style = MaterialTheme.typography.bodySmall,
                                maxLines = 5
                            )
                            SizedSpacer(5)
                            // The network is passed as the carrier for formatting, and with a null
                            // profile both arguments are empty strings.
                            renderStyledTextField(
                                text = AppUtils.formatNumberByCarrier(state?.msisdn ?: "", state?.network ?: ""),
                                style = MaterialTheme.typography.headlineSmall
                            )
                        }
                        Icon(
                            painter = painterResource(R.drawable.right_arrow),
                            contentDescription = null,
                            modifier = autoMirrored(Modifier.size(sdpToDp(11)))
                        )
                    }
                }
            }

           else-> {
                // The outer box fixes the banner's height and fills the width, and its two
                // children are stacked so the logo box is drawn over the content row.
                Box(
                    modifier = Modifier
                        .height(sdpToDp(60))
                        .fillMaxWidth()
                        .background(ColorTokens.cardBackground)
                ) {
                    Box {
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .drawBehind(remember(state) { ProfileDrawAction(state, 5) }),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            SizedSpacer(20)
                            // state!! needs a non-null profile here, and a null one throws
                            // NullPointerException. Only the exact string "1" shows the checked
                            // icon; "0", null or any other value shows the unchecked one.
                            Image(
                                painter = painterResource(
                                    if (state!!.isPinned == "1") R.drawable.checked_user
                                    else R.drawable.unchecked_user
                                ),
                                contentDescription = "",
                                modifier = Modifier.size(sdpToDp(16))
                            )
                            // With a null msisdn no text is emitted, so the row holds only the
                            // spacer and the marker.
                            state.msisdn?.let {
                                renderStyledTextField(
                                    text = it,
                                    style = MaterialTheme.typography.headlineSmall,
                                    modifier = Modifier.padding(start = sdpToDp(7)),
                                    maxLines = 5
                                )
                            }
                        }
                    }
                    // Aligned to the box's centre end, the logo sits at the end edge on top of the
                    // full-size row.
                    Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                        Row(verticalAlignment = Alignment.Top) {
                            // The network and subscriber type, each defaulting to an empty string,
                            // pick the logo resource through networkIcon.
                            Image(
                                painter = painterResource(networkIcon(state!!.network ?: "", state.subscriberType ?: "")),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(sdpToDp(43))
                                    .height(sdpToDp(21))
                            )
                            // This trailing spacer keeps the logo away from the card's end edge.
                            SizedSpacer(18)
                        }
                    }
                }


            }

        }
    }
}
