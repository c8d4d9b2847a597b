@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.otp3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.login.coroutines.LoginViewModel
import kotlin.Lazy
import androidx.compose.material3.SheetState
import z0.*

class LoadProfileCoroutine(
    private val loadingState: MutableState<Boolean>,
    private val refresh: Boolean,
    private val repository: SheetState,
    private val viewModelLazy: Lazy<LoginViewModel>,
    private val intSetter: MutableIntState,
    private val resultState: MutableState<Boolean>)
{
    suspend operator fun invoke()
    {
        // Cleared before the repository call runs.
        loadingState.value = false
        if (refresh) {
            // The OTP's countdown (read as primaryMsisdn before: ValidationStateCoroutine, its twin, reads
            // countdownTimeSec); falls back to 56 when there is none or it is not a whole number.
            val number = viewModelLazy.value.userInfo?.countdownTimeSec?.toIntOrNull() ?: 56
            intSetter.intValue = number
            repository.e()
        } else repository.b()
        resultState.value = refresh
    }
}
