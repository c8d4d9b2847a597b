/*
 * Receives the result of an interstitial load. Success stores the ad in InterstitialAds so the
 * next showInterstitial call can display it. Failure clears the slot, so that call takes the
 * reload path instead. Both outcomes are reported with the placement given when the load started.
 */
package app.ads3

import app.analytics4.AnalyticsTracker
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val placement: String
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {

        InterstitialAds.interstitialAd = ad

        AnalyticsTracker.trackAdEvent(
            "Interstitial",
            InterstitialAds.adUnitId,
            "onAdLoaded",
            placement
        )
    }

    override fun onAdFailedToLoad(error: LoadAdError) {

        InterstitialAds.interstitialAd = null

        AnalyticsTracker.trackAdEvent(
            "Interstitial",
            InterstitialAds.adUnitId,
            "onAdFailedToLoad-${error.message}",
            placement
        )
    }
}
