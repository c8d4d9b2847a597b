/*
 * Declares a serializable class with no properties, so encoding it produces an empty object.
 */
package work.space.superapp.data.remote.dto.empty

import kotlinx.serialization.Serializable

@Serializable
class EmptyRequest
