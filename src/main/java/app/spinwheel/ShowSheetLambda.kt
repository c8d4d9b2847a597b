package app.spinwheel

/**
 * Collects [title] into the view model's callback.
 */
class ShowSheetLambda(
    val title: aa0.d_2,
    val state: ScreenViewModel,
) : suspend (eo.e0_2) -> Unit {
    /**
     * Passes ViewModelAction built with 1, unlike the 0 used in ScreenContent.
     */
    override suspend fun invoke(scope: eo.e0_2) {
        title.d(
            ViewModelAction(state, 1)
        )
    }
}
