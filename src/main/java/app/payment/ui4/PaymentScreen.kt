/*
 * Builds the payment screen's full-size modal bottom sheet and connects it to the
 * RechargeViewModel from Koin. A ScreenContentLambda holding the coroutine scope, two string
 * states, the sheet state and the loading flag is registered with the view model. The sheet is
 * composed only while isLoading is true. Dismissing it launches ResetLoadingCoroutine to clear
 * that flag. SheetScreenContent fills the sheet and gets the same scope, sheet state, view model,
 * context, labels and loading flag.
 */
package app.payment.ui4

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.language.LocalizedLabels
import app.offers.ui.ScreenContentLambda
import app.offers5.SheetScreenContent
import app.recharge2.RechargeViewModel
import app.theme.ColorTokens
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentScreen() {
    // inject returns a lazy Koin holder rather than the labels, and that holder is passed on as
    // is.
    val appLabels = inject<LocalizedLabels>(LocalizedLabels::class.java)
    val pagerScope = rememberCoroutineScope()
    val context = LocalContext.current
    
    val isLoading = remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet open fully instead of stopping at a half-height state.
    val defaultSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    
    // Both start empty, and within this screen they are only handed to updatePage.
    val subLocator = remember { mutableStateOf("") }
    val mainLocator = remember { mutableStateOf("") }
    
    // Use the injected global RechargeViewModel
    val rechargeViewModel = koinViewModel<RechargeViewModel>()
    
    val updatePage = ScreenContentLambda(
        sub = subLocator,
        scope = pagerScope,
        mainString = mainLocator,
        defaultSheetState = defaultSheetState,
        isLoading = isLoading
    )
    
    // This runs in the composable body rather than an effect, so every recomposition registers a
    // newly built ScreenContentLambda.
    rechargeViewModel.registerBrowser(manager = updatePage)
    
    // Bottom sheet, shown while isLoading is set
    if (isLoading.value) {
        // Dismissal only clears isLoading; the sheet then leaves composition because the check
        // above fails on the next recomposition.
        ModalBottomSheet(
            onDismissRequest = { pagerScope.launch { ResetLoadingCoroutine(isLoading) } },
            modifier = i0.c_2.f(Modifier.fillMaxSize()),
            sheetState = defaultSheetState,
            shape = RectangleShape,
            containerColor = ColorTokens.sheetBackground
        ) {
            // The cast passes the Boolean state where MutableState<Any?> is expected, so anything
            // written through it must stay a Boolean.
            SheetScreenContent(pagerScope, defaultSheetState, rechargeViewModel, context, appLabels,
                isLoading as MutableState<Any?>)
                .invoke(this, currentComposer, 0)
        }
    }
}
