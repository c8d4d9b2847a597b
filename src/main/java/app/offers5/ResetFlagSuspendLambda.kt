package app.offers5

/**
 * Like DismissFlagSuspendLambda, the callback only ever receives false.
 */
class ResetFlagSuspendLambda(private val callback: (Boolean) -> Unit) {

    suspend operator fun invoke() {
        callback(false)
    }
}
