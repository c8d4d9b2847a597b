/*
 * Stops the ServiceLocator's service; LaunchTask passes this invoke to CoroutineLauncher as a
 * callback.
 */
package app.billing

import services.ServiceLocator

internal class StopServiceTask(
    private val store: SettingsViewModel,
) {

    suspend operator fun invoke() {
        (store.appServices.value as ServiceLocator).service.stop()
    }
}
