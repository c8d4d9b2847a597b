package session

import app.remote2.AppSession

/**
 * The session values the loyalty screens read, under their names: the connection type (subscriber type) and operator
 * (network) pick the offers title; the saved voucher offer's key joins msisdn and customerType, which RewardsViewModel
 * writes as the primary and secondary number.
 */
object UserSession {
    val connectionType: String get() = AppSession.getSubscriberType()
    val operatorName: String get() = AppSession.getNetwork()
    val msisdn: String get() = AppSession.getPrimaryMsisdn()
    val customerType: String get() = AppSession.getSecondaryMsisdn()

    /** Whether the session is a guest's (AppSession.isGuest), as the subscribe chooser asks it. */
    fun isGuestUser(): Boolean = AppSession.getIsGuest().equals("true", ignoreCase = true)
}
