package app.home

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import widgets.RequestBody

class LoadAfterDelay(
    private val vm:        HomeViewModel,
    private val subscriber: String,
) {
    suspend operator fun invoke() {
        delay(100)
        val body = RequestBody(msisdn = subscriber)
        // collect suspends until the widget info flow completes, and every result is ignored.
        vm.profileRepository.fetchWidgetInfo(body)
            .onStart { }
            .collect { result ->
                when (result) {
                    is Loading -> Unit
                    is Success -> Unit
                    is Error   -> Unit
                }
            }
    }
}
