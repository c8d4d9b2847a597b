package analytics

import work.space.superapp.presentation.common.Tools

/**
 * Declared in no file; written from its one caller (cart/ui CartCategoryLoadLambda's SIM branch): a guest is the session's
 * guest flag (Tools.isGuest); the profile is cached when the log-in's stored profile (session.ProfileCache) holds one.
 */
object UserStatus {
    fun isGuest(): Boolean = Tools.isGuest()
    fun isProfileCached(): Boolean = session.ProfileCache.profile != null
}
