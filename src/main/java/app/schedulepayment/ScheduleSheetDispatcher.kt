@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.schedulepayment

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The schedule screens' sheet open/close calls (the view model's onVisibilityChanged, onLoadingChanged,
 * onBannerVisibilityChanged): the first commit's BooleanLaunchDispatcher indices 25, 26 and 27
 * (app/ui/screens/BooleanLaunchDispatcher.java), taken out of that file as its other indices stay out of the build
 * (it forwards these three here); the Java cases' launches are written as Kotlin launches of the same blocks on the
 * screen's scope.
 */
@Suppress("UNCHECKED_CAST")
class ScheduleSheetDispatcher(
    private val dispatchScope: CoroutineScope,
    private val dispatchState: SheetState,
    private val dispatchFlag: MutableState<*>,
    private val dispatchIndex: Int
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val flag = dispatchFlag as MutableState<Boolean>
        when (dispatchIndex) {
            25 -> dispatchScope.launch { SetStateSuspend(enabled, dispatchState, flag).invoke() }
            26 -> dispatchScope.launch { SetEnabledSuspend(enabled, dispatchState, flag).invoke() }
            27 -> dispatchScope.launch { ScheduleFlagTask(enabled, dispatchState, flag).invoke() }
        }
    }
}
