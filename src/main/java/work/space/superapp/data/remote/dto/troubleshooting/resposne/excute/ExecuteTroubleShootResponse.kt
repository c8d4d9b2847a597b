/*
 * Holds one step of a troubleshooting run, decoded with kotlinx.serialization. Because it extends
 * the domain entity and overrides its properties, a decoded response can be used wherever that
 * entity type is expected, with no separate mapping step.
 */
package work.space.superapp.data.remote.dto.troubleshooting.resposne.excute

import kotlinx.serialization.Serializable
import work.space.superapp.data.remote.dto.troubleshooting.resposne.initial.InputDataTroubleShootResponse
import work.space.superapp.data.remote.dto.troubleshooting.resposne.initial.SignalsDataTroubleShootResponse
import work.space.superapp.domain.models.troubleshooting.response.excute.ExecuteTroubleShootEntity

/**
 * Every property has a default, so JSON that lacks a key still decodes. Scalars fall back to null,
 * lists to empty, and options to a null first value with an empty list.
 */
@Serializable
data class ExecuteTroubleShootResponse(
    override var instanceId: String? = null,
    override var step: String? = null,
    override var stepId: String? = null,
    override var percentage: String? = null,
    override var proposedText: String? = null,
    override var isDone: Boolean? = null,
    override var signals: List<SignalsDataTroubleShootResponse> = listOf(),
    override var hasSignal: Boolean? = null,
    override var inputs: List<InputDataTroubleShootResponse> = listOf(),
    override var hasInput: Boolean? = null,
    override var options: ExecuteOptionsResponse = ExecuteOptionsResponse(null, listOf()),
    override var hasOption: Boolean? = null,
    override var healthCheckMessage: String? = null,
    override var stepTitle: String? = null,
    override var completedDetails: String? = null,
    override var images: List<String> = listOf(),
) : ExecuteTroubleShootEntity()
