/*
 * Carries a screen's ad settings as serializable data overriding AdResponseBase's properties.
 */
package work.space.superapp.data.remote.dto.ad_mob

import kotlinx.serialization.Serializable
import o.AdResponseBase

/**
 * The native list and each of its entries may be null.
 */
@Serializable
data class AdsResponse(
    override val screenName: String?,
    override val native: List<NativeAdResponse?>?,
    override val interstitial: InterstitialAdResponse?,
    override val banner: BannerAdResponse?
) : AdResponseBase()
