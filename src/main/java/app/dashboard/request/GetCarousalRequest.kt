/*
 * Serializable request body holding one required widgetId string, with no default value.
 */
package app.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class GetCarousalRequest(
    val widgetId: String
)
