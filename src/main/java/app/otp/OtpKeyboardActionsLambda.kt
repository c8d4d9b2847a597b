/*
 * Answers a keyboard action by launching a coroutine in coroutineScope that hides the software
 * keyboard, and runs onComplete only once that job has ended. actionType picks the launched block;
 * each branch wraps onComplete in an OtpCallbackLambda type that ignores the completion cause.
 */
package app.otp

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import app.forms.DisposeAndHideLambda
import app.forms.ReleaseAndHideLambda
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.util3.CoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OtpKeyboardActionsLambda(
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onComplete: () -> kotlin.Unit,
    private val actionType: Int
) : (KeyboardActionScope) -> kotlin.Unit {
    
    override fun invoke(scope: KeyboardActionScope) {
        when (actionType) {
            0 -> {
                val job = coroutineScope.launch {
                    keyboardController?.hide()
                    CoreUtils.applyWindowFlags(focusManager)
                }
                
                // invokeOnCompletion also fires on failure or cancellation, and type 0 discards
                // the cause, so onComplete runs whenever the job ends.
                job.invokeOnCompletion(
                    OtpCallbackLambda(onComplete, 0) as (Throwable?) -> kotlin.Unit
                )
            }
            1 -> {
                val job = coroutineScope.launch(block = DisposeAndHideLambda(keyboardController, focusManager))
                
                job.invokeOnCompletion(
                    OtpCallbackLambda(onComplete, 6) as (Throwable?) -> kotlin.Unit
                )
            }
            else -> {
                val job = coroutineScope.launch(block = ReleaseAndHideLambda(keyboardController, focusManager))
                
                // Type 7 has no case in OtpCallbackLambda, so its else branch calls onComplete
                // just as types 0 and 6 do.
                job.invokeOnCompletion(
                    OtpCallbackLambda(onComplete, 7) as (Throwable?) -> kotlin.Unit
                )
            }
        }
    }
}
