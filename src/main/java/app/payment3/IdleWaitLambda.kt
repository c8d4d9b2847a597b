/*
 * Calls timing.Delays.delay with 15 * 1000L, that is 15000, and returns nothing.
 */
package app.payment3

class IdleWaitLambda {
    suspend operator fun invoke() {
        timing.Delays.delay(15 * 1000L)
    }
}
