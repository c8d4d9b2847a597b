/*
 * Follows one displayed interstitial through its full-screen lifecycle and sends each event to
 * AnalyticsTracker under the shared unit id and the placement it was created with. Dismissal is
 * the only event that changes state: it clears the cached ad, hands control back to the caller and
 * requests the next ad with a new load callback.
 */
package app.ads3

import android.app.Activity
import app.analytics4.AnalyticsTracker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialShowCallback(
    private val activity: Activity,
    private val placement: String,
    private val onDismissed: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        AnalyticsTracker.trackAdEvent(
            "Interstitial",
            InterstitialAds.adUnitId,
            "onAdDismissedFullScreenContent",
            placement
        )

        // Clearing before the reload means a showInterstitial call made while the new load is
        // pending takes the no-ad path rather than showing the ad that was just displayed.
        InterstitialAds.interstitialAd = null

        onDismissed()

        val adUnitId = InterstitialAds.adUnitId
        InterstitialAds.adUnitId = adUnitId

        val adRequest = AdRequest.Builder().build()
        val callback = InterstitialLoadCallback(placement)
        InterstitialAd.load(activity, adUnitId, adRequest, callback)
    }

    override fun onAdShowedFullScreenContent() {
        AnalyticsTracker.trackAdEvent(
            "Interstitial",
            InterstitialAds.adUnitId,
            "onAdShowedFullScreenContent",
            placement
        )
    }

    override fun onAdImpression() {
        AnalyticsTracker.trackAdEvent(
            "Interstitial",
            InterstitialAds.adUnitId,
            "onAdImpression",
            placement
        )
    }

    override fun onAdClicked() {
        AnalyticsTracker.trackAdEvent(
            "Interstitial",
            InterstitialAds.adUnitId,
            "onAdClicked",
            placement
        )
    }

    /**
     * A failed show leaves the cached ad in place and does not call onDismissed, so the caller is
     * not resumed from here.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        AnalyticsTracker.trackAdEvent(
            "Interstitial",
            InterstitialAds.adUnitId,
            "onAdFailedToShowFullScreenContent-${error.message}",
            placement
        )
    }
}
