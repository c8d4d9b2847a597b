/*
 * Describes one filter entry as three strings, read with kotlinx.serialization; the serial name
 * fixes its polymorphic type tag.
 */
package app.model.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.usage_history.response.filter_data.FilterResponse")
public data class FilterResponse(
    val identifier: String,
    val `key`: String,
    val value: String
)
