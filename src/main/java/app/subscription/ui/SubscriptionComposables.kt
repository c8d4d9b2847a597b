/*
 * Provides the composable pieces of the subscriptions screen: the scrollable screen itself, a
 * header card with incentive details, and two offer cards for resubscribing or unsubscribing. Each
 * function starts by passing its own group key to composer.b0 and folds its parameters into a
 * dirty bitmask. It then either emits its content or calls composer.T. On both paths it stores,
 * into the scope from composer.u(), a lambda that holds the same arguments and the original
 * changed value. SubscriptionsScreen reads plans and ad responses from BillingViewModel, fetches
 * CoreService and UserRepository through ha.b_2.x, and hands them to a cached
 * ScreenBuilderFunction.
 */
package app.subscription.ui

import adloader.NativeAdLoader
import ad.mob.dto.NativeAdResponse
import app.billing.actions.BillingViewModel
import androidx.compose.runtime.Composer
import core.CoreService
import dimens.Dimens
import incentivecards.IncentiveCardLambda
import subscription.dto.IncentiveDetailsResponse
import offercards.UnsubscribeCardContent
import unnamed.ComposeOutlines
import plans.PlanItem
import plans.PlansState
import resubscribecards.ResubscribeCardContent
import app.screens4.ScreenBuilderFunction
import screenlambdas.ScreenLambda
import app.offers.ui.ContentRenderer
import subscriptioncards.RestartLambda
import app.theme.ColorTokens
import app.ui.common2.TitleBarLambda
import user.UserRepository
import c1.*
import androidx.compose.foundation.lazy.LazyListState

object SubscriptionComposables {

    /**
     * Built once when the object is initialised and shared by every caller. The two instances
     * differ only in the ContentRenderer argument, 27 here and 28 below, and in the integer key.
     */
    @JvmField
    val firstSingletonLambda: k1.b_2 = k1.b_2(ContentRenderer(27), false, 1317644288)

    @JvmField
    val secondSingletonLambda: k1.b_2 = k1.b_2(ContentRenderer(28), false, 18935465)

    @JvmStatic
    fun SubscriptionsScreen(
        viewModel: BillingViewModel,
        stateSubscriptionView: LazyListState,
        stateCircular: LazyListState,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(-1058293421)
        // Bits 2/4, 16/32 and 128/256 hold the check results for viewModel, stateSubscriptionView
        // and stateCircular, merged with the caller's changed bits.
        val dirty = (if (composer.j(viewModel)) 4 else 2) or changed or
            (if (composer.h(stateSubscriptionView)) 32 else 16) or
            (if (composer.h(stateCircular)) 256 else 128)
        // 0x93 keeps bits 1, 2, 16 and 128, and the test is false only when the result equals 146.
        // Example: changed = 0 with all three checks false gives dirty 146, so false; if the
        // viewModel check is true, dirty is 148, masked 144, so true.
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val value = c1.c_2.e(viewModel.plansState, composer).value as PlansState?
            val list = viewModel.adResponses()
            // When there are no ad responses there is no ad, and the placement id below falls back
            // to an empty string.
            val nativeAd: NativeAdResponse? = if (list != null) {
                gn.f_2.h0(list) as NativeAdResponse?
            } else {
                null
            }
            val service = ha.b_2.x(CoreService::class.java)
            val userRepository = ha.b_2.x(UserRepository::class.java)
            val placementId = nativeAd?.placementId ?: ""
            // The native ad state is requested under the fixed name "subscriptions" and the
            // placement id, which is empty when there is no ad.
            val nativeAdState = NativeAdLoader.rememberNativeAd(placementId, "subscriptions", composer)
            value?.toString()
            // Rebuild the list content only when one of its inputs changed
            val invalid = composer.j(service) or composer.h(value) or ((dirty and 0x380) == 256) or
                composer.h(nativeAd) or composer.j(nativeAdState) or composer.j(userRepository) or
                composer.j(viewModel)
            var content = composer.N()
            // The stored builder is reused unless an input changed or the slot still holds
            // c1.m_2.a. In either of those cases a new ScreenBuilderFunction is stored with
            // composer.k0 and used.
            if (invalid || content === c1.m_2.a) {
                val builder = ScreenBuilderFunction(
                    value,
                    service,
                    stateCircular,
                    nativeAd,
                    nativeAdState,
                    userRepository,
                    viewModel
                )
                composer.k0(builder)
                content = builder
            }
            // dirty and 0x70 passes on only the stateSubscriptionView bits 16 and 32. The content
            // is cast to a one-argument function, so the slot must hold a Function1 such as the
            // builder.
            @Suppress("UNCHECKED_CAST")
            fa.i_2.e(
                null, stateSubscriptionView, null, null, null, null, false, null,
                content as Function1<Any?, Unit>, composer, dirty and 0x70, 509
            )
        } else {
            composer.T()
        }
        val scope = composer.u()
        if (scope != null) {
            // The lambda keeps the caller's changed rather than dirty, so a rerun recomputes the
            // bits from scratch.
            scope.d = ScreenLambda(viewModel, stateSubscriptionView, stateCircular, changed)
        }
    }

    @JvmStatic
    fun SubscriptionHeader(
        incentiveDetails: IncentiveDetailsResponse?,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(-1396979424)
        // There is one parameter, so the bits are 4 or 2. The next test is false when dirty masked
        // with 3 equals 2: changed = 0 with composer.h false gives 2, so false, while changed = 1
        // gives 3, so true.
        val dirty = (if (composer.h(incentiveDetails)) 4 else 2) or changed
        if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
            val horizontalPadding = Dimens.scaled(16, composer)
            val modifier = p1.o_2.b
            val paddedModifier = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
            val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.n()
            val materialized = p1.a_2.c(composer, paddedModifier)
            val nodeFactory = o2.k_2.b
            // Paired on this path with composer.q(true) below; the padded column and its card are
            // emitted between the two calls.
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, columnPolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, materialized, o2.k_2.d)
            // The same card styling appears in both offer sections: cardSurface colors, 62 with a
            // scaled 1, and 0.3f with cardBorder. Keep the three uses in step when one changes.
            val colors = z0.k8_2.r(ColorTokens.cardSurface, composer, 6)
            val elevation = z0.k8_2.x(62, Dimens.scaled(1, composer))
            val border = u7.g_2.d(0.3f, ColorTokens.cardBorder)
            z0.k8_2.d(
                androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, Dimens.scaled(5, composer), 1),
                null,
                colors,
                elevation,
                border,
                k1.h_2.d(-1288966088, IncentiveCardLambda(incentiveDetails, 24), composer),
                composer,
                221184,
                2
            )
            composer.q(true)
        } else {
            composer.T()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = TitleBarLambda(incentiveDetails, changed)
        }
    }

    @JvmStatic
    fun OfferResubscribeSection(
        onUnSubscribeOfferClick: (PlanItem) -> Unit,
        reSubscribeOfferClick: (PlanItem) -> Unit,
        offerItem: PlanItem?,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(149483499)
        // Same bit layout and 0x93-versus-146 test as SubscriptionsScreen, with the two callbacks
        // in the first two slots and offerItem in the third.
        val dirty = changed or (if (composer.j(onUnSubscribeOfferClick)) 4 else 2) or
            (if (composer.j(reSubscribeOfferClick)) 32 else 16) or
            (if (composer.h(offerItem)) 256 else 128)
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            // Unlike SubscriptionHeader, no column is opened here, so there is no matching
            // composer.q(true) and the card is emitted directly.
            val service = ha.b_2.x(CoreService::class.java)
            val colors = z0.k8_2.r(ColorTokens.cardSurface, composer, 6)
            val elevation = z0.k8_2.x(62, Dimens.scaled(1, composer))
            val border = u7.g_2.d(0.3f, ColorTokens.cardBorder)
            val verticalPadding = Dimens.scaled(5, composer)
            z0.k8_2.d(
                androidx.compose.foundation.layout.b_2.m(p1.o_2.b, 0.0f, verticalPadding, 1),
                null,
                colors,
                elevation,
                border,
                k1.h_2.d(
                    754202937,
                    ResubscribeCardContent(offerItem, reSubscribeOfferClick, onUnSubscribeOfferClick, service, 2),
                    composer
                ),
                composer,
                221184,
                2
            )
        } else {
            composer.T()
        }
        val scope = composer.u()
        if (scope != null) {
            // This ScreenLambda call takes a trailing 21 and different argument types from the one
            // in SubscriptionsScreen.
            scope.d = ScreenLambda(onUnSubscribeOfferClick, reSubscribeOfferClick, offerItem, changed, 21)
        }
    }

    @JvmStatic
    fun OfferUnsubscribeSection(
        onUnSubscribeOfferClick: (PlanItem) -> Unit,
        offerItem: PlanItem?,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(-1718078430)
        // With two parameters the mask is 0x13 (bits 1, 2 and 16), and the test is false only at
        // 18; for example, changed = 0 with both checks false gives 18.
        val dirty = (if (composer.j(onUnSubscribeOfferClick)) 4 else 2) or changed or
            (if (composer.h(offerItem)) 32 else 16)
        if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
            val service = ha.b_2.x(CoreService::class.java)
            val colors = z0.k8_2.r(ColorTokens.cardSurface, composer, 6)
            val elevation = z0.k8_2.x(62, Dimens.scaled(1, composer))
            val border = u7.g_2.d(0.3f, ColorTokens.cardBorder)
            val verticalPadding = Dimens.scaled(5, composer)
            z0.k8_2.d(
                androidx.compose.foundation.layout.b_2.m(p1.o_2.b, 0.0f, verticalPadding, 1),
                null,
                colors,
                elevation,
                border,
                k1.h_2.d(
                    -563587984,
                    UnsubscribeCardContent(offerItem, onUnSubscribeOfferClick, service, 17),
                    composer
                ),
                composer,
                221184,
                2
            )
        } else {
            composer.T()
        }
        val scope = composer.u()
        if (scope != null) {
            // RestartLambda keeps the callback, offerItem and changed, plus the fixed value 14.
            scope.d = RestartLambda(onUnSubscribeOfferClick, offerItem, changed, 14)
        }
    }
}
