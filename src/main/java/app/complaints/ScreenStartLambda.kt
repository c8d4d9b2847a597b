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
        // When selectedIndex is -1, both jobs start on Main in the caller's scope, concurrently.
        // The callback runs on any completion, including failure and
        // cancellation.
        if (viewModel.selectedIndex.value == -1) {
            coroutineScope.launch(
                Dispatchers.Main,
                block = { viewModel.complaintDataRefresher() }
            )
                .invokeOnCompletion(ComplaintsInputCallback(viewModel, 1))

            coroutineScope.launch(
                Dispatchers.Main,
                block = { viewModel.complaintFilterUpdater() }
            )
        } else {
            viewModel.loadComplaintDetail()
        }
    }

}
