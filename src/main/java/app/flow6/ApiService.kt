package app.flow6

import app.biometric3.ApiHelper
import app.checkout.model.DeliveryOptionDataList
import app.di.lazyInject
import kotlinx.serialization.json.Json
import app.json.decode
import app.json.encode
import app.leads.PtclConnctionCheckoutModel
import app.login2.CatalogueLoader
import app.remote2.AppSession
import app.remote2.Environment2
import app.remote2.PreferenceStore
import app.session5.EmptyModel
import app.shop.order.CartFetchCoroutine
import app.shop.order.CoverageCheckLambda
import app.shop.order.OfferListingFetchLambda
import app.shop.order.placeOrder
import app.shop.order.TrackOrderHistoryFetcher
import app.shop.order.TrackOrderLambda
import app.shop.order.UpgradePackageFetcher
import app.storelocator.StoreLocatorLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import shop.dto.CartListResponse
import shop.models.GetDeviceModel
import shop.models.LatLongModel
import shop.models.TrackOrderModel
import shop.models.UpgradePackageModel

/**
 * The shop's order service that the shop and offer view models inject (CheckoutViewModel holds it as
 * its order repository). Its calls run the app/shop/order requests through [apiHelper] and return cold
 * flows that emit one BaseResult around a WrappedResponse. CheckoutViewModel restores and saves its
 * forms through its preferences and JSON converter.
 */
class ApiService(val apiHelper: ApiHelper) {
    /** The cached menu (getWidgetMenu's last answer), which the shop screen's load reads its entry from. */
    val cache = app.dashboard.usage.MenuLoader(apiHelper)
    val preferences: PreferenceStore by lazyInject(PreferenceStore::class.java)
    val jsonConverter: Json by lazyInject(Json::class.java)

    /** The order a tracking id belongs to (shop/order/trackById). */
    fun trackOrder(model: TrackOrderModel): Flow<Any> =
        channelFlow { TrackOrderLambda(apiHelper, model, Environment2())(this) }

    /** The user's placed orders (shop/order/history). */
    fun orderHistory(): Flow<Any> =
        channelFlow { TrackOrderHistoryFetcher(apiHelper, EmptyModel(), Environment2())(this) }

    /** Adds the model's product to the user's shop cart (shop/cart/add). */
    fun addToCart(model: cart.AddToCartModel): Flow<Any> =
        channelFlow { app.shop.order.AddToCartLambda(apiHelper, model, Environment2())(this) }

    /** The user's shop cart (shop/cart/get). */
    fun cartList(): Flow<Any> =
        channelFlow { CartFetchCoroutine(apiHelper, EmptyModel(), Environment2())(this) }

    /** Moves the fixed-line account to another package (shop/upgrade/package). */
    fun upgradePackage(model: UpgradePackageModel): Flow<Any> =
        flow { UpgradePackageFetcher(apiHelper, model, Environment2()).fetch(this) }

    /** The device offer listing (offers_service/shop/getdevices); getDeviceListingCache reads back its answer. */
    fun getDeviceListing(model: GetDeviceModel): Flow<Any> =
        channelFlow { OfferListingFetchLambda(apiHelper, "", model, Environment2())(this) }

    /**
     * The shop catalogue (offers_service/shop/catalogue) for the model's category ("" on the shop screen, "devices" or
     * "blaze" at checkout); its answer is kept under "bridavex_sim", where FetchOffersCatalogue reads it back.
     */
    fun sendOtp(model: GetDeviceModel): Flow<Any> =
        channelFlow { CatalogueLoader(apiHelper, "bridavex_sim", model, Environment2()).load(this) }

    /** The checkout's city list (the setting endpoint.checkoutCities): CheckOutCityListResponse. */
    fun checkoutCityList(): Flow<Any?> =
        flow { app.requests.CheckoutCityListLambda(apiHelper, EmptyModel(), Environment2())(this) }

    /** Places the connection order of the checkout form (shop/order/place). */
    fun placeOrder(model: PtclConnctionCheckoutModel): Flow<Any> = placeOrder(apiHelper, model, Environment2())

    /** Whether the shop's connections reach a location (shop/filters/coverage/check). */
    fun checkCoverage(model: LatLongModel): Flow<Any?> =
        flow { CoverageCheckLambda(apiHelper, model, Environment2())(this) }

    /** The franchises (store locator list) a SIM can be picked up from (general/getappstorelocator). */
    fun fetchData(model: EmptyModel, environment: Environment2): Flow<Any> =
        channelFlow { StoreLocatorLoader(apiHelper, model, environment).load(this) }

    /** Stores the delivery options under the key CheckoutViewModel restores them from. */
    fun saveDeliveryData(data: DeliveryOptionDataList) {
        preferences.putString(
            "deliveryData" + AppSession.primaryMsisdn + AppSession.secondaryMsisdn,
            jsonConverter.encode(DeliveryOptionDataList.serializer(), data)
        )
    }

    /** The shop cart saved under "shopCartList"; null when none is stored. */
    fun loadSavedCheckout(): CartListResponse? {
        val saved = preferences.getString("shopCartList", "")
        return if (!saved.isBlank()) jsonConverter.decode(saved, CartListResponse.serializer()) else null
    }

    /** The device offer listing kept from the last getdevices answer; no request is sent. */
    fun getDeviceListingCache(): Flow<Any> =
        channelFlow { app.shop.order.FetchOffersLambda(apiHelper)(this) }

    /**
     * The Blaze screen's number (LoadBlazeLambda): its package and balance, BlazeDeviceModelResponse. No file of the app
     * holds its path, so the setting "endpoint.blazeDevice" gives it.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchDeviceModel(model: GetDeviceModel): Flow<work.space.superapp.config.constants.ApiResult<app.remote2.WrappedResponse<shop.dto.BlazeDeviceModelResponse>>> =
        payment.PaymentCall(apiHelper, app.crypto.CryptoUtil.setting("endpoint.blazeDevice"), model,
            app.shop.request.GetDeviceRequest.serializer(), shop.dto.BlazeDeviceModelResponse.serializer(), Environment2())()
            as Flow<work.space.superapp.config.constants.ApiResult<app.remote2.WrappedResponse<shop.dto.BlazeDeviceModelResponse>>>
}
