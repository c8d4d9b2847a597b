/*
 * Serializable request whose only field is a required identifier string, under an explicit serial
 * name.
 */
package settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.settings.request.SettingContentRequest")
public data class SettingContentRequest(
    val identifier: String,
)
