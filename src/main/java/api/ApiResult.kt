package api

/** The request classes' name for the response they wrap: WrappedResponse (payload, endpoint, code, message). */
typealias ApiResult<T> = app.remote2.WrappedResponse<T>
