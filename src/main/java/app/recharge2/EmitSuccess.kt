/*
 * Passes one "success" argument, with an empty value, to the navigator.
 */
package app.recharge2

class EmitSuccess(private val viewModel: RechargeViewModel) : suspend () -> Unit {
    override suspend fun invoke() { viewModel.navigator.setArguments(mapOf("success" to "")) }
}
