/*
 * Holds one serializable identifier, key and value triple, each overriding a property declared by
 * its supertype getNext.
 */
package work.space.superapp.data.remote.dto.usage_history.response.filter_data

import kotlinx.serialization.Serializable
import o.getNext

@Serializable
data class FilterResponse(
    override val identifier: String,
    override val key: String,
    override val value: String
): getNext()
