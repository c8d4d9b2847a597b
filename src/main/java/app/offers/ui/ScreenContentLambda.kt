package app.offers.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What a payment screen reports back to the view that opened it: an event with its value, or a dismissal (false).
 * The recharge screen's sheet host (app/payment/ui4/PaymentScreen.kt) builds it over its sheet and registers it with
 * RechargeViewModel.registerBrowser: an event opens the sheet with the event as its main string and the value as its
 * sub string; a dismissal hides it.
 */
class ScreenContentLambda(val sub: MutableState<String>, val scope: CoroutineScope, val mainString: MutableState<String>,
                          val defaultSheetState: SheetState, val isLoading: MutableState<Boolean>) {
    fun onEvent(show: Boolean, event: String, value: String) {
        mainString.value = event
        sub.value = value
        isLoading.value = show
        scope.launch { if (show) defaultSheetState.show() else defaultSheetState.hide() }
    }
}
