/*
 * Pushes a label map into the shared LocalizedLabels, or sets a fixed content description on
 * semantics.
 */
package app.dashboard4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.language.LocalizedLabels

class LabelsUpdater(
    private val labels: LocalizedLabels
) {


    operator fun invoke(labels: Map<String, String>)
    {
        this.labels.setLabels(labels)
    }


    /**
     * Sets the raw key string as written, without looking it up in labels.
     */
    operator fun invoke(semantics: SemanticsPropertyReceiver)
    {
        semantics.contentDescription = "DASHBOARD_SCREEN_lbl_details"
    }
}
