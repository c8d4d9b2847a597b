/*
 * Persists the request as a menu setting through the profile repository's store, on a detached IO
 * coroutine, so invoke returns at once.
 */
package app.home

import data.dashboard.ChildMenuResponse as ChannelRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.dashboard.ChildMenuResponse as MenuSetting

class LaunchRequestCollector(
    private val vm:      HomeViewModel,
    private val request: ChannelRequest,
) {
    suspend operator fun invoke() {
        // Both aliases name ChildMenuResponse, so this cast cannot fail.
        val setting = request as MenuSetting
        val store = vm.profileRepository.store
        CoroutineScope(Dispatchers.IO).launch {
            store.saveSetting(setting)
        }
    }
}
