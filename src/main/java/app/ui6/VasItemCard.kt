/*
 * Lays out one VAS offer card from a VasOffersListItemResponse: a padded row holding a weighted
 * column with the offer's name and description. When the offer is flagged subscribable or
 * unsubscribable, a fixed-width button follows the column. Row and column nodes are emitted by
 * hand through the composer, so each startReusableNode needs a matching endNode in reverse order,
 * and the column must close before the button so that the button becomes the row's second child.
 * The button's click goes to UnsubscribeVasAction and its label to SubscribeButtonContent, both
 * sharing the card's busy ref. A null item draws empty texts and no button.
 */
package app.ui6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import layout.LayoutWeightElement
import layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import c1.materializeModifier
import node.ComposeUiNode
import app.billing.actions.BillingViewModel
import app.forms.AppText
import app.forms.TextComposables
import composeruntime.RuntimeHelpers
import app.util4.AppHelpers
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambdaFactory
import checks.Preconditions
import unnamed.KeyHashUpdater
import app.language.LocalizedLabels
import spacers.Spacers
import app.theme.ColorTokens
import typography.TypographyLocals
import typography.TypographyStyles
import typography.primaryStyle
import typography.secondaryStyle
import bridavex.VasOffersListItemResponse
import c1.*

class VasItemCard(
    val item: VasOffersListItemResponse?,
    val strings: Lazy<LocalizedLabels>,
    val busy: Ref.BooleanRef,
    val viewModel: BillingViewModel,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(cardScope: ColumnScope, composer: Composer, intValue: Int) {
        // Same skip test as the button content: a changed value that masks to 16 may skip the
        // whole card, including both layout nodes.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            // Both dimensions go through scaledDp with the composer, so the 10 horizontal and 17
            // vertical padding follow the app's scaling rather than raw dp values.
            val dim10 = AppHelpers.scaledDp(10, composer)
            val dim17 = AppHelpers.scaledDp(17, composer)
            val baseModifier = Modifier
            val modifier = baseModifier.padding(horizontal = dim10.dp, vertical = dim17.dp)
            // Row node: padded, children centered vertically
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // On first composition the composer is inserting and creates a fresh layout node. On
            // later passes the node already stored in the slot table is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            RuntimeHelpers.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            RuntimeHelpers.set(composer, rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged recomposition skips the update.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            RuntimeHelpers.set(composer, rowModifier, setModifier)
            // Column node taking the remaining width of the row
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // A weight of 1.0 with fill set to true makes the column take all row width left over
            // after the button. The constant passes the positive-weight check above.
            val element = LayoutWeightElement(1.0f, true)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(element)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.set(composer, columnPolicy, setMeasurePolicy)
            RuntimeHelpers.set(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            RuntimeHelpers.set(composer, columnModifier, setModifier)
            val item = this.item
            // A null item or a null name becomes an empty string, so the text node is still
            // emitted and the card keeps the same structure.
            val name = item?.name ?: ""
            val textStyles = TypographyLocals.localTypography
            TextComposables.StyledText(
                name,
                (composer.consume(textStyles) as TypographyStyles).primaryStyle,
                null,
                0L,
                null,
                5,
                0L,
                0,
                0,
                0,
                composer,
                0,
                988
            )
            // An 11-unit height spacer separates the name from the description.
            Spacers.heightSpacer(11, composer, baseModifier, composer)
            // The description falls back to an empty string in the same way as the name.
            val description = item?.description ?: ""
            AppText(
                description,
                (composer.consume(textStyles) as TypographyStyles).secondaryStyle,
                null,
                ColorTokens.secondaryTextColor,
                null,
                5,
                AppHelpers.scaledSp(14, composer),
                0,
                0,
                0,
                composer,
                3072,
                916
            )
            // Closes the column node, so everything emitted from here on is a sibling of the
            // column inside the row.
            composer.endNode()
            // Only the exact string "1" counts as set: "0", "true" or null leave the button out.
            // Either flag on its own is enough to show the button.
            if (item != null && (item.subscribable == "1" || item.unsubscribable == "1")) {
                // The two branches open replace groups with different keys, so a card that gains
                // or loses its button is treated as a different structure instead of reusing
                // mismatched slots. The shared endReplaceGroup after the if closes whichever group
                // was opened.
                composer.startReplaceGroup(-1732185869)
                // The button gets a fixed scaled width of 123, and the weighted column fills
                // whatever remains.
                val weightModifier = baseModifier.width(AppHelpers.scaledDp(123, composer).dp)
                strings.value
                // In this branch the click always runs UnsubscribeVasAction, whichever flag was
                // set. The label lambda is remembered under its own key so it keeps its identity
                // across recompositions.
                TextComposables.ActionButton(
                    weightModifier,
                    "DASHBOARD_SCREEN_lbl_Vas",
                    UnsubscribeVasAction(busy, item, viewModel),
                    null, null, 0.0F, 0.0F, false, null, null, 0L, 0L, 0L, 0L, 0L,
                    ComposableLambdaFactory.remember(
                        525970969,
                        SubscribeButtonContent(busy, strings),
                        composer
                    ),
                    composer,
                    0,
                    196608,
                    32760
                )
            } else {
                composer.startReplaceGroup(-1736702166)
            }
            composer.endReplaceGroup()
            // Closes the row node opened at the top, balancing the second of the two
            // startReusableNode calls.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

}
