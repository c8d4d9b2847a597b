/*
 * Gathers the payment calls: amount and city lists, bill and subscriber lookups, transaction
 * history reads, a scratch card call, promotion offers, account opening, saved card management and
 * digital wallet payment. Every method returns a Flow of BaseResult whose two type arguments are
 * the same WrappedResponse type, so each result arrives with one payload shape. All but
 * getRechargePromoxtionOffers are suspend functions, and results arrive only when the caller
 * collects the Flow.
 */
package work.space.superapp.domain.repositories.payment

import kotlinx.coroutines.flow.Flow

import o.AmountsListResponse
import work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.BillResponse
import o.ChangeSavedCardsStatusRequest
import o.ChangeSavedCardsStatusResponse
import work.space.superapp.data.remote.dto.payment.request.DeleteSavedCardsRequest
import o.DeleteSavedCardsResponse
import o.DigitalWalletPaymentRequest
import o.DigitalWalletPaymentResponse
import work.space.superapp.domain.models.payment.response.recharge.DigitalWalletSavedCardResponse
import work.space.superapp.data.remote.dto.login.generateotp.GenerateOtpRequest
import o.GenerateOtpResponse
import work.space.superapp.data.remote.dto.payment.request.ixrorix.OpenIxrorixAccountRequest
import o.RechargePromotionOffersResponse
import o.SubscriberRequest
import o.SubscriberResponse
import o.TaxCityListResponse
import o.TransactionHistoryDataResponse
import o.TransactionHistoryFilterResponse
import work.space.superapp.data.remote.dto.payment.request.TransactionHistoryGraphRequest
import work.space.superapp.data.remote.dto.payment.response.TransactionHistoryGraphResponse
import o.BridavexRechargeScratchCardRequest
import o.BridavexRechargeScratchCardResponse
import o.IxrorixCityListResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.domain.models.payment.request.TransactionHistoryModel
import work.space.superapp.domain.models.payment.response.SavedCardsListEntity

interface PaymentRepo {


    suspend fun getAmountsList(
    ): Flow<BaseResult<WrappedResponse<AmountsListResponse>,
            WrappedResponse<AmountsListResponse>>>


    /**
     * billData and subscriberType both take a SubscriberRequest, so one request value can drive
     * both lookups.
     */
    suspend fun billData(
        request: SubscriberRequest
    ): Flow<BaseResult<WrappedResponse<BillResponse>,
            WrappedResponse<BillResponse>>>


    suspend fun getTaxCityList(): Flow<BaseResult<WrappedResponse<TaxCityListResponse>,
            WrappedResponse<TaxCityListResponse>>>

    suspend fun getIxrorixCityList(): Flow<BaseResult<WrappedResponse<IxrorixCityListResponse>,
            WrappedResponse<IxrorixCityListResponse>>>

    suspend fun subscriberType(
        request: SubscriberRequest
    ): Flow<BaseResult<WrappedResponse<SubscriberResponse>,
            WrappedResponse<SubscriberResponse>>>

    /**
     * Takes TransactionHistoryModel from the domain models package rather than a remote request
     * DTO.
     */
    suspend fun getTransactionHistoryData(
        request: TransactionHistoryModel
    ): Flow<BaseResult<WrappedResponse<TransactionHistoryDataResponse>,
            WrappedResponse<TransactionHistoryDataResponse>>>

    /**
     * Takes no arguments, unlike the transaction data and graph reads on either side of it.
     */
    suspend fun getTransactionHistoryFilterData(
    ): Flow<BaseResult<WrappedResponse<TransactionHistoryFilterResponse>,
            WrappedResponse<TransactionHistoryFilterResponse>>>

    /**
     * Both the graph request and the graph response come from the data layer's payment DTO
     * packages.
     */
    suspend fun getTransactionHistoryGraphData(
        request: TransactionHistoryGraphRequest
    ): Flow<BaseResult<WrappedResponse<TransactionHistoryGraphResponse>,
            WrappedResponse<TransactionHistoryGraphResponse>>>

    suspend fun bridavexRechargeScratchCard(
        request: BridavexRechargeScratchCardRequest
    ): Flow<BaseResult<WrappedResponse<BridavexRechargeScratchCardResponse>,
            WrappedResponse<BridavexRechargeScratchCardResponse>>>

    /**
     * This is the only method here that is not suspend, so it can be called outside a coroutine,
     * though collecting the returned Flow still needs one.
     */
    fun getRechargePromoxtionOffers(
    ): Flow<BaseResult<WrappedResponse<RechargePromotionOffersResponse>,
            WrappedResponse<RechargePromotionOffersResponse>>>

    /**
     * Returns SubscriberResponse, the same type as subscriberType, rather than a response type of
     * its own.
     */
    suspend fun openIxrorixAccount(
        request: OpenIxrorixAccountRequest
    ): Flow<BaseResult<WrappedResponse<SubscriberResponse>,
            WrappedResponse<SubscriberResponse>>>

    /**
     * Returns SavedCardsListEntity from the domain models package, while deleteSavedCards and
     * changeSavedCardsStatus each return their own response types.
     */
    suspend fun getSavedCards(
    ): Flow<BaseResult<WrappedResponse<SavedCardsListEntity>,
            WrappedResponse<SavedCardsListEntity>>>

    //Digital Wallet Payment
    suspend fun generateOTPForDigitalWallet(
        request: GenerateOtpRequest
    ): Flow<BaseResult<WrappedResponse<GenerateOtpResponse>,
            WrappedResponse<GenerateOtpResponse>>>

    suspend fun digitalWalletPayment(
        request: DigitalWalletPaymentRequest
    ): Flow<BaseResult<WrappedResponse<DigitalWalletPaymentResponse>,
            WrappedResponse<DigitalWalletPaymentResponse>>>

    suspend fun digitalWalletSavedCard(
    ): Flow<BaseResult<WrappedResponse<DigitalWalletSavedCardResponse>,
            WrappedResponse<DigitalWalletSavedCardResponse>>>

    /**
     * Shares DigitalWalletSavedCardResponse with digitalWalletSavedCard, so both results can go
     * through the same handling.
     */
    suspend fun digitalWalletSavedCardCache(
    ): Flow<BaseResult<WrappedResponse<DigitalWalletSavedCardResponse>,
            WrappedResponse<DigitalWalletSavedCardResponse>>>

    /**
     * Takes DeleteSavedCardsRequest from the payment DTO package. This is a different type from
     * the DeleteSavedCardRequest that MyobRepo.deleteSavedCard takes.
     */
    suspend fun deleteSavedCards(request: DeleteSavedCardsRequest
    ): Flow<BaseResult<WrappedResponse<DeleteSavedCardsResponse>,
            WrappedResponse<DeleteSavedCardsResponse>>>

    suspend fun changeSavedCardsStatus(request: ChangeSavedCardsStatusRequest
    ): Flow<BaseResult<WrappedResponse<ChangeSavedCardsStatusResponse>,
            WrappedResponse<ChangeSavedCardsStatusResponse>>>

}
