package datepicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable

/** The loyalty screens' date picker: material3's, days from [minDate] to [maxDate]; OK reports the picked day and closes. */
@Composable
fun AppDatePickerDialog(onDateSelected: (Long) -> Unit, onDismiss: () -> Unit, initialDate: Long, minDate: Long, maxDate: Long) {
    val state = rememberDatePickerState(initialDate, selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis in minDate..maxDate
    })
    DatePickerDialog(onDismissRequest = onDismiss, confirmButton = {
        TextButton(onClick = { state.selectedDateMillis?.let(onDateSelected); onDismiss() }) { Text("OK") }
    }) { DatePicker(state) }
}
