package app.otp3

import androidx.compose.runtime.MutableState
import z0.y8_2

class RefreshToggleCoroutine(
    private val refresh: Boolean,
    private val repository: y8_2,
    private val stateHolder: MutableState<Boolean>)
{
    suspend operator fun invoke()
    {
        if (refresh) repository.e() else repository.b()
        // Written only after the repository call returns, whichever branch ran.
        stateHolder.value = refresh
    }
}
