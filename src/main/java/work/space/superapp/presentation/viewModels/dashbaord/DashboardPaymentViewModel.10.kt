package work.space.superapp.presentation.viewModels.dashbaord

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.Area
import model.OtpRequestPayload
import model.PaymentDetailOptions
import model.TextFieldSize
import model.Views
import work.space.superapp.config.common.logE
import work.space.superapp.config.common.runSafely
import work.space.superapp.data.navigation.savable.UserProfileDetails
import work.space.superapp.data.remote.dto.payment.digitalwallet.response.DigitalWalletTransfer
import work.space.superapp.presentation.common.SmsReceiver
import work.space.superapp.presentation.common.Tools

class DashboardPaymentViewModel : ViewModel(){

    private val _phoneFlow = MutableStateFlow<String>("")


    /**
     * Starts at -1, which is outside any valid list index.
     */
    private val _cardIndexFlow = MutableStateFlow<Int>(-1)

    private val _routeIndexFlow = MutableStateFlow<Int>(-1)

    private val _isBusy = MutableStateFlow<Boolean>(false)

    private val _views = MutableStateFlow<List<Views>>(emptyList())

    private var _areaNames = MutableStateFlow<List<String>>(emptyList())

    private val _nameFlow = MutableStateFlow<String>("")
    private var _sizeFlow = MutableStateFlow<TextFieldSize>(
        TextFieldSize(
            textFields = emptyList(), actionText = "",
            message = "", info = ""
        )
    )

    private val _profileDetails = MutableStateFlow<UserProfileDetails?>(null)

    private val cnicInputError = MutableStateFlow<Boolean>(false)
    private var dateLabel: MutableState<String> = mutableStateOf("")
    private val dateLabelState: State<String>
    private val otpState: MutableState<String> = mutableStateOf("")

    private  val _isLoading = MutableStateFlow(false)

    private val _isSending= MutableStateFlow(false)
    private val _isOtpRequested= MutableStateFlow(false)


    fun requestOtp(context: Context)
    {
        runSafely{
            logEvent("ixrorix_resend")
            val auc = authenticateUseCase
            // With no profile loaded, the request is still sent with an empty msisdn.
            val msisdn = profileState.value?.msisdn?:""
            // onStart emits Loading before the request runs, so the loading state shows even if
            // the call fails at once.
            auc.requestOtp(

                OtpRequestPayload(
                    "ixrorix_resend",
                    msisdn
                )
            ).onStart { emit(ApiResult.Loading) }
                .collect {
                    when (it) {
                        is ApiResult.Error -> {

                            // Toast and the UI callbacks are sent to the main thread because the
                            // collector may run on another thread.
                            viewModelScope.launch(Dispatchers.Main){
                                onVisibilityChanged(true)
                                onLoadingChanged(false)
                                Toast.makeText(
                                    context,
                                    it.error.toString(),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        }

                        is ApiResult.Loading -> {

                            viewModelScope.launch(Dispatchers.Main) {
                                onVisibilityChanged(true)
                                onLoadingChanged(true)
                            }
                        }


                        is ApiResult.Success -> {
                            // Runs before the main-thread hop. It only updates state holders and
                            // registers the SMS listener.
                            onPostMessage()
                            viewModelScope.launch(Dispatchers.Main) {
                                onLoadingChanged(false)
                                onVisibilityChanged(true)
                            }


                        }
                    }
                }
        }
    }


    fun loadPaymentMethods()
    {
        // This uses a standalone IO scope rather than viewModelScope, so it is not cancelled when
        // the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            paymentsUseCase.getPaymentMethods().onStart { emit(ApiResult.Loading) }
                .collect {
                    when (it) {
                        is ApiResult.Error -> {
                            Log.e("asd", "${it.error}")
                        }
                        is ApiResult.Loading -> {
                        }
                        is ApiResult.Success -> {

                        }
                    }
                }
        }
    }

    /**
     * Both callbacks are lateinit, so they must be assigned before requestOtp gets any result, or
     * calling them throws UninitializedPropertyAccessException.
     */
    private lateinit var onLoadingChanged: (Boolean) -> Unit
    private lateinit var onVisibilityChanged: (Boolean) -> Unit


    fun fetchProfile() {
        var isRoutePall=false
        CoroutineScope(Dispatchers.IO).launch {
            paymentsUseCase.fetchPaymentDetails(
                PaymentDetailOptions(
                    _profileDetails.value?.msisdn ?: "",
                    _nameFlow.value,
                    currentDateLabel(),
                    selectedId()
                )
            ).onStart { emit(ApiResult.Loading) }
                .collect{
                    when (it){
                        is ApiResult.Error ->{
                        }
                        is ApiResult.Loading ->{
                        }
                        is ApiResult.Success ->{
                       }
                    }
                }
        }
    }

    private fun extractAreaNames(areas: List<Area>): List<String> {
        // Areas with a null name are dropped. For example, three areas with one null name give two
        // names, and an empty list gives an empty list.
        return areas.mapNotNull { it.areaName }
    }

    // Clears the OTP field, listens for the SMS code and marks the OTP as sent.
    private fun onPostMessage(){

        // Clears any earlier code so the field only ever holds the code from the newest request.
        otpState.value = ""
        extraCallbackWithResult()
        // After a successful send, _isSending is true and _isOtpRequested is false.
        _isSending.update { true }
        _isOtpRequested.update { false }
    }

    // Fills the OTP field from an incoming SMS.
    private fun extraCallbackWithResult() {

        Tools.setOtpReceiveAndroid(object : SmsReceiver.OtpListener {
            override fun onOtpReceived(sms: String) {
                (otpState).value = sms
                Tools.showOtpError.value = false
            }

            // A timeout is only logged. The OTP field and the flags stay unchanged.
            override fun onOTPTimeOut() {
                logE("tiemOut", "azzz.OTPTimeOut" )
            }

        })
    }


    fun addCard()
    {
        paymentsUseCase.saveDigitalWallet(
            DigitalWalletTransfer(
                "jazzcash", "", "", "", "0",
                "", "", "", "", "", "", "", "", "", "", "", "",
                "addNewCard", "", "", "",
                null, null, null, "", null,
                true
            )
        )
        CoroutineScope(Dispatchers.Main).launch {
            loadSecondaryTask.invoke()
        }
    }

}
