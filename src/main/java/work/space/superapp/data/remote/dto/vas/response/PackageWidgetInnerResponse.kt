package work.space.superapp.data.remote.dto.vas.response

import kotlinx.serialization.Serializable
import base.PackageWidgetBase
import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem

/**
 * Represents the DTO, which is being used to parse API response
 * of package widget.
 *@property offerList list of DTO parsed from OfferInnerResponseItem
 *@property widgetId id of the widget
 */
@Serializable
data class PackageWidgetInnerResponse(
    override val offerList: List<OfferInnerResponseItem>?,
    override val widgetId: String
) : PackageWidgetBase()
