package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.avatar.NetworkAvatarItem
import app.util4.sdpToDp

// Written from the wallet account's number card (app/ixrorix/account/IxrorixAccountScreensKt.kt UsageSummaryDetails);
// no file declares them.

/** A number's avatar: the avatar item with the initial of the number's [name] ([iconSize], [network], [subscriberType] unread). */
@Composable
fun NumberAvatar(
    size: Dp,
    @Suppress("UNUSED_PARAMETER") iconSize: Dp,
    @Suppress("UNUSED_PARAMETER") network: String,
    @Suppress("UNUSED_PARAMETER") subscriberType: String,
    name: String
) {
    NetworkAvatarItem(size, size, "", name, "")
}

/** A vertical gap of [height] sdp. */
@Composable
fun SdpSpacer(height: Int) {
    Spacer(Modifier.height(sdpToDp(height)))
}
