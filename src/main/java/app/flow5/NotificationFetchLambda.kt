package app.flow5

import app.biometric3.ScreenMode
import app.manage.member.OffersListingFetcher
import flows.ApiResult
import flows.FlowBuilder
import flows.FlowCollector2

suspend fun ResultsState.NotificationFetchLambda() {
    val config = this.sessionConfig
    val apiHelper = config.apiHelper
    val mode = ScreenMode.SWIPE
    // Suspends until the listing result is ready, then collects it under tag 3.
    val res = FlowBuilder.await(OffersListingFetcher(apiHelper)) as ApiResult
    FlowCollector2(::CacheWriteLambdaAlt, res).collect(ItemCollector(this, 3))
}
