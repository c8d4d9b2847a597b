/*
 * Carries a survey answer as experience, comment and activity name, all non-null strings.
 */
package valmevo

import kotlinx.serialization.Serializable

@Serializable
data class InAppSurveyRequest(
    val experience: String,
    val comment: String,
    val activityName: String
)
