/*
 * Wraps exactly one staticContent item, so a settings content reply and its nested entry decode
 * together.
 */
package work.space.superapp.data.remote.dto.settings.response

import kotlinx.serialization.Serializable
import work.space.superapp.domain.models.settings.response.SettingContentEntity

@Serializable
data class SettingContentResponse(
    override val staticContent: SettingContentItemResponse,
): SettingContentEntity()
