package app.loyalty

import app.account.AccountManager
import app.biometric3.ApiHelper
import app.cache.CacheProvider
import app.remote2.PreferenceStore
import kotlinx.serialization.json.Json

/** The ApiHelper the loyalty requests (points, history, offers, redeem, scoreboard) go through. */
class LoyaltyDataSource(val api: ApiHelper)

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
    /** The codec the requests use, so saved entries read back the same way. */
    val json: Json get() = repo.api.json
}
