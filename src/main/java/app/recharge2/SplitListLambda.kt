/*
 * Replaces denomOptions with the trimmed, comma-separated entries of amountList.
 */
package app.recharge2

import payment.response.AmountListResponse

class SplitListLambda(
    private val viewModel: RechargeViewModel,
    private val onContinue: AmountListResponse?,
) {
    suspend operator fun invoke(x: Any?) {
        val options = viewModel.denomOptions
        // For example, " 100, 200 " gives ["100","200"]; a null response or amountList gives [""].
        val updater = {
            val prev = options.value as List<String>
            val source = onContinue
            val raw = source?.amountList ?: ""
            val split = raw.split(",")
            split.map { it.trim() }
        }
        // Retries until compareAndSet succeeds against the value just read, recomputing the list
        // on each attempt.
        do {
            val currentValue = options.value
        } while (!options.compareAndSet(currentValue, updater.invoke()))
    }
}
