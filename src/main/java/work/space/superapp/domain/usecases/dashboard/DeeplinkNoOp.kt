/*
 * Defines a suspending function that receives a deeplink result flow collector and performs no
 * action.
 */
package work.space.superapp.domain.usecases.dashboard

import kotlinx.coroutines.flow.FlowCollector
import model.Resource
import work.space.superapp.data.remote.dto.deeplink.DeeplinkResponse

private suspend fun collectNoOp(collector: FlowCollector<Resource<out DeeplinkResponse>>) {}
