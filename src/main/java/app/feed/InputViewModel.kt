/*
 * Holds the state of a troubleshooting and feedback screen as StateFlows and Compose states, and
 * starts its background work. A number the user picks is copied into selectedDetails and then
 * handed to SwipeAction on an IO coroutine. emitSignal does the same with LoginResultMapper,
 * passing the identifiers of the current dialog response along with the signal. Phone input goes
 * through setPhoneNumber and validatePhoneNumber, which set the error flag enabled and
 * validationMessage for the UI to read. Navigation goes through the lazily obtained NavHostState,
 * and resetPaymentFlow returns the selection state to its starting values.
 */
package app.feed

import app.account.AccountManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import feedback.FeedbackState
import feedback.FeedbackUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.language.LocalizedLabels
import app.navhost.NavHostState
import app.provisioning.model.ExecuteStepOneData
import app.model.HtmlCallback
import app.provisioning.model.PtclNumberName
import work.space.superapp.data.remote.dto.troubleshooting.resposne.feedback.InnerQuestionsResponse
import result.TroubleShootResult
import session.SessionProvider
import app.troubleshoot2.TroubleShootMainResponse
import androidx.compose.runtime.snapshots.SnapshotStateList

class InputViewModel : ViewModel() {

    val userInput = MutableStateFlow("")
    val pendingRoute = MutableStateFlow(null)
    val signalState = MutableStateFlow(null)
    val navigationTarget = MutableStateFlow(null)

    val navigator: Lazy<NavHostState> = ha.b_2.x(NavHostState::class.java)
    val repository: Lazy<AccountManager> = ha.b_2.x(AccountManager::class.java)
    val lock = SnapshotStateList<Any?>()
    val sessionProvider: Lazy<SessionProvider> = ha.b_2.x(SessionProvider::class.java)

    internal val _resultState = MutableStateFlow<Any?>(null)
    val resultFlow = _resultState.asStateFlow()

    internal val _dialogState = MutableStateFlow<TroubleShootResult?>(null)
    val dialogFlow = _dialogState.asStateFlow()

    private val _loadingState = MutableStateFlow<Any?>(null)
    val loadingFlow = _loadingState.asStateFlow()

    private val _messageState = MutableStateFlow<Any?>(null)
    val messageFlow = _messageState.asStateFlow()

    /**
     * selectedNumber below exposes this same MutableState, so callers can write it directly;
     * resetPaymentFlow restores it to PtclNumberName(null).
     */
    private val _selectedNumber = mutableStateOf<PtclNumberName?>(
        PtclNumberName(null)
    )
    val selectedNumber = _selectedNumber

    private val _selectedDetails = mutableStateOf<ExecuteStepOneData?>(
        ExecuteStepOneData()
    )
    val selectedDetails = _selectedDetails

    private val _confirmState = MutableStateFlow<Any?>(null)
    /**
     * Exposes the mutable flow itself, not a read-only view, unlike the flows above.
     */
    val confirm = _confirmState

    private val _userInputData = mutableStateOf<UserInputData?>(
        UserInputData(HashMap(), emptyList())
    )
    val userInputData = _userInputData

    private val _proposeData = mutableStateOf<UserSelectedData?>(
        UserSelectedData(null, null)
    )
    val proposeData = _proposeData

    private val _selectedOption = mutableStateOf<UserSelectedData?>(
        UserSelectedData(null, null)
    )
    val selectedOption = _selectedOption

    private val _sheetState = mutableStateOf(HtmlCallback())
    val sheet: MutableState<HtmlCallback> = _sheetState

    internal val _routeState = MutableStateFlow<String>("")

    internal val _inputErrorState = MutableStateFlow<Any?>(null)

    internal val _countryState = MutableStateFlow<Any?>(null)

    internal val _contactState = MutableStateFlow<InnerQuestionsResponse?>(null)

    /**
     * Built once at construction from whatever _contactState holds then; later changes to
     * _contactState do not reach it, only updateState replaces it.
     */
    val stateHolder = MutableStateFlow<FeedbackUiState?>(
        FeedbackState(_contactState.value?.text ?: "")
    )

    /**
     * validatePhoneNumber sets this to true for every rejected number and to false for an accepted
     * one.
     */
    val enabled = MutableStateFlow(false)

    val validationMessage = MutableStateFlow("")

    val phoneNumber = MutableStateFlow("")

    val localizerLazy: Lazy<LocalizedLabels> = ha.b_2.x(LocalizedLabels::class.java)

    // What a step's answer (ApiResponseHandler case 9) leaves: the step-three answer, the step-two messages so far,
    // and the failed answer's code and text.
    val stepThreeResult = MutableStateFlow<TroubleShootResult?>(null)
    val infoMessages = ArrayList<String>()
    val errorState = MutableStateFlow<input.ResponseState?>(null)

    /** Back to the troubleshooting start: no number, details, answers or result chosen. */
    fun resetPaymentFlow() {
        // Leaves stepThreeResult, infoMessages, errorState, enabled, phoneNumber, the route,
        // country, contact and sheet states unchanged.
        _resultState.value = null
        _dialogState.value = null
        _loadingState.value = null
        _messageState.value = null
        _selectedNumber.value = PtclNumberName(null)
        _selectedDetails.value = ExecuteStepOneData()
        _userInputData.value = UserInputData(HashMap(), emptyList())
        _proposeData.value = UserSelectedData(null, null)
        _selectedOption.value = UserSelectedData(null, null)
        validationMessage.value = ""
    }

    /** Sets the number field's error flag (true shows validationMessage). */
    fun setValidNumber(showError: Boolean) {
        enabled.value = showError
    }

    fun setPhoneNumber(value: String) {
        // The compare-and-set loop retries until its write lands, so the result is that
        // phoneNumber holds value.
        var current: String
        do {
            current = phoneNumber.value
        } while (!phoneNumber.compareAndSet(current, value))
    }

    // Accepts 7 to 14 characters that do not start with "03"
    fun validatePhoneNumber(): Boolean {
        // Example: "0512345" is non-empty, lacks the "03" prefix and has 7 characters, so it
        // passes. "051234" has only 6 characters and falls to the run block. "0312345678" reaches
        // the final else. Both failures get the valid-number label.
        val number = phoneNumber.value
        val localizer = localizerLazy

        // Each loop in this method uses the same retry-until-set pattern as setPhoneNumber; an
        // empty number gets the field-not-empty label instead of the valid-number one.
        if (number.isEmpty()) {
            var cur: Boolean
            do {
                cur = enabled.value
            } while (!enabled.compareAndSet(cur, true))

            var msg: String
            do {
                msg = validationMessage.value
            } while (!validationMessage.compareAndSet(
                    msg,
                    localizer.value.getLabel("COMMON_SCREEN_lbl_field_not_empty")
                )
            )
        }
        else if (number.isNotEmpty() && !number.startsWith("03")) {
            // This is the only path that clears the error flag and message and returns true.
            if (number.length in 7..14) {
                var cur: Boolean
                do {
                    cur = enabled.value
                } while (!enabled.compareAndSet(cur, false))

                var msg: String
                do {
                    msg = validationMessage.value
                } while (!validationMessage.compareAndSet(msg, ""))

                return true
            }

            run {
                var cur: Boolean
                do {
                    cur = enabled.value
                } while (!enabled.compareAndSet(cur, true))

                var msg: String
                do {
                    msg = validationMessage.value
                } while (!validationMessage.compareAndSet(
                        msg,
                        localizer.value.getLabel("COMMON_SCREEN_lbl_enter_valid_number")
                    )
                )
            }
        }
        else {
            // Reached only by numbers starting with "03".
            var cur: Boolean
            do {
                cur = enabled.value
            } while (!enabled.compareAndSet(cur, true))

            var msg: String
            do {
                msg = validationMessage.value
            } while (!validationMessage.compareAndSet(
                    msg,
                    localizer.value.getLabel("COMMON_SCREEN_lbl_enter_valid_number")
                )
            )
        }

        return false
    }

    /**
     * Replaces the current state unconditionally; null is accepted.
     */
    fun updateState(state: FeedbackUiState?) {
        var cur: FeedbackUiState?
        do {
            cur = stateHolder.value
        } while (!stateHolder.compareAndSet(cur, state))
    }

    /**
     * The sheet state is replaced by a fresh HtmlCallback only after navigate returns.
     */
    fun navigateTo(route: String) {
        navigator.value.navigate(route)

        val reset = HtmlCallback()
        _sheetState.value = reset
    }

    fun navigateNext() {
        navigator.value.popBackStack(null, false)
    }

    fun selectNumber(selectedNumber: PtclNumberName) {
        val number = selectedNumber.number

        // A null or empty number is ignored: neither the details nor any background work change.
        if (number != null && number.length > 0) {
            val newData = ExecuteStepOneData(
                name = selectedNumber.name,
                number = selectedNumber.number,
                network = selectedNumber.network,
                avatar = selectedNumber.avatar,
                subscriberType = selectedNumber.subscriberType
            )

            // The details are set on the caller's thread before the launch, so they are already in
            // place when SwipeAction starts.
            _selectedDetails.value = newData

            // Each call makes its own IO scope; nothing in this class cancels it.
            CoroutineScope(Dispatchers.IO).launch(
                block = SwipeAction(this, selectedNumber)
            )
        }
    }

    fun getSession(): SessionProvider = sessionProvider.value

    fun emitSignal(
        signal: String = "",
        data: HashMap<String, String>? = null
    ) {
        // Each field is read through a cast of dialogFlow's current value; when that value is
        // null, all six fields are null.
        val instanceId = (dialogFlow.value as TroubleShootMainResponse?)?.instanceId
        val step = (dialogFlow.value as TroubleShootMainResponse?)?.step
        val percentage = (dialogFlow.value as TroubleShootMainResponse?)?.percentage
        val jsessionid = (dialogFlow.value as TroubleShootMainResponse?)?.jsessionid
        val stepId = (dialogFlow.value as TroubleShootMainResponse?)?.stepId
        val pstn = (dialogFlow.value as TroubleShootMainResponse?)?.pstn

        // As in selectNumber, a new IO scope is created per call.
        val scope = CoroutineScope(Dispatchers.IO)

        // The dialog identifiers, the signal and data go to LoginResultMapper in this order, with
        // a trailing null.
        scope.launch(
            block = LoginResultMapper(
                this,
                pstn,
                jsessionid,
                instanceId,
                step,
                percentage,
                signal,
                stepId,
                data,
                null
            )
        )
    }
}
