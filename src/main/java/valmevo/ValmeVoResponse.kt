/*
 * Describes a survey setup: a rating flag, the survey entries and a store-rating priority, typed
 * as a PlanWrapper.
 */
package valmevo

import app.survey.model.PlanWrapper
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys inAppSurveyList and playstoreRatingPriority are mapped onto differently named
 * properties, so properties can be renamed without changing the wire format.
 */
@Serializable
data class ValmeVoResponse(
    val identifiers: String?,
    val doRating: Boolean?,
    @SerialName("inAppSurveyList")
    val inAppSurveyListEntity: List<InAppSurveyListEntityResponse>?,
    @SerialName("playstoreRatingPriority")
    val showPlayStoreRating: String?
) : PlanWrapper()
