package app.refresh

import app.fnf.FnfListingFetcher
import zalteRex.RemoveFavouriteModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

// Runs the request for the stored number and collects its results
internal suspend fun FavoritesActions.loadSecondaryPage() {
    val repo = planRepositoryLazy.value
    // Uses the stored number and a null query, unlike the query-driven page loader.
    val model = RemoveFavouriteModel(msisdn, null)
    val flow = flow(
        FnfListingFetcher(repo.client.context, model, RequestConfig.environment())
    )
    // Loading shows and the time is stamped before the fetch begins.
    flow.onStart { resetStampLambda() }.collect(FavoritesCollector(this@loadSecondaryPage, 2))
}
