/*
 * Serializable response carrying a nullable barring status string, filling the status property
 * that BarringStatusModel declares.
 */
package work.space.superapp.data.remote.dto.provision_setting

import kotlinx.serialization.Serializable
import model.BarringStatusModel

@Serializable
data class BarringResponse(
	override val status: String?,
) : BarringStatusModel()
