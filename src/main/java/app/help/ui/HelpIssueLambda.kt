/*
 * Renders one item of a lazy help list: variant 0 draws items[index] as a SupportItemRow with the
 * localized labels, and every other variant is handed whole to SelfHelpIssueRow. For variant 0 it
 * tracks the change state of the item scope and index and may skip the row when both are
 * unchanged.
 */
package app.help.ui

import androidx.compose.foundation.layout.Arrangement
import layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import node.ComposeUiNode
import com.telmetec.R
import unnamed.ComposeOutlines
import dimens.Dimens
import app.language.LocalizedLabels
import rows.LabelValueRow
import separators.ItemSeparator
import support.SupportItem
import c1.*

/**
 * Item content for the help lists; [variant] selects which list the item belongs to.
 */
class HelpIssueLambda(
    val items: List<Any?>,
    val lazyStrings: Lazy<LocalizedLabels>,
    val variant: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Variants 1 to 4, moved whole into SelfHelpIssueRow.kt.
        if (variant != 0) return SelfHelpIssueRow(items, lazyStrings, variant).invoke(p1, p2, p3, p4)
        val index = p2
        val composer = p3
        val dirty2 = p4
        var dirty = dirty2

        if ((dirty2 and 6) == 0) {
            dirty = dirty or if (composer.changed(p1)) 4 else 2
        }

        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }

        // Skipping needs the 2, 16 and 128 bits set and the 1 bit clear; 128 is never added here,
        // so it must already be in p4.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            when (variant) {
                0 -> {
                    // index must be within items and the entry must be a SupportItem, or this
                    // throws; reading lazyStrings.value below initializes the labels on first use.
                    val item = items[index] as SupportItem
                    composer.startReplaceGroup(1587750762)

                    SupportItemRow(
                        lazyStrings.value,
                        item,
                        composer,
                        0
                    )

                    composer.endReplaceGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
