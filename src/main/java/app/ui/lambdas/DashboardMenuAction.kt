/*
 * Runs one of four actions on a shared DashboardMenuState, with kind choosing the action and the
 * untyped input cast to the type that action needs. Kind 0 adds one lazy-list item per top-bar
 * entry. Kind 1 moves an entry from available to selected, and kind 2 moves it back. Any other
 * kind stores a search query and reloads wallpapers. An input of the wrong type for the kind
 * throws ClassCastException.
 */
package app.ui.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import app.forms.SnackbarMessages
import app.customize.DashboardMenuState
import app.customize.loadWallpapers
import kotlinx.coroutines.flow.update
import app.language.LocalizedLabels
import data.dashboard.ChildMenuResponse as BaseMenuResponse
import app.screens2.ComposeScreens
import util.CoroutineLauncher

/** Dashboard customization actions; [kind] selects which one runs. */
class DashboardMenuAction(
    @JvmField val menuState: DashboardMenuState,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val scope = input as LazyListScope
                for (topBarItem in menuState.topBarItems) {
                    val content = MenuCardContent(topBarItem, 0)
                    scope.item { content(this) }
   }}
            1 -> {
                val selectedMenu = input as BaseMenuResponse
                val res = ComposeScreens.lazyInject(LocalizedLabels::class.java)
                val list = menuState.selectedItems
                // With a limit of 4, an entry is added while 3 or fewer are selected; at 4 the add
                // is refused and only a snackbar appears.
                if (list.size < menuState.limit.intValue) {
                    list.add(selectedMenu)
                    menuState.availableItems.remove(selectedMenu)
                } else {
                    SnackbarMessages.showMessage(message = res.value.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_lbl_cannot_add_more_menu"))}
            }
            2 -> {
                val menuItemEntity = input as BaseMenuResponse
                menuState.selectedItems.remove(menuItemEntity)
                menuState.availableItems.add(menuItemEntity)
            }
            else -> {
                // A null query is stored as an empty string.
                val query = input as String?
                menuState.searchQuery.update { query ?: "" }
                CoroutineLauncher.launch(null) { menuState.loadWallpapers() }}
        }}
}
