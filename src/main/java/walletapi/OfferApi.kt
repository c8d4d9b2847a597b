package walletapi

import app.biometric3.ApiHelper
import app.remote2.Environment2
import kotlinx.coroutines.flow.Flow
import work.space.superapp.data.remote.dto.myob.response.MyobSubscribePriceResponse
import payment.PaymentCall
import app.sellania.MyobSubscribePriceRequest
import work.space.superapp.domain.models.base.BaseRequestModel
import work.space.superapp.data.remote.dto.ixsavex.response.SubscribePackagesOffersResponse
import dto.ixsavex.request.SubscribePackagesOffersRequest
import unica.UnicaRequest
import ixsavex.response.GetOfferListingResponse
import offers2.GetOfferListingModel
import work.space.superapp.data.remote.dto.ixsavex.request.GetOfferListingRequest
import app.billing2.MyobSubscribePriceModel
import app.crypto.CryptoUtil

/** The offers service's listing and subscriptions: a MYOB offer (a MyobSubscribePriceRequest), a package with its VAS offers, a UniCa offer. */
class OfferApi(val api: ApiHelper) {
    fun subscribe(model: BaseRequestModel): Flow<Any> = PaymentCall(
        api, "3scale_offersservice/offers_service/subscribeMyob", model, MyobSubscribePriceRequest.serializer(),
        MyobSubscribePriceResponse.serializer(), Environment2()
    )()

    fun subscribeOffers(model: BaseRequestModel): Flow<Any> = PaymentCall(
        api, "3scale_offersservice/offers_service/subscribeOffers", model, SubscribePackagesOffersRequest.serializer(),
        SubscribePackagesOffersResponse.serializer(), Environment2()
    )()

    fun subscribeUnica(model: BaseRequestModel): Flow<Any> = PaymentCall(
        api, "3scale_offersservice/offers_service/recommended/unica/v2/subscribe", model, UnicaRequest.serializer(),
        SubscribePackagesOffersResponse.serializer(), Environment2()
    )()

    fun getOfferListing(model: GetOfferListingModel): Flow<Any> = PaymentCall(
        api, "3scale_offersservice/offers_service/getOffersListing", model, GetOfferListingRequest.serializer(),
        GetOfferListingResponse.serializer(), Environment2(), cacheId = model.identifier
    )()

    /**
     * A made bundle's price (offerLoader): no file holds the path, so the setting "endpoint.myobPrice" gives it; the
     * answer's balance is the price.
     */
    fun getSubmitOfferData(model: MyobSubscribePriceModel): Flow<Any> = PaymentCall(
        api, CryptoUtil.setting("endpoint.myobPrice"), model, MyobSubscribePriceRequest.serializer(),
        MyobSubscribePriceResponse.serializer(), Environment2()
    )()
}
