/*
 * Stores the lodged response in itemSelect first, then waits 300 ms before navigating to the
 * lodged screen.
 */
package app.complaints3

import app.complaint2.LaunchComplaintResponse
import app.screens3.ComplaintLodgedScreen
import kotlinx.coroutines.delay

suspend fun ComplaintViewModel.complaintLodgedNavigator(response: LaunchComplaintResponse) {
    itemSelect.value = response
    delay(300)
    navigator.value.navigate(
        ComplaintLodgedScreen.instance.getRoute().route,
        null,
        false,
        "Complaint Lodged Screen",
    )
}
