/*
 * Serializable request combining widgetId, identifier and showingOption as three required strings.
 */
package app.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class PackageCarousalRequest(
    val widgetId: String,
    val identifier: String,
    val showingOption: String
)
