/*
 * Fetches from the owner's lazily obtained service, records the start with FetchStartRecorder, and
 * hands each emission to PlaceOrderAction.
 */
package app.offers2

import kotlinx.coroutines.flow.onStart

internal class StartupSequence(private val owner: OffersViewModel) {
    suspend operator fun invoke() {
        owner.serviceLazy().fetch()
            .onStart { FetchStartRecorder().invoke(this) }
            .collect(PlaceOrderAction(owner, 3))
    }
}
