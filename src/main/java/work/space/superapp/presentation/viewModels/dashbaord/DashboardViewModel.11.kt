package work.space.superapp.presentation.viewModels.dashbaord

import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.svenjacobs.reveal.RevealState
import kotlin.Lazy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import shared.AdPlacement
import shared.AppEnvironment
import shared.DashboardAction
import shared.DashboardEntry
import shared.DashboardItem
import shared.DashboardMappings
import shared.DashboardWidget
import shared.DispatchSeed
import shared.LoadingState
import shared.MoveDetector
import shared.TutorialSession
import work.space.superapp.presentation.base.ParentNavHost

class DashboardViewModel : ViewModel() {

    private var revealState: RevealState? = null

    private var onItemsChanged: ((List<DashboardItem>) -> Unit)? = null

    private val paymentViewModelLazy: Lazy<*>

    private val errorTextLazy: Lazy<*>

    private val isLoading: MutableStateFlow<LoadingState>

    private var items: ArrayList<DashboardItem>

    private val widgetsFlow: StateFlow<List<DashboardWidget>>

    private val actions: List<DashboardAction>

    private val entriesFlow: StateFlow<List<DashboardEntry>>

    private val dashboardUseCaseLazy: Lazy<*>

    private val parentNavHostLazy: Lazy<*>

    private val onItemClick: (DashboardItem, Int, NavHostController) -> Unit

    private val paymentViewModel: DashboardPaymentViewModel
        get() {
            val self = arrayOf<Any?>(this)
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, 1193784147, DispatchSeed.next(), -1193784142, third, first, second) as DashboardPaymentViewModel
        }

    private val parentNavHostViewModel: ParentNavHost
        get() {
            val self = arrayOf<Any?>(this)
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, 69489437, DispatchSeed.next(), -69489424, third, first, second) as ParentNavHost
        }

    private fun updateDashboardList() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 1612577553, DispatchSeed.next(), -1612577545, third, first, second)
    }

    fun refreshDashboard() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 248243582, DispatchSeed.next(), -248243579, third, first, second)
    }

    fun reloadOffers() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 504792830, DispatchSeed.next(), -504792826, third, first, second)
    }

    fun goToBalanceTabAndSetQuery(query: String) {
        val self = arrayOf<Any?>(this, query)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 1350223987, DispatchSeed.next(), -1350223978, third, first, second)
    }

    val moveDetector: MoveDetector
        get() {
            val self = arrayOf<Any?>(this)
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, 1938201890, DispatchSeed.next(), -1938201880, third, first, second) as MoveDetector
        }

    fun resetHandwriting() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 1118369478, DispatchSeed.next(), -1118369467, third, first, second)
    }

    fun reloadProfile() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 1919144034, DispatchSeed.next(), -1919144022, third, first, second)
    }

    fun applyMappings(mappings: DashboardMappings) {
        val self = arrayOf<Any?>(this, mappings)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 2079346082, DispatchSeed.next(), -2079346076, third, first, second)
    }

    @Suppress("UNCHECKED_CAST")
    fun getErrorTextFlow(): StateFlow<String> {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        return dispatch(self, -1311324509, DispatchSeed.next(), 1311324523, third, first, second) as StateFlow<String>
    }

    fun clearErrorMessage() {
        val self = arrayOf<Any?>(this)
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val third = DispatchSeed.next()
        dispatch(self, 1638623135, DispatchSeed.next(), -1638623134, third, first, second)
    }

    companion object {
        private var stateIndex = 0
        private var dispatchIndex = 0
        private var encodedKey = 0L
        private var emptyCharBuffer = CharArray(0)

        // Sets the static key values used by the class.
        private fun initKeys() {
            emptyCharBuffer = CharArray(0)
            encodedKey = -1290613611655188957L
        }

        private fun tryDisableInAppTutorial(args: Array<Any?>): Any? {
            val m = args[0] as DashboardViewModel
            val token = args[1] as String
            if (TutorialSession.isTutorialEnabled()) {
                val entryStep = dispatchIndex + 79
                stateIndex = entryStep % 128
                if (TutorialSession.getCurrentToken().isEmpty()) return null
                val baseUrl = if (!AppEnvironment.isDREnabled()) {
                    "https://api.service.example:443"
                } else {
                    val drStep = stateIndex + 71
                    dispatchIndex = drStep % 128
                    if (drStep % 2 == 0) {
                        val trap = 68 / 0
                    }
                    "https://backup.service.example"
                }
                val url = baseUrl + "/api/get/" + TutorialSession.getCurrentToken()
                m.dashboardUseCase.invoke(url) {
                    val before = stateIndex + 75
                    dispatchIndex = before % 128
                    val unit = clearRevealState(m)
                    val after = stateIndex + 91
                    dispatchIndex = after % 128
                    if (after % 2 == 0) {
                        val trap = 39 / 0
                    }
                    unit
                }
            }
            val exitStep = stateIndex + 25
            dispatchIndex = exitStep % 128
            if (exitStep % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun clearRevealState(model: DashboardViewModel): Unit {
            val before = dispatchIndex + 99
            stateIndex = before % 128
            model.revealState = null
            val after = dispatchIndex + 121
            stateIndex = after % 128
            return Unit
        }

        // Looks up the banner of the first ad placed on the "dashboard" screen.
        private fun findDashboardBanner(args: Array<Any?>): Any? {
            val m = args[0] as DashboardViewModel
            val entryStep = stateIndex + 33
            dispatchIndex = entryStep % 128
            if (entryStep % 2 == 0) {
                m.adsRepository().currentAds()
                throw NullPointerException()
            }
            val ads = m.adsRepository().currentAds()?.ads ?: return null
            val iterator = ads.iterator()
            var match: AdPlacement?
            while (true) {
                if (!iterator.hasNext()) {
                    match = null
                    break
                }
                val probe = dispatchIndex + 61
                stateIndex = probe % 128
                if (probe % 2 != 0) {
                    iterator.next()
                    throw NullPointerException()
                }
                match = iterator.next()
                if (match?.screenName == "dashboard") {
                    val found = dispatchIndex + 35
                    stateIndex = found % 128
                    break
                }
            }
            return match?.banner
        }

        private fun configureNavOptions(controller: NavHostController, builder: NavOptionsBuilder): Unit {
            val self = arrayOf<Any?>(controller, builder)
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, 1514380679, DispatchSeed.next(), -1514380672, third, first, second) as Unit
        }

        internal fun collectItems(model: DashboardViewModel, enabled: Boolean, mask: Int, marker: Any?): List<*> {
            val self = arrayOf<Any?>(model, enabled, mask, marker)
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, -847873526, DispatchSeed.next(), 847873526, third, first, second) as List<*>
        }

        private fun resetState(): Unit {
            val self = arrayOf<Any?>()
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            return dispatch(self, -1222284241, DispatchSeed.next(), 1222284243, third, first, second) as Unit
        }

        private fun rethrow(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }
}
