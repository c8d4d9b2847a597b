/*
 * Serializable international dialling result carrying one status text, possibly null.
 */
package caltetia

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class IddStatusResponse(
    val status:String?
):BaseDetailItem()
