/*
 * Serializable request with a single required showingOption string, encoded through
 * kotlinx.serialization.
 */
package work.space.superapp.data.remote.dto.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class GetWidgetsRequest(
    val showingOption: String,
)
