/*
 * Serializable card deletion reply that holds only a nullable status, overriding
 * DeleteCardResponseBase.
 */
package work.space.superapp.data.remote.dto.payment.response

import kotlinx.serialization.Serializable
import common.DeleteCardResponseBase

@Serializable
data class DeleteCardResponse(
    override val status: String?
) : DeleteCardResponseBase()
