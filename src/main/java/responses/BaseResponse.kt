package responses

/** The response DTOs' common parent (response.BaseResponse) under the name some DTOs extend. */
typealias BaseResponse = response.BaseResponse
