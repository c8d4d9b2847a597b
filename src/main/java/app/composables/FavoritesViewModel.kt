package app.composables

import ad.mob.dto.AdMobResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.language.LocalizedLabels
import app.model.orders.ManageFavouriteListItemResponse
import app.navhost.NavHostState
import app.startup2.ResourceProvider
import di.lazyInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import support.flow.FlowRepository
import app.favourites.removeFavoruiteNumber
import kotlinx.coroutines.flow.onStart
import zalteRex.EditNickNameModel

/**
 * State of the favourite numbers screens: the number and nickname being edited, and the save
 * requests the list and edit actions send.
 */
class FavoritesViewModel : ViewModel() {

    private val navHostLazy = lazyInject<NavHostState>()
    private val flowRepositoryLazy = lazyInject<FlowRepository>()
    private val labelsLazy = lazyInject<LocalizedLabels>()
    private val resourcesLazy = lazyInject<ResourceProvider>()

    val navHost: NavHostState get() = navHostLazy.value

    /** Save and delete requests; the collector decides from doDeletion and addNew. */
    val saveFlow = MutableSharedFlow<RecordSaveRequest>()

    val msisdnFlow = MutableStateFlow("")
    val nicknameFlow = MutableStateFlow("")

    /** The favourites shown in the list. */
    val listFlow = MutableStateFlow<List<ManageFavouriteListItemResponse>>(emptyList())

    /** The name typed in the edit field; hasNameFlag marks it as failing validation. */
    val nameFlow = MutableStateFlow("")
    val hasNameFlag = MutableStateFlow(false)
    val searchFlow = MutableStateFlow("")
    val errorFlow = MutableStateFlow("")
    val submitFlag = MutableStateFlow(false)

    /** The list filter; clearFlag is true while it is empty. */
    val queryFlow = MutableStateFlow("")
    val clearFlag = MutableStateFlow(true)

    /** The favourite whose nickname is being edited; the editor is composed only while it is set. */
    val selectedItemFlow = MutableStateFlow<ManageFavouriteListItemResponse?>(null)

    /** True while the "record is deleted" dialog is up. */
    val recordDeletedFlow = MutableStateFlow(false)

    /** The favourite whose remove icon was tapped; the remove sheet is composed only while it is set. */
    val removeItemFlow = MutableStateFlow<ManageFavouriteListItemResponse?>(null)

    init {
        // The collector of saveFlow: a deletion (OpenEditLambda, the remove sheet's button) sends the removal and shows
        // the favourites the answer leaves (RecordResultHandler's deletion branch).
        viewModelScope.launch(Dispatchers.IO) {
            saveFlow.collect { request ->
                if (request.doDeletion) {
                    flowRepository().removeFavoruiteNumber(EditNickNameModel(request.description, null, request.name))
                        .onStart(RequestCounterLambda(null)).collect(RecordResultHandler(this@FavoritesViewModel, 3))
                }
            }
        }
    }

    /** The ad configuration the app loaded at start (null until then). */
    fun adsConfig(): AdMobResponse? = resourcesLazy.value.adsConfig as? AdMobResponse

    /** Stores the favourites (the repository marks the pinned ones) and shows what it stored. */
    fun updateList(list: List<ManageFavouriteListItemResponse>) {
        viewModelScope.launch(Dispatchers.IO) { flowRepository().saveFavouriteList(list) { listFlow.value = it } }
    }

    fun flowRepository(): FlowRepository = flowRepositoryLazy.value

    fun labels(): LocalizedLabels = labelsLazy.value
}

/** One save request: the nickname in [name], the number in [description]. */
data class RecordSaveRequest(
    val name: String,
    val description: String,
    val doDeletion: Boolean,
    val addNew: Boolean
)
