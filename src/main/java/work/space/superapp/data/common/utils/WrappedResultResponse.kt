/*
 * Models a serializable response envelope whose fields are all nullable strings with defaults, so
 * absent keys still decode.
 */
package work.space.superapp.data.common.utils

import kotlinx.serialization.Serializable

/**
 * Time fields default to the string "0" and the code to "000", not to numbers.
 */
@Serializable
data class WrappedResultResponse(
    var responseString: String? = null,
    var execTime: String? = "0",
    var timeStamp: String? = "0",
    var responseCode: String? = "000",
    var responseDesc: String? = null,
    var responseConfig: String? = null
)
