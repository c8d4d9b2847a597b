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
import app.ui.components.VerticalSpacer
import c1.*

/**
 * Item content for the help lists; [variant] selects which list the item belongs to. The self-help steps' path rows
 * (HelpAndSupportIssueListLambda: variants 2, 3 and 4): the first commit's HelpIssueLambda (app/help/ui, not built:
 * variant 0 needs SupportItem and SupportItemRow, declared nowhere) with variants 1 to 4 moved here whole;
 * HelpIssueLambda forwards them here. Mends: `ItemSeparator.draw` (declared nowhere) is VerticalSpacer, the same call
 * HelpAndSupportIssueListContent makes; `rows.LabelValueRow` is written (rows/LabelValueRow.kt).
 */
class SelfHelpIssueRow(
    val items: List<Any?>,
    val lazyStrings: Lazy<LocalizedLabels>,
    val variant: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * variant picks the list: 0 expects items[index] to be a SupportItem and every other value a
     * String, so a mismatched element throws ClassCastException.
     */
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        val index = p2
        val composer = p3
        val dirty2 = p4
        var dirty = dirty2

        // Bits 0x6 of p4 hold p1's change state; when the caller left them unset, ask the composer
        // (4 = changed, 2 = unchanged).
        if ((dirty2 and 6) == 0) {
            dirty = dirty or if (composer.changed(p1)) 4 else 2
        }

        // Bits 0x30 hold the index's change state in the same way (32 = changed, 16 = unchanged).
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }

        // The body is skipped only when the masked bits equal 146 (0x92), meaning both arguments
        // were flagged unchanged; bit 1 forces it to run.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            when (variant) {
                1 -> {
                    val namesItem = items[index] as String
                    composer.startReplaceGroup(-2046348098)

                    VerticalSpacer(
                        0,
                        8,
                        composer,
                        48,
                        1
                    )

                    // Only variant 1 wraps its row in a padded column; variants 2, 3 and the
                    // default render the separator and row directly.
                    val padding = Dimens.scaled(17, composer)

                    val modifier = Modifier.padding(horizontal = padding.dp)

                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)

                    val currentCompositeKeyHash = composer.compoundKeyHash

                    val localMap = composer.currentCompositionLocalMap

                    val applyModifier = ui.ModifierMaterializer.materializeModifier(composer, modifier)

                    val factory = ComposeUiNode.Constructor
                    // A node is created on first insertion and reused on recomposition; this must
                    // stay paired with the endNode call below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }

                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes the value on insertion or when it differs from the last
                    // one applied.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)

                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)

                    val setCompositeKeyHashFunction = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is reapplied only on insertion or when the remembered hash no
                    // longer matches.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHashFunction)
                    }

                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(applyModifier, setModifier)

                    // Reading lazyStrings.value initialises the labels on first use.
                    val labelName = lazyStrings.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_issue_facing")

                    LabelValueRow.render(
                        labelName,
                        namesItem,
                        0f,
                        composer,
                        0
                    )

                    // Closes the node opened above; the row rendered before it is the column's
                    // only child.
                    composer.endNode()

                    composer.endReplaceGroup()
                }
                2 -> {
                    val namesItem = items[index] as String
                    composer.startReplaceGroup(-26561596)

                    VerticalSpacer(
                        0,
                        8,
                        composer,
                        48,
                        1
                    )

                    val labelName = lazyStrings.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_issue_facing")

                    LabelValueRow.render(
                        labelName,
                        namesItem,
                        0f,
                        composer,
                        0
                    )

                    composer.endReplaceGroup()
                }
                3 -> {
                    val namesItem = items[index] as String
                    composer.startReplaceGroup(-R.dimen._86sdp)

                    VerticalSpacer(
                        0,
                        8,
                        composer,
                        48,
                        1
                    )

                    val labelName = lazyStrings.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_issue_facing")

                    LabelValueRow.render(
                        labelName,
                        namesItem,
                        0f,
                        composer,
                        0
                    )

                    composer.endReplaceGroup()
                }
                else -> {
                    val namesItem = items[index] as String
                    composer.startReplaceGroup(-444145280)

                    VerticalSpacer(
                        0,
                        8,
                        composer,
                        48,
                        1
                    )

                    val labelName = lazyStrings.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_issue_facing")

                    LabelValueRow.render(
                        labelName,
                        namesItem,
                        0f,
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
