package rewards

import android.app.Activity
import ads.InterstitialAdListener
import callbacks.CallbackHolder
import callbacks.CallbackWrapper
import app.config.ComposeScreens
import loader.AdLoader

class SetRewardIdLambda(
    private val activity: Activity,
    private val id: String
) {
    suspend operator fun invoke() {
        // Set before the check, so the id is recorded even when a cached screen skips the load.
        ComposeScreens.pendingScreen = id
        // Loads only when nothing is cached.
        if (ComposeScreens.cachedScreen == null) {
            AdLoader.load(activity, id, CallbackWrapper(CallbackHolder(11)), InterstitialAdListener(0))
        }
    }
}
