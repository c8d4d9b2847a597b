package app.dashboard.usage

import app.biometric3.ApiHelper
import kotlinx.coroutines.channels.ProducerScope

/**
 * The flow block of DashboardRepository.emitDashboard: sends the SuperView overview last cached for
 * the linked numbers (SuperOverviewLoader2), whose balances ResultHandler writes onto the top-bar
 * entries.
 */
class FetchMenuLambda(private val repository: ApiHelper) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) = SuperOverviewLoader2(repository).load(scope)
}
