package common

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of LaunchComplaintResponse: the fields it overrides. */
abstract class BaseComplaintResponse : BaseEntity() {
    abstract val date: String?
    abstract val number: String?
    abstract val statusDescription: String?
    abstract val subCategory2: String?
    abstract val complaintId: String?
    abstract val subCategory1: String?
    abstract val systemName: String?
    abstract val time: String?
    abstract val category: String?
    abstract val statusLevel: String?
    abstract val status: String?
}
