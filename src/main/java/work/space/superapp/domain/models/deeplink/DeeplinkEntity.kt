/*
 * Abstract deeplink contract where subclasses supply every field, including a list of key-value
 * parameters; only id, tenantId and userId may be null.
 */
package work.space.superapp.domain.models.deeplink

import work.space.superapp.domain.models.base.BaseEntity

abstract class DeeplinkEntity(): BaseEntity() {
     abstract val id: Int?
     abstract val identifier: String
     abstract val parameters: List<DeeplinkParemeterEntity>
     abstract val status: String
     abstract val tenantId: Int?
     abstract val title: String
     abstract val url: String
     abstract val userId: Int?
}
