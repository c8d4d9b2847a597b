package app.ui.screens5

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.forms.AppText
import app.language.LocalizedLabels as Translations
import app.ui.components.scaledDp
import app.ui.payments.PaymentSheetContent
import com.telmetec.R
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import payments.PaymentsViewModel
import spacing.SizedSpacer
import theme.AppColors

// The Payments tab's filter sheet (opened by the history header's Filters) and its "Transaction for" choice, moved
// whole out of the not-built IxviVanNavigation.kt, with the saveable helper they use.

@Composable
fun <T : Any> rememberSaveableValue(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    init: () -> T
): T {
    // runtime-saveable's own rememberSaveable: keyed by the call site's composite key hash, restored once from the
    // registry, and re-initialised when an input changes.
    return androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver, init = init)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentsBottomSheet(translations: Translations, viewModel: PaymentsViewModel) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showSheet = rememberSaveableValue { mutableStateOf(false) }
    viewModel.showBottomSheet = {
        showSheet.value = true
        scope.launch { sheetState.show() }
    }
    if (showSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { showSheet.value = false },
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = AppColors.Background,
            dragHandle = null
        ) {
            PaymentSheetContent(sheetState, showSheet, scope, viewModel, translations)
        }
    }
}

@Composable
fun TransactionForSelector(viewModel: PaymentsViewModel) {
    val translations = KoinJavaComponent.inject<Translations>(Translations::class.java)
    AppText(translations.value.get("PAYMENTS_SCREEN_lbl_transaction_for"), style = MaterialTheme.typography.bodyLarge)
    SizedSpacer(height = 5)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(
                    if (viewModel.isMyNumberSelected.collectAsState().value) R.drawable.checked_oranged_dark
                    else R.drawable.unchecked_user
                ),
                contentDescription = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .size(scaledDp(16))
                    .clickable { viewModel.selectMyNumber() }
            )
            SizedSpacer(width = 5)
            AppText(translations.value.get("PAYMENTS_SCREEN_btn_my_number"), style = MaterialTheme.typography.bodyMedium)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(
                    if (viewModel.isOtherNumberSelected.collectAsState().value) R.drawable.checked_oranged_dark
                    else R.drawable.unchecked_user
                ),
                contentDescription = "",
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .size(scaledDp(16))
                    .clickable { viewModel.selectOtherNumber() }
            )
            SizedSpacer(width = 5)
            AppText(translations.value.get("PAYMENTS_SCREEN_lbl_other_numbers"), style = MaterialTheme.typography.bodyMedium)
            SizedSpacer(width = 15)
        }
    }
}
