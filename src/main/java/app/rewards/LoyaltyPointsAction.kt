/*
 * Acts as a no-argument callback that shows the "loyalty_points" interstitial when the ad
 * response's isEnabled equals the string "true". It hands the interstitial a ScreenActions built
 * from the view model and a code picked by kind: 0 gives 17, 1 gives 16, 2 gives 15 and any other
 * value gives 14. When the flag differs or the response is null, it calls the view model's onError
 * with false instead.
 */
package app.rewards

import android.app.Activity
import ad.mob.dto.InterstitialAdResponse
import rewards.ScreenActions
import app.ads3.InterstitialAds
import app.model.RewardsViewModel

class LoyaltyPointsAction(
    val adResponse: InterstitialAdResponse?,
    val activity: Activity,
    val viewModel: RewardsViewModel,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (adResponse?.isEnabled == "true") {
                    InterstitialAds.showInterstitial(activity, "loyalty_points", ScreenActions(viewModel, 17))
                } else {
                    viewModel.onError?.invoke(false)
                }
            }
            1 -> {
                if (adResponse?.isEnabled == "true") {
                    InterstitialAds.showInterstitial(activity, "loyalty_points", ScreenActions(viewModel, 16))
                } else {
                    viewModel.onError?.invoke(false)
                }
            }
            2 -> {
                if (adResponse?.isEnabled == "true") {
                    InterstitialAds.showInterstitial(activity, "loyalty_points", ScreenActions(viewModel, 15))
                } else {
                    viewModel.onError?.invoke(false)
                    // Only kind 2 also refreshes points when no interstitial is shown.
                    viewModel.refreshPoints()
                }
            }
            else -> {
                if (adResponse?.isEnabled == "true") {
                    InterstitialAds.showInterstitial(activity, "loyalty_points", ScreenActions(viewModel, 14))
                } else {
                    viewModel.onError?.invoke(false)
                }
            }
        }
    }
}
