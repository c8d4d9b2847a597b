package menuitems

import menuitem.MenuEntry

/** A menu tile's click (be/UiHelpers.kt MenuGridItem): hands the tile's entry to the grid's click handler, if any. */
class MenuItemClick(private val onClick: Function1<Any?, Unit>?, private val item: MenuEntry, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(item)
    }
}
