package app.model.orders

import kotlinx.serialization.Serializable

/** One number of a prepaid number list, as the list returns it. */
@Serializable
data class PrepaidListItemResponse(
    val msisdn: String? = null,
)
