/*
 * Wraps a nullable result string in a serializable BaseDetailItem.
 */
package valmevo

import app.request.BaseDetailItem
import kotlinx.serialization.Serializable

@Serializable
data class SaveValmeVoResponse(
    val responseString: String?
) : BaseDetailItem()
