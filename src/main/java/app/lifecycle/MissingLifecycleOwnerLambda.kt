/*
 * Supplies a shared no-argument function that always throws IllegalStateException, reporting a
 * missing LocalLifecycleOwner.
 */
package app.lifecycle

class MissingLifecycleOwnerLambda : () -> Nothing {
    override fun invoke(): Nothing {
        throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
    }

    companion object {
        val instance = MissingLifecycleOwnerLambda()
    }
}
