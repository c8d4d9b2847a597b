package app.recharge2

import kotlinx.coroutines.delay

// Counts down once per second, keeping the "done" flag raised until the counter reaches zero.
suspend fun runCountdown(viewModel: RechargeViewModel, count: Int) {
    val fetchingBalance = viewModel.isFetchingBalance
    val fetchDone = viewModel.isFetchDone
    val remaining = viewModel.selectedAmount
    // Example: count 3 shows 3, 2, 1, 0 over about three seconds.
    remaining.value = count
    fetchDone.value = true
    fetchingBalance.value = false
    while (remaining.value.toInt() > 0) {
      delay(1000L)
      remaining.value = remaining.value.toInt() - 1
    }
    // Reached only at zero; a zero or negative count skips the loop entirely.
    fetchingBalance.value = true
    fetchDone.value = false
}
