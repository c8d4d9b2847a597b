package app.config

import com.google.android.gms.ads.rewarded.RewardedAd

// Moved unchanged out of the R8 grab-bag ScreenUtils.kt (not built): the daily_rewards rewarded ad
// that RewardedLoadCallback keeps, and the ad unit it is loaded and logged for.
var cachedInstance: RewardedAd? = null

var logPrefix: String = ""
