/*
 * Takes the store's networkClient as a HomeViewModel and collects its state flow, handing each
 * emission to an ActionHandler built from store, request, session and 10.
 */
package app.billing

import app.dispatch.ActionHandler
import app.home.HomeViewModel
import app.language.Language
import app.table.CoroutineScopeHolder

internal class GestureCollectTask(
    private val store: SettingsViewModel,
    private val request: Language,
    private val session: CoroutineScopeHolder,
) {

    suspend fun run() {
        (store.networkClient.value as HomeViewModel).stateFlow.collect(ActionHandler(store, request, session, 10))
    }
}
