/*
 * Holds one item of the response list as 22 nullable strings, including flag-like values and a
 * sort order kept as text. It extends BaseDetailItem, whose members
 * ListDetailItemResponseSerializer neither reads nor writes.
 */
package app.helpsupport.videodetail

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable data class ListDetailItemResponse(
    val menuIconAndroid: String?,
    val sideMenuIconAndroid: String?,
    val isActive: String?,
    val deeplinkIdentifier: String?,
    val id: String?,
    val deeplinkParams: String?,
    val identifier: String?,
    val featureName: String?,
    val redirectionType: String?,
    val zeroRatedPageDescription: String?,
    val isPaid: String?,
    val showDisclaimer: String?,
    val webUrl: String?,
    val sortOrder: String?,
    val disclaimerDescription: String?,
    val disclaimerTitle: String?,
    val disclaimerPositiveText: String?,
    val tileName: String?,
    val menuCategory: String?,
    val tileIcon: String?,
    val showingOption: String?,
    val dialerCode: String?
) : BaseDetailItem()
