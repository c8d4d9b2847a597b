/*
 * Fetches offers twice with the splash helper's apiHelper: FetchOffersAll with sessionStore and
 * ItemCollector 1, then FetchOffersLbs with CacheWriteLambda and ItemCollector 2.
 */
package app.flow5

import app.biometric3.ScreenMode
import flows.FlowBuilder
import flows.FlowCollector2
import app.login2.FetchOffersAll
import app.login2.FetchOffersLbs

// Collects the first offers flow to the end, then the second one.
suspend fun ResultsState.SwipeSequenceLambda() {
    val helper = this.splashHelper
    val apiHelper = helper.apiHelper
    val mode = ScreenMode.SWIPE
    val offers = FlowBuilder.build { FetchOffersAll(apiHelper)(this) }
    FlowCollector2({ sessionStore() }, offers).collect(ItemCollector(this, 1))
    // helper.apiHelper is read again only after the first collect has returned.
    val lbsApiHelper = helper.apiHelper
    val lbsMode = ScreenMode.SWIPE
    val lbsOffers = FlowBuilder.build { FetchOffersLbs(lbsApiHelper)(this) }
    FlowCollector2(::CacheWriteLambda, lbsOffers).collect(ItemCollector(this, 2))
}
