/*
 * Holds the billing screen's state and starts its background work. Services are pulled lazily from
 * the service locator. Subscription and package data sit in state flows that StateUpdateHandler
 * fills. One-shot jobs are handed to CoroutineLauncher as continuation objects. Submitting a token
 * goes through the subscription repository and ends in StateUpdateHandler's default branch, which
 * invalidates the dashboard cache and shows a snackbar. Saving a bill first stores a file name on
 * the view model and then launches SaveBillContinuation, which reads that name back.
 */
package app.billing.actions

import ad.mob.dto.AdMobResponse
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.billing.api.BillingApi
import app.cache.CacheProvider
import app.billing.download.SaveBillLambda
import app.coroutines.CoroutineLauncher
import app.di.ServiceLocator
import app.navhost.NavHostState
import app.remote2.AppSession
import app.session4.ClientHolder
import app.startup2.ResourceProvider
import app.subscription.SubscriptionRepository
import app.subscription.SwipeResultLambda
import app.subscription.data.SubscriptionData
import app.subscription.request.SubscribeRequest
import app.vas.data.VasSubscriptionData
import kotlinx.coroutines.flow.MutableStateFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

class BillingViewModel : ViewModel() {

    val apiProvider by ServiceLocator.inject(NavHostState::class.java)

    val resourceProvider by ServiceLocator.inject(ResourceProvider::class.java)

    val dashboardApiLazy by ServiceLocator.inject(CacheProvider::class.java)

    val clientHolder by ServiceLocator.inject(ClientHolder::class.java)

    val sessionHolder by ServiceLocator.inject(SubscriptionRepository::class.java)

    val subscriptionStateFlow: MutableStateFlow<SubscriptionData?> = MutableStateFlow(null)

    /**
     * This is the same MutableStateFlow object, not a read-only view, so callers can also write
     * through it.
     */
    val subscriptionState = subscriptionStateFlow

    val packageSubscriptionStateFlow: MutableStateFlow<VasSubscriptionData?> = MutableStateFlow(null)

    val packageSubscriptionState = packageSubscriptionStateFlow

    val selectedSubscriptionState: MutableState<Any?> = mutableStateOf(null)

    /** The last answer that ApplyStatusResult kept (a VAS's removal: UnsubscribeVasLambda). */
    val themeStateFlow: MutableStateFlow<state.Theme?> = MutableStateFlow(null)
    val selectedSubscription = selectedSubscriptionState

    var billFileName: String = ""

    val billingApiLazy by ServiceLocator.inject(BillingApi::class.java)

    /**
     * VasFetch is built on first access, with the dashboard repository that the locator resolves
     * at that moment.
     */
    val vas by lazy { VasFetch(ServiceLocator.inject(app.dashboard2.DashboardRepository::class.java).value) }

    fun refreshDashboard() {
        val network = AppSession.network
        // Any network other than PTCL, compared without case, gets the bridavex dashboard path.
        val vmProject = if (network.lowercase(Locale.ROOT) == "PTCL".lowercase(Locale.ROOT)) "3scale_dashboard/dashboard/get/ptcl" else "3scale_dashboard/dashboard/get/bridavex"

        dashboardApiLazy.invalidate(vmProject, "")
    }

    fun getSubscriptionItems(): List<Any?>? {
        // This returns null when there is no ads config or no entry for the "subscriptions"
        // screen. It also returns null when that entry has no native list. Only the first matching
        // entry is used.
        val admobResponse = (resourceProvider.adsConfig as AdMobResponse?)?.ads
        val sublistitems = admobResponse?.find { it?.screenName == "subscriptions" }

        return sublistitems?.native
    }

    fun submitSubscriptionId(token: String?) {
        val repository = sessionHolder
        // A null token becomes an empty string, so a request is still built.
        val subscribeRequest = SubscribeRequest(token ?: "")
        // Id 2 selects StateUpdateHandler's default branch, which treats the result as an
        // ApiResult.
        val onResult = StateUpdateHandler(this, 2)
        // This mutable holder is passed into the lambda so it can write a status back. It starts
        // as an empty string.
        val status = Ref.ObjectRef<String>()
        status.element = ""
        CoroutineLauncher.launch(null, SwipeResultLambda(repository, subscribeRequest, status, onResult))
    }

    companion object {

        @JvmStatic
        fun saveBillPdf(viewModel: BillingViewModel, context: Context, billData: String) {
            // Empty bill data saves nothing and leaves billFileName unchanged.
            if (billData.isEmpty()) return

            val nowTime = System.currentTimeMillis()
            // The month name follows the device's default locale.
            val formattedtime = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(Date(nowTime))

            // The clock is read again for the suffix, so two saves on the same day still get
            // different names.
            viewModel.billFileName = "ACME_BILL: " + formattedtime + " " + System.currentTimeMillis() + ".pdf"

            val saveBill = SaveBillContinuation(billData, viewModel, context)
            // billFileName has to be set before this launch, because SaveBillContinuation reads it
            // only when it runs.
            CoroutineLauncher.launch(SaveBillLambda(viewModel, context, 1)) { saveBill() }
        }
    }

}
