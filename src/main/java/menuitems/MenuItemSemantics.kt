package menuitems

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import menuitem.MenuEntry

/** A menu tile's semantics (be/UiHelpers.kt MenuGridItem): the tile is tagged with its entry's identifier. */
class MenuItemSemantics(private val item: MenuEntry, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = item.identifier ?: ""
    }
}
