/*
 * Click handler for the recharge and wallet actions that also drives loadingState. Ads are enabled
 * only when isEnabled equals the string "true". With ads, it shows an interstitial and passes an
 * Attributes2 callback built with the same view model and loadingState. Kind 0 uses mode 0 with
 * "recharge", and other kinds use mode 1 with "digital_wallet". Without ads, kind 0 clears
 * isFormDirty and other kinds turn save-card off. Both then call openRootGraph and set
 * loadingState to true.
 */
package app.paymentsuccess

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.recharge2.RechargeViewModel
import app.paymentsuccess.Attributes2
import ad.mob.dto.InterstitialAdResponse
import app.ads3.InterstitialAds

class WalletClickAction(val userInfo: InterstitialAdResponse?, val activity: Activity,
                        val viewModelState: RechargeViewModel, val loadingState: MutableState<Boolean>,
                        val kind: Int) : () -> Unit {
    override fun invoke() {
        // A null userInfo or a null isEnabled means no ad.
        val adsEnabled = userInfo?.isEnabled == "true"
        when (kind) {
            0 -> {
                if (adsEnabled) {
                    // On this path loadingState is not set here; it goes only to the callback.
                    val callback = Attributes2(viewModelState, loadingState, 0)
                    InterstitialAds.showInterstitial(activity, "recharge", callback)
                } else {
                    // Atomically clears the flag before running the action
                    val state = viewModelState.isFormDirty
                    // Loops until the compare-and-set succeeds, which always leaves isFormDirty
                    // false.
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(current, false))
                    viewModelState.openRootGraph()
                    // Loading is marked only after openRootGraph has returned.
                    loadingState.value = true
                }
            }

            else -> {
                if (adsEnabled) {
                    // The mode value 1 sends the callback down its other branch.
                    val callback = Attributes2(viewModelState, loadingState, 1)
                    InterstitialAds.showInterstitial(activity, "digital_wallet", callback)
                } else {
                    // Save-card is turned off before navigation begins.
                    viewModelState.setSaveCardEnabled(false)
                    viewModelState.openRootGraph()
                    // Set only on the no-ad path, after openRootGraph has returned.
                    loadingState.value = true
                }
                loadingState.value.toString()
            }
        }
    }
}
