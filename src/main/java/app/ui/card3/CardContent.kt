/*
 * Composable column body that draws a payment option card: a full-size box holding a centred row
 * with the option's icon and name on a solid background. Nodes are opened in a fixed order, box
 * then row, and closed in reverse by two end(true) calls. selected switches between the two icons.
 * backgroundColor, textStyle and textColor are passed through from the caller unchanged. When
 * shouldExecute returns false, skipToGroupEnd keeps the earlier output.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.card3

import androidx.compose.foundation.a_2 as BackgroundKt
import androidx.compose.foundation.layout.b_2 as PaddingKt
import androidx.compose.foundation.layout.c_2 as SizeKt
import graphics.Shapes
import app.util4.AppHelpers
import app.images.ImageComposables
import layout.Arrangement
import layout.BoxDefaults
import androidx.compose.foundation.layout.ColumnScope
import layout.MeasurePolicy2
import node.ComposeUiNode
import app.payment4.PaymentModel
import androidx.compose.runtime.Composer
import runtime.ComposerUtils
import spacing.SpacerHelpers
import text.TextStyle
import app.forms.TextComposables
import app.rewards.model.Alignment
import ui.ComposedModifiers
import ui.ModifierCompanion
import unnamed.ComposeHelpers
import c1.*

class CardContent(
    val backgroundColor: Long,
    val selected: Boolean,
    val payment: PaymentModel,
    val textStyle: TextStyle,
    val textColor: Long
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, i: Int) {
        // The lowest bit of i and whether its bits under mask 17 differ from 16 decide whether the
        // body runs; i = 16, for example, passes false as the second argument.
        if (composer.shouldExecute(i and 1, (i and 17) != 16)) {
            // Outer box filling the card
            val fillMaxSize: androidx.compose.ui.Modifier = SizeKt.FillWholeMaxSize
            // The box is aligned top-start and fills the space it is given. The row below is its
            // only child, because the row is opened before this node is closed.
            val boxPolicy = BoxDefaults.measurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap()
            val boxModifier = ComposedModifiers.materialize(composer, fillMaxSize)
            val factory = ComposeUiNode.nodeFactory
            composer.startReusableNode()
            // The node is created on the first composition and reused after that; its properties
            // are then set in a fixed order.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
            ComposerUtils.set(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.setCompositionLocalMap
            ComposerUtils.set(composer, boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.setCompositeKeyHash
            // The key hash is applied again only for a new node or when the remembered hash
            // differs.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.setModifier
            ComposerUtils.set(composer, boxModifier, setModifier)

            // Centred row of icon and label on the background colour
            val shape = Shapes.rectangle
            val modifierCompanion = ModifierCompanion.instance
            // The colour and rectangle shape are applied first, then the row is made to fill the
            // box.
            val rowBase = BackgroundKt.background(modifierCompanion, backgroundColor, shape).then(fillMaxSize)
            val rowPolicy = MeasurePolicy2.rowMeasurePolicy(Arrangement.Center, Alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap()
            val rowModifier = ComposedModifiers.materialize(composer, rowBase)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerUtils.set(composer, rowPolicy, setMeasurePolicy)
            ComposerUtils.set(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            ComposerUtils.set(composer, rowModifier, setModifier)

            val isSelected = selected
            val option = payment
            // The icon follows selected: activeIcon when true, inActiveIcon otherwise; its content
            // description is empty.
            ImageComposables.image(
                ImageComposables.painterResource(if (isSelected) option.activeIcon else option.inActiveIcon, composer, 0),
                "",
                SizeKt.size(modifierCompanion, AppHelpers.sdpToDp(22, composer)),
                null, null, 0.0f, null, composer, 48, 120
            )
            // A spacer of 5 separates the icon from the label. The label gets 5 sdp of padding and
            // a 12 sdp font size, passed in packed form.
            SpacerHelpers.rowSpacer(5, composer, modifierCompanion, composer)
            val label = option.paymentName
            val labelModifier = PaddingKt.padding(modifierCompanion, AppHelpers.sdpToDp(5, composer), 0.0f, 2)
            val fontSize = AppHelpers.sdpToSp(12, composer)
            TextComposables.styledText(label, textStyle, labelModifier, textColor, null, 0, fontSize.packedValue, 0, 0, 0, composer, 3072, 944)
            // The first end closes the row and the second closes the box, the reverse of the order
            // in which they were opened.
            composer.end(true)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
