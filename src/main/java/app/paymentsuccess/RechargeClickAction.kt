/*
 * Click handler that either shows an interstitial ad or navigates straight away. Ads count as
 * enabled only when isEnabled is exactly the string "true". Kind 0 uses the "recharge" placement
 * with runner code 12, and other kinds use "digital_wallet" with 24. Without an ad, kind 0 clears
 * isFormDirty and other kinds turn save-card off. Both paths then call openRootGraph.
 */
package app.paymentsuccess

import android.app.Activity
import app.recharge2.RechargeViewModel
import app.recharge2.ScreenActionRunner
import ad.mob.dto.InterstitialAdResponse
import app.ads3.InterstitialAds

class RechargeClickAction(val userInfo: InterstitialAdResponse?, val activity: Activity, val viewModelState: RechargeViewModel,
                          val kind: Int) : () -> Unit {
    override fun invoke() {
        // A null userInfo, a null isEnabled, or any other text such as "TRUE" gives false.
        val adsEnabled = userInfo?.isEnabled == "true"
        when (kind) {
            0 -> {
                if (adsEnabled) {
                    // On the ad path nothing here calls openRootGraph; that is left to the
                    // callback.
                    val callback = ScreenActionRunner(viewModelState, 12)
                    InterstitialAds.showInterstitial(activity, "recharge", callback)
                } else {
                    // Atomically clears the flag before running the action
                    val state = viewModelState.isFormDirty
                    // Repeats read-and-compare-and-set until it wins, so a concurrent write cannot
                    // leave the flag true.
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(current, false))
                    viewModelState.openRootGraph()
                }
            }

            else -> {
                if (adsEnabled) {
                    val callback = ScreenActionRunner(viewModelState, 24)
                    InterstitialAds.showInterstitial(activity, "digital_wallet", callback)
                } else {
                    // Save-card is turned off before navigation starts.
                    viewModelState.setSaveCardEnabled(false)
                    viewModelState.openRootGraph()
                }
            }
        }
    }
}
