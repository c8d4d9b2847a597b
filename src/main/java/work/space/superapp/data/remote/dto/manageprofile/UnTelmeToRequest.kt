/*
 * Serializable request body with one loginId string, sent under its own property name.
 */
package work.space.superapp.data.remote.dto.manageprofile

import kotlinx.serialization.Serializable

@Serializable
data class UnTelmeToRequest(
    val loginId: String
)
