package common

/** The response DTOs' common parent (response.BaseResponse) under the name this package's DTOs extend. */
typealias BaseResponse = response.BaseResponse
