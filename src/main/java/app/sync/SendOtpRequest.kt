package app.sync

import shop.models.GetDeviceModel
import kotlinx.coroutines.flow.onStart

class SendOtpRequest (
    private val viewModel: CheckoutViewModel,
    private val phoneNumber: String
) {
    suspend operator fun invoke(){
    // The phone number is sent in the identifier field. onStart counts the attempt before any
    // result.
    viewModel.getOrderRepository().sendOtp(GetDeviceModel(identifier = phoneNumber))
        .onStart { AttemptCounterUpdate()(this) }
        .collect { viewModel.handleOtpResult(it) }
    }
}
