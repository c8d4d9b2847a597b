/*
 * Builds a flow that runs OffersListingFetcher with the session config's apiHelper, then collects
 * it through FlowCollector2 with CacheWriteLambdaAlt and ItemCollector tagged 3.
 */
package app.flow5

import app.biometric3.ScreenMode
import app.manage.member.OffersListingFetcher
import flows.FlowBuilder
import flows.FlowCollector2

suspend fun ResultsState.NotificationFetchLambda() {
    val config = this.sessionConfig
    val apiHelper = config.apiHelper
    val mode = ScreenMode.SWIPE
    val res = FlowBuilder.build { OffersListingFetcher(apiHelper).fetch(this) }
    FlowCollector2(::CacheWriteLambdaAlt, res).collect(ItemCollector(this, 3))
}
