package app.dto.usage_history

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so any of them may arrive as an explicit null.
 */
@Serializable
data class RecordsResponse(
    val dateTime: String?,
    val duration: String?,
    val cost: String?,
    val name: String?,
    val type: String?,
    val data : String?,
    val sms :String?,
    val callTime : String?,
    val callRecordTime : String?,
    val smsRecordTime : String?,
    val dataRecordTime : String?
)
