/*
 * Supplies composable bodies for lazy-list items, button rows and padded screen content through
 * one Function3 class. selector picks a branch in invoke. Each inline branch casts p1 to its
 * receiver (LazyItemScope, RowScope or PaddingValues), p2 to Composer and p3 to the Int change
 * flags. It then guards its content with a $composer.Q call on bits of those flags, calling
 * $composer.T instead when the guard fails, and yields Unit. Selectors 9, 17 and 22 hand all three
 * arguments to SelfHelpContentRenderer with the same number, and 15 hands them to
 * AccountContentRenderer, so those four return whatever the delegate returns.
 */
package app.offers.ui

import i0.d
import app.actions5.CheckoutScreens
import app.billing3.BillingScreens
import app.forms.TextComposables
import app.helpsupport.ui.ComposeScreenHelper
import app.language.LanguageManager
import app.payment.ui2.PayBillContent
import app.payment4.StringResources
import app.profile.ProfileScreens
import app.screens4.AccountScreens
import app.theme.ColorTokens
import app.tracking.ui.OrderScreensKt
import app.ui.startup.StartupScreenKt
import app.ui4.UiUtils
import app.util.helpers.AppUtils
import app.util4.AppHelpers
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import app.rewards.model.o_2
import graphics.matrix.h0_2
import androidx.compose.ui.graphics.Color
import z0.k8_2
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*

/**
 * Composable content lambdas sharing one class; [selector] picks the body that runs.
 */
class ContentRenderer(val selector: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    // The casts throw ClassCastException when the caller passes other types, for example a
    // RowScope to a branch that expects LazyItemScope, or a non-Int flag value.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (selector) {
            0 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                // The test groups as ($changed and 0x11) != 0x10, because infix `and` binds
                // tighter than `!=`. With $changed = 0x10 it is false; with 0, 0x01 or 0x11 it is
                // true. The low bit is passed to Q separately. Every LazyItemScope and RowScope
                // branch uses this same pair of arguments.
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    // Branches 0, 1, 16, 27 and 28 call setPaddedModifierContent on o_2.b,
                    // differing only in the first number (40, 60, 5, 20, 20). Branch 0 alone
                    // follows it with EmptyDataScreen.
                    AppUtils.setPaddedModifierContent(
                        40,
                        `$composer`,
                        o_2.b,
                        `$composer`
                    )
                    StartupScreenKt.EmptyDataScreen(0, `$composer`)
                } else {
                    // When the guard fails nothing is emitted and only T is called. Every inline
                    // branch ends with this same else.
                    `$composer`.T()
                }
                Unit
            }
            1 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    // This matches branch 0 except for the number 60, and no empty-data screen
                    // follows.
                    AppUtils.setPaddedModifierContent(
                        60,
                        `$composer`,
                        o_2.b,
                        `$composer`
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            2 -> {
                // The RowScope receiver is cast but not used. The label only needs the composer.
                val `$this$CustomButton` = p1 as RowScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    // Branches 2, 3 and 4 are fixed-text labels sharing one text style, field f of
                    // the pc read through $composer.l(qc_2.a). Only the text and the color change,
                    // and branch 3 uses ColorTokens.background instead of textPrimary.
                    TextComposables.Text(
                        "Cancel", (`$composer`.l(qc_2.a) as pc).f, null, ColorTokens.textPrimary, null,
                        0, 0L, 0, 0, 0,
                        `$composer`,
                        0xC06,
                        0x3F4
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            3 -> {
                val `$this$CustomButton` = p1 as RowScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    TextComposables.Text(
                        "Yes", (`$composer`.l(qc_2.a) as pc).f, null, ColorTokens.background, null,
                        0, 0L, 0, 0, 0,
                        `$composer`,
                        0xC06,
                        0x3F4
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            4 -> {
                val `$this$CustomButton` = p1 as RowScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    TextComposables.Text(
                        "Try Different Method", (`$composer`.l(qc_2.a) as pc).f, null, ColorTokens.textPrimary, null,
                        0, 0L, 0, 0, 0,
                        `$composer`,
                        0xC06,
                        0x3F4
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            5 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    // LoadingIndicator is called from branches 5, 6, 11, 19, 20 and 21 with first
                    // arguments 7, 20, 12, 17, 8 and 20, and each time with 6 as its last
                    // argument.
                    UiUtils.LoadingIndicator(7, `$composer`, 6)
                } else {
                    `$composer`.T()
                }
                Unit
            }
            6 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    UiUtils.LoadingIndicator(20, `$composer`, 6)
                } else {
                    `$composer`.T()
                }
                Unit
            }
            7 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    // Branches 7, 8 and 12 call Spacers.space and differ only in the second
                    // argument (10, 18, 20). Branch 13 uses UiUtils.Spacer instead.
                    spacing.Spacers.space(0, 10, `$composer`, 0x30, 0x1)
                } else {
                    `$composer`.T()
                }
                Unit
            }
            8 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    spacing.Spacers.space(0, 18, `$composer`, 0x30, 0x1)
                } else {
                    `$composer`.T()
                }
                Unit
            }
            // A self-help step's body, moved whole into SelfHelpContentRenderer.
            9 -> SelfHelpContentRenderer(9).invoke(p1, p2, p3)
            10 -> {
                val it               = p1 as PaddingValues
                val `$composer`      = p2 as Composer
                var `$changed`       = p3 as Int
                // When ($changed and 0x6) == 0, no bits for `it` came in, so they are filled in: 4
                // if $composer.h(it) returns true, else 2. For example, with $changed = 0x10 and h
                // false, $changed becomes 0x12.
                if (`$changed` and 0x6 == 0) {
                    `$changed` = `$changed` or (if (`$composer`.h(it)) 4 else 2)
                }
                // The mask 0x13 covers those filled-in bits. Continuing the example, (0x12 and
                // 0x13) == 0x12, so the guard is false and T runs. With $changed = 0 and h true,
                // the value becomes 4 and the guard is true.
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x13 != 0x12)) {
                    // PayBillContent is built inside runtime.compose. Its modifier is b_2.o on
                    // o_2.b, with it.d() as the only non-zero number and 13 last; branch 14 uses
                    // the same shape with 0xD.
                    runtime.compose(`$composer`) { PayBillContent(androidx.compose.foundation.layout.b_2.o(o_2.b, 0.0f, it.d(), 0.0f, 0.0f, 13)) }
                } else {
                    `$composer`.T()
                }
                Unit
            }
            11 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    UiUtils.LoadingIndicator(12, `$composer`, 6)
                } else {
                    `$composer`.T()
                }
                Unit
            }
            12 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    spacing.Spacers.space(0, 20, `$composer`, 0x30, 0x1)
                } else {
                    `$composer`.T()
                }
                Unit
            }
            13 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    // The tracking-id section is followed by a spacer with 20 as its third
                    // argument. Both run only when the guard passes.
                    OrderScreensKt.trackingIdSection(0, `$composer`)
                    UiUtils.Spacer(null, 0, 20, `$composer`, 0x180, 0x3)
                } else {
                    `$composer`.T()
                }
                Unit
            }
            14 -> {
                // The flag completion is the same as in branch 10. For $changed = 0 and h false,
                // the value becomes 2 and (2 and 0x13) != 0x12, so BillingContent is composed.
                val it               = p1 as PaddingValues
                val `$composer`      = p2 as Composer
                var `$changed`       = p3 as Int
                if (`$changed` and 0x6 == 0) {
                    `$changed` = `$changed` or (if (`$composer`.h(it)) 4 else 2)
                }
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x13 != 0x12)) {
                    // Unlike branch 10, o_2.b first goes through a_2.b with ColorTokens.background
                    // and h0_2.a, and then b_2.o adds it.d(). BillingContent is called directly,
                    // not through runtime.compose.
                    BillingScreens.BillingContent(androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.a_2.b(
                o_2.b,
                ColorTokens.background,
                h0_2.a
            ),
                        0.0f, it.d(),
                        0.0f, 0.0f,
                        0xD
            ),
                        `$composer`,
                        0
            )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            // Moved whole into AccountContentRenderer (the settings screen's body).
            15 -> AccountContentRenderer().invoke(p1, p2, p3)
            16 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    AppUtils.setPaddedModifierContent(
                        5,
                        `$composer`,
                        o_2.b,
                        `$composer`
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            // Moved whole into SelfHelpContentRenderer (the self-help guide's main screen body).
            17 -> SelfHelpContentRenderer(17).invoke(p1, p2, p3)
            18 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    // Branch 18 is the only one that uses setModifierContent rather than
                    // setPaddedModifierContent, here with 10.
                    AppUtils.setModifierContent(
                        10,
                        `$composer`,
                        o_2.b,
                        `$composer`
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            19 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    UiUtils.LoadingIndicator(17, `$composer`, 6)
                } else {
                    `$composer`.T()
                }
                Unit
            }
            20 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    UiUtils.LoadingIndicator(8, `$composer`, 6)
                } else {
                    `$composer`.T()
                }
                Unit
            }
            21 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    UiUtils.LoadingIndicator(20, `$composer`, 6)
                    // The order summary follows a LoadingIndicator with 20. Branch 6 draws the
                    // same indicator without the summary.
                    CheckoutScreens.renderOrderSummary(0, `$composer`)
                } else {
                    `$composer`.T()
                }
                Unit
            }
            // A self-help step's body, moved whole into SelfHelpContentRenderer.
            22 -> SelfHelpContentRenderer(22).invoke(p1, p2, p3)
            23 -> {
                val `$this$CustomButton` = p1 as RowScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    // Labels in branches 23 and 24 are looked up from StringResources by key on
                    // every run of the branch, and both use style field k rather than f. Branch 23
                    // passes 0L as the color with trailing ints 0x0 and 0x3FC, while 24 uses
                    // Color.f with 0xC00 and 0x3F4.
                    TextComposables.Text(
                        StringResources.getInstance().getString("COMMON_SCREEN_btn_no_thanks"), (`$composer`.l(qc_2.a) as pc).k, null, 0L, null,
                        0, 0L, 0, 0, 0,
                        `$composer`,
                        0x0,
                        0x3FC
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            24 -> {
                val `$this$CustomButton` = p1 as RowScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    TextComposables.Text(
                        StringResources.getInstance().getString("SETTINGS_SCREEN_btn_yes_remove"), (`$composer`.l(qc_2.a) as pc).k, null, Color.f, null,
                        0, 0L, 0, 0, 0,
                        `$composer`,
                        0xC00,
                        0x3F4
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            25 -> {
                val `$this$CustomButton` = p1 as RowScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    // Language buttons 25 and 26 build their style with m0_2.a from a theme style,
                    // with AppHelpers.sdpToSp(15, $composer) as one argument and 0xFFFFFD last. A
                    // label is drawn in textSecondary when its LanguageManager check returns true,
                    // and in textPrimary otherwise. Branch 25 pairs style f with isFirstLanguage,
                    // and 26 pairs style k with isSecondLanguage.
                    TextComposables.Text(
                        "English", m0_2.a((`$composer`.l(qc_2.a) as pc).f, 0L, AppHelpers.sdpToSp(0xF, `$composer`), null, null, 0L, 0, 0L, null, 0xFFFFFD),
                        null,
                        if (LanguageManager.isFirstLanguage()) ColorTokens.textSecondary else ColorTokens.textPrimary,
                        null,
                        0,
                        0L,
                        0, 0, 0,
                        `$composer`,
                        0x6,
                        0x3F4
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            26 -> {
                val `$this$CustomButton` = p1 as RowScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    TextComposables.Text(
                        "اردو", m0_2.a((`$composer`.l(qc_2.a) as pc).k, 0L, AppHelpers.sdpToSp(0xF, `$composer`), null, null, 0L, 0, 0L, null, 0xFFFFFD),
                        null,
                        if (LanguageManager.isSecondLanguage()) ColorTokens.textSecondary else ColorTokens.textPrimary,
                        null,
                        0,
                        0L,
                        0, 0, 0,
                        `$composer`,
                        0x6,
                        0x3F4
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            27 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    // Branches 27 and 28 are identical, both passing 20.
                    AppUtils.setPaddedModifierContent(
                        20,
                        `$composer`,
                        o_2.b,
                        `$composer`
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            28 -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    AppUtils.setPaddedModifierContent(
                        20,
                        `$composer`,
                        o_2.b,
                        `$composer`
                    )
                } else {
                    `$composer`.T()
                }
                Unit
            }
            else -> {
                val `$this$item`     = p1 as LazyItemScope
                val `$composer`      = p2 as Composer
                val `$changed`       = p3 as Int
                if (`$composer`.Q(`$changed` and 0x1, `$changed` and 0x11 != 0x10)) {
                    // This is the fallback for every selector not matched above, including
                    // negative values and values past 28. It casts like the item branches and
                    // calls k8_2.i with ColorTokens.surface, 2 and flags 432 and 1.
                    k8_2.i(null, 2, ColorTokens.surface, `$composer`, 432, 1)
                } else {
                    `$composer`.T()
                }
                Unit
            }
        }
    }
}
