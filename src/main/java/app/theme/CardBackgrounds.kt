package app.theme

/**
 * Written from its caller (the balance card's background, `app/dashboard4/LoyaltyScreen.kt`), declared in no file:
 * the bundled image shown while (or instead of) the card's background URL, by network and connection type — the
 * network's default banner (`qp.defaultBannerFor`, as the account screen's banner uses it).
 */
object CardBackgrounds {
    fun placeholderFor(network: String?, subscriberType: String?): Int = qp.defaultBannerFor(network, subscriberType)
}
