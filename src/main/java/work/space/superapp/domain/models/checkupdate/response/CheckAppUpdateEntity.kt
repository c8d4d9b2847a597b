/*
 * Abstract response contract for the update check: store values, a message, a version config
 * string and per-cache timestamps.
 */
package work.space.superapp.domain.models.checkupdate.response

import work.space.superapp.domain.models.base.BaseEntity

abstract class CheckAppUpdateEntity : BaseEntity() {
  abstract val appStore: String?
  abstract val message: String?
  abstract val playStore: String?
  abstract val timeStamps: List<TimeStampsItemEntity?>?
  abstract val versionConfig: String?
}
