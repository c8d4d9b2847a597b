package app.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.dimens.sdpToDp
import com.telmetec.R
import data.dashboard.ChildMenuResponse
import images.rememberUrlPainter

/** The settings-style rows FlowItemsContent's mode 1 draws, written from that call: no file holds them. */
object UiHelpers {
    /** One menu entry, [width] wide: its icon and name; a tap hands the entry to [clickHandler]; [showSelection] adds the selection mark. */
    @Composable
    fun SettingsListItem(item: ChildMenuResponse, width: Dp, showSelection: Boolean, clickHandler: (Any?) -> Unit) {
        Row(Modifier.width(width).clickable { clickHandler(item) }.padding(8.sdpToDp()), verticalAlignment = Alignment.CenterVertically) {
            Image(rememberUrlPainter(item.tileIcon), item.tileName, Modifier.size(30.sdpToDp()))
            Text(item.tileName ?: "", Modifier.padding(horizontal = 8.sdpToDp()))
            if (showSelection) Image(painterResource(R.drawable.selection), "selection", Modifier.size(20.sdpToDp()))
        }
    }
}
