/*
 * Serializable payload pairing an identifier with an ordered list of image strings, both
 * overriding base-class properties.
 */
package work.space.superapp.data.remote.dto.customdashboard.wallpapers.response

import kotlinx.serialization.Serializable
import base.DashboardTutorialsBase

@Serializable
data class InAppTutorialsResponse(
    override val identifier: String,
    override val images: List<String>
) : DashboardTutorialsBase()
