package app.daldarix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.rememberModalBottomSheetState
import o.ReverseState
import work.space.superapp.presentation.activities.user.fnf.fnf_bottomsheets.`FnfAlertBottomSheetKt$$ExternalSyntheticLambda2`
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.dimens.scaledDp
import app.language.LocalizedLabels
import app.fnf.ui.ViewModelAction
import app.refresh.PageLoader
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent.inject
import runtime.compose
import work.space.superapp.theme.white

/**
 * The pieces of the friends-and-family screen that FnfScreens calls under this name, written from its callers.
 */
object DaldaRixComponents {

    /** The user's own numbers over the list (the view model's items), the selected one in bold. */
    @JvmStatic
    fun topSection(viewModel: PageLoader, composer: Composer, changed: Int) = compose(composer) {
        val items by viewModel.items.collectAsState()
        val selected by viewModel.selectedIndex.collectAsState()
        Row(Modifier.fillMaxWidth().padding(horizontal = scaledDp(17)), horizontalArrangement = Arrangement.spacedBy(scaledDp(10))) {
            items.forEachIndexed { index, item ->
                Text(item.msisdn, fontWeight = if (index == selected) FontWeight.Bold else FontWeight.Normal)
            }
        }
    }

    /**
     * The add-number popup (shown while the view model's loading flag is up): the first commit's AddNumberCard in a
     * bottom sheet, as the first commit's FnfAddNumberBottomSheetUi holds its own copy; dismissing it closes the popup.
     */
    @JvmStatic
    fun addNumberPopup(viewModel: PageLoader, scope: CoroutineScope, composer: Composer, changed: Int) = compose(composer) {
        val pickerState = remember { mutableStateOf(false) }
        ModalBottomSheet(onDismissRequest = { ViewModelAction(viewModel, 1)() }, containerColor = white) {
            AddNumberCard(viewModel, inject(LocalizedLabels::class.java), scope, Color.Black, pickerState)(this)
        }
    }

    /**
     * Called with a callback that ignores its argument, one that clears the number's error for a typed text
     * (ScreenCallbacks kind 0) and one that closes the add-number popup (ViewModelAction kind 1); no file shows what
     * it draws, so it draws nothing.
     */
    @JvmStatic
    fun numberEntry(onFirst: Function1<*, *>, onTextChange: Function1<*, *>, action: Function0<*>, composer: Composer, changed: Int) = Unit

    /**
     * The delete confirmation for the entry picked, a bottom sheet holding the first commit's FnfAlertBottomSheet
     * content (FnfAlertBottomSheetKt$$ExternalSyntheticLambda2): confirming hands the entry to [onItem] (ScreenCallbacks
     * kind 1, the delete).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun itemActions(viewModel: PageLoader, onItem: Function1<*, *>, composer: Composer, changed: Int) = compose(composer) {
        val visible by viewModel.removeSheetVisible.collectAsState()
        val item by viewModel.selection.collectAsState()
        val picked = item
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        if (visible && picked != null) {
            ModalBottomSheet(onDismissRequest = { viewModel.selectedState(false) }, sheetState = sheetState, containerColor = white) {
                `FnfAlertBottomSheetKt$$ExternalSyntheticLambda2`(
                    ReverseState(sheetState, scope), inject<LocalizedLabels>(LocalizedLabels::class.java),
                    { (onItem as (Any?) -> Any?).invoke(picked) }, viewModel.selectedState, picked.msisdn.orEmpty(),
                ).invoke(this, currentComposer, 0)
            }
        }
    }
}
