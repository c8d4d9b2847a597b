package app.recharge2

class EmitSuccess(private val viewModel: RechargeViewModel) {
    /**
     * Posts a one-entry map whose key is "success" and whose value is empty.
     */
    suspend fun emit() { viewModel.navigator().post(mapOf("success" to "")) }
}
