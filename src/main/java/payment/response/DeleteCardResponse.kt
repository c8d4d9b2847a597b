/*
 * Serializable response holding one nullable status string, typed as a BaseDetailItem.
 */
package payment.response

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable()
data class DeleteCardResponse(val status: String?) : BaseDetailItem()
