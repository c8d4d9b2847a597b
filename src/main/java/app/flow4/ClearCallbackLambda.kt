/*
 * Calls b() on the sheet state, then passes false to the owner's onSuccess callback when one is
 * set.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow4

import app.payment3.ScheduleNewPaymentViewModel
import androidx.compose.material3.SheetState
import z0.*

class ClearCallbackLambda(
    private val source: SheetState,
    private val owner: ScheduleNewPaymentViewModel
) {


    suspend fun invoke() {
        source.b()
        // Reached only after the suspend call on the sheet returns.
        owner.onSuccess?.invoke(false)
    }
}
