package rows

import androidx.compose.runtime.Composer
import runtime.compose

/**
 * The self-help path rows' label and value ("Issue facing" and the entry picked) in compiled form
 * (app/help/ui/SelfHelpIssueRow.kt, the first commit's HelpIssueLambda), declared in no file: the first commit's
 * LabelValueRow (SchedulePaymentScreenKt), as scheduledetails.DetailRow is.
 */
object LabelValueRow {
    fun render(label: String, value: String, padding: Float, composer: Composer, changed: Int) =
        compose(composer) { app.schedulepayment.ui2.LabelValueRow(label, value) }
}
