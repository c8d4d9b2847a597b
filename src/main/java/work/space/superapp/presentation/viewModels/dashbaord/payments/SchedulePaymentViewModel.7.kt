package work.space.superapp.presentation.viewModels.dashbaord.payments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.widgets.navigation.common.isFixedLengthField

// Schedule-payment view model: the field validation for the transaction type
// (bill, recharge or bundle) and the state flows that carry the results.
class SchedulePaymentViewModel:ViewModel() {

    private val referenceText = MutableStateFlow("")

    private val amountText = MutableStateFlow("")

    private val isAmountInvalid = MutableStateFlow(false)

    // True while the reference field shows an error.
    private val isReferenceValid = MutableStateFlow(false)

    private val onError = MutableStateFlow(false)

    private var _transactionType = MutableStateFlow("")

    private val transactionType: StateFlow<String> = _transactionType


    private val referenceErrorMessage = MutableStateFlow("")

    private val amountErrorMessage = MutableStateFlow("")

    private val rechargeAmountText = MutableStateFlow("")

    private val isRechargeInvalid = MutableStateFlow(false)

    private val rechargeErrorMessage = MutableStateFlow("")

    private val bundleErrorMessage = MutableStateFlow("")

    private var selectedOffer = MutableStateFlow<OfferInnerItemEntity?>(null)


    /**
     * Runs the checks for the current transaction type and publishes each error flag and message
     * as it goes. Any type other than bill, recharge or bundle, including the initial empty
     * string, skips all checks and returns true.
     */
    fun isValid() : Boolean{
        when(transactionType.value){
            "bill" -> {

                var isValid = true
                // Reference validation
                val refText = referenceText.value.trim()
                // The trimmed reference must be 6 to 30 characters long. A failure only clears
                // isValid, so the amount is still checked and gets its own message.
                when {
                    refText.isEmpty() -> {
                        isReferenceValid.value = true
                        referenceErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_field_not_empty")
                        isValid = false
                    }
                    refText.length < 6 -> {
                        isReferenceValid.value = true
                        referenceErrorMessage.value = "Minimum characters length should be 6"
                        isValid = false
                    }
                    refText.length > 30 -> {
                        isReferenceValid.value = true
                        referenceErrorMessage.value = "maximum 30 characters are allowed"
                        isValid = false
                    }
                    else -> {
                        isReferenceValid.value = false
                        referenceErrorMessage.value = ""
                    }
                }


                // Amount validation
                if (amountText.value.isEmpty()) {
                        isAmountInvalid.value = true
                        amountErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_field_not_empty")
                        isValid = false
                    } else {
                        isAmountInvalid.value = false
                        amountErrorMessage.value = ""
                    }
                return isValid

            }
            "recharge" -> {

                var isValid = true

                // Reference validation
                val refText2 = referenceText.value.trim()
                when {
                    refText2.isEmpty() -> {
                        isReferenceValid.value = true
                        referenceErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_field_not_empty")
                        isValid = false
                    }
                    refText2.length < 6 -> {
                        isReferenceValid.value = true
                        referenceErrorMessage.value = "Minimum characters length should be 6"
                        isValid = false
                    }
                    refText2.length > 30 -> {
                        isReferenceValid.value = true
                        referenceErrorMessage.value = "maximum 30 characters are allowed"
                        isValid = false
                    }
                    else -> {
                        isReferenceValid.value = false
                        referenceErrorMessage.value = ""
                    }
                }


                // Amount validation
                if(isAmountInvalid.value){
                  // A failure left over from an earlier call returns here before the amount is
                  // checked again. Reference errors set above are kept, and the recharge fields
                  // are left unchanged.
                  return false
                }
                if (amountText.value.isEmpty()) {
                    isAmountInvalid.value = true
                                       amountErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_field_not_empty")
                    isValid = false
                }else {
                    // The number format is checked before length. Fixed-length values must be
                    // exactly Tools.maxFieldLength characters, and other values may be at most
                    // that long.
                    if (!Tools.isNumberFormatsValid(amountText.value)) {
                        isAmountInvalid.value = true
                        amountErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_enter_valid_number")
                        // Unlike the bill and bundle branches, amount and recharge failures return
                        // at once, so later fields keep whatever state they had.
                        return false
                    } else if (if(isFixedLengthField(amountText.value)) amountText.value.length != Tools.maxFieldLength  else amountText.value.length > Tools.maxFieldLength
                    ) {
                        isAmountInvalid.value = true
                        amountErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_enter_valid_number")
                        return false
                    } else {
                        isAmountInvalid.value = false
                        amountErrorMessage.value = ""
                    }

                }


                // The limits come from translation strings. A value that is not an integer falls
                // back to the default, so "100" gives 100 but "abc" gives 90.
                val minIntValue =  translations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount").trim().toIntOrNull() ?: 90
                val maxIntValue =  translations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim().toIntOrNull() ?: 5000

                // Scheduled Recharge
                if (rechargeAmountText.value.isEmpty()) {
                        isRechargeInvalid.value = true
                        rechargeErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_field_not_empty")
                    return false
                }else{
                    // Text that is not an integer counts as 0. For example, "12a" becomes 0, which
                    // fails the minimum check with the default minimum of 90.
                    val rechargeIntValue = rechargeAmountText.value.toIntOrNull() ?: 0
                    when {
                        rechargeIntValue < minIntValue -> {
                            isRechargeInvalid.value = true
                            // Every "_" in the template is replaced by the raw min-amount string,
                            // not the parsed value. When that string is not numeric, the message
                            // does not show the fallback 90.
                            rechargeErrorMessage.value = translations().getString("COMMON_SCREEN_minimum_amount_for_bill").replace("_",translations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount").trim())
                            return false
                        }
                        (rechargeAmountText.value.length > 6 || (rechargeAmountText.value.toIntOrNull() ?: 0) > maxIntValue) -> {
                            isRechargeInvalid.value = true
                            rechargeErrorMessage.value = translations().getString("COMMON_SCREEN_maximum_amount_for_recharge").replace("_",translations().getString("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount").trim())
                            return false
                        }
                        else -> {
                            isRechargeInvalid.value = false
                            rechargeErrorMessage.value = ""
                        }
                    }

                }


                return isValid

            }

            "bundle" -> {

                var isValid = true

                // Reference validation
                val refText3 = referenceText.value.trim()
                if (refText3.isEmpty()) {
                    isReferenceValid.value = true
                    referenceErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_field_not_empty")
                    isValid = false
                } else if (refText3.length < 6) {
                    isReferenceValid.value = true
                    referenceErrorMessage.value = "Minimum characters length should be 6"
                    isValid = false
                } else if (refText3.length > 30) {
                    isReferenceValid.value = true
                    referenceErrorMessage.value = "maximum 30 characters are allowed"
                    isValid = false
                } else {
                    isReferenceValid.value = false
                    referenceErrorMessage.value = ""
                }


                // Amount validation
                if (amountText.value.isEmpty()) {
                    isAmountInvalid.value = true
                    amountErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_field_not_empty")
                    isValid = false
                } else {

                    isAmountInvalid.value = false
                    amountErrorMessage.value = ""
                }

                // Bundle
                if (!selectedOffer.value?.name.isNullOrBlank() && selectedOffer.value?.name?.isEmpty() != true) {
                    onError.value = false
                    bundleErrorMessage.value = ""
                } else {
                    onError.value = true
                    bundleErrorMessage.value = translations().getString("COMMON_SCREEN_lbl_select_bundle")
                    isValid = false
                }


                // Every field is evaluated before returning, so all errors appear together.
                return isValid


            }
            else -> return true
        }
    }

    private var validationCallback: ((Boolean) -> Unit)? = null


}
