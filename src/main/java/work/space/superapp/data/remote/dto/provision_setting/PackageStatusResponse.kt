/*
 * Serializable response carrying a nullable status string that fulfils PackageStatusModel's status
 * property.
 */
package work.space.superapp.data.remote.dto.provision_setting

import kotlinx.serialization.Serializable
import model.PackageStatusModel

@Serializable
data class PackageStatusResponse(
	override val status: String?,
) : PackageStatusModel()
