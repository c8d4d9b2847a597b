/*
 * Acts as a no-argument click callback for the shop entry, either showing the "shop" interstitial
 * followed by a NavigatorAction or calling showMessage on the navigator directly.
 */
package app.ixvivan

import android.app.Activity
import ad.mob.dto.InterstitialAdResponse
import app.ads3.InterstitialAds
import app.sync.OtpViewModel

class ShopClickAction(
    private val config: InterstitialAdResponse?,
    private val activity: Activity,
    private val navigator: OtpViewModel,
    private val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        // Variant 0 passes 11 to NavigatorAction, any other value passes 10; a null config fails
        // the "true" check and falls through to showMessage.
        when (variant) {
            0 -> {
                // Shows the "shop" interstitial first when it is enabled
                if (config?.isEnabled == "true") {
                    InterstitialAds.showInterstitial(activity, "shop", NavigatorAction(navigator, 11))
                } else {
                    navigator.showMessage()
                }
            }
            else -> {
                // Shows the "shop" interstitial first when it is enabled
                if (config?.isEnabled == "true") {
                    InterstitialAds.showInterstitial(activity, "shop", NavigatorAction(navigator, 10))
                } else {
                    navigator.showMessage()
                }
            }
        }
    }
}
