package dw

/** The response DTOs' common parent (response.BaseResponse) under the names the ad DTOs extend. */
typealias BaseResponse = response.BaseResponse

typealias BaseItemResponse = response.BaseResponse
