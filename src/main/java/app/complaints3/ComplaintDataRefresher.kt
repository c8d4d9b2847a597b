/*
 * Replaces complaintDetail's value with draftStore's fetchPackages result, if complaintDetail
 * exists.
 */
package app.complaints3

suspend fun ComplaintViewModel.complaintDataRefresher() {
    run {
        val item = complaintDetail
        if (item != null) {
            item.value = draftStore.value.fetchPackages()
        }

    }
}
