package cdp.android.events.data.utils

/**
 * Enum class to represent different request completion statuses.
 * These statuses describe the outcome of a network request or operation.
 */
enum class RequestCompletionStatusEnums {

    /**
     * Request was successful.
     */
    Success,

    /**
     * Resource not found (404 error).
     */
    NotFound,

    /**
     * No content available.
     */
    NoContent,

    /**
     * Access to the requested resource is forbidden (403 error).
     */
    Forbidden,

    /**
     * Bad request (400 error).
     */
    BadRequest,

    /**
     * Unauthorized access (401 error).
     */
    UnAuthorised,

    /**
     * Unknown status.
     * This can be used when the status is not defined or is unclear.
     */
    UnknownStatus,

    /**
     * Connection timed out.
     * This indicates that the request did not complete within the allowed timeframe.
     */
    ConnectTimeOut,

    /**
     * Socket timed out.
     * This indicates that a socket-level timeout occurred during the operation.
     */
    SocketTimeOut,

    /**
     * Request timed out.
     * This indicates that the full request did not complete in the expected time.
     */
    RequestTimeOut,

    /**
     * Internal server error (500 error).
     * This status is used when an error occurs on the server.
     */
    InternalServerError,

    /**
     * No internet connection.
     * This indicates that the device is not connected to the internet.
     */
    NoInternetConnection,

    /**
     * Invalid request response.
     * This indicates that the response from the request is invalid or malformed.
     */
    RequestResponseInValid
}
