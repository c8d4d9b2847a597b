/*
 * Holds a survey's experience, comment and activity name and copies all three unchanged into an
 * InAppSurveyRequest through build.
 */
package app.survey.model

import base.HeadersBuilder
import valmevo.InAppSurveyRequest

data class InAppSurveyModel(
    val experience: String,
    val comment: String,
    val activityName: String
) : HeadersBuilder() {
    override fun build(): InAppSurveyRequest {
        return InAppSurveyRequest(
            experience = experience,
            comment = comment,
            activityName = activityName
        )
    }
}
