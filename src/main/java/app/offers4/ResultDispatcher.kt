/*
 * Stores the packages fetched from the session tracker as the selected offer type's value when
 * that holder is non-null.
 */
package app.offers4

import kotlinx.coroutines.CoroutineScope

internal class ResultDispatcher(private val viewModel: OfferTypeViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        viewModel.selectedOfferType?.value = viewModel.sessionTracker.value.fetchPackages()
    }
}
