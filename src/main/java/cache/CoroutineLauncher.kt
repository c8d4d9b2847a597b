package cache

import app.biometric3.ScreenCacheDurations
import app.biometric3.ScreenMode

/** How long a cached response stays usable: the label-configured duration of the screen mode that reads it. */
object CoroutineLauncher {
    fun cacheTtlMillis(endPoint: String, screenMode: ScreenMode): Long = when (screenMode) {
        ScreenMode.SWIPE -> ScreenCacheDurations.pullRefreshTimestamp
        ScreenMode.NORMAL -> ScreenCacheDurations.screenTimestamp
        ScreenMode.DAILY_REWARDS -> ScreenCacheDurations.rewardClaimTimestamp
    }
}
