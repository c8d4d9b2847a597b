package app.spinwheel

import androidx.lifecycle.ViewModel
import app.navhost.NavHostState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.java.KoinJavaComponent.inject

/**
 * The spin-wheel screen's view model: the claimed-reward result its sheets read and the network state the
 * connectivity callback reports.
 */
class SpinWheelViewModel : ViewModel() {
    val navHostState: Lazy<NavHostState> = inject(NavHostState::class.java)

    private val claimedDataState = MutableStateFlow<ClaimedCallData?>(null)
    val claimedData: StateFlow<ClaimedCallData?> = claimedDataState.asStateFlow()

    private val networkConnectedState = MutableStateFlow(true)
    val networkConnected: StateFlow<Boolean> = networkConnectedState.asStateFlow()

    fun setClaimedData(data: ClaimedCallData?) {
        claimedDataState.value = data
    }

    fun submit(data: ClaimedCallData?) = setClaimedData(data)

    fun setNetworkConnected(connected: Boolean) {
        networkConnectedState.value = connected
    }
}

// The names the spin-wheel callers give this view model.
typealias AccessPolicy = SpinWheelViewModel
typealias ContentHost = SpinWheelViewModel
typealias RewardsViewModel = SpinWheelViewModel
typealias ShareRequest = SpinWheelViewModel
