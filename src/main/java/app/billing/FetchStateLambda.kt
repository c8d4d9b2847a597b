/*
 * Loads the TITLE content from the user store's content repository into the view model's
 * titleState.
 */
package app.billing

import response.ContentKeys

class FetchStateLambda(private val viewModel: BillingViewModel) {
    suspend fun invoke() {
        viewModel.titleState.value = viewModel.userStore.value.contentRepository.fetch(ContentKeys.TITLE)
    }
}
