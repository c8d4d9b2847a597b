/*
 * Suspends for 15000 through Delays.delay and changes nothing else.
 */
package app.sync

suspend fun pauseLambda2() {
    app.coroutines.Delays.delay(15000)
}
