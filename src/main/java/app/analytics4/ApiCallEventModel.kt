package app.analytics4

import work.space.superapp.domain.models.base.BaseRequestModel

/** One backend call for analytics: its endpoint, times, result code and text, and the request model it sent. */
data class ApiCallEventModel(
    val endPoint: String,
    val timeStamp: String,
    val startTime: String,
    val endTime: String,
    val title: String,
    val description: String,
    val requestModel: BaseRequestModel,
    val eventName: String
)
