package app.dailyreward2

import android.app.Activity
import app.ads3.RewardedLoadCallback
import app.config.cachedInstance
import app.config.logPrefix
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.CoroutineScope

/**
 * Written from its caller, rewards.ActivityNavigator (every kind but 0): the daily_rewards
 * counterpart of SetRewardIdLambda. It keeps the ad unit under the holder RewardedLoadCallback's
 * daily_rewards kind logs with, and loads a rewarded ad into that holder when it holds none.
 */
class HistoryActivityLauncher(
    private val activity: Activity,
    private val id: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        logPrefix = id
        if (cachedInstance == null) {
            RewardedAd.load(activity, id, AdRequest.Builder().build(), RewardedLoadCallback(1))
        }
    }
}
