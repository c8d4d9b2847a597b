/*
 * Holds the one process-wide interstitial ad and its unit id, which the load and show callbacks
 * fill and clear. Showing uses the cached ad when one exists. Otherwise the caller continues
 * immediately and a fresh load is requested for the next call.
 */
package app.ads3

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

object InterstitialAds {

    var interstitialAd: InterstitialAd? = null
    var adUnitId: String = ""

    fun showInterstitial(
        activity: Activity,
        placement: String,
        onDismissed: () -> Unit
    ) {

        if (interstitialAd != null) {
            val show = InterstitialShowCallback(
                activity = activity,
                placement = placement,
                onDismissed = onDismissed
            )

            interstitialAd?.fullScreenContentCallback = show
            interstitialAd?.show(activity)
        } else {
            // The continuation runs before the load is even requested.
            onDismissed()

            // Reload if not already loaded
            val unitId = adUnitId
            adUnitId = unitId

            val adRequest = AdRequest.Builder().build()
            val loadCallback = InterstitialLoadCallback(placement)
            InterstitialAd.load(activity, unitId, adRequest, loadCallback)
        }
    }
}
