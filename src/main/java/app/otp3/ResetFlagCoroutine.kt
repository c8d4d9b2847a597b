/*
 * Calls b() on the held SheetState, then clears the flag, so it turns false only after that call
 * returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.otp3

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import z0.*

class ResetFlagCoroutine(
    private val flagHolder: MutableState<Boolean>,
    private val repository: SheetState)
{
    suspend operator fun invoke()
    {
        repository.b()
        flagHolder.value = false
    }
}
