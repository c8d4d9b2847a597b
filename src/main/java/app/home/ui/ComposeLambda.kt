/*
 * Dispatches a two-argument composable call on an integer selector fixed at construction. Each
 * branch either hands item on to a view function of another object, or emits its own text layout.
 * Delegating branches pass c1.c_2.u(1), or c1.c_2.u(7) for selector 16. The emitting branches cast
 * came to Int and test it with composer.Q. When Q returns false they call composer.T and draw
 * nothing. Otherwise they read item as a Bid and show its title, amount, label or detail.bidHeader
 * through AppText.text, with sizes from Dimens and extra spacers when DeviceConfig.isLargeScreen()
 * is true.
 */
package app.home.ui

import banners.BannerViews
import c1.f3_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import common.CommonViews
import config.DeviceConfig
import dimens.Dimens
import entity.Item
import extras.ExtraViews
import i0.k1_2
import androidx.compose.ui.layout.MeasurePolicy
import itemviews.DetailViews
import itemviews.SummaryViews
import model.Bid
import overview.OverviewViews
import panels.PrimaryPanel
import panels.SecondaryPanel
import theme.AppColors
import tiles.TileViews
import app.forms.AppText
import z0.j0_2
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import z2.*

/**
 * Every branch casts composer to Composer, so any other argument throws ClassCastException. Selectors 0
 * to 16 have their own branch. Any other value, including a negative one, takes the else branch.
 */
class ComposeLambda(val item: Item?, val selector: Int) : Function2<Any?, Any?, Any?> {

    constructor(item: Item?, i: Int, selector: Int) : this(item, selector)

    // came is cast to Int only in the branches that call composer.Q: 0, 4, 5, 6, 8, 14, 15 and
    // else. The delegating branches never read it, so any value passes there. In every branch the
    // composer cast comes first, so a wrong composer fails before item is touched.
    override fun invoke(composer: Any?, came: Any?): Any? {
        when (selector) {
            0 -> {
                val composer = composer as Composer
                val came = came as Int
                // Q gets came's lowest bit and whether its two lowest bits differ from 2. For came
                // = 2 that is (0, false), for came = 3 it is (1, true), and for came = 0 it is (0,
                // true). The same test guards every drawing branch below.
                if (composer.Q(came and 1, came and 3 != 2)) {
                    // The base modifier p1.o_2.b goes through b_2.m with 5f, 0.0f and 2, then
                    // through c_2.v. Branch 4 builds the same chain, while branch 5 uses b_2.o
                    // with five values ending in 14.
                    val modifier = androidx.compose.foundation.layout.c_2.v(
                        androidx.compose.foundation.layout.b_2.m(p1.o_2.b, 5f, 0.0f, 2)
                    )
                    // The non-null cast throws when item is null or not a Bid, while a missing
                    // detail or title falls back to an empty string. Branch 8 casts to Bid?
                    // instead, so there a null item shows empty text.
                    val title = (item as Bid).detail?.title ?: ""
                    // The style is the l member of the pc read through composer.l(qc_2.a), passed
                    // to m0_2.a with Dimens.scaledSp(11, composer). The sixth argument is 6 on
                    // large screens and 5 otherwise.
                    AppText.text(
                        title,
                        m0_2.a((composer.l(qc_2.a) as pc).l, 0L, Dimens.scaledSp(11, composer), null, null, 0L, 0, 0L, null, 16777213),
                        modifier,
                        AppColors.titleColor,
                        null,
                        if (DeviceConfig.isLargeScreen()) 6 else 5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3456,
                        976
                    )
                } else {
                    composer.T()
                }
            }
            // Branches 1 to 3, 7, 9 to 13 and 16 pass item on unchanged, null included, and emit
            // nothing themselves.
            1 -> {
                val composer = composer as Composer
                SummaryViews.summary(item, composer, c1.c_2.u(1))
            }
            2 -> {
                val composer = composer as Composer
                DetailViews.details(item, composer, c1.c_2.u(1))
            }
            3 -> {
                val composer = composer as Composer
                CommonViews.section(item, composer, c1.c_2.u(1))
            }
            // Runs exactly the same steps as branch 0.
            4 -> {
                val composer = composer as Composer
                val came = came as Int
                if (composer.Q(came and 1, came and 3 != 2)) {
                    val modifier = androidx.compose.foundation.layout.c_2.v(
                        androidx.compose.foundation.layout.b_2.m(p1.o_2.b, 5f, 0.0f, 2)
                    )
                    val title = (item as Bid).detail?.title ?: ""
                    AppText.text(
                        title,
                        m0_2.a((composer.l(qc_2.a) as pc).l, 0L, Dimens.scaledSp(11, composer), null, null, 0L, 0, 0L, null, 16777213),
                        modifier,
                        AppColors.titleColor,
                        null,
                        if (DeviceConfig.isLargeScreen()) 6 else 5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3456,
                        976
                    )
                } else {
                    composer.T()
                }
            }
            5 -> {
                val composer = composer as Composer
                val came = came as Int
                if (composer.Q(came and 1, came and 3 != 2)) {
                    // This differs from branches 0 and 4 in two ways: the padding call is b_2.o,
                    // and the sixth AppText argument stays 5 whatever the screen size.
                    val modifier = androidx.compose.foundation.layout.c_2.v(
                        androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 5f, 0.0f, 0.0f, 0.0f, 14)
                    )
                    val title = (item as Bid).detail?.title ?: ""
                    AppText.text(
                        title,
                        m0_2.a((composer.l(qc_2.a) as pc).l, 0L, Dimens.scaledSp(11, composer), null, null, 0L, 0, 0L, null, 16777213),
                        modifier,
                        AppColors.titleColor,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3456,
                        976
                    )
                } else {
                    composer.T()
                }
            }
            6 -> {
                val composer = composer as Composer
                val came = came as Int
                if (composer.Q(came and 1, came and 3 != 2)) {
                    // Row: "Rs." label, a gap, then the amount
                    val measurePolicy: MeasurePolicy = k1_2.a(i0.h_2.a, p1.c_2.k, composer, 48)
                    // hash is read from composer.P before d0 and compared later against
                    // composer.N(). unnamed.d_2.x runs only when O is true or the two values
                    // differ.
                    val hash = composer.P
                    val localMap: CompositionLocalMap = composer.n()
                    val materialized = p1.a_2.c(composer, p1.o_2.b)
                    val factory = o2.k_2.b
                    // Branches 14 and 15 share this sequence: d0, then m(factory) when O is true
                    // or n0 otherwise, then the c1.c_2.q calls with o2.k_2.f and o2.k_2.e, the
                    // hash check, and o2.k_2.d. In this file each d0 is followed, after its
                    // children, by one q(true).
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != hash) {
                        unnamed.d_2.x(hash, composer, hash, setHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    val typography: f3_2 = qc_2.a
                    // The "Rs." label goes through m0_2.a with scaledSp(9), while the amount below
                    // uses the f member of the same pc directly. Both texts share
                    // AppColors.amountColor.
                    val style = m0_2.a((composer.l(typography) as pc).l, 0L, Dimens.scaledSp(9, composer), null, null, 0L, 0, 0L, null, 16777213)
                    val color = AppColors.amountColor
                    AppText.text("Rs.", style, null, color, null, 5, 0L, 0, 0, 0, composer, 3078, 980)
                    CommonViews.gap(null, 2, 0, composer, 48, 5)
                    // A null amount shows as empty text. The item must still be a non-null Bid,
                    // and the cast here runs only after the label and gap have been emitted.
                    val amount = (item as Bid).amount
                    AppText.text(amount ?: "", (composer.l(typography) as pc).f, null, color, null, 5, 0L, 0, 0, 0, composer, 3072, 980)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            7 -> {
                val composer = composer as Composer
                OverviewViews.overview(item, composer, c1.c_2.u(1))
            }
            8 -> {
                val composer = composer as Composer
                val came = came as Int
                if (composer.Q(came and 1, came and 3 != 2)) {
                    // Dimens.scaledDp(10, composer) takes the place where branches 0 and 4 pass
                    // 5f. The style is the l member passed as is, without m0_2.a.
                    val paddingTop = Dimens.scaledDp(10, composer)
                    val modifier = androidx.compose.foundation.layout.c_2.v(
                        androidx.compose.foundation.layout.b_2.m(p1.o_2.b, paddingTop, 0.0f, 2)
                    )
                    // A null item, detail or title gives an empty string here, but a non-null item
                    // of another type still throws.
                    val title = (item as Bid?)?.detail?.title ?: ""
                    AppText.text(
                        title,
                        (composer.l(qc_2.a) as pc).l,
                        modifier,
                        AppColors.titleColor,
                        null,
                        if (DeviceConfig.isLargeScreen()) 6 else 5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        976
                    )
                } else {
                    composer.T()
                }
            }
            9 -> {
                val composer = composer as Composer
                ExtraViews.extra(item, composer, c1.c_2.u(1))
            }
            10 -> {
                val composer = composer as Composer
                PrimaryPanel.panel(item, composer, c1.c_2.u(1))
            }
            11 -> {
                val composer = composer as Composer
                SecondaryPanel.panel(item, composer, c1.c_2.u(1))
            }
            12 -> {
                val composer = composer as Composer
                CommonViews.footer(item, composer, c1.c_2.u(1))
            }
            13 -> {
                val composer = composer as Composer
                TileViews.tile(item, composer, c1.c_2.u(1))
            }
            14 -> {
                val composer = composer as Composer
                val came = came as Int
                // Emits two rows that use the same arrangement, alignment and base modifier,
                // separated by CommonViews.spacer(0, 5, ...). The first row shows label, and the
                // second shows amount and detail.bidHeader passed to j0_2.b with " ". On large
                // screens each text gets a CommonViews.spacer(5, 0, ...) before and after it.
                if (composer.Q(came and 1, came and 3 != 2)) {
                    val arrangement = i0.h_2.a
                    val alignment = p1.c_2.j
                    val measurePolicy: MeasurePolicy = k1_2.a(arrangement, alignment, composer, 0)
                    val hash = composer.P
                    val localMap: CompositionLocalMap = composer.n()
                    val baseModifier = p1.o_2.b
                    val materialized = p1.a_2.c(composer, baseModifier)
                    val factory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = o2.k_2.e
                    c1.c_2.q(composer, localMap, setLocalMap)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != hash) {
                        unnamed.d_2.x(hash, composer, hash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, materialized, setModifier)
                    // Both sides of this test call Z, each with its own key, and then reach the
                    // same q(false). So each side makes exactly one Z call whether or not the
                    // spacer is drawn.
                    if (DeviceConfig.isLargeScreen()) {
                        composer.Z(-1122159277)
                        CommonViews.spacer(5, 0, composer, 6, 2)
                    } else {
                        composer.Z(-1126833612)
                    }
                    composer.q(false)
                    // The text modifier is built from the base modifier, not from materialized,
                    // with scaledDp(14) as the first of four values.
                    val pad = androidx.compose.foundation.layout.b_2.o(baseModifier, Dimens.scaledDp(14, composer), 0.0f, 0.0f, 0.0f, 14)
                    // bid is cast once and reused for both rows. A null item gives an empty label,
                    // but null header and subHeader values reach j0_2.b in the second row.
                    val bid = item as Bid?
                    val label = bid?.label ?: ""
                    val typography: f3_2 = qc_2.a
                    AppText.text(label, (composer.l(typography) as pc).f, pad, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1016)
                    if (DeviceConfig.isLargeScreen()) {
                        composer.Z(-1121786285)
                        CommonViews.spacer(5, 0, composer, 6, 2)
                    } else {
                        composer.Z(-1126833612)
                    }
                    composer.q(false)
                    // This q(true) pairs with the first d0. The spacer below comes after it and
                    // before the second d0.
                    composer.q(true)
                    CommonViews.spacer(0, 5, composer, 48, 1)
                    // The second row repeats the setup with a fresh policy, hash, local map and
                    // modifier. It reuses factory and the o2.k_2 setters read above.
                    val secondPolicy: MeasurePolicy = k1_2.a(arrangement, alignment, composer, 0)
                    val secondHash = composer.P
                    val secondLocalMap: CompositionLocalMap = composer.n()
                    val secondMaterialized = p1.a_2.c(composer, baseModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, secondPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, secondLocalMap, setLocalMap)
                    if (composer.O || composer.N() != secondHash) {
                        unnamed.d_2.x(secondHash, composer, secondHash, setHash)
                    }
                    c1.c_2.q(composer, secondMaterialized, setModifier)
                    if (DeviceConfig.isLargeScreen()) {
                        composer.Z(50677756)
                        CommonViews.spacer(5, 0, composer, 6, 2)
                    } else {
                        composer.Z(45427069)
                    }
                    composer.q(false)
                    val modifier = androidx.compose.foundation.layout.b_2.o(baseModifier, Dimens.scaledDp(14, composer), 0.0f, 0.0f, 0.0f, 14)
                    val header: String? = bid?.amount
                    // Neither value gets an empty-string fallback here, unlike in the else branch.
                    val subHeader: String? = bid?.detail?.bidHeader
                    AppText.text(
                        j0_2.b(header, " ", subHeader),
                        (composer.l(typography) as pc).l,
                        modifier,
                        0L,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        0,
                        1016
                    )
                    if (DeviceConfig.isLargeScreen()) {
                        composer.Z(51076540)
                        CommonViews.spacer(5, 0, composer, 6, 2)
                    } else {
                        composer.Z(45427069)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            15 -> {
                val composer = composer as Composer
                val came = came as Int
                // Emits a single row: the title styled with the l member, followed by a spacer on
                // large screens only. The sixth AppText argument is fixed at 5.
                if (composer.Q(came and 1, came and 3 != 2)) {
                    val measurePolicy: MeasurePolicy = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
                    val hash = composer.P
                    val localMap: CompositionLocalMap = composer.n()
                    val baseModifier = p1.o_2.b
                    val materialized = p1.a_2.c(composer, baseModifier)
                    val factory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != hash) {
                        unnamed.d_2.x(hash, composer, hash, setHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    val modifier = androidx.compose.foundation.layout.b_2.o(baseModifier, Dimens.scaledDp(14, composer), 0.0f, 0.0f, 0.0f, 14)
                    val title: String = (item as Bid?)?.detail?.title ?: ""
                    AppText.text(title, (composer.l(qc_2.a) as pc).l, modifier, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 984)
                    if (DeviceConfig.isLargeScreen()) {
                        composer.Z(-388465412)
                        CommonViews.spacer(5, 0, composer, 6, 2)
                    } else {
                        composer.Z(-394809283)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
            16 -> {
                val composer = composer as Composer
                BannerViews.banner(item, composer, c1.c_2.u(7))
            }
            else -> {
                val composer = composer as Composer
                val came = came as Int
                // Covers every selector outside 0 to 16. No row is emitted. The text takes the
                // b_2.m modifier with scaledDp(14) directly, without the c_2.v wrapper of branches
                // 0, 4 and 8. A null amount or bidHeader becomes an empty string before j0_2.b.
                if (composer.Q(came and 1, came and 3 != 2)) {
                    val padding = Dimens.scaledDp(14, composer)
                    val modifier = androidx.compose.foundation.layout.b_2.m(p1.o_2.b, padding, 0.0f, 2)
                    val bid = item as Bid?
                    val amount: String = bid?.amount ?: ""
                    val bidHeader: String = bid?.detail?.bidHeader ?: ""
                    AppText.text(
                        j0_2.b(amount, " ", bidHeader),
                        (composer.l(qc_2.a) as pc).l,
                        modifier,
                        0L,
                        null,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        0,
                        1016
                    )
                } else {
                    composer.T()
                }
            }
        }
        return Unit
    }
}
