/*
 * Holds one widget entry from a dashboard widget list as a serializable record that extends
 * BaseDetailItem. Every field is a nullable String, including flags such as isActive and numbers
 * such as priority or sortOrder, so callers must parse them.
 */
package app.dto.dashboard

import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName string replaces the class name as the type identifier that kotlinx.serialization
 * writes and matches in polymorphic encoding. No property has a default, so the generated
 * serializer expects each key in the input, though any of them may hold null.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.dashboard.response.getwidgets.GetWidgetListItemResponse")
data class GetWidgetListItemResponse(
    val requestPacket:String?,
    val pageTitle:String?,
    val showRandom:String?,
    val isActive:String?,
    val deeplinkIdentifier:String?,
    val autoScrollTime:String?,
    val widgetHeading:String?,
    val apiUrl:String?,
    val pageDescription:String?,
    val id:String?,
    val childNetwork:String?,
    val csvSegmentIds:String?,
    val dialerCode:String?,
    val showGuest:String?,
    val isZeroRated:String?,
    val childType:String?,
    val widgetData:String?,
    val redirectionType:String?,
    val widgetsFor:String?,
    val childPackage:String?,
    val storeId:String?,
    val priority:String?,
    val widgetType:String?,
    val isDefault:String?,
    val webUrl:String?,
    val sortOrder:String?,
    val gameImage:String?,
    val gameDescription:String?,
    val partnerId:String?,
    val magentoSegmentIds:String?,
    val zeroRatedPageDescription:String?,
    val description:String?,
    val isViewMore:String?,
    val widgetTitle:String?,
    val isBolton:String?
) : BaseDetailItem()
