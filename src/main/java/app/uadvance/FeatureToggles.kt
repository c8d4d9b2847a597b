package app.uadvance

/**
 * Written from its caller (the balance card's u_advance block, `app/dashboard4/LoyaltyScreen.kt`), declared in no file:
 * whether the u_advance offer is switched on. It comes from the setting `feature.uAdvance` (system property, else the
 * environment variable FEATURE_UADVANCE); unset, it is on.
 */
object FeatureToggles {
    fun hasRoad(): Boolean =
        (System.getProperty("feature.uAdvance") ?: System.getenv("FEATURE_UADVANCE") ?: "true").toBoolean()
}
