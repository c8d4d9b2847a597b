/*
 * Renders the inner content of a card, choosing the layout from `index` and casting `data` to the
 * type that layout expects. Index 0 draws a favourite entry with an avatar, nickname, number,
 * network icon and subscriber label. Index 1 shows a package name, 2 a contact avatar with name
 * and number, and 3 the troubleshoot steps plus a balance card. Index 4 only reserves space sized
 * by a loading flag, and any other index shows an order summary. Callers must pair each index with
 * its type: indexes 0, 4 and the fallback use non-null casts, so null or mismatched data throws,
 * while indexes 1 to 3 accept null.
 */
package app.favorites2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.checkout.model.DevicesCheckoutData
import app.model.orders.ManageFavouriteListItemResponse
import app.calvivo.screen.OfferViewModel
import app.provisioning.model.ExecuteStepOneData
import app.theme.ColorTokens
import app.troubleshoot2.TroubleShootMainResponse
import app.ui4.NetworkAvatarItem
import app.util.helpers.AppUtils.concatThree
import components.AppText
import app.remote.MiscUtils
import caltetia.ProvisionResponse
import com.telmetec.R
import app.util4.sdpToDp
import app.util4.sdpToSp
import app.util4.networkIconFor
import app.util4.toDisplayLabel
import spacing.VerticalSpacer
import spacing.HorizontalSpacer
import spacing.SizedSpacer
import app.screens2.TroubleshootStepsVariant
import app.motion.BalanceDashboardCard
import app.checkout4.OrderSummary

@Composable
fun FavouriteCardContent(index: Int, data: Any?) {
    // Each branch emits directly into the caller's layout scope, so the surrounding container
    // decides how these children stack.
    when (index) {
        0 -> {
            val item = data as ManageFavouriteListItemResponse
            // Only the exact string "1" counts as pinned; null, "0" or "true" all take the
            // unpinned branch.
            val isPinned: Boolean = item.isPinned == "1"
            val avatarName = item.avatar
            // Typed Any because it holds either a drawable resource id or a String path, and
            // AsyncImage is given both.
            val iconPath: Any = if (isPinned) {
                // Missing or blank names and "default" in any letter case fall back to the bundled avatar.
                if (avatarName == null || avatarName.isBlank() || avatarName.equals("default", ignoreCase = true)) {
                    R.drawable.avatar_m1
                } else {
                    concatThree("file:///android_asset/active/", avatarName, ".png")
                }
            } else {
                // Unpinned entries always show the star, whatever avatar name they carry.
                R.drawable.favorites_star_avator
            }
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                HorizontalSpacer(10)
                // The model is the Any value chosen above, so the same call loads either the
                // bundled drawable or the asset path.
                coil3.compose.AsyncImage(iconPath, "Card Icon", Modifier.size(sdpToDp(30)))
                HorizontalSpacer(12)
                // The fixed 100 sdp width keeps a long nickname from pushing the network icon off
                // the row; the nickname wraps to two lines and then ends in an ellipsis.
                Column(
                    modifier = Modifier.width(sdpToDp(100))
                ) {
                    AppText(
                        text = item.nickname ?: "",
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = sdpToSp(10)),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )

                    VerticalSpacer(5)

                    AppText(
                        text = item.msisdn ?: "",
                        style = MaterialTheme.typography.headlineSmall.copy(fontSize = sdpToSp(12))
                    )
                }
                // Filling the width left after the text column and arranging at End pins the
                // network icon and subscriber label to the right edge, inset by 10 sdp.
                Row(
                    modifier = Modifier.fillMaxWidth(1f).padding(end = sdpToDp(10)),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    coil3.compose.AsyncImage(
                        model = networkIconFor(item.network, item.subscriberType),
                        contentDescription = "Card Icon",
                        modifier = Modifier.size(width = sdpToDp(38), height = sdpToDp(13))
                    )

                    VerticalSpacer(3)

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        VerticalDivider(
                            modifier = Modifier.height(15.dp), thickness = 1.dp,
                            color = ColorTokens.primary
                        )

                        VerticalSpacer(3)

                        AppText(
                            text = item.subscriberType?.toDisplayLabel() ?: "",
                            style = MaterialTheme.typography.bodyMedium,
                            color = ColorTokens.primary
                        )
                    }
                }
            }

        }

        1 -> {
            // A nullable cast, so null data draws an empty package line instead of throwing.
            val item = data as ProvisionResponse?

            AppText(
                text = item?.packageName ?: "",
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = sdpToSp(11)),
                modifier = Modifier
                    .padding(horizontal = sdpToDp(15), vertical = sdpToDp(12)),
                color = ColorTokens.primary
            )
        }

        2 -> {
            val item = data as ExecuteStepOneData?
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = sdpToDp(10)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Missing network and name fields are passed as empty strings, while avatarUrl
                // stays null when absent.
                NetworkAvatarItem(
                    avatarSize = sdpToDp(33),
                    networkIconSize = sdpToDp(13),
                    network = item?.network ?: "",
                    name = item?.avatarName ?: "",
                    avatarUrl = item?.avatar
                )
                SizedSpacer(width = 10)
                Column {
                    AppText(
                        text = item?.name ?: "",
                        style = MaterialTheme.typography.bodySmall,
                        color = ColorTokens.primary
                    )

                    SizedSpacer(height = 4)

                    AppText(
                        text = item?.number ?: "",
                        style = MaterialTheme.typography.headlineSmall,
                        color = ColorTokens.secondary
                    )
                }
            }
        }

        3 -> {
            val item = data as TroubleShootMainResponse?
            if (item?.step == "done") {
                TroubleshootStepsVariant()
                SizedSpacer(height = 20)
                BalanceDashboardCard()
            }
        }

        4 -> {
            val item = data as OfferViewModel
            // collectAsState with no initial value needs a StateFlow, so this reads its current
            // value at once and recomposes on each later emission.
            val isLoading by item.showLoading.collectAsState()
            // For example, a true flag reserves 245 units of space and a false flag 90.
            VerticalSpacer(if (isLoading) 245 else 90)
        }

        else -> {
            // The fallback catches every index other than 0 to 4, including negative ones, so any
            // of them must pass DevicesCheckoutData.
            val item = data as DevicesCheckoutData
            VerticalSpacer(20)
            OrderSummary(item)
        }
    }
}
