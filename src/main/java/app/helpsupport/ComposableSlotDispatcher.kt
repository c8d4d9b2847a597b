/*
 * Turns one fixed slot number into one of many behaviours behind a two-argument function type.
 * Most branches cast the first argument to Composer and then do one of two things. Some call a
 * screen-level composable with ComposerUtils.u(1). Others read the second argument as an Int, test
 * it through composer.Q, draw a drawable-based icon sized with Dimens.t, and call composer.T when
 * the test fails. Slots 16 and 17 return a Char instead, and slots 11 and 25 to 27 pass both
 * arguments unchanged to other dispatcher classes.
 */
package app.helpsupport

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.billing3.BillingScreens
import app.payment.ui2.PayBillRoute
import app.payment.ui2.PayBillScaffold
import app.payment.ui2.PayBillTopBar
import app.schedulepayment.ui2.SchedulePaymentRoute
import app.screens4.AccountScreens
import app.spinwheel.RewardsScreen
import app.spinwheel.SpinWheelScreens
import app.tracking.ui.ordersTabScreen
import app.tracking.ui.orderSummaryScreen
import app.tracking.ui.trackOrdersScreen
import app.tracking.ui.trackingIdSection
import app.config2.AppUtils
import app.helpsupport.ui.ComposeScreenHelper
import app.ui.login.LoginScreens
import androidx.compose.runtime.Composer
import c1.ComposerUtils
import com.telmetec.R
import i0.Arrangement
import i0.q_2 as BoxMeasurePolicy
import i0.k1_2 as BoxMeasurePolicyFactory
import lm.UrlProtocol
import o2.ComposeUiNode
import app.rewards.model.Alignment
import app.rewards.model.ComposedModifier
import app.rewards.model.ModifierCompanion
import unnamed.RuntimeUtils
import app.util4.Dimens
import z0.n5_2 as IconComposables
import c1.*

/**
 * Dispatcher for composable content slots, routed by [slot] ordinal.
 */
class ComposableSlotDispatcher(val slot: Int) :
    Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(ignored: Int, slot: Int) : this(slot)

    // Neither argument is checked before use: each branch casts them to the types it needs, so the
    // wrong types throw at the cast, for example a String first argument for slot 0 or a null
    // second argument for slot 1. Drawing branches return Unit, slots 16 and 17 return the Char
    // they read, and forwarded slots return whatever the other dispatcher returns.
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any {
        // Because slot is set once at construction, an instance always takes the same branch; any
        // value not listed, including negative ones, reaches the else branch at the end.
        return when (slot) {
            0 -> {
                val composer = first as Composer
                // Branches of this shape (0, 6, 7, 10, 12, 14, 15, 18 to 23 and 28) never read the
                // second argument and pass ComposerUtils.u(1) as the first argument to the called
                // screen.
                SupportScreens.SupportScreen(ComposerUtils.u(1), composer)
                Unit
            }
            1 -> {
                val composer = first as Composer
                val changed = (second as Int)
                // Only the two low bits of changed affect the test: changed = 3 calls Q(1, true),
                // changed = 2 calls Q(0, false), changed = 0 calls Q(0, true), and changed = 6
                // gives the same call as 2. Slots 2, 3, 4, 5, 8, 9, 13 and 24 use this same test.
                if (composer.Q(
                        changed.and(1),
                        changed.and(3) != 2
                    )
                ) {
                    val painter = yp.c_2.G(
                        R.drawable.back_arrow_for_super_card, composer, 0)
                    val margin = Dimens.t(16, composer)
                    // The trailing 48 and 120 are passed unchanged; slot 2's earth icon and slots
                    // 8 and 9 call yp.c_2.f with the same pair, while the IconComposables.a calls
                    // pass 48 with 8 or 12.
                    yp.c_2.f(
                        painter,
                        "",
                        c_2.n(ModifierCompanion.b, margin),
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    // When Q returns false nothing is drawn; T is the only call made and the
                    // branch still returns Unit.
                    composer.T()
                }
                Unit
            }
            2 -> {
                val composer = first as Composer
                val changed = (second as Int)
                // Slot 2 runs a fixed sequence of composer calls, from d0 to q(true), around the
                // 18-unit earth icon and AppUtils.k(8, ...) inside a 30-unit modifier; slot 13
                // repeats the sequence with a different policy, modifier and content.
                if (composer.Q(changed.and(1), changed.and(3) != 2)) {
                    val size = Dimens.t(30, composer)
                    val modifier = c_2.n(ModifierCompanion.b, size)
                    // The policy pairs Arrangement.e with Alignment.CenterVertically and passes
                    // 54; slot 13 instead uses BoxMeasurePolicy.a with Arrangement.c,
                    // Alignment.Start and 0.
                    val boxPolicy = BoxMeasurePolicyFactory.a(
                        Arrangement.e,
                        Alignment.CenterVertically,
                        composer,
                        54
                    )
                    // composer.P and composer.n() are read before composer.d0() runs, so the value
                    // later compared against composer.N() is the one captured here.
                    val densityScale = composer.P
                    val compositionCtx = composer.n()
                    val resolvedModifier = ComposedModifier.c(composer, modifier)
                    val defaultFactory = ComposeUiNode.b
                    composer.d0()
                    // composer.O picks the path: when true, m is called with ComposeUiNode.b,
                    // otherwise n0; the same flag also forces the setter call further down.
                    if (composer.O) {
                        composer.m(defaultFactory)
                    } else {
                        composer.n0()
                    }
                    // The policy, the composition value, densityScale and the resolved modifier
                    // are each written with their own ComposeUiNode field (f, e, g, d), and the
                    // icon content is emitted only after all four.
                    ComposerUtils.q(
                        composer, boxPolicy, ComposeUiNode.f
                    )
                    ComposerUtils.q(
                        composer, compositionCtx, ComposeUiNode.e
                    )
                    val setter = ComposeUiNode.g
                    // The setter runs when O is true or when N() differs from the value held in
                    // densityScale; with O false and N() equal to it, nothing is written.
                    if (composer.O || composer.N() != densityScale) {
                        RuntimeUtils.updateNodeInt(densityScale, composer, densityScale, setter)
                    }
                    ComposerUtils.q(
                        composer, resolvedModifier, ComposeUiNode.d
                    )
                    yp.c_2.f(
                        yp.c_2.G(R.drawable.earth, composer, 0),
                        "",
                        c_2.n(
                            ModifierCompanion.b,
                            Dimens.t(18, composer)
                        ),
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        48,
                        120
                    )
                    AppUtils.k(8, 0, composer, 6, 2)
                    // q(true) is the last call of the sequence that began with d0; both sit in the
                    // Q-true branch, so any run that calls d0 also reaches this call.
                    composer.q(true)
                } else {
                    composer.T()
                }
                Unit
            }
            3 -> {
                val composer = first as Composer
                val changed = (second as Int)
                if (composer.Q(changed.and(1), changed.and(3) != 2)) {
                    // Slots 3 and 24 make identical calls: cross_icon at size 38, a null
                    // description, and trailing 48 and 8.
                    val painter = yp.c_2.G(R.drawable.cross_icon, composer, 0)
                    val size = Dimens.t(38, composer)
                    IconComposables.a(
                        painter,
                        null,
                        c_2.n(ModifierCompanion.b, size),
                        0L,
                        composer,
                        48,
                        8
                    )
                } else {
                    composer.T()
                }
                Unit
            }
            4 -> {
                val composer = first as Composer
                val changed = (second as Int)
                // Slot 4 draws nothing: when Q returns false it calls T, otherwise it does
                // nothing, and it returns Unit either way.
                if (!composer.Q(changed.and(1), changed.and(3) != 2)) {
                    composer.T()
                }
                Unit
            }
            5 -> {
                val composer = first as Composer
                val changed = (second as Int)
                if (composer.Q(changed.and(1), changed.and(3) != 2)) {
                    // Unlike slot 3, this cross has an empty description, a null modifier and no
                    // Dimens size, and it passes 12 instead of 8 last.
                    IconComposables.a(
                        yp.c_2.G(
                            R.drawable.cross_icon,
                            composer,
                            0
                        ),
                        "",
                        null,
                        0L,
                        composer,
                        48,
                        12
                    )
                } else {
                    composer.T()
                }
                Unit
            }
            6 -> {
                val composer = first as Composer
                RewardsScreen(ComposerUtils.u(1), composer)
                Unit
            }
            7 -> {
                val composer = first as Composer
                SpinWheelScreens.SpinWheelTitle(ComposerUtils.u(1), composer)
                Unit
            }
            // Slots 8 and 9 render the same 35-unit black cross, placed with Alignment.Center.
            8, 9 -> {
                val composer = first as Composer
                val changed = (second as Int)
                if (composer.Q(changed.and(1), changed.and(3) != 2)) {
                    val painter = yp.c_2.G(R.drawable.black_cross, composer, 0)
                    val size = Dimens.t(35, composer)
                    yp.c_2.f(
                        painter,
                        "",
                        a_2.a.a(
                            c_2.n(ModifierCompanion.b, size),
                            Alignment.Center
                        ),
                        null,
                        null,
                        0.0F,
                        null,
                        composer,
                        48,
                        120
                    )
                } else {
                    composer.T()
                }
                Unit
            }
            10 -> {
                val composer = first as Composer
                AppUtils.f(ComposerUtils.u(1), composer)
                Unit
            }
            // The self-help step five screen's restart, moved whole into SelfHelpPreviewRestart.kt.
            11 -> SelfHelpPreviewRestart(11).invoke(first, second)
            12 -> {
                val composer = first as Composer
                PayBillTopBar(ComposerUtils.u(1), composer)
                Unit
            }
            13 -> {
                val composer = first as Composer
                val changed = (second as Int)
                if (composer.Q(changed.and(1), changed.and(3) != 2)) {
                    // Slot 13 uses the same d0 to q(true) call sequence as slot 2, here with a
                    // modifier built by b_2.m(ModifierCompanion.b, 0, 0, 3).
                    val modifier = b_2.m(
                        ModifierCompanion.b, 0.0F, 0.0F, 3
                    )
                    val boxPolicy = BoxMeasurePolicy.a(
                        Arrangement.c,
                        Alignment.Start,
                        composer,
                        0
                    )
                    val densityScale = composer.P
                    val compositionCtx = composer.n()
                    val resolvedModifier = ComposedModifier.c(composer, modifier)
                    val defaultFactory = ComposeUiNode.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(defaultFactory)
                    } else {
                        composer.n0()
                    }
                    ComposerUtils.q(
                        composer, boxPolicy, ComposeUiNode.f
                    )
                    ComposerUtils.q(
                        composer, compositionCtx, ComposeUiNode.e
                    )
                    val setter = ComposeUiNode.g
                    if (composer.O || composer.N() != densityScale) {
                        RuntimeUtils.updateNodeInt(densityScale, composer, densityScale, setter)
                    }
                    ComposerUtils.q(
                        composer, resolvedModifier, ComposeUiNode.d
                    )
                    // PayBillTopBar gets 0 as its first argument here, where slot 12 passes
                    // ComposerUtils.u(1).
                    PayBillTopBar(0, composer)
                    composer.q(true)
                } else {
                    composer.T()
                }
                Unit
            }
            14 -> {
                val composer = first as Composer
                PayBillScaffold(ComposerUtils.u(1), composer)
                Unit
            }
            15 -> {
                val composer = first as Composer
                PayBillRoute(ComposerUtils.u(1), composer)
                Unit
            }
            16 -> {
                val charSeq = first as CharSequence
                val index = (second as Int)
                // Returns the Char at index rather than Unit; an index below 0 or at or past the
                // length throws, for example index 3 on "abc".
                charSeq[index]
            }
            17 -> {
                val protocol = first as UrlProtocol
                val index = (second as Int)
                // Same lookup on the protocol's name: with a name of "abc" and index 1 the result
                // is 'b', and out-of-range indexes throw in the same way.
                protocol.name[index]
            }
            18 -> {
                val composer = first as Composer
                SchedulePaymentRoute(ComposerUtils.u(1), composer)
                Unit
            }
            19 -> {
                val composer = first as Composer
                trackOrdersScreen(ComposerUtils.u(1), composer)
                Unit
            }
            20 -> {
                val composer = first as Composer
                ordersTabScreen(ComposerUtils.u(1), composer)
                Unit
            }
            21 -> {
                val composer = first as Composer
                trackingIdSection(ComposerUtils.u(1), composer)
                Unit
            }
            22 -> {
                val composer = first as Composer
                orderSummaryScreen(ComposerUtils.u(1), composer)
                Unit
            }
            23 -> {
                val composer = first as Composer
                BillingScreens.a(ComposerUtils.u(1), composer)
                Unit
            }
            24 -> {
                val composer = first as Composer
                val changed = (second as Int)
                if (composer.Q(changed.and(1), changed.and(3) != 2)) {
                    val painter = yp.c_2.G(R.drawable.cross_icon, composer, 0)
                    val size = Dimens.t(38, composer)
                    IconComposables.a(
                        painter,
                        null,
                        c_2.n(ModifierCompanion.b, size),
                        0L,
                        composer,
                        48,
                        8
                    )
                } else {
                    composer.T()
                }
                Unit
            }
            // Moved whole into AccountSlotDispatcher (the settings screen's slots).
            25, 26, 27 -> AccountSlotDispatcher(slot).invoke(first, second)
            28 -> {
                val composer = first as Composer
                LoginScreens.LoginLinkScreen(ComposerUtils.u(1), composer)
                Unit
            }
            else -> {
                val composer = first as Composer
                // Any unlisted slot, for example 29 or -1, calls yp.c_2.i with ComposerUtils.u(1)
                // and ignores the second argument.
                yp.c_2.i(ComposerUtils.u(1), composer)
                Unit
            }
        }
    }
}
