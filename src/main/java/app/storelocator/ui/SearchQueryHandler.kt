/*
 * Search-bar callback that stores whether the typed text is non-empty in the given boolean state
 * and pushes the text into the view model's query. Every value of kind runs the same steps.
 */
package app.storelocator.ui

import store.locator.StoreLocatorViewModel

class SearchQueryHandler(
    private val viewModel: StoreLocatorViewModel,
    private val hasQueryState: androidx.compose.runtime.MutableState<Boolean>,
    private val kind: Int,
) : Function1<String, Unit> {
    override operator fun invoke(searchWord: String) {
        when (kind) {
            0 -> {
                hasQueryState.value = searchWord.length > 0
                viewModel.searchQuery.value = searchWord
            }
            else -> {
                hasQueryState.value = searchWord.length > 0
                viewModel.searchQuery.value = searchWord
            }
        }
    }
}
