/*
 * Serializable response whose only field, a nullable status, overrides the status declared by
 * StatusResponse.
 */
package work.space.superapp.data.remote.dto.vas.response

import kotlinx.serialization.Serializable

import common.StatusResponse

@Serializable
data class BoltonSubscribeResponse(
    override val status: String?
) : StatusResponse()
