package app.refresh

import androidx.lifecycle.ViewModel
import app.forms.showError
import app.language.LocalizedLabels
import app.model.orders.ManageFavouriteListItemResponse
import app.plans.PlanRepository
import app.topbar.TopBarItem
import app.fnf.ui.CardInfo
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.savable.UserProfileDetails
import org.koin.java.KoinJavaComponent.inject

/** The friends-and-family view model under the names its callers use (Koin definition 17). */
typealias FavoritesActions = FnfListViewModel
typealias ContactViewModel = FnfListViewModel
typealias PageLoader = FnfListViewModel

/**
 * State of the friends-and-family screen: the user's own numbers (top bar items) with the selected
 * one, the FnF list of that number, and the add-number card. The requests run in the app.refresh
 * extensions (pageLoader deletes, loadSecondaryPage lists) and publish their list through
 * [updateItems].
 */
class FnfListViewModel : ViewModel() {

    val planRepositoryLazy: Lazy<PlanRepository> = inject(PlanRepository::class.java)
    val planRepository: Lazy<PlanRepository> get() = planRepositoryLazy

    /** The profile of the selected number; fetchStatusJob fills it from the plan repository. */
    val profileFlow: MutableStateFlow<UserProfileDetails?>? = MutableStateFlow(null)
    val sessionProvider: MutableStateFlow<UserProfileDetails?>? get() = profileFlow
    val main: MutableStateFlow<UserProfileDetails?>? get() = profileFlow
    val profile: MutableStateFlow<UserProfileDetails?>? get() = profileFlow

    /** The user's own numbers, filtered to the operator by filterByOperator. */
    val topBarItemsFlow = MutableStateFlow<List<TopBarItem>>(emptyList())
    val items: MutableStateFlow<List<TopBarItem>> get() = topBarItemsFlow
    val entries: MutableStateFlow<List<TopBarItem>> get() = topBarItemsFlow

    val selectedIndexFlow = MutableStateFlow(0)
    val selectedIndex: MutableStateFlow<Int> get() = selectedIndexFlow
    val selectedIndexState: MutableStateFlow<Int> get() = selectedIndexFlow

    /** The number whose FnF list is shown; loadSecondaryPage requests the list for it. */
    var msisdn: String = ""
    var selectedMsisdn: String
        get() = msisdn
        set(value) { msisdn = value }

    /** The number ScreenCallbacks kind 4 takes from the loaded profile before the list is requested again. */
    var userId: String
        get() = msisdn
        set(value) { msisdn = value }

    /** The FnF entries of the selected number. */
    val listFlow = MutableStateFlow<List<*>?>(null)
    val rows: MutableStateFlow<List<*>?> get() = listFlow

    /** The entry picked for removal. */
    val selection = MutableStateFlow<ManageFavouriteListItemResponse?>(null)

    /** Whether the delete confirmation is shown; an entry's remove click (IndexedSelectAction) opens it. */
    val removeSheetVisible = MutableStateFlow(false)
    val selectedState: (Boolean) -> Unit = { removeSheetVisible.value = it }

    /** What the add-number card shows besides its label; nothing sets it. */
    val cardInfo = MutableStateFlow<CardInfo?>(null)

    /** Whether the add-number card is shown. */
    val addCardVisible = MutableStateFlow(false)
    val loading: MutableStateFlow<Boolean> get() = addCardVisible

    /** Whether the entered number is marked invalid. */
    val errorVisible = MutableStateFlow(false)
    val numberError: MutableStateFlow<Boolean> get() = errorVisible
    val validationError: MutableStateFlow<Boolean> get() = errorVisible

    var enteredNumber: String = ""
    val numberText = MutableStateFlow("")
    val phoneText: MutableStateFlow<String> get() = numberText

    /** Told false when the add-number sheet closes. */
    var callback: ((Boolean) -> Unit)? = null

    fun onPhoneChanged(text: String) {
        errorVisible.value = false
        enteredNumber = text
        numberText.value = text
    }

    fun onFocusChanged(focused: Boolean) {
        if (focused) errorVisible.value = false
    }

    /** A picked contact fills the field when it is a mobile number ("92" prefix read as "0"). */
    fun onContactPicked(contact: String, labels: LocalizedLabels) {
        val digits = contact.filter { it.isDigit() }
        val number = if (digits.startsWith("92")) "0" + digits.substring(2) else digits
        if (number.startsWith("03") && number.length == 11) {
            onPhoneChanged(number)
        } else {
            showError(labels.getLabel("COMMON_SCREEN_lbl_enter_valid_number"))
        }
    }

    companion object {
        /** Publishes a list returned by the FnF requests (EventResultHandler). */
        @JvmStatic
        fun updateItems(owner: FnfListViewModel, list: List<*>) {
            owner.listFlow.value = list
        }
    }
}
