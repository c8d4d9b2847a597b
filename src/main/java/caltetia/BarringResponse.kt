/*
 * Serializable barring result whose single status text may be null.
 */
package caltetia

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class BarringResponse(
    val status:String?
):BaseDetailItem()
