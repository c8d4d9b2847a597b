package app.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.dimens.sdpToDp
import app.topbar.TopBarItem
import app.topbar.TopBarItemType
import com.telmetec.R

/**
 * One entry of the dashboard's top bar: the super view and the add-number entry as their icons, a number as its
 * digits, framed while it is the selected one. A tap reports the entry as checked.
 * Written after the first commit: its own card (bv.UiHelpersKt.contentCard, compiled form) is in a file that does not
 * build yet; this one gives way once it does.
 */
@Composable
fun contentCard(item: TopBarItem, isSelected: Boolean, onClick: (Boolean) -> Unit) {
    val shape = RoundedCornerShape(8.sdpToDp())
    Box(
        Modifier.padding(horizontal = 4.sdpToDp())
            .border(BorderStroke(if (isSelected) 2.sdpToDp() else 0.sdpToDp(), if (isSelected) Color.White else Color.Transparent), shape)
            .semantics { selected = isSelected }
            .clickable { onClick(true) }
            .padding(6.sdpToDp()),
        contentAlignment = Alignment.Center,
    ) {
        when (item.itemType) {
            TopBarItemType.SuperView, TopBarItemType.PLUS -> Image(
                painterResource(if (item.itemType == TopBarItemType.SuperView) R.drawable.super_view else R.drawable.plus),
                item.avatar,
                Modifier.size(29.sdpToDp()),
            )
            else -> Text(item.msisdn, color = Color.White)
        }
    }
}
