package app.refresh

import app.fnf.DeleteFnfLambda
import zalteRex.RemoveFavouriteModel
import kotlinx.coroutines.flow.onStart

// Runs the request for the given query and collects its results
internal suspend fun FavoritesActions.pageLoader(query: String?) {
    val repo = planRepositoryLazy.value
    // A missing profile or number becomes an empty string instead of failing.
    val msisdnVal = profileFlow?.value?.msisdn ?: ""
    val model = RemoveFavouriteModel(msisdnVal, query)
    val flow = DeleteFnfLambda(repo.client.context, model, RequestConfig.environment()).AbstractFlow()
    // Loading shows and the time is stamped before the request starts.
    flow.onStart { markRefreshStamp() }.collect(FavoritesCollector(this@pageLoader, 1))
}
