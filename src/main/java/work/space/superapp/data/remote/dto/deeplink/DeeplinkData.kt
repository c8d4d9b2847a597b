package work.space.superapp.data.remote.dto.deeplink

import kotlinx.serialization.Serializable

/** The deeplink record in DeeplinkResponse.data; fields follow DeeplinkEntity. */
@Serializable
data class DeeplinkData(
    val id: Int? = null,
    val identifier: String? = null,
    val parameters: List<DeeplinkParameter>? = null,
    val status: String? = null,
    val tenantId: Int? = null,
    val title: String? = null,
    val url: String? = null,
    val userId: Int? = null,
)
