package app.remote2

import kotlinx.serialization.Serializable

/**
 * Keep these defaults in step with WrappedResponseSerializer, which repeats them literally.
 */
@Serializable
data class WrappedResponse<T>(

    var request: String? = "",

    var data: T? = null,

    var responseCode: String? = "000",

    var responseDesc: String? = null
) {
    /** The form the request classes build it in: the payload, then the endpoint, the code and the message. */
    constructor(data: T? = null, endpoint: String?, code: String?, message: String? = null) : this(endpoint, data, code, message)
}
