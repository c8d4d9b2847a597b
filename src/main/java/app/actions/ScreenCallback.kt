package app.actions

/**
 * The selection callback that the payment ScreenLambda's VAS listings (kinds 26, 27) hand their sheet
 * (BottomSheetHelpers.renderBottomSheet), written from those callers: no file holds it. As the VAS listing's own
 * sheet callback (HtmlCallback kind 27's RewardLambdaDispatcher 28), it takes the value and returns Unit.
 */
class ScreenCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
