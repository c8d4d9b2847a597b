/*
 * One serializable event with its name, source, date-time as a string and string-to-string
 * attributes.
 */
package cdp.android.events.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CDPEventsList(
    val eventName: String,
    val sourceName: String,
    val dateTime: String,
    val eventAttributes: Map<String, String>
)
