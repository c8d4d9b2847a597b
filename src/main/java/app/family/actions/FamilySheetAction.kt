package app.family.actions

import androidx.compose.runtime.MutableState
import app.dashboard.SwipeSessionFlow
import app.raldetia.RaldeTiaViewModel
import app.remote2.CodeDescription
import yp.CoroutineLauncher

/**
 * The unsubscribe confirmation's buttons (ModalSheetContent mode 1: `FamilySheetAction(handler, state, 4 / 5)`). No
 * file declares it; written from those callers. Both close the sheet through the view model's onFirstAction (false,
 * the offer), the callback FamilyScreen hands it. Kind 5 (Yes) then runs the first commit's SwipeSessionFlow, the
 * family plan's unsubscribe (ixvezo/unSub): its status goes to handleResponse (a failure is shown), and its answer
 * reloads the family (checkPendingRequest). The bundles page keeps the listing it loaded until it loads again.
 * Kind 1 (mode 0's Yes, the number-removal sheet) is not written: no built code opens mode 0 and nothing shows its work.
 */
class FamilySheetAction(
    private val handler: RaldeTiaViewModel,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> handler.onFirstAction?.invoke(false, state.value)
            5 -> {
                handler.onFirstAction?.invoke(false, state.value)
                val flow = SwipeSessionFlow(
                    handler.getFamilyRepository(),
                    { status -> handler.handleResponse(status as CodeDescription) },
                    { _: Any? -> handler.checkPendingRequest() }
                )
                CoroutineLauncher.launch(null) { flow.run() }
            }
        }
    }
}
