/*
 * Pairs a required title and content string, both non-null, handled by
 * SettingContentItemResponseSerializer.
 */
package settings.response

import app.request.BaseDetailItem as BaseDetailResponse
import kotlinx.serialization.Serializable

@Serializable(with = SettingContentItemResponseSerializer::class)
data class SettingContentItemResponse(
    val title: String,
    val content: String
) : BaseDetailResponse()
