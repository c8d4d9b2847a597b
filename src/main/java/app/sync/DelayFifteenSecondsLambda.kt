/*
 * Suspends by passing 15000 to Delays.delay and has no other effect.
 */
package app.sync

suspend fun delayFifteenSecondsLambda() { app.coroutines.Delays.delay(15000); }
