/*
 * Draws one favourite entry as a card inside a ColumnScope, in one of two layouts chosen by mode,
 * and the constructor used fixes the mode. Mode 0 builds a rounded, bordered row with a 38-unit
 * image, then a column with the name over the label. Any other mode builds a full-size row with a
 * 30-unit image, a column with the label, and a right-aligned row holding the operator logo, a
 * divider and the formatted number. In both layouts, selected decides whether an avatar or a star
 * drawable is shown. Every layout node is opened with startReusableNode and closed with end(true),
 * in strict nesting order.
 */
package app.payment.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import com.telmetec.R
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import spacing.AppUtils
import dimens.Dimensions
import app.model.orders.ManageFavouriteListItemResponse
import graphics.Shapes
import app.ui.shared.ComposeUiHelpers
import layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import layout.ColumnMeasurePolicies
import layout.RowMeasurePolicies
import layout.SpacerKt
import material.Dividers
import material.Typography
import material.TypographyLocals
import node.NodeUpdaters
import operators.OperatorLogos
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.Composer
import runtime.Updater
import text.TextStyles
import app.theme.ColorTokens
import app.forms.AppText
import ui.Alignments
import app.rewards.model.ComposedModifier
import app.rewards.model.ModifierCompanion
import unnamed.CompositionHelpers
import widgets.Widgets
import c1.*
import app.images.ImageComposables
import androidx.compose.ui.unit.Dp

/**
 * Holds the inputs of one card as read-only vals, which invoke reads on each composition. Showing
 * a different item or selection therefore needs a new instance.
 */
class CardContentRenderer private constructor(
    val mode: Int,
    val selected: Boolean,
    val item: ManageFavouriteListItemResponse?
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Argument order selects the layout. Passing selected first gives mode 1, the full-height row
     * with the operator logo and number, and that layout reads item only through ?. so a null item
     * is accepted.
     */
    constructor(selected: Boolean, item: ManageFavouriteListItemResponse?) : this(1, selected, item)
    /**
     * Passing item first gives mode 0, the rounded card with name and label. That layout
     * dereferences item with !!, so item must not be null.
     */
    constructor(item: ManageFavouriteListItemResponse?, selected: Boolean) : this(mode = 0, selected = selected, item = item)

    /**
     * changed carries the caller's change flags. When shouldExecute returns false, the body is not
     * run and skipToGroupEnd keeps this group's previous output as it is.
     */
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The clip, the background and the border all use the same 10.dp radius, so
                    // all three follow one outline.
                    val radius = 10.dp
                    val cornerShape = RoundedCornerShape(radius)
                    val modifier = ModifierCompanion.INSTANCE
                    val clippedModifier = modifier.clip(cornerShape).fillMaxWidth(1.0f)
                    val cardColor = ColorTokens.cardBackground
                    // The border and the background share cardColor, so the 1.dp border adds to
                    // the card edge without showing as a separate coloured line.
                    val rowModifier = (
                        clippedModifier.background(cardColor, RoundedCornerShape(radius))).border(
                        1.dp,
                        cardColor,
                        RoundedCornerShape(radius)
                    )
                    val verticalAlignment = Alignments.centerVertically
                    // Children of the row are placed from the start and centred vertically. The
                    // policy, key hash, locals and materialized modifier are all captured before
                    // startReusableNode and written onto the node through Updater.set once it
                    // exists.
                    val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.start, verticalAlignment, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowNodeModifier = ComposedModifier.materializeModifier(composer, rowModifier)
                    val nodeFactory = NodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    // On a first composition, while inserting, a new layout node is made from
                    // nodeFactory. On later passes, useNode takes the node already in place
                    // instead of creating another.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    val setCompositionLocals = NodeUpdaters.setResolvedCompositionLocals
                    Updater.set(composer, rowLocals, setCompositionLocals)
                    val setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
                    // The key hash is written only on insertion or when the stored value differs
                    // from the current one. This avoids a node update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        CompositionHelpers.applyCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeUpdaters.setModifier
                    Updater.set(composer, rowNodeModifier, setModifier)
                    // The horizontal sequence inside the row is a 14 start gap, the 38 image, a 10
                    // gap, the name and label column, then a 14 end gap. Each size is passed
                    // through Dimensions.scaledDp.
                    SpacerKt.spacer(composer, modifier.width(Dp(Dimensions.scaledDp(14, composer))))
                    // This throws if the card was built with a null item. The other layout reads
                    // item with ?. instead.
                    val favoriteItem = item!!
                    val painter: Painter
                    // Each branch opens a replace group with its own key. Toggling selected
                    // therefore swaps the group's content rather than reusing the painter
                    // remembered by the other branch.
                    if (selected) {
                        composer.startReplaceGroup(421622513)
                        painter = ComposeUiHelpers.rememberImagePainter(
                            "file:///android_asset/active/${favoriteItem.avatar}.png",
                            R.drawable.avatar_m1,
                            composer,
                            0,
                            4
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(421853153)
                        // Unselected cards show the favourite_star drawable instead of an avatar.
                        painter = ImageComposables.painterResource(R.drawable.favourite_star, composer, 0)
                        composer.end(false)
                    }
                    // The painter picked above fills a 38-unit square image whose content
                    // description is favor.
                    ImageComposables.image(
                        painter,
                        "favor",
                        modifier.size(Dp(Dimensions.scaledDp(38, composer))),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                    SpacerKt.spacer(composer, modifier.width(Dp(Dimensions.scaledDp(10, composer))))
                    // The column fills the space left in the row and repaints the card colour as a
                    // rectangle. It stacks the name over the label, centred vertically and aligned
                    // to the start.
                    val columnModifier = modifier.background(cardColor, Shapes.RECTANGLE).fillMaxSize()
                    val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.center, Alignments.start, composer, 54)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnNodeModifier = ComposedModifier.materializeModifier(composer, columnModifier)
                    // The column node is opened inside the row node, so it has to be closed before
                    // the row. It reuses the row's node factory and updater lambdas.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        CompositionHelpers.applyCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, columnNodeModifier, setModifier)
                    // A null name falls back to an empty string, and the label below does the
                    // same.
                    val name = favoriteItem.name
                    val nameText = name ?: ""
                    val nameColor = ColorTokens.primaryText
                    // Typography is read from the composition local each time it is needed. The
                    // name uses headlineSmall in primaryText colour, and the label uses bodyMedium
                    // in secondaryText colour.
                    val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                    AppText.text(
                        nameText,
                        (composer.consume(typographyLocal) as Typography).headlineSmall,
                        null,
                        nameColor,
                        null,
                        5,
                        0L,
                        1,
                        0,
                        0,
                        composer,
                        12585984,
                        852
                    )
                    // Small spacer separating the name from the label.
                    AppUtils.spacer(0, 3, composer, 48, 1)
                    val label = favoriteItem.label
                    val labelText = label ?: ""
                    val labelColor = ColorTokens.secondaryText
                    AppText.text(
                        labelText,
                        (composer.consume(typographyLocal) as Typography).bodyMedium,
                        null,
                        labelColor,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        1012
                    )
                    // Closes the column node. The 14 spacer after it belongs to the row, and the
                    // second end(true) closes the row itself. Swapping these calls would move the
                    // spacer into the column.
                    composer.end(true)
                    SpacerKt.spacer(composer, modifier.width(Dp(Dimensions.scaledDp(14, composer))))
                    composer.end(true)
                } else {
                    // On a skipped pass, the card emitted earlier stays unchanged.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Placeholder used when the card is selected but the avatar is missing, blank or
                // default. It is reset on every invoke call, before the skip check runs.
                var imageModel: Any = R.drawable.avatar_m1
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = ModifierCompanion.INSTANCE
                    // This layout stretches to the full available width and height, not just to
                    // its content.
                    val rowModifier = modifier.fillMaxWidth(1.0f).fillMaxHeight(1.0f)
                    val startArrangement = Arrangement.start
                    val verticalAlignment = Alignments.centerVertically
                    val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(startArrangement, verticalAlignment, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowNodeModifier = ComposedModifier.materializeModifier(composer, rowModifier)
                    val nodeFactory = NodeUpdaters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    val setCompositionLocals = NodeUpdaters.setResolvedCompositionLocals
                    Updater.set(composer, rowLocals, setCompositionLocals)
                    val setCompositeKeyHash = NodeUpdaters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        CompositionHelpers.applyCompositeKeyHash(rowHash, composer, rowHash, setCompositeKeyHash)
                    }
                    val setModifier = NodeUpdaters.setModifier
                    Updater.set(composer, rowNodeModifier, setModifier)
                    // Leading gap of 10 units before the 30-unit image.
                    AppUtils.spacer(10, 0, composer, 6, 2)
                    if (selected) {
                        // Missing, blank or "default" avatar names keep the placeholder image
                        val imageName = item?.avatar
                        if ((imageName != null && !imageName.isBlank()) &&
                            (imageName == null || !imageName.equals("default", ignoreCase = true))
                        ) {
                            imageModel = "file:///android_asset/active/${item?.avatar}.png"
                        }
                    } else {
                        // Unselected cards here use favorites_star_avator, which is a different
                        // drawable from the star used in mode 0.
                        imageModel = R.drawable.favorites_star_avator
                    }
                    // The image model is either a drawable Int or a file URI String, and coil3's
                    // AsyncImage accepts either as its model.
                    runtime.compose(composer) { coil3.compose.AsyncImage(
                        imageModel,
                        "Card Icon",
                        modifier.size(Dp(Dimensions.scaledDp(30, composer)))
                    ) }
                    AppUtils.spacer(12, 0, composer, 6, 2)
                    // The label column stacks from the top and gets only the plain Modifier, with
                    // no fill or size applied.
                    val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnNodeModifier = ComposedModifier.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        CompositionHelpers.applyCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, columnNodeModifier, setModifier)
                    val labelText = item?.label ?: ""
                    val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                    // The label uses a copy of headlineSmall built with Dimensions.scaledSp(12,
                    // composer). A null item or a null label shows an empty string.
                    AppText.text(
                        labelText,
                        TextStyles.copy(
                            (composer.consume(typographyLocal) as Typography).headlineSmall,
                            0L,
                            Dimensions.scaledSp(12, composer),
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777213
                        ),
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
                    // Closes the label column, so the operator row that follows is its sibling
                    // inside the outer row rather than a child of the column.
                    composer.end(true)
                    val endArrangement = Arrangement.end
                    // fillMaxWidth combined with Arrangement.end pushes the logo and number to the
                    // right edge, kept 10 units in by the end padding.
                    val operatorRowModifier = modifier.fillMaxWidth(1.0f).padding(end = Dp(Dimensions.scaledDp(10, composer)))
                    val operatorRowPolicy = RowMeasurePolicies.rowMeasurePolicy(endArrangement, verticalAlignment, composer, 54)
                    val operatorRowHash = composer.compoundKeyHash
                    val operatorRowLocals = composer.currentCompositionLocalMap()
                    val operatorRowNodeModifier = ComposedModifier.materializeModifier(composer, operatorRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, operatorRowPolicy, setMeasurePolicy)
                    Updater.set(composer, operatorRowLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != operatorRowHash) {
                        CompositionHelpers.applyCompositeKeyHash(operatorRowHash, composer, operatorRowHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, operatorRowNodeModifier, setModifier)
                    // OperatorLogos.logoFor receives both operator and number, and either may be
                    // null when item is null. The logo is drawn 33 by 14 and has no content
                    // description.
                    runtime.compose(composer) { coil3.compose.AsyncImage(
                        OperatorLogos.logoFor(item?.operator, item?.number),
                        null,
                        modifier.size(Dp(Dimensions.scaledDp(33, composer)), Dp(Dimensions.scaledDp(14, composer)))
                    ) }
                    AppUtils.spacer(6, 0, composer, 6, 2)
                    // The number row opens inside the operator row with no end call in between.
                    // The divider and number therefore follow the logo at the right edge.
                    val numberRowPolicy = RowMeasurePolicies.rowMeasurePolicy(startArrangement, verticalAlignment, composer, 48)
                    val numberRowHash = composer.compoundKeyHash
                    val numberRowLocals = composer.currentCompositionLocalMap()
                    val numberRowNodeModifier = ComposedModifier.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, numberRowPolicy, setMeasurePolicy)
                    Updater.set(composer, numberRowLocals, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != numberRowHash) {
                        CompositionHelpers.applyCompositeKeyHash(numberRowHash, composer, numberRowHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, numberRowNodeModifier, setModifier)
                    // A vertical divider given 15.dp height and 2.dp separates the logo from the
                    // number, followed by a 5-unit gap.
                    Dividers.verticalDivider(modifier.height(15.dp), 2.dp, 0L, composer, 54, 4)
                    AppUtils.widthSpacer(5, composer, 6)
                    // The number is formatted with Widgets.formatNumber only when it is present. A
                    // null item or a null number gives an empty string.
                    val numberText = item?.number?.let { Widgets.formatNumber(it) } ?: ""
                    AppText.text(
                        numberText,
                        (composer.consume(typographyLocal) as Typography).bodySmall,
                        null,
                        ColorTokens.primaryText,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        1012
                    )
                    z0.j0_2.d(composer, true, true, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
