package app.profile3

import androidx.lifecycle.ViewModel
import app.account2.AccountRepository
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.search.SearchController
import di.lazyInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import navigation.savable.UserProfileDetails

/**
 * State of the profile update and verification flows. The OTP requests go through the search
 * controller; the linked accounts come from the account repository.
 */
class ProfileViewModel : ViewModel() {

    private val navHost = lazyInject<NavHostState>()
    private val searchController = lazyInject<SearchController>()

    val labels = lazyInject<LocalizedLabels>()
    val accountRepo = lazyInject<AccountRepository>()
    val json = lazyInject<Json>()

    /** The e-mail address entered for the profile update. */
    val emailState = MutableStateFlow("")
    /** The profile being edited; readers cast it to the type they expect. */
    val profileState = MutableStateFlow<Any?>(null)

    /** "true" when the number comes from userProfileDetails, otherwise from userProfileLists. */
    val profileSourceFlag = MutableStateFlow<Any?>("false")
    val userProfileDetails = MutableStateFlow<UserProfileDetails?>(null)
    /** The entry picked from the linked-account lists. */
    val userProfileLists = MutableStateFlow<UserProfileDetails?>(null)

    fun navigator(): NavHostState = navHost.value

    fun repository(): SearchController = searchController.value
}
