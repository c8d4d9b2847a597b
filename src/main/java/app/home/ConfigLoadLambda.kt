/*
 * Reads the default offer flow from the dashboard view model's offer repository, passes it with a
 * TimeRecordJobAlt-building block to ho.r_2, and collects the resulting flow with
 * PaymentResultHandler.
 */
package app.home

import kotlinx.coroutines.flow.Flow
import work.space.superapp.config.constants.ApiResult

class ConfigLoadLambda(val viewModel: DashboardViewModel)
{
    suspend operator fun invoke()
    {
        val repository = viewModel.offerRepo.value

        @Suppress("UNCHECKED_CAST")
        val offers = repository.defaultFlow() as Flow<ApiResult<*>>

        ho.r_2(
            { TimeRecordJobAlt(this) },
            offers,
        ).collect(
            PaymentResultHandler(viewModel, 1)
        )
    }
}
