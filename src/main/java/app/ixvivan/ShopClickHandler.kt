/*
 * Runs one of four behaviors on the place order view model, chosen by action. Each branch first
 * checks whether the shop interstitial is enabled. If it is, the branch shows the "shop"
 * interstitial and hands it a follow-up action object. If it is not, the branch calls the
 * CheckoutViewModel directly.
 */
package app.ixvivan

import ad.mob.dto.InterstitialAdResponse
import android.app.Activity
import app.ads3.InterstitialAds
import app.checkout4.PlaceOrderCallbackAction
import app.sync.CheckoutViewModel

class ShopClickHandler(
    private val shopInfo: InterstitialAdResponse?,
    private val activity: Activity,
    private val placeOrderViewModel: CheckoutViewModel,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // Only the exact string "true" enables the ad; a null shopInfo, a null flag or
                // "True" all take the fallback path.
                val isEnabled = shopInfo?.isEnabled == "true"
                if (isEnabled) {
                    InterstitialAds.showInterstitial(
                        activity,
                        "shop",
                        PlaceOrderAction(placeOrderViewModel, 1)
                    )
                } else {
                    // Without an ad, the track screen is loaded first and onDismiss then receives
                    // PlaceOrderAction 2, where the ad path would pass PlaceOrderAction 1.
                    placeOrderViewModel.loadTrackScreen()
                    placeOrderViewModel.onDismiss(PlaceOrderAction(placeOrderViewModel, 2))
                }
            }

            1 -> {
                val isEnabled = shopInfo?.isEnabled == "true"
                if (isEnabled) {
                    InterstitialAds.showInterstitial(
                        activity,
                        "shop",
                        PlaceOrderCallbackAction(placeOrderViewModel, 4)
                    )
                } else {
                    placeOrderViewModel.loadTrackScreen()
                    placeOrderViewModel.onDismiss(PlaceOrderCallbackAction(placeOrderViewModel, 5))
                }
            }
            2 -> {
                val isEnabled = shopInfo?.isEnabled == "true"
                if (isEnabled) {
                    InterstitialAds.showInterstitial(
                        activity,
                        "shop",
                        PlaceOrderCallbackAction(placeOrderViewModel, 0)
                    )
                } else {
                    // navigateBack runs before resetOrderState; the else branch below only
                    // navigates back, without the reset.
                    placeOrderViewModel.navigateBack()
                    placeOrderViewModel.resetOrderState()
                }
            }

            else -> {
                val isEnabled = shopInfo?.isEnabled == "true"
                if (isEnabled) {
                    InterstitialAds.showInterstitial(
                        activity,
                        "shop",
                        PlaceOrderCallbackAction(placeOrderViewModel, 3)
                    )
                } else {
                    placeOrderViewModel.navigateBack()
                }
            }
        }
    }
}
