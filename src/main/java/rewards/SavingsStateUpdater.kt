/*
 * Takes one untyped callback result and writes it into RewardsViewModel state, with the
 * constructor's switchId deciding how the value is cast and which state flows change. Most
 * branches cast and store the value directly, some skipping null; branch 3 also starts a
 * CollectItemsWorker whose result comes back through a new instance with id 6. Branch 7 flattens a
 * points history into one row per points entry, stores the three groups in offersState, then
 * publishes a date-sorted merge to sortedOffersState. Any id outside 0 to 9 instead builds a
 * RedeemOfferModel from the current offer and session and launches a LoyaltyPointsFetch.
 */
package rewards

import app.crypto.CryptoUtil
import app.loyalty.CollectItemsWorker
import app.loyalty.LoyaltyPointsFetch
import app.offer.OfferState
import app.model.DateComparator
import app.model.RewardsViewModel
import app.model.ProfileData
import app.remote2.AppSession
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import loyaltypoints.DealsListResponse
import loyaltypoints.GetLoyaltyPointsResponse
import loyaltypoints.LoyaltyPointsData
import loyaltypoints.LoyaltyPointsDataItemHistory
import loyaltypoints.LoyaltyPointsDataItemHistoryResponse
import loyaltypoints.LoyaltyPointsHistoryResponse
import loyaltypoints.LoyaltyPointsItemHistoryResponse
import loyaltypoints.HistoryAndSavingResponse as SelectedOfferResponse
import loyaltypoints.DealsListResponse as Deal
import loyaltypoints.LoyaltyPointsHistoryResponse as PointsHistory
import rewards2.RedeemOfferModel
import yp.CoroutineLauncher
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * switchId is fixed per instance, so each instance handles one kind of result and the caller picks
 * the branch by which id it constructs.
 */
class SavingsStateUpdater(private val viewModel: RewardsViewModel, private val switchId: Int): Function1<Any?, Unit> {
    override fun invoke(responseObj: Any?) {
        when (switchId) {
            0 -> {
                // Requires a non-null DealsListResponse; a null dealDetail or businessName is
                // passed to viewDeal as an empty string.
                val response = responseObj as DealsListResponse
                val offerId = response.dealDetail ?: ""
                val businessName = response.businessName ?:""
                viewModel.viewDeal(offerId, businessName)
            }
            1 -> {
                // A null result leaves dealState holding its previous deal.
                val response = responseObj as Deal?
                if (response != null) {
                    viewModel.dealState.update { response }
                }
            }
            2 -> {
                // Hard cast: a null or non-Boolean result throws instead of updating.
                val response = responseObj as Boolean
                viewModel.showSuccessState.update { response }
            }
            3 -> {
                val response = responseObj as GetLoyaltyPointsResponse
                viewModel.voucherState.update { response }
                // The worker is given an updater with id 6, so its result arrives in the
                // ProfileData branch below after voucherState is already set.
                CoroutineLauncher.launch(null) {
                    CollectItemsWorker(viewModel.voucherRepository, SavingsStateUpdater(viewModel, 6))()
                }
            }
            4 -> {
                val response = responseObj as String
                // A null or non-String result throws at the cast before navigate runs.
                viewModel.pointsManagerLazy.value.navigate(response)
            }
            5 -> {
                // Any non-null value is stored in errorState whatever its type; partnerDeals
                // changes only when the value is a model.DealsResponseBase with non-null deals.
                val response = responseObj
                if (response != null) {
                    viewModel.errorState.update { response }
                    (response as? model.DealsResponseBase)?.deals?.let { viewModel.partnerDeals.value = it }
                }
            }
            6 -> {
                // Unlike branches 1 and 9, a null result throws here rather than being skipped.
                val response = responseObj as ProfileData
                viewModel.selectedCityState.update { response }
            }
            7 -> {
                val response = responseObj as PointsHistory?
                if (response != null) {
                    // Each pointsData entry becomes its own row carrying the parent history's
                    // date, so a history with three entries yields three rows with the same date.
                    val redeemedList = mutableListOf<LoyaltyPointsDataItemHistory>()
                    val formatteddata = response
                    formatteddata.reedemed?.forEach { reedemed ->
                        val history = reedemed as LoyaltyPointsItemHistoryResponse
                        history.pointsData?.forEach { entry ->
                            val item = entry as LoyaltyPointsDataItemHistoryResponse
                            val itemList = ArrayList<LoyaltyPointsDataItemHistoryResponse>()
                            // The row's pointsData holds one copy of the entry with null desc and
                            // points replaced by empty strings; totalPoints parses the same
                            // points, so "50" gives 50, null gives 0, and a non-integer string
                            // makes toInt throw before any state is written.
                            itemList.add(
                                LoyaltyPointsDataItemHistoryResponse(
                                    desc = item.desc ?: "",
                                    points = item.points ?: ""
                                )
                            )
                            // the date comes from the history entry, not from the single item
                            redeemedList.add(
                                LoyaltyPointsDataItemHistory(
                                    date = history.date ?: "",
                                    totalPoints = item.points?.toInt()
                                        ?: 0,
                                    pointsData = itemList,
                                    type = viewModel.redeemedLabel
                                )
                            )
                        }
                    }
                    // Same flattening as above, but rows are labelled with expiredLabel.
                    val expiredList = mutableListOf<LoyaltyPointsDataItemHistory>()
                    formatteddata.expired?.forEach { expired ->
                        val history = expired as LoyaltyPointsItemHistoryResponse
                        history.pointsData?.forEach { entry ->
                            val item = entry as LoyaltyPointsDataItemHistoryResponse
                            val itemList = ArrayList<LoyaltyPointsDataItemHistoryResponse>()
                            itemList.add(
                                LoyaltyPointsDataItemHistoryResponse(
                                    desc = item.desc ?: "",
                                    points = item.points ?: ""
                                )
                            )
                            expiredList.add(
                                LoyaltyPointsDataItemHistory(
                                    date = history.date ?: "",
                                    totalPoints = item.points?.toInt()
                                        ?: 0,
                                    pointsData = itemList,
                                    type = viewModel.expiredLabel
                                )
                            )
                        }
                    }
                    // Same flattening again, labelled with earnedLabel.
                    val earnedList = mutableListOf<LoyaltyPointsDataItemHistory>()
                    formatteddata.earned?.forEach { earned ->
                        val history = earned as LoyaltyPointsItemHistoryResponse
                        history.pointsData?.forEach { entry ->
                            val item = entry as LoyaltyPointsDataItemHistoryResponse
                            val itemList = ArrayList<LoyaltyPointsDataItemHistoryResponse>()
                            itemList.add(
                                LoyaltyPointsDataItemHistoryResponse(
                                    desc = item.desc ?: "",
                                    points = item.points ?: ""
                                )
                            )
                            earnedList.add(
                                LoyaltyPointsDataItemHistory(
                                    date = history.date ?: "",
                                    totalPoints = item.points?.toInt()
                                        ?: 0,
                                    pointsData = itemList,
                                    type = viewModel.earnedLabel
                                )
                            )
                        }
                    }

                    // Both branches leave offersState holding a new LoyaltyPointsData; its
                    // arguments go in earned, expired, redeemed order although the lists were
                    // built redeemed first.
                    if (viewModel.offersState.value == null) {
                        viewModel.offersState.value =
                            LoyaltyPointsData(earnedList, expiredList, redeemedList)
                    } else {
                        viewModel.offersState.update {
                            LoyaltyPointsData(
                                earnedList,
                                expiredList,
                                redeemedList
                            )
                        }
                    }

                    // The merge reads the three lists back from offersState in earned, expired,
                    // redeemed order; sortedWith is stable, so rows DateComparator ranks equal
                    // keep that order.
                    val historyData: MutableList<LoyaltyPointsDataItemHistory> = mutableListOf()
                    historyData.addAll(
                        viewModel.offersState.value?.earned ?: mutableListOf()
                    )
                    historyData.addAll(
                        viewModel.offersState.value?.expired ?: mutableListOf()
                    )
                    historyData.addAll(
                        viewModel.offersState.value?.reedemed ?: mutableListOf()
                    )

                    // A fresh yyyy-MM-dd formatter in Locale.US is created on every call and
                    // handed to DateComparator together with 1.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

                    val sortedList = historyData.sortedWith(
                        DateComparator(dateFormat, 1)
                    )
                    viewModel.sortedOffersState.update {
                        sortedList.toImmutableList()
                    }
                    // pendingState receives the raw response only after offersState and
                    // sortedOffersState have been written.
                    viewModel.pendingState.update { response }
                }
            }
            8 -> {
                val response = responseObj as GetLoyaltyPointsResponse?
                if (response != null) {
                    viewModel.voucherState.update { response }
                    // showSuccessState is true only for non-blank points: "120" gives true, "" or
                    // " " gives false; a null response clears voucherState and sets it false.
                    viewModel.showSuccessState.update { !response.points.isNullOrBlank() }
                }
                else {
                    viewModel.voucherState.update { null }
                    viewModel.showSuccessState.update { false }
                }
            }
            9 -> {
                // A null result leaves selectedOfferState unchanged.
                val response = responseObj as SelectedOfferResponse?
                if (response != null) {
                    viewModel.selectedOfferState.update { response }
                }
            }
            else -> {
                // Reached for every switchId outside 0 to 9, negatives included. A null response
                // or missing current offer fields fall back to empty strings, the msisdn is
                // encrypted with CryptoUtil.encryptGcm, and availablePoints comes from whatever
                // voucherState holds now.
                val response = responseObj as GetLoyaltyPointsResponse?
                val request:RedeemOfferModel = RedeemOfferModel(
                    dealId = viewModel.currentOffer?.id ?: "",
                    sessionId = response?.sessionId ?:"",
                    msisdn = CryptoUtil.encryptGcm(AppSession.secondaryMsisdn),
                    operator = AppSession.network,
                    bundlePoints = viewModel.currentOffer?.points  ?: "",
                    bundleName = viewModel.currentOffer?.title ?:"",
                    availablePoints = viewModel.voucherState.value?.points ?: ""
                )
                // errorText starts empty and showError starts false. Both refs go to the fetch,
                // whose result is handled by ActionCallback with id 3.
                val errorText = Ref.ObjectRef<Any>()
                // An ObjectRef's element starts as null, hence the explicit empty string before
                // the ref is shared.
                errorText.element = ""
                val showError = Ref.BooleanRef()
                CoroutineLauncher.launch(null) {
                    LoyaltyPointsFetch(viewModel.voucherRepository, request, errorText, showError, ActionCallback(viewModel, 3))
                }
            }
        }

    }
}
