/*
 * One decoded timestamp entry with its cache type, exposed to the domain layer through
 * TimeStampsItemEntity.
 */
package work.space.superapp.data.remote.dto.checkappupdate

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.checkupdate.response.TimeStampsItemEntity

@Serializable
data class TimeStampsItem(
    override val timeStamp: String? = null,
    override val cacheType: String? = null
) : TimeStampsItemEntity()
