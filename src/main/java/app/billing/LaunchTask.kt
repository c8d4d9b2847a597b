/*
 * Passes CoroutineLauncher a MultiTask of kind 1 for the store and language, along with a
 * StopServiceTask invoke reference.
 */
package app.billing

import app.callbacks.MultiTask
import app.language.Language
import launcher.CoroutineLauncher

internal class LaunchTask(
    private val store: SettingsViewModel,
    private val request: Language,
) {

    suspend fun run() {
        CoroutineLauncher.launch(
            MultiTask(1, store, request),
            StopServiceTask(store)::invoke
        )
    }
}
