/*
 * Consumes the BaseResult stream of a settings request and turns each emission into UI updates.
 * Both branches do the same steps in order. First they release one loader slot from the shared
 * loaderCount, only when showLoader is set. Then they report the response code through
 * CodeDescription and, if showDialog is set, ErrorDialogHandler. Finally they cast the payload to
 * ConfigurationsResponse and pass its configurations to viewModel.displayRequiredField. Error
 * reads from cacheResponse and Success from responseData. When the payload or its configurations
 * is null, viewModel.localConfig.loadFromJson() supplies the fields instead.
 */
package work.space.superapp.presentation.viewModels.settings

import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import o.ConfigurationsResponse

import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.config.common.logE
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.CodeDescription
import work.space.superapp.data.common.utils.ErrorDialogHandler
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.presentation.common.hideLoading
import work.space.superapp.presentation.common.loaderCount
import work.space.superapp.presentation.common.timeInLong

/**
 * showLoader should equal the value used when this request's loader was started, so each increment
 * of loaderCount is undone exactly once.
 */
internal class SettingsViewModelResultCollector<T>(
    private val showLoader:Boolean,
    private val showDialog:Boolean,
    private val viewModel: SettingsViewModel
):FlowCollector<BaseResult<WrappedResponse<T>,WrappedResponse<T>>> {

    override suspend fun emit(value: BaseResult<WrappedResponse<T>, WrappedResponse<T>>) {
        when (value) {
            is BaseResult.Error -> {
                if (showLoader){
                    // The count is decremented first and then read. With two requests pending it
                    // goes from 2 to 1 and the loader stays; the last emission takes it to 0 and
                    // hides it.
                    loaderCount -= 1
                    val currentCount = loaderCount
                    logE(currentCount.toString(),"currentCount_")
                    if(currentCount <= 0){
                        // The count is reset to 0 so that one which went negative starts from zero
                        // on the next increment.
                        loaderCount = 0
                        hideLoading()
                    }else{
                        // Other requests still hold the loader, so it is hidden after 15000 ms
                        // anyway if timeInLong is old enough. For example, stamped at t=0 and
                        // emitted at t=2000, the check at t=17000 sees 17000 > 15000 and hides it;
                        // a restamp at t=5000 gives 12000 and keeps it.
                        launchOnIOWithMainCompletion({
                            delay(15000L)
                        }){
                            val timeNow = Calendar.getInstance().timeInMillis
                            logE("$timeNow - $timeInLong ${timeNow-timeInLong > 15000L}","currentCount_")
                            if (timeNow-timeInLong > 15000L) {
                                loaderCount = 0
                                hideLoading()
                            }
                        }
                    }
                }
                // A missing response code is passed as "0", both here and to the dialog handler.
                CodeDescription(value.cacheResponse.responseCode ?: "0", value.cacheResponse.responseDesc)
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.cacheResponse.responseCode ?: "0",
                        value.cacheResponse, showLoader
                    )
                }

                // This is a nullable cast: null stays null, but data of any other type throws
                // ClassCastException.
                val configurations: ConfigurationsResponse? =
                    value.cacheResponse.data as ConfigurationsResponse?
                if (configurations == null){
                    // With no payload, the fields stored in localConfig are shown instead.
                    viewModel.displayRequiredField(viewModel.localConfig.loadFromJson())
                }else{
                    if (configurations.configurations == null) {
                        viewModel.displayRequiredField(viewModel.localConfig.loadFromJson())
                    }else{
                        // The check above has found configurations non-null, so the
                        // server-provided fields are shown.
                        viewModel.displayRequiredField(configurations.configurations!!)
                    }
                }


            }
            is BaseResult.Success -> {
                // This is the same loader release as the Error branch, including the 15000 ms
                // fallback hide.
                if (showLoader) {
                    loaderCount -= 1
                    val currentCount = loaderCount
                    logE(currentCount.toString(),"currentCount_")
                    if (currentCount <= 0) {
                        loaderCount = 0
                        hideLoading()
                    } else {
                        launchOnIOWithMainCompletion({
                            delay(15000L)
                        }) {
                            val timeNow = Calendar.getInstance().timeInMillis
                            logE("$timeNow - $timeInLong ${timeNow - timeInLong > 15000L}","currentCount_")
                            if (timeNow - timeInLong > 15000L) {
                                loaderCount = 0
                                hideLoading()
                            }
                        }
                    }
                }

                // Success takes its code and description from responseData. The dialog handler is
                // still called whenever showDialog is set, whatever the code.
                CodeDescription(value.responseData.responseCode ?: "0", value.responseData.responseDesc)
                if (showDialog) {
                    ErrorDialogHandler.errorHandle(
                        value.responseData.responseCode ?: "0",
                        value.responseData, showLoader
                    )
                }

                if (value.responseData.responseCode == "993") {
                }

                // The same cast and localConfig fallback as the Error branch apply here, using
                // responseData.data.
                val configurations: ConfigurationsResponse? = value.responseData.data as ConfigurationsResponse?
                if (configurations == null){
                    viewModel.displayRequiredField(viewModel.localConfig.loadFromJson())
                }else{
                    if (configurations.configurations == null) {
                        viewModel.displayRequiredField(viewModel.localConfig.loadFromJson())
                    }else{
                        viewModel.displayRequiredField(configurations.configurations!!)
                    }
                }
            }
        }
    }
}
