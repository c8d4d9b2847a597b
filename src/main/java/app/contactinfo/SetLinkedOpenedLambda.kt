/*
 * Saves isOpened as the text "true" or "false" under "isLinkedOpened" in the repository's
 * preference store. The scope is not used.
 */
package app.contactinfo

import kotlinx.coroutines.CoroutineScope

class SetLinkedOpenedLambda(
  private val viewModel: ContactInfoViewModel,
  private val isOpened: Boolean
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    var linkedAccountsData = viewModel.repository.value
    linkedAccountsData.store.prefs.putLocalString("isLinkedOpened", isOpened.toString())
  }
}
