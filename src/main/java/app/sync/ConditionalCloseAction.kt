package app.sync

import app.login.coroutines.LoginViewModel
import app.screens3.InAppWebViewScreen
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
        val loginVm = owner.userRepositoryLazy
        if(value){
            if(AppUtils.isTrueConfig()){
                // This cast throws if the lazy value is not a LoginViewModel.
                val onResult = (loginVm.value as LoginViewModel).onResult
                if (onResult != null) {
                    // The saved landline connection form is read only when a result callback is set.
                    val contactDetails = owner.landlineConnectDataState.value
                    onResult.invoke(true,contactDetails.contactNumber)
                }
                // The finish handler becomes a no-op.
                (loginVm.value as LoginViewModel). onFinished = { }
            }else{
                val app = InAppWebViewScreen.instance
                // The web view opens with an empty title, and the built route is navigated to.
                val currentLeadFlowModel = { args: MutableMap<String, Any?> -> args["title"] = "" }
                val onResult = { route: String -> owner.navigator.navigate(route) }
                val host = app.route
                host.open(currentLeadFlowModel,onResult)
            }
        }
    }
}
