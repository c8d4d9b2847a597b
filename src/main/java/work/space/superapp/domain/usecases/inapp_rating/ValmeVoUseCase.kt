/*
 * Runs the in-app rating and survey features on top of ValmeVoRepo. Each public call either
 * returns a repository flow directly or launches an IO coroutine that collects one. Results go
 * into shared presentation state through setItems, or to a caller's callback. Only saveSurvey
 * raises the global loader, using the shared loaderCount and timeInLong values. A delayed check
 * forces the loader off when the count is left above zero and no request has started for 15
 * seconds. After the save block, the rating is reloaded.
 */
package work.space.superapp.domain.usecases.inapp_rating

import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

import work.space.superapp.data.remote.dto.inapp_rating.ValmeVoResponse
import model.InAppSurveyEntity
import work.space.superapp.data.remote.dto.inapp_rating.InAppSurveyRequest
import work.space.superapp.data.remote.dto.inapp_rating.SaveValmeVoResponse

import work.space.superapp.config.common.launchOnIO
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.domain.repositories.inapp_rating.ValmeVoRepo
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.setItems
import work.space.superapp.presentation.common.timeInLong
import app.forms.showMessage as showSnackBar

class ValmeVoUseCase constructor(private val repo: ValmeVoRepo) {
    /**
     * Returns the repository flow unchanged, with no loader or error handling applied here.
     */
    suspend fun saveRating(): Flow<BaseResult<WrappedResponse<SaveValmeVoResponse>, WrappedResponse<SaveValmeVoResponse>>> {
        return repo.saveValmeVo()
    }

    fun loadRating() {
        launchOnIO {
            // startLoader(false) only stamps timeInLong and does not raise loaderCount, so
            // handleLoaderResult runs with showLoader false and leaves the count alone; error
            // handling still runs.
            repo.valmeVo().onStart { startLoader(false) }
                .collect { handleLoaderResult(it, false, true) }
        }

    }

    fun loadSurvey(surveyData: (MutableList<InAppSurveyEntity>?) -> Unit) {
        launchOnIO {
            // Same loader pattern as loadRating, but it reads the cached source and hands the
            // survey list to surveyData, which receives null when the response or its list is
            // missing.
            repo.valmeVoCache().onStart { startLoader(false) }
                .collect { handleSurveyResult(it, false, true, surveyData) }
        }
    }

    fun saveSurvey(
        valmeVoAppSurveyRequest: InAppSurveyRequest, showSnackBar: Boolean
    ) = launchOnIO({
        var isSuccess = false
        var desc = ""
        // startLoader(true) raises loaderCount once, and every emission calls closeLoader to lower
        // it, so a flow that emits twice lowers it twice.
        repo.saveInAppAppSurvey(valmeVoAppSurveyRequest).onStart { startLoader(true) }.collect {
            closeLoader()
            when (it) {
                is BaseResult.Error -> {
                    val error = it.cacheResponse
                    val codeDescription =
                        CodeDescription(error.responseCode ?: "0", error.responseDesc)
                    // A request counts as successful only when its response code is exactly "200";
                    // a null code becomes "0" and fails this check.
                    isSuccess = codeDescription.code == "200"
                    desc = codeDescription.description ?: ""
                    // Error handling runs in both branches with the flag true, before the success
                    // check decides on the snack bar.
                    ErrorDialogHandler.errorHandle(error.responseCode ?: "0", error, true)
                    val data = error.data
                }

                is BaseResult.Success -> {
                    val success = it.responseData
                    val codeDescription =
                        CodeDescription(success.responseCode ?: "0", success.responseDesc)
                    isSuccess = codeDescription.code == "200"
                    desc = codeDescription.description ?: ""
                    ErrorDialogHandler.errorHandle(success.responseCode ?: "0", success, true)
                    val data = success.data
                    val cancelled = success.responseCode == "993"
                    if (isSuccess) {
                        // The snack bar appears only when the code is "200", the caller asked for
                        // it and the code is not "993".
                        if (showSnackBar && !cancelled) {
                            showSnackBar(desc)
                        }
                    }

                }
            }
        }
    }) {
        // This is the second block given to launchOnIO, so the rating is reloaded after the save
        // block.
        loadRating()
    }

    private fun startLoader(showLoader: Boolean) {
        // Every start, shown or not, records its time, and checkAndReset measures idleness from
        // this stamp.
        timeInLong = Calendar.getInstance().getTimeInMillis()
        if (showLoader) {
            loaderCount += 1
            setLoading()
        }
    }

    private fun closeLoader() {
        // Example: two saves in flight give a count of 2. The first reply lowers it to 1, so
        // instead of hiding the loader a 15,000 ms wait is scheduled, after which checkAndReset
        // may clear it. A count that falls below zero is clamped to 0.
        loaderCount -= 1
        logE(loaderCount.toString(), "currentCount_")
        if (loaderCount <= 0) {
            loaderCount = 0
            hideLoading()
        } else {
            launchOnIOWithMainCompletion({ makeJob() }) { checkAndReset() }
        }
    }

    private suspend fun makeJob() {
        // Waits 8 × 1875 = 15,000 ms, the same span that checkAndReset compares against.
        delay(8 * 1875L)
    }

    // Clears the loader if no request has started within the timeout.
    private fun checkAndReset() {
        val timeInLong2 = Calendar.getInstance().getTimeInMillis()
        logE("$timeInLong2 - $timeInLong ${(timeInLong2 - timeInLong) > (8 * 1875L)}",
            "currentCount_")
        // Example: a stamp at 1,000 and a check at 16,500 give 15,500 > 15,000, so the count is
        // zeroed; a later start stamped at 2,000 would give 14,500 and leave the count as it is.
        if ((timeInLong2 - timeInLong) > (8 * 1875L)) {
            loaderCount = 0
            hideLoading()
        }
    }

    private fun showRating(response: ValmeVoResponse?) {
        // A null response yields an empty id and both flags false; showPlayStoreRating is
        // converted with toBoolean, and a missing value counts as false.
        val id = response?.identifiers ?: ""
        val doRating = response?.doRating ?: false
        val showRatingInPlayStore = response?.showPlayStoreRating?.toBoolean() ?: false
        setItems(id, doRating, showRatingInPlayStore)
    }

    /**
     * Both branches update the rating items, so data carried by an error response is shown as
     * well; data is cast to ValmeVoResponse whatever T is.
     */
    private fun <T> handleLoaderResult(
        it: BaseResult<WrappedResponse<T>, WrappedResponse<T>>,
        showLoader: Boolean,
        showError: Boolean,
    ) {
        if (showLoader) {
            closeLoader()
        }
        when (it) {
            is BaseResult.Error -> {
                val error = it.cacheResponse
                val codeDescription =
                    CodeDescription(error.responseCode ?: "0", error.responseDesc)
                if (showError) {
                    ErrorDialogHandler.errorHandle(error.responseCode ?: "0", error, showLoader)
                }
                val response = error.data as ValmeVoResponse?
                showRating(response)
            }

            is BaseResult.Success -> {
                val success = it.responseData
                val codeDescription =
                    CodeDescription(success.responseCode ?: "0", success.responseDesc)
                if (showError) {
                    ErrorDialogHandler.errorHandle(
                        success.responseCode ?: "0", success, showLoader
                    )
                }
                val response = success.data as ValmeVoResponse?
                val cancelled = success.responseCode == "993"
                showRating(response)
            }
        }
    }

    /**
     * Mirrors handleLoaderResult but delivers the survey list through surveyData instead of
     * setItems, calling it once per result in either branch.
     */
    private fun <T> handleSurveyResult(
        it: BaseResult<WrappedResponse<T>, WrappedResponse<T>>,
        showLoader: Boolean,
        showError: Boolean,
        surveyData: (MutableList<InAppSurveyEntity>?) -> Unit,
    ) {
        if (showLoader) {
            closeLoader()
        }
        when (it) {
            is BaseResult.Error -> {
                val error = it.cacheResponse
                val codeDescription =
                    CodeDescription(error.responseCode ?: "0", error.responseDesc)
                if (showError) {
                    ErrorDialogHandler.errorHandle(error.responseCode ?: "0", error, showLoader)
                }
                // The survey list is read from a ValmeVoResponse, and a null list is handed
                // to the callback unchanged.
                val response = error.data as ValmeVoResponse?
                surveyData(response?.inAppSurveyListEntity as MutableList<InAppSurveyEntity>?)
            }

            is BaseResult.Success -> {
                val success = it.responseData
                val codeDescription =
                    CodeDescription(success.responseCode ?: "0", success.responseDesc)
                if (showError) {
                    ErrorDialogHandler.errorHandle(
                        success.responseCode ?: "0", success, showLoader
                    )
                }
                val response = success.data as ValmeVoResponse?
                val cancelled = success.responseCode == "993"
                surveyData(response?.inAppSurveyListEntity as MutableList<InAppSurveyEntity>?)
            }
        }
    }
}
