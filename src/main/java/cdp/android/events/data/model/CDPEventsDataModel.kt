/*
 * Serializable envelope that carries a list of events under the events key.
 */
package cdp.android.events.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CDPEventsDataModel(
    val events: List<CDPEventsList>
)
