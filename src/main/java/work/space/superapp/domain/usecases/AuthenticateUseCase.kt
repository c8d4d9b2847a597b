/*
 * Wraps an authentication repository and a user-data repository for the login screens. Login
 * content, OTP generation and OTP verification pass the repository flow straight back to the
 * caller. Guest, biometric, CNIC/account and question calls each start their own coroutine through
 * launchSafely, collect the repository flow, and branch on BaseResult.API versus
 * BaseResult.Failure. A successful guest login saves the returned profile, marks the user as
 * logged in and stores the number in several places, then calls back. The CNIC and question calls
 * report each outcome through a result callback rather than a return value.
 */
package work.space.superapp.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import work.space.superapp.data.remote.dto.login.biometric.BiometricRequest
import model.CnicAccountRequest
import model.CnicAccountResult
import model.LoginResponse
import model.OtpRequest
import app.login.otp.GenerateOtpResponse as OtpResponse
import model.QuestionRequest
import model.QuestionResult
import model.SessionStore
import model.UserProfile
import work.space.superapp.data.remote.dto.login.verifyotp.VerifyOtpRequest
import work.space.superapp.data.remote.dto.login.verifyotp.VerifyOtpResponse
import work.space.superapp.config.common.launchSafely
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.SharedPrefs
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.common.utils.saveSessionLogin
import work.space.superapp.data.common.utils.saveSessionUser
import work.space.superapp.domain.repositories.AuthenticateRepo
import work.space.superapp.domain.repositories.userdata.UserDataRepo
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.viewModels.dashbaord.DashboardViewModel

/**
 * Holds the repositories, preferences and session store used by the login flows; the parentNavHost
 * property is public while the other dependencies stay private.
 */
class AuthenticateUseCase(
    private val authenticateRepo: AuthenticateRepo,
    private val userDataRepo: UserDataRepo,
    private val sharedPrefs: SharedPrefs,
    private val sessionStore: SessionStore,
    private val dashboardViewModel: DashboardViewModel,
    val parentNavHost: ParentNavHost,
) {
    /**
     * These three suspend functions do no mapping: the caller gets the repository flow and must
     * collect it to trigger and observe the request.
     */
    suspend fun loginContent(): Flow<BaseResult<WrappedResponse<LoginResponse>, WrappedResponse<LoginResponse>>> {
        return authenticateRepo.getLoginContent()
    }

    suspend fun generateOtp(otpRequest: OtpRequest): Flow<BaseResult<WrappedResponse<OtpResponse>, WrappedResponse<OtpResponse>>> {
        return authenticateRepo.generateOTP(otpRequest)
    }

    suspend fun verifyOtp(verifyOtpRequest: VerifyOtpRequest): Flow<BaseResult<WrappedResponse<VerifyOtpResponse>, WrappedResponse<VerifyOtpResponse>>> {
        return authenticateRepo.verifyOTP(verifyOtpRequest)
    }

    fun saveUserProfileList(userProfile: UserProfile) {
        userDataRepo.saveUserProfileList(userProfile)
    }

    suspend fun shouldMoveToDashboard(): Boolean {
        return userDataRepo.shouldMoveToDashboard()
    }

    fun setUserIsNotNewForApplication() {
        userDataRepo.setUserIsNotNewForApplication()
    }

    fun setUserIsLoggedIn() {
        userDataRepo.setUserIsLoggedIn()
    }

    fun saveCurrentUserNumber(number: String) {
        userDataRepo.saveCurrentUserNumber(number)
    }

    /**
     * Returns at once; the request runs inside launchSafely. onSuccess is invoked only from the
     * API branch, so on a Failure result the caller receives no callback.
     */
    fun guestLogin(onSuccess: () -> Unit) {
        var isLoading = false

        launchSafely {
            authenticateRepo.guestLogin()
                .onStart {
                    isLoading = true
                }
                .collect { result ->

                    when (result) {
                        is BaseResult.API -> {
                            val response = result.data
                            isLoading = false
                            val data = response.data
                            // The profile list is saved before completeLogin, so stored profile
                            // data is in place before the user is flagged as logged in.
                            saveUserProfileList(data.userProfile)
                            // A missing profile or number becomes an empty string through orEmpty,
                            // and that empty string is what completeLogin stores.
                            completeLogin(data.profile?.number.orEmpty())
                            // onSuccess runs before saveLastLogin. Any getLastLogin call made
                            // synchronously inside the callback therefore still reads the previous
                            // value.
                            onSuccess()
                            saveLastLogin()
                        }

                        is BaseResult.Failure -> {
                            isLoading = false
                        }
                    }
                }
        }
    }

    fun saveLastLogin() {
        userDataRepo.saveLastLogin()
    }

    fun getLastLogin(): String {
        return userDataRepo.getLastLogin()
    }

    /**
     * Returns at once and takes no callback. The request runs inside launchSafely and is built
     * from the token and number stored under the "lastToken" and "lastLoginNumber" keys, with an
     * empty string when a key is absent.
     */
    fun biometricLogin() {
        var isSuccess = false

        launchSafely {
            val lastToken = sharedPrefs.getDataLocal("lastToken", "")
            val lastLoginNumber = sharedPrefs.getDataLocal("lastLoginNumber", "")
            val biometricRequest = BiometricRequest(lastToken, lastLoginNumber)

            authenticateRepo.biometricLogin(biometricRequest)
                .onStart {
                    isSuccess = true
                }
                .collect { result ->

                    when (result) {
                        is BaseResult.API -> {
                            isSuccess = true

                        }

                        is BaseResult.Failure -> {
                            isSuccess = false
                        }
                    }
                }
        }
    }

    // Marks the user as logged in and stores the number for the session.
    private fun completeLogin(number: String) {
        setUserIsNotNewForApplication()
        setUserIsLoggedIn()
        saveCurrentUserNumber(number)
        // The same number is written to the user-data repository, the session store and both
        // top-level session helpers, so each of those stores holds the current login number.
        sessionStore.saveSessionNumber(number)
        saveSessionUser(number)
        saveSessionLogin(number)
    }

    /**
     * Each emitted result triggers onResult. A success wraps the response data in
     * CnicAccountResult, and a failure wraps only the error text in errorMessage.
     */
    fun cnicAndAccount(request: CnicAccountRequest, onResult: (CnicAccountResult) -> Unit) {
        launchSafely {
            var isLoading = false
            authenticateRepo.cnicAndAccount(request)
                .onStart { isLoading = true }
                .collect { result ->
                    when (result) {
                        is BaseResult.API -> {
                            onResult(CnicAccountResult(result.data.data))
                            isLoading = false
                        }

                        is BaseResult.Failure -> {
                            onResult(CnicAccountResult(errorMessage = result.data.error))
                            isLoading = false
                        }
                    }
                }
        }
    }

    /**
     * Only the first server entry is used. For example, with three entries the callback receives
     * servers[0].question, and with an empty list it receives the fixed "No question found"
     * message.
     */
    fun submitQuestion(questionText: String, onResult: (QuestionResult) -> Unit) {
        launchSafely {
            var isLoading = false
            var errorMessage = ""
            authenticateRepo.submitQuestion(QuestionRequest(questionText))
                .onStart { isLoading = true }
                .collect { result ->
                    when (result) {
                        is BaseResult.API -> {
                            isLoading = false
                            val servers = result.data.data

                            val response = if (servers.isNotEmpty()) {
                                QuestionResult(question = servers[0].question)
                            } else {
                                QuestionResult(errorMessage = "No question found")
                            }

                            onResult(response)
                        }

                        is BaseResult.Failure -> {
                            isLoading = false
                            // A failure reports the server error text through errorMessage, and no
                            // question is set in that QuestionResult.
                            errorMessage = result.data.error
                            onResult(QuestionResult(errorMessage = errorMessage))
                        }
                    }
                }
        }
    }
}
