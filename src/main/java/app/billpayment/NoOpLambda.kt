/*
 * Suspend action that accepts any parameter and simply returns Unit.
 */
package app.billpayment

internal class NoOpLambda {
    suspend fun invoke(param: Any?) = Unit
}
