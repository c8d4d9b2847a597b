/*
 * Requests a status change for a card and collects the resulting flow into a StatusCollector,
 * which receives the shared changedFlag.
 */
package app.home

import wallet.models.ChangeCardStatusModel
import payment.ChangePrimaryCardStatusCoroutine
import app.collectors.StatusCollector
import app.net.tls.Dispatchers
import app.remote2.Environment2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import payment.response.PaymentCardResponse

suspend fun ChangePrimaryCardStatusOld.fetchWidget(action: String, widgetId: String, changedFlag: Ref.BooleanRef) {
    val repository = getCardRepository()
    // Request the opposite of the current status
    var newStatus = "0"
    // Any action other than "0" requests "0".
    if (action == "0") newStatus = "1"
    val card = selectedBundle.value as PaymentCardResponse?
    val mask = card?.mask ?: ""
    val model = ChangeCardStatusModel(widgetId, newStatus, mask)
    val api = repository.remoteSource.apiService
    val environment: Environment2 = Dispatchers.current()
    val statusFlow = flow(ChangePrimaryCardStatusCoroutine(api, model, environment, null))
    // The start action runs before the request flow begins emitting.
    statusFlow.onStart(FlowStartAction(2, null)).collect(StatusCollector(changedFlag, changedFlag, action, this, 9))
}
