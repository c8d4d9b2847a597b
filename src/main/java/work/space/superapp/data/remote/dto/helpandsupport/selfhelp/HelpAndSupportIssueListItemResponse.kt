/*
 * Deserializes one self-help issue entry as a HelpAndSupportIssueItem; subCategory holds entries
 * of this same type, so issues nest as a tree of any depth, and any field may be JSON null.
 */
package work.space.superapp.data.remote.dto.helpandsupport.selfhelp

import kotlinx.serialization.Serializable
import model.HelpAndSupportIssueItem

@Serializable
data class HelpAndSupportIssueListItemResponse(
    override val identifier: String?,
    override val name: String?,
    override val subCategory: List<HelpAndSupportIssueListItemResponse>?,
    override val sortOrder: String?,
) : HelpAndSupportIssueItem()
