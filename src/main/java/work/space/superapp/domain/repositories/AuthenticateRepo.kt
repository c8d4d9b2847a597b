/*
 * Declares the authentication operations: guest login, OTP generation and verification,
 * cnicAndAccount, question submission, login content and biometric login. Each is a suspend
 * function returning a Flow of BaseResult. Both type arguments of BaseResult are the same
 * WrappedResponse type, so either branch carries the same body type.
 */
package work.space.superapp.domain.repositories

import kotlinx.coroutines.flow.Flow

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface AuthenticateRepo {


     /**
      * Takes no input, yet emits LoginResponse just as verifyOTP and biometricLogin do.
      */
     suspend fun guestLogin() : Flow<BaseResult<WrappedResponse<LoginResponse>, WrappedResponse<LoginResponse>>>

    suspend fun generateOTP(
        otpRequest: OtpRequest
    ) : Flow<BaseResult<WrappedResponse<OtpResponse>, WrappedResponse<OtpResponse>>>

     suspend fun verifyOTP(
        verifyOtpRequest: VerifyOtpRequest
    ) : Flow<BaseResult<WrappedResponse<LoginResponse>, WrappedResponse<LoginResponse>>>

     suspend fun cnicAndAccount(
        cnicAccountRequest: CnicAccountRequest
    ) : Flow<BaseResult<WrappedResponse<CnicAccountResponse>, WrappedResponse<CnicAccountResponse>>>

     suspend fun submitQuestion(
        submitQuestionRequest: SubmitQuestionRequest
    ) : Flow<BaseResult<WrappedResponse<SubmitQuestionResponse>, WrappedResponse<SubmitQuestionResponse>>>

    /**
     * Same signature as SplashScreenRepo.getLoginContent.
     */
    suspend fun getLoginContent() : Flow<BaseResult<WrappedResponse<LoginContentResponse>, WrappedResponse<LoginContentResponse>>>

    suspend fun biometricLogin(
        biometricLoginRequest: BiometricLoginRequest
    ) : Flow<BaseResult<WrappedResponse<LoginResponse>, WrappedResponse<LoginResponse>>>
}
