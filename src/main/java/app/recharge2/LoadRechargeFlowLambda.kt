/*
 * Fetches the profile repository's result, passes it with a SessionTimestampUpdater(2) to ho.r_2,
 * and collects the returned flow with a mode-0 RechargeEventCollector.
 */
package app.recharge2

import app.session4.ClientHolder

internal class LoadRechargeFlowLambda(private val viewModel: RechargeViewModel) {
    suspend operator fun invoke() {
        val repository: ClientHolder = viewModel.profileRepository.value
        ho.r_2(SessionTimestampUpdater(2), repository.fetchResult()).collect(RechargeEventCollector(0))
    }
}
