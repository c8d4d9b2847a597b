/*
 * Declares the shop contract: device, tile, city and question listings, SIM purchase, availability
 * checks, package upgrades, a cart, two checkouts, order tracking and history, and
 * BridavexLeadGenration. Most members are suspend calls returning a Flow of a BaseResult whose two
 * type arguments are the same WrappedResponse type. There are three exceptions. getShopList
 * suspends but returns a plain ShopItemEntity. getCartListData and setCartListData are synchronous
 * and work directly with a CartListData value, the same type that getCartList and removeCart emit.
 */
package work.space.superapp.domain.repositories.shoprepo

import kotlinx.coroutines.flow.Flow
import o.LinksComposables as PtclConnectionPlaceOrderCheckoutResponse
import o.TextFieldPressGestureFilterKttapPressTextFieldModifier12111 as DeviceListingResponse
import o.TextLayoutResultProxyKt as PtclConnectionPlaceOrderCheckoutRequest
import o.accessStyleAnnotation as TileListResponse
import o.accesscoerceIn3MmeM6k as CartListData
import o.accessgetAnnotatorsp as OrderHistoryResponse
import o.accessshapeForRange as DevicesQuestionListResponse
import o.calculateVisibleLinkRange as UpgradePackageResponse
import o.coerceIn3MmeM6k as AddToCartResponse
import o.getLineEnd as CheckAvailabilityRequest
import o.getLineForVerticalPosition as ListingRequest
import o.getOffsetForPosition3MmeM6k as CheckAvailabilityResponse
import o.isPositionOnTextk4lQ0M as TrackOrderRequest
import o.mergeOrUse as CityListResponse
import o.r8lambdauPU5TpLt5RoYk2ojJrq8_dKeOqQ as BuySimRequest
import o.setDecorationBoxCoordinates as BridavexLeadGenrationRequest
import o.setInnerTextFieldCoordinates as AddToCartRequest
import o.textRange as BridavexLeadGenrationResponse
import o.textRangelambda0 as BuySimResponse
import o.translateDecorationToInnerCoordinatesMKHz9Ufoundation_release as UpgradePackageRequest
import o.translateInnerToDecorationCoordinatesMKHz9Ufoundation_release as RemoveCartRequest
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.domain.models.shop.request.checkout.BroadBandCheckoutModel
import work.space.superapp.domain.models.shop.response.ShopItemEntity
import work.space.superapp.domain.models.shop.response.checkout.BroadBandCheckoutEntity

interface ShopRepo {
    /**
     * Unlike the other suspend members, this returns the entity directly, so the caller gets one
     * value and has no Flow to collect.
     */
    suspend fun getShopList(): ShopItemEntity
    suspend fun getDeviceListing(request: ListingRequest): Flow<BaseResult<WrappedResponse<DeviceListingResponse>,WrappedResponse<DeviceListingResponse>>>
    suspend fun buySim(request: BuySimRequest): Flow<BaseResult<WrappedResponse<BuySimResponse>,WrappedResponse<BuySimResponse>>>
    suspend fun checkAvailability(request: CheckAvailabilityRequest): Flow<BaseResult<WrappedResponse<CheckAvailabilityResponse>,WrappedResponse<CheckAvailabilityResponse>>>
    suspend fun getTileList(): Flow<BaseResult<WrappedResponse<TileListResponse>,WrappedResponse<TileListResponse>>>
    /**
     * Reuses ListingRequest from getDeviceListing, so changing that type affects both calls.
     */
    suspend fun bridavexGetCityList(request: ListingRequest): Flow<BaseResult<WrappedResponse<CityListResponse>,WrappedResponse<CityListResponse>>>
    suspend fun upgradePackage(upgradePackageRequest: UpgradePackageRequest): Flow<BaseResult<WrappedResponse<UpgradePackageResponse>,WrappedResponse<UpgradePackageResponse>>>
    /**
     * Shares OrderHistoryResponse with orderHistory, which takes no request.
     */
    suspend fun trackOrder(request: TrackOrderRequest): Flow<BaseResult<WrappedResponse<OrderHistoryResponse>,WrappedResponse<OrderHistoryResponse>>>
    suspend fun devicesQuestionList(): Flow<BaseResult<WrappedResponse<DevicesQuestionListResponse>,WrappedResponse<DevicesQuestionListResponse>>>
    /**
     * Takes no request but yields the same DeviceListingResponse type as getDeviceListing.
     */
    suspend fun getDeviceListingCache(): Flow<BaseResult<WrappedResponse<DeviceListingResponse>,WrappedResponse<DeviceListingResponse>>>
    suspend fun addToCart(addToCartRequest: AddToCartRequest): Flow<BaseResult<WrappedResponse<AddToCartResponse>,WrappedResponse<AddToCartResponse>>>
    suspend fun getCartList(): Flow<BaseResult<WrappedResponse<CartListData>,WrappedResponse<CartListData>>>
    /**
     * This is neither suspend nor wrapped in a Flow or BaseResult. It hands back a bare
     * CartListData, the same type that getCartList and removeCart emit inside their wrapper.
     */
    fun getCartListData(): CartListData
    /**
     * This is synchronous and returns nothing, so a failure here can only surface as a thrown
     * exception, not through a BaseResult.
     */
    fun setCartListData(cartListData: CartListData)
    suspend fun removeCart(request: RemoveCartRequest): Flow<BaseResult<WrappedResponse<CartListData>,WrappedResponse<CartListData>>>
    /**
     * Works with a domain model and a domain entity, while the other checkout,
     * PtclConnectionPlaceOrderCheckout, uses its own request and response types.
     */
    suspend fun broadBandPlaceOrderCheckout(broadBandCheckoutModel: BroadBandCheckoutModel): Flow<BaseResult<WrappedResponse<BroadBandCheckoutEntity>,WrappedResponse<BroadBandCheckoutEntity>>>
    suspend fun PtclConnectionPlaceOrderCheckout(request: PtclConnectionPlaceOrderCheckoutRequest): Flow<BaseResult<WrappedResponse<PtclConnectionPlaceOrderCheckoutResponse>,WrappedResponse<PtclConnectionPlaceOrderCheckoutResponse>>>
    suspend fun orderHistory(): Flow<BaseResult<WrappedResponse<OrderHistoryResponse>,WrappedResponse<OrderHistoryResponse>>>
    suspend fun BridavexLeadGenration(request: BridavexLeadGenrationRequest): Flow<BaseResult<WrappedResponse<BridavexLeadGenrationResponse>,WrappedResponse<BridavexLeadGenrationResponse>>>
}
