/*
 * Serializable generic envelope: optional payload of type T plus request, response code and
 * description strings.
 */
package work.space.superapp.data.common.utils

import kotlinx.serialization.Serializable

@Serializable
data class WrappedResponse<T>(
    var request: String? = "",
    var data: T? = null,
    var responseCode: String? = "000",
    var responseDesc: String? = null
)
