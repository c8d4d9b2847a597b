/*
 * Serializable result of a member operation, carrying only a nullable status that overrides
 * MemberOperationResult's property.
 */
package work.space.superapp.data.remote.dto.ixvezo.response.operation

import kotlinx.serialization.Serializable
import model.MemberOperationResult

@Serializable
data class MemberOperationResponse(
    override val status: String?
) : MemberOperationResult()
