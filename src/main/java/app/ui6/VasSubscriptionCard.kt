/*
 * Lays out one subscription offer card from an Item: a padded row holding a weighted column with
 * name and description. When the item's attributes mark it subscribable or unsubscribable, a
 * fixed-width CustomButton follows. The name comes from casting the item to
 * OfferInnerResponseItem, while the description and both flags come from item.attributes. Row and
 * column nodes are opened and closed by hand, row outside and column inside, and the column ends
 * before the button so that the button lands beside it in the row. The click routes to
 * SubscribeVasAction and the label to SubscribeButtonLabel, both sharing the busy ref.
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
import c1.materializeModifier
import node.ComposeUiNode
import app.billing.actions.BillingViewModel
import catalog.Item
import app.forms.TextComposables
import composeruntime.RuntimeHelpers
import app.util4.AppHelpers
import kotlin.Lazy
import kotlin.jvm.internal.Ref
import lambdas.ComposableLambdaFactory
import checks.Preconditions as LayoutChecks
import unnamed.KeyHashUpdater
import app.language.LocalizedLabels
import ixsavex.response.OfferInnerResponseItem
import spacers.Spacers
import app.theme.ColorTokens
import typography.TypographyLocals
import typography.TypographyStyles
import typography.primaryStyle
import typography.secondaryStyle
import c1.*
import androidx.compose.ui.unit.Dp
import app.forms.AppText

class VasSubscriptionCard(
    val item: Item?,
    val strings: Lazy<LocalizedLabels>,
    val busy: Ref.BooleanRef,
    val viewModel: BillingViewModel,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(cardScope: ColumnScope, composer: Composer, intValue: Int) {
        // A changed value that masks to 16 lets the composer skip the whole card. 0 or 17 forces
        // it to be rebuilt.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            // Padding values are scaled through the composer, 10 horizontally and 17 vertically,
            // and wrapped in Dp.
            val dim10 = AppHelpers.scaledDp(10, composer)
            val dim17 = AppHelpers.scaledDp(17, composer)
            val baseModifier = Modifier
            val modifier = baseModifier.padding(horizontal = Dp(dim10), vertical = Dp(dim17))
            // Row node: padded, children centered vertically
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Creates a new layout node when inserting on first composition, and otherwise reuses
            // the node at this slot.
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
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            RuntimeHelpers.set(composer, rowModifier, setModifier)
            // Column node taking the remaining width of the row
            if (!(1.0f > 0.0)) {
                LayoutChecks.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // A weight of 1.0 with fill set to true lets the column fill the row width left after
            // the fixed-width button.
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
            // A null item passes through the nullable cast to null and becomes an empty name, so
            // the text node is always emitted.
            val name = (item as OfferInnerResponseItem?)?.name ?: ""
            val textStyles = TypographyLocals.localTypography
            TextComposables.StyledText(
                name,
                (composer.consume(textStyles) as TypographyStyles).primaryStyle,
                null,
                0L,
                null,
                0,
                0L,
                0,
                0,
                0,
                composer,
                0,
                1020
            )
            // An 11-unit height spacer sits between name and description.
            Spacers.heightSpacer(11, composer, baseModifier, composer)
            // Either a null item or null attributes gives an empty description.
            val description = item?.attributes?.description ?: ""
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
            // Closes the column, so the button below is added to the row rather than to the
            // column.
            composer.endNode()
            // Because of the safe calls, null attributes hide the button, as does any flag value
            // other than the exact string "1". Either flag alone shows it.
            if (item != null &&
                (item.attributes?.subscribable == "1" || item.attributes?.unsubscribable == "1")
            ) {
                // Distinct keys for the button and no-button groups let Compose tell the two
                // structures apart. One endReplaceGroup after the if closes whichever group was
                // started.
                composer.startReplaceGroup(-1132578937)
                // The button keeps a fixed scaled width of 123, independent of the column's
                // weight.
                val weightModifier = baseModifier.width(Dp(AppHelpers.scaledDp(123, composer)))
                strings.value
                // The click runs SubscribeVasAction with this item whichever flag was set. The
                // label lambda is remembered under its own key to keep a stable identity between
                // recompositions.
                TextComposables.CustomButton(
                    weightModifier,
                    "DASHBOARD_SCREEN_lbl_Vas",
                    SubscribeVasAction(busy, viewModel, item),
                    null, null, 0.0F, 0.0F, false, null, null, 0L, 0L, 0L, 0L, 0L,
                    ComposableLambdaFactory.remember(
                        -1376067046,
                        SubscribeButtonLabel(busy, strings),
                        composer
                    ),
                    composer,
                    0,
                    196608,
                    32760
                )
            } else {
                composer.startReplaceGroup(-1136941753)
            }
            composer.endReplaceGroup()
            // Closes the row node, matching the first startReusableNode.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

}
