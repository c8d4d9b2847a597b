/*
 * Loads an interstitial ad, using the service name as the ad unit id and reporting the result to a
 * callback tagged "on_start".
 */
package app.startup2

import android.content.Context
import app.ads3.InterstitialAds
import app.ads3.InterstitialLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

suspend fun serviceStartLambda(appContext: Context, serviceName: String?) {
    // A null name is not rejected. The same fallback is stored and passed to load, so both always
    // hold the same id.
    val adUnitId = serviceName ?: ""
    InterstitialAds.adUnitId = adUnitId
    val adRequest = AdRequest.Builder().build()
    val callback = InterstitialLoadCallback("on_start")
    InterstitialAd.load(appContext, adUnitId, adRequest, callback)
}
