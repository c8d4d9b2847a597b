package app.fnf.ui

import app.refresh.PageLoader
import app.model.orders.ManageFavouriteListItemResponse

// Kind 0 selects the list entry at the index; other kinds pass the index to a callback.
class IndexedSelectAction(
    val index: Int,
    val kind: Int,
    val target: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = target as PageLoader
                // selectedState gets true even when the list is null or the index is past its end.
                vm.selectedState.invoke(true)
                // The FnF entries (the view model's rows; its items are the user's own numbers).
                val items = vm.rows
                if (items.value != null) {
                    val size = items.value?.size!!
                    // An index at or past the list size leaves selection unchanged.
                    if (index < size) {
                        val selection = vm.selection
                        do {
                            val current = selection.value
                            // The item is read again from the current list on every retry.
                            val item = (items.value?.get(index) as ManageFavouriteListItemResponse?)!!
                        } while (!selection.j(current, item))
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Int, *>).invoke(index)
            }
        }
    }
}
