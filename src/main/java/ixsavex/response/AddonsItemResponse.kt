/*
 * Groups add-on entries under one category, nesting the AddonListItemResponse values decoded from
 * addOnsList.
 */
package ixsavex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import listing.AddonsItemBase

/**
 * Each key is required under default Json because no property has a default value.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.ixsavex.response.AddonsItemResponse")
data class AddonsItemResponse(
    @SerialName("categoryName")
    val categoryName: String?,
    @SerialName("addOnsList")
    val addOnsList: List<AddonListItemResponse>?,
    @SerialName("categoryTranslation")
    val categoryTranslation: String?
) : AddonsItemBase()
