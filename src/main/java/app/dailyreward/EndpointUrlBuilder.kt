/*
 * Configures one outgoing Ktor request for a fixed table of backend paths. An instance holds an
 * Environment2, the HttpRequestBuilder to change and an integer index, and is then called as a
 * two-argument function with the URL builders. invoke wraps the first argument with y_2 and maps
 * the index to one relative path. It resolves that path through apiEndpoints.resolveUrl, hands the
 * result to the wrapper's d and then calls f with a0_2.C. It then writes a user_key header into
 * requestConfig.headers and attaches a new HttpTimeoutConfig under the HttpTimeoutCapability key.
 * The request builder is changed in place, so invoke must run before the request is sent for the
 * path, header and timeout to apply.
 */
package app.dailyreward

import app.remote2.Environment2
import app.util4.dispatchLong
import app.util4.setEncodedParam
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import lm.a0_2
import lm.y_2

/**
 * Sets the URL, the user key header and the request timeout for one API endpoint,
 * chosen by [endpointIndex].
 */
class EndpointUrlBuilder(
    private val apiEndpoints: Environment2,
    private val requestConfig: HttpRequestBuilder,
    private val endpointIndex: Int
) : (Any, Any?) -> Unit {

    /**
     * Both arguments are cast to URLBuilder before any branch runs. A null or other-typed urlLoader
     * throws here even though the parameter is nullable.
     */
    override fun invoke(urlBuilder: Any, urlLoader: Any?) {
        // HttpTimeoutCapability is the key under which Ktor's HttpTimeout plugin looks for a
        // per-request timeout config. A config stored under any other key would not be read as
        // this request's timeout.
        val capabilityKey = HttpTimeoutCapability
        // These locals hold the same references as the constructor properties, so every branch
        // below reads one fixed pair of apiEndpoints and requestConfig.
        val apiEndpoints = apiEndpoints
        val requestConfig = requestConfig

        // Both casts come before any call on requestConfig, so a ClassCastException leaves the
        // headers and capabilities untouched. Later URL calls go through the object y_2 returns,
        // not through urlBuilder itself.
        val urlBuilder2 = y_2(urlBuilder as URLBuilder)
        val loader = urlLoader as URLBuilder
        // The indices are positional: 0 to 19 each pick one path, so reordering or inserting a
        // branch changes which endpoint existing callers get. Every branch does the same four
        // steps in the same order: path, a0_2.C, user_key header, then the timeout capability.
        when (endpointIndex) {
            // Index 0 passes 30000L, the value most branches use. Only indices 1 and 5 to 7 pass
            // something else.
            0 -> {
                // The string is a relative path given to resolveUrl, and whatever it returns goes
                // to urlBuilder2.d. The base address therefore comes from the Environment2 passed
                // to the constructor, not from this class.
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_gamification/gamification/claim/dailyRewardV2"))
                urlBuilder2.f(a0_2.C)
                // The escaped dollar signs make the second argument the literal text
                // $this$headers, not a string template. The value and the name user_key are the
                // same in all twenty-one branches, so a change to either has to be repeated in
                // each one.
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                // The HttpTimeoutConfig gets its value before it is set as the request capability
                // (requestConfig.setCapability), so the stored entry already carries the timeout.
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                // Unit gives every branch the same value. invoke returns Unit either way, so
                // nothing reads it.
                Unit
            }
            1 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_loyalty_points/loyaltyPoints/points/redeemOffer"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    // Index 1 passes 70000L, the largest value in the table, and no other branch
                    // uses it.
                    dispatchLong(70000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            2 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_dashboard/dashboard/get/acmetel"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            3 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_offersservice/offers_service/subscribeMyob"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            4 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_offersservice/offers_service/getOfferDetails"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            5 -> {
                // Indices 5 to 7, the three paths under 3scale_payment/payment/epayment, pass
                // 60000L. Index 9 shares the 3scale_payment prefix but keeps 30000L, so the
                // timeout follows the index and not the path prefix.
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_payment/payment/epayment/wallet/payment"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(60000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            6 -> {
                // For example, endpointIndex 6 resolves
                // 3scale_payment/payment/epayment/wallet/listing, sets the same user_key header
                // and stores a config that received 60000L.
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_payment/payment/epayment/wallet/listing"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(60000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            7 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_payment/payment/epayment/generate/otp"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(60000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            8 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_wallet_ixrorix/walletupaisa/account/open"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            9 -> {
                // The voucher recharge path is the only 3scale_payment entry outside indices 5 to
                // 7, and it gets the default 30000L.
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_payment/payment/voucher/recharge"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            10 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_provisioningsettings/provisioning_settings/switch/barring"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            11 -> {
                // The 3scale_offersservice paths are spread over indices 3, 4 and 11 to 15 rather
                // than kept together. Callers pass only the number, so finding an endpoint means
                // searching these strings.
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_offersservice/offers_service/acmetel/subscribedOffers"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            12 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_offersservice/offers_service/unSubscribeOffer"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            13 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_offersservice/offers_service/getSearchOfferDetails"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            14 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_offersservice/offers_service/subscribeOffers"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            15 -> {
                // Index 15 is the only offers path with a deeper recommended/unica/v2 segment. Its
                // timeout is still 30000L like the other offers entries.
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_offersservice/offers_service/recommended/unica/v2/subscribe"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            16 -> {
                // Indices 16 to 19 and the else branch all resolve paths under
                // 3scale_ixvezo/ixvezo, each with 30000L.
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_ixvezo/ixvezo/subscribe"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            17 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_ixvezo/ixvezo/manage/members"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            18 -> {
                // As in every branch, the path is set before the header and timeout. An exception
                // from resolveUrl here would leave requestConfig without the header and timeout
                // for this call.
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_ixvezo/ixvezo/valleNor"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            19 -> {
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_ixvezo/ixvezo/getOffersListing"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
            else -> {
                // Any index not matched above, such as 20 or -1, lands here and resolves
                // 3scale_ixvezo/ixvezo/unSub with 30000L. No index raises an error, so a mistyped
                // index still produces a fully configured request for this path.
                urlBuilder2.d(apiEndpoints.resolveUrl("3scale_ixvezo/ixvezo/unSub"))
                urlBuilder2.f(a0_2.C)
                setEncodedParam(requestConfig.headers, "\$this\$headers", "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy", "user_key")
                HttpTimeoutConfig().also {
                    dispatchLong(30000L, it)
                    // Each branch creates its own HttpTimeoutConfig. A second invoke on the same
                    // requestConfig therefore replaces the stored capability with a new object
                    // rather than changing the earlier one.
                    requestConfig.setCapability(capabilityKey, it)
                }
                Unit
            }
        }
    }
}
