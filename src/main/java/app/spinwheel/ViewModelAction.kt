package app.spinwheel

/**
 * What the wheel's stop is handed to (ShowSheetLambda builds it with kind 1 and passes it to SpinWheelState.animate):
 * kind 1 claims the slice the wheel stopped on. Written from its callers; the other, kind 0 (ScreenContent's image
 * callback), belongs to a file that does not build.
 */
class ViewModelAction(private val viewModel: ScreenViewModel, private val kind: Int) : (Int) -> Unit {
    override fun invoke(pieIndex: Int) {
        if (kind == 1) viewModel.claimAt(pieIndex)
    }
}
