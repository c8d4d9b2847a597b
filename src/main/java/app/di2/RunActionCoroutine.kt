/*
 * Lets a plain block run from a coroutine: each run call invokes it directly.
 */
package app.di2

internal class RunActionCoroutine(private val block: () -> Unit) {

    suspend fun run() {
        block()
    }
}
