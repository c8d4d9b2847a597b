/*
 * Fetches packages into the loading state flow, doing nothing when that flow is null.
 */
package app.offers2

internal suspend fun refreshState(owner: OffersViewModel) {
    val flow = owner.loadingState ?: return
    val api  = owner.walletService
    flow.value = api.fetchPackages()
}
