/*
 * Backs a screen for managing favourite numbers by loading favourites from a repository cache or
 * the server, letting the user pick, rename or add one, and pushing one-off results to the UI as
 * events. Each load passes the repository's result flow through collectResult into
 * publishFavorites, which hands the list to the repository's cache and puts what the cache returns
 * into the favorites flow. Form input lives in several MutableStateFlows: validateEnteredNumber
 * reads the entered number and searchText to set error flows, and saveFavorite sends those same
 * two values.
 */
package work.space.superapp.presentation.activities.user.managefavorites

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import core.AccountsRepository
import core.AdsRepository
import core.FavoriteAccount
import core.FavoriteEvent
import core.FavoriteListRequest
import core.FavoritesRepository
import core.NativeAd
import core.SaveFavoriteRequest
import work.space.superapp.config.common.collectResult
import work.space.superapp.config.common.launchOnIO
import work.space.superapp.config.common.launchOnIOWithMainCompletion
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListItemResponse
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.routes.HomeGraph

class ManageFavoritesViewModel : ViewModel() {

    /**
     * Every read, write and cache of the favourite list goes through this repository.
     */
    private val locationService: FavoritesRepository by inject(FavoritesRepository::class.java)
    internal val navHost: ParentNavHost by inject(ParentNavHost::class.java)
    private val scrollLayout: AdsRepository by inject(AdsRepository::class.java)
    private val imm: AccountsRepository by inject(AccountsRepository::class.java)
    val primaryTranslations: Translations by inject(Translations::class.java)

    /**
     * Starts as a no-op until the screen assigns its own handler.
     */
    var showHideNotEnoughBalanceSheet: (Boolean) -> Unit = {}

    private var _eventFlow = MutableSharedFlow<FavoriteEvent>()
    val eventsFlow: SharedFlow<FavoriteEvent> = _eventFlow

    /**
     * Nullable and starts empty; getFavorites is the same flow, exposed only as a read-only type.
     */
    val favorites = MutableStateFlow<List<ManageFavouriteListItemResponse>?>(emptyList())
    val getFavorites: StateFlow<List<ManageFavouriteListItemResponse>?> = favorites

    val busy: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The private setter only stops the flow being replaced; callers can still change its value.
     */
    var selectedName = MutableStateFlow("")
        private set
    val name: StateFlow<String> = selectedName.asStateFlow()

    val numberErrorVisible = MutableStateFlow(false)
    val statusMessage = MutableStateFlow("")
    val numberError = MutableStateFlow("")
    val nameError = MutableStateFlow("")

    private var enteredNumber = MutableStateFlow("")
    val navBusy = MutableStateFlow(false)

    var searchText = MutableStateFlow("")
        private set
    val validNumber = MutableStateFlow(false)
    val selectedFavorite = MutableStateFlow<ManageFavouriteListItemResponse?>(null)

    val saving = MutableStateFlow(false)

    var favoriteAccounts: List<FavoriteAccount> = emptyList()

    /**
     * Runs in a new Main scope rather than viewModelScope; favoriteAccounts stays empty until
     * getAccounts returns.
     */
    fun loadAccounts() {
        CoroutineScope(Dispatchers.Main).launch {
            favoriteAccounts = imm.getAccounts()
        }
    }

    /**
     * Only an empty value sets the error; a non-empty value leaves any earlier error showing.
     */
    fun setEnteredNumber(value: String) {
        enteredNumber.update { value }

        if (enteredNumber.value.isEmpty()) {
            numberErrorVisible.value = true
            numberError.update { primaryTranslations.getString("COMMON_SCREEN_lbl_field_not_empty") }
        }
    }

    fun refreshFavorites() {
        launchOnIOWithMainCompletion {
            locationService.getFavoriteList()
                .collectResult(showLoader = true, showError = true) { list ->
                    publishFavorites(list)
                }
        }
    }

    // Uses the cached list when there is one, otherwise fetches it from the server
    fun loadFavorites() {
        // A null cache is treated as empty, so an empty cached list always leads to a server
        // fetch.
        val cached = locationService.getCachedFavorites() ?: emptyList()
        if (cached.isEmpty()) {
            launchOnIOWithMainCompletion {
                locationService.getFavoriteList()
                    .collectResult(showLoader = true, showError = true) { list ->
                        publishFavorites(list)
                    }
            }
            return
        }
        publishFavorites(cached)
    }

    /**
     * Sends the msisdn with a null second field; the default empty string is sent as it is.
     */
    fun loadFavoritesFor(msisdn: String = "") {
        launchOnIOWithMainCompletion {
            locationService.getFavoritesFor(FavoriteListRequest(msisdn, null))
                .collectResult(showLoader = true, showError = true) { list ->
                    publishFavorites(list)
                }
        }
    }

    fun checkName(name: String = "") {
        var title = ""
        var message = ""
        launchOnIOWithMainCompletion {
            // The name argument goes in the first field and the trimmed selectedName in the third.
            locationService.updateFavorite(SaveFavoriteRequest(name, null, selectedName.value.trim()))
                .collectResult(showLoader = true, showError = true) { response ->
                    title = response.title.orEmpty()
                    message = response.message.orEmpty()
                    // emitFavorite builds FavoriteEvent with the message first and the title
                    // second, so title "Done" and message "Saved" give FavoriteEvent("Saved",
                    // "Done", true, false).
                    emitFavorite(title, message, true, false)
                }
        }
    }

    fun saveFavorite() {
        // Sends the raw entered number and the trimmed searchText, then leaves the screen once the
        // success block runs.
        launchOnIO {
            locationService.addFavorite(SaveFavoriteRequest(enteredNumber.value, null, searchText.value.trim()))
                .collectResult(showLoader = true, showError = true) {
                    navHost.popBackStack()
                }
        }
    }

    fun selectFavorite(index: Int) {
        // The index must be below the list size: with three items, index 3 leaves the selection
        // unchanged.
        if (favorites.value != null && index < (favorites.value?.size ?: 0)) {
            selectedFavorite.update {
                val favorite = favorites.value?.get(index)
                // selectedName follows the chosen item and becomes "" when that item has no name.
                selectedName.update { favorite?.name ?: "" }
                favorite
            }
        }
    }

    private fun publishFavorites(list: List<ManageFavouriteListItemResponse>?) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null list is cached as empty, and favorites gets whatever list the cache callback
            // hands back.
            locationService.cacheFavorites(list ?: emptyList()) { cached ->
                favorites.update { cached }
            }
        }
    }

    fun emitFavorite(
        msisdn: String,
        emailOrMsisdn: String,
        subscriber: Boolean,
        own: Boolean,
    ) {
        // Launching in viewModelScope lets the suspending emit run from non-suspending callers.
        viewModelScope.launch {
            _eventFlow.emit(
                FavoriteEvent(
                    emailOrMsisdn,
                    msisdn,
                    subscriber,
                    own,
                ),
            )
        }
    }

    fun openHome() {
        navHost.navigate(HomeGraph.DashboardRoute.route.getRouteForNavigation())
    }

    /**
     * Error flows and selectedName are left as they are.
     */
    fun clearForm() {
        enteredNumber.update { "" }
        searchText.update { "" }
        validNumber.update { false }
        navBusy.update { false }
    }

    fun isEnteredNumberValid(): Boolean {
        val enteredNumber = enteredNumber.value
        return when {
            // A number starting with "03" must be exactly 11 characters long, as in "03123456789".
            enteredNumber.isNotEmpty() && (enteredNumber.startsWith("03") && enteredNumber.length == 4 + 7) -> true
            // Any other number passes with 7 to 14 characters, so "1234567" is true. An empty
            // string fails both branches.
            !enteredNumber.startsWith("03") && (enteredNumber.length in 7..14) -> true
            else -> false
        }
    }

    fun goBack() {
        navHost.popBackStack()
    }

    /**
     * Checks in order: empty number, then format through Tools, then the name. It returns true
     * only when the number passes and searchText is non-empty.
     */
    fun validateEnteredNumber(): Boolean {
        return when {
            enteredNumber.value.isEmpty() -> {
                numberErrorVisible.value = true
                numberError.update { primaryTranslations.getString("COMMON_SCREEN_lbl_field_not_empty") }
                false
            }

            !Tools.isEnteredNumberValid(enteredNumber.value) -> {
                numberErrorVisible.value = true
                numberError.update { primaryTranslations.getString("COMMON_SCREEN_lbl_enter_valid_number") }
                false
            }

            else -> {
                numberErrorVisible.value = false
                if (searchText.value.isEmpty()) {
                    // Here validNumber set to true means the number passed but the name is
                    // missing. nameError is not cleared on success.
                    validNumber.update { true }
                    nameError.update { primaryTranslations.getString("COMMON_SCREEN_lbl_field_not_empty") }
                    false
                } else {
                    validNumber.update { false }
                    true
                }
            }
        }
    }

    fun findFavoritesAd(): NativeAd? {
        // Picks the first ad entry whose screenName is "favorites" and returns its first native
        // ad. It returns null if the config, the ads list, a matching entry or its native list is
        // missing or empty.
        return scrollLayout.getAdsConfig()?.let {
            it.ads?.find { it2 ->
                it2?.screenName == "favorites"
            }?.native?.firstOrNull()
        }
    }
}
