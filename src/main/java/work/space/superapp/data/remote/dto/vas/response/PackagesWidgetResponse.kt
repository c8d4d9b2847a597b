/*
 * Holds a decoded package widgets response whose serialized "list" field fills listData; both the
 * list and its entries may be null.
 */
package work.space.superapp.data.remote.dto.vas.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import base.PackagesWidgetBase

@Serializable
data class PackagesWidgetResponse(
    @SerialName("list")
    override val listData: List<PackageWidgetInnerResponse?>?
) : PackagesWidgetBase()
