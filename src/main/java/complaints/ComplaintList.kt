package complaints

import kotlinx.serialization.Serializable
import result.ResultState

/**
 * The call summary's answer (CallDetailsViewModel.complaintsState, read by app/ui/cards/UsageSummaryScreen.kt as
 * ComplaintList.items): the calls of the number asked for. Written from that screen; no file holds it.
 */
@Serializable
data class ComplaintList(val items: List<Complaint> = emptyList()) : ResultState()

/** One call of the summary: the other party, when, how long and whether on-net or off-net. */
@Serializable
data class Complaint(
    val number: String? = null,
    val dateTime: String? = null,
    val duration: String? = null,
    val type: String? = null,
)
