/*
 * Carries one detail entry as label, value and unit strings, read from JSON by
 * kotlinx.serialization through the matching SerialName keys.
 */
package work.space.superapp.data.remote.dto.usage_history.response.usage_history_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import o.ValidatingOffsetMapping

/**
 * Each field is nullable, so a JSON null decodes instead of failing.
 */
@Serializable
data class DetailsResponse(
    @SerialName("unit")
    override val unit: String?,
    @SerialName("label")
    override val label: String?,
    @SerialName("value")
    override val value: String?
) : ValidatingOffsetMapping
