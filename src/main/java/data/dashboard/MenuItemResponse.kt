/*
 * Serializable model of one menu entry that holds its display, disclaimer, redirection and
 * zero-rated settings. Every field is a nullable String, even sortOrder, notificationCount and the
 * is-prefixed values, so callers must null-check and parse them themselves. Entries form a tree
 * through childMenu, and the class extends response.BaseResponse under the alias BaseMenuResponse.
 */
package data.dashboard

import response.BaseResponse as BaseMenuResponse
import kotlinx.serialization.Serializable

/**
 * childMenu uses this same class as its element type, so the serializer decodes nested menus
 * recursively, to whatever depth the JSON holds.
 */
@Serializable
data class MenuItemResponse(
    val sideMenuIcon: String?,
    val parentMenu: String?,
    val zeroRatedPageTitle: String?,
    val disclaimerNegativeButton: String?,
    val isDisclaimerShow: String?,
    val tileNameTextColor: String?,
    val dialerCode: String?,
    val isZeroRated: String?,
    val disclaimerPositiveButton: String?,
    val showingOption: String?,
    val whatsNewIcon: String?,
    val notificationCount: String?,
    val featureDescription: String?,
    val sideMenuWhatsNewIcon: String?,
    val isNew: String?,
    val showNotificationsCount: String?,
    val additionalIcon: String?,
    val tileName: String?,
    val tileIcon: String?,
    val sideMenuIconAdditional: String?,
    val featureDescriptionTextColor: String?,
    val userType: String?,
    val loa: String?,
    val disclaimerTitle: String?,
    val deeplinkParams: String?,
    val identifier: String?,
    val redirectionType: String?,
    val zeroRatedPageDescription: String?,
    val isPaid: String?,
    val webUrl: String?,
    val sortOrder: String?,
    val disclaimerDescription: String?,
    val deeplinkIdentifier: String?,
    val childMenu: List<MenuItemResponse>?
) : BaseMenuResponse()
