package result

/** A troubleshooting step's answer (TroubleShootMainResponse and the others) by the response DTOs' common parent. */
typealias TroubleShootResult = response.BaseResponse
