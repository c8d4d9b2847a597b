package app.config

import com.google.android.gms.ads.rewarded.RewardedAd

/** The spin-the-wheel rewarded ad: the loaded ad kept for display and the ad unit it is loaded for. */
object ComposeScreens {
    @JvmField
    var cachedModel: RewardedAd? = null

    @JvmField
    var pendingText: String = ""
}
