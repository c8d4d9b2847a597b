/*
 * Passes OTP results on in the contact details flow. A completed answer launches
 * submitContactDetails with the OTP data. A bundle opens the question-answer screen with the
 * encoded OTP data and the encoded verification response in its arguments, and hands the route to
 * handleSubmit.
 */
package app.contactinfo

import answersubmit.QuestionSubmitResponse
import app.core4.CoreBase
import app.coroutines.CoroutineLauncher
import app.screens3.QuestionAnswerScreen
import dto.login.verification.CnicVerificationResponse
import navigation.dto.OTPDataForDetailsScreen as OtpDataForDetailsScreen

/** Handles OTP completion response. */
fun handleOtpCompletion(
    formState: FormStateHolder,
    otpData: OtpDataForDetailsScreen,
    response: QuestionSubmitResponse
) {
    // The submission runs in a launched coroutine, so this returns without waiting for it.
    CoroutineLauncher.launch(null) {
        formState.submitContactDetails(otpData)
    }
}

/** Receives bundle OTP data. */
fun handleOtpBundle(
    formState: FormStateHolder,
    otpData: OtpDataForDetailsScreen,
    bundle: CoreBase?
) {
    // A null bundle navigates nowhere; otherwise the bundle must be a CnicVerificationResponse, or
    // the cast below throws.
    bundle?.let {
        QuestionAnswerScreen.instance.route.navigate(
            { args -> exportNextData(formState, otpData, args).apply { put("questionAnswer", formState.configProvider.value.encodeToString(CnicVerificationResponse.serializer(), it as CnicVerificationResponse)) } },
            { value -> handleSubmit(formState, value) }
        )
    }
}

/** Exports OTP data to the next screen. */
fun exportNextData(
    formState: FormStateHolder,
    otpData: OtpDataForDetailsScreen,
    screenData: MutableMap<String, Any?>
): MutableMap<String, Any?> = screenData.apply {
    val codec = formState.configProvider.value
    put("OTPScreenTransferDataForContactDetails", codec.encodeToString(navigation.dto.OtpDataForDetailsScreenSerializer, otpData))
}
