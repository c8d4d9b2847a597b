/*
 * Sends eventName to the TikTok SDK, and does nothing if the SDK is uninitialized.
 */
package app.analytics4

import com.tiktok.TikTokBusinessSdk

class TikTokTrackEventAction(val eventName: String) {
    suspend operator fun invoke(){
        if (TikTokBusinessSdk.isInitialized())
            TikTokBusinessSdk.trackEvent(eventName)
    }
}
