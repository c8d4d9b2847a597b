/*
 * Runs when a web view screen is closed. It destroys the WebView, then pops the back stack, first
 * showing an interstitial tagged web_view when the ad response enables one. A kind of 0 and any
 * other value take identical steps.
 */
package app.analytics4

import android.app.Activity
import android.webkit.WebView
import ad.mob.dto.InterstitialAdResponse
import androidx.compose.runtime.MutableState
import app.ads3.InterstitialAds
import app.navhost.NavHostState
import myob.response.InterstitialCallback

class WebViewDisposeAction(
    private val webViewState: MutableState<WebView?>,
    private val adResponse: InterstitialAdResponse?,
    private val activity: Activity,
    private val navHostLazy: Lazy<NavHostState>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {

                // Destroys the WebView before any ad or navigation; an empty holder is skipped,
                // and the state still refers to the destroyed view afterwards.
                webViewState.value?.destroy()
                // Only the exact string "true" enables the ad, so a null response or any other
                // value goes straight to popping.
                val isAdEnabled = adResponse?.isEnabled == "true"

                if (isAdEnabled) {
                    InterstitialAds.showInterstitial(
                        activity = activity,
                        caseFrom = "web_view",
                        postAds = object : InterstitialCallback {
                            // The back stack is popped only when the ad flow calls goForward.
                            override fun goForward() {
                                navHostLazy.value.popBackStackTo()
                            }
                        },
                    )
                } else {
                    navHostLazy.value.popBackStackTo()
                }
            }

            else -> {
                // Same sequence as kind 0: destroy, optional web_view interstitial, then pop.
                webViewState.value?.destroy()
                val isAdEnabled = adResponse?.isEnabled == "true"

                if (isAdEnabled) {
                    InterstitialAds.showInterstitial(
                        activity = activity,
                        caseFrom = "web_view",
                        postAds = object : InterstitialCallback {
                            override fun goForward() {
                                navHostLazy.value.popBackStackTo()
                            }
                        },
                    )
                } else {
                    navHostLazy.value.popBackStackTo()
                }
            }
        }
    }
}
