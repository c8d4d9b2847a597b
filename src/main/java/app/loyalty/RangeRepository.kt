package app.loyalty

import app.account.AccountManager
import app.biometric3.ApiHelper
import app.biometric3.ScreenMode
import app.cache.CacheProvider
import app.dailyreward.GetDealsLambda
import app.dailyreward.LoyaltyPointsFetcher
import app.remote2.Environment2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import rewards2.GetDealsModel
import app.remote2.PreferenceStore
import kotlinx.serialization.json.Json

/** The ApiHelper the loyalty requests (points, history, offers, redeem, scoreboard) go through. */
class LoyaltyDataSource(val api: ApiHelper) {
    /** What the workers call as service.helper (CollectItemsWorker, LoadPagesWorker, FetchAndNotifyWorker): this source. */
    val helper: LoyaltyDataSource get() = this

    /** The partner deals request (GetDealsLambda) for [msisdn] as a flow of its one result. */
    fun fetchDeals(msisdn: String, mode: ScreenMode, dispatcher: Environment2, request: GetDealsModel): Flow<Any> =
        flow { GetDealsLambda(api, msisdn, request, dispatcher)(this) }

    /** The loyalty points of [msisdn] (LoyaltyPointsFetcher: the saved answer) as a flow of its one result. */
    fun fetchForMsisdn(msisdn: String, mode: ScreenMode): Flow<Any?> = channelFlow { LoyaltyPointsFetcher(api, msisdn).fetch(this) }
}

/**
 * What the rewards screens share for the loyalty backend: [repo] sends the requests, [cache] drops
 * a saved answer so the next request for it goes to the backend, [preferences] keeps what the user
 * picked (the selected voucher offer).
 */
class RangeRepository(
    val repo: LoyaltyDataSource,
    val cache: CacheProvider,
    val preferences: PreferenceStore,
    val accountManager: AccountManager,
) {
    /** The workers' name for the request source. */
    val service: LoyaltyDataSource get() = repo

    /** The codec the requests use, so saved entries read back the same way. */
    val json: Json get() = repo.api.json
}
