/*
 * Wraps one required SettingContentItemResponse under the key staticContent, handled by
 * SettingContentResponseSerializer.
 */
package settings.response

import app.request.BaseDetailItem as BaseDetailResponse
import kotlinx.serialization.Serializable

@Serializable(with = SettingContentResponseSerializer::class)
data class SettingContentResponse(
    val staticContent: SettingContentItemResponse
) : BaseDetailResponse()
