/*
 * Deserializes the top-level issue list as a HelpAndSupportIssueList; the list itself and each
 * entry in it can be null.
 */
package work.space.superapp.data.remote.dto.helpandsupport.selfhelp

import kotlinx.serialization.Serializable
import model.HelpAndSupportIssueList

@Serializable
data class HelpAndSupportIssueListResponse(
    override val list: List<HelpAndSupportIssueListItemResponse?>?,
) : HelpAndSupportIssueList()
