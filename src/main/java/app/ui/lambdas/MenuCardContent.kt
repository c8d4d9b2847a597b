/*
 * Draws one TopBarItem in Compose, with kind choosing the layout; the scope argument is not read.
 * Kind 0 hands the item to contentCard, marked selected when its msisdn matches
 * AppSession.secondaryMsisdn. Any other kind builds a full-width row that spreads two parts apart.
 * One part is a group of avatar, name and an optional warning icon, with ProfileDrawAction
 * painting behind it. The other is a lock icon at the far end.
 */
package app.ui.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import callbacks.CardSelectorCallback
import app.cards.contentCard
import com.telmetec.R
import components.AppText
import dimens.scaledDp
import app.ui.cards.ProfileDrawAction
import images.rememberUrlPainter
import app.remote2.AppSession
import app.theme.ColorTokens
import app.topbar.TopBarItem

class MenuCardContent(
    @JvmField val menu: TopBarItem,
    @JvmField val kind: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val selected = menu.msisdn == AppSession.secondaryMsisdn
                // remember keeps a single CardSelectorCallback across recompositions instead of
                // creating one on each pass.
                contentCard(item = menu, isSelected = selected, onClick = remember { CardSelectorCallback(19) })
            }
            else -> {
                // The four insets differ: start 10, end 12, top 13 and bottom 14, all scaled.
                val padding1 = 10.scaledDp
                val padding2 = 12.scaledDp
                val padding3 = 13.scaledDp
                val padding4 = 14.scaledDp
                Row(
                    modifier = Modifier.padding(start = padding1, top = padding3, end = padding2, bottom = padding4).fillMaxWidth(fraction = 1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Avatar, name and the optional warning stay grouped, with ProfileDrawAction
                    // drawing behind them.
                    Row(
                        modifier = Modifier.drawBehind(remember { ProfileDrawAction(null, 9) }),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val avatar = menu.avatar
                        val details = menu.superView
                        Image(
                            painter = rememberUrlPainter(url = "file:///android_asset/active/$avatar.png", placeholder = R.drawable.avatar_m1),
                            contentDescription = details?.name,
                            modifier = Modifier.size(33.scaledDp),
                        )
                        Spacer(modifier = Modifier.width(7.dp))
                        // With no superView the name is an empty string, and the image's content
                        // description is null.
                        AppText(
                            text = if (details != null) details.name else "",
                            color = ColorTokens.textColor,
                            style = androidx.compose.ui.text.TextStyle(color = ColorTokens.accent),
                        )
                        Spacer(modifier = Modifier.size(13.dp))
                        // The warning icon appears only when superView exists and its showError
                        // flag is set.
                        if (details != null && details.showError) {
                            Image(painter = painterResource(R.drawable.lock_warning_icon), contentDescription = "warning", modifier = Modifier.size(12.scaledDp))}
                    }
                    // The lock icon is always drawn, and SpaceBetween pushes it to the row's end.
                    Image(painter = painterResource(R.drawable.lock_icon), contentDescription = "lock", modifier = Modifier.size(27.scaledDp))
                }
            }}
}}
