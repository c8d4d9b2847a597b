package app.shop.connection

import accounts.BuySimRequest
import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.remote2.Environment2
import dto.shop.bridavex_connection.BuySimResponse
import kotlinx.coroutines.flow.Flow
import payment.PaymentCall

/**
 * ShopRepo.buySim (the numbers on sale for a filter; its repository is in no file): one BaseResult whose data is the
 * BuySimResponse. No file of the app holds its path, so the setting "endpoint.buySim" gives it.
 */
fun buySimNumbers(api: ApiHelper, model: BuySimModel): Flow<Any> =
    PaymentCall(
        api, CryptoUtil.setting("endpoint.buySim"), model, BuySimRequest.serializer(), BuySimResponse.serializer(),
        Environment2()
    )()
