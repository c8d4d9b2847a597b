/*
 * Decodes an offer group from JSON as a label plus an optional nested TotalDetailsResponse.
 */
package work.space.superapp.data.remote.dto.usage_history.response.usage_history_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import o.UndoManagerKt

/**
 * The nested totalDetails object is decoded with TotalDetailsResponse's own serializer, so that
 * type must also be serializable.
 */
@Serializable
data class OffersResponse(
    @SerialName("totalDetails")
    override val totalDetails: TotalDetailsResponse?,
    @SerialName("label")
    override val label: String?
) : UndoManagerKt
