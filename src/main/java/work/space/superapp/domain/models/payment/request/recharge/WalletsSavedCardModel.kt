/*
 * Carries a cnic value and maps it one-to-one into a WalletsSavedCardRequest.
 */
package work.space.superapp.domain.models.payment.request.recharge

import work.space.superapp.data.remote.dto.payment.recharge.request.WalletsSavedCardRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class WalletsSavedCardModel(
    val cnic: String,
): BaseRequestModel(){
    override fun toRequestModel(): WalletsSavedCardRequest {
        // cnic is passed through unchanged; nothing is checked here.
        return WalletsSavedCardRequest(
            cnic= this.cnic
        )
    }
}
