/*
 * Serializable response holding a nullable app link, exposed as an AppVersionInfo model.
 */
package work.space.superapp.data.remote.dto.splash.appversion

import kotlinx.serialization.Serializable
import model.AppVersionInfo

@Serializable
data class AppVersionResponse(
    override val appLink: String?,
) : AppVersionInfo()
