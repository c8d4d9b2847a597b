/*
 * Draws one of many screen bars into a Compose Composer, chosen by screenIndex, through an invoke
 * that implements Function2<Composer, Int, Unit>. Most branches read a label from stringsLazy as
 * LocalizedLabels and build or take a click action tied to viewModelLazy. They then pass both to
 * TopBar.showTopBar, while branch 19 passes them to TextComposables.listItem and branch 10 builds
 * a container whose content is a ComposableScreenLambda. Several indices are handed to other
 * Function2-style classes with the same two lazies, and branch 28 runs renderConditionalBanner,
 * which reads viewModelLazy as a VasListingViewModel. Both lazies are read only inside invoke, so
 * their values are forced when a bar is drawn, never when the class is built.
 */
package app.feature.help

import actions.ComposableScreenLambda
import ixsavex.response.OfferInnerResponseItem
import app.checkout.ui.LazyClickAction
import app.compose2.TopBar
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.payment3.ScheduleNewPaymentViewModel
import app.subscription.VasListingViewModel
import app.theme.ColorTokens
import app.ui.actions.LazyActionRunner
import app.ui.actions.ScreenSlotLambda
import app.util4.AppHelpers
import app.vas.ActionDispatcher
import c1.m_2
import androidx.compose.runtime.Composer
import i0.k1_2
import i0.q_2
import app.rewards.model.o_2
import unnamed.ComposeHelpers as ComposeSupport
import z0.k8_2
import kotlin.Lazy
import c1.*

/**
 * Composable content for several screens (mostly top bars), selected by [screenIndex].
 */
class ScreenContent(
    @JvmField val viewModelLazy: Lazy<*>,
    @JvmField val stringsLazy: Lazy<Any?>,
    @JvmField val screenIndex: Int
) : Function2<Composer, Int, Unit> {
    // changed is only ever inspected through its two lowest bits, and every delegating branch
    // passes the same composer and changed values on untouched, so those classes see exactly what
    // this call received.
    override fun invoke(composer: Composer, changed: Int) {
        // Indices 0 to 28 each have their own branch; any other value, including a negative one or
        // one above 28, falls to else.
        when (screenIndex) {
            0 -> {
                // Q gets bit 0 of changed and whether the low two bits differ from 2. For example,
                // changed = 2 gives 0 and false, changed = 3 gives 1 and true, and changed = 0
                // gives 0 and true. The bar is built only when Q returns true; otherwise T is the
                // only call made.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Reading value forces stringsLazy on the first drawing pass, and the cast
                    // throws ClassCastException if it holds anything other than a LocalizedLabels.
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("DASHBOARD_SCREEN_lbl_promotion")
                    // j is given the Lazy object itself, not its value, so this test never forces
                    // the view model.
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    // A new click action is built when j reported true or N returned m_2.a. In
                    // every other case the object N returned goes straight to showTopBar and k0 is
                    // not called.
                    if (viewModelChanged || onClick == m_2.a) {
                        // The second argument selects the action. This branch passes 1, and the
                        // other LazyClickAction branches pass 5, 8, 10, 13, 16, 17, 19, 23 and 25.
                        onClick = LazyClickAction(viewModelLazy, 1)
                        composer.k0(onClick)
                    }
                    // Every inline top bar calls showTopBar with the same fixed flags, zeros, null
                    // and trailing 0 and 126; only the title and onClick differ from branch to
                    // branch.
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    // Reached only when Q returned false, so neither the label nor the click
                    // action is evaluated and stringsLazy stays unforced on this path.
                    composer.T()
                }
            }
            1 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("FNF_SCREEN_lbl_friends_and_family")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        // Same steps as branch 0, with the friends-and-family label and action
                        // number 5.
                        onClick = LazyClickAction(viewModelLazy, 5)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            // The family top bar (moved whole into b80/FamilyTopBar.kt, the name FamilyScreenTabs calls).
            2 -> b80.FamilyTopBar(viewModelLazy, stringsLazy, 2).invoke(composer, changed)
            3 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Action 8 here goes to LazyClickAction; branch 15 also uses 8, but with the
                    // separate LazyActionRunner class.
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("SAVE_PAYMENT_METHODS_SCREEN_lbl_card_details")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyClickAction(viewModelLazy, 8)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            4 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Branches 4 and 5 show the same location-based offers label and differ only
                    // in action number: 10 here and 13 in branch 5.
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("LOCATION_BASE_OFFERS_SCREEN_lbl_location_based_offers")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyClickAction(viewModelLazy, 10)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            5 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("LOCATION_BASE_OFFERS_SCREEN_lbl_location_based_offers")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        // Branch 5's action is 13, the only thing setting it apart from branch 4.
                        onClick = LazyClickAction(viewModelLazy, 13)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            6 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Branch 13 shows this same help-and-support label, but it builds its action
                    // from LazyActionRunner with 3 instead of LazyClickAction with 16.
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("HELP_AND_SUPPORT_ON_LOGIN_SCREEN_lbl_help_support")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyClickAction(viewModelLazy, 16)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            7 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The title-name label is paired with action 17.
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("SAVE_PAYMENT_METHODS_SCREEN_lbl_title_name")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyClickAction(viewModelLazy, 17)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            8 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The schedule-new-payment title is paired with action 19. Branch 9 uses the
                    // add-new-payment label with 23.
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_schedule_new_payment")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyClickAction(viewModelLazy, 19)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            9 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("SCHEDULE_PAYMENTS_SCREEN_btn_add_new_payment")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyClickAction(viewModelLazy, 23)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            10 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // The modifier starts from o_2.b. It is first passed to c_2.f with the result
                    // of sdpToDp(78, composer), and that result is then passed to c_2.d with 1f.
                    val modifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.f(
                            o_2.b,
                            AppHelpers.sdpToDp(78, composer)
                        ), 1f
                    )
                    // spacing, from sdpToDp(12, composer), is used only as the second argument to
                    // k8_2.s, alongside 62.
                    val spacing = AppHelpers.sdpToDp(12, composer)
                    val style = k8_2.s(62, spacing)
                    // Unlike the top bar branches, this one never reads stringsLazy and skips the
                    // j/N/k0 click-action steps. Its content is ComposableScreenLambda with
                    // selector 2, wrapped by k1.h_2.d under key 1699565875, and the color comes
                    // from ColorTokens.containerColor.
                    k8_2.d(
                        modifier, null, k8_2.r(ColorTokens.containerColor, composer, 6), style, null,
                        k1.h_2.d(1699565875, ComposableScreenLambda(viewModelLazy, stringsLazy, 2), composer),
                        composer, 196608, 18
                    )
                } else {
                    composer.T()
                }
            }
            11 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Branch 25 shows this same self-help label, but it uses LazyActionRunner 26
                    // where this branch uses LazyClickAction 25.
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyClickAction(viewModelLazy, 25)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            // Index 12 is passed to bottombars.BottomBar with the same index, and the Q check is
            // left to that class.
            12 -> bottombars.BottomBar(viewModelLazy, stringsLazy, 12).invoke(composer, changed)
            13 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("HELP_AND_SUPPORT_ON_LOGIN_SCREEN_lbl_help_support")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        // From here on, inline bars build their action with LazyActionRunner
                        // instead of LazyClickAction. Branches 13, 15, 16, 19, 25 and 26 pass 3,
                        // 8, 14, 17, 26 and 27.
                        onClick = LazyActionRunner(viewModelLazy, 3)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            // A self-help step's bar, moved whole into SelfHelpTopBar.kt.
            14 -> SelfHelpTopBar(viewModelLazy, stringsLazy, 14).invoke(composer, changed)
            15 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // Branches 15 and 16 share the pay-bill label and differ only in runner
                    // number: 8 here and 14 there.
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("PAY_BILL_SCREEN_lbl_pay_bill")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyActionRunner(viewModelLazy, 8)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            16 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("PAY_BILL_SCREEN_lbl_pay_bill")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyActionRunner(viewModelLazy, 14)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            // The scheduled payments' bars (moved whole into ScheduleBars.kt).
            17, 18 -> ScheduleBars(viewModelLazy, stringsLazy, screenIndex)(composer, changed)
            19 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    // This label goes into a list item rather than a top bar, but its action is
                    // cached and rebuilt under the same j/N test as in the bar branches.
                    val trackingText = (stringsLazy.value as LocalizedLabels).getLabel("ORDERS_SCREEN_lbl_track_my_order")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyActionRunner(viewModelLazy, 17)
                        composer.k0(onClick)
                    }
                    // Apart from the label and onClick, listItem gets only nulls, false, zeros and
                    // the trailing 0, 0 and 32637.
                    TextComposables.listItem(
                        null, trackingText, null, null, null, null, onClick as () -> Unit, false,
                        0L, 0L, 0L, 0L, null, false, composer, 0, 0, 32637
                    )
                } else {
                    composer.T()
                }
            }
            // A self-help step's bar, moved whole into SelfHelpTopBar.kt.
            20 -> SelfHelpTopBar(viewModelLazy, stringsLazy, 20).invoke(composer, changed)
            // The self-help guide's main screen bar, moved whole into SelfHelpTopBar.kt.
            21 -> SelfHelpTopBar(viewModelLazy, stringsLazy, 21).invoke(composer, changed)
            // A self-help step's bar, moved whole into SelfHelpTopBar.kt.
            22 -> SelfHelpTopBar(viewModelLazy, stringsLazy, 22).invoke(composer, changed)
            // The wallet account screens' top bar, moved whole into OpenIxrorixTopBar.kt.
            23, 24 -> OpenIxrorixTopBar(viewModelLazy, stringsLazy, screenIndex).invoke(composer, changed)
            25 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyActionRunner(viewModelLazy, 26)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            // The notification toolbar label is paired with runner number 27.
            26 -> {
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val title = (stringsLazy.value as LocalizedLabels).getLabel("NOTIFICATION_SCREEN_lbl_toolbar")
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onClick = composer.N()
                    if (viewModelChanged || onClick == m_2.a) {
                        onClick = LazyActionRunner(viewModelLazy, 27)
                        composer.k0(onClick)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null, onClick as () -> Unit, composer, 0, 126)
                } else {
                    composer.T()
                }
            }
            // The provisioning settings bar, moved whole into ProvisioningSettingsTopBar.kt.
            27 -> ProvisioningSettingsTopBar(viewModelLazy, stringsLazy, 27).invoke(composer, changed)
            // Giving 28 its own branch keeps it out of else, which would otherwise draw
            // OpenIxrorixTopBar with 29.
            28 -> {
                // Branch 28 hands the same composer and changed values to a private function, which
                // applies the same Q/T rule.
                renderConditionalBanner(composer, changed)
            }
            // The account created screen's top bar (every other index), moved whole into OpenIxrorixTopBar.kt as 29.
            else -> OpenIxrorixTopBar(viewModelLazy, stringsLazy, 29).invoke(composer, changed)
        }
    }

    // Draws a surface whose content is ComposableScreenLambda selector 6, but only when the
    // subscription's status attribute is the string "1". Whichever path runs, Z is called exactly
    // once, with a distinct key, before q(false).
    private fun renderConditionalBanner(composer: Composer, changed: Int) {
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            // This forces viewModelLazy and casts it to VasListingViewModel, which throws for any
            // other type. subscriptionInfo is then cast to a nullable OfferInnerResponseItem, so a
            // null info gives null details rather than an exception, while a non-null value of
            // another type still throws.
            val info = (viewModelLazy.value as VasListingViewModel).subscriptionInfo
            val accountDetails = (info as OfferInnerResponseItem?)?.attributes
            // Only status "1" draws the surface. A null attributes, a null status, or any other
            // status such as "0" falls through to the else branch.
            if (accountDetails != null && accountDetails.status != null && accountDetails.status == "1") {
                // The surface path passes -89440583 to Z. The else path passes -91275969, so the
                // two paths never share a key.
                composer.Z(-89440583)
                TextComposables.surface(
                    k1.h_2.d(-1616653481, ComposableScreenLambda(viewModelLazy, stringsLazy, 6), composer),
                    composer, 6
                )
            } else {
                // Nothing is drawn here; the Z call still runs, so q(false) below always follows
                // exactly one Z call.
                composer.Z(-91275969)
            }
            // This runs after either path, so every drawing pass that reaches it pairs one Z call
            // with this q(false).
            composer.q(false)
        } else {
            // When Q returns false, neither lazy is forced and neither Z nor q is called.
            composer.T()
        }
    }
}
