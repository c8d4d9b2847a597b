package offerconfig

/** The offer settings the app is given: keyed entries, one of them "offer_subscribe". */
data class OfferConfigResponse(val entries: List<OfferEntryResponse>?)

/** One keyed entry of [OfferConfigResponse]. */
data class OfferEntryResponse(val key: String?, val subscription: OfferSubscription?)

/** The "offer_subscribe" entry: the interstitial ad shown when a subscription receipt closes (SubscribeClickAction). */
typealias OfferSubscription = ad.mob.dto.InterstitialAdResponse
