package app.remote2

/** The request classes' name for the response they wrap: WrappedResponse (payload, endpoint, code, message). */
typealias ApiResult<T> = WrappedResponse<T>
