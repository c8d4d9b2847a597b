/*
 * Draws one Compose body out of a fixed set, chosen by index, reading its data from lazy.value
 * only at draw time. Indices 0 to 28 each have their own case, and any other index falls to the
 * last one. Most cases render a single localized label through TextComposables.renderText, while
 * 2, 13, 20 and 26 lay out a larger body inside the PaddingValues passed as scope. Every inline
 * case first casts p2 to Composer and p3 to Int, then asks composer.Q whether to draw; when Q
 * returns false it calls composer.T instead. Cases 0, 14, 15 and 27 hand all three arguments to
 * other lambda classes.
 */
package app.payment.ui3

import unnamed.ComposeOutlines
import app.actions.ScreenCallback
import app.billing.BillingViewModel
import i0.d
import app.checkout.StepIndicators
import app.config.ScreenUtils
import spacing.AppUtils
import app.notification.card.NotificationList
import app.fieldactions.FieldCallback
import app.forms.TextComposables
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.session6.LazyHolder
import app.sheets.BottomSheetHelpers
import app.subscription.VasListingViewModel
import app.theme.ColorTokens
import app.util4.AppHelpers
import app.vas.NoOpAction
import app.vas.VasSwatchScreen
import app.vaslisting.VasListingContent
import kotlin.Lazy
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.PaddingValues

/**
 * Composable lambda bodies for several screens; [index] selects the body and
 * [lazy] supplies the value that body reads.
 */
class ScreenLambda(val lazy: Lazy<Any?>, val index: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on index, and every path returns Unit or throws. lazy must hold the type the
     * chosen branch casts to: IxrorixAccountViewModel for 15, LazyHolder for 13, BillingViewModel
     * for 20, VasListingViewModel for 26 and 27, and LocalizedLabels for every other index. p2
     * must be a Composer and p3 an Int in every branch. scope is cast to PaddingValues only for 2, 13, 20,
     * 26 and 27 and is ignored elsewhere.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, p2: Any?, p3: Any?): Any? {
        // Each case reads lazy.value only inside its drawing path, so a false result from
        // composer.Q never touches the lazy value; a non-Composer p2 or a null or non-Int p3
        // throws ClassCastException or NullPointerException from the casts.
        when (index) {

            // Builds a new OverviewTitle around the same lazy on every call and returns whatever
            // its invoke returns, passing scope, p2 and p3 unchanged.
            0 -> {
                return OverviewTitle(lazy).invoke(scope, p2, p3)
            }

            1 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                // Q gets whether bit 0 of p3 is set and whether bits 0x11 of p3 differ from 16;
                // for example, p3 = 16 gives 16 and 0x11 = 16, so the second argument is false,
                // while p3 = 0 gives 0, which is not 16, so it is true.
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    // Unlike the other label cases, this one passes 3 and 980 where they pass 0
                    // and 1012, alongside the accent colour and the f style from the z0.pc read
                    // through composer.l.
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_next"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, ColorTokens.accent, null, 3, 0L, 0, 0, 0, composer, 3072, 980
                    )
                } else {
                    // When Q returns false nothing is drawn and lazy is not read; T is the only
                    // call made on this path.
                    composer.T()
                }
                return Unit
            }

            // Confirmation step body: a padded column holding a loading indicator, the step header
            // numbered "3" and a field whose callback is stored through the composer.
            2 -> {
                val padding = scope as PaddingValues
                val composer = p2 as Composer
                var boxModifier = p3 as Int
                // Only when bits 1 and 2 of p3 are both clear does the case ask composer.h about
                // padding, adding 4 if h returns true and 2 otherwise; a caller that already set
                // either bit skips the h call.
                if ((boxModifier and 6) == 0) {
                    boxModifier = boxModifier or (if (composer.h(padding)) 4 else 2)
                }
                // Worked example: p3 = 0 with h false becomes 2, and 2 and 0x13 = 2, which is not
                // 18, so Q's second argument is true; p3 = 16 with h false becomes 18, and 18 and
                // 0x13 = 18, so it is false.
                if (composer.Q(boxModifier and 1, (boxModifier and 0x13) != 18)) {
                    // Both side values come from sdpToDp(17, composer), while top and bottom come
                    // from the scaffold padding via d() and a(), so content sits inside the
                    // padding on every edge.
                    val d = AppHelpers.sdpToDp(17, composer)
                    val d1 = AppHelpers.sdpToDp(17, composer)
                    val top = padding.d()
                    val bottom = padding.a()
                    val modifier = androidx.compose.foundation.layout.b_2.n(p1.o_2.b, d, top, d1, bottom)
                    // The column measurement policy is built from i0.h_2.c and p1.c_2.m;
                    // compoundKey and localMap are read from the composer before d0 is called, and
                    // those values are written back after the node is set up.
                    val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, modifier)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    // composer.O selects between passing nodeFactory to m and calling n0; both
                    // paths continue to the same c1.c_2.q writes.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // The policy, the local map and later the materialized modifier are written
                    // with keys o2.k_2.f, o2.k_2.e and o2.k_2.d in that order, the same order case
                    // 10 uses.
                    c1.c_2.q(composer, columnPolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    // The key hash is written through updateCompositeKeyHash whenever O is true or
                    // the value returned by N differs from the compoundKey read earlier.
                    if (composer.O || composer.N() != compoundKey) {
                        ComposeOutlines.updateCompositeKeyHash(compoundKey, composer, compoundKey, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    // Children are emitted after the c1.c_2.q writes and before composer.q(true);
                    // new children for this column must go inside that span.
                    AppUtils.LoadingIndicator(20, composer, 6)
                    StepIndicators.renderStepHeader(
                        "3",
                        (lazy.value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_confirmation"),
                        composer,
                        6
                    )
                    // If N returns the same object as c1.m_2.a, a new FieldCallback(22) is created
                    // and passed to k0; otherwise the object N returned is cast and used as the
                    // callback.
                    var onDone = composer.N()
                    if (onDone === c1.m_2.a) {
                        onDone = FieldCallback(22)
                        composer.k0(onDone)
                    }
                    // Every optional argument is null or false and only onDone is supplied; the
                    // cast to Function1 is unchecked, so a stored value of another function type
                    // fails only when it is called.
                    fa.i_2.e(
                        null, null, null, null, null, null, false, null,
                        onDone as Function1<Any?, Unit>, composer, 805306368, 511
                    )
                    // Matches the d0 call made before the node setup; this line sits only on the
                    // drawing path, so the else path never calls it.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }

            // Same shape as case 1 but with default colour 0L and 0 and 1020 as the last two
            // arguments, which is how the uncoloured labels in cases 16, 18, 21 and 23 are drawn
            // too.
            3 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("MY_PAYMENT_SCREEN_btn_no_i_dont"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Label drawn in Color.f; cases 5, 11, 12, 19, 22 and 24 use the same colour and
            // trailing arguments with different keys.
            4 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_yes"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            5 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_continue"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Draws the unsubscribe label in ColorTokens.accent.
            6 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("SUBSCRIPTION_SCREEN_btn_unsubscribe"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, ColorTokens.accent, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            7 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    val label = (lazy.value as LocalizedLabels).getLabel("SUBSCRIPTION_SCREEN_btn_buy_again")
                    val textColor = ColorTokens.textPrimary
                    TextComposables.renderText(
                        label,
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Draws exactly what case 6 draws, with the same key, colour and arguments; the two
            // are separate code, so a change to one does not reach the other.
            8 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("SUBSCRIPTION_SCREEN_btn_unsubscribe"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, ColorTokens.accent, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // The label uses style field e rather than f and carries its own padding modifier
            // built from p1.o_2.b.
            9 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    val label = (lazy.value as LocalizedLabels).getLabel("DASHBOARD_SCREEN_lbl_remaining_usage")
                    val style = (composer.l(z0.qc_2.a) as z0.pc).e
                    // d and d1 come from sdpToDp(17) and fill the two side slots; d2 from
                    // sdpToDp(15) fills the slot that case 13 fills with the top padding, and the
                    // fourth slot is 0.0f.
                    val d = AppHelpers.sdpToDp(17, composer)
                    val d1 = AppHelpers.sdpToDp(17, composer)
                    val d2 = AppHelpers.sdpToDp(15, composer)
                    TextComposables.renderText(
                        label,
                        style,
                        androidx.compose.foundation.layout.b_2.o(p1.o_2.b, d, d2, d1, 0.0f, 8),
                        0L, null, 0, 0L, 0, 0, 0, composer, 0, 1016
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Logout row: an icon from the logout_menu_icon drawable, a FixedSpacer(7, 0) and the
            // logout label, laid out by a row policy built from i0.h_2.a and p1.c_2.k.
            10 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    // Passes 48 where case 2 passes 0 for its column policy, and the node setup
                    // after it follows case 2 step for step, with p1.o_2.b as the unmodified
                    // modifier.
                    val rowPolicy = i0.k1_2.a(i0.h_2.a, p1.c_2.k, composer, 48)
                    val compoundKey = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, p1.o_2.b)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != compoundKey) {
                        ComposeOutlines.updateCompositeKeyHash(compoundKey, composer, compoundKey, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    yp.c_2.f(
                        yp.c_2.G(com.telmetec.R.drawable.logout_menu_icon, composer, 0), "", null, null, null,
                        0.0f, null, composer, 48, 124
                    )
                    // The spacer sits between the icon and the label, so moving either call
                    // changes their order in the row.
                    AppUtils.FixedSpacer(7, 0, composer, 6, 2)
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_logout"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                    // Ends the row opened by d0; the icon, spacer and text must stay between the
                    // node setup and this call.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }

            // Draws the label under the create-account key in Color.f.
            11 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    val label = (lazy.value as LocalizedLabels).getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_create_ixrorix")
                    val textColor = Color.f
                    TextComposables.renderText(
                        label,
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Same colour and arguments as case 11 with the next-button key.
            12 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    val label = (lazy.value as LocalizedLabels).getLabel("CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_next")
                    val textColor = Color.f
                    TextComposables.renderText(
                        label,
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Notification body: an accent background with shape w1.h0_2.a, side insets of
            // sdpToDp(17) and the scaffold top padding, handed to NotificationList together with
            // lazy.value cast to LazyHolder.
            13 -> {
                val padding = scope as PaddingValues
                val composer = p2 as Composer
                var boxModifier = p3 as Int
                // Same bit handling as case 2: with bits 1 and 2 clear, composer.h(padding) adds 4
                // or 2, and the 0x13 against 18 test then decides Q's second argument.
                if ((boxModifier and 6) == 0) {
                    boxModifier = boxModifier or (if (composer.h(padding)) 4 else 2)
                }
                if (composer.Q(boxModifier and 1, (boxModifier and 0x13) != 18)) {
                    val background = ColorTokens.accent
                    val shape: androidx.compose.ui.graphics.Shape = w1.h0_2.a
                    // The background is applied before the padding, so the accent colour also
                    // fills the inset area; the bottom slot is 0.0f, so the bottom padding is not
                    // applied here.
                    val modifier = androidx.compose.foundation.a_2.b(p1.o_2.b, background, shape)
                    val top = padding.d()
                    val listModifier = androidx.compose.foundation.layout.b_2.o(
                        modifier, AppHelpers.sdpToDp(17, composer), top, AppHelpers.sdpToDp(17, composer),
                        0.0f, 8
                    )
                    // lazy.value is cast inside the block passed to runtime.compose, so a value of
                    // the wrong type fails only when that block runs.
                    runtime.compose(composer) { NotificationList(listModifier, lazy.value as LazyHolder) }
                } else {
                    composer.T()
                }
                return Unit
            }

            // The wallet account OTP sheet's Verify label and message, moved whole into lazycontent/LazyContent.kt.
            14, 15 -> return lazycontent.LazyContent(lazy, index)(scope, p2, p3)

            // City label in style field k with the default colour 0L.
            16 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_city"),
                        (composer.l(z0.qc_2.a) as z0.pc).k,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Recharge button label in ColorTokens.accent with the shared 3072 and 1012 trailing
            // arguments.
            17 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("RECHARGE_SCREEN_btn_recharge"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, ColorTokens.accent, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Cancel label with no colour; cases 21 and 23 repeat this exact call.
            18 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Block-confirmation label in Color.f.
            19 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("PROVISIONING_SETTINGS_SCREEN_btn_yes_block"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Billing body: only the top padding is applied, through b_2.o with 13 as the last
            // argument, and lazy.value must be a BillingViewModel for
            // ScreenUtils.renderSpacedBlock.
            20 -> {
                val padding = scope as PaddingValues
                val composer = p2 as Composer
                var boxModifier = p3 as Int
                // The composer.h check runs only when bits 1 and 2 of p3 are clear, exactly as in
                // cases 2, 13 and 26.
                if ((boxModifier and 6) == 0) {
                    boxModifier = boxModifier or (if (composer.h(padding)) 4 else 2)
                }
                // Worked example: p3 = 4 already has bit 2 set, so h is skipped, and 4 and 0x13 =
                // 0, which is not 18, so Q's second argument is true.
                if (composer.Q(boxModifier and 1, (boxModifier and 0x13) != 18)) {
                    val top = padding.d()
                    ScreenUtils.renderSpacedBlock(
                        androidx.compose.foundation.layout.b_2.o(p1.o_2.b, 0.0f, top, 0.0f, 0.0f, 13),
                        lazy.value as BillingViewModel,
                        composer,
                        0
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Identical to case 18.
            21 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Restore-confirmation label in Color.f.
            22 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("PROVISIONING_SETTINGS_SCREEN_btn_yes_restore"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Identical to cases 18 and 21.
            23 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_cancel"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Yes label in Color.f, using a different key from case 4.
            24 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_yes"),
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, Color.f, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Subscribe label whose style is derived from field e with its font size replaced by
            // sdpToSp(14, composer) through z2.m0_2.a; the other style arguments are passed as 0,
            // 0L or null.
            25 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    TextComposables.renderText(
                        (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_subscribe"),
                        z2.m0_2.a(
                            (composer.l(z0.qc_2.a) as z0.pc).e, 0L, AppHelpers.sdpToSp(14, composer),
                            null, null, 0L, 0, 0L, null, 16777213
                        ),
                        null, ColorTokens.accent, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Value-added listing body: registers a bottom sheet with two stored callbacks, then
            // renders VasSwatchScreen over an accent background, padded top and bottom by the
            // scaffold padding.
            26 -> {
                val padding = scope as PaddingValues
                val composer = p2 as Composer
                var boxModifier = p3 as Int
                if ((boxModifier and 6) == 0) {
                    boxModifier = boxModifier or (if (composer.h(padding)) 4 else 2)
                }
                if (composer.Q(boxModifier and 1, (boxModifier and 0x13) != 18)) {
                    var onSelect = composer.N()
                    // c1.m_2.a is read once into empty, so both stored-value checks compare
                    // against the same object.
                    val empty = c1.m_2.a
                    // A new ScreenCallback(28) is made and passed to k0 only when N returns empty;
                    // any other value from N is reused as onSelect.
                    if (onSelect === empty) {
                        onSelect = ScreenCallback(28)
                        composer.k0(onSelect)
                    }
                    val function = onSelect as Function1<Any?, Unit>
                    // The second N call is made after the first has been resolved, so the two
                    // stored values are read in a fixed order; swapping these blocks would swap
                    // which value each one receives.
                    var onClose = composer.N()
                    if (onClose === empty) {
                        onClose = NoOpAction(1)
                        composer.k0(onClose)
                    }
                    // The bottom sheet is rendered before the listing, with onSelect and onClose
                    // cast to Function1 and Function0 without checks.
                    BottomSheetHelpers.renderBottomSheet(function, onClose as Function0<Unit>, composer, 54)
                    val viewModel = lazy.value as VasListingViewModel
                    val background = ColorTokens.accent
                    val shape: androidx.compose.ui.graphics.Shape = w1.h0_2.a
                    // The modifier sets only the top slot from padding.d() and the bottom slot
                    // from padding.a(), with 5 as the last argument; the side slots are 0.0f.
                    VasSwatchScreen.render(
                        viewModel,
                        androidx.compose.foundation.layout.b_2.o(
                            androidx.compose.foundation.a_2.b(p1.o_2.b, background, shape),
                            0.0f, padding.d(), 0.0f, padding.a(), 5
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            // Handled out of line by renderContent, which returns Unit just like the inline
            // branches.
            // The speed bolt-on listing's content, moved whole into BoltonListingContent.kt.
            27 -> return BoltonListingContent(lazy, 27).invoke(scope, p2, p3)

            // Subscribe label in style field k and Color.f; same key as case 25 but a different
            // style and colour.
            28 -> {
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    val label = (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_subscribe")
                    val textColor = Color.f
                    TextComposables.renderText(
                        label,
                        (composer.l(z0.qc_2.a) as z0.pc).k,
                        null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }

            else -> {
                // Reached for any index below 0 or above 28, since 0 through 28 all have their own
                // cases; it draws the update-email label in Color.f.
                val composer = p2 as Composer
                val boxModifier = p3 as Int
                if (composer.Q(boxModifier and 1, (boxModifier and 0x11) != 16)) {
                    val label = (lazy.value as LocalizedLabels).getLabel("UPDATE_CONTACT_DETAILS_SCREEN_btn_update_email")
                    val textColor = Color.f
                    TextComposables.renderText(
                        label,
                        (composer.l(z0.qc_2.a) as z0.pc).f,
                        null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012
                    )
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }
}
