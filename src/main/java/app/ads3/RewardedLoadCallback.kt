/*
 * Receives rewarded ad load results for two screens, chosen by kind. Kind 0 stores the ad in
 * ComposeScreens.cachedModel and reports it with ComposeScreens.pendingText and placement
 * spin_the_wheel. Any other kind stores it in the top-level cachedInstance and reports with
 * logPrefix and daily_rewards. Success keeps the ad and failure clears the slot, so each slot
 * reflects only the latest load result.
 */
package app.ads3

import app.analytics4.AnalyticsTracker
import app.config.ComposeScreens
import app.config.cachedInstance
import app.config.logPrefix
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    private val kind: Int
) : RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) {
        when (kind) {
            0 -> {
                // The ad is stored before the event is tracked, so it is already in place when the
                // tracker runs.
                ComposeScreens.cachedModel = ad

                AnalyticsTracker.trackAdEvent(
                    "Rewarded",
                    ComposeScreens.pendingText,
                    "onAdLoaded",
                    "spin_the_wheel"
                )
            }
            else -> {
                cachedInstance = ad

                AnalyticsTracker.trackAdEvent(
                    "Rewarded",
                    logPrefix,
                    "onAdLoaded",
                    "daily_rewards"
                )
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {
                // A failure also discards any ad cached by an earlier successful load.
                ComposeScreens.cachedModel = null

                AnalyticsTracker.trackAdEvent(
                    "Rewarded",
                    ComposeScreens.pendingText,
                    "onAdFailedToLoad-${error.message}",
                    "spin_the_wheel"
                )
            }
            else -> {
                // As in kind 0, a failed load leaves this slot null.
                cachedInstance = null

                AnalyticsTracker.trackAdEvent(
                    "Rewarded",
                    logPrefix,
                    "onAdFailedToLoad-${error.message}",
                    "daily_rewards"
                )
            }
        }
    }
}
