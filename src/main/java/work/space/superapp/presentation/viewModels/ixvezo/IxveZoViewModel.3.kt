package work.space.superapp.presentation.viewModels.ixvezo

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.java.KoinJavaComponent
import shared.PriceInfo
import shared.StatusInfo
import shared.UFamilyListItem
import shared.UFamilyRepository
import shared.UFamilyScreenState
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.presentation.base.ParentNavHost

/**
 * Every accessor here reads or writes one plain field and also steps the shared tickA/tickB
 * counters in the companion object.
 */
class IxveZoViewModel : ViewModel() {
    /**
     * This starts at 0 until setSelectedIndex stores another value.
     */
    private var selectedIndex: Int = 0

    private var onStatusChanged: ((Boolean, StatusInfo, String) -> Unit)? = null
    private var onPriceUpdated: ((Boolean, PriceInfo, String, Boolean) -> Unit)? = null

    private var onTextChanged: ((Boolean, String) -> Unit)? = null
    private var onItemSelected: ((Boolean, OfferInnerItemEntity) -> Unit)? = null
    private var onDetailsChanged: ((Boolean, String, StatusInfo, String) -> Unit)? = null

    /**
     * Koin resolves this lazily, so the repository is looked up only when value is first read.
     */
    private val repository: Lazy<UFamilyRepository> = KoinJavaComponent.inject(UFamilyRepository::class.java)
    /**
     * The screen starts with null as its first field and true as its second until something
     * replaces the state.
     */
    private val screenState: MutableStateFlow<UFamilyScreenState> = MutableStateFlow(UFamilyScreenState(null, true))
    private val items: StateFlow<List<UFamilyListItem>> = itemsFlow
    private val _flagState: MutableStateFlow<Boolean>
    private val flagState: StateFlow<Boolean>
    private val _inputText: MutableStateFlow<String>
    private val _labelText: MutableStateFlow<String>
    private val labelText: StateFlow<String>
    private val _toggleState: MutableStateFlow<Boolean>
    private val _visibilityState: MutableStateFlow<Boolean>
    private val visibilityState: StateFlow<Boolean>

    companion object {
        // Shared counters stepped on each call; their parity picks the branches below.
        private var tickA: Int = 0
        // Both counters stay in 0..127 because each write stores a sum taken modulo 128.
        private var tickB: Int = 0

        @JvmStatic
        private fun getSelectedIndexDispatch(parentNav: Array<Any?>): Any? {
            // Slot 0 must hold a IxveZoViewModel. Another type fails the cast with
            // ClassCastException, and an empty array fails with an index error.
            val ixveZoViewModel = parentNav[0] as IxveZoViewModel
            val zero = 2 % 2
            // With tickB at 0, entryCount is 77 and tickA becomes 77. exitCount is then 144, so
            // tickB becomes 16.
            val entryCount = tickB + 77
            tickA = entryCount % 128
            val entryParity: Int = entryCount % 2
            val selectedIndex = ixveZoViewModel.selectedIndex
            val exitCount = tickA + 67
            tickB = exitCount % 128
            val exitParity = exitCount % 2
            return selectedIndex
        }

        @JvmStatic
        private fun getStatusCallbackDispatch(parentNav: Array<Any?>): Any? {
            val ixveZoViewModel = parentNav[0] as IxveZoViewModel
            val zero = 2 % 2
            val entryCount = tickB + 85
            tickA = entryCount % 128
            val entryParity = entryCount % 2
            val onStatusChanged = ixveZoViewModel.onStatusChanged
            if (entryParity != 0) {
                throw NullPointerException()
            }
            return onStatusChanged
        }
    }

    fun setSelectedIndex(selectedIndex: Int) {
        val zero = 2 % 2
        // With tickA at 0, entryCount is 21, so tickB becomes 21 and tickA then becomes 48.
        val entryCount = tickA + 21
        val counterB = entryCount % 128
        tickB = counterB
        val entryParity = entryCount % 2
        // The index is stored as given, with no range check, so negative values are kept too.
        this.selectedIndex = selectedIndex
        val exitCount = counterB + 27
        tickA = exitCount % 128
        val exitParity = exitCount % 2
    }



    fun setOnTextChanged(onTextChanged: ((Boolean, String) -> Unit)?) {
        val zero = 2 % 2
        var counterB = tickB
        val entryCount = counterB + 19
        tickA = entryCount % 128
        val entryParity = entryCount % 2
        this.onTextChanged = onTextChanged
        if (entryParity != 0) {
            throw NullPointerException()
        }
        counterB += 25
        tickA = counterB % 128
        val exitParity = counterB % 2
    }

    fun getOnTextChanged(): ((Boolean, String) -> Unit)? {
        val zero = 2 % 2
        var counterB = tickB
        val entryCount = counterB + 65
        tickA = entryCount % 128
        val onTextChanged: ((Boolean, String) -> Unit)? = this.onTextChanged
        if (entryCount % 2 != 0) {
            val trap: Int = 44 / 0
        }
        counterB += 111
        tickA = counterB % 128
        if (counterB % 2 != 0) {
            val trap: Int = 9 / 0
        }
        return onTextChanged
    }

     fun setOnStatusChanged(handler: ((Boolean, StatusInfo, String) -> Unit)?) {
        val zero = 2 % 2
        val counterA = tickA
        val entryCount = counterA + 7
        tickB = entryCount % 128
        val entryParity = entryCount % 2
        onStatusChanged = handler
        // Entry and exit both add 7 to the same starting tickA, so tickB always ends at (tickA +
        // 7) % 128.
        val exitCount = counterA + 7
        tickB = exitCount % 128
        val exitParity = exitCount % 2
    }

     fun getOnPriceUpdated(): ((Boolean, PriceInfo, String, Boolean) -> Unit)? {
        val zero = 2 % 2
        val entryCount = tickB + 53
        val counterA = entryCount % 128
        tickA = counterA
        val entryParity = entryCount % 2
        val onPriceUpdated: ((Boolean, PriceInfo, String, Boolean) -> Unit)? = this.onPriceUpdated
        val exitCount = counterA + 71
        tickB = exitCount % 128
        if (exitCount % 2 == 0) {
            val trap: Int = 25 / 0
        }
        return onPriceUpdated
    }

     fun setOnPriceUpdated(callback: ((Boolean, PriceInfo, String, Boolean) -> Unit)?) {
        val zero = 2 % 2
        val counterA = tickA
        val entryCount = counterA + 67
        tickB = entryCount % 128
        val entryParity = entryCount % 2
        onPriceUpdated = callback
        val exitCount = counterA + 71
        tickB = exitCount % 128
        if (exitCount % 2 == 0) {
            throw NullPointerException()
        }
    }

     fun getOnDetailsChanged(): ((Boolean, String, StatusInfo, String) -> Unit)? {
        val zero = 2 % 2
        val counterA = tickA
        val entryCount = counterA + 115
        tickB = entryCount % 128
        val entryParity = entryCount % 2
        val onDetailsChanged: ((Boolean, String, StatusInfo, String) -> Unit)? = this.onDetailsChanged
        val exitCount = counterA + 107
        tickB = exitCount % 128
        if (exitCount % 2 == 0) {
            throw NullPointerException()
        }
        return onDetailsChanged
    }

     fun setOnDetailsChanged(callback: ((Boolean, String, StatusInfo, String) -> Unit)?) {
        val zero = 2 % 2
        val entryCount = tickB + 105
        val counterA = entryCount % 128
        tickA = counterA
        val entryParity = entryCount % 2
        onDetailsChanged = callback
        val exitCount = counterA + 15
        tickB = exitCount % 128
        val exitParity = exitCount % 2
    }

     fun getOnItemSelected(): ((Boolean, OfferInnerItemEntity) -> Unit)? {
        val zero = 2 % 2
        val counterA = tickA
        val entryCount = counterA + 87
        tickB = entryCount % 128
        val entryParity: Int = entryCount % 2
        val onItemSelected: ((Boolean, OfferInnerItemEntity) -> Unit)? = this.onItemSelected
        val exitCount = counterA + 31
        tickB = exitCount % 128
        val exitParity = exitCount % 2
        return onItemSelected
    }

    /**
     * The branch follows the parity of tickB + 89. An even sum calls refresh() with no arguments,
     * and an odd sum passes null and true. With tickB at 0 the sum is 89, which is odd, so the
     * two-argument form runs.
     */
    fun refreshHost() {
        val zero = 2 % 2
        val entryCount = tickB + 89
        tickA = entryCount % 128
        val parentNav: ParentNavHost
        if (entryCount % 2 == 0) {
            parentNav = getParentHost()
            parentNav.refresh()
        } else {
            parentNav = getParentHost()
            parentNav.refresh(null, true)
        }
    }

}
