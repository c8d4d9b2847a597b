/*
 * Builds the subscription screen and its card pieces as composable functions.
 * RenderSubscriptionScreen resolves a BillingViewModel from the ViewModelStoreOwner's store,
 * extras and a scope. It derives usage plans, tab titles and the first subscription item, then
 * keeps a SubscriptionListLambda that fills the lazy list. renderSubscriptionCard wraps a type 0
 * SubscriptionCardLambda in a bordered card, and renderServiceItem draws one category with an icon
 * and its incentive images. Each function ends by assigning a lambda built from its own arguments
 * to composer.u()?.d.
 */
package app.subscription.screen

import adstate.AdStateHolder
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.analytics4.ScreenUtils
import app.billing.actions.BillingViewModel
import app.theme.ColorTokens
import subscription.dto.CategoryResponse
import subscription.dto.SubscriptionResponsePtcl
import com.telmetec.R
import comparators.UsageComparator
import contract.CategoryItem
import contract.SubscriptionData
import incentives.IncentiveViews
import app.language.LocalizedLabels
import recompose.ItemRestartLambda
import app.offers.ui.ContentRenderer
import renderers.StateRestartLambda
import app.analytics4.ScreenUtils as ErrorResponse
import restart.TextRestartLambda
import subscriptionitems.SubscriptionItem
import textviews.TextViews
import usagedetail.UsageDetail
import java.util.Locale
import c1.*
import z0.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyListState

/**
 * Built once at file level from ContentRenderer(18) and placed by SubscriptionListLambda just
 * before the VAS offers.
 */
val cachedLambda = k1.b_2(ContentRenderer(18), false, 1258332530)

fun renderServiceItem(item: CategoryItem?, composer: Composer, changed: Int) {
    composer.b0(366697770)
    // dirty takes 4 when composer.h reports the item and 2 otherwise, OR-ed with changed. Example:
    // changed 0 and h false give 2, so (dirty and 3) != 2 is false.
    val dirty = (if (composer.h(item)) 4 else 2) or changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        // Matching uses the type lowercased with Locale.ROOT, so "Internet" or "TV" match while
        // the title passed on keeps its original casing. A null item or type falls to the else
        // group and draws no icon.
        val type = if (item != null) (item as CategoryResponse).type?.lowercase(Locale.ROOT) else null
        when (type) {
            "internet" -> {
                composer.Z(-2103304188)
                RenderIconTitle(R.drawable.wifi_icon, (item as CategoryResponse).type ?: "", composer, 0)
                composer.q(false)
            }

            "voice" -> {
                composer.Z(-2103411324)
                RenderIconTitle(R.drawable.call_icon, (item as CategoryResponse).type ?: "", composer, 0)
                composer.q(false)
            }

            "tv" -> {
                composer.Z(-2103203066)
                RenderIconTitle(R.drawable.tv_icon, (item as CategoryResponse).type ?: "", composer, 0)
                composer.q(false)
            }

            else -> {
                composer.Z(-2106792680)
                composer.q(false)
            }
        }

        // Incentive images are drawn for any item with non-null incentiveDetails, even when its
        // type matched no icon.
        val incentiveDetails = if (item != null) (item as CategoryResponse).incentiveDetails else null
        if (incentiveDetails == null) {
            composer.Z(-2103079718)
        } else {
            composer.Z(-2103079717)
            for (detail in incentiveDetails) {
                IncentiveViews.ratioImageCard(detail, ColorTokens.incentiveTint, composer, 48)
            }
        }
        composer.q(false)
    } else {
        composer.T()
    }
    // Re-runs this item when it is recomposed
    composer.u()?.d = ItemRestartLambda(changed, 1, item)
}

fun renderSubscriptionCard(unsubscribeUrl: ErrorResponse?, composer: Composer, changed: Int) {
    composer.b0(1310764921)
    // Same flag scheme as renderServiceItem: 4 or 2 for the value, combined with changed.
    val dirty = (if (composer.h(unsubscribeUrl)) 4 else 2) or changed
    if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
        val colors = z0.k8_2.r(ColorTokens.primary, composer, 6)
        val btnColors = z0.k8_2.x(62, ScreenUtils.sdpToDp(1, composer))
        val border = u7.g_2.d(0.3f, ColorTokens.cardBorder)
        val dp5 = ScreenUtils.sdpToDp(5, composer)
        // The card content is a type 0 SubscriptionCardLambda, so the package title, categories
        // and trailing element come from there.
        z0.k8_2.d(
            androidx.compose.foundation.layout.b_2.m(p1.o_2.b, 0.0f, dp5, 1),
            null,
            colors,
            btnColors,
            border,
            k1.h_2.d(-1676879893, SubscriptionCardLambda(unsubscribeUrl, 0), composer),
            composer,
            221184,
            2
        )
    } else {
        composer.T()
    }
    // The assigned lambda here is a PackageCardLambda built from the same value and the original
    // changed.
    composer.u()?.d = PackageCardLambda(unsubscribeUrl, changed)
}

fun RenderSubscriptionScreen(
    stateSubscriptionView: LazyListState,
    stateCircular: LazyListState,
    composer: Composer,
    changed: Int
) {
    composer.b0(1849307824)
    // Two parameters give two flag pairs: 4/2 for stateSubscriptionView and 32/16 for
    // stateCircular. Example: changed 0 with both h false gives 2 or 16 = 18, so (dirty and 0x13)
    // != 18 is false.
    val dirty = (if (composer.h(stateSubscriptionView)) 4 else 2) or changed or
            (if (composer.h(stateCircular)) 32 else 16)
    if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
        composer.a0(-1614864554)
        // Throws IllegalStateException when no ViewModelStoreOwner is available, before any view
        // model lookup.
        val storeOwner = p5.b_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = fa.l.f0(storeOwner)
        val koinScope = sp.a_2.a(composer)
        composer.a0(-924953623)
        val resolved = app.screens.p_2.S(BillingViewModel::class, storeOwner.viewModelStore, extras, koinScope)
        composer.q(false)
        composer.q(false)
        val viewModel = resolved as BillingViewModel
        // subscriptionState may be null, and every value derived from it below then becomes null
        // or empty.
        val subscriptionState = c1.c_2.e(viewModel.subscriptionState, composer).value as SubscriptionData?
        val services = ArrayList<String>()
        val context = composer.l(LocalContext) as Context

        val usageDetails = if (subscriptionState != null) (subscriptionState as SubscriptionResponsePtcl).usageDetails else null
        // Usage details are passed with UsageComparator(2) to gn.f_2.v0. Null usage details leave
        // plans null and services empty.
        val plans = if (usageDetails != null) gn.f_2.v0(usageDetails, UsageComparator(2)) else null

        var firstItem: SubscriptionItem? = null
        val subscriptionItems = viewModel.subscriptionItems()
        if (subscriptionItems != null) {
            // firstItem comes from gn.f_2.h0 over subscriptionItems. Its name, or an empty string,
            // is passed with "subscriptions" to rememberAdState.
            firstItem = gn.f_2.h0(subscriptionItems) as SubscriptionItem?
        }
        val title = firstItem?.name ?: ""
        val adState = AdStateHolder.rememberAdState(title, "subscriptions", composer)

        if (plans != null) {
            for (plan in plans) {
                // Each plan adds exactly one tab title, with "--" for a null plan or a null
                // tabTitle, so services has one entry per plan.
                services.add((plan as UsageDetail?)?.tabTitle ?: "--")
            }
        }

        val cached = composer.N()
        val empty = c1.m_2.a
        // When the slot holds c1.m_2.a, a MutableIntState is made by unnamed.d_2.h starting at 0;
        // otherwise the stored state is reused.
        val selectedTab = (if (cached === empty) unnamed.d_2.h(0, composer) else cached) as MutableIntState
        val lazyLocalizedLabels = ha.b_2.x(LocalizedLabels::class.java)
        // The list lambda is rebuilt when any input reports a change or the slot is empty. (dirty
        // and 0x70) == 32 tests the stateCircular flag pair, since that state goes in as the pager
        // state.
        val invalid = composer.j(lazyLocalizedLabels) or composer.j(viewModel) or composer.j(context) or
                composer.j(services) or composer.j(plans) or ((dirty and 0x70) == 32) or composer.h(firstItem) or
                composer.j(adState) or composer.h(subscriptionState)
        var content = composer.N()
        if (invalid || content === empty) {
            val listContent = SubscriptionListLambda(
                services,
                subscriptionState,
                viewModel,
                context,
                lazyLocalizedLabels,
                plans,
                stateCircular,
                selectedTab,
                firstItem,
                adState
            )
            composer.k0(listContent)
            content = listContent
        }
        // The list is driven by stateSubscriptionView, whose flag pair is shifted left by 3 into
        // bits 0x70; for example, dirty 4 becomes 32.
        @Suppress("UNCHECKED_CAST")
        fa.i_2.e(
            null,
            stateSubscriptionView,
            null,
            null,
            null,
            null,
            false,
            null,
            content as Function1<Any?, Any?>,
            composer,
            (dirty shl 3) and 0x70,
            509
        )
    } else {
        composer.T()
    }
    // The lambda keeps both states and the original changed rather than dirty.
    composer.u()?.d = StateRestartLambda(stateSubscriptionView, stateCircular, changed, 10)
}

