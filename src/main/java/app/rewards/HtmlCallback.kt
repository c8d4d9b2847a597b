/*
 * Supplies composable content lambdas for several screens. Each instance pairs a lazily resolved
 * dependency with an integer kind, and invoke picks one drawing routine by that kind. Most kinds
 * look up a label in a LocalizedLabels provider and pass it to TextComposables.appText or
 * z0.xb_2.b with a chosen style and color. Kind 6 and the fallback instead lay out a whole screen
 * from a view model, using a value read from the PaddingValues receiver. Kinds 26 and 27 delegate
 * to VasContent and kind 28 to subscribeButton. An instance must be built with a provider whose
 * value matches the type its kind casts to.
 */
package app.rewards

import app.dailyreward2.RewardLambdaDispatcher
import app.dimens.Dimensions
import app.flow2.DefaultValueProvider
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.screens.renderBottomSheet
import app.screens.renderSchedulePaymentScreen
import app.subscription.VasListingViewModel
import app.theme.ColorTokens
import app.ui.actions.VasContent
import app.vas.VasListingBody
import app.vaslisting.VasListingScreen
import unnamed.RuntimeUtils
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues

/**
 * Implementing Function3 lets an instance go wherever a three-argument content lambda is expected.
 * kind is fixed at construction, so one instance always runs the same branch. provider is read
 * through Lazy.value, which creates the dependency on first access and reuses it on later calls.
 */
class HtmlCallback(
    val provider: Lazy<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reached only through kind 28. It uses the same label key as kind 25, but takes style field k
     * instead of a scaled e, and color Color.f instead of ColorTokens.primary, so the two buttons
     * differ.
     */
    private fun subscribeButton(receiver: Any?, composerObj: Any?, changed: Any?): Any {
        val composer = composerObj as Composer
        val flags = changed as Int
        // The label is drawn only when composer.Q returns true; otherwise only composer.T() runs.
        // The gate is the same one the text branches of invoke use.
        if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
            val text = (provider.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_subscribe")
            val color = Color.f
            TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).k, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Only kinds 6, 26, 27 and the else branch read receiver, and they cast it to PaddingValues. changed
     * must be a boxed Int or its cast throws. Every branch returns Unit.
     */
    override fun invoke(receiver: Any?, composerObj: Any?, changed: Any?): Any? {
        // Values 0 to 28 have their own cases. Any other value, including a negative one, reaches
        // the else branch.
        when (kind) {
            0 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                // Worked gate: for changed = 16, flags and 0x11 is 16, so false goes to composer.Q
                // with bit 0 clear. For changed = 17, it is 17, so true goes with bit 0 set. The
                // same test guards every text-only branch below.
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    // The label key is looked up on each drawing call and not stored in the
                    // instance, so the provider must hold a LocalizedLabels or the cast throws.
                    val text = (provider.value as LocalizedLabels).getLabel("SPIN_THE_WHEEL_BRIDAVEX_SCREEN_btn_claim_now")
                    val color = ColorTokens.primary
                    // Style is field f of the z0.pc read through composer.l(z0.qc_2.a). Branches
                    // that pass an explicit color pass 3072 and 1012 last (980 in kinds 5 and 7).
                    // Kinds 1 and 3 pass 0L with 0 and 1020. Keep that pattern when changing a
                    // call's color argument.
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            1 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.appText((provider.value as LocalizedLabels).getLabel("REWARDS_SCREEN_lbl_unlock_next_reward"),
                        (composer.l(z0.qc_2.a) as z0.pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                } else {
                    composer.T()
                }
                return Unit
            }
            2 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("SPIN_THE_WHEEL_BRIDAVEX_SCREEN_btn_see_rewards")
                    // Differs from kind 0 only in the label key.
                    val color = ColorTokens.primary
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            3 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.appText((provider.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.l(z0.qc_2.a) as z0.pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                } else {
                    composer.T()
                }
                return Unit
            }
            4 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    // Uses Color.f instead of a ColorTokens entry, with the plain style field f.
                    TextComposables.appText((provider.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_yes"),
                        (composer.l(z0.qc_2.a) as z0.pc).f, null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            5 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    // The style is z2.m0_2.a applied to field e with a size from
                    // Dimensions.scaledSp(14, composer). The sixth argument is 3 and the last is
                    // 980, unlike most text branches. Kind 7 is identical, so editing one leaves
                    // the other unchanged.
                    TextComposables.appText((provider.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_next"),
                        z2.m0_2.a((composer.l(z0.qc_2.a) as z0.pc).e, 0L, Dimensions.scaledSp(14, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, ColorTokens.primary, null, 3, 0L, 0, 0, 0, composer, 3072, 980)
                } else {
                    composer.T()
                }
                return Unit
            }
            6 -> {
                val padding = receiver as PaddingValues
                val composer = composerObj as Composer
                var flags = changed as Int
                // Worked flags: with changed = 16, bits 1 and 2 are clear, so composer.h(padding)
                // is asked. A true result makes flags 20 and a false one makes 18. If the caller
                // already set either bit (say changed = 18), h is not called.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.h(padding)) 4 else 2)
                }
                // This mask is 0x13, not 0x11, so the bit set above counts. flags 18 gives 18 and
                // false is passed; flags 20 gives 16 and true is passed.
                if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
                    val top = padding.d()
                    // The value of padding.d() goes into the second float slot of b_2.o on
                    // p1.o_2.b, with 0.0f in the other three. Any provider value other than a
                    // ScheduleNewPaymentViewModel makes the cast throw ClassCastException.
                    renderSchedulePaymentScreen(androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, top, 0.0f, 0.0f, 13),
                        provider.value as ScheduleNewPaymentViewModel, composer, 0)
                } else {
                    composer.T()
                }
                return Unit
            }
            7 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    // Same call as kind 5, including the size 14 style built from field e.
                    TextComposables.appText((provider.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_next"),
                        z2.m0_2.a((composer.l(z0.qc_2.a) as z0.pc).e, 0L, Dimensions.scaledSp(14, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, ColorTokens.primary, null, 3, 0L, 0, 0, 0, composer, 3072, 980)
                } else {
                    composer.T()
                }
                return Unit
            }
            8 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    // Kinds 8 to 11 call z0.xb_2.b with only the label and composer set and every
                    // other argument at its zero or null value. Kinds 8 and 10 share one key, and
                    // kinds 9 and 11 share another.
                    z0.xb_2.b((provider.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_confirm"), null, 0L, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else {
                    composer.T()
                }
                return Unit
            }
            9 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    z0.xb_2.b((provider.value as LocalizedLabels).getLabel("SCHEDULE_PAYMENTS_SCREEN_btn_cancel"), null, 0L, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else {
                    composer.T()
                }
                return Unit
            }
            10 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    z0.xb_2.b((provider.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_confirm"), null, 0L, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else {
                    composer.T()
                }
                return Unit
            }
            11 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    z0.xb_2.b((provider.value as LocalizedLabels).getLabel("SCHEDULE_PAYMENTS_SCREEN_btn_cancel"), null, 0L, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                } else {
                    composer.T()
                }
                return Unit
            }
            12 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    // Style is z2.m0_2.a applied to field f with size 13 from Dimensions.scaledSp,
                    // drawn in Color.f.
                    TextComposables.appText((provider.value as LocalizedLabels)
                        .getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_btn_start_troubleshooting"),
                        z2.m0_2.a((composer.l(z0.qc_2.a) as z0.pc).f, 0L, Dimensions.scaledSp(13, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            13 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    // Builds a layout node step by step. A measure policy from i0.h_2.e and
                    // p1.c_2.n is made first. Then the key hash and locals are captured, and the
                    // fill modifier is turned into a materialized one, all before composer.d0().
                    // The comparison below uses keyHash as read here, so it must stay ahead of
                    // d0().
                    val arrangement = i0.h_2.e
                    val baseModifier = p1.o_2.b
                    // c_2.d with 1.0f is applied to the base modifier p1.o_2.b, and the result is
                    // what gets materialized.
                    val fillModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
                    val measurePolicy = i0.q_2.a(arrangement, p1.c_2.n, composer, 54)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = p1.a_2.c(composer, fillModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    // composer.O picks the path: m(constructor) when it is true, n0() otherwise.
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    // Three c1.c_2.q calls pass measurePolicy, locals and materialized with
                    // o2.k_2.f, e and d in that order. The key-hash update sits between the second
                    // and third.
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, locals, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    // updateNodeInt runs when composer.O is true or composer.N() differs from the
                    // keyHash captured before d0(). Otherwise the stored value is left alone.
                    if (composer.O || composer.N() != keyHash) {
                        RuntimeUtils.updateNodeInt(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    // A child built from c_2.f on the base modifier, with a height from
                    // Dimensions.scaledDp(120, composer), is emitted before the label, so it
                    // precedes the text inside the node.
                    i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(baseModifier, Dimensions.scaledDp(120, composer)))
                    // Passes null style and 0L color, with trailing values 0 and 1022, so appText
                    // falls back on its own values for both.
                    TextComposables.appText((provider.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_NO_PACKAGE"), null, null, 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1022)
                    // Runs only on the drawing path, after both children, so everything between
                    // d0() and q(true) belongs to this node.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            14 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_get_uadvance")
                    val color = Color.f
                    TextComposables.appText(text,
                        z2.m0_2.a((composer.l(z0.qc_2.a) as z0.pc).f, 0L, Dimensions.scaledSp(10, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            15 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("SCHEDULE_PAYMENTS_SCREEN_btn_cancel")
                    // Kinds 15, 18, 19, 21, 23 and 24 draw in ColorTokens.neutral80 with style
                    // field f and differ only by key. Kinds 19 and 21 are identical, as are 23 and
                    // 24.
                    val color = ColorTokens.neutral80
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            16 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_confirm")
                    val color = ColorTokens.primary
                    // Kinds 16, 20 and 22 are identical: the same confirm key in
                    // ColorTokens.primary with style field f.
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            17 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_buy_ptcl_connect")
                    val color = Color.f
                    // Color.f here, where the neighbouring package-screen branches use ColorTokens
                    // tokens.
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            18 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_link_ptcl_no")
                    val color = ColorTokens.neutral80
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            19 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_cancel")
                    val color = ColorTokens.neutral80
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            20 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_confirm")
                    val color = ColorTokens.primary
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            21 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_cancel")
                    val color = ColorTokens.neutral80
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            22 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_confirm")
                    val color = ColorTokens.primary
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            23 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_go_home")
                    val color = ColorTokens.neutral80
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            24 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    val text = (provider.value as LocalizedLabels).getLabel("PTCL_PACKAGES_SCREEN_btn_go_home")
                    val color = ColorTokens.neutral80
                    TextComposables.appText(text, (composer.l(z0.qc_2.a) as z0.pc).f, null, color, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            25 -> {
                val composer = composerObj as Composer
                val flags = changed as Int
                if (composer.Q(flags and 1, (flags and 0x11) != 16)) {
                    TextComposables.appText((provider.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_subscribe"),
                        z2.m0_2.a((composer.l(z0.qc_2.a) as z0.pc).e, 0L, Dimensions.scaledSp(14, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, ColorTokens.primary, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.T()
                }
                return Unit
            }
            // Each call builds a new VasContent with the same provider and kind and passes all
            // three arguments through unchanged. Whatever it returns is returned here.
            26 -> return vascontent.VasContent(provider, 26).invoke(receiver, composerObj, changed)
            27 -> return vascontent.VasContent(provider, 27).invoke(receiver, composerObj, changed)
            // Forwards the raw arguments. subscribeButton does its own casts and flag test.
            28 -> return subscribeButton(receiver, composerObj, changed)
            else -> {
                // Fallback for any kind outside 0 to 28. Like kind 27, it requires an PaddingValues
                // receiver and a VasListingViewModel provider.
                val padding = receiver as PaddingValues
                val composer = composerObj as Composer
                var flags = changed as Int
                // Same flag completion as kind 6. For changed = 0, composer.h(padding) sets bit 2
                // when true and bit 1 when false.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.h(padding)) 4 else 2)
                }
                // The 0x13 mask keeps the padding bit in the test, as in kind 6.
                if (composer.Q(flags and 1, (flags and 0x13) != 18)) {
                    val top = padding.d()
                    // The value of padding.d() fills the second float slot of b_2.o on p1.o_2.b,
                    // and this modifier is what gets materialized below.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, top, 0.0f, 0.0f, 13)
                    // Built from i0.h_2.c and p1.c_2.m with 0 as the last argument, where kind 13
                    // uses i0.h_2.e, p1.c_2.n and 54.
                    val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    // Captured before d0(), like kind 13, because it is compared with composer.N()
                    // after the node branch.
                    val keyHash = composer.P
                    val locals = composer.n()
                    val materialized = p1.a_2.c(composer, paddedModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    // The c1.c_2.q calls and the key-hash update follow the same order as kind 13.
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, locals, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        RuntimeUtils.updateNodeInt(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    // The screen content is drawn inside the node. A provider value of any type
                    // but VasListingViewModel makes this cast throw.
                    VasListingScreen.content(provider.value as VasListingViewModel, composer, 0)
                    // Closes the drawing path after the single child, matching the d0() call
                    // above.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }
}
