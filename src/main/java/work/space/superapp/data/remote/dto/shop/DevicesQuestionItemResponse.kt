/*
 * Carries one questionnaire entry from serialized data into the domain DevicesQuestionItem type.
 */
package work.space.superapp.data.remote.dto.shop

import domain.DevicesQuestionItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The question and any single answer may be null, but the answers list itself is required.
 */
@Serializable
data class DevicesQuestionItemResponse(
    @SerialName("question")
    override val question: String?,
    @SerialName("answers")
    override val answers: List<String?>
) : DevicesQuestionItem()
