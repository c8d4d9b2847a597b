/*
 * Kotlinx-serializable data class whose only field overrides the nullable responseString of
 * SaveInappRatingResponseBase.
 */
package work.space.superapp.data.remote.dto.inapp_rating

import common.SaveInappRatingResponseBase
import kotlinx.serialization.Serializable

@Serializable
data class SaveValmeVoResponse(
    override val responseString: String?
): SaveInappRatingResponseBase()
