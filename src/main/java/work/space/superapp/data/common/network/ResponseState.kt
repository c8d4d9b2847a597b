package work.space.superapp.data.common.network

/**
 * A mutable holder for an optional response code and description. Both are null by default.
 */
data class ResponseState(
    var responseCode: String? = null,
    var responseDesc: String? = null
)
