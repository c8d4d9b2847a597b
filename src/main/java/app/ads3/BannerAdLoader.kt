/*
 * Sets up a supplied AdView as an inline adaptive banner, sends one ad request and attaches an
 * event forwarder that holds the shared state, unit id and placement.
 */
package app.ads3

import ads.AdEventForwarder
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class BannerAdLoader(
    private val adView: AdView,
    private val adUnitId: String,
    private val width: Int,
    private val adSizeText: String?,
    private val placement: String,
    private val state: MutableState<AdView?>
) {
    fun load() {

        adView.setAdUnitId(adUnitId)

        // Null or non-numeric text gives a height of 50, while "90" gives 90.
        val height = adSizeText?.toIntOrNull() ?: 50

        val adSize =
            AdSize.getInlineAdaptiveBannerAdSize(width, height)

        adView.setAdSize(adSize)

        adView.loadAd(AdManagerAdRequest.Builder().build())

        adView.setAdListener(AdEventForwarder(2, state, adUnitId, placement))
    }
}
