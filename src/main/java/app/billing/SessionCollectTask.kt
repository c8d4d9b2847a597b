/*
 * Passes a CounterUpdateLambda and the StartupController's sync flow to ho.r_2, collecting its
 * output with ItemCollector(store, 1).
 */
package app.billing

import app.search.StartupController

internal class SessionCollectTask(
    private val store: SettingsViewModel,
) {

    suspend fun run() {
        ho.r_2(
            CounterUpdateLambda(),
            (store.cacheStore.value as StartupController).buildSyncFlow()
        ).collect(ItemCollector(store, 1))
    }
}
