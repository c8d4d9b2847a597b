package app.vas

/**
 * A callback that does nothing; kind only tells the call sites apart.
 */
class NoOpAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
