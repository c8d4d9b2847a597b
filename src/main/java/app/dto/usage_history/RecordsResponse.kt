/*
 * Describes one usage record entirely as nullable strings, with separate record-time fields for
 * calls, SMS and data.
 */
package app.dto.usage_history

import kotlinx.serialization.Serializable

@Serializable
data class RecordsResponse(
    val dateTime: String?,
    val duration: String?,
    val cost: String?,
    val name: String?,
    val type: String?,
    val data: String?,
    val sms: String?,
    val callTime: String?,
    val callRecordTime: String?,
    val smsRecordTime: String?,
    val dataRecordTime: String?
)
