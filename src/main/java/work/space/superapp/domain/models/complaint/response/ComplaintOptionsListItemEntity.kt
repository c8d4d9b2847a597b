/*
 * Abstract contract for one complaint option; every field, sort order included, is a nullable
 * string or list.
 */
package work.space.superapp.domain.models.complaint.response

import o.SecureTextFieldController
import work.space.superapp.domain.models.base.BaseEntity

abstract class ComplaintOptionsListItemEntity : BaseEntity() {
  abstract val code: String?
  abstract val id: String?
  abstract val sortOrder: String?
  abstract val subcategory: List<SecureTextFieldController?>?
  abstract val subscriberType: String?
  abstract val title: String?
}
