/*
 * Request body holding one identifier string, serialized by kotlinx.serialization under the
 * property name identifier.
 */
package work.space.superapp.data.remote.dto.settings.request

import kotlinx.serialization.Serializable

@Serializable
data class SettingContentRequest(
    val identifier : String
)
