/*
 * Renders one of several small composable bodies, picked by the selector fixed at construction, as
 * a three-argument function that a caller invokes with a content parameter, a Composer and an
 * integer of change flags. The lazily supplied object is read through lazyStrings.value and cast
 * per branch: as LocalizedLabels for the text labels, and as BillingViewModel for the provisioning
 * and billing branches. Most branches look up one localized label and pass it, with the text style
 * read from composer.l(qc_2.a), to TextComposables.Text. A few branches forward all three
 * arguments to another content class, and selector 18 builds a second instance with selector 19 as
 * its nested content.
 */
package app.ui.content

import i0.a
import i0.d
import app.billing.BillingViewModel
import billingui.BillingSection
import androidx.compose.runtime.Composer
import com.telmetec.R
import spacing.AppUtils
import app.forms.TextComposables
import androidx.compose.foundation.layout.PaddingValues
import k1.h_2
import app.language.LanguageManager
import app.language.LocalizedLabels
import m2.j_2
import app.rewards.model.o_2
import p2.s1_2
import provisioning.showDeviceSetup
import app.recharge2.ServiceLocatorHolder
import app.theme.ColorTokens
import app.theme.ThemeState
import app.ui.compose.UiHelpers
import app.util4.AppHelpers
import androidx.compose.ui.graphics.Color
import z0.pc
import z0.qc_2
import z0.xb_2
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*

class ScreenContentLambda(
    val lazyStrings: Lazy<Any>,
    val selector: Int
) : Function3<Any, Any, Any, Unit> {

    // Because selector is fixed, an instance always runs the same branch. p1 is read only by
    // branches 5 and 14, which cast it to PaddingValues, and by the delegating branches, which
    // receive p1, p2 and p3 unchanged.
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // p2 is the composer and p3 the change flags; every branch skips its content when nothing changed
        val composer = p2 as Composer
        // Declared var because branches 5 and 14 add bits to it before testing; every other branch
        // only reads it.
        var changed = p3 as Int

        // Selectors 0 to 28 have their own branches, and any other value, negatives included,
        // falls to else. Some selectors repeat another's call exactly (6 and 23, 7 and 13, 8 and
        // 15, 16 and 25), so editing one of a pair leaves the other unchanged.
        when (selector) {

            // The account created screen's selectors 0-3, moved whole into AccountCreatedContent.kt.
            0, 1, 2, 3 -> AccountCreatedContent(lazyStrings, selector)(p1, p2, p3)

            // ── Selector 4: add new number label ───────────────────────────
            4 -> {
                // The first argument is bit 0 of the flags. The second is false only when bit 4 is
                // set and bit 0 is clear. For example, changed = 16 gives 16 and 0x11 = 16, so the
                // else call runs, while changed = 17 or 0 gives something other than 16 and the
                // label is drawn. Every label branch below uses this same test.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike most label branches, which pass the base style as is, this one passes
                    // the result of m0_2.a applied to the base style and a 15 sdp size converted
                    // by AppHelpers.sdpToSp.
                    TextComposables.Text(
                        (lazyStrings.value as LocalizedLabels).getLabel(
                            "MANAGE_FAVORITES_SCREEN_btn_add_new_number"
                        ),
                        m0_2.a(
                            (composer.l(qc_2.a) as pc).f, 0L, AppHelpers.sdpToSp(15, composer),
                            null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    // The else path of each branch only calls composer.T() and makes no other
                    // call.
                    composer.T()
                }
            }

            // ── Selector 5: Provisioning Content ───────────────────────────
            5 -> {
                // p1 must be a PaddingValues here; any other type throws ClassCastException before
                // anything is composed.
                val scope = p1 as PaddingValues
                // Bits 1 and 2 hold a flag for p1. One is filled in only when the caller left both
                // clear: 4 if composer.h(scope) returns true and 2 otherwise. A value the caller
                // already set is kept.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(scope)) 4 else 2
                }
                // The mask now includes bit 1, so the test is false only when bits 1 and 4 are set
                // and bit 0 is clear. With incoming 16 and h false, changed becomes 18 and the
                // else call runs. With h true it becomes 20, and 20 and 0x13 = 16, so the content
                // is drawn.
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    // The top offset is taken from the PaddingValues passed in, while start and
                    // end come from fixed sdp values.
                    val top = scope.d()
                    // Start and end are both 17 sdp converted to dp by separate calls, so changing
                    // one leaves the other as it is.
                    val start = AppHelpers.sdpToDp(17, composer)
                    val end = AppHelpers.sdpToDp(17, composer)
                    // Here lazyStrings.value must be a BillingViewModel rather than the
                    // LocalizedLabels used by the label branches, or the cast inside throws.
                    runtime.compose(composer) {
                        showDeviceSetup(
                            androidx.compose.foundation.layout.b_2.o(o_2.b, start, top, end, 0.0f, 8),
                            lazyStrings.value as BillingViewModel
                        )
                    }
                } else {
                    composer.T()
                }
            }

            // ── Selector 6: cancel label ───────────────────────────────────
            6 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // This call passes 0L as the color argument together with the integer pair 0,
                    // 1020. Branches that pass Color.f or a ColorTokens value use 3072, 1012
                    // instead, so keep each pair matched to the arguments when changing what is
                    // passed.
                    TextComposables.Text(
                        (lazyStrings.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.l(qc_2.a) as pc).f, null, 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 7: upgrade credit limit label ─────────────────────
            7 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The label and Color.f are identical to selector 13's.
                    TextComposables.Text(
                        (lazyStrings.value as LocalizedLabels).getLabel(
                            "PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit"
                        ),
                        (composer.l(qc_2.a) as pc).f, null, Color.f,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 8: update contact details continue label ──────────
            8 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val label = (lazyStrings.value as LocalizedLabels).getLabel(
                        "UPDATE_CONTACT_DETAILS_SCREEN_btn_continue"
                    )
                    // The color is held in a local only for readability; the call matches selector
                    // 15's.
                    val color = Color.f
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 9: "Verify" ───────────────────────────────────────
            9 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val label = (lazyStrings.value as LocalizedLabels).getLabel("Verify")
                    val color = Color.f
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 10: save as favorite label ────────────────────────
            10 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.Text(
                        (lazyStrings.value as LocalizedLabels).getLabel(
                            "MANAGE_FAVORITES_SCREEN_btn_save_as_favorite"
                        ),
                        (composer.l(qc_2.a) as pc).f, null, Color.f,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 11: "OK" ──────────────────────────────────────────
            11 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Selector 11 is the only one using xb_2.b instead of TextComposables.Text.
                    // Its argument list and trailing integers are its own and do not carry over
                    // from the other label branches.
                    xb_2.b(
                        (lazyStrings.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_ok_dialog"),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 12: WebView Screen ────────────────────────────────
            12 -> {
                // Moved whole into payment/webview/ResultScreenContent.kt.
                payment.webview.ResultScreenContent(lazyStrings)(p1, p2, p3)
            }

            // ── Selector 13: upgrade credit limit label ────────────────────
            13 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val label = (lazyStrings.value as LocalizedLabels).getLabel(
                        "PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit"
                    )
                    val color = Color.f
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 14: BillingSection ────────────────────────────────
            14 -> {
                // Same PaddingValues cast as selector 5, so a different p1 type throws here too.
                val scope = p1 as PaddingValues
                // Fills in the p1 flag bits exactly as selector 5 does, and only when the caller
                // left them clear.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.h(scope)) 4 else 2
                }
                // Uses the same 0x13 test as selector 5: incoming 16 becomes 18 when h is false
                // and skips, or 20 when h is true and draws.
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    val top = scope.d()
                    // Only the top inset is applied, from scope.d(); start and end are 0.0f, and
                    // the last integer is 13 rather than the 8 used in selector 5.
                    BillingSection(
                        androidx.compose.foundation.layout.b_2.o(o_2.b, 0.0f, top, 0.0f, 0.0f, 13),
                        lazyStrings.value as BillingViewModel, composer, 0
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 15: update contact details continue label ─────────
            15 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val label = (lazyStrings.value as LocalizedLabels).getLabel(
                        "UPDATE_CONTACT_DETAILS_SCREEN_btn_continue"
                    )
                    val color = Color.f
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 16: cancel label (secondary color) ────────────────
            16 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val label = (lazyStrings.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_cancel")
                    // The cancel and reset labels (16, 21, 25) use secondaryButtonText. The
                    // confirm, submit, apply filters, change plan and else labels use
                    // primaryButtonText.
                    val color = ColorTokens.secondaryButtonText
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 17: confirm label ─────────────────────────────────
            17 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The label key is read exactly as written here and is not shared with any
                    // other branch.
                    val label = (lazyStrings.value as LocalizedLabels).getLabel("COMMON_SCREEN_lb_confirm")
                    val color = ColorTokens.primaryButtonText
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 18: bottom sheet content in the app's layout direction ──
            18 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The nested content is a new ScreenContentLambda over the same lazyStrings
                    // with selector 19, wrapped by h_2.d with a fixed integer key. Selector 19
                    // then hands its three arguments to ProvisioningSettingsContent.
                    // ThemeState.currentLayoutDirection() is read again each time this branch
                    // draws.
                    c1.c_2.a(
                        s1_2.n.a(ThemeState.currentLayoutDirection()),
                        h_2.d(-1431141399, ScreenContentLambda(lazyStrings, 19), composer),
                        composer, 56
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 19: UiHelpers.ProvisioningSettingsScreen ──────────
            19 -> {
                // Moved whole into ProvisioningSettingsContent.kt.
                ProvisioningSettingsContent(lazyStrings)(p1, p2, p3)
            }

            // ── Selector 20: submit label ──────────────────────────────────
            20 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Same shape as selectors 17 and 22: label, base style, primaryButtonText, and
                    // the 3072, 1012 pair.
                    val label = (lazyStrings.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_submit")
                    val color = ColorTokens.primaryButtonText
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 21: reset label ───────────────────────────────────
            21 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // The reset label uses the secondary color, matching the cancel labels rather
                    // than the confirm-style ones.
                    val label = (lazyStrings.value as LocalizedLabels).getLabel("PAYMENTS_SCREEN_btn_reset")
                    val color = ColorTokens.secondaryButtonText
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 22: apply filters label ───────────────────────────
            22 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val label = (lazyStrings.value as LocalizedLabels).getLabel(
                        "COMMON_SCREEN_btn_apply_filters"
                    )
                    val color = ColorTokens.primaryButtonText
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 23: cancel label ──────────────────────────────────
            23 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.Text(
                        (lazyStrings.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.l(qc_2.a) as pc).f, null, 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 24: remove number label ───────────────────────────
            24 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // This call is the same shape as selectors 7 and 10, differing only in the
                    // label key.
                    TextComposables.Text(
                        (lazyStrings.value as LocalizedLabels).getLabel(
                            "MANAGE_FAVORITES_SCREEN_btn_remove_number"
                        ),
                        (composer.l(qc_2.a) as pc).f, null, Color.f,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 25: cancel label (secondary color) ────────────────
            25 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val label = (lazyStrings.value as LocalizedLabels).getLabel(
                        "COMMON_SCREEN_btn_cancel"
                    )
                    val color = ColorTokens.secondaryButtonText
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 26: change plan label ─────────────────────────────
            26 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // Selectors 26 and 27 show the same key with the same color, but only 27
                    // resizes the text by language.
                    val label = (lazyStrings.value as LocalizedLabels).getLabel(
                        "PROVISIONING_SETTINGS_SCREEN_text_change_plan"
                    )
                    val color = ColorTokens.primaryButtonText
                    TextComposables.Text(
                        label, (composer.l(qc_2.a) as pc).f, null, color,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 27: change plan label, font size by language ──────
            27 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val label = (lazyStrings.value as LocalizedLabels).getLabel(
                        "PROVISIONING_SETTINGS_SCREEN_text_change_plan"
                    )
                    val baseStyle = (composer.l(qc_2.a) as pc).f
                    val groupKey: Int
                    val fontSdp: Int
                    // Picks 11 sdp when LanguageManager.isSecondLanguage() is true and 12
                    // otherwise, and gives each path its own integer key.
                    if (LanguageManager.isSecondLanguage()) {
                        groupKey = 869273991
                        fontSdp = 11
                    } else {
                        groupKey = 869357319
                        fontSdp = 12
                    }
                    // The sdpToSp call sits between composer.Z(groupKey) and composer.q(false).
                    // Keep those two calls paired around it, and keep the two language paths' keys
                    // distinct from each other.
                    composer.Z(groupKey)
                    val fontSize = AppHelpers.sdpToSp(fontSdp, composer)
                    composer.q(false)
                    // The chosen size is applied to the base style through m0_2.a with the same
                    // trailing constant as selector 4.
                    TextComposables.Text(
                        label,
                        m0_2.a(
                            baseStyle, 0L, fontSize,
                            null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, ColorTokens.primaryButtonText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector 28: continue label, full width ────────────────────
            28 -> {
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val label = (lazyStrings.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_continue")
                    val textStyle = (composer.l(qc_2.a) as pc).f
                    val color = Color.f
                    // This is the only label given a modifier, c_2.d(o_2.b, 1.0f), in the third
                    // position. With it, the trailing pair becomes 3456, 1008 instead of 3072,
                    // 1012.
                    TextComposables.Text(
                        label, textStyle, androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0f), color,
                        null, 0, 0L, 0, 0, 0, composer, 3456, 1008
                    )
                } else {
                    composer.T()
                }
            }

            // ── Selector else: verify OTP label ────────────────────────────
            else -> {
                // Reached for any selector outside 0 to 28, with the same flag test as the other
                // label branches.
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.Text(
                        (lazyStrings.value as LocalizedLabels).getLabel("VERIFY_OTP_SCREEN_btn_verify"),
                        (composer.l(qc_2.a) as pc).f, null, ColorTokens.primaryButtonText,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
            }
        }
    }
}
