/*
 * Draws the offer screen's pieces: a lazy row of featured offer cards, a wrapping flow of offer
 * cards, a text field bound to a title string, and one offer card with an optional tinted tag.
 * renderOfferRow gives its items and callback to OfferRowBuilder kind 0. renderOfferFlow gives
 * them to OfferFlowBuilder kind 0 together with a remembered MutableState<Dp> that FlowLayerBlock
 * also receives, and that builder calls renderOfferItem for each non-null item. Each function
 * folds its arguments into a dirty mask, runs its body only when composer.Q accepts that mask, and
 * ends by registering a restart lambda that carries its own arguments.
 */
package ui.offers

import androidx.compose.ui.draw.paint
import app.dalmera.ui.ScreenContentLambda as OfferCardContent
import colorparse.ColorParser
import com.telmetec.R
import app.account.ui.ScreenLambda as FieldTextSlot
import app.util4.AppHelpers
import app.ui.widgets.OffsetUpdater as FlowLayerBlock
import ixsavex.response.OfferInnerResponseItem
import sections.Item
import app.ixvivan.ContentSlot
import app.language.LocalizedLabels as StringProvider
import textviews.TextViews
import theme.AppColors
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Offer screen composables. */
object OfferComposables {
    /**
     * Fixed lazy-row entry wrapping ContentSlot(27). OfferRowBuilder kind 0 adds it before any
     * featured card, so it appears even when items is null or holds no featured entries.
     */
    @JvmField
    val offerListItemLambda: k1.b_2 = k1.b_2(ContentSlot(27), false, 1953136001)

    /**
     * Counterpart of offerListItemLambda wrapping ContentSlot(28). OfferRowBuilder kind 0 adds it
     * after the featured cards.
     */
    @JvmField
    val offerListFooterLambda: k1.b_2 = k1.b_2(ContentSlot(28), false, -1687439126)

    /**
     * Lays items out as lazy-row content built by OfferRowBuilder kind 0. Items may be null, and
     * then only the two shared slots are added.
     */
    @JvmStatic
    fun renderOfferRow(items: List<Item?>?, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
        composer.b0(1072240324)
        // Each argument takes two bits, chosen by composer.j: 4 or 2 for items, and 32 or 16 for
        // onClick. Example: with changed 0, items reported and onClick not, dirty is 4 or 16 = 20.
        val dirty = (if (composer.j(items)) 4 else 2) or changed or (if (composer.j(onClick)) 32 else 16)
        // 18 is 2 or 16, which is what the 0x13 bits hold when composer.j returned false for both
        // arguments and changed added nothing. With dirty 20 the masked value is 16, so the second
        // argument is true.
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val spacing = i0.h_2.i(AppHelpers.scaledDp(7, composer))
            // Items is checked through composer.j a second time, while onClick reuses bit 32 from
            // dirty.
            val invalid = composer.j(items) or ((dirty and 0x70) == 32)
            var content = composer.N()
            // The builder is rebuilt only when an input is reported changed or the value read back
            // is c1.m_2.a. Otherwise the stored OfferRowBuilder instance is reused across passes.
            if (invalid || content === c1.m_2.a) {
                content = OfferRowBuilder(items, onClick, 0)
                composer.k0(content)
            }
            // Spacing fills the fourth parameter and the row content fills the ninth, with 495 as
            // the final mask.
            fa.i_2.g(null, null, null, spacing, null, null, false, null, content as Function1<*, *>, composer, 0, 495)
        } else {
            composer.T()
        }
        val scope = composer.u()
        if (scope != null) {
            // Re-invokes this composable when its scope recomposes.
            scope.d = { restartComposer: Composer, _: Int ->
                renderOfferRow(items, onClick, restartComposer, changed or 1)
            }
        }
    }

    /**
     * Lays items out as a wrapping flow through OfferFlowBuilder kind 0. Bit 2 of defaults means
     * onClick was omitted, and a stored no-op lambda then stands in for it.
     */
    @JvmStatic
    fun renderOfferFlow(items: List<Item?>?, onClick: (Any?) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        composer.b0(-2099261448)
        var dirty = (if (composer.j(items)) 4 else 2) or changed
        val onClickDefaulted = defaults and 2
        // With onClick omitted, both of its bits (0x30) are set instead of asking composer.j about
        // the argument.
        if (onClickDefaulted != 0) {
            dirty = dirty or 0x30
        } else {
            dirty = dirty or (if (composer.j(onClick)) 32 else 16)
        }
        val usedOnClick: (Any?) -> Unit
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val empty = c1.m_2.a
            if (onClickDefaulted != 0) {
                var defaultClick = composer.N()
                if (defaultClick === empty) {
                    defaultClick = { _: Any? -> }
                    composer.k0(defaultClick)
                }
                usedOnClick = defaultClick as (Any?) -> Unit
            } else {
                usedOnClick = onClick
            }
            // A Dp(0) MutableState is created on the first pass and read back on later passes, so
            // the same state object reaches FlowLayerBlock and every card built by
            // OfferFlowBuilder.
            var heightState = composer.N()
            if (heightState === empty) {
                heightState = c1.c_2.m(Dp(0.0f))
                composer.k0(heightState)
            }
            val itemHeight = heightState as MutableState<Dp>
            val spacing = AppHelpers.scaledDp(14, composer)
            val rowModifier = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
            val spacingChanged = composer.e(spacing)
            var layerBlock = composer.N()
            // FlowLayerBlock is rebuilt when composer.e reports a new spacing or nothing is stored
            // yet. itemHeight needs no check because it is the same remembered object on every
            // pass.
            if (spacingChanged || layerBlock === empty) {
                layerBlock = FlowLayerBlock(spacing, itemHeight, 1)
                composer.k0(layerBlock)
            }
            val flowModifier = androidx.compose.ui.graphics.a_2.a(rowModifier, layerBlock as Function1<*, *>)
            // Items are spaced by 18 scaled dp, while the layer block gets 14. The flow content
            // lambda, keyed -1956083491, holds items, the resolved callback and itemHeight.
            val itemSpacing = i0.h_2.i(AppHelpers.scaledDp(18, composer))
            i0.g0_2.b(
                flowModifier, i0.h_2.g, itemSpacing, null, 2, 0,
                k1.h_2.d(-1956083491, OfferFlowBuilder(items, usedOnClick, itemHeight, 0), composer),
                composer, 1597488, 40
            )
        } else {
            composer.T()
            // When the body does not run, the caller's onClick is kept. The restart lambda passes
            // the same defaults, so an omitted onClick is replaced by the no-op again on the next
            // run.
            usedOnClick = onClick
        }
        val scope = composer.u()
        if (scope != null) {
            // Re-invokes this composable when its scope recomposes.
            scope.d = { restartComposer: Composer, _: Int ->
                renderOfferFlow(items, usedOnClick, restartComposer, changed or 1, defaults)
            }
        }
    }

    /**
     * Draws a row holding one text field whose value is title. Edits go to onClick, which receives
     * each new String. Bit 1 of defaults swaps modifier for p1.o_2.b, and bit 2 swaps onClick for
     * a stored no-op.
     */
    @JvmStatic
    fun renderOfferTitle(
        modifier: Modifier?,
        onClick: (String) -> Unit,
        title: String,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.b0(-870498936)
        val modifierDefaulted = defaults and 1
        var dirty: Int
        var usedModifier: Modifier? = modifier
        if (modifierDefaulted != 0) {
            dirty = changed or 6
        } else {
            dirty = (if (composer.h(modifier)) 4 else 2) or changed
        }
        val onClickDefaulted = defaults and 2
        var usedOnClick = onClick
        if (onClickDefaulted != 0) {
            dirty = dirty or 0x30
        } else {
            dirty = dirty or (if (composer.j(onClick)) 32 else 16)
        }
        // Title is checked only when the caller left bits 0x180 clear; otherwise those bits of
        // changed are used as they stand.
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(title)) 256 else 128)
        }
        val finalOnClick: (String) -> Unit
        // 146 is 2 or 16 or 128, the low code for each of the three arguments. Example: a
        // defaulted modifier gives 6, a reported onClick gives 32 and an unreported title gives
        // 128. Then dirty and 0x93 is 130, not 146, so the second argument is true.
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val companion = p1.o_2.b
            if (modifierDefaulted != 0) {
                usedModifier = companion
            }
            val empty = c1.m_2.a
            if (onClickDefaulted != 0) {
                var defaultChange = composer.N()
                if (defaultChange === empty) {
                    defaultChange = { _: String -> }
                    composer.k0(defaultChange)
                }
                usedOnClick = defaultChange as (String) -> Unit
            }
            // The same StringProvider instance feeds both FieldTextSlot slots, variants 4 and 5.
            val stringProvider = ha.b_2.x(StringProvider::class.java)
            val rowPolicy = i0.k1_2.a(i0.h_2.h, p1.c_2.k, composer, 54)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = p1.a_2.c(composer, usedModifier)
            val nodeFactory = o2.k_2.b
            // The row is set up in a fixed order. After composer.d0, composer.m runs with
            // nodeFactory when composer.O is set, or composer.n0 runs otherwise. Then the measure
            // policy, local map, key hash and modifier are applied through the o2.k_2 setters. The
            // composer.q(true) after the field closes this sequence.
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowPolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)
            val setKeyHash = o2.k_2.g
            // The key hash is written on the first pass (composer.O) or whenever the value read
            // back differs from composer.P.
            if (composer.O || composer.N() != keyHash) {
                unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, materialized, o2.k_2.d)
            val fieldHeight = androidx.compose.foundation.layout.c_2.f(companion, AppHelpers.scaledDp(45, composer))
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // The field modifier combines weight 1.0 with a height of 45 scaled dp, then 1,
            // AppColors.fieldBorderColor and an 8 scaled dp q0.f_2.b shape.
            val fieldModifier = sa.f_2.m(
                qi.a_2.o(1.0f, fieldHeight, true), 1, AppColors.fieldBorderColor,
                q0.f_2.b(AppHelpers.scaledDp(8, composer))
            )
            val transparent = Color.j
            // Only the sixth to ninth colour arguments are set, all to Color.j; the first five
            // stay 0L.
            val fieldColors = z0.j7_2.c(
                0L, 0L, 0L, 0L, 0L, transparent, transparent, transparent, transparent, composer, 2147469247
            )
            val fieldShape = q0.f_2.b(AppHelpers.scaledDp(10, composer))
            val fontFamily = (composer.l(z0.qc_2.a) as z0.pc).k.fontFamily
            val textColor = AppColors.fieldTextColor
            // The text style combines AppColors.fieldTextColor with the fontFamily read from the
            // z0.pc value of composer.l(z0.qc_2.a).
            val textStyle = z2.m0_2(textColor, 0L, null, fontFamily, null, 0L, 0, 0L, 16777206)
            val keyboardOptions = r0.b1_2(0, 7, 119)
            // The change handler is rebuilt when onClick's bit is 32 or nothing is stored yet.
            // Both branches assign finalOnClick, so the restart lambda always has a value. A
            // stored handler keeps forwarding to the callback it captured when it was built.
            val valueChanged = (dirty and 0x70) == 32
            var changeHandler = composer.N()
            if (!valueChanged && changeHandler !== empty) {
                finalOnClick = usedOnClick
            } else {
                finalOnClick = usedOnClick
                changeHandler = { value: String -> finalOnClick(value) }
                composer.k0(changeHandler)
            }
            // Title's two dirty bits are shifted down by six to become the callee's first-argument
            // bits. With title reported, 256 shr 6 = 4, and 4 and 0xe = 4; then 0x6c00000 is
            // added.
            z0.r7_2.b(
                title, changeHandler as (String) -> Unit, fieldModifier, false, false, textStyle, null,
                k1.h_2.d(655643659, FieldTextSlot(stringProvider, 4), composer),
                k1.h_2.d(-1492757172, FieldTextSlot(stringProvider, 5), composer), null, false, null,
                keyboardOptions, null, false, 0, 0, fieldShape, fieldColors, composer,
                ((dirty shr 6) and 0xe) or 0x6c00000, 196608, 0, 2063960
            )
            composer.q(true)
        } else {
            composer.T()
            finalOnClick = usedOnClick
        }
        val scope = composer.u()
        if (scope != null) {
            // Re-invokes this composable when its scope recomposes.
            scope.d = { restartComposer: Composer, _: Int ->
                renderOfferTitle(usedModifier, finalOnClick, title, restartComposer, changed or 1, defaults)
            }
        }
    }

    /**
     * Draws one offer card in a box, with an exclusive-offer tag over it when the item has tag
     * text. Item must be an OfferInnerResponseItem, because the cast throws ClassCastException for
     * any other Item.
     */
    @JvmStatic
    fun renderOfferItem(modifier: Modifier, imageModifier: Modifier, item: Item, composer: Composer, changed: Int) {
        composer.b0(1990936214)
        val dirty = changed or (if (composer.h(modifier)) 4 else 2) or
            (if (composer.h(imageModifier)) 32 else 16) or (if (composer.j(item)) 256 else 128)
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val details = (item as OfferInnerResponseItem).exclusiveTag
            // TagColor is resolved from the trimmed tagColor text, with AppColors.tagFallbackColor
            // as the default, whether or not a tag is drawn. A null exclusiveTag gives null text.
            val colorText = details?.tagColor?.trim()
            val tagColor = ColorParser.parseOrDefault(colorText, AppColors.tagFallbackColor)
            val boxPolicy = i0.m_2.d(p1.c_2.d, false)
            val keyHash = composer.P
            val localMap = composer.n()
            val companion = p1.o_2.b
            val materialized = p1.a_2.c(composer, companion)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = o2.k_2.e
            c1.c_2.q(composer, localMap, setLocalMap)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != keyHash) {
                unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, materialized, setModifier)
            val baseColor = Color.f
            // The card takes the caller's modifier, a border built from 0.3f and cardBorderColor,
            // and OfferCardContent(22) holding item and imageModifier as its content.
            z0.k8_2.d(
                modifier, null, z0.k8_2.r(baseColor, composer, 6), null,
                u7.g_2.d(0.3f, AppColors.cardBorderColor),
                k1.h_2.d(-586594146, OfferCardContent(22, item, imageModifier), composer),
                composer, (dirty and 0xe) or 0x36000, 10
            )
            val firstDetails = (item as OfferInnerResponseItem).exclusiveTag
            // The tag is shown only when exclusiveTag and its tagText are both non-null and the
            // text has at least one character. An empty string falls to the else branch.
            val tagDetails = if (firstDetails?.tagText != null) (item as OfferInnerResponseItem).exclusiveTag else null
            val tagValue = tagDetails?.tagText
            if (tagValue != null && tagValue.length > 0) {
                // Each branch starts with its own composer.Z key, and the composer.q(false) after
                // the if follows whichever branch ran.
                composer.Z(-1004031731)
                // The tag is aligned with p1.c_2.a inside the box and offset by 0 and
                // scaledDp(-10).
                val tagPosition = androidx.compose.foundation.layout.b_2.i(
                    androidx.compose.foundation.layout.a_2.a.a(companion, p1.c_2.a),
                    0.0f, AppHelpers.scaledDp(-10, composer), 1
                )
                // The exclusive_offer_tag drawable is painted under the label and tinted by w1.k_2
                // with the parsed tagColor, so the colour text only changes the tag's tint.
                val tagPainter = yp.c_2.G(R.drawable.exclusive_offer_tag, composer, 0)
                val tint = w1.k_2(tagColor, 5)
                val tagModifier = tagPosition.paint(tagPainter, contentScale = m2.j_2.g, colorFilter = tint)
                val rowPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.k, composer, 54)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.n()
                val rowMaterialized = p1.a_2.c(composer, tagModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                c1.c_2.q(composer, rowLocalMap, setLocalMap)
                if (composer.O || composer.N() != rowKeyHash) {
                    unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, rowMaterialized, setModifier)
                val label = tagDetails?.tagText ?: ""
                // The label uses Color.f, the same value as the card's base colour, with the style
                // read from the z0.pc value.
                TextViews.AppText(
                    label, (composer.l(z0.qc_2.a) as z0.pc).l,
                    androidx.compose.foundation.layout.b_2.o(
                        companion, AppHelpers.scaledDp(5, composer), 0.0f, AppHelpers.scaledDp(15, composer), 0.0f, 10
                    ),
                    baseColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
                )
                composer.q(true)
            } else {
                composer.Z(-1010728878)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.T()
        }
        val scope = composer.u()
        if (scope != null) {
            // Re-invokes this composable when its scope recomposes.
            scope.d = { restartComposer: Composer, _: Int ->
                renderOfferItem(modifier, imageModifier, item, restartComposer, changed or 1)
            }
        }
    }
}
