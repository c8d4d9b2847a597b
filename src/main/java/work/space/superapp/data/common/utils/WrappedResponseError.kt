/*
 * Serializable error body of timestamp, error and path strings, each empty by default.
 */
package work.space.superapp.data.common.utils

import kotlinx.serialization.Serializable

@Serializable
data class WrappedResponseError(
    var timestamp: String? = "",
    var error: String? = "",
    var path: String? = ""
)
