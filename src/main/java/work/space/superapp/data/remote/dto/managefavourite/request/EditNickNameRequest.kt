/*
 * Serializable nickname-edit request body; msisdn is required, while fnfNumber and nickname may be
 * null.
 */
package work.space.superapp.data.remote.dto.managefavourite.request

import kotlinx.serialization.Serializable

@Serializable
data class EditNickNameRequest(
    val msisdn:String,
    val fnfNumber:String?,
    val nickname:String?
)
