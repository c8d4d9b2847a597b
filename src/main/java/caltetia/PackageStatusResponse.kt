/*
 * Serializable package result holding one status string, which may be null.
 */
package caltetia

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class PackageStatusResponse(
    val status:String?
):BaseDetailItem()
