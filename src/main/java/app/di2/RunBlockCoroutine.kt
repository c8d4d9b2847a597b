/*
 * Suspending run calls the stored non-suspending block once per call.
 */
package app.di2

internal class RunBlockCoroutine(private val block: () -> Unit) {

    suspend fun run() {
        block()
    }
}
