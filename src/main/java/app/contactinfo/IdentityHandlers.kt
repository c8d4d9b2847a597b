package app.contactinfo

import androidx.compose.ui.text.input.TextFieldValue
import app.core4.CoreBase
import navigation.dto.OTPDataForDetailsScreen as OtpDataForDetailsScreen

/**
 * Written from its callers (no file declares it): the identity screens' callbacks over one
 * FormStateHolder and the contact details they carry, by kind. Kind 0 takes the CNIC/account-id
 * answer (CallbackAction tag 7, through SplashFetchWorker) to handleOtpBundle; kind 1 the identity question's answer
 * (IdentityConfirmAction, through SubmitReasonTask) to handleOtpCompletion; kind 2 fills the
 * update-contact-details route's arguments (NavigateLambda) with exportNextData.
 */
class ProfileUpdateHandler(
    private val formState: FormStateHolder,
    private val otpData: OtpDataForDetailsScreen,
    private val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> handleOtpBundle(formState, otpData, value as CoreBase?)
        1 -> handleOtpCompletion(formState, otpData, value as answersubmit.QuestionSubmitResponse)
        else -> exportNextData(formState, otpData, value as MutableMap<String, Any?>)
    }
}

/**
 * Written from its callers: kind 1 (NavigateLambda) opens the built route through handleSubmit; kinds 2 and 3 are the
 * identification form's CNIC field (a TextFieldValue, handleVerify) and account-id field (handleAddressSave) in
 * ScreenUtils.identificationForm.
 */
class ContactUpdateHandler(private val formState: FormStateHolder, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> handleVerify(formState, value as TextFieldValue)
            3 -> handleAddressSave(formState, value as String)
            else -> handleSubmit(formState, value as String)
        }
    }
}

/** Written from its caller (handleOtpCompletion): a verified answer opens the contact details update (NavigateLambda). */
suspend fun FormStateHolder.submitContactDetails(otpData: OtpDataForDetailsScreen) = NavigateLambda(this, otpData)()
