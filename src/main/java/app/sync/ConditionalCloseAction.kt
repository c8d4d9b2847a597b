package app.sync

import app.checkout.model.PtclConnectionCheckOutData
import app.flow2.DefaultValueProvider
import app.login.coroutines.LoginViewModel
import app.screens3.WebViewScreen
import app.ui.screens2.ViewModelCallback
import appstate.AppUtils

/**
 * Runs only when [value] is true.
 *
 * If [AppUtils.isTrueConfig] holds, reports the connection's contact number to
 * the login view-model's result callback and replaces its finish handler;
 * otherwise opens the web-view host.
 */
class ConditionalCloseAction(val value:Boolean,val owner: CheckoutViewModel) {
    suspend operator fun invoke() {
        val loginVm = owner.loginViewModelLazy
        if(value){
            if(AppUtils.isTrueConfig()){
                // This cast throws if the lazy value is not a LoginViewModel.
                val onResult = (loginVm.value as LoginViewModel).onResult
                if (onResult != null) {
                    // This cast throws unless the flow currently holds PtclConnectionCheckOutData.
                    // It is read only when a result callback is set.
                    val contactDetails = owner.ptclConnectDataState.flow.value as PtclConnectionCheckOutData
                    onResult.invoke(true,contactDetails.contactNumber)
                }
                (loginVm.value as LoginViewModel). onFinished = DefaultValueProvider(7)
            }else{
                val app = WebViewScreen.instance
                val currentLeadFlowModel = StringResolver(2)
                val onResult = ViewModelCallback(owner,16)
                val host = app.host
                host.open(currentLeadFlowModel,onResult)
            }
        }
    }
}
