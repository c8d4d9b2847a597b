package app.payment3

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import lookup.BillDetailsRequest

/**
 * Requests the bill details for [number] and collects the response with a
 * [RechargeResponseCollector] that uses [statusOk] for both of its flags.
 */
internal class PrepaidLookupCoroutine(
    private val owner: DataSource,
    private val number: String?,
    private val statusOk: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = owner.billDetailsRepository.value
        val request = BillDetailsRequest(number)
        val flow = repository.getBillDetails(request)
        // Passing statusOk as both flags means fields are copied only when the code was "200",
        // because statusOk is set before shouldUpdate is read.
        val collector = RechargeResponseCollector(statusOk, statusOk, owner)
        flow.onStart(PrepaidLookupStart()).collect(collector)
    }
}
