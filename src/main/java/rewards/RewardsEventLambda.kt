/*
 * Shows the rewards interstitial only when the config's isEnabled string is exactly "true" and the
 * AppUtils flag is on. A null config or null field shows nothing, and the completion callback does
 * nothing.
 */
package rewards

import android.app.Activity
import app.ads3.InterstitialAds
import appstate.AppUtils
import ad.mob.dto.InterstitialAdResponse

class RewardsEventLambda(
    private val config: InterstitialAdResponse?,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        config?.isEnabled?.let { isEnabled ->
            if (isEnabled == "true" && AppUtils.isEnabled) {
                InterstitialAds.showInterstitial(
                    activity,
                    "rewards"
                ) { }
            }
        }
    }
}
