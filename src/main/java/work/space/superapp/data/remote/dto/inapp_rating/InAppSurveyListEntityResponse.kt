/*
 * Serializable response item whose nullable label, title and value override the InAppSurveyEntity
 * properties.
 */
package work.space.superapp.data.remote.dto.inapp_rating

import kotlinx.serialization.Serializable
import model.InAppSurveyEntity

@Serializable
data class InAppSurveyListEntityResponse(
    override val label: String?,
    override val title: String?,
    override val value: String?
) : InAppSurveyEntity()
