package offers

/** The response DTOs' common parent (response.BaseResponse): the payload type the offer result handlers receive. */
typealias DashboardOffer = response.BaseResponse
