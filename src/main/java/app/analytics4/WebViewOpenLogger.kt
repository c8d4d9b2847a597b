package app.analytics4

import android.app.Activity
import ad.mob.dto.InterstitialAdResponse
import app.ads3.InterstitialAds
import myob.response.InterstitialCallback

class WebViewOpenLogger(
    private val adResponse: InterstitialAdResponse?,
    private val activity: Activity,
) {
    /**
     * Shows an interstitial tagged "web_view_open" when enabled. goForward is empty because
     * nothing has to follow the ad.
     */
    suspend operator fun invoke() {

        // A null response or any value other than "true" skips the ad.
        val isAdEnabled = adResponse?.isEnabled == "true"

        if (isAdEnabled) {

            InterstitialAds.showInterstitial(
                activity = activity,
                caseFrom = "web_view_open",
                postAds = object : InterstitialCallback {
                    override fun goForward() {

                    }
                },
            )
        }
    }
}
