/*
 * Holds widget id, identifier and showing option strings; with no defaults, all three are required
 * when deserializing.
 */
package work.space.superapp.data.remote.dto.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class PackageCarousalRequest(
    val widgetId : String,
    val identifier : String,
    val showingOption : String
)
