package work.space.superapp.presentation.viewModels.dashbaord

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.svenjacobs.reveal.RevealCanvasState
import com.svenjacobs.reveal.RevealState
import kotlin.Lazy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import shared.BottomItem
import shared.DashboardState
import shared.MenuData
import shared.MenuItem
import shared.PasteState
import shared.SelectionHandler
import shared.VerticalScrollLayoutModifier
import work.space.superapp.data.common.utils.SharedPrefs
import work.space.superapp.domain.usecases.dashboard.DashboardUseCase
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.routes.MoveRouteScreen

class DashboardViewModel(private val app: Application) : ViewModel(){

    private val paymentViewModel: Lazy<DashboardPaymentViewModel> = lazy {
        DashboardPaymentViewModel()
    }
    private val selectionHandles: Lazy<SelectionHandler> = lazy {
        SelectionHandler()
    }
    private val canPasteState: Lazy<PasteState> = lazy {
        PasteState()
    }
    private val selectableDate: StateFlow<DashboardState> = MutableStateFlow(DashboardState())
    private val dashboardUseCase: Lazy<DashboardUseCase> = lazy {
        DashboardUseCase()
    }

    companion object {
        // Shared counters advanced by every accessor; some of their values make an accessor throw.
        @JvmField
        var guardIndex: Int = 0
        @JvmField
        var stateIndex: Int = -47
        /**
         * Runs after the field initializers above, so the counters start at 30 and 47, not 0 and
         * -47. They live in the companion, so every instance advances the same pair.
         */
        init {
            guardIndex = 30
            stateIndex = 47
        }

        @JvmStatic
        private fun resolveParentNavHost(os: Array<Any?>): Any? {
            val model = os[0] as DashboardViewModel
            // Throws when stateIndex is even. For example, 47 + 103 = 150 is even here, so it
            // returns and guardIndex becomes 22.
            val first = stateIndex + 103
            guardIndex = first % 128
            val value = model.parentNavHost.value
            if (first % 2 != 0) {
                (null as Any).hashCode()
            }
            return value
        }

        @JvmStatic
        private fun resolvePaymentViewModel(os: Array<Any?>): Any? {
            val model = os[0] as DashboardViewModel
            // Never throws. guardIndex ends at (stateIndex + 1) % 128.
            val first = stateIndex + 49
            guardIndex = first % 128
            val value = model.paymentViewModel.value
            val second = stateIndex + 1
            guardIndex = second % 128
            return value
        }
    }

    private val sharedPrefs: Lazy<SharedPrefs> = lazy {  SharedPrefs(
        app) }
    private val moveRouteScreen: Lazy<MoveRouteScreen> = lazy {
        // parentNavHost is declared below but has already been assigned by the time this lambda
        // first runs after construction. Reading moveRouteScreen.value during construction would
        // find it null.
        MoveRouteScreen(parentNavHost.value)
    }
    private val parentNavHost: Lazy<ParentNavHost> = lazy {
        ParentNavHost()
    }

    private val scrollModifier: Lazy<VerticalScrollLayoutModifier> = lazy {
        VerticalScrollLayoutModifier()
    }

    private var lastBottomIndex = 0

    private val languageFlow: StateFlow<String> = MutableStateFlow("en")

    @JvmField
    internal val menuFlow = MutableStateFlow<Map<String, List<MenuItem>>>(emptyMap())
    @JvmField
    internal val menuItems: SnapshotStateList<MenuItem> = mutableStateListOf()
    private val bottomItemsFlow: StateFlow<List<BottomItem>> = MutableStateFlow(emptyList())

    private var flagSet = false

    /**
     * Yields the same menuFlow instance, not a copy.
     */
    private val menuLazy: Lazy<StateFlow<Map<String, List<MenuItem>>>> = lazy { menuFlow }

    private fun getScrollModifier(): VerticalScrollLayoutModifier {
        // Throws when stateIndex is even. For example, 47 + 7 = 54 goes to guardIndex, and 54 + 91
        // = 145 leaves stateIndex at 17 and returns normally.
        val first = stateIndex + 7
        guardIndex = first % 128
        val value = scrollModifier.value
        val second = guardIndex + 91
        stateIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    fun getMoveRouteScreen(): MoveRouteScreen {
        // Throws ArithmeticException when guardIndex is odd. For example, 30 + 47 = 77 is odd, so
        // the value is returned and guardIndex becomes (77 + 69) % 128 = 18.
        val first = guardIndex + 47
        stateIndex = first % 128
        val value: MoveRouteScreen
        if (first % 2 == 0) {
            value = moveRouteScreen.value
            48 / 0
        } else {
            value = moveRouteScreen.value
        }
        val second = stateIndex + 69
        guardIndex = second % 128
        return value
    }

    private fun getDashboardUseCase(): DashboardUseCase {
        // Throws when guardIndex is odd. The lazy value is still created before the throw.
        val first = guardIndex + 121
        stateIndex = first % 128
        if (first % 2 == 0) {
            dashboardUseCase.value
            (null as Any).hashCode()
        }
        val value = dashboardUseCase.value
        val second = stateIndex + 33
        guardIndex = second % 128
        return value
    }

    private fun getSelectionHandles(): SelectionHandler {
        // Never throws. The first stateIndex write is replaced by (guardIndex + 85) % 128.
        val first = guardIndex + 41
        stateIndex = first % 128
        val value = selectionHandles.value
        val second = guardIndex + 85
        stateIndex = second % 128
        return value
    }

    private fun getCanPasteState(): PasteState {
        // Throws ArithmeticException when guardIndex is odd. The later check is reached only when
        // guardIndex is even.
        val first = guardIndex + 57
        stateIndex = first % 128
        val value: PasteState
        if (first % 2 == 0) {
            value = canPasteState.value
            11 / 0
        } else {
            value = canPasteState.value
        }
        val second = guardIndex + 1
        stateIndex = second % 128
        if (second % 2 == 0) {
            (null as Any).hashCode()
        }
        return value
    }

    private fun getSharedPrefs(): SharedPrefs {
        // Throws when guardIndex is odd, after stateIndex has already moved.
        val first = guardIndex + 31
        stateIndex = first % 128
        val value = sharedPrefs.value
        if (first % 2 == 0) {
            75 / 0
        }
        return value
    }

    fun getSelectableDate(): StateFlow<DashboardState> {
        // Throws when stateIndex is even.
        val first = stateIndex + 67
        guardIndex = first % 128
        if (first % 2 != 0) {
            (null as Any).hashCode()
        }
        return selectableDate
    }

    fun getLastBottomIndex(): Int {
        // Throws when stateIndex is even. The field is read before the throw.
        val first = stateIndex + 63
        val next = first % 128
        guardIndex = next
        val index: Int
        if (first % 2 != 0) {
            index = this.lastBottomIndex
            76 / 0
        } else {
            index = this.lastBottomIndex
        }
        val second = next + 27
        stateIndex = second % 128
        return index
    }

    fun setLastBottomIndex(lastBottomIndex: Int) {
        val current = guardIndex
        val first = current + 55
        stateIndex = first % 128
        // Stored before the parity check, so the new index is kept even when this throws
        // (guardIndex odd).
        this.lastBottomIndex = lastBottomIndex
        val second = current + 121
        stateIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun isFlagSet(): Boolean {
        // Throws when guardIndex is odd.
        val first = guardIndex + 65
        stateIndex = first % 128
        if (first % 2 == 0) {
            (null as Any).hashCode()
        }
        return flagSet
    }

    fun setFlagSet(flagSet: Boolean) {
        val current = guardIndex
        val first = current + 7
        stateIndex = first % 128
        // Kept even when the check below throws (guardIndex odd).
        this.flagSet = flagSet
        val second = current + 63
        stateIndex = second % 128
        if (second % 2 == 0) {
            (null as Any).hashCode()
        }
    }

    fun getUpdateMenuData(): ((List<MenuData>) -> Unit)? {
        // The second sum has the same parity as guardIndex, so this throws when guardIndex is odd.
        val first = guardIndex + 43
        val next = first % 128
        stateIndex = next
        val callback = updateMenuCallback
        val second = next + 69
        guardIndex = second % 128
        if (second % 2 != 0) {
            (null as Any).hashCode()
        }
        return callback
    }

    private var updateMenuCallback: ((List<MenuData>) -> Unit)? = null

    fun setUpdateMenuData(updateMenuCallback: ((List<MenuData>) -> Unit)?) {
        val current = stateIndex
        val first = current + 91
        guardIndex = first % 128
        // Stored first. Throws afterwards when stateIndex is even.
        this.updateMenuCallback = updateMenuCallback
        val second = current + 43
        guardIndex = second % 128
        if (second % 2 != 0) {
            52 / 0
        }
    }

    private var confirmCallback: ((Boolean) -> Unit)? = null

    fun getConfirmCallback(): ((Boolean) -> Unit)? {
        val current = stateIndex
        // Throws when stateIndex is even.
        val first = current + 61
        guardIndex = first % 128
        val callback = confirmCallback
        val second = current + 121
        guardIndex = second % 128
        if (second % 2 != 0) {
            53 / 0
        }
        return callback
    }

    private var onBiometricEnabled: ((Boolean) -> Unit)? = null

    fun setConfirmCallback(confirmCallback: ((Boolean) -> Unit)?) {
        val current = stateIndex
        val first = current + 117
        guardIndex = first % 128
        // Stored first. Throws afterwards when stateIndex is even.
        this.confirmCallback = confirmCallback
        val second = current + 119
        guardIndex = second % 128
        if (second % 2 != 0) {
            98 / 0
        }
    }

    fun getShowConfirm(): ((Boolean) -> Unit)? {
        // Returns the callback stored by setShowConfirm. Throws when guardIndex is odd.
        val first = guardIndex + 111
        stateIndex = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        return onBiometricEnabled
    }

    fun setShowConfirm(callback: ((Boolean) -> Unit)?) {
        val first = stateIndex + 79
        val next = first % 128
        guardIndex = next
        // Stored first. Throws when stateIndex is even, since 79 + 39 is even.
        this.onBiometricEnabled = callback
        val second = next + 39
        stateIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
    }

    private var revealState: RevealState? = null

    fun getRevealState(): RevealState? {
        val current = stateIndex
        // Throws when stateIndex is even.
        val first = current + 103
        guardIndex = first % 128
        val state = revealState
        val second = current + 115
        guardIndex = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return state
    }

    fun setRevealState(revealState: RevealState?) {
        val current = stateIndex
        val first = current + 15
        guardIndex = first % 128
        // Stored first. Throws afterwards when stateIndex is even.
        this.revealState = revealState
        val second = current + 31
        guardIndex = second % 128
        if (second % 2 != 0) {
            63 / 0
        }
    }

    private var canvasState: RevealCanvasState? = null

    fun getCanvasState(): RevealCanvasState? {
        // Throws when stateIndex is even, since 23 + 91 is even.
        val first = stateIndex + 23
        val next = first % 128
        guardIndex = next
        val state = canvasState
        val second = next + 91
        stateIndex = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return state
    }

    fun setCanvasState(canvasState: RevealCanvasState?) {
        val first = guardIndex + 93
        stateIndex = first % 128
        // Stored first. Throws afterwards when guardIndex is odd.
        this.canvasState = canvasState
        if (first % 2 == 0) {
            throw NullPointerException()
        }
    }
}
