package app.lists

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.dimens.scaledDp
import app.fnf.ui.FnfScreens
import app.fnf.ui.IndexedSelectAction
import app.fnf.ui.ListItemSlot
import app.model.orders.ManageFavouriteListItemResponse
import app.refresh.PageLoader

/**
 * The FnF list's content (FnfScreens.numberList, kind 7), written from its caller: each entry of [rows] as a
 * removable card whose remove click picks that entry (IndexedSelectAction kind 0), then the add-number card
 * (ListItemSlot kind 1, a lazy item).
 */
class ListContentLambda(
    private val rows: List<*>?,
    private val viewModel: PageLoader,
    private val labels: Lazy<*>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(rows.orEmpty()) { index, row ->
            FnfScreens.removableItem(
                row as ManageFavouriteListItemResponse?, Modifier.fillMaxWidth().height(scaledDp(60)),
                IndexedSelectAction(index, 0, viewModel), currentComposer, 0,
            )
        }
        scope.item { ListItemSlot(viewModel, 1).invoke(this, currentComposer, 0) }
    }
}
