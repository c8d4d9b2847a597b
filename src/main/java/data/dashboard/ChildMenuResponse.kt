@file:OptIn(InternalSerializationApi::class)

package data.dashboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwArrayMissingFieldException

/**
 * One entry of the widget menu (3scale_widgets/widgets/getWidgetMenu): a bottom-bar tab or a menu
 * tile, with its children in childMenu. Fields and their order follow ChildMenuResponseSerializer.
 */
@Serializable(with = ChildMenuResponseSerializer::class)
data class ChildMenuResponse(
    val childMenu: List<ChildMenuResponse>?,
    val sideMenuIcon: String?,
    val parentMenu: String?,
    val zeroRatedPageTitle: String?,
    val disclaimerTitle: String?,
    val disclaimerNegativeButton: String?,
    val isDisclaimerShow: String?,
    val tileNameTextColor: String?,
    val dialerCode: String?,
    val isZeroRated: String?,
    val identifier: String?,
    val id: String?,
    val disclaimerPositiveButton: String?,
    val showingOption: String?,
    val whatsNewIcon: String?,
    val notificationCount: String?,
    val redirectionType: String?,
    val featureDescription: String?,
    val zeroRatedPageDescription: String?,
    val sideMenuWhatsNewIcon: String?,
    val isNew: String?,
    val showNotificationsCount: String?,
    val additionalIcon: String?,
    val tileName: String?,
    val isPaid: String?,
    val tileIcon: String?,
    val sideMenuIconAdditional: String?,
    val webUrl: String?,
    val sortOrder: String?,
    val featureDescriptionTextColor: String?,
    val userType: String?,
    val disclaimerDescription: String?,
    val loa: String?,
    val deeplinkIdentifier: String?,
    val deeplinkParams: String?,
    val menuCategory: String?
) {

    /** Used by the deserializer: every one of the 36 elements is required (bits 0-31 of seen1, 0-3 of seen2). */
    constructor(seen1: Int, seen2: Int, childMenu: List<ChildMenuResponse>?, sideMenuIcon: String?, parentMenu: String?, zeroRatedPageTitle: String?, disclaimerTitle: String?, disclaimerNegativeButton: String?, isDisclaimerShow: String?, tileNameTextColor: String?, dialerCode: String?, isZeroRated: String?, identifier: String?, id: String?, disclaimerPositiveButton: String?, showingOption: String?, whatsNewIcon: String?, notificationCount: String?, redirectionType: String?, featureDescription: String?, zeroRatedPageDescription: String?, sideMenuWhatsNewIcon: String?, isNew: String?, showNotificationsCount: String?, additionalIcon: String?, tileName: String?, isPaid: String?, tileIcon: String?, sideMenuIconAdditional: String?, webUrl: String?, sortOrder: String?, featureDescriptionTextColor: String?, userType: String?, disclaimerDescription: String?, loa: String?, deeplinkIdentifier: String?, deeplinkParams: String?, menuCategory: String?) : this(childMenu, sideMenuIcon, parentMenu, zeroRatedPageTitle, disclaimerTitle, disclaimerNegativeButton, isDisclaimerShow, tileNameTextColor, dialerCode, isZeroRated, identifier, id, disclaimerPositiveButton, showingOption, whatsNewIcon, notificationCount, redirectionType, featureDescription, zeroRatedPageDescription, sideMenuWhatsNewIcon, isNew, showNotificationsCount, additionalIcon, tileName, isPaid, tileIcon, sideMenuIconAdditional, webUrl, sortOrder, featureDescriptionTextColor, userType, disclaimerDescription, loa, deeplinkIdentifier, deeplinkParams, menuCategory) {
        if (seen1 != -1 || (seen2 and 15) != 15) {
            throwArrayMissingFieldException(intArrayOf(seen1, seen2), intArrayOf(-1, 15), ChildMenuResponseSerializer.descriptor)
        }
    }

    companion object {
        /** childMenu holds this same type, so its serializer is built lazily. */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ChildMenuResponseSerializer) }
        )
    }
}
