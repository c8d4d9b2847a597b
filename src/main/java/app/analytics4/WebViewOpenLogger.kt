package app.analytics4

import android.app.Activity
import ad.mob.dto.InterstitialAdResponse
import app.ads3.InterstitialAds

class WebViewOpenLogger(
    private val adResponse: InterstitialAdResponse?,
    private val activity: Activity,
) {
    /**
     * Shows an interstitial tagged "web_view_open" when enabled. onDismissed is empty because
     * nothing has to follow the ad.
     */
    suspend operator fun invoke() {

        // A null response or any value other than "true" skips the ad.
        val isAdEnabled = adResponse?.isEnabled == "true"

        if (isAdEnabled) {

            InterstitialAds.showInterstitial(
                activity = activity,
                placement = "web_view_open",
                onDismissed = {},
            )
        }
    }
}
