package app.spinwheel

import android.app.Activity
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import app.navhost.NavHostState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.remote.dto.spin_wheel.SpinTheWheelResponse
import work.space.superapp.data.remote.dto.spin_wheel.SpinWheelChildResponse
import work.space.superapp.domain.models.daily_rewards.request.ClaimRewardRequestModel
import work.space.superapp.domain.usecases.spin_wheel.SpinWheelUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.java.KoinJavaComponent.inject

/**
 * The spin-wheel screen's view model: the claimed-reward result its sheets read and the network state the
 * connectivity callback reports, and the wheel that SpinWheelUseCase answers (its slices and today's status).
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

    /** MultiTask kind 9's `setFlag()` (declared in no file): after the claimed data's error and try-again are cleared, the flag is set. */
    val flag = MutableStateFlow(false)
    fun setFlag() { flag.value = true }

    fun setNetworkConnected(connected: Boolean) {
        networkConnectedState.value = connected
    }

    private val useCase: Lazy<SpinWheelUseCase> = inject(SpinWheelUseCase::class.java)
    private val wheelState = MutableStateFlow<SpinTheWheelResponse?>(null)
    val wheel: StateFlow<SpinTheWheelResponse?> = wheelState.asStateFlow()

    /** Asks for the wheel; an answer with data replaces the one kept. */
    fun loadWheel() = viewModelScope.launch(Dispatchers.IO) {
        useCase.value.getSpinWheel().collect { if (it is BaseResult.Success) it.responseData.data?.let { wheel -> wheelState.value = wheel; rewardConfigState.value = wheel } }
    }

    /** Claims the wheel's slice at [index] (the one the wheel stopped on), when the kept wheel has it. */
    fun claimAt(index: Int) {
        wheelState.value?.model?.getOrNull(index)?.let { claim(it) }
    }

    /**
     * Claims the slice the wheel stopped on. The answer (code "200" opens the success sheet, any other the error one)
     * becomes the claimed data the sheets read; then the wheel is asked for again, for today's status.
     */
    fun claim(slice: SpinWheelChildResponse) = useCase.value.claimSpinTheWheel(
        ClaimRewardRequestModel(slice.value.orEmpty(), slice.apId.orEmpty(), "", "", "spin_wheel", slice.rewardType.orEmpty(), slice.price.orEmpty())
    ) { data, code, desc ->
        setClaimedData(ClaimedCallData(code, desc, data, code == "200", code != "200", false, false, false))
        loadWheel()
    }

    // RewardsScreen's members (declared in no file): the wheel as its config, the claim result as its UI state,
    // the load, a second ask for the wheel, and back.
    private val rewardConfigState = mutableStateOf<SpinTheWheelResponse?>(null)
    val rewardConfig: State<SpinTheWheelResponse?> = rewardConfigState
    val uiState: StateFlow<ClaimedCallData?> get() = claimedData
    fun loadRewards(activity: Activity, scope: CoroutineScope) = loadWheel()
    fun refresh() = loadWheel()
    fun onBack() = navHostState.value.popBackStackTo()
}

// The names the spin-wheel callers give this view model.
typealias AccessPolicy = SpinWheelViewModel
typealias ContentHost = SpinWheelViewModel
typealias RewardsViewModel = SpinWheelViewModel
typealias ShareRequest = SpinWheelViewModel
typealias ScreenViewModel = SpinWheelViewModel
