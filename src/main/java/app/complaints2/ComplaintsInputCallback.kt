/*
 * Handles complaint form input. Kind 0 clears the number error and stores the typed text in title,
 * and any other kind asks the view model to load the complaint detail.
 */
package app.complaints2

import app.complaints3.ComplaintViewModel

class ComplaintsInputCallback(
    val viewModel: ComplaintViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val complaintViewModel = viewModel
                val p1Final = p1 as String

                complaintViewModel.msisdnError.value = false
                val remarksState = complaintViewModel.title
                // Retries until compareAndSet stores the text, so a value written by another
                // thread in between is replaced.
                do {
                    val currentValue = remarksState.value
                    val nextValue = p1Final
                } while (!remarksState.compareAndSet(currentValue, nextValue))
            }
            else -> {
                val complaintViewModel = viewModel
                complaintViewModel.loadComplaintDetail()
            }
        }
    }
}
