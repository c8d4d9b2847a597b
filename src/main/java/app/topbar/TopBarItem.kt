package app.topbar

import app.superuser.SuperUserItemModel

/**
 * isLocked, wallpaper, billingAccountId and customerID have no defaults. isLink is the only
 * mutable field and takes part in equality.
 */
data class TopBarItem(
    val itemType: TopBarItemType,
    val network: String = "",
    val msisdn: String = "",
    val token: String = "",
    val subToken: String = "",
    val segmentIDs: String = "",
    val subscriberType: String = "",
    val cSVSegmentIds: String = "",
    val id: Int = -1,
    val avatar: String = "",
    val isAnimatable: Boolean = true,
    val superView: SuperUserItemModel? = null,
    var isLink: Boolean = false,
    val isLocked: String,
    val wallpaper: String?,
    val billingAccountId: String?,
    val customerID: String?,
)
