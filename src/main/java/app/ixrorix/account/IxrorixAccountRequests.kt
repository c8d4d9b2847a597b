package app.ixrorix.account

import accountopening.OpenIxrorixAccountModel
import app.biometric3.ApiHelper
import app.dailyreward.EndpointUrlBuilder
import app.model.third.OpenIxrorixAccountRequest
import app.payment.response.wallet.WalletCitiesResponse
import app.remote2.Environment2
import io.ktor.client.request.url
import kotlinx.coroutines.flow.Flow
import payment.PaymentCall
import payment.response.DeleteCardResponse
import work.space.superapp.data.remote.dto.empty.EmptyRequest
import work.space.superapp.domain.models.empty.EmptyModel

/**
 * The wallet account's two requests, made the way the payment requests make theirs (PaymentCall). The first commit's
 * area request, payment/IxrorixCitiesFetchCoroutine.kt, is in another request form (106 errors: SessionManager,
 * DeviceUtils, ResponseReaderHolder, UpaisaCitiesResponse, SignedRequest, declared in no file) and stays out; the
 * account opening is EndpointUrlBuilder's case 8, whose caller no file holds.
 */
internal object IxrorixAccountRequests {
    private const val AREAS = "3scale_wallet_ixrorix/walletupaisa/get/area"
    private const val OPEN = "3scale_wallet_ixrorix/walletupaisa/account/open"

    /** The areas a wallet account can be opened in; SelectDropdownLambda reads the answer. */
    fun areas(api: ApiHelper): Flow<Any> = PaymentCall(
        api, AREAS, EmptyModel(), EmptyRequest.serializer(), WalletCitiesResponse.serializer(), Environment2()
    )()

    /** Opens the wallet account of [model]'s number; the answer is a status only (read as DeleteCardResponse, the status-only answer). */
    fun open(api: ApiHelper, model: OpenIxrorixAccountModel): Flow<Any> {
        val environment = Environment2()
        return PaymentCall(
            api, OPEN, model, OpenIxrorixAccountRequest.serializer(), DeleteCardResponse.serializer(), environment
        ) { builder -> builder.url(EndpointUrlBuilder(environment, builder, 8)) }()
    }
}
