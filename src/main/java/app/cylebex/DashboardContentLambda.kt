/*
 * Draws three Compose pieces behind one Function4, picked by kind. Kind 0 shows an offers section
 * with a title and an optional OfferTypeRow. Kind 1 shows a RevealCard for whichever RevealSection
 * key it receives, and any other kind shows a widget header with a title, a description and a
 * view-all link. The values arrive untyped in value1 to value5 and are cast differently per kind;
 * for example, value5 is a Lazy of LocalizedLabels for kinds 0 and 1 but a VasListingViewModel
 * otherwise. Callers must therefore fill them in exactly the order each branch casts them.
 */
package app.cylebex

import app.callbacks.MultiTask
import app.carousel.ScrollProgressListener
import spacing.AppUtils
import app.customize.DashboardMenuState
import app.dashboard.ShortcutsCallback
import app.dashboard.WallpaperCallback
import app.dimens.Dimens
import app.dto.dashboard.GetWidgetListItemResponse
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.navigation.sectionTitle
import app.offers4.OfferType
import app.offers4.OfferTypeViewModel
import app.remote2.AppSession
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onPlaced
import com.svenjacobs.reveal.RevealOverlayArrangement
import com.svenjacobs.reveal.RevealOverlayScope
import com.svenjacobs.reveal.RevealState
import app.subscription.VasListingViewModel
import app.theme.AppColors
import app.tutorial.RevealCardKt
import app.tutorial.RevealSection
import unnamed.CompositionHelpers
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyListState

/** Shared body of three composable lambdas; [kind] selects which one runs. */
class DashboardContentLambda(
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val value4: Any?,
    val value5: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Only kind 1 uses receiver, as a RevealOverlayScope, and key, which it compares by identity
     * with RevealSection values. Kind 0 and the fallback read the Int in changedArg instead, while
     * kind 1 never reads it.
     */
    override fun invoke(receiver: Any?, key: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val list = value1 as List<*>?
                val coroutineScope = value2 as kotlinx.coroutines.CoroutineScope
                val callback = value3 as Function1<*, *>
                val offerTypeViewModel = value4 as OfferTypeViewModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The first argument is the low bit of changed, and the second is true unless bits
                // 0x81 equal exactly 128. For example, changed = 128 gives 128 and 0x81 = 128, so
                // false, while changed = 129 gives 129, so true.
                if (composer.Q(changed and 1, (changed and 0x81) != 128)) {
                    val background = Color.f
                    val shape = w1.h0_2.a
                    val modifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.a_2.b(p1.o_2.b, background, shape),
                        1.0f
                    )
                    val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, modifier)
                    val factory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    // Measure policy, local map and materialized modifier are each passed with a
                    // different o2.k_2 member. The key-hash step in between runs only when
                    // composer.O is true or composer.N() returns something other than keyHash.
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    // Worked choice: a product type of "PTCL" or "Broadband" (case ignored) gets
                    // the ptcl offer label. Any other product type gets "All offers" when the
                    // operator name is "bridavex", otherwise the flashfiber label.
                    val isPtcl = AppSession.getProductType().equals("ptcl", ignoreCase = true)
                    val labels = value5 as Lazy<*>
                    // The broadband test is made inside this block, while the ptcl test uses
                    // isPtcl, computed just above.
                    runtime.compose(composer) { sectionTitle(
                        if (!isPtcl && !AppSession.getProductType().equals("broadband", ignoreCase = true)) {
                            if (AppSession.getOperatorName().equals("bridavex", ignoreCase = true)) {
                                (labels.value as LocalizedLabels).getLabel("All offers")
                            } else {
                                (labels.value as LocalizedLabels)
                                    .getLabel("EXCLUSIVE_OFFERS_SCREEN_lbl_all_flashfiber_offer")
                            }
                        } else {
                            (labels.value as LocalizedLabels).getLabel("EXCLUSIVE_OFFERS_SCREEN_lbl_all_ptcl_offer")
                        }
                    ) }
                    // Adds a 16-unit gap between the section title and the offer row.
                    AppUtils.VerticalSpacer(16, composer, 6)
                    // With a null list no OfferTypeRow is drawn; only the other integer is passed
                    // to composer.Z, so both paths still reach the same composer.q(false) below.
                    if (list != null) {
                        composer.Z(-156274294)
                        // A new ClickCallbackLambda is built only when either input check reports
                        // true or the value read back is identical to c1.m_2.a. Otherwise the
                        // object returned by composer.N() is used unchanged.
                        val invalid = composer.j(coroutineScope) or composer.h(callback)
                        var onItemClick = composer.N()
                        if (invalid || onItemClick === c1.m_2.a) {
                            onItemClick = ClickCallbackLambda(coroutineScope, callback, 0)
                            composer.k0(onItemClick)
                        }
                        runtime.compose(composer) { OfferTypeRow(
                            list as List<OfferType>?,
                            onItemClick as (OfferType) -> Unit,
                            offerTypeViewModel
                        ) }
                    } else {
                        composer.Z(-160804200)
                    }
                    // The q(false) closes whichever composer.Z branch ran above; the q(true)
                    // follows after it.
                    composer.q(false)
                    composer.q(true)
                } else {
                    // When the Q check is false, nothing in the body runs and only composer.T() is
                    // called.
                    composer.T()
                }
            }
            1 -> {
                val revealState = value1 as RevealState
                val coroutineScope = value2 as kotlinx.coroutines.CoroutineScope
                val dashboardMenuState = value3 as DashboardMenuState
                val listState = value4 as LazyListState
                val overlayScope = receiver as RevealOverlayScope
                val composer = composerArg as Composer
                val wallpapers = RevealSection.Wallpapers
                val labels = value5 as Lazy<*>
                val empty = c1.m_2.a
                // Keys are matched by reference against the RevealSection values, so only those
                // exact objects select a card.
                if (key === wallpapers) {
                    composer.Z(1345102379)
                    val modifier = androidx.compose.foundation.layout.b_2.k(
                        with(overlayScope) { p1.o_2.b.align(RevealOverlayArrangement.Bottom, p1.c_2.n) },
                        Dimens.dp(8, composer)
                    )
                    val title = (labels.value as LocalizedLabels).getLabel("DASHBOARD_SCREEN_lbl_wallpaper_tutorial")
                    val details = (labels.value as LocalizedLabels)
                        .getLabel("DASHBOARD_SCREEN_lbl_wallpaper_details_tutorial")
                    val homepage = RevealSection.Homepage
                    // The wallpaper callback depends on four inputs, dashboardMenuState included,
                    // whereas the homepage callback below checks only three.
                    val invalid = composer.j(coroutineScope) or composer.j(dashboardMenuState) or
                        composer.h(revealState) or composer.h(listState)
                    var onNext = composer.N()
                    if (invalid || onNext === empty) {
                        onNext = WallpaperCallback(coroutineScope, dashboardMenuState, revealState, listState, 16)
                        composer.k0(onNext)
                    }
                    // The three cards form a chain in their seventh and eighth arguments.
                    // Wallpapers passes Homepage and null, Homepage passes Shortcuts and
                    // Wallpapers, and Shortcuts passes null and Homepage; the fifth and sixth
                    // arguments are 1, 2 or 3 followed by 3.
                    RevealCardKt.RevealCard(
                        modifier,
                        revealState,
                        title,
                        details,
                        1,
                        3,
                        homepage,
                        null,
                        onNext as Function1<Any?, Any?>,
                        false,
                        composer,
                        819683328,
                        0
                    )
                    composer.q(false)
                } else {
                    val homepage = RevealSection.Homepage
                    if (key === homepage) {
                        composer.Z(1347144845)
                        val modifier = androidx.compose.foundation.layout.b_2.k(
                            with(overlayScope) { p1.o_2.b.align(RevealOverlayArrangement.Bottom, p1.c_2.m) },
                            Dimens.dp(8, composer)
                        )
                        val title = (labels.value as LocalizedLabels).getLabel("DASHBOARD_SCREEN_lbl_homepage_tutorial")
                        val details = (labels.value as LocalizedLabels)
                            .getLabel("DASHBOARD_SCREEN_lbl_homepage_details_tutorial")
                        val shortcuts = RevealSection.Shortcuts
                        val invalid = composer.j(coroutineScope) or composer.h(revealState) or composer.h(listState)
                        var onNext = composer.N()
                        if (invalid || onNext === empty) {
                            onNext = ShortcutsCallback(coroutineScope, revealState, listState, 14)
                            composer.k0(onNext)
                        }
                        RevealCardKt.RevealCard(
                            modifier,
                            revealState,
                            title,
                            details,
                            2,
                            3,
                            shortcuts,
                            wallpapers,
                            onNext as Function1<Any?, Any?>,
                            false,
                            composer,
                            819683328,
                            0
                        )
                        composer.q(false)
                    } else {
                        // The shortcuts card is given no callback, so no object is cached here,
                        // and it uses different trailing integers from the other two cards.
                        if (key === RevealSection.Shortcuts) {
                            composer.Z(1348611145)
                            RevealCardKt.RevealCard(
                                androidx.compose.foundation.layout.b_2.k(
                                    with(overlayScope) { p1.o_2.b.align(RevealOverlayArrangement.Top, p1.c_2.o) },
                                    Dimens.dp(8, composer)
                                ),
                                revealState,
                                (labels.value as LocalizedLabels).getLabel("DASHBOARD_SCREEN_lbl_shortcuts_tutorial"),
                                (labels.value as LocalizedLabels)
                                    .getLabel("DASHBOARD_SCREEN_lbl_shortcuts_details_tutorial"),
                                3,
                                3,
                                null,
                                homepage,
                                null,
                                false,
                                composer,
                                14376960,
                                768
                            )
                        } else {
                            // Any other key draws no card but still passes a distinct integer to
                            // composer.Z, matched by the q(false) just below.
                            composer.Z(1342391429)
                        }
                        // Every composer.Z in this kind is matched by exactly one
                        // composer.q(false): the wallpaper path has its own, while the homepage,
                        // shortcuts and no-card paths each reach one further down.
                        composer.q(false)
                    }
                }
            }
            else -> {
                val listState = value1 as LazyListState
                val headerState = value2 as androidx.compose.runtime.MutableFloatState
                val widget = value3 as GetWidgetListItemResponse
                val labels = value4 as LocalizedLabels
                val viewModel = value5 as VasListingViewModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // This uses the same mask test as kind 0; for example, changed = 128 skips the
                // body and only composer.T() runs.
                if (composer.Q(changed and 1, (changed and 0x81) != 128)) {
                    // The header box is 130 dp on one axis, with three 20 dp padding values and a
                    // 0 passed alongside the mask 4.
                    val height = Dimens.dp(130, composer)
                    val base = p1.o_2.b
                    val sized = androidx.compose.foundation.layout.c_2.r(base, height)
                    val top = Dimens.dp(20, composer)
                    val bottom = Dimens.dp(20, composer)
                    val padded = androidx.compose.foundation.layout.b_2.o(
                        sized,
                        Dimens.dp(20, composer),
                        top,
                        0.0f,
                        bottom,
                        4
                    )
                    // The placement listener is rebuilt only when listState changes or nothing has
                    // been stored yet. headerState is not checked, so the same listener keeps
                    // writing to the first headerState it received.
                    val stateChanged = composer.h(listState)
                    var onPositioned = composer.N()
                    val empty = c1.m_2.a
                    if (stateChanged || onPositioned === empty) {
                        onPositioned = ScrollProgressListener(headerState, listState, 0)
                        composer.k0(onPositioned)
                    }
                    // The padded, positioned modifier is combined with headerState.floatValue before
                    // layout.
                    val modifier = padded.onPlaced(onPositioned as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit).alpha(
                        headerState.floatValue
                    )
                    // This repeats the same layout-node sequence as kind 0, including the
                    // conditional key-hash step.
                    val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, modifier)
                    val factory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    // A null widget title is shown as an empty string rather than skipping the
                    // text.
                    val title = widget.title
                    val titleText = title ?: ""
                    val typographyLocal = z0.qc_2.a
                    // The title style copies the typography's e entry with the size set to 18 sp;
                    // every other argument is passed as 0L, 0 or null together with the mask
                    // 16777213.
                    val titleStyle = z2.m0_2.a(
                        (composer.l(typographyLocal) as z0.pc).e,
                        0L,
                        Dimens.sp(18, composer),
                        null,
                        null,
                        0L,
                        0,
                        0L,
                        null,
                        16777213
                    )
                    val textColor = AppColors.primaryText
                    TextComposables.AppText(titleText, titleStyle, null, textColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    AppUtils.VerticalSpacer(9, composer, 6)
                    // A null description also falls back to an empty string, and it uses the
                    // typography's l entry.
                    val description = widget.description
                    val descriptionText = description ?: ""
                    TextComposables.AppText(
                        descriptionText,
                        (composer.l(typographyLocal) as z0.pc).l,
                        androidx.compose.foundation.layout.b_2.o(base, 0.0f, 0.0f, Dimens.dp(2, composer), 0.0f, 11),
                        textColor,
                        null,
                        5,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        3072,
                        976
                    )
                    if (!(1.0f > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weighted spacer takes 12 and 48 with the modifier built from weight
                    // 1.0f.
                    AppUtils.WeightedSpacer(12, 48, composer, qi.a_2.o(1.0f, androidx.compose.ui.Modifier, true))
                    // The view-all text reuses a label key from the help and support screen.
                    val viewAll = labels.getLabel("HELP_AND_SUPPORT_ON_LOGIN_SCREEN_lbl_view_all")
                    val linkStyle = (composer.l(typographyLocal) as z0.pc).k
                    // A MultiTask built with 13, viewModel and widget is cached and rebuilt only
                    // when viewModel or widget changes.
                    val invalid = composer.j(viewModel) or composer.h(widget)
                    var onViewAll = composer.N()
                    if (invalid || onViewAll === empty) {
                        onViewAll = MultiTask(13, viewModel, widget)
                        composer.k0(onViewAll)
                    }
                    // The cached MultiTask is handed as a no-argument function to
                    // androidx.compose.foundation.d_2.b on the base modifier. The link text also
                    // receives k3.l.c.
                    TextComposables.AppText(
                        viewAll,
                        linkStyle,
                        androidx.compose.foundation.d_2.b(base, null, onViewAll as Function0<Any?>, 7),
                        textColor,
                        k3.l.c,
                        0,
                        0L,
                        0,
                        0,
                        0,
                        composer,
                        27648,
                        992
                    )
                    // Kind 2 opens no composer.Z group, so it ends with a single composer.q(true).
                    composer.q(true)
                } else {
                    composer.T()
                }
            }
        }
        // Every kind returns Unit, whichever branch ran or was skipped.
        return Unit
    }
}
