/*
 * Stamps the cached CDP event with the fetched packages' customer ID, or "--" when there is none,
 * then sets that event as eventsState's value.
 */
package app.home

import app.analytics4.CdpEventsData
import kotlinx.coroutines.flow.update

class StatusUpdater(
    private val vm: HomeViewModel2,
) {
    suspend operator fun invoke() {
        val event = vm.cacheRepo.value.events.value as CdpEventsData

        // Wait for customer ID before updating the cache entry
        vm.couponRepo.value.fetchPackages()?.customerId?.let {
            event.profileId = it
        } ?: run {
            event.profileId = "--"
        }

        vm.cacheRepo.value.eventsState.update { event }
    }
}
