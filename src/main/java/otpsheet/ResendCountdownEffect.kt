package otpsheet

import androidx.compose.runtime.MutableIntState
import app.home.IxrorixAccountViewModel
import app.ixrorix.account.CountdownCoroutine
import kotlinx.coroutines.CoroutineScope
import navigation.dto.OTPScreenTransferData

/**
 * The OTP sheet's countdown effect (OtpScreenContent case 4, keyed on the seconds left): the suspend lambda whose
 * body is the first commit's CountdownCoroutine (one tick, or at zero the resend link and the timer reset).
 */
@Suppress("UNCHECKED_CAST")
class ResendCountdownEffect(
    private val otpData: OTPScreenTransferData,
    private val countdown: MutableIntState,
    private val viewModelLazy: Lazy<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CountdownCoroutine(otpData, countdown, viewModelLazy as Lazy<IxrorixAccountViewModel>)
    }
}
