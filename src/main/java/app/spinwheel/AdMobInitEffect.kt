/*
 * Shows or requests an AdMob rewarded ad when the reward config says today's reward is unclaimed
 * and comes from AdMob ads. It is a suspend function of CoroutineScope, so a `LaunchedEffect` can
 * call it directly. It reads the State only once, when invoked, so a config that is still null or
 * has other values at that moment does nothing. If an ad is already held in
 * `ComposeScreens.cachedModel`, it is shown at once. Otherwise the view model is refreshed and a
 * load is requested.
 */
package app.spinwheel

import android.app.Activity
import androidx.compose.runtime.State
import app.ads3.FullScreenContentCallback
import app.ads3.RewardedLoadCallback
import app.config.ComposeScreens
import work.space.superapp.data.remote.dto.spin_wheel.SpinTheWheelResponse
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.AdRequest

class AdMobInitEffect(
    private val activity: Activity,
    private val state: State<SpinTheWheelResponse?>,
    private val viewModel: RewardsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each of the three checks must match exactly. For example, todayClaimedStatus "1" or a
        // null config skips everything.
        if (state.value?.todayClaimedStatus == "0") {
            if (state.value?.identifier == "ads") {
                if (state.value?.adIdentifier == "ad_mob") {
                    // The dismiss callback does nothing.
                    val onAdDismissed: () -> Unit = {}
                    val rewardedAd = ComposeScreens.cachedModel
                    if (rewardedAd != null) {
                        rewardedAd.fullScreenContentCallback = FullScreenContentCallback(onAdDismissed, activity, 0)
                        rewardedAd.show(activity) { }
                    } else {
                        viewModel.refresh()
                        // No ad cached yet: request one for the configured ad unit
                        val adUnitId = ComposeScreens.pendingText
                        // The cache is read again after refresh(), and a load is requested only
                        // while it is still empty. `RewardedAd.load` returns at once and delivers
                        // its result to the callback.
                        if (ComposeScreens.cachedModel == null) {
                            RewardedAd.load(activity, adUnitId, AdRequest.Builder().build(), RewardedLoadCallback(0))
                        }
                    }
                }
            }
        }
    }
}
