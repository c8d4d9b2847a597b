package app.home

import app.apiresult.ApiResult
import app.remote2.WrappedResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import carousel.RequestBody

class LoadAfterDelay(
    private val vm:        HomeViewModel,
    private val subscriber: String,
) {
    suspend operator fun invoke() {
        delay(100)
        val body = RequestBody(subscriber)
        // The carousels of the widgets' ids come back through FeedCollector's first branch, as WidgetUpdater's mode 0
        // takes the VAS screen's.
        (vm.profileRepository.fetchWidgetInfo(body) as Flow<ApiResult<WrappedResponse<Any?>>>)
            .onStart { }
            .collect(FeedCollector(vm, 0))
    }
}
