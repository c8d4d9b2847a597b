/*
 * Sends a SettingContentRequest built from value through SettingContentFlow. At flow start,
 * CounterUpdateLambda increments the request counter and shows loading. ItemCollector in mode 0
 * then handles every emitted result for owner.
 */
package app.billing

import app.remote2.Environment2
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import settingsflow.SettingContentFlow
import settingsrequest.SettingContentRequest

class SendStatusLambda(
    private val value: String,
    private val owner: SettingsViewModel
) {
    suspend fun invoke() {
        val services = owner.appServices.value
        val request = SettingContentRequest(value)
        val apiHelper = services.apiHelper
        val environment = Environment2()
        flow { SettingContentFlow(apiHelper, request, environment)(this) }
            .onStart(CounterUpdateLambda())
            .collect(ItemCollector(owner, 0))
    }
}
