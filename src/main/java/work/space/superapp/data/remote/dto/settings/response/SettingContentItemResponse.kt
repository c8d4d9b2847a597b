/*
 * Decodes one settings entry as two non-null strings, a title and its content, typed as a
 * SettingContentItemEntity.
 */
package work.space.superapp.data.remote.dto.settings.response

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.settings.response.SettingContentItemEntity

@Serializable
data class SettingContentItemResponse(
    override val title: String,
    override val content: String
): SettingContentItemEntity()
