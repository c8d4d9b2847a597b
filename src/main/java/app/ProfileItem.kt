package app

import app.superuser.SuperUserItemModel

/** The kind of profile tile: the SuperView summary, an account by network, or the PLUS (add account) tile. */
enum class ProfileItemType {
    SuperView,
    Bridavex,
    Flash,
    PTCL,
    PLUS,
}

/**
 * One tile of the dashboard's profile strip, as DashboardUseCase builds it from the saved profile
 * list. Values a tile kind does not carry (SuperView, PLUS) stay blank; footer is the bill footer that
 * cached SuperView bills fill in.
 */
data class ProfileItem(
    val itemType: ProfileItemType,
    val type: String = "",
    val msisdn: String = "",
    val token: String = "",
    val subToken: String = "",
    val segmentId: String = "",
    val subType: String = "",
    val segmentIds: String = "",
    val i: Int = 0,
    val image: String = "",
    val footer: SuperUserItemModel? = null,
    val isCurrentSelected: Boolean = false,
    val lockStatus: String = "0",
    val bannerLink: String? = null,
    val billingAccountId: String? = null,
    val customerId: String? = null,
)
