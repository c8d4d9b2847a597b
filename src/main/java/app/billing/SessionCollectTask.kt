package app.billing

import app.search.StartupController

internal class SessionCollectTask(
    private val store: SettingsViewModel,
) {

    suspend fun run() {
        // The cast throws ClassCastException if cacheStore resolves to another type.
        ho.r_2(
            StreamLoader(2, null),
            (store.cacheStore.value as StartupController).buildSyncFlow()
        ).collect(RecordSaveRequest(store, 1))
    }
}
