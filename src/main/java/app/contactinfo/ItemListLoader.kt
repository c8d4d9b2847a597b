package app.contactinfo

import kotlinx.coroutines.CoroutineScope

/**
 * Declared in no file; written from its one caller, LoginLinkScreen, which launches it when the screen opens: the
 * linked accounts saved at log-in (AccountRepository.getLinkedAccounts) become the screen's list ([ContactInfoViewModel.events],
 * read by DispatchLambda kind 7) and the account holder's name its greeting ([ContactInfoViewModel.contactInfo], read by
 * LoginHeader).
 */
class ItemListLoader(private val viewModel: ContactInfoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val accounts = viewModel.repository.value.getLinkedAccounts()
        viewModel.contactInfo.value = accounts?.name.orEmpty()
        viewModel.events.postValue(accounts?.userProfileList.orEmpty())
    }
}
