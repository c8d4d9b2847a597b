package app.ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import app.forms.TextComposables
import app.home.IxrorixAccountViewModel
import app.ixrorix.account.DateOfIssueField
import app.language.LocalizedLabels
import kotlinx.coroutines.flow.MutableStateFlow
import java.text.SimpleDateFormat
import java.util.Locale

// The wallet account screens' parts that AccountScreens.kt and AccountItems.kt call and no file declares, written from
// those calls.

/** The welcome screen's content: its header and account part (accountContent). */
@Composable
fun PaymentsItemContent(localizedLabels: LocalizedLabels, ixrorixAccountViewModel: IxrorixAccountViewModel) {
    accountContent(ixrorixAccountViewModel, Modifier, localizedLabels)
}

/** The details form's content: dateField's list of the form's items with its date picker. */
@Composable
fun CreateAccountContent(localizedLabels: LocalizedLabels, ixrorixAccountViewModel: IxrorixAccountViewModel) {
    dateField(Modifier.fillMaxSize(), ixrorixAccountViewModel, localizedLabels)
}

/** The form's items: the CNIC issue date (a tap opens the picker), then the area (AccountItems' picker). */
fun LazyListScope.accountFormItems(
    localizedLabels: LocalizedLabels,
    ixrorixAccountViewModel: IxrorixAccountViewModel,
    showDateDialog: MutableState<Boolean>
) {
    item {
        val issueDate = ixrorixAccountViewModel.selectedDate.collectAsState().value
        DateOfIssueField(ixrorixAccountViewModel, issueDate) { showDateDialog.value = it }
    }
    item { AccountItems(localizedLabels, ixrorixAccountViewModel, 2) }
}

/** [timestamp] read with [pattern], as milliseconds (0 when it does not parse). */
fun formatDateForLocale(timestamp: String, pattern: String): Long =
    runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(timestamp) }.getOrNull()?.time ?: 0L

/** The date picker (app/checkout2 showDatePicker) starting at [millis], with no day after [toDate]. */
@Composable
fun showDatePicker(onDateSelected: (Long) -> Unit, onDismissRequest: () -> Unit, millis: Long, toDate: Long) {
    app.checkout2.showDatePicker({ picked -> if (picked != null) onDateSelected(picked) }, onDismissRequest, millis, maxDate = toDate)
}

/** One line of the welcome screen's description. */
@Composable
fun renderTextLine(label: String?) {
    TextComposables.renderText(label ?: "", MaterialTheme.typography.bodyMedium)
}

/** AccountItems' area picker: the offer screens' SelectionDropdown over [selectItems], showing [placeholder]. */
@Composable
fun SelectionDropdown(
    modifier: Modifier,
    selectItems: List<String>,
    onItemSelected: (Int, String) -> Unit,
    placeholder: String,
    selectionBoxColor: Color,
    textColor: Color,
    @Suppress("UNUSED_PARAMETER") value: MutableStateFlow<String>,
    paddingBottom: Dp
) {
    Column(Modifier.padding(bottom = paddingBottom).testTag("ixrorixArea")) {
        app.offer.ui.SelectionDropdown(
            modifier, selectItems, { item, index -> onItemSelected(index, item) }, placeholder,
            backgroundColor = selectionBoxColor, textColor = textColor
        )
    }
}
