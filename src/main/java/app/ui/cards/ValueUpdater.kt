/*
 * Handles a click on a complaint row by storing the clicked complaint in selectedComplaint before
 * calling navigateToComplaintDetail, so the selection is already set when navigation starts. Both
 * kinds do the same thing.
 */
package app.ui.cards

import app.complaint2.LaunchComplaintResponse
import app.complaints3.ComplaintViewModel

class ValueUpdater(
    private val state: ComplaintViewModel,
    private val kind: Int
) : (LaunchComplaintResponse) -> Unit {

    override fun invoke(value: LaunchComplaintResponse) {
        when (kind) {
            0 -> {
                state.selectedComplaint.value = value
                state.navigateToComplaintDetail()
            }

            else -> {
                state.selectedComplaint.value = value
                state.navigateToComplaintDetail()
            }
        }


    }
}
