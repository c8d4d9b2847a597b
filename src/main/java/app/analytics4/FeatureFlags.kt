package app.analytics4

/**
 * Written from its one caller (the balance card's refresh button, `app/dashboard4/BalanceCardContent.kt`): no file of
 * the first commit declares it. Whether the flagged feature is on comes from the setting `feature.balanceRefresh`
 * (system property, else the environment variable FEATURE_BALANCEREFRESH); unset, it is on.
 */
object FeatureFlags {
    fun isEnabled(): Boolean =
        (System.getProperty("feature.balanceRefresh") ?: System.getenv("FEATURE_BALANCEREFRESH") ?: "true").toBoolean()
}
