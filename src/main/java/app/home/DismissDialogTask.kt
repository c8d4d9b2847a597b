/*
 * Reports false to the owner's form callback, then launches SubmitRequest on a new IO scope
 * without awaiting it, so invoke returns before the request finishes.
 */
package app.home

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DismissDialogTask(
    private val owner: PaymentViewModel,
) {


    suspend operator fun invoke() {
        owner.onFormSubmitted?.invoke(false)
        // Each call creates a new flag, shared only with this SubmitRequest.
        val timeoutMessage = Ref.BooleanRef()
        CoroutineScope(Dispatchers.IO).launch(
            block = SubmitRequest(
                timeoutMessage = timeoutMessage,
                owner = owner
            )
        )
    }

}
