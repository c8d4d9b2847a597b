/*
 * Acts only when enabled and the flag are both true; a response with a customer token starts
 * ResetState on the main dispatcher, and anything else sets AppUtils.dialogState to true.
 */
package app.sync

import appstate.AppUtils
import app.dto2.VerifyOtpResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ResetStateIfNeeded(
    private val enabled: Boolean,
    private val flag: Ref.BooleanRef,
    private val response: VerifyOtpResponse?,
    private val owner: OtpViewModel
) {
    suspend operator fun invoke() {
        if (enabled && flag.element) {
            if (response != null && response.customerDetails?.token != null)
                // Runs in a new scope, so invoke returns before the reset runs.
                CoroutineScope(Dispatchers.Main).launch {
                    ResetState(owner).invoke()
                }
            else
                AppUtils.dialogState.value = true
        }
    }
}
