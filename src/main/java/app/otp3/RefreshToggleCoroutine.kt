/*
 * Calls e() on the SheetState when refresh is true and b() otherwise, then stores refresh in the
 * holder after that call returns.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.otp3

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import z0.*

class RefreshToggleCoroutine(
    private val refresh: Boolean,
    private val repository: SheetState,
    private val stateHolder: MutableState<Boolean>)
{
    suspend operator fun invoke()
    {
        if (refresh) repository.e() else repository.b()
        stateHolder.value = refresh
    }
}
