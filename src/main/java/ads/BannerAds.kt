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
