package ads

import androidx.compose.runtime.Composable
import app.banners.LargeBanner
import app.banners.SmallBanner
import app.banners.rememberBannerState

// The banner ads as the location-based offers call them: the ad unit and the screen it shows on.

@Composable
fun SmallBannerAd(adUnitId: String, screenName: String) = SmallBanner(rememberBannerState(adUnitId, screenName))

@Composable
fun LargeBannerAd(adUnitId: String, screenName: String) = LargeBanner(rememberBannerState(adUnitId, screenName))

/** The banner as the VAS top bar calls it (compiled form): the config banner's height picks the ad size (250 dp and up: the large one). */
object BannerAds {
    @JvmStatic
    fun BannerAd(bannerId: String, height: String?, screenName: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        runtime.compose(composer) {
            if ((height?.toIntOrNull() ?: 0) >= 250) LargeBannerAd(bannerId, screenName) else SmallBannerAd(bannerId, screenName)
        }
}
