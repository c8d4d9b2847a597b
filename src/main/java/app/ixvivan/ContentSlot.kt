/*
 * Serves many small Compose UI pieces through one Function3, picking one by the integer fixed at
 * construction and feeding it the same three untyped arguments on every call. For most slots the
 * arguments are a layout scope, the Composer and an Int whose bits are tested before anything is
 * drawn, and the call returns Unit. Slot 19 instead takes a Size, a Density and a LayoutDirection
 * and returns a Path. Slots 1, 2, 7 and 8 forward all three arguments unchanged to DalmeRaSlot and
 * StoreLogoSlot, built with the same number. Slots 13, 18, 21 and 25 emit a layout node inline
 * through one shared call sequence on the Composer and place their content inside it. No state is
 * kept between calls apart from the slot number.
 */
package app.ixvivan

import app.checkout.ui2.CheckoutSummaryScreen
import spacing.AppUtils
import app.dimens.Dimens
import app.forms.TextComposables
import app.pages.PageContent
import app.payment4.StringResources
import app.screens2.ComposeScreens
import app.dalmera.ui.DalmeRaSlot
import app.theme.ColorTokens
import app.util3.CoreUtils
import com.telmetec.R
import unnamed.NodeUpdater
import i0.a
import i0.d
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density

/**
 * One instance serves one slot for its whole life, because slot is a private val read only by the
 * when in invoke. A caller wanting another piece of UI builds another ContentSlot.
 */
class ContentSlot(private val slot: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each branch casts the three arguments to the types that slot expects, so a null or a value
     * of another type fails with an exception at the cast, before any drawing. The branch's return
     * value, Unit or a Path, becomes the result of invoke.
     */
    override fun invoke(outerParam1: Any?, outerParam2: Any?, outerParam3: Any?): Any? {
        // The slot picks exactly one branch. Slot values outside 0 to 28 all fall through to else,
        // which shares the RowScope argument shape of slots such as 0 and 9.
        when (slot) {
            0 -> {
                val conditionScope = outerParam1 as RowScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                // Q receives i and 1 first, and second a flag that is true unless i masked with
                // 0x11 equals 16. For i = 17 the mask gives 17, so true; for i = 16 it gives 16,
                // so false; for i = 0 it gives 0, so true. The text call runs only when Q returns
                // true, and T runs otherwise. The same test guards most branches below.
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // Uses the literal "Next" where the text slots 16, 20, 23, 24 and else look
                    // their label up by key in StringResources. The style is property f of the
                    // object read through composer.l.
                    TextComposables.CustomText(
                        "Next",
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null,
                        Color.f,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3078,
                        1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            // Slots 1 and 2 (the tax certificate's body and its download icon) are moved whole into
            // app/dalmera/ui/DalmeRaScreenParts.kt.
            1, 2 -> return DalmeRaSlot(slot).invoke(outerParam1, outerParam2, outerParam3)
            // Slots 3 and 4 cast their first argument to androidx.compose.foundation.layout.a_2
            // and make no call in the first branch; only the else branch calls composer.T.
            3 -> {
                val conditionScope = outerParam1 as androidx.compose.foundation.layout.a_2
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                } else {
                    composer.T()
                }
                return Unit
            }
            // Same body as slot 3.
            4 -> {
                val conditionScope = outerParam1 as androidx.compose.foundation.layout.a_2
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                } else {
                    composer.T()
                }
                return Unit
            }
            5 -> {
                val conditionScope = outerParam1 as PaddingValues
                val composer = outerParam2 as Composer
                var i = outerParam3 as Int
                // The first argument is a PaddingValues, so i is widened first: when bits 1 and 2
                // (mask 6) are both clear, it gains 4 or 2 depending on
                // composer.h(conditionScope).
                if (i and 6 == 0) {
                    i = i or if (composer.h(conditionScope)) 4 else 2
                }
                // With mask 0x13 against 18: i = 0 becomes 2 or 4, which mask to 2 or 0, not 18,
                // so the body runs. An incoming i = 18 already has bit 1 set, so it is not
                // widened, and 18 and 0x13 equals 18, which makes the second argument false.
                if (composer.Q(i and 1, i and 0x13 != 18)) {
                    // The value from conditionScope.d() goes in as the third argument of b_2.o,
                    // with zeros elsewhere and 13 last. That result is wrapped by a_2.b with
                    // Color.f and h0_2.a before PageContent.show receives it.
                    val top = conditionScope.d()
                    PageContent.show(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, top, 0.0f, 0.0f, 13),
                            Color.f,
                            w1.h0_2.a
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            // Slots 6, 27 and 28 have identical bodies, each calling LoadingIndicator with 10;
            // slot 17 calls it with 20.
            6 -> {
                val conditionScope = outerParam1 as LazyItemScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    AppUtils.LoadingIndicator(10, composer, 6)
                } else {
                    composer.T()
                }
                return Unit
            }
            // The store locator's logos, moved whole into app/store/ui/StoreSearchSlots.kt.
            7, 8 -> return app.store.ui.StoreLogoSlot(slot)(outerParam1, outerParam2, outerParam3)
            9 -> {
                val conditionScope = outerParam1 as RowScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // Slots 9, 10 and 11 each load a drawable resource through yp.c_2.G and hand
                    // the painter on with a fixed content description string.
                    val painter = yp.c_2.G(R.drawable.close_cross_icon_complaint, composer, 0)
                    z0.n5_2.a(painter, "close", null, ColorTokens.iconColor, composer, 3120, 4)
                } else {
                    composer.T()
                }
                return Unit
            }
            10 -> {
                val conditionScope = outerParam1 as RowScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    val painter = yp.c_2.G(R.drawable.arrow_left_tutorial, composer, 0)
                    // Slots 10 and 11 differ only in the drawable and its description. Both size
                    // the icon from Dimens.scaledDp(11, composer), so changing that value moves
                    // both arrows alike.
                    val iconSize = Dimens.scaledDp(11, composer)
                    yp.c_2.f(
                        painter,
                        "arrow_left_tutorial",
                        yp.c_2.F(androidx.compose.foundation.layout.c_2.n(p1.o_2.b, iconSize)),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            11 -> {
                val conditionScope = outerParam1 as RowScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    val painter = yp.c_2.G(R.drawable.arrow_right_tutorial, composer, 0)
                    val iconSize = Dimens.scaledDp(11, composer)
                    yp.c_2.f(
                        painter,
                        "arrow_right_tutorial",
                        yp.c_2.F(androidx.compose.foundation.layout.c_2.n(p1.o_2.b, iconSize)),
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            12 -> {
                val conditionScope = outerParam1 as LazyItemScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // Spacer gets 0 in its third argument here and 10 in slot 13; the other
                    // arguments match.
                    AppUtils.Spacer(null, 0, 0, composer, 384, 3)
                } else {
                    composer.T()
                }
                return Unit
            }
            13 -> {
                val conditionScope = outerParam1 as LazyItemScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // The Spacer call runs before d0, outside the node block below, so it is not
                    // part of the node's content.
                    AppUtils.Spacer(null, 0, 10, composer, 384, 3)
                    val base = p1.o_2.b
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    // Column layout node, emitted inline
                    val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.n, composer, 48)
                    // Slots 18, 21 and 25 repeat this exact sequence. It reads composer.P as the
                    // key hash and composer.n() as the local map, and builds the node modifier. It
                    // then calls d0, followed by m(constructor) when composer.O is true or n0
                    // otherwise. It writes the measure policy, local map and modifier through
                    // c1.c_2.q with o2.k_2.f, e and d, and after the content it calls q(true).
                    // Each d0 is matched by exactly one q(true) in the same branch.
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeModifier = p1.a_2.c(composer, fillWidth)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    // The key hash goes through NodeUpdater only when composer.O is true or
                    // composer.N() differs from the value read at the start. A repeat call with O
                    // false and an unchanged hash skips the write.
                    if (composer.O || composer.N() != keyHash) {
                        NodeUpdater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The modifier is written after the key-hash step, while the measure policy
                    // and local map come before it.
                    c1.c_2.q(composer, nodeModifier, o2.k_2.d)
                    // The divider is the node's only content. It gets a fresh c_2.d(base, 1.0f)
                    // modifier, the value 1, and the color returned by Color.b(0.2f,
                    // dividerColor).
                    z0.k8_2.i(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                        1,
                        Color.b(0.2f, ColorTokens.dividerColor),
                        composer,
                        438,
                        0
                    )
                    // Matches the d0 above; nothing besides the divider is emitted between them.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            14 -> {
                val conditionScope = outerParam1 as LazyItemScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // Slots 14 and 15 differ only in the second VerticalSpacer argument, 20
                    // against 16.
                    AppUtils.VerticalSpacer(0, 20, composer, 48, 1)
                } else {
                    composer.T()
                }
                return Unit
            }
            15 -> {
                val conditionScope = outerParam1 as LazyItemScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    AppUtils.VerticalSpacer(0, 16, composer, 48, 1)
                } else {
                    composer.T()
                }
                return Unit
            }
            16 -> {
                val conditionScope = outerParam1 as RowScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // The label is looked up by key each time this branch runs, and drawn with
                    // style property f in ColorTokens.brandColor.
                    TextComposables.CustomText(
                        StringResources.instance().getString("VERIFY_OTP_SCREEN_btn_verify"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null,
                        ColorTokens.brandColor,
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
                } else {
                    composer.T()
                }
                return Unit
            }
            17 -> {
                val conditionScope = outerParam1 as LazyItemScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // Calls LoadingIndicator with 20 and then CheckoutSummaryScreen with 0, both
                    // directly in the lazy item and in that order, with no node opened around
                    // them.
                    AppUtils.LoadingIndicator(20, composer, 6)
                    CheckoutSummaryScreen(0, composer)
                } else {
                    composer.T()
                }
                return Unit
            }
            18 -> {
                val conditionScope = outerParam1 as PaddingValues
                val composer = outerParam2 as Composer
                var i = outerParam3 as Int
                // Same widening and guard as slot 5.
                if (i and 6 == 0) {
                    i = i or if (composer.h(conditionScope)) 4 else 2
                }
                if (composer.Q(i and 1, i and 0x13 != 18)) {
                    val top = conditionScope.d()
                    // Like slot 5 it wraps b_2.o in a_2.b, but with ColorTokens.brandColor, and
                    // then passes that through c_2.c with 1.0f. The result becomes the modifier of
                    // an inline node whose only content is LocationOffersScreen, measured with
                    // p1.c_2.m and 0 where slot 13 uses p1.c_2.n and 48.
                    val fillSize = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, top, 0.0f, 0.0f, 13),
                            ColorTokens.brandColor,
                            w1.h0_2.a
                        ),
                        1.0f
                    )
                    // Column layout node, emitted inline
                    val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeModifier = p1.a_2.c(composer, fillSize)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        NodeUpdater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, nodeModifier, o2.k_2.d)
                    app.feature.other.LocationOffersScreen(0, composer)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            19 -> {
                // Unlike the other slots, this one receives a Size, a Density and a
                // LayoutDirection and builds a new Path on every call. Its caller gets that Path
                // back rather than Unit.
                val size = outerParam1 as androidx.compose.ui.geometry.Size
                // The size as Size packs it: the width's float bits high, the height's low
                val packedSize = (java.lang.Float.floatToRawIntBits(size.width).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(size.height).toLong() and 0xFFFFFFFFL)
                val densityVar = outerParam2 as Density
                val anchorLayoutDirection = outerParam3 as LayoutDirection
                val outline_cache = androidx.compose.ui.graphics.Path()
                // Dp.toPx multiplies by the density, so at density 2.0 the 50 dp corner radius is
                // 100 px, used for both corner axes.
                val radiusPx = with(densityVar) { androidx.compose.ui.unit.Dp(50f).toPx() }
                // packedSize packs two floats into one Long. The low 32 bits are read here as height
                // and the high 32 bits below as depth. Both halves are raw float bits, so they
                // must go through intBitsToFloat; a plain toFloat on them gives wrong sizes.
                val height = java.lang.Float.intBitsToFloat((packedSize and 0xFFFFFFFFL).toInt())
                // depth takes the high 32 bits, which hold the width's float bits, so
                // intBitsToFloat(depth) is size.width. For a 680 by 350 size, depth decodes to 680
                // and height is 350.
                val depth = (packedSize shr 32).toInt()
                // Rect from the origin, 7/8 of the width wide and full height
                val rect = androidx.compose.ui.geometry.Rect(
                    androidx.compose.ui.geometry.Offset.Zero,
                    androidx.compose.ui.geometry.Size(java.lang.Float.intBitsToFloat(depth) - (java.lang.Float.intBitsToFloat(depth) / 8), height)
                )
                // heightBits repeats the low-half extraction so the copy below can decode it
                // again; intBitsToFloat(heightBits) equals height.
                val heightBits = (packedSize and 0xFFFFFFFFL).toInt()
                // For 680 by 350, the rect spans 0 to 595 across (680 minus 680 / 8 = 85). The
                // copy sets left to 680 / 6.8 = 100, top to 350 / 3.5 = 100 and bottom to 350 *
                // 0.96 = 336, keeping right at 595. That leaves a rounded rect 495 wide and 236
                // tall with radiusPx corners.
                CoreUtils.applyRoundRectShape(
                    outline_cache,
                    androidx.compose.ui.geometry.RoundRect(
                        // Rect.copy with its right edge kept (the defaults mask 4)
                        rect.copy(
                            left = java.lang.Float.intBitsToFloat(depth) / 6.8f,
                            top = java.lang.Float.intBitsToFloat(heightBits) / 3.5f,
                            bottom = java.lang.Float.intBitsToFloat(heightBits) * 0.96f
                        ),
                        androidx.compose.ui.geometry.CornerRadius(radiusPx, radiusPx)
                    )
                )
                // Returns the same Path object that was handed to applyRoundRectShape.
                return outline_cache
            }
            20 -> {
                val conditionScope = outerParam1 as RowScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // The label is read into a local before the call. Of the text slots, this is
                    // the only one that passes a modifier, c_2.d(p1.o_2.b, 1.0f), and it draws in
                    // Color.f.
                    val string = StringResources.instance().getString("COMMON_SCREEN_btn_continue")
                    TextComposables.CustomText(
                        string,
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f),
                        Color.f,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3456,
                        1008
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            21 -> {
                val conditionScope = outerParam1 as LazyItemScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                // The node uses plain p1.o_2.b as its modifier. Its content, showCheckout, runs
                // inside the lambda given to runtime.compose with this composer rather than being
                // called directly.
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // Column layout node, emitted inline
                    val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeModifier = p1.a_2.c(composer, p1.o_2.b)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        NodeUpdater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, nodeModifier, o2.k_2.d)
                    runtime.compose(composer) { app.checkout2.showCheckout() }
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            22 -> {
                val conditionScope = outerParam1 as PaddingValues
                val composer = outerParam2 as Composer
                var i = outerParam3 as Int
                // Same widening and guard as slot 5.
                if (i and 6 == 0) {
                    i = i or if (composer.h(conditionScope)) 4 else 2
                }
                if (composer.Q(i and 1, i and 0x13 != 18)) {
                    val color = ColorTokens.brandColor
                    val shape: androidx.compose.ui.graphics.Shape = w1.h0_2.a
                    // The nesting is reversed from slots 5 and 18: a_2.b with brandColor is
                    // applied to p1.o_2.b first, and b_2.o wraps the result. A Compose modifier
                    // chain applies in order, so matching those slots' nesting changes behaviour.
                    val modifier = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.a_2.b(p1.o_2.b, color, shape),
                        0.0f,
                        conditionScope.d(),
                        0.0f,
                        0.0f,
                        13
                    )
                    // The finished modifier is captured by the lambda passed to runtime.compose
                    // and handed to showHelpContent; no node is opened here.
                    runtime.compose(composer) { app.help.showHelpContent(modifier) }
                } else {
                    composer.T()
                }
                return Unit
            }
            23 -> {
                val conditionScope = outerParam1 as RowScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // Slots 23 and 24 pass 5 as the sixth argument and 980 last, against 0 and
                    // 1012 in slot 0. Slot 23 takes style property l and slot 24 property f.
                    TextComposables.CustomText(
                        StringResources.instance().getString("LOYALTY_SCREEN_lbl_redeem_now"),
                        (composer.l(z0.qc_2.a) as z0.pc).l,
                        null,
                        ColorTokens.brandColor,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        980
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            24 -> {
                val conditionScope = outerParam1 as RowScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    TextComposables.CustomText(
                        StringResources.instance().getString("FEEDBACK_SCREEN_lbl_okay"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null,
                        ColorTokens.brandColor,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        980
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
            25 -> {
                val conditionScope = outerParam1 as ColumnScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // The first argument is a ColumnScope, and c_2.c is used directly as a
                    // Modifier value. The node is measured with i0.h_2.e, p1.c_2.n and 54.
                    val fillSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                    // Column layout node, emitted inline
                    val measurePolicy = i0.q_2.a(i0.h_2.e, p1.c_2.n, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val nodeModifier = p1.a_2.c(composer, fillSize)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        NodeUpdater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, nodeModifier, o2.k_2.d)
                    // The node's only content is the text "1". Its style copies property k through
                    // z2.m0_2.a, with Dimens.scaledSp(11, composer) as the third argument and the
                    // other values left at their defaults.
                    TextComposables.CustomText(
                        "1",
                        z2.m0_2.a((composer.l(z0.qc_2.a) as z0.pc).k, 0L, Dimens.scaledSp(11, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        6,
                        1020
                    )
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            26 -> {
                val conditionScope = outerParam1 as PaddingValues
                val composer = outerParam2 as Composer
                var i = outerParam3 as Int
                if (i and 6 == 0) {
                    i = i or if (composer.h(conditionScope)) 4 else 2
                }
                if (composer.Q(i and 1, i and 0x13 != 18)) {
                    // The whole PaddingValues goes to b_2.j here, rather than a single value from
                    // d(). a_2.b with Color.f and h0_2.a then wraps the result for
                    // HelpAndSupportContent, and no node is opened.
                    val padded = androidx.compose.foundation.layout.b_2.j(p1.o_2.b, conditionScope)
                    val background = androidx.compose.foundation.a_2.b(padded, Color.f, w1.h0_2.a)
                    app.support.HelpAndSupportContent(background, composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }
            27 -> {
                val conditionScope = outerParam1 as LazyItemScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    AppUtils.LoadingIndicator(10, composer, 6)
                } else {
                    composer.T()
                }
                return Unit
            }
            28 -> {
                val conditionScope = outerParam1 as LazyItemScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // Same body as slots 6 and 27.
                    AppUtils.LoadingIndicator(10, composer, 6)
                } else {
                    composer.T()
                }
                return Unit
            }
            else -> {
                // Any slot value outside 0 to 28 reaches this branch, which then requires RowScope
                // as its first argument.
                val conditionScope = outerParam1 as RowScope
                val composer = outerParam2 as Composer
                val i = outerParam3 as Int
                if (composer.Q(i and 1, i and 0x11 != 16)) {
                    // Draws the rewards label with 0L in the color position and 0 and 988 as the
                    // last arguments, where slots 16, 23 and 24 pass ColorTokens.brandColor as the
                    // color.
                    TextComposables.CustomText(
                        StringResources.instance().getString("REWARDS_SCREEN_lbl_redeem_button"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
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
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }
}
