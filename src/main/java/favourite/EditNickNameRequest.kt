/*
 * Request body with a required msisdn and nullable fnfNumber and nickname.
 */
package favourite

import kotlinx.serialization.Serializable

@Serializable(with = EditNickNameRequestSerializer::class)
data class EditNickNameRequest(
    val msisdn: String,
    val fnfNumber: String?,
    val nickname: String?
)
