/*
 * Builds the item content for a lazy list of top bar items. Each call looks up the item at its
 * index, marks it selected when the index equals selectedIndex, and passes a remembered click
 * action to TopBarItemRow.
 */
package dismiss

import actions.ItemClickAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.home.AccountViewModel
import androidx.compose.material3.SheetState
import app.screens.TopBarItemRow
import app.topbar.TopBarItem
import kotlinx.coroutines.CoroutineScope

internal fun itemContentLambda(
    items: List<TopBarItem>,
    selectedIndex: Int,
    sheet: AccountViewModel,
    scope: CoroutineScope,
    visible: MutableState<Boolean>,
    owner: SheetState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]

    val isSelected = selectedIndex == index

    val onClick = remember(sheet, index, item, scope, visible, owner) {
        // The remember keys cover every constructor argument, so a change to any of them creates a
        // new action; otherwise recomposition reuses the same instance.
        ItemClickAction(
            sheet,
            index,
            item,
            scope,
            owner,
            visible,
        )
    }

    TopBarItemRow(
        item,
        isSelected,
        onClick,
    )
}
