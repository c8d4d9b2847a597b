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
) {
    /**
     * The form DashboardRepository builds entries in: without isAnimatable and isLink, and with
     * null for any text it has not got, which becomes "" as in the defaults above.
     */
    constructor(
        itemType: TopBarItemType, network: String?, msisdn: String?, token: String?, subToken: String?,
        segmentIDs: String?, subscriberType: String?, cSVSegmentIds: String?, id: Int, avatar: String?,
        superView: SuperUserItemModel?, isLocked: String, wallpaper: String?, billingAccountId: String?,
        customerID: String?,
    ) : this(
        itemType, network ?: "", msisdn ?: "", token ?: "", subToken ?: "", segmentIDs ?: "",
        subscriberType ?: "", cSVSegmentIds ?: "", id, avatar ?: "", true, superView, false, isLocked,
        wallpaper, billingAccountId, customerID,
    )
}
