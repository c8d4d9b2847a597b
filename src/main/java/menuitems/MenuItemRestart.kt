package menuitems

import androidx.compose.runtime.Composer
import be.UiHelpers
import menuitem.MenuEntry

/** The restart block of be/UiHelpers.kt MenuGridItem: composes the tile again with the arguments it was given. */
class MenuItemRestart(
    private val item: MenuEntry,
    private val size: Float,
    private val selected: Boolean,
    private val showRemove: Boolean,
    private val onClick: Function1<Any?, Unit>?,
    private val changed: Int,
    private val defaults: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        UiHelpers.MenuGridItem(item, size, selected, showRemove, onClick, p1 as Composer, c1.c_2.u(changed or 1), defaults)
    }
}
