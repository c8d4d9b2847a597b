/*
 * Serializable survey request body; experience, comment and activityName are all required non-null
 * strings.
 */
package work.space.superapp.data.remote.dto.inapp_rating

import kotlinx.serialization.Serializable

@Serializable
data class InAppSurveyRequest(
    val experience: String,
    val comment: String,
    val activityName: String
)
