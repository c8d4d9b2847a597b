/*
 * Stores the rewarded ad id in ComposeScreens.pendingText, even when the load is skipped. It then
 * starts an asynchronous RewardedAd load for that id only when no model is cached yet.
 */
package rewards

import android.app.Activity
import app.ads3.RewardedLoadCallback
import app.config.ComposeScreens
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.CoroutineScope

class SetRewardIdLambda(
    private val activity: Activity,
    private val id: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ComposeScreens.pendingText = id
        if (ComposeScreens.cachedModel == null) {
            RewardedAd.load(activity, id, AdRequest.Builder().build(), RewardedLoadCallback(0))
        }
    }
}
