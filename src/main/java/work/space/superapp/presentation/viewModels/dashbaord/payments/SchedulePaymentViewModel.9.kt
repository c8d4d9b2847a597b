package work.space.superapp.presentation.viewModels.dashbaord.payments

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SchedulePaymentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getSchedulePaymentUseCase: GetSchedulePaymentUseCase,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val getSourcePayeeDetailsUseCase: GetSourcePayeeDetailsUseCase,
    private val switchAwayApi: SwitchAwayApi,
    private val headerDataUseCase: HeaderDataUseCase,
    private val getFundTransferValidateFundUseCase: GetFundTransferValidateFundUseCase,
    private val getPayee19ValidateBeneficiaryUseCase: GetPayee19ValidateBeneficiaryUseCase,
    private val payBillPayeeDetailsUseCase: GetPayBillPayeeDetailsUseCase,
    private val getFetchBillUseCase: GetFetchBillUseCase,

    private val addPayeeVIPUseCase: AddPayeeVIPUseCase,
    private val getConvertDateFormatUserCase: GetConvertDateFormatUserCase
) : ViewModel() {
    var headerData = MutableStateFlow<HeaderModel?>(null)
    private var textStateFlow =  MutableStateFlow<String>("")
    private var ttl = MutableStateFlow<String>("")
    private var posid = MutableStateFlow<String>("")
    private var header = MutableStateFlow<String>("")
    var  isSourceSelectedStateFlow = MutableStateFlow<Boolean>(false)
    var sourceAccountAvailableBalanceStateFlow = MutableStateFlow<String>("")
    var isDestinationSelectedStateFlow = MutableStateFlow<Boolean>(false)
    var payeeNameStateFlow = MutableStateFlow<String>("")
    var messageSchedulePayment37 = MutableStateFlow<String>("")
    val isSubmitting = MutableStateFlow<Boolean>(false)
    var navigateCommand = MutableStateFlow<Events?>(null)
    var openIAgreeDialog = MutableStateFlow<Boolean>(false)
    var impsConsentGiven = MutableStateFlow<Boolean>(false)
    val nameError = MutableStateFlow<Boolean>(false)
    val nameErrorMessage = MutableStateFlow<String>("")
    var isSourceSelected = MutableStateFlow<Boolean>(false)
    var sourceSelectedAccountNo = MutableStateFlow<String>("")
    var isDestinationSelected = MutableStateFlow<Boolean>(false)
    var sourceAccountNoStateFlow = MutableStateFlow<String>("")
    var destinationAccountNoStateFlow = MutableStateFlow<String>("")
    var destinationAccountNameStateFlow = MutableStateFlow<String>("")
    var mIfscCodeStateFlow = MutableStateFlow<String?>(null)
    var mBeneStateFlow = MutableStateFlow<String?>(null)
    var mPayeeType = MutableStateFlow<String?>(null)
    var destAccountType = MutableStateFlow<String?>(null)
    var isImpsInActiveStateFlow = MutableStateFlow<Boolean?>(null)
    var responseBankCode = MutableStateFlow<String?>(null)
    var isActive = MutableStateFlow<Boolean?>(null)
    var bankCode = MutableStateFlow<String?>(null)
    var consentDetails = MutableStateFlow<String?>(null)
    var state1 = MutableStateFlow<String?>(null)
    var fraudExtraField = MutableStateFlow<String?>(null)
    var beneficiaryAddress = MutableStateFlow<String?>(null)

    //Amount
     var isApiMinAmountLoaded = MutableStateFlow<Boolean?>(false)
     /**
      * Exposed as a read-only StateFlow; validateForm reads it as the upper bound for amount.
      */
     var maxAmount: StateFlow<String> = MutableStateFlow("50000")
     var selectedPaymentType = MutableStateFlow(0)
    var minAmount = MutableStateFlow<String?>(null)
    var myLimitList: ArrayList<MyLimitModel>? = null
     var viewLessCommercialsText = MutableStateFlow<String>("")

    //Bill number
    var billNumberError = MutableStateFlow<Boolean>(false)
    var billNumberErrorMessage = MutableStateFlow<String>("")

    //Date
    val scheduleNameStateFlow: StateFlow<String> = MutableStateFlow("")
    var personalisedMessage = MutableStateFlow<String?>(null)
    var personalisedMessage1 = MutableStateFlow<String?>(null)
    var personalisedMessage2 = MutableStateFlow<String?>(null)
    var oneTimeUseLabel = MutableStateFlow<String?>(null)
    var isPersonalisedMsgApiLoaded = MutableStateFlow<Boolean?>(null)
    var nameEditText = MutableStateFlow<String>("")
    var nameEditText1 = MutableStateFlow("")
    var isOneTimeUseCheckbox = MutableStateFlow<String?>(null)
    val amountErrorMessage = MutableStateFlow<String>("")
    val dateError = MutableStateFlow<Boolean>(false)
    val dateErrorMessage = MutableStateFlow<String>("")
    var scheduleDate = MutableStateFlow<String>("")
    var caMounts = MutableStateFlow<String>("")
    var freq = MutableStateFlow<String>("0")
    var comAmount = MutableStateFlow<String?>(null)
    val amountError = MutableStateFlow<Boolean>(false)
    val rechargeTypeError = MutableStateFlow<Boolean>(false)
    val referenceError = MutableStateFlow<Boolean>(false)
    val accountError = MutableStateFlow<Boolean>(false)
    val typeError = MutableStateFlow<Boolean>(false)
    val onError = MutableStateFlow<Boolean>(false)
    var amount = MutableStateFlow<String>("")
    val rechargeType = MutableStateFlow<String>("")
    val description = MutableStateFlow<String>("")
    val descriptionError = MutableStateFlow<Boolean>(false)
    val descriptionErrorMessage = MutableStateFlow<String>("")
    var scheduleName =  MutableStateFlow<String>("")
    var isPersonalisedMsgApiLoaded1 =  MutableStateFlow<Boolean?>(null)
    var isPersonalisedMsgApiLoaded2 =  MutableStateFlow<Boolean?>(null)
    //RECHARGE
    var maxRechargeAmount =  MutableStateFlow<String>("5000")
    var minRechargeAmount =  MutableStateFlow<String?>(null)
    var isApiRechargeMinAmountLoaded =  MutableStateFlow<Boolean?>(false)
    var accountAliasNameStateFlow =  MutableStateFlow<String>("")
    var sourceAccountTypeStateFlow =  MutableStateFlow<String>("")
    var minAmountString = MutableStateFlow<String>("90")
    var commercialsAmount = MutableStateFlow<BigDecimal?>(null)
    val rechargeAmount: StateFlow<String> = MutableStateFlow("")
    val rechargeAmountError =  MutableStateFlow<String>("")
    var isRechargeAmountConfirmed =  MutableStateFlow<Boolean>(false)
    var isCalenderOpened =  MutableStateFlow<Boolean?>(null)
    var maxDescriptionLength = 50
    var isValidateRECAPIExecuted =  MutableStateFlow<Boolean?>(null)
    /**
     * Suspends until both the JWT listener and the token callback have fired. A null JWT becomes
     * "" and a null token becomes a default OkHttpToken whose missing token is also "". Returns
     * the token first and the JWT second.
     */
    suspend fun getTokenAndJwt(): Pair<String, String> {
        var jwt = ""
        var token = ""
        val deferredJwt = CompletableDeferred<String>()
        JWTSingleton.setJWTListener { jwtValue ->
            jwt = jwtValue ?: ""
            deferredJwt.complete(jwt)
        }

        // A CompletableDeferred keeps only its first value, so a later callback cannot change the
        // result once it has been awaited.
        val deferredToken = CompletableDeferred<OkHttpToken>()
        GetTokenSingleton.getToken { okHttpToken ->
            deferredToken.complete(okHttpToken ?: OkHttpToken())
        }

        // Both values are awaited after both callbacks are registered, so the two requests can be
        // outstanding at the same time.
        jwt = deferredJwt.await()
        token = deferredToken.await().token ?: ""

        return Pair(token, jwt)
    }


    /**
     * Every check runs even after an earlier one fails, so all error flags are refreshed in one
     * pass, and the result is true only if none of them cleared isValid.
     */
    fun validateForm(type: String):Boolean {
        var isValid = true
        // The name is trimmed before measuring and must be 6 to 30 characters, so "  abcde  "
        // counts as 5 and fails the minimum. Only the empty case uses a translated message.
        if (scheduleNameStateFlow.value
                .trim().isEmpty()
        ) {
            nameError.update {
                true
            }
            nameErrorMessage.update {
                getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty")
            }
            isValid = false
        } else if (scheduleNameStateFlow
                .value
                .trim().length < 6
        ) {
            nameError.update {
                true
            }
            nameErrorMessage.update {
                "Minimum characters length should be 6"
            }
            isValid = false
        } else if (scheduleNameStateFlow
                .value
                .trim().length > 30
        ) {
            nameError.update {
                true
            }
            nameErrorMessage.update {
                "maximum 30 characters are allowed"
            }
            isValid = false
        } else {
            nameError.update {
                false
            }
            nameErrorMessage.update {
                ""
            }
        }

        // The type must match exactly; any other casing, such as "RECHARGE", skips the recharge
        // amount and recharge type checks.
        if (type == "recharge" || type == "Recharge") {
            // Limits come from the translations, with defaults when they are missing or not numeric
            val minRechargeAmount = getTranslations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount").trim().toIntOrNull() ?: 90
            val maxRechargeAmount = getTranslations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim().toIntOrNull() ?: 5000

            // isSubmitting is set to true on each recharge amount error and is cleared only when
            // the amount passes every check.
            if (rechargeAmount.value.isEmpty()) {
                isSubmitting.update { true }
                rechargeAmountError.update {
                    getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty")
                }
                isValid = false
            } else if ((rechargeAmount.value.toIntOrNull() ?: 0) < minRechargeAmount) {
                isSubmitting.update { true }
                rechargeAmountError.update {
                    // The "_" in the template is replaced with the trimmed translation text, not
                    // with the fallback number used in the comparison above.
                    val minAmountPlaceholder = getTranslations().getString("COMMON_SCREEN_minimum_amount_for_bill")
                    minAmountPlaceholder.replace(
                        "_",
                        getTranslations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount").trim(),
                        ignoreCase = false
                    )
                }
                isValid = false
            } else if (rechargeAmount.value.length > 6 || (rechargeAmount.value.toIntOrNull() ?: 0) > maxRechargeAmount) {
                isSubmitting.update { true }
                rechargeAmountError.update {
                    val maxAmountPlaceholder = getTranslations().getString("COMMON_SCREEN_maximum_amount_for_recharge")
                    maxAmountPlaceholder.replace(
                        "_",
                        getTranslations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim(),
                        ignoreCase = false
                    )
                }
                isValid = false
            } else {
                isSubmitting.update { false }
                rechargeAmountError.update { "" }
            }
        }

        // An empty amount fails validation. Otherwise the amount and maxAmount are compared as
        // whole numbers, with maxAmount defaulting to 50000.
        if (amount.value.isEmpty()) {
            amountError.update {
                true
            }
            isValid = false
        } else {
            if (amount.value.toLong() > maxAmount.value.toLong()
            ) {
                amountError.update {
                    true
                }
            } else {
                amountError.update {
                    false
                }
                amountErrorMessage.update {
                    ""
                }
            }
        }
        // Only presence is checked here, not the date format or whether the date is in the future.
        if (scheduleDate.value.isEmpty()
        ) {
            dateError.update {
                true
            }
            isValid = false
        } else {
            dateError.update {
                false
            }
            dateErrorMessage.update {
                ""
            }
        }
        if (type == "recharge" || type == "Recharge") {
            if (rechargeType.value.isEmpty()
            ) {
                rechargeTypeError.update {
                    true
                }
                isValid = false
            } else {
                rechargeTypeError.update {
                    false
                }
            }
        }
        // A description made only of spaces counts as empty.
        if (description.value.trim().isEmpty()
        ) {
            descriptionError.update {
                true
            }
            descriptionErrorMessage.update {
                getTranslations().getString("COMMON_SCREEN_lbl_field_not_empty")
            }
            isValid = false
        } else {
            descriptionError.update {
                false
            }
            descriptionErrorMessage.update {
                ""
            }
        }
        return isValid
    }
     /**
      * Clears only these Boolean flags. The message strings, nameError and rechargeAmountError
      * keep their current values.
      */
     fun resetErrors() {
        onError.update {
            false
        }
        typeError.update {
            false
        }
        referenceError.update {
            false
        }
        accountError.update {
            false
        }
        amountError.update {
            false
        }

        dateError.update {
            false
        }
        descriptionError.update {
            false
        }
        rechargeTypeError.update {
            false
        }
    }

}
