package o

import work.space.superapp.data.remote.dto.ad_mob.BannerAdResponse
import work.space.superapp.data.remote.dto.ad_mob.InterstitialAdResponse
import work.space.superapp.data.remote.dto.ad_mob.NativeAdResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of AdsResponse: the fields it overrides. */
abstract class AdResponseBase : BaseEntity() {
    abstract val screenName: String?
    abstract val native: List<NativeAdResponse?>?
    abstract val interstitial: InterstitialAdResponse?
    abstract val banner: BannerAdResponse?
}
