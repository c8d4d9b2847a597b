package model

import work.space.superapp.data.remote.dto.helpandsupport.selfhelp.HelpAndSupportIssueListItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of HelpAndSupportIssueListItemResponse: the fields it overrides. */
abstract class HelpAndSupportIssueItem : BaseEntity() {
    abstract val identifier: String?
    abstract val name: String?
    abstract val subCategory: List<HelpAndSupportIssueListItemResponse>?
    abstract val sortOrder: String?
}
