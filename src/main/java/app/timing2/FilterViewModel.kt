package app.timing2

import androidx.lifecycle.ViewModel
import app.navhost.NavHostState
import app.search.SearchController
import di.lazyInject

/**
 * Profile editing whose changes are confirmed with an OTP. The OTP request goes through the search
 * controller; the host is read only when a lambda runs.
 */
class FilterViewModel : ViewModel() {

    val hostLazy = lazyInject<NavHostState>()
    val searchLazy = lazyInject<SearchController>()

    /** The login id the "updateProfile" OTP is requested for. */
    var loginId: String = ""

    /** Set by the screen; told false when the sheet is hidden. */
    var onToggle: ((Boolean) -> Unit)? = null
}
