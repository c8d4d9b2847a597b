/*
 * Holds one in-app survey entry as a label, title and value, any of which may be null.
 */
package valmevo

import kotlinx.serialization.Serializable

@Serializable
data class InAppSurveyListEntityResponse(
    val label: String?,
    val title: String?,
    val value: String?
)
