/*
 * Abstract user check response exposing only a nullable message string.
 */
package work.space.superapp.domain.models.checkuser.response

import work.space.superapp.domain.models.base.BaseEntity

abstract class UserCheckEntity : BaseEntity() {
  abstract val message: String?
}
