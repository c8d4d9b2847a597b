/*
 * Routes single-argument callbacks from the screen to the PageLoader by kind: 0 clears
 * validationError, 1 launches ItemClickTask for a tapped entry, 2 stores typed text, 3 calls
 * onDone from a keyboard action, and any other kind sets userId and launches ReloadTask. Each
 * branch casts p1 to the type its caller passes, so a kind paired with the wrong argument type
 * throws ClassCastException.
 */
package app.fnf.ui

import app.fnf.viewmodel.ItemClickTask
import app.refresh.PageLoader
import app.refresh.onDone
import app.fnf.viewmodel.ReloadTask
import app.model.orders.ManageFavouriteListItemResponse
import navigation.savable.UserProfileDetails
import androidx.compose.foundation.text.KeyboardActionScope

class ScreenCallbacks(
    val viewModel: PageLoader,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as String
                viewModel.validationError.l(null, false)
            }
            1 -> {
                val item = p1 as ManageFavouriteListItemResponse
                // A null msisdn becomes the empty string, so ItemClickTask always gets a non-null
                // number.
                val number = item.msisdn ?: ""
                yp.c_2.D(ItemClickTask(viewModel, number, null), null)
            }
            2 -> {
                val text = p1 as String
                val vm = viewModel
                vm.numberError.l(null, false)
                vm.enteredNumber = text
                val numberText = vm.numberText
                // Compare-and-set until the new text is stored
                do {
                    val current = numberText.value
                } while (!numberText.j(current, text))
            }
            3 -> {
                p1 as KeyboardActionScope
                viewModel.onDone()
            }
            else -> {
                p1 as Throwable?
                val vm = viewModel
                // A null profile and a null msisdn both leave userId as the empty string before
                // ReloadTask is launched.
                val details = vm.profile?.value
                vm.userId = details?.msisdn ?: ""
                yp.c_2.D(ReloadTask(vm, null), null)
            }
        }
    }
}
