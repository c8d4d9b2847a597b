/*
 * Turns a subscribe-screen click into either an interstitial ad or an immediate form reset,
 * depending on the ad response and viewEvent. When the ad is enabled, SubscribeClickHandler runs
 * only after the ad is dismissed.
 */
package app.actions3

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.ads3.InterstitialAds
import app.billpay.ui.BillPaymentViewModel
import ad.mob.dto.InterstitialAdResponse
import app.family.actions.SubscribeClickHandler

/**
 * Implementing () -> Unit lets an instance be passed directly as an onClick. viewEvent 0 takes the
 * first branch and every other value takes the second.
 */
class SubscribeClickAction(
    private val adsData: InterstitialAdResponse?,
    private val activity: Activity,
    private val viewModel: BillPaymentViewModel,
    private val isLoading: MutableState<Boolean>,
    val viewEvent:Int
) : () -> Unit {



    override fun invoke(){
        when (viewEvent) {
            0 -> {
                val adData = adsData
                // This is a string comparison, so a null adsData, a null isEnabled or any text
                // other than exactly "true" takes the no-ad path.
                val shouldShow = adData?.isEnabled == "true"
                if (shouldShow) {
                    // The handler is built now but invoked only from onDismissed, so its work
                    // starts after the interstitial closes.
                    val onSuccess = SubscribeClickHandler(viewModel, isLoading, 4)
                    InterstitialAds.showInterstitial(
                        activity = activity,
                        placement = "offer_subscribe",
                        onDismissed = { onSuccess.invoke() }
                    )
                } else {
                    // Without an ad, the reset happens here directly: clear the flag, reset the
                    // form, then set isLoading to true.
                    viewModel.isRefreshingState.value = false
                    viewModel.resetForm()
                    isLoading.value = true
                }
            }

            else -> {
                val adData = adsData
                val shouldShow = adData?.isEnabled == "true"
                if (shouldShow) {
                    val onSuccess = SubscribeClickHandler(viewModel, isLoading, 6)
                    InterstitialAds.showInterstitial(
                        activity = activity,
                        placement = "offer_subscribe",
                        onDismissed = { onSuccess.invoke() }
                    )
                } else {
                    // This matches the first branch's fallback, except that it clears
                    // isWalletEnabledState instead of isRefreshingState.
                    viewModel.isWalletEnabledState.value = false
                    viewModel.resetForm()
                    isLoading.value = true
                }
            }
        }

    }
}
