package app.sync

import app.dashboard.FamilyService
import bravator.FrequentTransitionModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import payment.response.BillDetailResponse

/**
 * requestBill's step: looks up the bill of [ownerNumber] (payment/billDetails). A bill that arrives gives the
 * view model's bill state its amount, and the two app ids go into orderInfo2 and orderInfo3. The account id,
 * entity id and bill number have no field in the bill state and are not kept. Errors go through
 * FamilyService.collect like the other checkout steps and leave the bill state as it was.
 */
class RequestBillAction(
    private val viewModel: CheckoutViewModel,
    private val accountId: String,
    private val cEntityID: String,
    private val appId2: String,
    private val appId3: String,
    private val rBillNo: String,
    private val ownerNumber: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FamilyService.collect(viewModel.analyticsLazy.value.fetch(FrequentTransitionModel(ownerNumber))) { answer ->
            val bill = answer.data as? BillDetailResponse ?: return@collect
            val amount = bill.totalAmount ?: ""
            viewModel.billState.update {
                it.copy(amount = amount, totalBill = amount, orderInfo2 = appId2, orderInfo3 = appId3)
            }
        }
    }
}
