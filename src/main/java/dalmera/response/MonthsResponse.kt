/*
 * Declares a serializable pair of nullable identifier and value strings.
 */
package dalmera.response

import kotlinx.serialization.Serializable

@Serializable(with = MonthsResponseSerializer::class)
data class MonthsResponse(
    @JvmField val identifier: String?,
    @JvmField val value: String?,
)
