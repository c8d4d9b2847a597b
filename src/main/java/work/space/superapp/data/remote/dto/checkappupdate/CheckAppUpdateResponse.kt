/*
 * Holds the decoded response to an app-update check and exposes its fields through the domain
 * entity it extends.
 */
package work.space.superapp.data.remote.dto.checkappupdate

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.checkupdate.response.CheckAppUpdateEntity

/**
 * Every property defaults to null, so keys missing from the payload decode as null instead of
 * failing.
 */
@Serializable
data class CheckAppUpdateResponse(
    override val appStore: String? = null,
    override val playStore: String? = null,
    override val versionConfig: String? = null,
    override val message: String? = null,
    override val timeStamps: List<TimeStampsItem?>? = null
) : CheckAppUpdateEntity()
