package app.complaints

import app.complaints2.ComplaintsInputCallback
import app.complaints3.complaintDataRefresher
import app.complaints3.complaintFilterUpdater
import app.complaints3.ComplaintViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScreenStartLambda(private val viewModel: ComplaintViewModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // When selectedIndex is -1, both jobs start on Main in new scopes, concurrently and
        // outside the caller's scope. The callback runs on any completion, including failure and
        // cancellation.
        if (viewModel.selectedIndex.value == -1) {
            CoroutineScope(Dispatchers.Main).launch(
                block = { viewModel.complaintDataRefresher() }
            )
                .invokeOnCompletion(ComplaintsInputCallback(viewModel, 1))

            CoroutineScope(Dispatchers.Main).launch(
                block = { viewModel.complaintFilterUpdater() }
            )
        } else {
            viewModel.loadComplaintDetail()
        }
    }

}
