/*
 * Collects the results of a daily-reward request flow and turns each one into loader, dialog and
 * view-model state. When showLoader is set, each result takes one off the shared loaderCount. The
 * loader hides at once when the count reaches zero; otherwise LoaderDelayAction and
 * LoaderTimeoutRecheck run to check for a timeout. Next, the result's response code is written
 * into isApiSuccess, and ErrorDialogHandler may show an error. A successful 200 response has its
 * DailyRewardData copied into the view model's flows. A seven-entry claim-status list is then
 * built from the day list.
 */
package work.space.superapp.presentation.viewModels.rewards

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import models.DailyRewardData

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount

/**
 * Callers sharing the isApiSuccess Ref can read whether the last emitted response code was "200".
 */
class LoaderResultCollector<T>(
    private val showLoader: Boolean,
    private val showDialog: Boolean,
    private val isApiSuccess: Ref.BooleanRef,
    private val isApiSuccess1: Ref.BooleanRef,
    private val viewModel: DailyRewardsViewModel
) : FlowCollector<BaseResult<WrappedResponse<T>, WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        // Example: a count of 2 drops to 1, so the loader stays up and the delayed recheck is
        // scheduled; a count of 1 drops to 0 and hides the loader immediately.
        if (showLoader) {
            loaderCount -= 1
            logE(loaderCount.toString(), "currentCount_")
            if (loaderCount <= 0) {
                // Clamping keeps extra results from leaving the shared count negative for later
                // requests.
                loaderCount = 0
                hideLoading()
            } else {
                // Other requests are still pending: wait, then hide the loader if it has been shown too long
                launchOnIOWithMainCompletion({
                    LoaderDelayAction()
                }, {
                    LoaderTimeoutRecheck()
                })
            }
        }

        when (result) {
            is BaseResult.Error -> {
                // A null code falls back to "0", which never equals "200", so a missing code
                // counts as failure.
                val code = CodeDescription(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse.responseDesc
                )
                isApiSuccess.element = code.code == "200"
                if (showDialog) ErrorDialogHandler.errorHandle(
                    result.cacheResponse.responseCode ?: "0",
                    result.cacheResponse,
                    showLoader
                )
                // An Error result clears rewardData whatever its code, even when isApiSuccess was
                // just set to true.
                viewModel.rewardData.value = null
            }

            is BaseResult.Success -> {
                val response = result.responseData
                val code = CodeDescription(
                    response.responseCode ?: "0",
                    response.responseDesc
                )
                isApiSuccess.element = code.code == "200"
                if (showDialog) ErrorDialogHandler.errorHandle(
                    response.responseCode ?: "0",
                    response,
                    showLoader
                )
                // response.data must be a DailyRewardData or null; any other type makes this cast
                // throw.
                val data = response.data as DailyRewardData?
                val isUnauthorised = response.responseCode == "993"

                // Only a "200" response fills in state; any other code, including "993", clears
                // rewardData and leaves the other flows at their earlier values.
                if (!isApiSuccess.element || isUnauthorised) {
                    viewModel.rewardData.value = null
                } else {
                    viewModel.rewardData.value =
                        data
                    // A missing type becomes "dailyreward" here, while updateRewardType below
                    // receives an empty string instead.
                    viewModel.typeOfDailyRewardClaim = data?.type ?: "dailyreward"

                    viewModel.dayList
                        .update { data?.dayList ?: listOf() }
                    viewModel.dayCount
                        .update { data?.dayCount ?: "" }
                    viewModel.identifier
                        .update { data?.identifier ?: "" }
                    viewModel.todayLimit
                        .update { data?.todayLimit ?: "" }
                    viewModel.adIdentifier
                        .update { data?.adIdentifier ?: "" }
                    viewModel.watchAdFlag
                        .update { data?.watchAdFlag ?: "" }
                    viewModel.localAdIdentifier
                        .update { data?.localAdIdentifier ?: "" }
                    viewModel.todayClaimedStatus
                        .update { data?.todayClaimedStatus ?: "" }
                    viewModel.updateRewardType(data?.type ?: "")
                    // equals on a null String receiver returns false, so a missing adIdentifier
                    // skips the callback.
                    if (data?.adIdentifier.equals("ad_mob", ignoreCase = true)) {
                        viewModel.urlCallback?.invoke(
                            data?.localAdIdentifier ?: ""
                        )
                    }

                    // One flag per day of the week, relative to the current day
                    val newList = ArrayList<Boolean>()
                    // Flags are built only for exactly seven days; otherwise claimStatusList
                    // becomes an empty list.
                    if (!viewModel.dayList.value.isNullOrEmpty() && viewModel.dayList.value!!.size == 7) {
                        var currentDayFound = false
                        // return@forEach only moves on to the next day. With todayLimit "1" and
                        // dayCount matching the third day, days one and two get false and days
                        // three to seven get true. With "0" the flags are reversed. If no day
                        // matches, all seven get todayLimit != "1".
                        viewModel.dayList.value?.forEach { rewardDay ->
                            if (viewModel.dayCount
                                    .value == (rewardDay.day ?: "")
                            ) {
                                currentDayFound = true
                                // selectedDay keeps its previous value when no day matches
                                // dayCount.
                                viewModel.selectedDay
                                    .update { rewardDay }
                                newList.add(data?.todayLimit == "1")
                                return@forEach
                            }
                            if (currentDayFound) {
                                newList.add(data?.todayLimit == "1")
                            } else {
                                newList.add(data?.todayLimit != "1")
                            }
                        }
                    }
                    viewModel.claimStatusList
                        .update { newList }
                }
            }
        }
    }
}
