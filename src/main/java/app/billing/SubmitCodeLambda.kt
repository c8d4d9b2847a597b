package app.billing

import app.screens3.WebViewScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ScreenArgumentMapper
import kotlin.coroutines.Continuation

/**
 * Declared in no file; written from its caller ViewModelActionLambda 2 (the credit limit upgrade's gateway form built
 * by ResetFormState): hands [form] to the bill details repository, which the payment web view posts, then opens
 * web_view_screen under the upgrade's title on the main thread (as the card recharge's RechargeCallback does).
 * [completion] is the compiled suspend lambda's continuation slot; the caller passes null.
 */
class SubmitCodeLambda(
    private val viewModel: BillingViewModel,
    private val form: String,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sessionStore.submit(form)
        val title = viewModel.labels().getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit")
        withContext(Dispatchers.Main) {
            WebViewScreen.instance.route.open(ScreenArgumentMapper(title, 2)) { route -> viewModel.navigator().navigate(route) }
        }
    }
}
