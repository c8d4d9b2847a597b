package model

/** The API envelope (responseString, responseCode, responseDesc) that callers decode before reading the payload. */
typealias BaseResponse = app.remote2.WrappedResultResponse
