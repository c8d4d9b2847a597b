/*
 * Renders a payment receipt as a composable function object, with part of it also drawn into a
 * Picture for sharing. An instance with variant 0 only provides a layout direction taken from
 * ThemeState. It then nests a copy of itself with variant 1, and that copy emits the whole tree
 * through direct Composer calls. The tree is an outer box, a column whose receipt part goes
 * through drawToPicture, a header card, the subscribed offers list, an amount row, a row of share
 * and favorite actions, and a top-end icon button. Each startNode is closed by an endGroup(true)
 * and each startReplaceableGroup by an endGroup(false), in nesting order, so edits must keep those
 * pairs balanced. The Picture, context and transaction feed remembered click handlers that are
 * rebuilt only when their checked keys change.
 */
package app.receipt

import android.content.Context
import android.graphics.Picture
import androidx.compose.foundation.background
import layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import app.billpay.ui.BillPaymentViewModel
import lambdas.ComposableLambdaFactory
import app.compose.Composer
import runtime.ComposerEmpty
import runtime.ComposerUtils
import app.persistent.MutableFlag
import androidx.compose.ui.layout.ContentScale
import node.ComposeUiNode
import androidx.compose.ui.platform.LocalLayoutDirection
import layout.Arrangement
import layout.BoxDefaults
import layout.BoxMeasurePolicy
import layout.BoxMeasurePolicyFactory
import ui.Alignment
import app.rewards.model.ComposedModifier
import app.rewards.model.ModifierCompanion
import spacing.AppUtils
import graphics.matrix.AlignmentDefaults
import app.actions3.PictureShareAction as ShareAction
import app.family.actions.SubscribeClickHandler
import app.forms.TextComposables
import images.CoroutineLauncher
import app.language.LocalizedLabels
import androidx.compose.material3.Typography
import material.ButtonDefaults
import material.TypographyLocals as LocalTypography
import app.offer.ui.OfferSubscribed
import app.favorites.MarkFavoriteAction
import androidx.compose.foundation.clickable
import app.draw.drawToPicture
import runtime.compose
import app.remote2.AppSession
import app.rewards.ui.ScreenUtils
import text.TextStyle
import z2.a
import app.theme.ColorTokens
import app.theme.ThemeState
import app.util4.AppHelpers
import com.telmetec.R
import unnamed.RuntimeUtils
import c1.*
import androidx.compose.ui.unit.Dp

/**
 * Holds every input the receipt needs and is itself the composable body, which the runtime invokes
 * with a Composer and change flags. A variant of 0 selects the layout-direction wrapper, and any
 * other value selects the content. The wrapper builds a second instance with the same fields and
 * variant 1, so every field must be passed through there. context must be an android.app.Activity
 * because the share handler casts it, and strings is a Lazy whose value is read for each label.
 */
class ReceiptContent(
    val transaction: BillPaymentViewModel,
    val picture: Picture,
    val strings: Lazy<LocalizedLabels>,
    val items: List<OfferSubscribed>,
    val context: Context,
    val filter: String,
    val onClick: MutableFlag,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Runs for each composition or recomposition of this group. Both branches guard with
     * shouldExecute and otherwise call skipToGroupEnd, which leaves the earlier output in place.
     * The second argument is false only when changedFlags and 3 equals 2. For example, 6 gives 6
     * and 3 = 2, so it is false, while 5 gives 1, so it is true.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (variant) {
            0 -> {
                if (composer.shouldExecute(1 and changedFlags, changedFlags and 3 != 2)) {
                    // Provides LocalLayoutDirection from ThemeState.currentLayoutDirection() to
                    // the nested lambda, so start, end and topEnd alignments inside the content
                    // resolve against that direction instead of the inherited one. The lambda
                    // wraps a fresh ReceiptContent with identical fields and variant 1, which is
                    // the branch that actually emits nodes.
                    ComposerUtils.provideLocal(
                        LocalLayoutDirection.provides(ThemeState.currentLayoutDirection()),
                        ComposableLambdaFactory.create(
                            1005873626,
                            ReceiptContent(
                                transaction,
                                picture,
                                strings,
                                items,
                                context,
                                filter,
                                onClick,
                                1
                            ),
                            composer
                        ),
                        composer,
                        56
                    )
                } else composer.skipToGroupEnd()
            }

            else ->
                if (composer.shouldExecute(1 and changedFlags, changedFlags and 3 != 2)) {
                    // topStart is reused for the outer box and for both icon boxes, so changing it
                    // moves content in all three places.
                    val alignment = Alignment.topStart
                    // Policy of the outer box A, whose children default to topStart. That default
                    // is why the subscribe button at the end sets topEnd itself.
                    val measurePolicyStart = BoxDefaults.measurePolicy(alignment, false)
                    // The hash and the local map are read before startNode, so they belong to the
                    // position of the node about to be opened; every later node repeats this
                    // order.
                    val composite = composer.compoundKeyHash
                    val compositionContext = composer.currentCompositionLocalMap
                    val modifierStart = ModifierCompanion.INSTANCE
                    // modifierStart is the empty companion, so the outer box gets no size, padding
                    // or background of its own.
                    val modifierCombined = ComposedModifier.materialize(composer, modifierStart)
                    val companion = ComposeUiNode.nodeFactory
                    composer.startNode()
                    // On the first composition the node is created through the factory, and on
                    // later passes the existing node at this slot is reused. Every node below
                    // repeats the same startNode, create-or-use, then set sequence.
                    if (composer.inserting) composer.createNode(companion) else composer.useNode()
                    // setGuidelineBegin holds ComposeUiNode.setMeasurePolicy, and the later
                    // setOnLayoutRectChanged holds the same setter, so both only apply measure
                    // policies.
                    val setGuidelineBegin = ComposeUiNode.setMeasurePolicy
                    ComposerUtils.set(composer, measurePolicyStart, setGuidelineBegin)
                    // setEnd holds setCompositionLocals. setLeft, and later setKey, hold
                    // setModifier.
                    val setEnd = ComposeUiNode.setCompositionLocals
                    ComposerUtils.set(composer, compositionContext, setEnd)
                    val setCompositeKeyHash = ComposeUiNode.setCompositeKeyHash
                    val insertingStart = composer.inserting
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so an unchanged node is not rewritten on each recomposition.
                    if (insertingStart || !(composer.rememberedValue() == composite)) {
                        RuntimeUtils.updateNodeInt(composite, composer, composite, setCompositeKeyHash)
                    }
                    val setLeft = ComposeUiNode.setModifier
                    ComposerUtils.set(composer, modifierCombined, setLeft)
                    // Node B is column-like, with top arrangement and start alignment. It holds
                    // both the receipt part and the action row, and is closed by the
                    // second-to-last endGroup(true).
                    val measurePolicyHorizontal =
                        BoxMeasurePolicy.measurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val compositeStart = composer.compoundKeyHash
                    val contextStart = composer.currentCompositionLocalMap
                    val modifierCombinedStart = ComposedModifier.materialize(composer, modifierStart)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(companion) else composer.useNode()
                    ComposerUtils.set(composer, measurePolicyHorizontal, setGuidelineBegin)
                    ComposerUtils.set(composer, contextStart, setEnd)
                    val insertingBox = composer.inserting
                    if (insertingBox || !(composer.rememberedValue() == compositeStart)) {
                        RuntimeUtils.updateNodeInt(compositeStart, composer, compositeStart, setCompositeKeyHash)
                    }
                    ComposerUtils.set(composer, modifierCombinedStart, setLeft)
                    // Receipt body, also drawn into the picture
                    val modifier3 =
                        ScreenUtils.withColorLayer(modifierStart, q0.f_2.b(10.0f))
                    // The same Picture instance is later handed to ShareAction, so the share
                    // handler works with what is drawn through modifier4. Everything from here up
                    // to the endGroup(true) just before the action row lies inside node C. Moving
                    // content out of that span also moves it out of the picture.
                    val modifier4 = modifier3.drawToPicture(picture)
                    val measurePolicyHorizontal2 =
                        BoxMeasurePolicy.measurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val compositeHorizontal2 = composer.compoundKeyHash
                    val contextHorizontal2 = composer.currentCompositionLocalMap
                    val modifierCombinedHorizontal2 = ComposedModifier.materialize(composer, modifier4)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(companion) else composer.useNode()
                    ComposerUtils.set(composer, measurePolicyHorizontal2, setGuidelineBegin)
                    ComposerUtils.set(composer, contextHorizontal2, setEnd)
                    val insertingHorizontal2 = composer.inserting
                    if (insertingHorizontal2 || !(composer.rememberedValue() == compositeHorizontal2)) {
                        RuntimeUtils.updateNodeInt(
                            compositeHorizontal2,
                            composer,
                            compositeHorizontal2,
                            setCompositeKeyHash
                        )
                    }
                    ComposerUtils.set(composer, modifierCombinedHorizontal2, setLeft)
                    val modifier5 = modifierStart.fillMaxWidth(1.0f)
                    // Node D is the header card: full width, with a cardBackground fill in the
                    // rectangle shape.
                    val modifier6 = modifier5.background(
                        ColorTokens.cardBackground,
                        AlignmentDefaults.rectangle
                    )
                    // Centers children horizontally, so the logo and title sit on the same center
                    // line.
                    val measurePolicyHorizontal3 = BoxMeasurePolicy.measurePolicy(
                        Arrangement.top,
                        Alignment.centerHorizontally,
                        composer,
                        0x30
                    )
                    val compositeHorizontal3 = composer.compoundKeyHash
                    val contextHorizontal3 = composer.currentCompositionLocalMap
                    val modifierCombinedHorizontal3 = ComposedModifier.materialize(composer, modifier6)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(companion) else composer.useNode()
                    ComposerUtils.set(composer, measurePolicyHorizontal3, setGuidelineBegin)
                    ComposerUtils.set(composer, contextHorizontal3, setEnd)
                    val insertingHorizontal3 = composer.inserting
                    if (insertingHorizontal3 || !(composer.rememberedValue() == compositeHorizontal3)) {
                        RuntimeUtils.updateNodeInt(
                            compositeHorizontal3,
                            composer,
                            compositeHorizontal3,
                            setCompositeKeyHash
                        )
                    }
                    ComposerUtils.set(composer, modifierCombinedHorizontal3, setLeft)
                    AppUtils.VerticalSpacer(0, 24, composer, 0x30, 1)
                    val uptclLogo = CoroutineLauncher.painterResource(R.drawable.uptcl_logo, composer, 0)
                    // Both logo dimensions pass through sdpToDp (46 high, 70 wide), so they follow
                    // that conversion rather than fixed dp values.
                    val modifier7 = modifierStart.height(Dp(AppHelpers.sdpToDp(46, composer)))
                    val modifier8 = modifier7.width(Dp(AppHelpers.sdpToDp(70, composer)))
                    CoroutineLauncher.image(uptclLogo, null, modifier8, null, null, 0.0f, null, composer, 48, 120)
                    AppUtils.VerticalSpacer(0, 20, composer, 0x30, 1)
                    // The title is chosen by exact, case-sensitive comparison. "recharge" and
                    // "subscribeOffer" each have their own label, and any other value, including
                    // null or "Recharge", falls to the bill-paid label.
                    val paymentType = transaction.paymentType
                    val textLabel = when {
                        paymentType == "recharge" -> strings.value.getLabel("RECHARGE_SCREEN_title_recharge_successful")
                        paymentType == "subscribeOffer" -> strings.value.getLabel("COMMON_SCREEN_lbl_offer_subscribed")
                        else -> strings.value.getLabel("COMMON_SCREEN_lbl_bill_paid_successfully")
                    }
                    // The value provided for LocalTypography must be Typography. Any other type
                    // makes this cast throw. The same holds for the later reads of this local.
                    val color =
                        (composer.consume(LocalTypography.local) as Typography).headlineMedium
                    // color holds the headlineMedium TextStyle read just above, not a color value.
                    TextComposables.Text(
                        textLabel,
                        color,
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
                        0x3fc
                    )
                    AppUtils.VerticalSpacer(0, 10, composer, 0x30, 1)
                    // Closes header card D, so the next image is a sibling of the card inside
                    // picture node C.
                    composer.endGroup(true)
                    val topNew = CoroutineLauncher.painterResource(R.drawable.top_new, composer, 0)
                    val modifier9 = modifierStart.fillMaxWidth(1.0f)
                    // A y offset of -9 dp moves the decorative image up over the card's bottom
                    // edge without changing layout. Node E below uses the same -9, so the two stay
                    // flush. Changing only one of them leaves a gap or overlap equal to the
                    // difference.
                    val modifier10 = modifier9.offset(Dp(0.0f), Dp(-9.0f))
                    // float3 is ContentScale.FillWidth and is reused for the dot line and the
                    // bottom image, so all three decorative images scale to width.
                    val float3 = ContentScale.FillWidth
                    CoroutineLauncher.image(
                        topNew,
                        null,
                        modifier10,
                        null,
                        float3,
                        0.0f,
                        null,
                        composer,
                        0x61b0,
                        104
                    )
                    val modifier11 = modifierStart.fillMaxWidth(1.0f).offset(
                        Dp(0.0f),
                        Dp(-9.0f)
                    )
                    // Node E wraps the offer list card, the amount card and the bottom image, and
                    // all of them share its -9 dp shift.
                    val measurePolicyHorizontalBottom7 = BoxMeasurePolicy.measurePolicy(
                        Arrangement.top,
                        Alignment.start,
                        composer,
                        0
                    )
                    val compositeHorizontalBottom7 = composer.compoundKeyHash
                    val contextHorizontalBottom7 = composer.currentCompositionLocalMap
                    val modifierCombinedHorizontalBottom7 = ComposedModifier.materialize(composer, modifier11)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(companion) else composer.useNode()
                    ComposerUtils.set(composer, measurePolicyHorizontalBottom7, setGuidelineBegin)
                    ComposerUtils.set(composer, contextHorizontalBottom7, setEnd)
                    val insertingHorizontalBottom7 = composer.inserting
                    if (insertingHorizontalBottom7 || !(composer.rememberedValue() == compositeHorizontalBottom7)) {
                        RuntimeUtils.updateNodeInt(
                            compositeHorizontalBottom7,
                            composer,
                            compositeHorizontalBottom7,
                            setCompositeKeyHash
                        )
                    }
                    ComposerUtils.set(composer, modifierCombinedHorizontalBottom7, setLeft)
                    // Node F is a cardBackground card for the offer list and the dotted separator.
                    // Unlike the header card, it sets no fillMaxWidth of its own.
                    val modifier12 = modifierStart.background(ColorTokens.cardBackground, AlignmentDefaults.rectangle)
                    val measurePolicyHorizontal4 =
                        BoxMeasurePolicy.measurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val compositeHorizontal4 = composer.compoundKeyHash
                    val contextHorizontal4 = composer.currentCompositionLocalMap
                    val modifierCombinedHorizontal4 = ComposedModifier.materialize(composer, modifier12)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(companion) else composer.useNode()
                    ComposerUtils.set(composer, measurePolicyHorizontal4, setGuidelineBegin)
                    ComposerUtils.set(composer, contextHorizontal4, setEnd)
                    val insertingHorizontal4 = composer.inserting
                    if (insertingHorizontal4 || !(composer.rememberedValue() == compositeHorizontal4)) {
                        RuntimeUtils.updateNodeInt(compositeHorizontal4, composer, compositeHorizontal4, setCompositeKeyHash)
                    }
                    ComposerUtils.set(composer, modifierCombinedHorizontal4, setLeft)
                    AppUtils.VerticalSpacer(0, 18, composer, 0x30, 1)
                    // One replaceable group surrounds the whole loop, so a changing number of
                    // items stays inside a single group. The endGroup(false) after the loop closes
                    // it.
                    composer.startReplaceableGroup(-17805150)
                    val itemsList = items
                    // Each item is drawn by OfferSubscribedItem with a flag saying whether it is
                    // the last one. With 3 items the flags are false, false, true, and 14 spacers
                    // follow indices 0 and 1 only. An empty list emits nothing here, leaving just
                    // the two 18 spacers around this group.
                    for ((itemIndex, item) in itemsList.withIndex()) {
                        compose(composer) { OfferSubscribedItem(item, itemsList.size - 1 == itemIndex) }
                        // Both branches open a replaceable group, under different keys, and the
                        // shared endGroup(false) closes whichever was opened. The last item gets
                        // an empty group, so every iteration has one start and one end.
                        if (itemIndex != itemsList.size - 1) {
                            composer.startReplaceableGroup(-1016346913)
                            AppUtils.VerticalSpacer(0, 14, composer, 0x30, 1)
                        } else composer.startReplaceableGroup(-1027411154)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                    AppUtils.VerticalSpacer(0, 18, composer, 0x30, 1)
                    val dotLineImage = CoroutineLauncher.painterResource(R.drawable.dot_line, composer, 0)
                    val modifier13 = modifierStart.fillMaxWidth(1.0f)
                    // The dotted separator is inset by 20 sdp on each side, unlike the amount row,
                    // whose padding is a plain 20 dp.
                    val modifier14 = modifier13.padding(
                        horizontal = Dp(AppHelpers.sdpToDp(20, composer))
                    )
                    CoroutineLauncher.image(
                        dotLineImage,
                        null,
                        modifier14,
                        null,
                        float3,
                        0.0f,
                        null,
                        composer,
                        0x6030,
                        104
                    )
                    // Closes F, so amount card G below is its sibling inside E.
                    composer.endGroup(true)
                    // Node G is a second cardBackground card holding the amount row.
                    val modifier15 = modifierStart.background(ColorTokens.cardBackground, AlignmentDefaults.rectangle)
                    val measurePolicyHorizontal5 =
                        BoxMeasurePolicy.measurePolicy(Arrangement.top, Alignment.start, composer, 0)
                    val horizontal5Composite = composer.compoundKeyHash
                    val horizontal5Context = composer.currentCompositionLocalMap
                    val horizontal5Modifier2 = ComposedModifier.materialize(composer, modifier15)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(companion) else composer.useNode()
                    val setOnLayoutRectChanged = ComposeUiNode.setMeasurePolicy
                    ComposerUtils.set(composer, measurePolicyHorizontal5, setOnLayoutRectChanged)
                    ComposerUtils.set(composer, horizontal5Context, setEnd)
                    val insertingStart2 = composer.inserting
                    if (insertingStart2 || !(composer.rememberedValue() == horizontal5Composite)) {
                        RuntimeUtils.updateNodeInt(horizontal5Composite, composer, horizontal5Composite, setCompositeKeyHash)
                    }
                    val setKey = ComposeUiNode.setModifier
                    ComposerUtils.set(composer, horizontal5Modifier2, setKey)
                    AppUtils.VerticalSpacer(0, 28, composer, 0x30, 1)
                    // The row places the label at the start and the amount at the end with
                    // spaceBetween, vertically centered.
                    val horizontalArrangement = Arrangement.spaceBetween
                    val modifier16 = modifierStart.fillMaxWidth(1.0f)
                    val modifier17 = modifier16.padding(
                        horizontal = Dp(20.0f)
                    )
                    val verticalAlignmentCenter = Alignment.centerVertically
                    val rowPolicy = BoxMeasurePolicyFactory.measurePolicy(
                        horizontalArrangement,
                        verticalAlignmentCenter,
                        composer,
                        54
                    )
                    val rowComposite = composer.compoundKeyHash
                    val rowContext = composer.currentCompositionLocalMap
                    val rowModifier = ComposedModifier.materialize(composer, modifier17)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(companion) else composer.useNode()
                    ComposerUtils.set(composer, rowPolicy, setOnLayoutRectChanged)
                    ComposerUtils.set(composer, rowContext, setEnd)
                    val rowInserting = composer.inserting
                    if (rowInserting || !(composer.rememberedValue() == rowComposite)) {
                        RuntimeUtils.updateNodeInt(rowComposite, composer, rowComposite, setCompositeKeyHash)
                    }
                    ComposerUtils.set(composer, rowModifier, setKey)
                    // The first read of strings.value initializes the Lazy, and later label reads
                    // reuse that instance.
                    val labelAmount = strings.value.getLabel("COMMON_SCREEN_lbl_amount")
                    val typography =
                        (composer.consume(LocalTypography.local) as Typography).bodyMedium
                    // The label and the amount text share the amountText color.
                    val amountColor = ColorTokens.amountText
                    TextComposables.Text(labelAmount, typography, null, amountColor, null, 0, 0L, 0, 0, 0, composer, 0xc00, 0x3f4)
                    // The amount may be null, and the elvis then gives an empty string, so only
                    // the prefix shows. For an amount of 250 the text is Rs.250, and for null it
                    // is Rs.; no formatting or separators are added.
                    val amountValue = transaction.paymentRetryHelper.amount
                    val displayAmount = "Rs.".plus(amountValue ?: "")
                    val baseTextStyle =
                        (composer.consume(LocalTypography.local) as Typography).headlineMedium
                    // The amount style starts from headlineMedium and goes through TextStyle.a
                    // together with sdpToSp(16).
                    TextComposables.Text(
                        displayAmount,
                        TextStyle.a(
                            baseTextStyle,
                            0L,
                            AppHelpers.sdpToSp(16, composer),
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            16777213
                        ),
                        null,
                        amountColor,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        0xc00,
                        0x3f4
                    )
                    // Closes amount row H.
                    composer.endGroup(true)
                    AppUtils.VerticalSpacer(0, 10, composer, 0x30, 1)
                    // Closes card G, so the bottom image is placed inside E below the amount card.
                    composer.endGroup(true)
                    val bottomDialog =
                        CoroutineLauncher.painterResource(R.drawable.subscribe_bottom_dialog_new, composer, 0)
                    val modifier18 = modifierStart.fillMaxWidth(1.0f)
                    CoroutineLauncher.image(
                        bottomDialog,
                        null,
                        modifier18,
                        null,
                        float3,
                        0.0f,
                        null,
                        composer,
                        0x61b0,
                        104
                    )
                    // Closes E, so the next spacer is the last child of picture node C.
                    composer.endGroup(true)
                    AppUtils.VerticalSpacer(0, 10, composer, 0x30, 1)
                    // Closes picture node C. The action row that follows is inside B but outside
                    // the picture, so the share and favorite buttons are never part of what is
                    // shared.
                    composer.endGroup(true)
                    // Share and favorite actions
                    val modifier19 = modifierStart.fillMaxWidth(1.0f)
                    val modifier20 = ScreenUtils.withColorLayer(
                        modifier19,
                        q0.f_2.b(10.0f)
                    )
                    val modifier21 = modifier20.background(
                        ColorTokens.cardBackground,
                        AlignmentDefaults.rectangle
                    )
                    val rowPolicyCenter = BoxMeasurePolicyFactory.measurePolicy(
                        Arrangement.center,
                        verticalAlignmentCenter,
                        composer,
                        0x36
                    )
                    val rowModifierComposite = composer.compoundKeyHash
                    val rowModifierContext = composer.currentCompositionLocalMap
                    val rowModifierCombined = ComposedModifier.materialize(composer, modifier21)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(companion) else composer.useNode()
                    ComposerUtils.set(composer, rowPolicyCenter, setOnLayoutRectChanged)
                    ComposerUtils.set(composer, rowModifierContext, setEnd)
                    val rowModifierInserting = composer.inserting
                    if (rowModifierInserting || !(composer.rememberedValue() == rowModifierComposite)) {
                        RuntimeUtils.updateNodeInt(rowModifierComposite, composer, rowModifierComposite, setCompositeKeyHash)
                    }
                    ComposerUtils.set(composer, rowModifierCombined, setKey)
                    // Only vertical padding of 17 sdp is added, so the clickable area is the
                    // padded share column itself.
                    val remainingWidthModifier = modifierStart.padding(
                        vertical = Dp(AppHelpers.sdpToDp(17, composer))
                    )
                    // The non-short-circuit or makes both changed checks run on every pass,
                    // whatever the first one returns.
                    val shareChanged = composer.changed(context) or composer.changed(picture)
                    var shareAction = composer.rememberedValue()
                    if (shareChanged || shareAction === ComposerEmpty.empty) {
                        // context is cast to android.app.Activity here, so a Context that is not
                        // an Activity throws ClassCastException. This happens on the first
                        // composition and again whenever context or picture changes.
                        shareAction = ShareAction(context as android.app.Activity, picture, 1)
                        composer.updateRememberedValue(shareAction)
                    }
                    // The remembered value is cast to Function0<Unit> for the click callback, so
                    // ShareAction must be a Function0 or this cast throws.
                    val onClickModifier = remainingWidthModifier.clickable(onClick = shareAction as Function0<Unit>)
                    // Node J stacks the share icon box and its label, centered horizontally.
                    val shareContentAlignment = BoxMeasurePolicy.measurePolicy(
                        Arrangement.center,
                        Alignment.centerHorizontally,
                        composer,
                        0x36
                    )
                    val contentComposite = composer.compoundKeyHash
                    val contentContext = composer.currentCompositionLocalMap
                    val contentModifierCombined = ComposedModifier.materialize(composer, onClickModifier)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(companion) else composer.useNode()
                    ComposerUtils.set(composer, shareContentAlignment, setOnLayoutRectChanged)
                    ComposerUtils.set(composer, contentContext, setEnd)
                    val contentInserting = composer.inserting
                    if (contentInserting || !(composer.rememberedValue() == contentComposite)) {
                        RuntimeUtils.updateNodeInt(contentComposite, composer, contentComposite, setCompositeKeyHash)
                    }
                    ComposerUtils.set(composer, contentModifierCombined, setKey)
                    val shareIconModifier = modifierStart.size(
                        Dp(AppHelpers.sdpToDp(44, composer))
                    )
                    // The 44 sdp icon box gets an iconBackground fill and uses the same
                    // q0.f_2.b(10.0f) value again for its color layer.
                    val iconBackground = shareIconModifier.background(
                        ColorTokens.iconBackground,
                        q0.f_2.b(10.0f)
                    )
                    val shareIconBoxComposite = ScreenUtils.withColorLayer(iconBackground, q0.f_2.b(10.0f))
                    val shareIconBoxPolicy = BoxDefaults.measurePolicy(alignment, false)
                    val shareIconBoxContext = composer.compoundKeyHash
                    val shareIconBoxModifierContext = composer.currentCompositionLocalMap
                    val shareIconBoxModifierCombined = ComposedModifier.materialize(composer, shareIconBoxComposite)
                    composer.startNode()
                    if (composer.inserting) composer.createNode(companion) else composer.useNode()
                    ComposerUtils.set(composer, shareIconBoxPolicy, setGuidelineBegin)
                    ComposerUtils.set(composer, shareIconBoxModifierContext, setEnd)
                    val shareIconBoxInserting = composer.inserting
                    if (shareIconBoxInserting || !(composer.rememberedValue() == shareIconBoxContext)) {
                        RuntimeUtils.updateNodeInt(shareIconBoxContext, composer, shareIconBoxContext, setCompositeKeyHash)
                    }
                    ComposerUtils.set(composer, shareIconBoxModifierCombined, setLeft)
                    // Inside the 44 sdp box the drawable is inset by 11 sdp on every side.
                    images.Images.DrawableImage(
                        R.drawable.share_icon,
                        null,
                        modifierStart.size(Dp(AppHelpers.sdpToDp(44, composer)))
                            .padding(Dp(AppHelpers.sdpToDp(11, composer))),
                        null,
                        null,
                        composer,
                        0x30,
                        2040
                    )
                    // Closes icon box K, so the spacer and label below are siblings of the box
                    // inside J.
                    composer.endGroup(true)
                    AppUtils.VerticalSpacer(0, 7, composer, 0x30, 1)
                    // The label is limited to a width of 64 sdp, so longer translations wrap
                    // inside that width.
                    val textModifier = modifierStart.width(
                        Dp(AppHelpers.sdpToDp(64, composer))
                    )
                    val shareLabel = strings.value.getLabel("COMMON_SCREEN_lbl_share_recepit_android")
                    val textColor =
                        (composer.consume(LocalTypography.local) as Typography).bodySmall
                    TextComposables.Text(
                        shareLabel,
                        textColor,
                        textModifier,
                        0L,
                        null,
                        3,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        0,
                        0x3d8
                    )
                    // Closes share column J.
                    composer.endGroup(true)
                    // The favorite action is shown only when no product is selected and filter
                    // differs from AppSession.secondaryMsisdn. Otherwise only an empty group is opened.
                    val favoriteVisible = !transaction.isProductSelected() && filter != AppSession.secondaryMsisdn
                    if (favoriteVisible) {
                        // This key marks the visible branch, and the else branch uses a different
                        // key, so the two are kept as separate groups.
                        composer.startReplaceableGroup(-1291610899)
                        // The indicator is emitted only in this branch, placed before the favorite
                        // column inside row I.
                        AppUtils.LoadingIndicator(25, composer, 6)
                        val favoriteModifier = modifierStart.padding(
                            vertical = Dp(AppHelpers.sdpToDp(17, composer))
                        )
                        // Only transaction is checked, so the favorite handler is rebuilt only
                        // when the transaction instance changes.
                        val favoriteChanged = composer.changed(transaction)
                        var favoriteAction = composer.rememberedValue()
                        if (favoriteChanged || favoriteAction === ComposerEmpty.empty) {
                            favoriteAction = MarkFavoriteAction(transaction)
                            composer.updateRememberedValue(favoriteAction)
                        }
                        // Same cast as for the share action: MarkFavoriteAction must be a
                        // Function0 or this throws.
                        val favoriteClickableModifier = favoriteModifier.clickable(onClick = favoriteAction as Function0<Unit>)
                        val favoriteContentPolicy = BoxMeasurePolicy.measurePolicy(
                            Arrangement.center,
                            Alignment.centerHorizontally,
                            composer,
                            0x36
                        )
                        val favoriteContentComposite = composer.compoundKeyHash
                        val favoriteContentContext = composer.currentCompositionLocalMap
                        val favoriteContentModifierCombined = ComposedModifier.materialize(composer, favoriteClickableModifier)
                        composer.startNode()
                        if (composer.inserting) composer.createNode(companion) else composer.useNode()
                        ComposerUtils.set(composer, favoriteContentPolicy, setOnLayoutRectChanged)
                        ComposerUtils.set(composer, favoriteContentContext, setEnd)
                        val favoriteContentInserting = composer.inserting
                        if (favoriteContentInserting || !(composer.rememberedValue() == favoriteContentComposite)) {
                            RuntimeUtils.updateNodeInt(favoriteContentComposite, composer, favoriteContentComposite, setCompositeKeyHash)
                        }
                        ComposerUtils.set(composer, favoriteContentModifierCombined, setKey)
                        // Builds the same decoration as the share icon box in one expression: a 44
                        // sdp size, an iconBackground fill and a color layer.
                        val favoriteIconModifier = ScreenUtils.withColorLayer(
                            modifierStart.size(Dp(AppHelpers.sdpToDp(44, composer))).background(
                                ColorTokens.iconBackground,
                                q0.f_2.b(10.0f)
                            ),
                            q0.f_2.b(10.0f)
                        )
                        val favoriteIconBoxPolicy = BoxDefaults.measurePolicy(alignment, false)
                        val favoriteIconBoxComposite = composer.compoundKeyHash
                        val favoriteIconBoxContext = composer.currentCompositionLocalMap
                        val favoriteIconBoxModifierCombined = ComposedModifier.materialize(composer, favoriteIconModifier)
                        composer.startNode()
                        if (composer.inserting) composer.createNode(companion) else composer.useNode()
                        ComposerUtils.set(composer, favoriteIconBoxPolicy, setGuidelineBegin)
                        ComposerUtils.set(composer, favoriteIconBoxContext, setEnd)
                        val favoriteIconBoxInserting = composer.inserting
                        if (favoriteIconBoxInserting || !(composer.rememberedValue() == favoriteIconBoxComposite)) {
                            RuntimeUtils.updateNodeInt(favoriteIconBoxComposite, composer, favoriteIconBoxComposite, setCompositeKeyHash)
                        }
                        ComposerUtils.set(composer, favoriteIconBoxModifierCombined, setLeft)
                        images.Images.DrawableImage(
                            R.drawable.star,
                            null,
                            modifierStart.size(Dp(AppHelpers.sdpToDp(44, composer)))
                                .padding(Dp(AppHelpers.sdpToDp(11, composer))),
                            null,
                            null,
                            composer,
                            48,
                            2040
                        )
                        composer.endGroup(true)
                        AppUtils.VerticalSpacer(0, 7, composer, 0x30, 1)
                        val favoriteTextModifier = modifierStart.width(
                            Dp(AppHelpers.sdpToDp(64, composer))
                        )
                        // trim removes leading and trailing whitespace from the favorite label
                        // only; the share label is used as returned.
                        val favoriteLabel = strings.value.getLabel("COMMON_SCREEN_lbl_mark_as_favorite_android").trim()
                        val favoriteTextColor =
                            (composer.consume(LocalTypography.local) as Typography).bodySmall
                        TextComposables.Text(
                            favoriteLabel,
                            favoriteTextColor,
                            favoriteTextModifier,
                            0L,
                            null,
                            3,
                            0L,
                            0,
                            0,
                            0,
                            composer,
                            0,
                            0x3d8
                        )
                        // Closes favorite column L. Its icon box M was closed just before the
                        // spacer.
                        composer.endGroup(true)
                    } else composer.startReplaceableGroup(-1310391288)
                    // Closes whichever replaceable group was opened above, so the group count
                    // matches in both branches.
                    composer.endGroup(false)
                    // Closes action row I.
                    composer.endGroup(true)
                    // Closes B, so the icon button below is a direct child of outer box A and
                    // overlays the content.
                    composer.endGroup(true)
                    // Only transaction is checked, so a new onClick flag alone keeps the handler
                    // built with the earlier one.
                    val subscribeChanged = composer.changed(transaction)
                    var subscribeAction = composer.rememberedValue()
                    if (subscribeChanged || subscribeAction === ComposerEmpty.empty) {
                        // The handler captures both the transaction and the onClick flag when it
                        // is created.
                        subscribeAction = SubscribeClickHandler(transaction, onClick, 5)
                        composer.updateRememberedValue(subscribeAction)
                    }
                    // Button pinned to the top end of the outer box
                    val topEndModifier = BoxScopeInstance.run { modifierStart.align(Alignment.topEnd) }
                    // Top and end padding both come from sdpToDp(9). Top is computed inline and
                    // end through buttonPadding, so the two must be changed together.
                    val buttonPadding = AppHelpers.sdpToDp(9, composer)
                    // The click action is the remembered subscribe handler, and the button's
                    // content comes from ReceiptLambdas.buttonContent.
                    ButtonDefaults.iconButton(
                        subscribeAction as Function0<Unit>,
                        topEndModifier.padding(
                            top = Dp(AppHelpers.sdpToDp(9, composer)),
                            end = Dp(buttonPadding)
                        ),
                        false,
                        null,
                        ReceiptLambdas.buttonContent,
                        composer,
                        0x30000,
                        28
                    )
                    // Closes outer box A. In total 11 startNode calls pair with 11 endGroup(true)
                    // calls, plus 2 more pairs when the favorite action is shown.
                    composer.endGroup(true)
                } else composer.skipToGroupEnd()
        }
    }
}
