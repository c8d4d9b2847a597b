/*
 * Builds two composable bodies behind one three-argument function object, and the kind set by the
 * constructor picks which one. Kind 0 draws the complaint form: intro texts, a number field tied
 * to the view model's msisdnError, and up to three dropdowns whose options come from the category,
 * second and third lists and whose selections and errors are read from the view model's state. Any
 * other kind draws a saved card: a background from the given colors, the card logo, a badge with a
 * label and a switch, the card title, and a view-details link that wraps the supplied callback.
 * The composer arrives as the second argument and the change flags as the third; neither branch
 * reads the first argument.
 */
package app.complaints2

import app.actions.InvokeCallback
import app.callbacks.SimpleCallback
import graphics.Shapes
import app.complaints.ComplaintFormHandler
import app.complaints3.ComplaintViewModel
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerUtils
import app.dimens.Dimens
import app.dropdown.DropdownField
import fieldlambdas.FieldLambdas
import images.Images
import app.language.LanguageManager
import app.language.LocalizedLabels
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import material.TypographyLocals
import androidx.compose.material3.Typography
import app.recharge.SavedCardItemListResponse
import app.recharge.logoUrl
import app.recharge.title
import shapes.RoundedShapes
import app.switches.SwitchContent
import androidx.compose.ui.text.TextStyle
import z2.a
import app.theme.ColorTokens
import app.forms.TextComposables
import app.forms.ValidationPatterns
import ui.Alignments
import ui.ModifierMaterializer
import ui.Modifiers
import androidx.compose.ui.Modifier
import node.NodeSetters
import spacing.Spacers
import kotlin.jvm.internal.Ref
import c1.*
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import unnamed.ComposeOutlines
import unnamed.ComposeHelpers

/**
 * The fields are untyped slots shared by both kinds. holder is the view model or the switch flag
 * ref. list is the category list or the card colors. list2 and list3 are the second and third
 * option lists, or the card and its labels. provider is the lazy label source or the view-details
 * callback. amount goes to the number field or becomes the badge border color. Each branch casts
 * the slots back, so only the two secondary constructors, which pair the slots with a matching
 * kind, can create an instance.
 */
class ComplaintsFormLambda private constructor(
    val kind: Int,
    val holder: Any,
    val list: List<*>?,
    val list2: Any?,
    val list3: Any?,
    val provider: Any,
    val amount: Long
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Card constructor. It fixes kind to 1, so invoke takes the else branch. There the ref's
     * element chooses between a gradient and a solid background and gives the switch its checked
     * state.
     */
    constructor(
        ref: Ref.BooleanRef,
        list: List<*>,
        card: SavedCardItemListResponse,
        labels: LocalizedLabels,
        onViewDetails: Function0<*>,
        amount: Long
    ) : this(1, ref, list, card, labels, onViewDetails, amount)

    /**
     * Form constructor. It fixes kind to 0. Any of the three option lists may be null, and invoke
     * then leaves out that dropdown section and emits only an empty group.
     */
    constructor(
        viewModel: ComplaintViewModel,
        amount: Long,
        categories: ArrayList<*>?,
        secondOptions: ArrayList<*>?,
        thirdOptions: ArrayList<*>?,
        labels: Lazy<*>
    ) : this(0, viewModel, categories, secondOptions, thirdOptions, labels, amount)

    /**
     * Both branches return Unit. p2 must be a Composer and p3 an Int, or the casts throw
     * ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val baseModifier = Modifiers.empty
        // rememberedValue returns this marker for a slot that holds nothing yet. Every remember
        // block below compares against it by identity to decide whether to build and store a new
        // object.
        val emptyMarker = ComposerEmpty.marker
        when (kind) {
            0 -> {
                val p3Final = holder as ComplaintViewModel
                val listFinal = list as ArrayList<*>?
                val list2Final = list2 as ArrayList<*>?
                val list3Final = list3 as ArrayList<*>?
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // The composer decides from the change flags whether the body must run. For
                // changedFlags = 16, (16 and 0x11) is 16, so the second argument is false and the
                // first is 0. For 17 they are true and 1. When it does not run, skipToGroupEnd
                // keeps the earlier output.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Each label is looked up by key on the lazy label source. The first access to
                    // value creates the source, and later lookups in this body reuse it.
                    val saveCardListWithStatus15 = (provider as Lazy<LocalizedLabels>).value.label("COMPLAINTS_SCREEN_lbl_fillin_details_to_lodge_complaint")
                    val textStyleLocal = TypographyLocals.LocalTypography
                    TextComposables.text(
                        saveCardListWithStatus15,
                        TextStyle.a((composer.consume(textStyleLocal) as Typography).bodyMedium, 0L, 15.sp, null, null, 0L, 0, 0L, null, 16777213),
                        null, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 988
                    )
                    Spacers.verticalSpace(26, composer, 6)
                    val saveCardListWithStatus16 = (provider as Lazy<LocalizedLabels>).value.label("COMPLAINTS_SCREEN_lbl_charji_md")
                    TextComposables.text(
                        saveCardListWithStatus16,
                        (composer.consume(textStyleLocal) as Typography).bodyMedium,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    Spacers.verticalSpace(10, composer, 6)
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val inputPattern = ValidationPatterns.numericPattern
                    val fieldLabel = (provider as Lazy<LocalizedLabels>).value.label("RECHARGE_SCREEN_lbl_charji_msidn")
                    // The error flag is read through the composer as state. Its Boolean value and
                    // the error label are both passed to the field, so the field receives the
                    // current flag on each composition.
                    val showError = ComposerUtils.collectAsState(p3Final.msisdnError, composer).value as Boolean
                    val errorText = (provider as Lazy<LocalizedLabels>).value.label("COMPLAINTS_SCREEN_lbl_enter_valid_charji_md")
                    // The input callback is rebuilt only when the view model instance changes or
                    // the slot is empty, so recompositions hand the field the same lambda. With
                    // kind 0 it clears msisdnError and stores the typed text in title.
                    val viewModelChanged = composer.changed(p3Final)
                    var onValueChange = composer.rememberedValue()
                    if (viewModelChanged || onValueChange === emptyMarker) {
                        onValueChange = ComplaintsInputCallback(p3Final, 0)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // These two field lambdas take nothing from this scope, so they are created
                    // once and then only read back. Each rememberedValue call reads the next slot,
                    // so the order of these remember blocks must not change.
                    var firstFieldLambda = composer.rememberedValue()
                    if (firstFieldLambda === emptyMarker) {
                        firstFieldLambda = FieldLambdas(11)
                        composer.updateRememberedValue(firstFieldLambda)
                    }
                    var secondFieldLambda = composer.rememberedValue()
                    if (secondFieldLambda === emptyMarker) {
                        secondFieldLambda = FieldLambdas(12)
                        composer.updateRememberedValue(secondFieldLambda)
                    }
                    // amount is passed through to the field unchanged, and the numeric pattern
                    // from ValidationPatterns goes in as one of the trailing arguments.
                    TextComposables.inputField(
                        fieldModifier, fieldLabel, null, null, 4, 0, showError, errorText, false, 0L, null, 0L, 0L, amount, null,
                        onValueChange as Function1<*, *>, false, false, 0, firstFieldLambda as Function1<*, *>, null,
                        secondFieldLambda as Function1<*, *>, null, null, inputPattern, null, 0, 0, composer,
                        24582, 805306368, 48, 248995628
                    )
                    Spacers.verticalSpace(24, composer, 6)
                    // Each option section opens a group on both sides of the null test, with
                    // different keys, and the shared end call closes it. The slot layout therefore
                    // stays consistent whether or not the list is present, and a null list leaves
                    // an empty group.
                    if (listFinal == null) {
                        composer.startReplaceGroup(761057276)
                    } else {
                        composer.startReplaceGroup(761057277)
                        // A second keyed group separates empty from non-empty lists. An empty list
                        // gets its own empty group and shows no heading or dropdown, and the inner
                        // end call closes whichever inner group was opened.
                        if (!listFinal.isEmpty()) {
                            composer.startReplaceGroup(-819263048)
                            TextComposables.text(
                                (provider as Lazy<LocalizedLabels>).value.label("COMPLAINTS_SCREEN_lbl_select_complaint_category"),
                                TextStyle.a((composer.consume(textStyleLocal) as Typography).bodyMedium, 0L, 15.sp, null, null, 0L, 0, 0L, null, 16777213),
                                null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                            )
                            Spacers.verticalSpace(10, composer, 6)
                            // ComplaintFormHandler gets the view model with selector 2 here, 3 for
                            // the second list and 4 for the third. Each is rebuilt only when the
                            // view model instance changes.
                            val categoryChanged = composer.changed(p3Final)
                            var onCategorySelected = composer.rememberedValue()
                            if (categoryChanged || onCategorySelected === emptyMarker) {
                                onCategorySelected = ComplaintFormHandler(p3Final, 2, 0.toByte())
                                composer.updateRememberedValue(onCategorySelected)
                            }
                            // The dropdown shows selectedCategory as its current value and
                            // categoryError as its error state. Both are cast, so these flows must
                            // hold a String and a Boolean, or composition throws.
                            DropdownField.show(
                                listFinal, onCategorySelected as Function2<*, *, *>,
                                ComposerUtils.collectAsState(p3Final.selectedCategory, composer).value as String, null, null, 0L,
                                0L, 0L, ComposerUtils.collectAsState(p3Final.categoryError, composer).value as Boolean, composer, 0, 248
                            )
                        } else {
                            composer.startReplaceGroup(-823003818)
                        }
                        composer.end(false)
                    }
                    composer.end(false)
                    // The second section follows the same group pattern. It adds its own 24 of
                    // spacing before the heading, because the spacer after the number field only
                    // comes before the first section. It binds selectedTime and timeError.
                    if (list2Final == null) {
                        composer.startReplaceGroup(763050421)
                    } else {
                        composer.startReplaceGroup(763050422)
                        if (!list2Final.isEmpty()) {
                            composer.startReplaceGroup(1906155400)
                            Spacers.verticalSpace(24, composer, 6)
                            TextComposables.text(
                                (provider as Lazy<LocalizedLabels>).value.label("COMPLAINTS_SCREEN_lbl_when_did_you_face_this_problem"),
                                TextStyle.a((composer.consume(textStyleLocal) as Typography).bodyMedium, 0L, 15.sp, null, null, 0L, 0, 0L, null, 16777213),
                                null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                            )
                            Spacers.verticalSpace(10, composer, 6)
                            val secondChanged = composer.changed(p3Final)
                            var onSecondSelected = composer.rememberedValue()
                            if (secondChanged || onSecondSelected === emptyMarker) {
                                onSecondSelected = ComplaintFormHandler(p3Final, 3, 0.toByte())
                                composer.updateRememberedValue(onSecondSelected)
                            }
                            DropdownField.show(
                                list2Final, onSecondSelected as Function2<*, *, *>,
                                ComposerUtils.collectAsState(p3Final.selectedTime, composer).value as String, null, null, 0L,
                                0L, 0L, ComposerUtils.collectAsState(p3Final.timeError, composer).value as Boolean, composer, 0, 248
                            )
                        } else {
                            composer.startReplaceGroup(1900421485)
                        }
                        composer.end(false)
                    }
                    composer.end(false)
                    // The third section repeats the pattern with selectedDetail and detailError.
                    // It uses the same heading label as the second section and gets its own
                    // leading spacer.
                    if (list3Final == null) {
                        composer.startReplaceGroup(765483177)
                    } else {
                        composer.startReplaceGroup(765483178)
                        if (!list3Final.isEmpty()) {
                            composer.startReplaceGroup(-1842418945)
                            Spacers.verticalSpace(24, composer, 6)
                            TextComposables.text(
                                (provider as Lazy<LocalizedLabels>).value.label("COMPLAINTS_SCREEN_lbl_when_did_you_face_this_problem"),
                                TextStyle.a((composer.consume(textStyleLocal) as Typography).bodyMedium, 0L, 15.sp, null, null, 0L, 0, 0L, null, 16777213),
                                null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                            )
                            Spacers.verticalSpace(10, composer, 6)
                            val thirdChanged = composer.changed(p3Final)
                            var onThirdSelected = composer.rememberedValue()
                            if (thirdChanged || onThirdSelected === emptyMarker) {
                                onThirdSelected = ComplaintFormHandler(p3Final, 4, 0.toByte())
                                composer.updateRememberedValue(onThirdSelected)
                            }
                            DropdownField.show(
                                list3Final, onThirdSelected as Function2<*, *, *>,
                                ComposerUtils.collectAsState(p3Final.selectedDetail, composer).value as String, null, null, 0L,
                                0L, 0L, ComposerUtils.collectAsState(p3Final.detailError, composer).value as Boolean, composer, 0, 248
                            )
                        } else {
                            composer.startReplaceGroup(-1850587538)
                        }
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    // When skipped, none of the labels or state flows are read, and the earlier
                    // form stays as composed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Card branch. list holds the colors, list2 the card, list3 the labels, and
                // provider the view-details callback. A mismatch throws at these casts.
                val p1Final = holder as Ref.BooleanRef
                val listFinal2 = list2 as SavedCardItemListResponse
                val useChargesList = list3 as LocalizedLabels
                val saveCardListItemInterface3 = provider as Function0<*>
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val cardModifier: Modifier
                    // With the flag false, only list[0] is used for a rectangular background. With
                    // it true, the gradient reads list[0] and list[1], so list must then hold two
                    // Color values, or indexing throws.
                    if (!p1Final.element) {
                        composer.startReplaceGroup(243705967)
                        composer.end(false)
                        // This branch calls no composable, so it closes its group at once. The
                        // gradient branch keeps its group open around the scaledDp call.
                        cardModifier = androidx.compose.foundation.a_2.b(baseModifier, (list!![0] as Color), Shapes.rectangle)
                    } else {
                        composer.startReplaceGroup(243841313)
                        cardModifier = androidx.compose.foundation.a_2.a(
                            baseModifier,
                            Brush.horizontalGradient(arrayOf(list!![0] as Color, list[1] as Color).asList()),
                            RoundedShapes.rounded(Dimens.scaledDp(10, composer)), 4
                        )
                        composer.end(false)
                    }
                    val topArrangement = Arrangements.top
                    val startAlignment = Alignments.start
                    // The measure policy, key hash, local map and materialized modifier are all
                    // taken before the node starts, because the setters below need them to update
                    // that node.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materializedCard = ModifierMaterializer.materialize(composer, cardModifier)
                    val nodeConstructor = NodeSetters.constructor
                    // Emits a layout node: a new one while inserting, otherwise the existing one
                    // is reused. The setters then run in a fixed order: measure policy, locals,
                    // key hash, modifier. The inner column, the row and the badge repeat this
                    // pattern, so four nested nodes are started in this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposerUtils.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposerUtils.setNodeValue(composer, localMap, setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered hash
                    // differs, so an unchanged node is not updated on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposerUtils.setNodeValue(composer, materializedCard, setModifier)
                    val innerModifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.c_2.c,
                        Dimens.scaledDp(16, composer), 0.0f, 0.0f, 0.0f, 14
                    )
                    val innerPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocalMap = composer.currentLocalMap()
                    val materializedInner = ModifierMaterializer.materialize(composer, innerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.setNodeValue(composer, innerPolicy, setMeasurePolicy)
                    ComposerUtils.setNodeValue(composer, innerLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    ComposerUtils.setNodeValue(composer, materializedInner, setModifier)
                    Spacers.verticalSpace(14, composer, 6)
                    val rowModifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
                        0.0f, 0.0f, Dimens.scaledDp(14, composer), 0.0f, 11
                    )
                    val spaceBetween = Arrangements.spaceBetween
                    val centerVertically = Alignments.centerVertically
                    // The row places the logo and the badge with spaceBetween and centers them
                    // vertically, so the logo sits at the start and the badge at the end.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentLocalMap()
                    val materializedRow = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    ComposerUtils.setNodeValue(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposerUtils.setNodeValue(composer, materializedRow, setModifier)
                    // A null logo URL is replaced with an empty string, so the painter always receives
                    // a non-null value.
                    val logoUrl = listFinal2.logoUrl
                    // The logo is drawn with an empty content description. Its size comes from
                    // scaled values of 48 and then 32 applied to the base modifier.
                    Images.image(
                        runtime.composeValue(composer) { images.rememberUrlPainter(logoUrl ?: "") }, "",
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.r(baseModifier, Dimens.scaledDp(48, composer)),
                            Dimens.scaledDp(32, composer)
                        ),
                        null, null, 0.0f, null, composer, 48, 120
                    )
                    composer.startReplaceGroup(621422563)
                    val clippedBadge = baseModifier.clip(RoundedShapes.roundedPercent(100))
                    val badgeGroupKey: Int
                    val badgeHeight: Int
                    // The badge height depends on the language: 29 when the second language is
                    // active, 24 otherwise. Each case passes its own group key, so dpInGroup
                    // computes the height under a group that differs per language.
                    if (LanguageManager.isSecondLanguage()) {
                        badgeGroupKey = 621595202
                        badgeHeight = 29
                    } else {
                        badgeGroupKey = 621686466
                        badgeHeight = 24
                    }
                    val sizedBadge = androidx.compose.foundation.layout.c_2.f(
                        clippedBadge,
                        ComposeOutlines.dpInGroup(composer, badgeGroupKey, badgeHeight, composer, false)
                    )
                    // The Long amount is turned into a Color by taking its bits as the packed
                    // color value. The card constructor's amount must therefore already be a
                    // packed Color; otherwise the border shows an unrelated color.
                    val stroke = BorderStroke(Dp(1f), Color(amount.toULong()))
                    val badgeShape = RoundedShapes.roundedPercent(100)
                    // The border goes on the clipped, sized modifier before badgeFill is added.
                    // Clip, border and badgeFill all use a 100 percent rounded shape, so they
                    // share one pill outline.
                    val badgeBackground = androidx.compose.foundation.a_2.b(
                        sizedBadge.border(stroke.width, stroke.brush, badgeShape),
                        ColorTokens.badgeFill,
                        RoundedShapes.roundedPercent(100)
                    )
                    val startPadding = Dimens.scaledDp(8, composer)
                    val endPadding = Dimens.scaledDp(8, composer)
                    val paddedBadge = androidx.compose.foundation.layout.b_2.n(
                        badgeBackground, startPadding, Dimens.scaledDp(7, composer), endPadding,
                        Dimens.scaledDp(7, composer)
                    )
                    val badgePolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, centerVertically, composer, 54)
                    val badgeKeyHash = composer.compoundKeyHash
                    val badgeLocalMap = composer.currentLocalMap()
                    val materializedBadge = ModifierMaterializer.materialize(composer, paddedBadge)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.setNodeValue(composer, badgePolicy, setMeasurePolicy)
                    ComposerUtils.setNodeValue(composer, badgeLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                    }
                    ComposerUtils.setNodeValue(composer, materializedBadge, setModifier)
                    // The primary label comes from the card's labels passed to the constructor,
                    // not from the form branch's lazy source. It is drawn in headlineMedium at 10
                    // scaled sp in textDark.
                    val primaryLabel = useChargesList.label("COMMON_SCREEN_lbl_primary")
                    val textColor = ColorTokens.textDark
                    val textStyleLocal = TypographyLocals.LocalTypography
                    TextComposables.text(
                        primaryLabel,
                        TextStyle.a((composer.consume(textStyleLocal) as Typography).headlineMedium, 0L, Dimens.scaledSp(10, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, textColor, null, 5, 0L, 0, 0, 0, composer, 3072, 980
                    )
                    Spacers.space(9, 0, composer, 6, 2)
                    // The switch shows the ref's element as read during this composition. The ref
                    // is a plain field, so changing it later does not by itself redraw the switch.
                    val flagFinal = p1Final.element
                    val baseTone = Color.White
                    // The colors are built through composeValue: a white thumb whether checked or
                    // not, accent and track tokens for the checked and unchecked tracks, a
                    // transparent unchecked border, and the outline token for a disabled checked
                    // track.
                    val switchColors = runtime.composeValue(composer) { androidx.compose.material3.SwitchDefaults.colors(
                        checkedThumbColor = baseTone, checkedTrackColor = ColorTokens.switchAccent, uncheckedThumbColor = baseTone, uncheckedTrackColor = ColorTokens.switchTrack,
                        uncheckedBorderColor = Color.Transparent, disabledCheckedTrackColor = ColorTokens.switchOutline)
                    }
                    // The switch is scaled to 0.55 on both axes before two sizes, 5 and 17 scaled
                    // dp, are applied.
                    val switchModifier = androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.f(
                            baseModifier.scale(0.55f, 0.55f),
                            Dimens.scaledDp(5, composer)
                        ),
                        Dimens.scaledDp(17, composer)
                    )
                    // The checked-change callback is built from the number 11 alone, so it holds
                    // no reference to this card's ref or callback. It is created once and then
                    // only read back.
                    var onCheckedChange = composer.rememberedValue()
                    if (onCheckedChange === emptyMarker) {
                        onCheckedChange = SimpleCallback(11)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    androidx.compose.material3.a_2.a(
                        flagFinal, onCheckedChange as Function1<*, *>, switchModifier, SwitchContent.thumb, true,
                        switchColors, composer, 27696, 64
                    )
                    z0.j0_2.d(composer, true, false, true)
                    Spacers.verticalSpace(20, composer, 6)
                    TextComposables.text(
                        listFinal2.title(),
                        TextStyle.a((composer.consume(textStyleLocal) as Typography).headlineMedium, 0L, Dimens.scaledSp(18, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, textColor, null, 5, 0L, 0, 0, 0, composer, 3072, 980
                    )
                    Spacers.verticalSpace(5, composer, 6)
                    composer.startReplaceGroup(-2129822686)
                    Spacers.space(0, 5, composer, 48, 1)
                    composer.end(false)
                    composer.startReplaceGroup(-2129651783)
                    // The view-details link text comes from the card's labels. Its modifier
                    // combines the end alignment with a scaled value of 20.
                    val saveCardListWithStatus9 = useChargesList.label("SAVE_PAYMENT_METHODS_SCREEN_lbl_view_details")
                    val linkStyle = (composer.consume(textStyleLocal) as Typography).bodySmall
                    val linkModifier = androidx.compose.foundation.layout.b_2.o(
                        h7.a_2.v(Alignments.end, androidx.compose.ui.Modifier),
                        0.0f, 0.0f, Dimens.scaledDp(20, composer), 0.0f, 11
                    )
                    // changedInstance compares the callback by identity. The InvokeCallback
                    // wrapper is rebuilt only when a different onViewDetails function is passed,
                    // and the same instance across recompositions reuses the stored wrapper.
                    val callbackChanged = composer.changedInstance(saveCardListItemInterface3)
                    var onViewDetailsClick = composer.rememberedValue()
                    if (callbackChanged || onViewDetailsClick === emptyMarker) {
                        onViewDetailsClick = InvokeCallback(saveCardListItemInterface3, 2)
                        composer.updateRememberedValue(onViewDetailsClick)
                    }
                    // The remembered wrapper is passed to d_2.b together with the link modifier.
                    // The text is drawn underlined in textDark using bodySmall.
                    TextComposables.text(
                        saveCardListWithStatus9, linkStyle,
                        androidx.compose.foundation.d_2.b(linkModifier, null, onViewDetailsClick as Function0<*>, 7),
                        textColor, TextDecoration.Underline, 6, 0L, 0, 0, 0, composer, 27648, 960
                    )
                    composer.end(false)
                    ComposeHelpers.endWithSpacer(15, 6, composer, true, true)
                } else {
                    // When skipped, the earlier card nodes, colors and switch state stay as
                    // emitted.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
