/*
 * Clears the number error, then starts loading the complaint list only when categories holds an
 * empty list. A null or non-empty value starts nothing.
 */
package app.complaints2

import app.complaints3.ComplaintListLoader
import app.complaints3.ComplaintViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComplaintsLoader(
    val viewModel: ComplaintViewModel
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val complaintViewModel = viewModel

        complaintViewModel.msisdnError.value = false

        val currentItems = complaintViewModel.categories.value

        if (currentItems != null) {
            // The received coroutineScope is not used, so cancelling the caller does not cancel
            // the launched load.
            if (currentItems.isEmpty() == true) {
                // Launch the load in a new scope on the IO dispatcher
                CoroutineScope(Dispatchers.IO).launch(block = ComplaintListLoader(complaintViewModel, null))
            }
        }
    }
}
