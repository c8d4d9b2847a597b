package app.spinwheel

import app.wheelstate.SpinWheelState

/**
 * Spins the wheel whose state is [title]; the slice it stops on goes to the view model's action.
 */
class ShowSheetLambda(
    val title: SpinWheelState,
    val state: ScreenViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Passes ViewModelAction built with 1, unlike the 0 used in ScreenContent.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        title.animate(
            ViewModelAction(state, 1)
        )
    }
}
