/*
 * Requests the device model for "blaze" from the order repository and reacts to each emitted
 * result. A Success updates balanceTxt only when offersInner, offerResponse and packageName are
 * all present. A Failure logs its description, and any other result is ignored.
 */
package app.sync

import android.util.Log
import work.space.superapp.config.constants.ApiResult
import kotlinx.coroutines.flow.onStart
import shop.models.GetDeviceModel

suspend fun loadBlazeLambda(s: CheckoutViewModel) {
    val api = s.orderRepository
    api.fetchDeviceModel(GetDeviceModel("blaze")).onStart { }.collect { r ->
        when (r) {
            is ApiResult.Success -> {
                r.data?.let { resp ->
                    resp.offersInner?.let { offers ->
                        if (resp.offerResponse != null && offers.packageName != null) {
                            // A missing currentBalance falls back to "0", and RS is appended with
                            // no space, so "120" becomes "120RS".
                            val amount = offers!!.userData!!.currentBalance ?: "0"
                            s.balanceTxt.set(amount + "RS")
                        }
                    }
                }
            }

            is ApiResult.Failure -> {
                Log.d("err", r.error.description)
            }

            else -> {}
        }
    }
}
