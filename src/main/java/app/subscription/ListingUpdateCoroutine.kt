/*
 * Replaces the view model's activeState value with the status's genericCarousalList, or with null
 * when status is null.
 */
package app.subscription

import app.base.first.SecondBaseNode
import app.carousel2.GetCarousalListResponse as CarousalListResponse

class ListingUpdateCoroutine(
    val viewModel: VasListingViewModel,
    val status: SecondBaseNode?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val stateFlow = viewModel.activeState
        // The cast throws if status is non-null but not a CarousalListResponse.
        val ls = (status as CarousalListResponse?)?.genericCarousalList
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, ls)) break
        }
    }
}
