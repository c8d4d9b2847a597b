/*
 * Calls the plain block once inside the caller's suspending context.
 */
package app.functions

suspend fun runBlock(block: () -> Unit) {
    block()
}
