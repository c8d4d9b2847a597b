/*
 * Serializable BaseDetailItem subtype holding one nullable appLink string.
 */
package app.appversion

import kotlinx.serialization.Serializable
import app.request.BaseDetailItem

@Serializable
data class AppVersionResponse(
    val appLink: String?
) : BaseDetailItem()
