/*
 * Suspend callable whose invoke does nothing and returns Unit immediately.
 */
package app.coroutines2

class NoOpSuspendLambda {

    suspend operator fun invoke() {
        // Intentionally empty
    }
}
