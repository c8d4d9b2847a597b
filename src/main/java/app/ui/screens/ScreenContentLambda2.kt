/*
 * Draws small pieces of Compose UI from one function object whose caseId, fixed at construction,
 * picks the piece to draw. Most pieces are a single localized text label, and cases 14 and 18
 * build a row with more content. invoke casts its second and third arguments to the composer and
 * an Int and tests the Int's bits through composer.Q. It then either draws the chosen piece or
 * only calls composer.T(). Labels come from the localizer by key, and sizes go through
 * AppHelpers.sdpToDp or sdpToSp with the composer; the first argument is never read.
 */
package app.ui.screens

import unnamed.ComposeHelpers
import layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import spacing.AppUtils
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.remote2.AppSession
import app.theme.ColorTokens
import app.util4.AppHelpers
import androidx.compose.runtime.Composer
import com.telmetec.R
import i0.k1_2
import java.util.Locale
import o2.k_2
import app.rewards.model.o_2
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*
import app.forms.AppText
import androidx.compose.ui.graphics.Color

// Composable content for buttons, cards and list items; caseId selects which one is drawn.
class ScreenContentLambda2(val localizer: LocalizedLabels, val caseId: Int) : Function3<Any, Any, Any, Any> {

    /**
     * Body of case 28 draws the all-prepaid-numbers international dialing label with the theme
     * style's k field. The base modifier o_2.b goes through b_2.o with equal 17-sdp start and end
     * values. Like every branch, it casts second and third first, so a wrong argument type throws
     * ClassCastException before anything is drawn. first is ignored.
     */
    private fun internationalDialingItem(first: Any, second: Any, third: Any): Any {
        val composer = second as Composer
        val changed = third as Int
        // The second argument to composer.Q is false only when bit 4 of changed is set and bit 0
        // is clear. For changed = 16 or 18, changed and 17 = 16, so it is false; for 0 it gives 0
        // and for 17 it gives 17, so both are true. All thirty branches repeat this exact test, so
        // a change to it must be made everywhere.
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val text = localizer.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_all_prepaid_numbers_have_accessto_internnational_dialing")
            val style = (composer.l(qc_2.a) as pc).k
            // start and end come from two identical calls, so both sides get the same 17-sdp
            // value; change them together, as in the else branch of invoke.
            val start = AppHelpers.sdpToDp(17, composer)
            val end = AppHelpers.sdpToDp(17, composer)
            TextComposables.Text(
                text, style, b_2.o(o_2.b, start, 0.0f, end, 0.0f, 10), 0L, null, 5, 0L, 0,
                0, 0, composer, 0, 984
            )
        } else {
            // When the test fails, only composer.T() is called and no text is drawn in this call.
            composer.T()
        }
        return Unit
    }

    /**
     * The second argument must be an Composer and the third must be an Int, or the casts throw
     * ClassCastException. The result is always Unit, whichever case runs.
     */
    override fun invoke(first: Any, second: Any, third: Any): Any {
        // Cases 0 through 27 are drawn inline and 28 delegates to internationalDialingItem. Any
        // other value, such as 29 or -1, falls to the else branch, so an out-of-range caseId still
        // draws the other-plans label rather than failing.
        when (this.caseId) {
            0 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Continue label in Color.f with style field f; case 19 uses the same key,
                    // style and color, so the two cases draw the same text.
                    val text = this.localizer.getLabel("COMMON_SCREEN_btn_continue")
                    val color = Color.f
                    TextComposables.Text(
                        text, (composer.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            1 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Go-back label passes 0L for the color. Every Text call here that passes 0L
                    // pairs it with 0 in the next-to-last slot and 1020 last, while every one
                    // passing a color uses 3072. Keep those values together when adding or
                    // removing a color.
                    TextComposables.Text(
                        this.localizer.getLabel("DUPLICATE_SIM_SCREEN_lbl_go_back"),
                        (composer.l(qc_2.a) as pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.T()
                }
            }

            2 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Add-email label drawn in Color.f with style field f.
                    TextComposables.Text(
                        this.localizer.getLabel("DUPLICATE_SIM_SCREEN_lbl_add_email"),
                        (composer.l(qc_2.a) as pc).f, null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            3 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Same continue key and style as case 0, differing only in the
                    // ColorTokens.accent color.
                    TextComposables.Text(
                        this.localizer.getLabel("COMMON_SCREEN_btn_continue"),
                        (composer.l(qc_2.a) as pc).f, null, ColorTokens.accent, null, 0, 0L, 0, 0, 0, composer,
                        3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            4 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Reset label whose style is field f rebuilt through m0_2.a with sdpToSp(11)
                    // in the third slot. 16777213 is passed last, the same pairing used by every
                    // m0_2.a call in this class. The text is drawn in ColorTokens.muted.
                    TextComposables.Text(
                        this.localizer.getLabel("COMMON_SCREEN_lbl_reset"),
                        m0_2.a(
                            (composer.l(qc_2.a) as pc).f, 0L, AppHelpers.sdpToSp(11, composer), null, null, 0L, 0,
                            0L, null, 16777213
                        ),
                        null, ColorTokens.muted, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            5 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Matches case 4's 11-sdp style exactly and differs only in its key and the
                    // accent color.
                    TextComposables.Text(
                        this.localizer.getLabel("COMMON_SCREEN_btn_apply_filters"),
                        m0_2.a(
                            (composer.l(qc_2.a) as pc).f, 0L, AppHelpers.sdpToSp(11, composer), null, null, 0L, 0,
                            0L, null, 16777213
                        ),
                        null, ColorTokens.accent, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            6 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Nickname label uses style field j, and the 12-sdp vertical gap is drawn
                    // after the text, below it, with nothing else following in this case.
                    TextComposables.Text(
                        this.localizer.getLabel("COMMON_SCREEN_lbl_nickname"),
                        (composer.l(qc_2.a) as pc).j, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    AppUtils.VerticalGap(12, composer, 6)
                } else {
                    composer.T()
                }
            }

            7 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Unlink-number label in the accent color with style field f.
                    TextComposables.Text(
                        this.localizer.getLabel("PROFILE_DETAILS_SCREEN_btn_unlink_number"),
                        (composer.l(qc_2.a) as pc).f, null, ColorTokens.accent, null, 0, 0L, 0, 0, 0, composer,
                        3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            8 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Skip-for-now label in the muted color with style field f.
                    val text = this.localizer.getLabel("COMMON_SCREEN_btn_skip_for_now")
                    val color = ColorTokens.muted
                    TextComposables.Text(
                        text, (composer.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            9 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Verify-email label in the accent color with style field f.
                    val text = this.localizer.getLabel("COMMON_SCREEN_verify_email_only")
                    val color = ColorTokens.accent
                    TextComposables.Text(
                        text, (composer.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            10 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Subscribe label in Color.f with style field f.
                    TextComposables.Text(
                        this.localizer.getLabel("COMMON_SCREEN_btn_subscribe"),
                        (composer.l(qc_2.a) as pc).f, null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            11 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Update-profile label in Color.f with style field f.
                    val text = this.localizer.getLabel("EDIT_PROFILE_SCREEN_lbl_update_profile")
                    val color = Color.f
                    TextComposables.Text(
                        text, (composer.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            12 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // No-thanks label in the muted color, the same style and color as case 8 with
                    // a different key.
                    val text = this.localizer.getLabel("COMMON_SCREEN_btn_no_thanks")
                    val color = ColorTokens.muted
                    TextComposables.Text(
                        text, (composer.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            13 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Take-me-there label in the accent color with style field f.
                    val text = this.localizer.getLabel("EDIT_PROFILE_SCREEN_btn_take_me_there")
                    val color = ColorTokens.accent
                    TextComposables.Text(
                        text, (composer.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            14 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The bare base modifier is kept separately because the arrow image below is
                    // sized from it, not from the row's modifier. The arrow therefore does not
                    // inherit the row's c_2.d and b_2.k wrappers.
                    val modifier = o_2.b
                    // The row modifier wraps the base first with c_2.d at 1.0 and then b_2.k at
                    // 20f; swapping the order changes which wrapper is applied outermost.
                    val rowModifier = b_2.k(c_2.d(modifier, 1.0f), 20f)
                    // Row node holding the text column and the arrow
                    val rowPolicy = k1_2.a(i0.h_2.g, p1.c_2.k, composer, 54)
                    // The row's hash and locals are read before composer.d0() starts the node. The
                    // later comparison with composer.N() uses this captured value, so these reads
                    // must stay ahead of the node start.
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val rowMaterialized = p1.a_2.c(composer, rowModifier)
                    val factory = k_2.b
                    composer.d0()
                    // composer.O chooses between composer.m(factory) and composer.n0(). The
                    // factory from k_2.b is kept in a local because the nested column reuses it.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    // Setters are applied in the order policy (k_2.f), locals (k_2.e), hash
                    // (k_2.g), modifier (k_2.d). The column below repeats exactly this order with
                    // the same setter values.
                    val setPolicy = k_2.f
                    c1.c_2.q(composer, rowPolicy, setPolicy)
                    val setLocals = k_2.e
                    c1.c_2.q(composer, rowLocals, setLocals)
                    val setHash = k_2.g
                    // updateCompositeKeyHash runs when composer.O is true or when composer.N() no
                    // longer equals the hash captured before the node began.
                    if (composer.O || composer.N() != rowHash) {
                        ComposeHelpers.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = k_2.d
                    c1.c_2.q(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The text column gets weight 1.0 with the second flag true, and the arrow
                    // carries no weight element.
                    val element = LayoutWeightElement(1.0f, true)
                    // The value 16 is used twice: once as the column's value passed to b_2.o and
                    // once as the arrow's size passed to c_2.n, so editing it moves both.
                    val endPadding = 16f
                    val columnModifier = b_2.o(element, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    // Column node with the two texts
                    val columnPolicy = i0.q_2.a(i0.h_2.i(8f), p1.c_2.m, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.n()
                    val columnMaterialized = p1.a_2.c(composer, columnModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, setPolicy)
                    c1.c_2.q(composer, columnLocals, setLocals)
                    if (composer.O || composer.N() != columnHash) {
                        ComposeHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    c1.c_2.q(composer, columnMaterialized, setModifier)
                    // Both texts read from the same localizer, and qc_2.a is held once so both
                    // styles come from the same theme lookup.
                    val labels = this.localizer
                    val title = labels.getLabel("REWARDS_SCREEN_lbl_claimed_vouchers")
                    val typographyLocal = qc_2.a
                    // Claimed-vouchers title uses style field e re-sized to 16 sdp and drawn in
                    // ColorTokens.heading.
                    TextComposables.Text(
                        title,
                        m0_2.a(
                            (composer.l(typographyLocal) as pc).e, 0L, AppHelpers.sdpToSp(16, composer), null, null,
                            0L, 0, 0L, null, 16777213
                        ),
                        null, ColorTokens.heading, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    // A 2-sdp gap separates the title from the claimed-already subtitle.
                    AppUtils.VerticalGap(2, composer, 6)
                    // The subtitle goes through AppText rather than TextComposables.Text, with
                    // style field k and Color.d. Its flag values (1575936, 916) differ from every
                    // other text call here.
                    AppText(
                        labels.getLabel("LOYALTY_SCREEN_lbl_claimed_already"),
                        (composer.l(typographyLocal) as pc).k, null, Color.d, null, 5,
                        app.screens.p_2.C(15), 0, 0, 0, composer, 1575936, 916
                    )
                    // This composer.q(true) follows the column's last child and pairs with the
                    // column's composer.d0(). The second one, after the arrow, pairs with the
                    // row's, so dropping or moving either breaks the nesting.
                    composer.q(true)
                    // The arrow is painted from R.drawable.right_arrow_black with content
                    // description "arrow". It is sized by c_2.n on the bare base modifier with the
                    // shared 16f value.
                    yp.c_2.f(
                        yp.c_2.G(R.drawable.right_arrow_black, composer, 0), "arrow",
                        yp.c_2.F(c_2.n(modifier, endPadding)), null, m2.j_2.b, 0.0f, null,
                        composer, 25008, 104
                    )
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

            15 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // A 20-sdp gap is drawn above the shortcuts heading, which uses style field e
                    // with no color given.
                    AppUtils.VerticalGap(20, composer, 6)
                    TextComposables.Text(
                        this.localizer.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_lbl_your_shortcuts"),
                        (composer.l(qc_2.a) as pc).e, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.T()
                }
            }

            16 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Identical in layout to case 15 and differs only in the add-more key.
                    AppUtils.VerticalGap(20, composer, 6)
                    TextComposables.Text(
                        this.localizer.getLabel("CUSTOMIZE_DASHBOARD_SCREEN_lbl_add_more"),
                        (composer.l(qc_2.a) as pc).e, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.T()
                }
            }

            17 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Login label in the accent color with style field f re-sized to 10 sdp, the
                    // smallest text size in this class.
                    TextComposables.Text(
                        this.localizer.getLabel("GUEST_LOGIN_SCREEN_btn_login"),
                        m0_2.a(
                            (composer.l(qc_2.a) as pc).f, 0L, AppHelpers.sdpToSp(10, composer), null, null, 0L, 0,
                            0L, null, 16777213
                        ),
                        null, ColorTokens.accent, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            18 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Row node holding the label and, for prepaid, the plus icon
                    val rowPolicy = k1_2.a(i0.h_2.a, p1.c_2.k, composer, 48)
                    val rowHash = composer.P
                    val rowLocals = composer.n()
                    val modifier = o_2.b
                    val rowMaterialized = p1.a_2.c(composer, modifier)
                    val factory = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, k_2.f)
                    c1.c_2.q(composer, rowLocals, k_2.e)
                    val setHash = k_2.g
                    if (composer.O || composer.N() != rowHash) {
                        ComposeHelpers.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    c1.c_2.q(composer, rowMaterialized, k_2.d)
                    // The subscriber type is lowercased with Locale.ROOT before comparing it to
                    // "prepaid", so "PREPAID" or "Prepaid" also match. The device locale's case
                    // rules cannot change the result, and any other value takes the pay-bill
                    // label.
                    val subscriberType = AppSession.getSubscriberType()
                    val locale = Locale.ROOT
                    val isPrepaid = subscriberType.lowercase(locale) == "prepaid"
                    val labels = this.localizer
                    // Either label is uppercased with Locale.ROOT, so "Recharge" is drawn as
                    // "RECHARGE" whatever the device locale.
                    val buttonText = if (isPrepaid) {
                        labels.getLabel("DASHBOARD_SCREEN_btn_recharge").uppercase(locale)
                    } else {
                        labels.getLabel("DASHBOARD_SCREEN_btn_pay_bill").uppercase(locale)
                    }
                    TextComposables.Text(
                        buttonText,
                        m0_2.a(
                            (composer.l(qc_2.a) as pc).f, 0L, AppHelpers.sdpToSp(12, composer), null, null, 0L, 0,
                            0L, null, 16777213
                        ),
                        null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    // The subscriber type is read again here rather than reusing isPrepaid, so the
                    // icon follows whatever AppSession returns at this moment. Each branch passes
                    // a different integer to composer.Z. Both then reach the same
                    // composer.q(false) and composer.q(true), so the calls after the branch are
                    // identical either way.
                    if (AppSession.getSubscriberType().lowercase(locale) == "prepaid") {
                        composer.Z(992539919)
                        // For prepaid, a 5-sdp gap precedes the plus icon, which is sized at 8 sdp
                        // from the bare base modifier.
                        AppUtils.VerticalGap(5, composer, 6)
                        yp.c_2.f(
                            yp.c_2.G(R.drawable.plus_icon, composer, 0), "plus_icon",
                            c_2.n(modifier, AppHelpers.sdpToDp(8, composer)), null, null, 0.0f, null,
                            composer, 48, 120
                        )
                    } else {
                        composer.Z(970096136)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.T()
                }
            }

            19 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Same key, style and Color.f as case 0, so this case draws the same continue
                    // text.
                    val text = this.localizer.getLabel("COMMON_SCREEN_btn_continue")
                    val color = Color.f
                    TextComposables.Text(
                        text, (composer.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            20 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // uAdvance label in Color.f with style field f.
                    val text = this.localizer.getLabel("COMMON_SCREEN_btn_get_uAdvance")
                    val color = Color.f
                    TextComposables.Text(
                        text, (composer.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            21 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Verify label in Color.f with style field f.
                    val text = this.localizer.getLabel("VERIFY_OTP_SCREEN_btn_verify")
                    val color = Color.f
                    TextComposables.Text(
                        text, (composer.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            22 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Next label uses style field e at 14 sdp in the accent color, and it passes 3
                    // and 980 where most other colored cases pass 0 and 1012.
                    TextComposables.Text(
                        this.localizer.getLabel("COMMON_SCREEN_btn_next"),
                        m0_2.a(
                            (composer.l(qc_2.a) as pc).e, 0L, AppHelpers.sdpToSp(14, composer), null, null, 0L, 0,
                            0L, null, 16777213
                        ),
                        null, ColorTokens.accent, null, 3, 0L, 0, 0, 0, composer, 3072, 980
                    )
                } else {
                    composer.T()
                }
            }

            23 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Submit is the only case that passes null for the style, leaving it to
                    // TextComposables.Text, and it pairs that with 1014 last.
                    TextComposables.Text(
                        this.localizer.getLabel("COMMON_SCREEN_btn_submit"), null, null, ColorTokens.accent, null,
                        0, 0L, 0, 0, 0, composer, 3072, 1014
                    )
                } else {
                    composer.T()
                }
            }

            24 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Same next key as case 22 but with style field f at its own size and the
                    // usual 0 and 1012.
                    val text = this.localizer.getLabel("COMMON_SCREEN_btn_next")
                    val color = ColorTokens.accent
                    TextComposables.Text(
                        text, (composer.l(qc_2.a) as pc).f, null, color, null, 0, 0L, 0, 0, 0,
                        composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            25 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Update label in Color.f with style field f.
                    TextComposables.Text(
                        this.localizer.getLabel("COMMON_SCREEN_btn_update"),
                        (composer.l(qc_2.a) as pc).f, null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            26 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Cancel label with no color (0L) and style field f.
                    TextComposables.Text(
                        this.localizer.getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.l(qc_2.a) as pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.T()
                }
            }

            27 -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Confirm-verification label in the accent color with style field f.
                    TextComposables.Text(
                        this.localizer.getLabel("COMMON_SCREEN_btn_confirm_verification"),
                        (composer.l(qc_2.a) as pc).f, null, ColorTokens.accent, null, 0, 0L, 0, 0, 0, composer,
                        3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // Returns the helper's Unit directly, so the method-end return is reached by every
            // other branch but not this one.
            28 -> return internationalDialingItem(first, second, third)

            else -> {
                // Reached for every caseId other than 0 through 28. It draws the other-plans label
                // in style field d re-sized to 18 sdp. Its start and end values are the same 17
                // sdp as case 28.
                val composer = second as Composer
                val changed = third as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val text = this.localizer.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_other_plans")
                    val style = m0_2.a(
                        (composer.l(qc_2.a) as pc).d, 0L, AppHelpers.sdpToSp(18, composer), null, null, 0L, 0, 0L,
                        null, 16777213
                    )
                    val start = AppHelpers.sdpToDp(17, composer)
                    val end = AppHelpers.sdpToDp(17, composer)
                    TextComposables.Text(
                        text, style, b_2.o(o_2.b, start, 0.0f, end, 0.0f, 10), 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1016
                    )
                } else {
                    composer.T()
                }
            }
        }
        // Every path that reaches here returns Unit, so callers get the same result whether or not
        // anything was drawn.
        return Unit
    }
}
