/*
 * Holds the state flows and request launchers for a daily-reward page. checkConsent, loadSwipes
 * and onItemSelected each start a request flow on the IO dispatcher. Its onStart stamps
 * SessionClock and calls showLoading, and its results go to a handler that is given this
 * ViewModel. Request payloads are built from the current values of pageDetails, pageToken,
 * loading, lastQuery and errorMessage, so those must be set before the matching call.
 * onBackPressed unwinds shown errors before it leaves the screen.
 */
package app.model

import androidx.lifecycle.ViewModel
import app.analytics4.SessionClock
import app.cache.CacheProvider
import app.dailyreward.DailyRewardClaimCoroutine
import app.dailyreward.DailyRewardFetchJob
import dailyreward2.DaysListResponse
import app.dashboard.api.ApiResponseHandler
import app.dispatch.ActionHandler
import app.forms.showLoading
import app.loyalty.RangeRepository
import app.navhost.NavHostState
import rewards.ActivityNavigator
import rewards2.ClaimRewardRequestModel
import app.screens2.ComposeScreens
import app.session5.EmptyModel
import app.startup2.ResourceProvider
import app.util3.CoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class PageViewModel : ViewModel() {
    /**
     * Read through .value; onBackPressed uses it to pop the back stack.
     */
    val sessionService = ComposeScreens.lazyInject(NavHostState::class.java)
    val settingsRepo = ComposeScreens.lazyInject(ResourceProvider::class.java)

    var pageLoader: ActivityNavigator? = null

    /**
     * Holds the RewardsFilterModel that onItemSelected sets and CollectorCallback reads for the
     * history request's identifier.
     */
    val errorMessage = MutableStateFlow<Any?>(null)
    val resultMessage = MutableStateFlow<Any?>(null)
    /**
     * Expected to hold the list of RewardsFiltersResponse that onItemSelected indexes into.
     */
    val pageData = MutableStateFlow<Any?>(null)
    val primaryError = MutableStateFlow("")
    val secondaryError = MutableStateFlow("")
    /**
     * When true, loadSwipes puts pageToken into the claim request; when false, an empty string
     * goes in its place.
     */
    val loading = MutableStateFlow(false)
    val inputText = MutableStateFlow("")
    val selectedItem = MutableStateFlow<Any?>(null)
    /**
     * Read-only view of selectedItem for observers; writes go through selectedItem.
     */
    val selectItemFlow = selectedItem.asStateFlow()
    val pageIndex = MutableStateFlow("1")
    val pageTitle = MutableStateFlow<Any?>(null)
    val pageSubtitle = MutableStateFlow<Any?>(null)
    val pageUrl = MutableStateFlow<Any?>(null)
    val pageImage = MutableStateFlow<Any?>(null)
    /**
     * Expected to hold a DaysListResponse; loadSwipes copies its value, apId, day, dayIdentifier
     * and price into the claim, using empty strings when it is null.
     */
    val pageDetails = MutableStateFlow<Any?>(null)
    val pageMeta = MutableStateFlow<Any?>(null)
    val pageExtra = MutableStateFlow<Any?>(null)
    val pageTags = MutableStateFlow<Any?>(null)
    val pageToken = MutableStateFlow<Any?>(null)
    val pageCursor = MutableStateFlow<Any?>(null)

    @JvmField var onResult: ((Any) -> Unit)? = null
    @JvmField var onFailure: ((Any) -> Unit)? = null
    @JvmField var onCancel: ((Any) -> Unit)? = null


    /**
     * Supplies the API client (repo.api) used by every request here and by CollectorCallback.
     */
    val appConfig = ComposeScreens.lazyInject(RangeRepository::class.java)

    val analytics = ComposeScreens.lazyInject(CacheProvider::class.java)
    val consentState = MutableStateFlow("false")
    val consentFlow = consentState.asStateFlow()
    val pendingConsent = MutableStateFlow<Any?>(null)
    val pendingConsentFlow = pendingConsent.asStateFlow()

    /**
     * loadSwipes sends this as the claim request's sixth field.
     */
    var lastQuery = ""
    var pendingQuery = ""

    fun checkConsent() {
        // One BooleanRef is passed as both of ActionHandler's first two arguments, so both slots
        // share a single flag across collected values.
        val mobile = Ref.BooleanRef()
        CoroutineScope(Dispatchers.IO).launch {
            // The fetch job becomes the flow's body with an empty request model, and nothing runs
            // until collect.
            flow(
                DailyRewardFetchJob(
                    appConfig.value.repo.api,
                    EmptyModel(),
                    app.net.tls.Dispatchers.current()
                )
            ).onStart {
                // Stamping lastStamp here lets the 15000 ms idle checks measure from the latest
                // request start, and count grows by one per request until an idle check resets it.
                SessionClock.lastStamp = CoreUtils.nowMillis(Unit)
                SessionClock.count++
                showLoading()
            }.collect(ActionHandler(mobile, mobile, this@PageViewModel, 9))
        }
    }


    fun loadSwipes(): Unit {
        // Both string holders start empty, and each appears twice in ApiResponseHandler's
        // arguments, so a write through one slot is seen through the other.
        val alphabet = Ref.ObjectRef<String>()
        alphabet.element = ""
        val system = Ref.ObjectRef<String>()
        system.element = ""
        CoroutineScope(Dispatchers.IO).launch {
            // The claim request is built once, when the coroutine reaches this line, so later
            // changes to pageDetails, pageToken or lastQuery do not reach it.
            flow(
                DailyRewardClaimCoroutine(
                    appConfig.value.repo.api,
                    ClaimRewardRequestModel(
                        (pageDetails.value as DaysListResponse?)?.value ?: "",
                        (pageDetails.value as DaysListResponse?)?.apId ?: "",
                        (pageDetails.value as DaysListResponse?)?.day ?: "",
                        (pageDetails.value as DaysListResponse?)?.dayIdentifier ?: "",
                        if (loading.value) (pageToken.value as String?) ?: "" else "",
                        lastQuery,
                        (pageDetails.value as DaysListResponse?)?.price ?: "",
                    ),
                    app.net.tls.Dispatchers.current()
                )
            ).onStart {
                SessionClock.lastStamp = CoreUtils.nowMillis(Unit)
                SessionClock.count++
                showLoading()
            }.collect(ApiResponseHandler(alphabet, system, alphabet, this@PageViewModel, system, 4))
        }
    }

    /**
     * The reward history's filter picked in its dropdown (RewardsScreenKt; the work RewardsActionLambda's kind 3 does):
     * the filter at [index] of the listed ones (pageData) with the picked [value] becomes the history request's filter,
     * then the history loads again.
     */
    fun onItemSelected(value: String, index: Int) {
        // getOrNull gives null for an index outside the list, for example index 5 of a 3-item
        // list, and a null pageData also gives null; the filter identifier then falls back to an
        // empty string.
        val filter = (pageData.value as List<app.rewards.dto.RewardsFiltersResponse>?)?.getOrNull(index)
        selectedItem.value = filter
        errorMessage.value = rewards3.RewardsFilterModel(filter?.identifier ?: "", value)
        // The reload is launched only after errorMessage is set, because CollectorCallback reads
        // it when it builds its request.
        CoroutineScope(Dispatchers.IO).launch { CollectorCallback(this@PageViewModel).execute(null) }
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    fun setPrimaryError(value: String) {
        primaryError.value = value
    }

    fun setSecondaryError(value: String) {
        secondaryError.value = value
    }

    fun onBackPressed() {
        // Back first clears a shown primary error, then a secondary one, and leaves only when both
        // are empty: with both set, three presses are needed before the pop.
        if (primaryError.value.isNotEmpty()) {
            setPrimaryError("")
            return
        }

        if (secondaryError.value.isNotEmpty()) {
            setSecondaryError("")
            return
        }

        sessionService.value.popBackStackTo()
    }
}
