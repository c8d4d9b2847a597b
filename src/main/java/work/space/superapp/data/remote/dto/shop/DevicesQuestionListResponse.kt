/*
 * Wraps the serialized "questionnaire" list as the domain DevicesQuestionList, holding
 * DevicesQuestionItemResponse entries.
 */
package work.space.superapp.data.remote.dto.shop

import domain.DevicesQuestionList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any entry may be null, but the list itself is required.
 */
@Serializable
data class DevicesQuestionListResponse(
    @SerialName("questionnaire")
    override val questionnaire: List<DevicesQuestionItemResponse?>
) : DevicesQuestionList()
