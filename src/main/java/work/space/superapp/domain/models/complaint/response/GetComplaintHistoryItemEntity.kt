/*
 * Abstract contract for one entry of complaint history. Date and time arrive as separate nullable
 * strings, and status comes with a description and a level, all kept as raw strings.
 */
package work.space.superapp.domain.models.complaint.response

import work.space.superapp.domain.models.base.BaseEntity

abstract class GetComplaintHistoryItemEntity : BaseEntity() {
  abstract val category: String?
  abstract val complaintId: String?
  abstract val date: String?
  abstract val number: String?
  abstract val status: String?
  abstract val statusDescription: String?
  abstract val statusLevel: String?
  abstract val subCategory1: String?
  abstract val subCategory2: String?
  abstract val systemName: String?
  abstract val time: String?
}
