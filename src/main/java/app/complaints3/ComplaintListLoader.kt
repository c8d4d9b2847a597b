package app.complaints3

import app.complaint2.ComplaintOptionsListResponse
import app.remote2.WrappedResponse
import app.result.ApiResult
import app.session5.EmptyModel
import kotlinx.coroutines.flow.onStart

/**
 * Sends an empty request body. onStart shows the loading overlay before any result; the listing that comes back
 * fills the form's categories.
 */
suspend fun ComplaintViewModel.complaintListLoader() {
        complaintService.value.fetchComplaintOptions(
            requestBody = EmptyModel(),
        ).onStart {
            sessionStartTracker()
        }.collect { result ->
            requestFinished()
            // A failed call that still carries a listing (the cached one) fills the lists as a success does.
            val listing = ((result as ApiResult<*>).response as WrappedResponse<*>).data as ComplaintOptionsListResponse?
            val items = listing?.complaintsListing
            // A missing or empty listing leaves the previous items, titles and prompt untouched.
            if (!items.isNullOrEmpty()) {
                complaintItems.value = items
                titleFilter.value = preferences.value.getLabel("COMPLAINTS_SCREEN_txt_choose_a_category")
                // Null items and empty titles are skipped, so the titles need not line up with the items.
                complaintTypes.value = items.mapNotNull { it?.title?.ifEmpty { null } }
            }
        }
    }
