package clickwrappers

/** A click that hands on to the callback its composable was given (28 the terms line, 29 a wallet choice). */
class ClickActions(val onClick: Function0<*>, val index: Int) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
