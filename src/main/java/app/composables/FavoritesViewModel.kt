package app.composables

import androidx.lifecycle.ViewModel
import app.navhost.NavHostState
import di.lazyInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import support.flow.FlowRepository

/**
 * State of the favourite numbers screens: the number and nickname being edited, and the save
 * requests the list and edit actions send.
 */
class FavoritesViewModel : ViewModel() {

    private val navHostLazy = lazyInject<NavHostState>()
    private val flowRepositoryLazy = lazyInject<FlowRepository>()

    val navHost: NavHostState get() = navHostLazy.value

    /** Save and delete requests; the collector decides from doDeletion and addNew. */
    val saveFlow = MutableSharedFlow<RecordSaveRequest>()

    val msisdnFlow = MutableStateFlow("")
    val nicknameFlow = MutableStateFlow("")

    fun flowRepository(): FlowRepository = flowRepositoryLazy.value
}

/** One save request: the nickname in [name], the number in [description]. */
data class RecordSaveRequest(
    val name: String,
    val description: String,
    val doDeletion: Boolean,
    val addNew: Boolean
)
