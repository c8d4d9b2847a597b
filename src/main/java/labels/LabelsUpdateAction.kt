package labels

import app.dashboard4.LabelsUpdater
import app.language.LocalizedLabels

/** Puts a loaded translation table (entries with a null key or value dropped) into the labels, then runs onUpdated. */
class LabelsUpdateAction(
    private val kind: Int,
    private val labels: LocalizedLabels,
    private val onUpdated: () -> Unit,
) : (Map<String?, String?>) -> Unit {
    override fun invoke(table: Map<String?, String?>) {
        LabelsUpdater(labels)(table.entries.mapNotNull { (k, v) -> if (k != null && v != null) k to v else null }.toMap())
        onUpdated()
    }
}
