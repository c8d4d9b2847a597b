package app.offers2

import androidx.lifecycle.ViewModel
import app.flow6.ApiService
import app.navhost.NavHostState
import di.lazyInject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Screen-scoped holder (a Koin factory) of the callbacks a screen hands to its sheets and jobs, and
 * the flags they clear. Every callback is optional and stays null until the screen sets it.
 */
class ScreenCallbacksLite : ViewModel() {
    var onLoadingChanged: ((Boolean) -> Unit)? = null
    var onResult: ((Boolean) -> Unit)? = null
    var onValidity: ((Boolean) -> Unit)? = null
    /** The text an upgrade's success shows (set from the answer, ApiResponseHandler case 1). */
    var completePackageLabel: String? = null

    val hostState: Lazy<NavHostState> = lazyInject(NavHostState::class.java)
    /** The upgrade's request service (OfferRefreshSuspend, the offer sheet's select: RewardTask 13). */
    val apiService: ApiService by lazyInject(ApiService::class.java)

    val flagFlow = MutableStateFlow(false)
    val activeFlow = MutableStateFlow(false)
    val selectedItemState = MutableStateFlow<Any?>(null)
}
