/*
 * Wraps the spin-wheel repository for the spin-wheel feature. Fetching the wheel hands the
 * repository's flow back unchanged. Claiming a reward launches a coroutine, collects the
 * repository's result flow and turns each emission into a callback carrying the payload, a
 * response code and a description. Loader bookkeeping shares the global loaderCount and timeInLong
 * with other code, so every claim stamps timeInLong before collecting. Error and success results
 * are handled the same way, except that the payload comes from cacheResponse on error and from
 * responseData on success.
 */
package work.space.superapp.domain.usecases.spin_wheel

import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import payment.response.ChangeCardStatusResponse as ClaimRewardResponse
import work.space.superapp.data.remote.dto.spin_wheel.SpinTheWheelResponse as SpinWheelResponse
import work.space.superapp.config.common.launchOnIO
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.domain.models.daily_rewards.request.ClaimRewardRequestModel
import work.space.superapp.domain.repositories.spinwheelrepo.SpinWheelRepo
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class SpinWheelUseCase(
    private val spinWheelRepo: SpinWheelRepo,
) {

    /**
     * Both type arguments of BaseResult are the same wrapped response, so an error also carries a
     * full WrappedResponse.
     */
    suspend fun getSpinWheel(): Flow<BaseResult<WrappedResponse<SpinWheelResponse>, WrappedResponse<SpinWheelResponse>>> =
        spinWheelRepo.getSpinWheel()

    /**
     * onResult runs once per emission of the claim flow, inside the coroutine started by
     * launchOnIO, with the data (possibly null), the code and the description.
     */
    fun claimSpinTheWheel(
        dailyRewardRequest: ClaimRewardRequestModel,
        onResult: (ClaimRewardResponse?, String, String) -> Unit,
    ) {
        launchOnIO {
            // Both flags are fixed to false here, so the loader counting and the error dialog
            // below are skipped, and onResult alone reports the outcome.
            val showLoader = false
            val showDialog = false
            var errCode = ""
            var errDesc = ""
            spinWheelRepo.claimSpinTheWheelReward(dailyRewardRequest)
                .onStart {
                    // Runs before the first emission and overwrites the shared start time, which
                    // postpones any pending 15-second forced hide.
                    timeInLong = Calendar.getInstance().timeInMillis
                    if (showLoader) {
                        loaderCount++
                        setLoading()
                    }
                }.collect {

                    if (showLoader) {
                        loaderCount--
                        logE("$loaderCount", "currentCount_")
                        // Clamping at zero keeps extra emissions from driving the shared counter
                        // negative; for example, a count of 1 drops to 0 and the loader is hidden.
                        if (loaderCount <= 0) {
                            loaderCount = 0
                            hideLoading()
                        } else {
                            // Hide the loader anyway if no request has started within the last 15 seconds
                            launchOnIOWithMainCompletion({
                                delay(15000)
                            }) {
                                val secondTime = Calendar.getInstance().timeInMillis
                                logE("$secondTime - $timeInLong ${(secondTime - timeInLong) > 15000}", "currentCount_")
                                // For example, a start at 1000 and a check at 16500 give 15500,
                                // which is more than 15000, so the loader is forced off and the
                                // count is reset.
                                if ((secondTime - timeInLong) > 15000) {
                                    loaderCount = 0
                                    hideLoading()
                                }
                            }
                        }
                    }

                    when (it) {
                        is BaseResult.Error -> {
                            // A missing response code falls back to "0", and the description is
                            // turned into an empty string rather than null.
                            errCode = CodeDescription(
                                it.cacheResponse.responseCode ?: "0",
                                it.cacheResponse.responseDesc
                            ).code
                            errDesc = CodeDescription(
                                it.cacheResponse.responseCode ?: "0",
                                it.cacheResponse.responseDesc
                            ).description.orEmpty()
                            if (showDialog) ErrorDialogHandler.errorHandle(
                                it.cacheResponse.responseCode ?: "0",
                                it.cacheResponse,
                                showLoader
                            )
                            // On error the payload still comes from cacheResponse.data, so the
                            // callback can receive data together with an error code.
                            onResult(
                                it.cacheResponse.data,
                                errCode,
                                errDesc
                            )
                        }

                        is BaseResult.Success -> {
                            // Uses the same code and description extraction as the error branch,
                            // but reads from responseData.
                            errCode = CodeDescription(
                                code = it.responseData.responseCode ?: "0",
                                description = it.responseData.responseDesc
                            ).code
                            errDesc = CodeDescription(
                                code = it.responseData.responseCode ?: "0",
                                description = it.responseData.responseDesc
                            ).description.orEmpty()

                            if (showDialog) ErrorDialogHandler.errorHandle(
                                it.responseData.responseCode ?: "0",
                                it.responseData,
                                showLoader
                            )
                            // The callback fires before the code switch below, so it sees every
                            // response code.
                            onResult(
                                it.responseData.data,
                                errCode,
                                errDesc
                            )
                            when (it.responseData.responseCode ?: "0") {
                                "993" -> {

                                }

                                else -> Unit
                            }
                        }
                    }
                }
        }
    }
}
