package app.complaints3

import app.flows.ApiResult
import app.session5.EmptyModel
import kotlinx.coroutines.flow.onStart

/**
 * Sends an empty request body. onStart shows the loading overlay before any result, and no result
 * branch changes state.
 */
suspend fun ComplaintViewModel.complaintListLoader() {
        complaintService.value.fetchComplaintOptions(
            requestBody = EmptyModel(),
        ).onStart {
            sessionStartTracker()
        }.collect { result ->
            when(result) {
                is ApiResult.Success -> { }
                is ApiResult.Loading -> { }
                is ApiResult.Error -> { }
                is ApiResult.Unauthorized -> { }

            }
        }
    }
