/*
 * Kotlinx-serializable data class that overrides the four nullable properties of
 * InappRatingResponseBase, so any of them can decode as null.
 */
package work.space.superapp.data.remote.dto.inapp_rating

import common.InappRatingResponseBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the JSON keys inAppSurveyList and playstoreRatingPriority onto
 * inAppSurveyListEntity and showPlayStoreRating, so renaming these properties leaves the wire
 * format unchanged.
 */
@Serializable
data class ValmeVoResponse(
    override val identifiers: String?,
    override val doRating: Boolean?,
    @SerialName("inAppSurveyList")
    override val inAppSurveyListEntity: List<InAppSurveyListEntityResponse?>?,
    @SerialName("playstoreRatingPriority")
    override val showPlayStoreRating: String?
): InappRatingResponseBase()
