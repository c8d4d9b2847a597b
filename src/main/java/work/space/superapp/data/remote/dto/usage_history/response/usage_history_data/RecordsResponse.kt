package work.space.superapp.data.remote.dto.usage_history.response.usage_history_data

import kotlinx.serialization.Serializable
import o.accessvalidateTransformedToOriginal

/**
 * Each field overrides a member of accessvalidateTransformedToOriginal and is a nullable String
 * with no default, so kotlinx.serialization accepts a JSON null but, under default Json settings,
 * rejects a missing key.
 */
@Serializable
data class RecordsResponse(
    override val dateTime: String?,
    override val duration: String?,
    override val cost: String?,
    override val name: String?,
    override val type: String?,
    override val data: String?,
    override val sms: String?,
    override val callTime: String?,
    override val callRecordTime: String?,
    override val smsRecordTime: String?,
    override val dataRecordTime: String?
) : accessvalidateTransformedToOriginal()
