package app.motion

import android.content.Context
import app.analytics4.AnalyticsTracker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/** Screen helpers, written from their callers (app.ads3.NativeAdCallback, AdDisposableEffect): only the native ad load. */
object ScreenHelpers {

    /**
     * Loads one native ad of [adUnitId] for a slot of [adSize]: [onLoaded] receives the ad; on a failed load (no fill)
     * the failure is logged and [onFailed] runs, leaving the slot empty.
     */
    @JvmStatic
    fun loadNativeAd(context: Context, adUnitId: String, adSize: String, onLoaded: (Any?) -> Any?, onFailed: () -> Any?) {
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> onLoaded(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    AnalyticsTracker.trackAdEvent("Native", adUnitId, "onAdFailedToLoad-${error.message}", null)
                    onFailed()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
