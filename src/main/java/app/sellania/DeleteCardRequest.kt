/*
 * Carries one required, non-null string, id, as a serializable value.
 */
package app.sellania

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCardRequest(
    val id: String,

    )
