/*
 * Complaint status strings; IN_PROGRESS is one lower-case word with no separator.
 */
package work.space.superapp.presentation.common

object Complaints {
    const val IN_PROGRESS = "inprogress"
    const val Open = "open"
    const val Closed = "closed"
}
