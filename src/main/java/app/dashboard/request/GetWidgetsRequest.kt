/*
 * Serializable request body with one required showingOption string and no default.
 */
package app.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class GetWidgetsRequest(
    val showingOption: String
)
