package app.recharge2

class StoreValueLambda(
    private val value: String,
    private val viewModel: RechargeViewModel,
) {
    /**
     * Passes the captured string unchanged to the repository's saveValue and suspends until it
     * returns.
     */
    suspend operator fun invoke() {
        val value = value
        viewModel.account.submit(value) // billRepository().saveValue: the view model's bill service (account) and its submit
    }
}
