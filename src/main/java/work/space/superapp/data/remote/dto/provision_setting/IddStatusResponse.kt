/*
 * Serializable response whose nullable status string overrides the status property IddStatusModel
 * declares.
 */
package work.space.superapp.data.remote.dto.provision_setting

import kotlinx.serialization.Serializable
import model.IddStatusModel

@Serializable
data class IddStatusResponse(
	override val status: String?,
) : IddStatusModel()
