@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.flow4

import app.payment3.ScheduleNewPaymentViewModel
import z0.y8_2
import z0.*

class ClearCallbackLambda(
    private val source: y8_2,
    private val owner: ScheduleNewPaymentViewModel
) {


    /**
     * onSuccess is optional; when it is null, only source.b() runs, otherwise it gets false.
     */
    suspend fun invoke() {
        source.b()
        owner.onSuccess?.invoke(false)
    }
}
