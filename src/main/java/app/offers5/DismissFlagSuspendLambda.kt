package app.offers5

/**
 * Always reports false; this class never passes true to the callback.
 */
class DismissFlagSuspendLambda(private val callback: (Boolean) -> Unit) {

    suspend operator fun invoke() {
        callback(false)
    }
}
