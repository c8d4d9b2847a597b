package app.home

import app.base.first.SecondBaseNode
import app.carousel2.GetCarousalListResponse as CarousalListResponse
import kotlinx.coroutines.flow.update

/**
 * Replaces the carousel list held by the store with the list of the selected item,
 * or clears it when nothing is selected.
 *
 * @param selected Item whose carousel list is published, or null to clear it.
 */
internal class SelectionResetAction(
    private val store: HomeViewModel,
    private val selected: SecondBaseNode?
) {
    suspend operator fun invoke() {
        // A non-null selection must be a CarousalListResponse or the cast throws; null publishes
        // null, clearing the list.
        store.offerIdFlow.update { selected?.let { (it as CarousalListResponse).genericCarousalList } }
    }
}
