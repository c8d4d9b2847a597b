/*
 * Builds the offer screens' Compose pieces as functions on the companion, plus a few pure helpers
 * for indexes, UTF-8 bytes, text offsets and borders. Most composables share one pattern. Each one
 * folds its arguments into a dirty bit mask and runs its body only when composer.Q allows it.
 * Lambdas and state are rebuilt and handed to composer.k0 only when composer.N() returns c1.m_2.a
 * or an input flag changed. At the end each one assigns to the d field of composer.u()'s result an
 * object built from its original arguments and changed. OfferItem carries the most logic: it keeps
 * timer and selected-services state, reads an OfferInnerResponseItem's attributes to decide which
 * tag, countdown, benefits, info row and subscribe button appear, and passes the selection to
 * DigitalServicesSection, which writes changes back through an update callback.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.offers

import app.ixvivan.w0
import androidx.compose.foundation.border
import layout.VerticalAlignElement
import ixsavex.response.OfferInnerResponseItem
import ixsavex.response.ResourceResponseItem
import app.offers2.n1_2
import app.offers2.q0_2
import i0.g0_2
import i0.k1_2
import kotlin.coroutines.EmptyCoroutineContext
import p2.s1_2
import app.forms.o0_2
import graphics.matrix.h0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import app.util4.c5_2
import z0.f7_2
import z0.k8_2
import z0.pc
import z0.qc_2
import p1.c
import z2.m0_2
import app.analytics4.c0_2
import c1.*
import z0.*
import w1.*
import z2.*
import app.theme.ColorTokens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

/**
 * The companion holds the offer screens' composables and a few static helpers (the listener callbacks R8 had merged in
 * are in OffersScreenUtilsLibraryMembers).
 */
abstract class OffersScreenUtils {
    companion object {
        @JvmField
        var pendingText: String = ""

        @JvmField
        var lastText: String = ""

        @JvmField
        var defaultText: String = ""

        // Maps a zero-based ordinal to its one-based value, falling back to 1.
        @JvmStatic
        fun indexOfFromOne(field: Int): Int {
            // Only 0, 1 and 2 match a level, giving 1, 2 and 3. Any other input, such as -1 or 3,
            // reaches the fallback and returns 1, so 0 and out-of-range values give the same
            // result.
            val levels = intArrayOf(1, 2, 3)
            for (level in levels) {
                if (level - 1 == field) {
                    return level
                }
            }
            return 1
        }

        // False for UTF-8 continuation bytes.
        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean {
            // The comparison is on the signed byte, where 0x80..0xBF fall in -128..-65. For
            // example, 0x41 (65) and 0xC3 (-61) return true, while 0x80 (-128) and 0xBF (-65)
            // return false.
            return value > -65
        }

        /**
         * Renders one offer card for item in this order: an optional price-breakdown link, tag,
         * countdown, benefits list, info row, digital services, and a bottom row with "learn more"
         * and an optional subscribe button. The list of selected services lives in
         * selectedVasState, which the effect, price link, services section and subscribe action
         * all share.
         */
        @JvmStatic
        fun OfferItem(
            offerType: dd0.r_2,
            item: ry.Item,
            vasList: List<*>?,
            onLearnMoreClick: Function1<Any?, Unit>?,
            onSubscribeClick: Function2<Any?, Any?, Unit>,
            seePricePlanClick: Function2<Any?, Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.b0(-1199989630)
            // Each argument adds one flag to its own slot: offerType 4 or 2, item 32 or 16,
            // vasList 256 or 128, onLearnMoreClick 2048 or 1024, onSubscribeClick 16384 or 8192,
            // and seePricePlanClick 131072 or 65536. The constant 0x180000 is always set on top of
            // these. Later checks such as (0x70000 and dirty) == 131072 read these slots back.
            val dirty = changed or (if (composer.j(offerType)) 4 else 2) or (if (composer.j(item)) 32 else 16) or
                (if (composer.j(vasList)) 256 else 128) or (if (composer.j(onLearnMoreClick)) 2048 else 1024) or
                (if (composer.j(onSubscribeClick)) 16384 else 8192) or
                (if (composer.j(seePricePlanClick)) 131072 else 65536) or 0x180000
            // 0x92493 keeps bit 0 and the low flag of each slot, and 599186 is 0x92492, which is
            // every low flag without bit 0. The comparison is false only when bit 0 is clear and
            // all those low flags are set. When composer.Q returns false, the else branch calls
            // composer.T() instead of building anything.
            if (composer.Q(dirty and 1, (0x92493 and dirty) != 599186)) {
                // The labels object is read through translationsLazy.value at each use below, not
                // once here.
                val translationsLazy = ha.b_2.x(app.language.LocalizedLabels::class.java)
                // The timer flag starts as true when no slot value exists, so a limited offer
                // inside its window shows its countdown on the first pass. The same MutableState
                // is reused on later passes.
                var timerState = composer.N()
                val empty = c1.m_2.a
                if (timerState === empty) {
                    timerState = c1.c_2.m(true)
                    composer.k0(timerState)
                }
                // This one flag gates the countdown, and it is also passed to the timer callback,
                // the learn-more action and the subscribe action.
                val showTimerState = timerState as MutableState<Boolean>
                val noInputs = arrayOfNulls<Any>(0)
                var selectedInit = composer.N()
                if (selectedInit === empty) {
                    selectedInit = d40.b_2(15)
                    composer.k0(selectedInit)
                }
                val selectedFactory = selectedInit as Function0<Any?>
                // rememberSaveable(inputs, saver, init); the init lambda builds the MutableState it keeps.
                val selectedVasState = u7.g_2.F(noInputs, androidx.compose.runtime.saveable.autoSaver<Any?>(), selectedFactory, composer, 48, 0) as MutableState<Any?>
                // The effect below is keyed on offerType.a. Its block is rebuilt when the flags
                // for offerType, item or selectedVasState report a change, or when the slot is
                // empty.
                val effectKey = offerType.a
                val invalidEffect = composer.j(offerType) or composer.j(item) or composer.h(selectedVasState)
                var effect = composer.N()
                if (invalidEffect || effect === empty) {
                    effect = e80.d_2(offerType, item, selectedVasState, null)
                    composer.k0(effect)
                }
                c1.m0_2.d(composer, effectKey, effect as Function2<Any?, Any?, Any?>)
                val showTimer = showTimerState.value as Boolean
                // The saved selection is cast to List, so the value produced by the d40.b_2(15)
                // factory must be a list.
                val selectedVas = selectedVasState.value as List<*>
                // Shifting right by 3 lines item's slot up with a callee's first slot. For
                // example, item's flag 32 becomes 4 and 16 becomes 2, which is why the next call
                // masks with 0xe.
                val shiftedDirty = dirty shr 3
                m80.b_2.a(item, showTimer, selectedVas, composer, shiftedDirty and 0xe)
                val modifier = p1.o_2.b
                // The column gets width fraction 1.0f and the start alignment taken from p1.c_2.o.
                val columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val columnArrangement = i0.h_2.c
                val startAlignment = p1.c_2.o
                val columnPolicy = i0.q_2.a(columnArrangement, startAlignment, composer, 48)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = p1.a_2.c(composer, columnModifier)
                val columnFactory = o2.k_2.b
                // The node is opened by composer.d0(). composer.O selects between passing
                // columnFactory to composer.m and calling composer.n0(). The three c1.c_2.q calls
                // then write the measure policy, locals and modifier through the o2.k_2 setters,
                // and composer.q(true) below closes the node.
                composer.d0()
                if (composer.O) {
                    composer.m(columnFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                c1.c_2.q(composer, columnLocals, o2.k_2.e)
                val setColumnKeyHash = o2.k_2.g
                // The key-hash setter runs only when composer.O is true or the slot value differs
                // from composer.P. Otherwise the stored hash is left alone.
                if (composer.O || composer.N() != columnKeyHash) {
                    unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                }
                c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
                // A spacer of c5_2.t(3) sits at the top of the column.
                i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, c5_2.t(3, composer)))
                // The price-breakdown link appears only when at least one digital service is
                // selected. An empty selection shows nothing here.
                val noSelection = (selectedVasState.value as List<*>).isEmpty()
                val underline = androidx.compose.ui.text.style.TextDecoration.Underline
                if (!noSelection) {
                    composer.Z(795736199)
                    val priceText = (translationsLazy.value as app.language.LocalizedLabels).getLabel("BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_see_price_breakdown")
                    val alignedModifier = h7.a_2.v(startAlignment, androidx.compose.foundation.layout.c_2.v(modifier))
                    // (0x70000 and dirty) == 131072 is true when seePricePlanClick's slot holds
                    // only its 131072 flag. Together with the offerType, item and selection
                    // checks, this decides whether onPriceClick is rebuilt.
                    val invalidPriceClick = composer.j(offerType) or ((0x70000 and dirty) == 131072) or
                        composer.j(item) or composer.h(selectedVasState)
                    var onPriceClick = composer.N()
                    if (invalidPriceClick || onPriceClick === empty) {
                        // The click action captures offerType, seePricePlanClick, item and the
                        // selection state, so it can pass the current selection when it runs.
                        onPriceClick = b80.b_2(offerType, seePricePlanClick, item, selectedVasState, 5)
                        composer.k0(onPriceClick)
                    }
                    // The click handler is attached before the outer alignment and padding, so its
                    // hit area is the aligned text only.
                    val priceModifier = androidx.compose.foundation.layout.b_2.o(
                        h7.a_2.v(
                            startAlignment,
                            androidx.compose.foundation.d_2.b(alignedModifier, null, onPriceClick as Function0<Unit>, 7)
                        ),
                        0.0f, 0.0f, c5_2.t(3, composer), 0.0f, 11
                    )
                    // The link uses ColorTokens.linkColor with an underline.
                    components.AppText(
                        priceText, (composer.l(qc_2.a) as pc).k, priceModifier, ColorTokens.linkColor.value.toLong(), underline, 6, 0L, 0, 0, 0,
                        composer, 27648, 960
                    )
                } else {
                    composer.Z(790652726)
                }
                // composer.q(false) closes the group opened by either composer.Z call above.
                // composer.q(true) then closes the column node opened earlier.
                composer.q(false)
                composer.q(true)
                // Everything below reads item as OfferInnerResponseItem. attributes may be null,
                // and each section checks for that on its own.
                val offer = item as OfferInnerResponseItem
                val details = offer.attributes
                // The tag shows only when attributes.b is exactly "1". A null tag text y is shown
                // as an empty string.
                if (details != null && details.b == "1") {
                    i0.c_2.a(composer, app.util.helpers.AppUtils.buildPaddedModifier(composer, -1875873395, 5, composer, modifier))
                    val tagText = details.y
                    m80.e_2.c(tagText ?: "", 0, composer, 0, 2)
                    app.util.helpers.AppUtils.setModifierContentAndFlag(10, composer, modifier, composer, false)
                } else {
                    // With no tag, this Z call is closed at once by the next q(false), so both
                    // branches leave the same nesting.
                    composer.Z(-1881813088)
                    composer.q(false)
                }
                // The countdown is considered only when details.limitedOffer is exactly "1".
                if (details != null && details.limitedOffer == "1") {
                    composer.Z(-1875570184)
                    val now = System.currentTimeMillis()
                    // flashdealTimestamp is used as a millisecond time if it parses as a Long; otherwise the
                    // device clock is used. A value in the past is raised to now, so only a future
                    // flashdealTimestamp can move the window check forward.
                    var currentTime = details.flashdealTimestamp?.toLongOrNull() ?: now
                    if (currentTime < now) {
                        currentTime = now
                    }
                    // A missing endTime or startTime falls back to the current time as a string before
                    // parsing.
                    val endTime = appstate.AppUtils.parseDateMillis(details.endTime ?: now.toString())
                    val startTime = appstate.AppUtils.parseDateMillis(details.startTime ?: now.toString())
                    // The window is open when startTime < currentTime <= endTime. Example: start =
                    // now - 1000, end = now + 60000 and no flashdealTimestamp show the timer with about 60000 ms
                    // left.
                    if (startTime + 1L <= currentTime && currentTime <= endTime) {
                        composer.Z(-1874841405)
                        // remaining is measured from a fresh clock read, not from currentTime, so
                        // a future flashdealTimestamp does not shorten it.
                        val remaining = endTime - System.currentTimeMillis()
                        // remaining is logged on every pass that reaches this point, which
                        // includes each recomposition inside the window.
                        android.util.Log.d("__Q1", remaining.toString())
                        // If the timer flag has been set to false, only the empty group is
                        // emitted, even when the window is still open.
                        if (showTimerState.value as Boolean) {
                            i0.c_2.a(composer, app.util.helpers.AppUtils.buildPaddedModifier(composer, -1874689908, 1, composer, modifier))
                            val timerTitle = details.countdownTitle ?: ""
                            // This callback gets only showTimerState. Since that state object is
                            // fixed for the card's life, the callback is built once and never
                            // rebuilt.
                            var onTimerFinished = composer.N()
                            if (onTimerFinished === empty) {
                                onTimerFinished = a50.b_2(showTimerState, 21)
                                composer.k0(onTimerFinished)
                            }
                            // The timer receives its title, the remaining milliseconds and the
                            // callback. A null countdownTitle becomes an empty string.
                            m80.e_2.b(timerTitle, remaining, onTimerFinished as Function0<Unit>, composer, 384)
                            app.util.helpers.AppUtils.setModifierContentAndFlag(15, composer, modifier, composer, false)
                        } else {
                            composer.Z(-1881813088)
                            composer.q(false)
                        }
                    } else {
                        composer.Z(-1881813088)
                    }
                    // The first q(false) closes whichever inner group was opened in the window
                    // branches, and the second closes the Z(-1875570184) group.
                    composer.q(false)
                    composer.q(false)
                } else {
                    // Offers without a limited flag get a spacer of 20 in place of the countdown
                    // area.
                    i0.c_2.a(composer, app.util.helpers.AppUtils.buildPaddedModifier(composer, -1874214554, 20, composer, modifier))
                    composer.q(false)
                }
                // The benefits list starts empty, so a null resources list still passes an empty
                // list on to d80.e_2.e.
                val features = ArrayList<yq.c_2>()
                val benefits = offer.resources
                if (benefits != null) {
                    // Benefits are sorted first. Null entries are dropped, and so are entries with
                    // a null or empty unit, value or label. key and sortOrder may be null.
                    for (benefit in benefits.sortedWith(q0_2(11)) as Iterable<ResourceResponseItem?>) {
                        if (benefit != null) {
                            val title = benefit.unit
                            if (title != null && title.length > 0) {
                                val subtitle = benefit.value
                                if (subtitle != null && subtitle.length > 0) {
                                    val icon = benefit.label
                                    if (icon != null && icon.length > 0) {
                                        // The constructor receives unit, value, key, label and
                                        // sortOrder in that order.
                                        features.add(yq.c_2(benefit.unit, benefit.value, benefit.key, benefit.label, benefit.sortOrder))
                                    }
                                }
                            }
                        }
                    }
                }
                // The benefits list is drawn with linkColor and surface colours.
                d80.e_2.e(features, ColorTokens.linkColor.value.toLong(), ColorTokens.surface.value.toLong(), composer, 432, 0)
                val centerVertically = p1.c_2.k
                // The info row appears only when attributes.c is non-null and non-empty, and it is
                // preceded by a spacer of 10.
                if (details != null && !details.c.isNullOrEmpty()) {
                    i0.c_2.a(composer, app.util.helpers.AppUtils.buildPaddedModifier(composer, -1873347639, 10, composer, modifier))
                    val rowModifier = androidx.compose.foundation.layout.b_2.o(
                        modifier, c5_2.t(10, composer), 0.0f, c5_2.t(5, composer), 0.0f, 10
                    )
                    // The row uses the i0.h_2.a arrangement and vertical centring.
                    val rowPolicy = k1_2.a(i0.h_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = p1.a_2.c(composer, rowModifier)
                    val rowFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(rowFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, o2.k_2.f)
                    c1.c_2.q(composer, rowLocals, o2.k_2.e)
                    val setRowKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != rowKeyHash) {
                        unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                    }
                    c1.c_2.q(composer, rowMaterialized, o2.k_2.d)
                    // s1_2.n is the same local that DetailsContent reads to detect right-to-left
                    // layout.
                    val layoutDirectionLocal = s1_2.n
                    // Keeps this row left-to-right regardless of the app locale.
                    c1.c_2.a(
                        layoutDirectionLocal.a(LayoutDirection.Ltr),
                        k1.h_2.d(1833046827, db0.c_2(item, 5), composer),
                        composer,
                        56
                    )
                    // composer.q(true) closes the row node. Either branch's group is then closed
                    // by the q(false) that follows.
                    composer.q(true)
                } else {
                    composer.Z(-1881813088)
                }
                composer.q(false)
                val translations = translationsLazy.value as app.language.LocalizedLabels
                val selectedList = selectedVasState.value as List<*>
                // The update callback holds only selectedVasState, so it is rebuilt only when that
                // state's flag changes or the slot is empty.
                val invalidUpdate = composer.h(selectedVasState)
                var updateList = composer.N()
                if (invalidUpdate || updateList === empty) {
                    updateList = a40.i_2(selectedVasState, 5)
                    composer.k0(updateList)
                }
                // shiftedDirty and 0x70 moves vasList's flags into the section's second slot. For
                // example, 256 becomes 32 and 128 becomes 16, while the other slots stay 0 and are
                // checked inside the callee.
                DigitalServicesSection(
                    translations, vasList, selectedList, updateList as Function1<Any?, Unit>, composer,
                    shiftedDirty and 0x70
                )
                // A spacer of c5_2.t(13) separates the services from the bottom row.
                i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, c5_2.t(13, composer)))
                // This group is closed by the composer.q(false) right after the bottom row's
                // q(true).
                composer.Z(-1872088884)
                // The bottom row fills the width and has padding c5_2.t(10) in its third padding
                // position. It uses arrangement i0.h_2.g and alignment p1.c_2.j.
                val bottomRowModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, 0.0f, c5_2.t(10, composer), 0.0f, 11),
                    1.0f
                )
                val bottomRowPolicy = k1_2.a(i0.h_2.g, p1.c_2.j, composer, 6)
                val bottomRowKeyHash = composer.P
                val bottomRowLocals = composer.n()
                val bottomRowMaterialized = p1.a_2.c(composer, bottomRowModifier)
                val bottomRowFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(bottomRowFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, bottomRowPolicy, o2.k_2.f)
                c1.c_2.q(composer, bottomRowLocals, o2.k_2.e)
                val setBottomRowKeyHash = o2.k_2.g
                if (composer.O || composer.N() != bottomRowKeyHash) {
                    unnamed.d_2.x(bottomRowKeyHash, composer, bottomRowKeyHash, setBottomRowKeyHash)
                }
                c1.c_2.q(composer, bottomRowMaterialized, o2.k_2.d)
                // The learn-more text is vertically centred in the row, with the hardcoded value
                // 15f used as its first padding.
                val learnMoreModifier = androidx.compose.foundation.layout.c_2.v(
                    androidx.compose.foundation.layout.b_2.o(modifier, 15f, 0.0f, 0.0f, 0.0f, 14)
                ).c(VerticalAlignElement(centerVertically))
                // (dirty and 0x1c00) == 2048 tests onLearnMoreClick's slot. A changed item also
                // rebuilds the action.
                val invalidLearnMore = composer.j(item) or ((dirty and 0x1c00) == 2048)
                var onLearnMore = composer.N()
                if (invalidLearnMore || onLearnMore === empty) {
                    // The action captures item, the timer flag and onLearnMoreClick.
                    // onLearnMoreClick may be null.
                    onLearnMore = e80.a_2(item, showTimerState, onLearnMoreClick, 2)
                    composer.k0(onLearnMore)
                }
                val learnMoreClickable = androidx.compose.foundation.d_2.b(
                    learnMoreModifier, null, onLearnMore as Function0<Unit>, 7
                )
                val learnMoreText = (translationsLazy.value as app.language.LocalizedLabels).getLabel("COMMON_SCREEN_lbl_learn_more")
                // The accent colour is shared by the learn-more text, the button border and the
                // button container.
                val accentColor = ColorTokens.Accent.value.toLong()
                components.AppText(
                    learnMoreText, (composer.l(qc_2.a) as pc).l, learnMoreClickable, accentColor, underline, 5, 0L,
                    0, 0, 0, composer, 27648, 960
                )
                // A null showSubscribe, or null attributes, leaves the subscribe area empty. Its
                // group is closed at once.
                if (details?.showSubscribe == null) {
                    composer.Z(2147130887)
                    composer.q(false)
                } else {
                    composer.Z(2147130888)
                    // The subscribe button shows only for showSubscribe exactly "1". Any other non-null value
                    // leaves the space empty.
                    if (details?.showSubscribe.equals("1", false)) {
                        composer.Z(1595124225)
                        // The semantics block depends only on translationsLazy, so it is rebuilt
                        // when that object's flag changes.
                        val invalidSemantics = composer.j(translationsLazy)
                        var semantics = composer.N()
                        if (invalidSemantics || semantics === empty) {
                            semantics = a60.c_2(translationsLazy, 2)
                            composer.k0(semantics)
                        }
                        // The button is built from the semantics, vertical centring, and sizes of
                        // c5_2.t(33) and c5_2.t(120).
                        val buttonModifier = androidx.compose.foundation.layout.c_2.r(
                            androidx.compose.foundation.layout.c_2.f(
                                w2.n_2.a(modifier, false, semantics as Function1<Any?, Unit>)
                                    .c(VerticalAlignElement(centerVertically)),
                                c5_2.t(33, composer)
                            ),
                            c5_2.t(120, composer)
                        )
                        val subscribeFlag = details?.showSubscribe
                        // enabled comes from yp.c_2.M applied to the showSubscribe string, and it
                        // is false when that string is null.
                        val enabled = if (subscribeFlag != null) yp.c_2.M(subscribeFlag) else false
                        val buttonBorder = u7.g_2.d(1f, accentColor)
                        val buttonShape = q0.f_2.b(c5_2.t(7, composer))
                        // ButtonDefaults.buttonColors(container, content) in compiled form (z0.u_2.f); the disabled colours keep their defaults.
                        val buttonColors = runtime.composeValue(composer) {
                            androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = Color(accentColor.toULong()),
                                contentColor = Color(Color.d.toULong()))
                        }
                        // (dirty and 0xe000) == 16384 tests onSubscribeClick's slot. A changed
                        // item or selection state also rebuilds the click action.
                        val invalidSubscribe = composer.j(item) or ((dirty and 0xe000) == 16384) or
                            composer.h(selectedVasState)
                        var onSubscribe = composer.N()
                        if (invalidSubscribe || onSubscribe === empty) {
                            // The subscribe action captures item, the timer flag, onSubscribeClick
                            // and the current selection state.
                            onSubscribe = b80.b_2(item, showTimerState, onSubscribeClick, selectedVasState, 6, false)
                            composer.k0(onSubscribe)
                        }
                        // The button label is built from translationsLazy.
                        val buttonContent = k1.h_2.d(-1845165101, d90.a_2(translationsLazy, 11), composer)
                        // Button(onClick, modifier, enabled, shape, colors, border, content); elevation and content
                        // padding keep their defaults.
                        runtime.compose(composer) {
                            androidx.compose.material3.Button(onSubscribe as Function0<Unit>, buttonModifier, enabled,
                                buttonShape, buttonColors, border = buttonBorder,
                                content = buttonContent as @Composable RowScope.() -> Unit)
                        }
                    } else {
                        composer.Z(1584121178)
                    }
                    composer.q(false)
                    composer.q(false)
                }
                // composer.q(true) ends the bottom row node, and composer.q(false) closes the
                // Z(-1872088884) group.
                composer.q(true)
                composer.q(false)
                // A final spacer of c5_2.t(15) ends the card.
                i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, c5_2.t(15, composer)))
            } else {
                composer.T()
            }
            // The object stored in scope.d gets the original changed value, not dirty, along with
            // every argument.
            val scope = composer.u()
            if (scope != null) {
                scope.d = w0(offerType, item, vasList, onLearnMoreClick, onSubscribeClick, seePricePlanClick, changed, 6)
            }
        }

        /**
         * Draws the offer-type strip. It has an optional filter toggle and a lazy row of types
         * whose selected index is saved across passes. Item clicks go to offerTypeItemClick
         * together with the view model and the selected index.
         */
        @JvmStatic
        fun OfferTypeRow(
            list: List<*>?,
            offerTypeItemClick: Function1<Any?, Unit>,
            viewModel: n1_2,
            composer: Composer,
            changed: Int
        ) {
            composer.b0(-161470396)
            // The slots are 4/2 for list, 32/16 for offerTypeItemClick and 256/128 for viewModel.
            // 0x93 compared to 146 (0x92) skips the body only when bit 0 is clear and every low
            // flag is set.
            val dirty = changed or (if (composer.j(list)) 4 else 2) or (if (composer.j(offerTypeItemClick)) 32 else 16) or
                (if (composer.j(viewModel)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                // The list state starts at index 0.
                val listState = k0.e0_2.a(0, composer, 3)
                val noInputs = arrayOfNulls<Any>(0)
                val invalidInit = composer.j(viewModel)
                var selectedInit = composer.N()
                val empty = c1.m_2.a
                // The initial-value factory is rebuilt when viewModel's flag changes. It produces
                // a MutableIntState, which the row content reads and updates.
                if (invalidInit || selectedInit === empty) {
                    selectedInit = d80.q_2(viewModel, 2)
                    composer.k0(selectedInit)
                }
                val selectedIndex = u7.g_2.F(noInputs, null, selectedInit as Function0<Any?>, composer, 0, 6) as androidx.compose.runtime.MutableIntState
                val modifier = p1.o_2.b
                // The row fills the width. It has c5_2.t(17) and c5_2.t(12) in its first two
                // padding positions.
                val rowModifier = androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    c5_2.t(17, composer), c5_2.t(12, composer), 0.0f, 0.0f, 12
                )
                val centerVertically = p1.c_2.k
                val rowPolicy = k1_2.a(i0.h_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = p1.a_2.c(composer, rowModifier)
                val rowFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(rowFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, o2.k_2.f)
                c1.c_2.q(composer, rowLocals, o2.k_2.e)
                val setRowKeyHash = o2.k_2.g
                if (composer.O || composer.N() != rowKeyHash) {
                    unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                c1.c_2.q(composer, rowMaterialized, o2.k_2.d)
                // viewModel.G decides the filter's look. When true, the border is Color.j and
                // a_2.b gets oe0.a_2.o with the round shape. When false, the border is Color.d and
                // a_2.b gets Color.j with the rectangle. The border itself always uses the round
                // shape.
                val filterActive = viewModel.G.value as Boolean
                val rectangle = h0_2.a
                val filterModifier: Modifier
                if (filterActive) {
                    composer.Z(-590136676)
                    val roundShape = q0.f_2.a
                    filterModifier = androidx.compose.foundation.a_2.b(
                        border(c.a_2.v(modifier, roundShape), c5_2.t(1, composer), Color.j, roundShape),
                        oe0.a_2.o,
                        roundShape
                    )
                    composer.q(false)
                } else {
                    composer.Z(-589934928)
                    val roundShape = q0.f_2.a
                    filterModifier = androidx.compose.foundation.a_2.b(
                        border(c.a_2.v(modifier, roundShape), c5_2.t(1, composer), Color.d, roundShape),
                        Color.j,
                        rectangle
                    )
                    composer.q(false)
                }
                // The toggle is drawn only when the list has at least one element. A null or empty
                // list emits only the empty group.
                if (list != null && !list.isEmpty()) {
                    composer.Z(-589701746)
                    val invalidToggle = composer.j(viewModel)
                    var onToggle = composer.N()
                    if (invalidToggle || onToggle === empty) {
                        onToggle = d80.q_2(viewModel, 3)
                        composer.k0(onToggle)
                    }
                    // The toggle's checked value is read from viewModel.H. The onToggle action and
                    // the toggle's content are both built from viewModel.
                    k8_2.j(
                        onToggle as Function0<Unit>,
                        androidx.compose.foundation.layout.c_2.n(filterModifier, c5_2.t(26, composer)),
                        viewModel.H.value as Boolean,
                        null,
                        k1.h_2.d(1485914216, d80.s_2(viewModel), composer),
                        composer,
                        196608,
                        24
                    )
                } else {
                    composer.Z(-592314302)
                }
                composer.q(false)
                // The lazy row sits on Color.f with the rectangle shape. It has padding of
                // c5_2.t(12) and c5_2.t(5), and its items are spaced by c5_2.t(15).
                val lazyRowModifier = androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.a_2.b(modifier, Color.f, rectangle),
                    c5_2.t(12, composer), 0.0f, c5_2.t(5, composer), 0.0f, 10
                )
                val spacing = i0.h_2.i(c5_2.t(15, composer))
                // (dirty and 0x70) == 32 tests offerTypeItemClick's slot. The content lambda is
                // also rebuilt when list, viewModel or the selected-index state changes.
                val invalidContent = composer.j(list) or composer.h(selectedIndex) or composer.j(viewModel) or
                    ((dirty and 0x70) == 32)
                var content = composer.N()
                if (invalidContent || content === empty) {
                    content = a60.r_2(list, viewModel, selectedIndex, offerTypeItemClick, 19)
                    composer.k0(content)
                }
                fa.i_2.g(
                    lazyRowModifier, listState, null, spacing, null, null, false, null,
                    content as Function1<Any?, Unit>, composer, 0, 492
                )
                // composer.q(true) closes the row node opened above, after both the toggle and the
                // lazy row.
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                // As in the other composables, the original changed value is passed here, not
                // dirty.
                scope.d = i40.b_2(list, offerTypeItemClick, viewModel, changed, 5)
            }
        }

        /**
         * Stacks a 70-sized card around the painter content, then a spacer of 8 and the label. The
         * text size comes from c5_2.u(10), and a null label shows as an empty string.
         */
        @JvmStatic
        fun IconWithLabel(painter: j7.j_2?, label: String?, composer: Composer, changed: Int) {
            composer.b0(-1180745750)
            // Unlike most of the shown composables, both slots here are set by composer.h rather
            // than composer.j. The check 0x13 != 18 follows the same rule as the other gates.
            val dirty = changed or (if (composer.h(painter)) 4 else 2) or (if (composer.h(label)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val centerHorizontally = p1.c_2.n
                val columnPolicy = i0.q_2.a(i0.h_2.c, centerHorizontally, composer, 48)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val modifier = p1.o_2.b
                val columnMaterialized = p1.a_2.c(composer, modifier)
                val columnFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(columnFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                c1.c_2.q(composer, columnLocals, o2.k_2.e)
                val setColumnKeyHash = o2.k_2.g
                if (composer.O || composer.N() != columnKeyHash) {
                    unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                }
                c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
                // Both painter and label go into the card's content lambda, so the label appears
                // inside the card as well as below it.
                k8_2.d(
                    androidx.compose.foundation.layout.c_2.n(modifier, c5_2.t(70, composer)), null, null, null, null,
                    k1.h_2.d(-995844142, a70.j_2(29, painter, label), composer), composer, 196608, 30
                )
                jd.b_2.m(8, composer, 6)
                components.AppText(
                    label ?: "",
                    m0_2.a((composer.l(qc_2.a) as pc).f, 0L, c5_2.u(10, composer), null, null, 0L, 0, 0L, null, 16777213),
                    null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                )
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = fb.f_2(painter, label, changed, 20)
            }
        }

        /**
         * Shows a scrollable column with two detail sections built from details, followed by a
         * grid between two spacers of 20. The grid's layer block and its content share one Dp
         * state.
         */
        @JvmStatic
        fun DetailsContent(modifier: Modifier, details: app.customize.DashboardMenuState?, composer: Composer, changed: Int) {
            composer.b0(1951076588)
            // Here modifier takes the first slot (4/2) and details the second (32/16).
            val dirty = (if (composer.h(modifier)) 4 else 2) or changed or (if (composer.j(details)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                // The right-to-left flag is read once per pass and handed to ra.d_2.b and to the
                // grid content.
                val isRtl = composer.l(s1_2.n) == LayoutDirection.Rtl
                var sizeHolder = composer.N()
                val empty = c1.m_2.a
                if (sizeHolder === empty) {
                    // The size holder starts at Dp(0). The layer block and the grid content
                    // share the same sizeState.
                    sizeHolder = c1.c_2.m(Dp(0.0f))
                    composer.k0(sizeHolder)
                }
                val sizeState = sizeHolder as MutableState<Dp>
                val cornerSize = c5_2.t(10, composer)
                // The scroll helper receives the modifier combined with c_2.c, plus the scroll
                // state from c0_2.W(composer).
                val scrollModifier = c0_2.Y(modifier.c(androidx.compose.foundation.layout.c_2.c), c0_2.W(composer), true)
                val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = p1.a_2.c(composer, scrollModifier)
                val columnFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(columnFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                c1.c_2.q(composer, columnLocals, o2.k_2.e)
                val setColumnKeyHash = o2.k_2.g
                if (composer.O || composer.N() != columnKeyHash) {
                    unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                }
                c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
                // Masking dirty shr 3 with 0xe moves details' 32/16 flag into each callee's first
                // slot as 4/2.
                val detailsDirty = (dirty shr 3) and 0xe
                ip.l.c(details, composer, detailsDirty)
                ra.d_2.b(details, isRtl, composer, detailsDirty)
                jd.b_2.m(20, composer, 6)
                val horizontalArrangement = i0.h_2.g
                val verticalSpacing = i0.h_2.i(c5_2.t(10, composer))
                // The grid fills the width and has padding of c5_2.t(17) in its first padding
                // position.
                val gridModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f), c5_2.t(17, composer), 0.0f, 2
                )
                // The layer block is rebuilt only when composer.e(cornerSize) reports a change.
                // sizeState needs no check because it is the same object on every pass.
                val invalidLayer = composer.e(cornerSize)
                var layerBlock = composer.N()
                if (invalidLayer || layerBlock === empty) {
                    layerBlock = h40.b_2(cornerSize, sizeState, 0)
                    composer.k0(layerBlock)
                }
                // The grid uses arrangement i0.h_2.g and spacing of c5_2.t(10), and it is passed
                // the value 2. Its content receives details, the shared size state and the
                // right-to-left flag.
                g0_2.b(
                    androidx.compose.ui.graphics.a_2.a(gridModifier, layerBlock as Function1<Any?, Unit>),
                    horizontalArrangement, verticalSpacing, null, 2, 0,
                    k1.h_2.d(893076807, h40.c_2(details, sizeState, isRtl), composer), composer, 1597488, 40
                )
                jd.b_2.m(20, composer, 6)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = fb.f_2(modifier, details, changed, 4)
            }
        }

        /**
         * Draws a button surface with the rectangle shape from h0_2.a and the surface colour. Its
         * elevation is built from c5_2.t(12), and its content is built from onSave and the labels
         * object.
         */
        @JvmStatic
        fun SaveButton(onSave: Function0<Unit>, composer: Composer, changed: Int) {
            composer.b0(-1904557874)
            // onSave's flag is 4 or 2. (dirty and 3) != 2 means the body is skipped only when bit
            // 0 is clear and only flag 2 is set.
            val dirty = (if (composer.j(onSave)) 4 else 2) or changed
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val translationsLazy = ha.b_2.x(app.language.LocalizedLabels::class.java)
                val elevation = k8_2.x(62, c5_2.t(12, composer))
                val colors = k8_2.w(ColorTokens.surface.value.toLong(), composer)
                val content = k1.h_2.d(448487881, a70.m_2(onSave, translationsLazy, 3), composer)
                k8_2.f(null, h0_2.a, colors, elevation, content, composer, 24624, 1)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = a70.n_2(changed, 3, onSave)
            }
        }

        /**
         * Shows a title for the digital services only when vasList is non-empty, and always lays
         * out a grid built from vasList, the selected list and updateList. The grid is drawn even
         * when vasList is null.
         */
        @JvmStatic
        fun DigitalServicesSection(
            translations: app.language.LocalizedLabels,
            vasList: List<*>?,
            selectedVasList: List<*>,
            updateList: Function1<Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.b0(208722606)
            var dirty: Int
            // Each slot is checked only when the caller left it at zero. For example, OfferItem
            // passes vasList's flag already shifted into 0x30, so the vasList check is skipped,
            // while the other three slots are checked here.
            if ((changed and 6) == 0) {
                dirty = (if (composer.j(translations)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.j(vasList)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.j(selectedVasList)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.j(updateList)) 2048 else 1024)
            }
            // 0x493 compared to 1170 (0x492) skips the body only when bit 0 is clear and each low
            // flag (2, 16, 128, 1024) is set.
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                val modifier = p1.o_2.b
                app.util.helpers.AppUtils.setModifierContent(10, composer, modifier, composer)
                // The title uses the TextSecondary colour and has padding of c5_2.t(16). A spacer
                // of 20 follows it.
                if (vasList != null && !vasList.isEmpty()) {
                    composer.Z(-1057135271)
                    val titleModifier = androidx.compose.foundation.layout.c_2.v(
                        androidx.compose.foundation.layout.b_2.m(modifier, c5_2.t(16, composer), 0.0f, 2)
                    )
                    val title = translations.getLabel("BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_add_digital_services_to_your_bundle")
                    val titleColor = ColorTokens.TextSecondary.value.toLong()
                    components.AppText(
                        title, (composer.l(qc_2.a) as pc).f, titleModifier, titleColor, null, 5, 0L, 0, 0, 0,
                        composer, 3072, 976
                    )
                    app.util.helpers.AppUtils.setModifierContentAndFlag(20, composer, modifier, composer, false)
                } else {
                    composer.Z(-1070199756)
                    composer.q(false)
                }
                // The two spacings are c5_2.t(10) and c5_2.t(17). The grid under them fills the
                // width and has padding of c5_2.t(16).
                val horizontalSpacing = i0.h_2.i(c5_2.t(10, composer))
                val verticalSpacing = i0.h_2.i(c5_2.t(17, composer))
                g0_2.b(
                    androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.b_2.m(modifier, c5_2.t(16, composer), 0.0f, 2), 1.0f
                    ),
                    horizontalSpacing, verticalSpacing, null, 0, 0,
                    k1.h_2.d(-2071490733, a60.d_2(vasList, selectedVasList, updateList, 16), composer),
                    composer, 1572864, 56
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                // The original changed value is passed here, not dirty, along with all four
                // arguments.
                scope.d = e80.c_2(translations, vasList, selectedVasList, updateList, changed)
            }
        }

        // Moved whole into ProblemCards.kt (the self-help step two's entry cards).
        @JvmStatic
        fun ProblemCard(title: String?, selectedProblem: String, padding: Float, composer: Composer, changed: Int) =
            ProblemCards.ProblemCard(title, selectedProblem, padding, composer, changed)

        /**
         * Renders one clickable service tile of the given size. The tile is a 44-sized card with a
         * thin border, drawn on cardBackground around the service's icon, followed by a spacer of
         * 8 and the service name. The name's text size comes from c5_2.u(9).
         */
        @JvmStatic
        fun ServiceGridItem(
            item: yw.c_2,
            size: Float,
            onClick: Function1<Any?, Unit>?,
            composer: Composer,
            changed: Int
        ) {
            composer.b0(1832192713)
            // The slots are item 4/2 (from composer.h), size 32/16 (from composer.e) and onClick
            // 256/128.
            val dirty = changed or (if (composer.h(item)) 4 else 2) or (if (composer.e(size)) 32 else 16) or
                (if (composer.j(onClick)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                composer.V()
                // When bit 0 of changed is set and composer.B() returns false, composer.T() is
                // called between the composer.V() and composer.r() calls. Apart from that call,
                // the body runs as usual.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.T()
                }
                composer.r()
                // item is read as qr.i_2. Its s field goes to ra.d_2.x for the painter, and its r
                // field is the displayed name, with null shown as "".
                val service = item as qr.i_2
                val painter = ra.d_2.x(service.s, 0, composer, 0, 6)
                val modifier = p1.o_2.b
                val sizeModifier = androidx.compose.foundation.layout.c_2.r(modifier, size)
                // The click action is rebuilt based on the dirty flags alone. That happens when
                // onClick's slot holds 256 or item's slot holds 4, or when the slot is empty.
                val invalidClick = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
                var clickAction = composer.N()
                if (invalidClick || clickAction === c1.m_2.a) {
                    // The action captures onClick, which may be null, together with item.
                    clickAction = je0.b_2(onClick, item, 1)
                    composer.k0(clickAction)
                }
                val clickableModifier =
                    components.customClickable(sizeModifier, clickAction as Function0<Unit>, composer)
                val columnPolicy = i0.q_2.a(i0.h_2.e, p1.c_2.n, composer, 54)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = p1.a_2.c(composer, clickableModifier)
                val columnFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(columnFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                c1.c_2.q(composer, columnLocals, o2.k_2.e)
                val setColumnKeyHash = o2.k_2.g
                if (composer.O || composer.N() != columnKeyHash) {
                    unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                }
                c1.c_2.q(composer, columnMaterialized, o2.k_2.d)
                val iconModifier = androidx.compose.foundation.layout.c_2.n(modifier, c5_2.t(44, composer))
                // The card border is 0.3 wide and uses oe0.a_2.v0 as its colour.
                val iconBorder = u7.g_2.d(0.3f, oe0.a_2.v0)
                k8_2.d(
                    iconModifier, null, k8_2.r(ColorTokens.cardBackground.value.toLong(), composer, 6), null, iconBorder,
                    k1.h_2.d(-555626831, l30.a_2(20, painter, item), composer), composer, 221184, 10
                )
                jd.b_2.m(8, composer, 6)
                val serviceName = service.r
                components.AppText(
                    serviceName ?: "",
                    m0_2.a((composer.l(qc_2.a) as pc).f, 0L, c5_2.u(9, composer), null, null, 0L, 0, 0L, null, 16777213),
                    null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                )
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = hb0.e_2(item, size, onClick, changed, 3)
            }
        }

        /**
         * Hosts a bottom sheet for viewModel. A visibility flag saved across passes decides
         * whether the sheet exists at all. The open action is handed back to viewModel.t, and the
         * sheet content receives the title, selection, scope, states and labels.
         */
        @JvmStatic
        fun SelectionBottomSheet(viewModel: pc0.r1_2, composer: Composer, changed: Int) {
            composer.b0(484830916)
            val dirty = changed or (if (composer.j(viewModel)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                // The title and selection are read from viewModel.j and viewModel.E0 through
                // c1.c_2.e and cast to String and zy.b_2.
                val title = c1.c_2.e(viewModel.j, composer).value as String
                var scopeHolder = composer.N()
                val empty = c1.m_2.a
                // The coroutine scope object is created once, when the slot is empty, and then
                // reused. Sheet actions launch work on it.
                if (scopeHolder === empty) {
                    scopeHolder = c1.m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(scopeHolder)
                }
                val coroutineScope = scopeHolder as kotlinx.coroutines.CoroutineScope
                // The sheet state is built with true as its first argument, and the same object is
                // given to the open action, the sheet and its content.
                val sheetState = f7_2.f(true, null, composer, 6, 2)
                val noInputs = arrayOfNulls<Any>(0)
                var visibleInit = composer.N()
                if (visibleInit === empty) {
                    visibleInit = o0_2(18)
                    composer.k0(visibleInit)
                }
                val showSheetState = u7.g_2.F(noInputs, null, visibleInit as Function0<Any?>, composer, 0, 6) as MutableState<Boolean>
                val translationsLazy = ha.b_2.x(app.language.LocalizedLabels::class.java)
                val selection = c1.c_2.e(viewModel.E0, composer).value as zy.b_2
                // The open action is rebuilt when the scope, the visibility state or the sheet
                // state reports a change.
                val invalidOpen = composer.j(coroutineScope) or composer.h(showSheetState) or composer.h(sheetState)
                var openAction = composer.N()
                if (invalidOpen || openAction === empty) {
                    openAction = l80.i_2(coroutineScope, sheetState, showSheetState, 13)
                    composer.k0(openAction)
                }
                // viewModel.t is overwritten on every pass that runs the body, so it holds the
                // action built from this pass's scope and states.
                viewModel.t = openAction as Function1<Any?, Unit>
                // When the visibility flag is false, only an empty group is emitted and no sheet
                // is composed.
                if (showSheetState.value as Boolean) {
                    composer.Z(-376040102)
                    val background = ColorTokens.surface.value.toLong()
                    val sheetModifier = i0.c_2.f(androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f))
                    val invalidDismiss = composer.h(showSheetState)
                    var dismissAction = composer.N()
                    // The dismiss action holds only the visibility state, so it is rebuilt only
                    // when that state's flag changes.
                    if (invalidDismiss || dismissAction === empty) {
                        dismissAction = le0.g_2(showSheetState, 29)
                        composer.k0(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<Unit>
                    val content = k1.h_2.d(
                        59696332,
                        a60.u_2(sheetState, showSheetState, viewModel, title, coroutineScope, selection, translationsLazy, 12),
                        composer
                    )
                    // The sheet fills the width and uses the rectangle shape and surface colour.
                    // It receives the same sheet state that the open action drives.
                    f7_2.a(
                        onDismiss, sheetModifier, sheetState, 0.0f, h0_2.a, background, 0L, 0.0f, 0L, null, null, null,
                        content, composer, 805527552, 384, 3528
                    )
                } else {
                    composer.Z(-378936866)
                }
                composer.q(false)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = b50.g_2(viewModel, changed, 11)
            }
        }

        /**
         * Turns offset into a position relative to start, clamped by the span end - start. The
         * rules differ depending on reverse.
         */
        @JvmStatic
        fun alignedOffset(offset: Int, start: Int, end: Int, reverse: Boolean): Int {
            // An empty or inverted span gives 0 when reversed and end - start otherwise. For
            // example, start 20 and end 15 give -5 when not reversed.
            if (start >= end) {
                if (reverse) {
                    return 0
                }
                return end - start
            }
            // When not reversed, an offset at or after start returns offset - start. For example,
            // start 10, end 20 and offset 15 give 5. When reversed, an offset below the span
            // length falls through to return offset unchanged, so start 10, end 20 and offset 4
            // give 4.
            if (if (!reverse) start <= offset else end - start > offset) {
                if (!reverse) {
                    return offset - start
                }
            } else {
                // When not reversed, an offset before start that is still at least the span length
                // gives 0. For example, start 10, end 15 and offset 7 give 0. When reversed, an
                // offset below start gives the span length. For example, start 20, end 25 and
                // offset 10 give 5.
                if (if (reverse) start > offset else end - start <= offset) {
                    if (!reverse) {
                        return 0
                    }
                    return end - start
                }
                // When reversed, an offset at or above both start and the span length returns
                // offset - start. For example, start 10, end 20 and offset 12 give 2.
                if (reverse) {
                    return offset - start
                }
            }
            // This point is reached when not reversed, offset is before start and offset is below
            // the span length. For example, start 10, end 20 and offset 5 return 5 unchanged.
            return offset
        }

        /**
         * Converts the packed colour value with Color(color.toULong()) and wraps it in a
         * SolidColor before delegating, so width and shape pass through unchanged.
         */
        @JvmStatic
        fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier {
            return borderBrush(modifier, width, SolidColor(Color(color.toULong())), shape)
        }

        @JvmStatic
        fun borderBrush(modifier: Modifier, width: Float, brush: SolidColor, shape: Shape): Modifier {
            // width is treated as a Dp value, so callers pass dp numbers such as c5_2.t(1)
            // results, not pixels.
            return modifier.border(Dp(width), brush, shape)
        }
    }
}
