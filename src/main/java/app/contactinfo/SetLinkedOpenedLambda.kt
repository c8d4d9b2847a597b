package app.contactinfo

import kotlinx.coroutines.CoroutineScope

class SetLinkedOpenedLambda(
  private val viewModel: LinkedAccountsViewModel,
  private val isOpened: Boolean
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    var linkedAccountsData = viewModel.linkedAccountsProvider.value
    // Stored as the text "true" or "false", so readers get a string, not a boolean.
    linkedAccountsData.dataSource.store.putString("isLinkedOpened", isOpened.toString())
  }
}
