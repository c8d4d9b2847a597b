/*
 * Suspends the caller by passing 15000 to Delays.delay and does nothing else.
 */
package app.sync

suspend fun delayLambdaA() {
    app.coroutines.Delays.delay(15000)
}
