/*
 * Builds one two-argument function object whose body is chosen by the integer kind passed at
 * construction, with every kind working on the same payment view model. Most kinds treat the first
 * argument as a Compose Composer: some forward to the content function of another screen section,
 * and others build a layout inline. Kinds 9 and 10 instead take a chosen string and its index, and
 * write filter or city state back to the view model. Kind 2 wraps kind 4 in a provider that sets
 * the layout direction, so the transaction-details card built by kind 4 lays out under that
 * direction. Kind 4 emits its node tree by hand: each container is opened with startReusableNode,
 * configured, filled with children and closed with end(true), so every opening needs exactly one
 * matching close, in reverse order.
 */
package app.toggle

import androidx.compose.foundation.a_2 as BackgroundKt
import androidx.compose.foundation.d_2 as ClickableKt
import layout.BoxScopeInstance
import androidx.compose.foundation.layout.b_2 as PaddingKt
import androidx.compose.foundation.layout.c_2 as SizeKt
import callbacks.ViewModelAction
import com.telmetec.R
import common.PaymentPanel
import dialogs.PaymentDialog
import dimens.Scaling
import androidx.compose.ui.draw.clip
import forms.PaymentForm
import forms.PaymentFormFields
import graphics.Shapes
import handlers.IndexedCallback
import history.PaymentHistory
import images.Images
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.RowLayout
import material.ButtonDefaults as Buttons
import material.Typography
import material.TypographyLocals
import measure.ContentScales
import node.NodeSetters
import options.PaymentOptions
import platform.PlatformLocals
import payment.response.TransactionFilterResponse
import runtime.ComposerUtils as ComposeUtils
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty as RememberDefaults
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import sections.PaymentSection
import selection.PaymentSelection
import shape.RoundedShapes
import spacers.Spacers
import composeruntime.RuntimeHelpers
import text.TextStyles
import app.forms.TextComposables as Texts
import theme.AppColors
import app.theme.appLayoutDirection
import app.payment.ui3.TransactionDetail
import transaction.TransactionDialog
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import unnamed.NodeHelpers
import viewmodel.PaymentViewModel
import c1.*

// One class for several lambdas over the same view model; kind picks the body.
class ReceiptScreenContent(
    @JvmField val viewModel: PaymentViewModel,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    // The middle Int is never read, so this constructor gives the same object as the two-argument
    // form with the same viewModel and kind.
    constructor(viewModel: PaymentViewModel, unusedFlag: Int, kind: Int) : this(viewModel, kind)

    // Dispatches on kind. The casts of first and second fix what callers must pass for each kind,
    // and an argument of the wrong type fails at its cast with a ClassCastException. Every branch
    // returns Unit, so the Any? result carries no data.
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // The forwarding kinds ignore second. They pass the section's content function the
                // flags computed by updateChangedFlags(1) rather than any incoming change bits.
                // Kinds 1, 3, 5, 7, 8, 11 and the else branch have the same shape.
                val flags = ComposeUtils.updateChangedFlags(1)
                PaymentSection.Content(viewModel, composer, flags)
                return Unit
            }
            1 -> {
                val composer = first as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                PaymentPanel.Content(viewModel, composer, flags)
                return Unit
            }
            2 -> {
                val composer = first as Composer
                val changed = second as Int
                // The body runs when the low two bits of changed are not 2, as with changed = 3 or
                // 0. When those bits equal 2, the composer may skip the body, and skipToGroupEnd
                // then keeps its slots aligned with the previous composition.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Provides the app layout direction to a remembered lambda, which is a new
                    // instance of this class with kind 4. The card that branch builds therefore
                    // reads the provided direction. The remember key ties that lambda to this call
                    // site across recompositions.
                    ComposeUtils.compositionLocalProvider(
                        PlatformLocals.layoutDirection.provides(appLayoutDirection()),
                        ComposableLambdas.remember(1229162174, ReceiptScreenContent(viewModel, 4), composer),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = first as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                TransactionDialog.Content(viewModel, composer, flags)
                return Unit
            }
            4 -> {
                // Kind 4 reads transactionDetails in two ways: through collectAsState for the
                // rows, and through value for the last-row check.
                val details = viewModel.transactionDetails
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Outer box
                    val topStart = Alignments.topStart
                    // The outer box places children at top start unless a child sets its own
                    // alignment, as the close button does further down.
                    val rootPolicy = BoxLayout.measurePolicy(topStart, false)
                    val rootKeyHash = composer.compoundKeyHash
                    val rootLocals = composer.currentCompositionLocalMap()
                    val modifier = EmptyModifier.instance
                    val rootModifier = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeSetters.factory
                    // Every container below follows this sequence. Start a reusable node, create
                    // it from the factory only while inserting, and otherwise reuse the existing
                    // node. Then push the measure policy, the composition locals, the key hash and
                    // the materialized modifier. The composer walks its slots in sequence, so
                    // these calls must keep the same order on every composition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeUtils.updateNode(composer, rootPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeUtils.updateNode(composer, rootLocals, setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written only when the node is new or the stored
                    // value differs from the current hash, so an unchanged hash is not rewritten
                    // on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeUtils.updateNode(composer, rootModifier, setModifier)

                    // Card column
                    val cornerRadius = 10f
                    // Clipping the card column to a radius of 10 cuts every child drawn inside it
                    // to those corners, including the header background and the action row.
                    val cardModifier = modifier.clip(RoundedShapes.rounded(cornerRadius))
                    val top = Arrangements.top
                    val start = Alignments.start
                    // From the top, the card column stacks the header, the top image, the body,
                    // the bottom image, a spacer and the action row, all aligned to the start
                    // edge.
                    val cardPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                    val cardKeyHash = composer.compoundKeyHash
                    val cardLocals = composer.currentCompositionLocalMap()
                    val cardMaterialized = ComposedModifiers.materialize(composer, cardModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, cardPolicy, setMeasurePolicy)
                    ComposeUtils.updateNode(composer, cardLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(composer, cardMaterialized, setModifier)

                    // Header column
                    val headerWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                    val cardColor = AppColors.cardBackground
                    val rectangle = Shapes.rectangle
                    // The header spans the full width, paints the card background colour on a
                    // rectangle, and centres its children horizontally.
                    val headerModifier = BackgroundKt.background(headerWidth, cardColor, rectangle)
                    val centerHorizontally = Alignments.centerHorizontally
                    val headerPolicy = ColumnLayout.measurePolicy(top, centerHorizontally, composer, 48)
                    val headerKeyHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap()
                    val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, headerPolicy, setMeasurePolicy)
                    ComposeUtils.updateNode(composer, headerLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(composer, headerMaterialized, setModifier)
                    // From top to bottom, the header holds a spacer, a check image sized
                    // Scaling.dp(40), a second spacer, the title in headlineMedium and a last
                    // spacer.
                    Spacers.vertical(0, 20, composer, 48, 1)
                    Images.image(
                        Images.painter(R.drawable.green_arrow_check, composer, 0), null,
                        SizeKt.size(modifier, Scaling.dp(40, composer)), null, null, 0.0f, null,
                        composer, 48, 120
                    )
                    Spacers.vertical(0, 17, composer, 48, 1)
                    Texts.text(
                        "Transaction Details",
                        (composer.consume(TypographyLocals.local) as Typography).headlineMedium,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 6, 1020
                    )
                    Spacers.vertical(0, 10, composer, 48, 1)
                    // Closes the header column, so the image that follows is a child of the card
                    // column.
                    composer.end(true)

                    val topPainter = Images.painter(R.drawable.top_new, composer, 0)
                    val topWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                    val offsetX = 0f
                    val offsetY = -9f
                    // The top image is shifted up by 9 with no horizontal shift. An offset moves
                    // only the drawing, not the space reserved for the image.
                    val topModifier = PaddingKt.offset(topWidth, offsetX, offsetY)
                    val fillWidth = ContentScales.fillWidth
                    // fillWidth scales the painter to the full width of the image's box.
                    Images.image(topPainter, null, topModifier, null, fillWidth, 0.0f, null, composer, 25008, 104)

                    // Body column
                    val bodyModifier = PaddingKt.offset(SizeKt.fillMaxWidth(modifier, 1.0f), offsetX, offsetY)
                    // The body uses the same offsetX and offsetY as the top image, so both move up
                    // together and keep their edges flush. Changing only one of the two offsets
                    // would open a gap or an overlap between them.
                    val bodyPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                    val bodyKeyHash = composer.compoundKeyHash
                    val bodyLocals = composer.currentCompositionLocalMap()
                    val bodyMaterialized = ComposedModifiers.materialize(composer, bodyModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, bodyPolicy, setMeasurePolicy)
                    ComposeUtils.updateNode(composer, bodyLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != bodyKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(composer, bodyMaterialized, setModifier)

                    // Scrolling list of detail rows
                    val listModifier = SizeKt.wrapContentHeight(BackgroundKt.background(modifier, cardColor, rectangle)).verticalScroll(
                        runtime.composeValue(composer) { rememberScrollState() },
                        true
                    )
                    // The list column paints the card background, wraps its height, and scrolls
                    // vertically with a state from rememberScrollState that the composer keeps, so
                    // the scroll position persists across recompositions.
                    val listPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
                    val listKeyHash = composer.compoundKeyHash
                    val listLocals = composer.currentCompositionLocalMap()
                    val listMaterialized = ComposedModifiers.materialize(composer, listModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, listPolicy, setMeasurePolicy)
                    ComposeUtils.updateNode(composer, listLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(listKeyHash, composer, listKeyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(composer, listMaterialized, setModifier)
                    (RuntimeHelpers.collectAsState(details, composer).value as Iterable<*>)
                        .forEachIndexed { index, item ->
                            TransactionDialog.DetailItem(item as TransactionDetail, composer, 0)
                            // A spacer separates rows; none after the last one.
                            if (index != (details.value as List<*>).size - 1) {
                                // With 3 items, indices 0 and 1 get a spacer and index 2 does not;
                                // an empty list emits no rows and no spacers. The check uses
                                // details.value rather than the collected list, so it relies on
                                // both reflecting the same list. The two replace groups have
                                // distinct keys, so the composer keeps the spacer case and the
                                // no-spacer case apart.
                                composer.startReplaceGroup(1108568177)
                                Spacers.vertical(0, 15, composer, 48, 1)
                            } else {
                                composer.startReplaceGroup(1103340244)
                            }
                            // Closes whichever replace group this row opened, so each row leaves
                            // exactly one group behind.
                            composer.end(false)
                        }
                    // Closes the list column; the spacer and dotted line below are body children.
                    composer.end(true)
                    Spacers.vertical(0, 5, composer, 48, 1)
                    // The dotted line fills the width less a horizontal padding of Scaling.dp(20)
                    // on each side, the same padding the amount row uses below.
                    Images.image(
                        Images.painter(R.drawable.dot_line, composer, 0), null,
                        PaddingKt.paddingSymmetric(
                            SizeKt.fillMaxWidth(modifier, 1.0f), Scaling.dp(20, composer), 0.0f, 2
                        ), null, fillWidth, 0.0f, null, composer, 24624, 104
                    )
                    // Closes the body column. Later children belong to the card column again.
                    composer.end(true)

                    // Footer column
                    val footerColor = AppColors.cardBackground
                    // The footer column paints the same card background colour on a rectangle. It
                    // holds a spacer and the amount row.
                    val footerModifier = BackgroundKt.background(modifier, footerColor, rectangle)
                    val footerPolicy = ColumnLayout.measurePolicy(Arrangements.top, start, composer, 0)
                    val footerKeyHash = composer.compoundKeyHash
                    val footerLocals = composer.currentCompositionLocalMap()
                    val footerMaterialized = ComposedModifiers.materialize(composer, footerModifier)
                    val footerFactory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(footerFactory)
                    } else {
                        composer.useNode()
                    }
                    val footerSetPolicy = NodeSetters.setMeasurePolicy
                    ComposeUtils.updateNode(composer, footerPolicy, footerSetPolicy)
                    val footerSetLocals = NodeSetters.setLocalMap
                    ComposeUtils.updateNode(composer, footerLocals, footerSetLocals)
                    val footerSetKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(footerKeyHash, composer, footerKeyHash, footerSetKeyHash)
                    }
                    val footerSetModifier = NodeSetters.setModifier
                    ComposeUtils.updateNode(composer, footerMaterialized, footerSetModifier)
                    Spacers.vertical(0, 10, composer, 48, 1)

                    // Amount row
                    val spaceBetween = Arrangements.spaceBetween
                    val amountModifier = PaddingKt.paddingSymmetric(
                        SizeKt.fillMaxWidth(modifier, 1.0f), Scaling.dp(20, composer), 0.0f, 2
                    )
                    val centerVertically = Alignments.centerVertically
                    // spaceBetween pushes the label to the start and the amount to the end of the
                    // padded row, and both are centred vertically.
                    val amountPolicy = RowLayout.measurePolicy(spaceBetween, centerVertically, composer, 54)
                    val amountKeyHash = composer.compoundKeyHash
                    val amountLocals = composer.currentCompositionLocalMap()
                    val amountMaterialized = ComposedModifiers.materialize(composer, amountModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(footerFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, amountPolicy, footerSetPolicy)
                    ComposeUtils.updateNode(composer, amountLocals, footerSetLocals)
                    if (composer.inserting || composer.rememberedValue() != amountKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(amountKeyHash, composer, amountKeyHash, footerSetKeyHash)
                    }
                    ComposeUtils.updateNode(composer, amountMaterialized, footerSetModifier)
                    val typographyLocal = TypographyLocals.local
                    val labelStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                    val amountColor = AppColors.amountText
                    // The label uses bodyMedium and the amount uses headlineMedium, both in
                    // amountColor. typographyLocal is reused for every later text style lookup in
                    // this branch.
                    Texts.text("Amount", labelStyle, null, amountColor, null, 0, 0L, 0, 0, 0, composer, 3078, 1012)
                    Texts.text(
                        "Rs.1600", (composer.consume(typographyLocal) as Typography).headlineMedium, null, amountColor,
                        null, 0, 0L, 0, 0, 0, composer, 3078, 1012
                    )
                    // The first end closes the amount row and the second closes the footer column.
                    composer.end(true)
                    composer.end(true)
                    // The bottom image sits between the footer and the action row. It is shifted
                    // up by 5 with no horizontal shift, and fillWidth scales it across the width.
                    Images.image(
                        Images.painter(R.drawable.subscribe_bottom_dialog_new, composer, 0), null,
                        PaddingKt.offset(SizeKt.fillMaxWidth(modifier, 1.0f), offsetX, -5f), null, fillWidth,
                        0.0f, null, composer, 25008, 104
                    )
                    Spacers.vertical(0, 20, composer, 48, 1)

                    // Action buttons row
                    val actionsModifier = BackgroundKt.background(
                        SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), Scaling.dp(76, composer)).clip(
                            RoundedShapes.rounded(cornerRadius)
                        ), footerColor, rectangle
                    )
                    // The action row is full width with a height of Scaling.dp(76). The clip comes
                    // before the background in the chain, so the colour is painted inside the
                    // rounded corners. spaceAround gives the two buttons equal space on each side.
                    val actionsPolicy = RowLayout.measurePolicy(Arrangements.spaceAround, centerVertically, composer, 54)
                    val actionsKeyHash = composer.compoundKeyHash
                    val actionsLocals = composer.currentCompositionLocalMap()
                    val actionsMaterialized = ComposedModifiers.materialize(composer, actionsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(footerFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, actionsPolicy, footerSetPolicy)
                    ComposeUtils.updateNode(composer, actionsLocals, footerSetLocals)
                    if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(actionsKeyHash, composer, actionsKeyHash, footerSetKeyHash)
                    }
                    ComposeUtils.updateNode(composer, actionsMaterialized, footerSetModifier)

                    // Share button
                    val shareWidth = SizeKt.width(modifier, Scaling.dp(45, composer))
                    // On first composition the slot holds the empty sentinel, so an
                    // IndexedCallback is created and stored. Later compositions read back the same
                    // instance, which keeps the argument of the clickable modifier stable. The
                    // callback takes nothing from the view model, so no change check is needed.
                    var onShare = composer.rememberedValue()
                    val empty = RememberDefaults.empty
                    if (onShare === empty) {
                        onShare = IndexedCallback(12)
                        composer.updateRememberedValue(onShare)
                    }
                    val shareModifier = ClickableKt.clickable(shareWidth, null, onShare as () -> Unit, 7)
                    val center = Arrangements.center
                    // The share column centres its icon and label vertically and horizontally
                    // within the clickable area of width Scaling.dp(45).
                    val sharePolicy = ColumnLayout.measurePolicy(center, centerHorizontally, composer, 54)
                    val shareKeyHash = composer.compoundKeyHash
                    val shareLocals = composer.currentCompositionLocalMap()
                    val shareMaterialized = ComposedModifiers.materialize(composer, shareModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(footerFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, sharePolicy, footerSetPolicy)
                    ComposeUtils.updateNode(composer, shareLocals, footerSetLocals)
                    if (composer.inserting || composer.rememberedValue() != shareKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(shareKeyHash, composer, shareKeyHash, footerSetKeyHash)
                    }
                    ComposeUtils.updateNode(composer, shareMaterialized, footerSetModifier)
                    val shareCircle = SizeKt.size(modifier, Scaling.dp(30, composer)).clip(RoundedShapes.rounded(cornerRadius))
                    val actionColor = AppColors.actionBackground
                    // The icon box is sized Scaling.dp(30), clipped to radius 10 and filled with
                    // actionColor in the same rounded shape. The image inside is sized
                    // Scaling.dp(44) with padding Scaling.dp(7).
                    val shareCircleModifier = BackgroundKt.background(
                        shareCircle, actionColor, RoundedShapes.rounded(cornerRadius)
                    )
                    val shareIconPolicy = BoxLayout.measurePolicy(topStart, false)
                    val shareIconKeyHash = composer.compoundKeyHash
                    val shareIconLocals = composer.currentCompositionLocalMap()
                    val shareIconMaterialized = ComposedModifiers.materialize(composer, shareCircleModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(footerFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, shareIconPolicy, footerSetPolicy)
                    ComposeUtils.updateNode(composer, shareIconLocals, footerSetLocals)
                    if (composer.inserting || composer.rememberedValue() != shareIconKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(shareIconKeyHash, composer, shareIconKeyHash, footerSetKeyHash)
                    }
                    ComposeUtils.updateNode(composer, shareIconMaterialized, footerSetModifier)
                    Images.DrawableImage(
                        R.drawable.subscribe_share, null,
                        PaddingKt.padding(SizeKt.size(modifier, Scaling.dp(44, composer)), Scaling.dp(7, composer)),
                        null, null, composer, 48, 2040
                    )
                    // Closes the share icon box. The spacer and label that follow sit under it in
                    // the share column.
                    composer.end(true)
                    Spacers.vertical(0, 7, composer, 48, 1)
                    // The label copies bodySmall with a font size from Scaling.sp(9) and keeps the
                    // rest of that style.
                    Texts.text(
                        "Share Receipt",
                        TextStyles.copy(
                            (composer.consume(typographyLocal) as Typography).bodySmall, 0L,
                            Scaling.sp(9, composer), null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, 0L, null, 3, 0L, 0, 0, 0, composer, 6, 988
                    )
                    // Closes the share column. The favourite column that follows is the second
                    // child of the action row.
                    composer.end(true)

                    // Favourite button
                    val favouriteWidth = SizeKt.width(modifier, Scaling.dp(45, composer))
                    // Same remember pattern as the share handler, but in the next slot. Slots are
                    // read in order, so the share and favourite remembers must keep their relative
                    // order.
                    var onFavourite = composer.rememberedValue()
                    if (onFavourite === empty) {
                        onFavourite = IndexedCallback(13)
                        composer.updateRememberedValue(onFavourite)
                    }
                    val favouriteModifier = ClickableKt.clickable(favouriteWidth, null, onFavourite as () -> Unit, 7)
                    val favouritePolicy = ColumnLayout.measurePolicy(center, centerHorizontally, composer, 54)
                    val favouriteKeyHash = composer.compoundKeyHash
                    val favouriteLocals = composer.currentCompositionLocalMap()
                    val favouriteMaterialized = ComposedModifiers.materialize(composer, favouriteModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(footerFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, favouritePolicy, footerSetPolicy)
                    ComposeUtils.updateNode(composer, favouriteLocals, footerSetLocals)
                    if (composer.inserting || composer.rememberedValue() != favouriteKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(favouriteKeyHash, composer, favouriteKeyHash, footerSetKeyHash)
                    }
                    ComposeUtils.updateNode(composer, favouriteMaterialized, footerSetModifier)
                    // Built the same way as the share icon box: a box sized Scaling.dp(30),
                    // clipped and filled with actionColor at radius 10.
                    val favouriteCircleModifier = BackgroundKt.background(
                        SizeKt.size(modifier, Scaling.dp(30, composer)).clip(
                            RoundedShapes.rounded(cornerRadius)
                        ), actionColor, RoundedShapes.rounded(cornerRadius)
                    )
                    val favouriteIconPolicy = BoxLayout.measurePolicy(topStart, false)
                    val favouriteIconKeyHash = composer.compoundKeyHash
                    val favouriteIconLocals = composer.currentCompositionLocalMap()
                    val favouriteIconMaterialized = ComposedModifiers.materialize(composer, favouriteCircleModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(footerFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, favouriteIconPolicy, footerSetPolicy)
                    ComposeUtils.updateNode(composer, favouriteIconLocals, footerSetLocals)
                    if (composer.inserting || composer.rememberedValue() != favouriteIconKeyHash) {
                        NodeHelpers.updateCompositeKeyHash(
                            favouriteIconKeyHash, composer, favouriteIconKeyHash, footerSetKeyHash
                        )
                    }
                    ComposeUtils.updateNode(composer, favouriteIconMaterialized, footerSetModifier)
                    Images.DrawableImage(
                        R.drawable.favourite_start_mark, null,
                        PaddingKt.padding(SizeKt.size(modifier, Scaling.dp(44, composer)), Scaling.dp(7, composer)),
                        null, null, composer, 48, 2040
                    )
                    // Closes the favourite icon box.
                    composer.end(true)
                    Spacers.vertical(0, 7, composer, 48, 1)
                    Texts.text(
                        "Mark as Favorite",
                        TextStyles.copy(
                            (composer.consume(typographyLocal) as Typography).bodySmall, 0L,
                            Scaling.sp(9, composer), null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, 0L, null, 3, 0L, 0, 0, 0, composer, 6, 988
                    )
                    // Closes the favourite column.
                    composer.end(true)
                    // Closes the action row.
                    composer.end(true)
                    // The ends close the containers opened above in reverse order; this one closes
                    // the card column. Their count must match the startReusableNode calls, or the
                    // composer's group stack no longer balances.
                    composer.end(true)

                    // Close button in the top end corner
                    val viewModelChanged = composer.changedInstance(viewModel)
                    // Unlike the other handlers, this callback is rebuilt whenever changedInstance
                    // reports a different view model, so it never keeps a previous one.
                    // ViewModelAction receives the view model and 3.
                    var onClose = composer.rememberedValue()
                    if (viewModelChanged || onClose === empty) {
                        onClose = ViewModelAction(viewModel, 3)
                        composer.updateRememberedValue(onClose)
                    }
                    val closeAction = onClose as () -> Unit
                    val topEnd = Alignments.topEnd
                    // align comes from the box scope and acts in the outer box, the button's
                    // parent. This places the button at the top end corner, drawn over the card
                    // column added earlier.
                    val closeModifier = with(BoxScopeInstance) { modifier.align(topEnd) }
                    val endPadding = Scaling.dp(9, composer)
                    // The icon button is padded on two edges by Scaling.dp(9) and shows
                    // TransactionDialog.closeIcon.
                    Buttons.iconButton(
                        closeAction,
                        PaddingKt.paddingEdges(closeModifier, 0.0f, Scaling.dp(9, composer), endPadding, 0.0f, 9),
                        false, null, TransactionDialog.closeIcon, composer, 196608, 28
                    )
                    // Closes the outer box, the last open node. At this point the branch has made
                    // twelve startReusableNode calls and twelve end(true) calls.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = first as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                PaymentHistory.Content(viewModel, composer, flags)
                return Unit
            }
            6 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The dismiss callback is remembered from the view model and 5, and rebuilt
                    // when the view model instance changes. It is passed to the payment dialog
                    // content together with the view model.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (viewModelChanged || onDismiss === RememberDefaults.empty) {
                        onDismiss = ViewModelAction(viewModel, 5)
                        composer.updateRememberedValue(onDismiss)
                    }
                    PaymentDialog.Content(viewModel, onDismiss as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = first as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                PaymentForm.Content(viewModel, composer, flags)
                return Unit
            }
            8 -> {
                val composer = first as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                PaymentFormFields.Content(viewModel, composer, flags)
                return Unit
            }
            9 -> {
                // Kind 9 takes the chosen filter title as first and its position among the filter
                // response items as second.
                val value = first as String
                val index = second as Int
                val filterResponse = viewModel.filterResponse
                val selectedFilter = viewModel.selectedFilterTitle
                // Replace the selected value atomically.
                while (true) {
                    // Reads the current value and retries compareAndSet until no other writer has
                    // changed it between the read and the write, so the loop exits only after the
                    // new title is stored.
                    val current = selectedFilter.value
                    if (selectedFilter.compareAndSet(current, value)) {
                        break
                    }
                }
                // The filter code changes only when a response exists, its items are non-empty and
                // index is below their count. For example, with 3 items, index 1 stores the code
                // of items[1]. With index 3 the code stays as it was, although the title has
                // already changed.
                val response = filterResponse.value
                if (response != null) {
                    val items = (response as TransactionFilterResponse).items
                    if (!items.isNullOrEmpty()) {
                        val size = (filterResponse.value as TransactionFilterResponse?)?.items?.size
                        if (index < size!!) {
                            val selectedCode = viewModel.selectedFilterCode
                            val code = (filterResponse.value as TransactionFilterResponse?)?.items?.get(index)?.code
                            selectedCode.updateState(null, code!!)
                        }
                    }
                }
                // applyFilters runs on every path, including a null response, an empty item list
                // and an index past the end.
                viewModel.applyFilters()
                return Unit
            }
            10 -> {
                // Kind 10 takes a city name and its index in viewModel.cities. It passes the name
                // to selectCity, looks up the code by index, stores a null code as an empty
                // string, and finally hides the city picker.
                val value = first as String
                val index = second as Int
                viewModel.selectCity(value)
                // index must be a valid position in cities, because the lookup is a direct list
                // access.
                val code = viewModel.cities[index].code
                viewModel.selectedCityCode = code ?: ""
                viewModel.showCityPicker.value = false
                return Unit
            }
            11 -> {
                val composer = first as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                PaymentSelection.Content(viewModel, composer, flags)
                return Unit
            }
            else -> {
                // The else branch covers kind 12 and every other kind value not matched above, and
                // forwards to the payment options content.
                val composer = first as Composer
                val flags = ComposeUtils.updateChangedFlags(1)
                PaymentOptions.Content(viewModel, composer, flags)
                return Unit
            }
        }
    }
}
