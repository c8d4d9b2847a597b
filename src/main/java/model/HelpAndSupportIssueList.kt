package model

import work.space.superapp.data.remote.dto.helpandsupport.selfhelp.HelpAndSupportIssueListItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of HelpAndSupportIssueListResponse: the fields it overrides. */
abstract class HelpAndSupportIssueList : BaseEntity() {
    abstract val list: List<HelpAndSupportIssueListItemResponse?>?
}
