/*
 * Sends one named event to the TikTok Business SDK.
 */
package work.space.superapp.presentation.common

import com.tiktok.TikTokBusinessSdk
import kotlinx.coroutines.CoroutineScope

class TrackEvent(private val event: String) {
    suspend fun runTrackEvent(scope: CoroutineScope) {
        // If the SDK is not initialized, the event is dropped and is not retried later.
        if (TikTokBusinessSdk.isInitialized())
            TikTokBusinessSdk.trackEvent(event)
    }
}
