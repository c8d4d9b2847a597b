package scheduledetails

import androidx.compose.runtime.Composer
import app.schedulepayment.ui2.LabelValueRow
import runtime.compose

/**
 * A scheduled payment card's label and value row in compiled form (ScheduleCardContent, the first commit's
 * ScreenContentLambda variant 11), declared in no file: the first commit's LabelValueRow (SchedulePaymentScreenKt).
 */
fun DetailRow(label: String, value: String, composer: Composer, changed: Int) = compose(composer) { LabelValueRow(label, value) }
