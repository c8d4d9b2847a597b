/*
 * Wraps a deserialized list of super view users; the list and each entry may be null.
 */
package work.space.superapp.data.remote.dto.dashboard.response.superview

import kotlinx.serialization.Serializable

/**
 * No SerialName is set, so the list is read from the JSON key "list".
 */
@Serializable
data class SuperViewResponse(
    override val list: List<SuperViewUserResponse?>?
): BaseListDTO<SuperViewUserResponse?>()
