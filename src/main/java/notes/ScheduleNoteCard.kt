package notes

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.forms.AppText
import app.util4.AppHelpers

/**
 * The schedule form's note at its foot (SchedulePaymentComposables calls it with the payment type's note and the
 * repeat text it keeps; declared in no file): the repeat text, which the frequency chips rewrite.
 */
@Composable
fun ScheduleNoteCard(note: String, repeatText: MutableState<String>) {
    AppText(repeatText.value, MaterialTheme.typography.bodySmall, Modifier.padding(AppHelpers.sdpToDp(10)))
}
