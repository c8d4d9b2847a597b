package app.analytics4

/** The response DTOs' common parent (response.BaseResponse): the spin-wheel payload type these callers read. */
typealias AnalyticsEvent = response.BaseResponse
