/*
 * Loads login content once when the view model is created and exposes three optional strings from
 * its login ID details as read-only state flows. The init block starts a collection on the IO
 * dispatcher. Each emitted BaseResult is cast to WrappedResponse: an Error carries a cached
 * response and a Success carries a fresh one. Its response code goes to ErrorDialogHandler, and
 * its LoginContentData details are copied into the three flows. Loader bookkeeping relies on the
 * shared top-level values loaderCount and timeInLong.
 */
package work.space.superapp.presentation.viewModels.authenticate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import model.LoginContentData
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.domain.usecases.AuthenticateUseCase
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.setLoading
import work.space.superapp.presentation.common.timeInLong

class LoginCustomDialogViewModel : ViewModel() {

    //region ----------------- Show Loading -----------------
    private val mutableLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    /**
     * Returns the same MutableStateFlow that isLoading wraps, so writing loading.value changes
     * what isLoading collectors see.
     */
    val loading: MutableStateFlow<Boolean>
        get() = mutableLoading

    //endregion

    // region ------------------ Check other modules Values ------------------
    private val mutableBridavex = MutableStateFlow<String?>(null)
    /**
     * Each value starts null and stays null until a result arrives whose data has non-null
     * loginIdDetails; every later such result overwrites the previous values, even with nulls.
     */
    private val mutablePtcl = MutableStateFlow<String?>(null)
    private val mutableCharji = MutableStateFlow<String?>(null)

    val bridavex = mutableBridavex.asStateFlow()
    val ptcl = mutablePtcl.asStateFlow()
    val charji = mutableCharji.asStateFlow()
    // endregion

    // region -------------------- UseCase Implementation --------------
    private val authenticateUseCase by inject(AuthenticateUseCase::class.java)
    // endregion

    init {
        // Runs during construction, so the load begins before any UI collects the flows.
        getLoginContentDataForDialogImages()
    }

    private fun getLoginContentDataForDialogImages() {
        // showDialog decides whether each result's code goes to ErrorDialogHandler; showLoader
        // gates the loader-count steps and is also passed to errorHandle.
        val showDialog = true
        val showLoader = false
        logE("getLoginContentDataForDialogImages", "Cache")
        // The collection lives in viewModelScope, so it is cancelled when the view model is
        // cleared; StateFlow.update is thread-safe, so updating from the IO dispatcher is fine.
        viewModelScope.launch(Dispatchers.IO) {
            authenticateUseCase.loginContentData()
                .onStart {
                    // The start time is stored in the shared timeInLong before the first emission,
                    // whatever showLoader is, and is read later by the 15-second timeout check.
                    timeInLong = Calendar.getInstance().timeInMillis
                    if (showLoader) {
                        loaderCount++
                        setLoading()
                    }
                }.collect { result ->
                    if (showLoader) {
                        // Each emission takes one from the shared counter. For example, if two
                        // loads raised it to 2, the first emission leaves 1 and schedules the
                        // delayed check, and the second reaches 0 and hides the loader.
                        loaderCount--
                        logE(loaderCount.toString(), "currentCount_")
                        if (loaderCount <= 0) {
                            // Clamping to 0 keeps extra emissions from driving the counter
                            // negative.
                            loaderCount = 0
                            hideLoading()
                        } else {
                            // After a 15000 ms delay, the loader is forced off only if more than
                            // 15 s have passed since timeInLong. Because any new load resets
                            // timeInLong, a load started at 0 with another at 10000 gives about
                            // 5000 at the check, so the loader stays.
                            launchOnIOWithMainCompletion({ delay(15000L) }, {
                                val timeInMillis = Calendar.getInstance().timeInMillis
                                logE(
                                    "$timeInMillis - ${timeInLong} ${(timeInMillis - timeInLong) > 15000L}",
                                    "currentCount_"
                                )
                                if ((timeInMillis - timeInLong) > 15000L) {
                                    loaderCount = 0
                                    hideLoading()
                                }
                            })
                        }
                    }
                    // Error reads cacheResponse and Success reads responseData, and both are cast
                    // to WrappedResponse without a check, so a value of any other type throws
                    // ClassCastException inside the coroutine.
                    when (result) {
                        is BaseResult.Error -> {
                            CodeDescription(
                                (result.cacheResponse as WrappedResponse<*>).responseCode
                                    ?: "0",
                                (result.cacheResponse as WrappedResponse<*>).responseDesc
                            )

                            if (showDialog)
                                // A null responseCode is passed on as "0".
                                ErrorDialogHandler.errorHandle(
                                    (result.cacheResponse as WrappedResponse<*>).responseCode
                                        ?: "0",
                                    result.cacheResponse,
                                    showLoader
                                )

                            ((result.cacheResponse as WrappedResponse<*>).data as LoginContentData?)?.let { data ->
                                data.loginIdDetails?.let { cacheBridavex ->
                                    mutableBridavex.update { cacheBridavex.bridavex }
                                    mutablePtcl.update { cacheBridavex.ptcl }
                                    mutableCharji.update { cacheBridavex.charji }
                                }
                            }
                        }

                        is BaseResult.Success -> {
                            CodeDescription(
                                (result.responseData as WrappedResponse<*>).responseCode
                                    ?: "0",
                                (result.responseData as WrappedResponse<*>).responseDesc
                            )

                            if (showDialog)
                                ErrorDialogHandler.errorHandle(
                                    (result.responseData as WrappedResponse<*>).responseCode
                                        ?: "0",
                                    result.responseData,
                                    showLoader
                                )

                            ((result.responseData as WrappedResponse<*>).data as LoginContentData?)?.let { data ->
                                if ((result.responseData as WrappedResponse<*>).responseCode == "993") {

                                }
                                // Null data or null loginIdDetails leaves the three flows holding
                                // their previous values.
                                data.loginIdDetails?.let { responseBridavex ->
                                    mutableBridavex.update { responseBridavex.bridavex }
                                    mutablePtcl.update { responseBridavex.ptcl }
                                    mutableCharji.update { responseBridavex.charji }
                                }
                            }
                        }
                    }
                }
        }

    }
}
