package app.banners

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** A config banner's ad unit ([bannerId]) on [screen]; written from its callers (app/cylebex/OfferScreensKt.kt). */
class BannerState(val bannerId: String, val screen: String)

@Composable
fun rememberBannerState(bannerId: String, screen: String): BannerState = remember(bannerId, screen) { BannerState(bannerId, screen) }

@Composable
fun SmallBanner(state: BannerState) = Banner(state, AdSize.BANNER)

@Composable
fun LargeBanner(state: BannerState) = Banner(state, AdSize.MEDIUM_RECTANGLE)

/** The ad SDK's banner for the state's unit, loaded once it is shown. */
@Composable
private fun Banner(state: BannerState, size: AdSize) {
    AndroidView(modifier = Modifier.fillMaxWidth(), factory = { context ->
        AdView(context).apply {
            adUnitId = state.bannerId
            setAdSize(size)
            loadAd(AdRequest.Builder().build())
        }
    }, onRelease = { it.destroy() })
}
