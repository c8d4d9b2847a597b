/*
 * Callback whose action is fixed by kind: 0 clears the secondary error, 1 stores a non-null
 * SelectionItem as the selected item, and any other value navigates to the route passed in.
 */
package app.dailyreward2

import app.model.PageViewModel
import app.selection.SelectionItem

class RewardClickHandler(
    val viewModel: PageViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> viewModel.setSecondaryError("")
            1 -> {
                val item = p1 as SelectionItem?
                if (item != null) {
                    val flow = viewModel.selectedItem
                    // The compare-and-set loop retries after a concurrent change, so the new item
                    // ends up stored whatever the old value was.
                    while (true) {
                        val old = flow.value
                        if (flow.compareAndSet(old, item)) break
                    }
                }
            }
            else -> {
                val route = p1 as String
                viewModel.sessionService.value.navigate(route)
            }
        }
    }
}
