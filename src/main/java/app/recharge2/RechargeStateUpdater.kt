/*
 * Copies a recharge response into the view model's state flows, turning null fields into empty
 * strings, and marks the form dirty. It then reports a purchase to analytics using the transaction
 * id and the view model's current amount text.
 */
package app.recharge2

import app.analytics4.AnalyticsTracker
import app.cart.PaymentDataModel
import app.recharge.BridavexRechargeResponse
import kotlinx.coroutines.flow.update

internal fun RechargeStateUpdater(response: BridavexRechargeResponse, vm: RechargeViewModel) {
    val pkrWaardah = response.transactionId
    val unitWaardah = response.faceValue
    val paymentMaaharTaqreeb = response.paymentMode
    val serialWaardah = response.time ?: ""
    val createWaardah = response.date ?: ""
    // The date goes to consumerNumber and the time to pinNumber, as mapped here.
    vm.consumerNumber.update { createWaardah }
    vm.pinNumber.update { serialWaardah }
    vm.secondaryInput.update { paymentMaaharTaqreeb ?: "" }
    vm.billNumber.update { pkrWaardah ?: "" }
    vm.amountInput.update { unitWaardah ?: "" }
    vm.isFormDirty.update { true }

    val akhiryFaisla = PaymentDataModel(
        productId = "Recharge",
        value = vm.amountText.value,
        transactionId = pkrWaardah,
        product = "Scratch Card",
        setofId = pkrWaardah,
        servicetype = "Recharge",
    )
    AnalyticsTracker.trackPurchase(akhiryFaisla)
}
