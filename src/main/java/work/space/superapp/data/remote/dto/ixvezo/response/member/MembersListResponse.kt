/*
 * Serializable response for one family member, carrying four nullable strings as overrides of the
 * FamilyMember properties.
 */
package work.space.superapp.data.remote.dto.ixvezo.response.member

import kotlinx.serialization.Serializable
import model.FamilyMember

@Serializable
data class MembersListResponse(
    override val msisdn: String?,
    override val owner: String?,
    override val status: String?,
    override val you: String?
) : FamilyMember()
