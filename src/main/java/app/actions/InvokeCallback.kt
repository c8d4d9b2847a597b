package app.actions

/**
 * A click callback in compiled form, written from its call (ComplaintsFormLambda kind 1, the saved card's "view
 * details" link, kind 2): runs the action the card was given.
 */
class InvokeCallback(private val action: Function0<*>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
