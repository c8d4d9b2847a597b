/*
 * Turns a loyalty points answer into a points-history request over a stored millisecond range and
 * launches it. getPointsHistory hands an instance to LoyaltyPointsFetch2 as its callback, so
 * invoke runs once the points answer arrives and takes that answer's session id for the new
 * request. Mode 0 launches a single SwipeFetch; every other mode goes through SwipeFlowCollector.
 * The two paths report back through SavingsStateUpdater instances with different tags, 7 and 9.
 */
package app.model

import app.crypto.CryptoUtil
import app.loyalty.SwipeFetch
import app.loyalty.SwipeFlowCollector
import app.remote2.AppSession
import app.util2.AppUtils
import loyaltypoints.GetLoyaltyPointsResponse
import coroutines.CoroutineLauncher
import kotlin.jvm.internal.Ref
import rewards.SavingsStateUpdater
import rewards2.LoyaltyHistoryRequestModel

class AnalyticsEventAction(
    private val viewModel: RewardsViewModel,
    private val startMillis: Long,
    private val endMillis: Long,
    private val mode: Int
) : Function1<GetLoyaltyPointsResponse?, Unit> {
    override fun invoke(response: GetLoyaltyPointsResponse?) {
        // Both branches build the same LoyaltyHistoryRequestModel from the same inputs; they
        // differ only in the updater tag and in which loyalty class the launched block uses.
        when (mode) {
            0 -> {
                val repository = viewModel.voucherRepository
                val startDate = AppUtils.formatDateTimeBoundary(true, startMillis)
                val endDate = AppUtils.formatDateTimeBoundary(false, endMillis)
                // A null response, or one without a session id, still produces a request, with an
                // empty session id.
                val sessionId = response?.sessionId ?: ""
                val networkType = AppSession.getNetwork()
                // The request carries the secondary number only in its encryptGcm form, never the
                // raw value.
                val encryptedMsisdn = CryptoUtil.encryptGcm(AppSession.secondaryMsisdn)
                val requestModel =
                    LoyaltyHistoryRequestModel(startDate, endDate, sessionId, encryptedMsisdn, networkType)
                
                val stateUpdater = SavingsStateUpdater(viewModel, 7)
                
                val fetchJob = SwipeFetch(repository, requestModel, stateUpdater)
                CoroutineLauncher.launchBlocking(null) { fetchJob() }
            }
            
            else -> {
                val repository = viewModel.voucherRepository
                val startDate = AppUtils.formatDateTimeBoundary(true, startMillis)
                val endDate = AppUtils.formatDateTimeBoundary(false, endMillis)
                val sessionId = response?.sessionId ?: ""
                val networkType = AppSession.getNetwork()
                val encryptedMsisdn = CryptoUtil.encryptGcm(AppSession.secondaryMsisdn)
                
                val requestModel = LoyaltyHistoryRequestModel(
                    startDate,
                    endDate,
                    sessionId,
                    encryptedMsisdn,
                    networkType
                )
                
                val stateUpdater = SavingsStateUpdater(viewModel, 9)
                
                // New refs on each invoke, so every collection starts with both flags false and
                // shares none with an earlier call.
                val isFetchingRef: Ref.BooleanRef = Ref.BooleanRef()
                val isInitializedRef: Ref.BooleanRef = Ref.BooleanRef()
                
                CoroutineLauncher.launchBlocking(null) {
                    SwipeFlowCollector(
                        repository,
                        requestModel,
                        isFetchingRef,
                        isInitializedRef,
                        stateUpdater
                    )
                }
            }
        }
    }
}
