/*
 * Holds a single string id that kotlinx.serialization can encode and decode.
 */
package work.space.superapp.data.remote.dto.myob.request

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses the property name id as its key.
 */
@Serializable
data class DeleteCardRequest(
    val id: String
)
