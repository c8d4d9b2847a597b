/*
 * Builds five sections through direct calls on a Compose Composer, and each section can show one
 * sheet. Each show method gets a coroutine scope, a sheet state and a Boolean visibility state. It
 * wraps all three in a ButtonColors2 action and writes that action to a view model field on every
 * pass through its body. Only when the visibility state holds true does it build a dismiss lambda
 * and sheet content and hand them to f7_2.a. Each method ends by storing a callback, made from the
 * view model, changed and an index, on the scope that composer.u() returns.
 */
package app.rewards

import android.app.Activity
import androidx.compose.ui.platform.LocalContext
import app.actions.ButtonColors2
import app.config.data.FeatureDetails
import app.config.data.FeatureResponse
import app.config.data.FeaturesResponse
import app.config.store.FeatureStore
import app.flags.FlagResetAction
import app.language.LocalizedLabels
import app.model.PageViewModel
import app.model.RewardsViewModel
import dailyreward2.DailyRewardsListResponse
import app.rewards.ui.RewardState
import app.screens.ScreenContentCompose
import app.sections.SectionAction
import app.sections.SectionScopeUpdate
import app.session.SessionManager
import app.ixvivan.ContentSlot
import app.sheets.ScopedSheetContent
import app.sheets.SheetContentLambda
import app.sheetstate.SheetValueFilter
import app.state.MutableFlagAction
import app.theme.ColorTokens
import androidx.compose.runtime.MutableState
import c1.m0_2
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import graphics.matrix.h0_2
import z0.f7_2
import z0.g7_2
import c1.*

@Suppress("UNCHECKED_CAST")
object ComposeScreens {

    // Each of the seven fields passes a lambda object (ComposeLambda 0 to 4, ContentSlot 29 or
    // ScreenContentLambda 0) to k1.b_2, together with false and a fixed integer that differs per
    // field. Being properties of an object, they are built once, when the object is first
    // initialized.
    @JvmField
    val bannerContent = k1.b_2(ComposeLambda(0), false, 805647115)

    @JvmField
    val activityContent = k1.b_2(ComposeLambda(1), false, 2018681023)

    @JvmField
    val promoContent = k1.b_2(ComposeLambda(2), false, -1692392513)

    @JvmField
    val footerContent = k1.b_2(ContentSlot(29), false, 769176521)

    @JvmField
    val optionsContent = k1.b_2(ScreenContentLambda(0), false, -528311054)

    @JvmField
    val dialogContent = k1.b_2(ComposeLambda(3), false, 803583328)

    @JvmField
    val sheetContent = k1.b_2(ComposeLambda(4), false, 324032542)

    // Shows the banner sheet for a PageViewModel. The callback registered at the end receives the
    // caller's changed value, not the widened modified value.
    @JvmStatic
    fun showBannerSection(
        viewModel: PageViewModel,
        composer: Composer,
        changed: Int
    ) {
        // The integer given to b0 here, and each one given to Z below, is distinct per call site.
        // Every method in this object calls b0 on entry and u() on exit.
        composer.b0(21513238)
        // Bit 4 is added when composer.j(viewModel) returns true, otherwise bit 2. For example,
        // changed = 0 gives modified = 4 or 2, so (modified and 3) is 0 or 2, and the second
        // argument to Q is true in the first case and false in the second.
        val modified = changed or (if (composer.j(viewModel)) 4 else 2)
        // When Q returns false, the whole body is skipped and T() runs instead, so no view model
        // field is reassigned on that pass.
        if (composer.Q(modified and 1, (modified and 3) != 2)) {
            // Every N() result below is compared with this sentinel by identity. A match means a
            // fresh object is built and passed to k0; otherwise the returned object is cast and
            // used as it is.
            val empty = c1.m_2.a
            var rememberedScope = composer.N()
            if (rememberedScope === empty) {
                // A new scope is made from EmptyCoroutineContext only on the sentinel path. Any
                // other N() result is cast to CoroutineScope, which throws if it is not one.
                rememberedScope = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope
            // This section passes false and no value filter, unlike showPromoSection.
            val sheetState = f7_2.f(false, null, composer, 6, 2)
            // LocalizedLabels is looked up by class through ha.b_2.x and is only forwarded to the
            // sheet content.
            val labels = ha.b_2.x(LocalizedLabels::class.java)
            var flagInit = composer.N()
            if (flagInit === empty) {
                // MutableFlagAction(20) is built only on the sentinel path and becomes the
                // initializer given to u7.g_2.F. That call's result must be a MutableState whose
                // value casts to Boolean, as the if below requires.
                flagInit = MutableFlagAction(20)
                composer.k0(flagInit)
            }
            val isCampaign = u7.g_2.F(
                arrayOfNulls<Any>(0),
                null,
                flagInit as Function0<Any?>,
                composer,
                0,
                6
            ) as MutableState<*>
            // The value read from pageData must be null or a DailyRewardsListResponse, because the
            // following lines cast it to that type. A null state makes every derived field null.
            val rewardState = c1.c_2.e(viewModel.pageData, composer).value as RewardState?
            val isCampaignField = (rewardState as DailyRewardsListResponse?)?.isCampaign
            // The campaign flag counts as set when isCampaign is "true" or "1" in any letter case.
            // For example, "TRUE" gives true and "yes" gives false, and a null field or null state
            // gives false on both sides.
            val hasCampaign = (isCampaignField?.equals("true", ignoreCase = true) ?: false) ||
                    (rewardState as DailyRewardsListResponse?)?.isCampaign.equals("1", ignoreCase = true)
            val rewardList = (rewardState as DailyRewardsListResponse?)?.dayList
            val dayCount = (rewardState as DailyRewardsListResponse?)?.dayCount
            // showExtra needs dayCount equal to "7", the campaign flag and more than six days. For
            // example, dayCount "7", isCampaign "1" and seven days give true, while six days give
            // false even when the other two conditions hold.
            val showExtra = dayCount.equals("7", ignoreCase = true) && hasCampaign &&
                    !rewardList.isNullOrEmpty() &&
                    (rewardList?.size ?: 0) > 6
            // A change that j or h reports for the scope, the flag state or the sheet state forces
            // the action below to be rebuilt, even when N() returns a non-sentinel object.
            val actionChanged = composer.j(scope) or composer.h(isCampaign) or composer.h(sheetState)
            var pendingRewardsModal = composer.N()
            if (actionChanged || pendingRewardsModal === empty) {
                pendingRewardsModal = ButtonColors2(
                    scope,
                    sheetState,
                    isCampaign,
                    19
                )
                composer.k0(pendingRewardsModal)
            }
            // The action is written to the view model on every pass through the body, whether or
            // not the sheet is visible. The view model therefore always holds the action built
            // from the current scope, sheet state and flag.
            viewModel.bannerSheetAction = pendingRewardsModal as Function1<Any?, Unit>
            // The flag's value is cast to Boolean. Only when it is true is the sheet built;
            // otherwise just the Z call in the else branch runs.
            if (isCampaign.value as Boolean) {
                composer.Z(952153711)
                val surfaceContainerColor = h0_2.a
                val surfaceColor = i0.c_2.f(p1.o_2.b)
                val dismissChanged = composer.h(isCampaign)
                var initialized = composer.N()
                // The dismiss action wraps the same flag state with index 16. It is rebuilt only
                // when h reports a change in that state or on the sentinel path.
                if (dismissChanged || initialized === empty) {
                    initialized = FlagResetAction(
                        isCampaign,
                        16
                    )
                    composer.k0(initialized)
                }
                val value = initialized as Function0<Any?>
                // The content captures the view model, the reward state read on this pass,
                // showExtra and labels, under a fixed integer key.
                val sheetContent = k1.h_2.d(
                    -1344173810,
                    ScreenContentCompose(viewModel, rewardState, showExtra, labels, 3),
                    composer
                )
                // The value built from i0.c_2.f(p1.o_2.b) goes in the second slot and h0_2.a in
                // the fifth. The trailing integers match showActivitySection.
                f7_2.a(
                    value,
                    surfaceColor,
                    sheetState,
                    0.0f,
                    surfaceContainerColor,
                    ColorTokens.sheetContainer,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    sheetContent,
                    composer,
                    805527552,
                    384,
                    3528
                )
            } else {
                // Each branch calls Z with its own constant, and both paths then reach the single
                // q(false) below.
                composer.Z(948735372)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        // u() may return null, and then no callback is stored. Index 0 here distinguishes this
        // call from the activity (1) and promo (2) sections, which build the same callback type.
        val updateScope = composer.u()
        if (updateScope != null) {
            updateScope.d = ScopeUpdateCallback(viewModel, changed, 0)
        }
    }

    // Shows the activity sheet for a PageViewModel. It follows the same steps as showBannerSection
    // but reads no pageData, and its sheet content also receives the Activity.
    @JvmStatic
    fun showActivitySection(
        viewModel: PageViewModel,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(-979000054)
        val modified = changed or (if (composer.j(viewModel)) 4 else 2)
        if (composer.Q(modified and 1, (modified and 3) != 2)) {
            val empty = c1.m_2.a
            var rememberedScope = composer.N()
            if (rememberedScope === empty) {
                rememberedScope = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope
            val sheetState = f7_2.f(false, null, composer, 6, 2)
            val labels = ha.b_2.x(LocalizedLabels::class.java)
            var flagInit = composer.N()
            if (flagInit === empty) {
                flagInit = MutableFlagAction(21)
                composer.k0(flagInit)
            }
            val sheetVisible = u7.g_2.F(
                arrayOfNulls<Any>(0),
                null,
                flagInit as Function0<Any?>,
                composer,
                0,
                6
            ) as MutableState<*>
            // The value that composer.l returns for LocalContext is cast to Activity, so this
            // section needs an Activity context and throws with any other.
            val activity = composer.l(LocalContext) as Activity
            val actionChanged = composer.j(scope) or composer.h(sheetVisible) or composer.h(sheetState)
            var sheetAction = composer.N()
            if (actionChanged || sheetAction === empty) {
                // Index 20 separates this action from banner 19, promo 21, loyalty 22 and rewards
                // 23, which are all built from the same ButtonColors2 type.
                sheetAction = ButtonColors2(scope, sheetState, sheetVisible, 20)
                composer.k0(sheetAction)
            }
            // Written to activitySheetAction on each pass through the body, even while the sheet
            // is hidden.
            viewModel.activitySheetAction = sheetAction as Function1<Any?, Unit>
            if (sheetVisible.value as Boolean) {
                composer.Z(1733285991)
                val sheetModifier = i0.c_2.f(p1.o_2.b)
                val dismissChanged = composer.h(sheetVisible)
                var dismissAction = composer.N()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = FlagResetAction(sheetVisible, 17)
                    composer.k0(dismissAction)
                }
                val onDismiss = dismissAction as Function0<Any?>
                // SheetContentLambda index 26 receives the view model, the Activity and labels.
                // showRewardsSection uses index 27 with the scope in place of the Activity.
                val content = k1.h_2.d(
                    -553346046,
                    SheetContentLambda(viewModel, activity, labels, 26),
                    composer
                )
                f7_2.a(
                    onDismiss,
                    sheetModifier,
                    sheetState,
                    0.0f,
                    h0_2.a,
                    ColorTokens.sheetContainer,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    content,
                    composer,
                    805527552,
                    384,
                    3528
                )
            } else {
                composer.Z(1730347160)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        val updateScope = composer.u()
        if (updateScope != null) {
            // Index 1 of ScopeUpdateCallback, again given the caller's original changed.
            updateScope.d = ScopeUpdateCallback(viewModel, changed, 1)
        }
    }

    // Shows the promo sheet. It differs from the other sections in three ways: it gives the sheet
    // state a value filter, passes g7_2(false) as an extra argument, and feeds texts, the session
    // and reward data into the content.
    @JvmStatic
    fun showPromoSection(
        viewModel: PageViewModel,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(-375454326)
        val modified = changed or (if (composer.j(viewModel)) 4 else 2)
        if (composer.Q(modified and 1, (modified and 3) != 2)) {
            val empty = c1.m_2.a
            var rememberedScope = composer.N()
            if (rememberedScope === empty) {
                rememberedScope = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope
            // SheetValueFilter(23) is created on the sentinel path and given to f7_2.f as a
            // Function1, with true as the first argument where the other sections pass false.
            var valueFilter = composer.N()
            if (valueFilter === empty) {
                valueFilter = SheetValueFilter(23)
                composer.k0(valueFilter)
            }
            val sheetState = f7_2.f(true, valueFilter as Function1<Any?, Any?>, composer, 54, 0)
            val labels = ha.b_2.x(LocalizedLabels::class.java)
            var flagInit = composer.N()
            if (flagInit === empty) {
                flagInit = MutableFlagAction(22)
                composer.k0(flagInit)
            }
            val sheetVisible = u7.g_2.F(
                arrayOfNulls<Any>(0),
                null,
                flagInit as Function0<Any?>,
                composer,
                0,
                6
            ) as MutableState<*>
            // SessionManager comes from the same ha.b_2.x class lookup as the labels and is only
            // passed through to the content.
            val session = ha.b_2.x(SessionManager::class.java)
            // Null texts become empty strings, so the content always receives non-null primaryText
            // and secondaryText.
            val primaryText = c1.c_2.e(viewModel.primaryText, composer).value as String? ?: ""
            val secondaryText = c1.c_2.e(viewModel.secondaryText, composer).value as String? ?: ""
            val rewardState = c1.c_2.e(viewModel.pageData, composer).value as RewardState?
            val isCampaignField = (rewardState as DailyRewardsListResponse?)?.isCampaign
            val hasCampaign = (isCampaignField?.equals("true", ignoreCase = true) ?: false) ||
                    (rewardState as DailyRewardsListResponse?)?.isCampaign.equals("1", ignoreCase = true)
            val rewardList = (rewardState as DailyRewardsListResponse?)?.dayList
            val dayCount = (rewardState as DailyRewardsListResponse?)?.dayCount
            // Same rule as in showBannerSection: dayCount "7", a campaign flag of "true" or "1",
            // and more than six days.
            val showExtra = dayCount.equals("7", ignoreCase = true) && hasCampaign &&
                    !rewardList.isNullOrEmpty() &&
                    (rewardList?.size ?: 0) > 6
            val actionChanged = composer.j(scope) or composer.h(sheetVisible) or composer.h(sheetState)
            var sheetAction = composer.N()
            if (actionChanged || sheetAction === empty) {
                sheetAction = ButtonColors2(scope, sheetState, sheetVisible, 21)
                composer.k0(sheetAction)
            }
            // As in the other sections, the action is stored on every pass through the body.
            viewModel.promoSheetAction = sheetAction as Function1<Any?, Unit>
            if (sheetVisible.value as Boolean) {
                composer.Z(-1063159351)
                val sheetModifier = i0.c_2.f(p1.o_2.b)
                // Only this section passes a g7_2 value, built from false, in the twelfth argument
                // of f7_2.a; the other sections pass null there.
                val properties = g7_2(false)
                var dismissAction = composer.N()
                // This dismiss action takes no inputs from the current pass and is built only on
                // the sentinel path. In the other sections the dismiss action is also rebuilt when
                // its tracked inputs change.
                if (dismissAction === empty) {
                    dismissAction = MutableFlagAction(23)
                    composer.k0(dismissAction)
                }
                val onDismiss = dismissAction as Function0<Any?>
                // RewardsSheetContent receives the visibility state itself, along with the
                // session, the reward data and both texts. Note the order: secondaryText is passed
                // before primaryText.
                val content = k1.h_2.d(
                    -314558334,
                    RewardsSheetContent(
                        viewModel,
                        sheetVisible,
                        session,
                        rewardState,
                        showExtra,
                        labels,
                        secondaryText,
                        primaryText
                    ),
                    composer
                )
                // The trailing integers here differ from those in the other four sections, which
                // also leave the twelfth argument null.
                f7_2.a(
                    onDismiss,
                    sheetModifier,
                    sheetState,
                    0.0f,
                    h0_2.a,
                    ColorTokens.sheetContainer,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    properties,
                    content,
                    composer,
                    805527558,
                    432,
                    1480
                )
            } else {
                composer.Z(-1067521640)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        val updateScope = composer.u()
        if (updateScope != null) {
            // Index 2 of ScopeUpdateCallback, again with the caller's original changed.
            updateScope.d = ScopeUpdateCallback(viewModel, changed, 2)
        }
    }

    // Shows the loyalty points sheet for a RewardsViewModel. Its visibility is a MutableState made
    // by c1.c_2.m(false) rather than through u7.g_2.F. Both its dismiss action and its content
    // depend on the loyalty_points feature details.
    @JvmStatic
    fun showLoyaltyPointsSection(
        viewModel: RewardsViewModel,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(87400747)
        val modified = changed or (if (composer.j(viewModel)) 4 else 2)
        if (composer.Q(modified and 1, (modified and 3) != 2)) {
            val empty = c1.m_2.a
            var rememberedScope = composer.N()
            if (rememberedScope === empty) {
                rememberedScope = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope
            // Stays null unless the search below finds a match, and a null value is still passed
            // to both the dismiss action and the content.
            var loyaltyDetails: FeatureDetails? = null
            val sheetState = f7_2.f(false, null, composer, 6, 2)
            var visibleState = composer.N()
            if (visibleState === empty) {
                // c1.c_2.m(false) is called only on the sentinel path. The result is cast to
                // MutableState, and its value is cast to Boolean further down.
                visibleState = c1.c_2.m(false)
                composer.k0(visibleState)
            }
            val sheetVisible = visibleState as MutableState<*>
            val activity = composer.l(LocalContext) as Activity
            // Details of the "loyalty_points" feature, if the feature list contains it
            val features = ((viewModel.featureStore as Lazy<*>).value as FeatureStore).features
            // featureStore must be a Lazy whose value is a FeatureStore, or the casts above throw.
            // A null features list or a null items list leaves loyaltyDetails null.
            if (features != null) {
                val items = (features as FeaturesResponse).items
                if (items != null) {
                    // firstOrNull returns the first entry whose key equals "loyalty_points", so
                    // when keys are duplicated only the first counts. Null entries fail the match
                    // through the safe call.
                    val loyaltyFeature = items.firstOrNull {
                        (it as FeatureResponse?)?.key == "loyalty_points"
                    }
                    if (loyaltyFeature != null) {
                        loyaltyDetails = (loyaltyFeature as FeatureResponse).details
                    }
                }
            }
            // Unlike the PageViewModel sections, the visibility state is not a tracked input here,
            // so only a change in the scope or the sheet state forces a new action.
            val actionChanged = composer.j(scope) or composer.h(sheetState)
            var sheetAction = composer.N()
            if (actionChanged || sheetAction === empty) {
                sheetAction = ButtonColors2(scope, sheetState, sheetVisible, 22)
                composer.k0(sheetAction)
            }
            viewModel.loyaltySheetAction = sheetAction as Function1<Any?, Unit>
            if (sheetVisible.value as Boolean) {
                composer.Z(1006515405)
                // The second argument comes from androidx.compose.foundation.layout.c_2.d with
                // 1.0f, where the PageViewModel sections use i0.c_2.f.
                val sheetModifier = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
                // The dismiss action captures the details, the Activity and the view model, so a
                // change reported in any of the three rebuilds it.
                val dismissChanged = composer.h(loyaltyDetails) or composer.j(activity) or composer.j(viewModel)
                var dismissAction = composer.N()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = LoyaltyDismissAction(loyaltyDetails, activity, viewModel, 0)
                    composer.k0(dismissAction)
                }
                val onDismiss = dismissAction as Function0<Any?>
                // ScopedSheetContent receives the same details, Activity and view model as the
                // dismiss action, plus the coroutine scope.
                val content = k1.h_2.d(
                    -121510877,
                    ScopedSheetContent(loyaltyDetails, activity, viewModel, scope, 17),
                    composer
                )
                f7_2.a(
                    onDismiss,
                    sheetModifier,
                    sheetState,
                    0.0f,
                    h0_2.a,
                    ColorTokens.sheetContainer,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    content,
                    composer,
                    805527600,
                    384,
                    3528
                )
            } else {
                composer.Z(1003088727)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        val updateScope = composer.u()
        if (updateScope != null) {
            // SectionScopeUpdate index 1 pairs with index 2 in showRewardsSection, and both are
            // given the caller's original changed.
            updateScope.d = SectionScopeUpdate(viewModel, changed, 1)
        }
    }

    // Shows the rewards sheet for a RewardsViewModel. It builds its visibility the same way as
    // showLoyaltyPointsSection but uses no Activity and no feature data.
    @JvmStatic
    fun showRewardsSection(
        viewModel: RewardsViewModel,
        composer: Composer,
        changed: Int
    ) {
        composer.b0(-1113722071)
        val modified = changed or (if (composer.j(viewModel)) 4 else 2)
        if (composer.Q(modified and 1, (modified and 3) != 2)) {
            val labels = ha.b_2.x(LocalizedLabels::class.java)
            val empty = c1.m_2.a
            var rememberedScope = composer.N()
            if (rememberedScope === empty) {
                rememberedScope = m0_2.h(EmptyCoroutineContext, composer)
                composer.k0(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope
            val sheetState = f7_2.f(false, null, composer, 6, 2)
            var visibleState = composer.N()
            if (visibleState === empty) {
                visibleState = c1.c_2.m(false)
                composer.k0(visibleState)
            }
            val sheetVisible = visibleState as MutableState<*>
            // As in the loyalty section, only the scope and the sheet state are tracked, and index
            // 23 is used for the action.
            val actionChanged = composer.j(scope) or composer.h(sheetState)
            var sheetAction = composer.N()
            if (actionChanged || sheetAction === empty) {
                sheetAction = ButtonColors2(scope, sheetState, sheetVisible, 23)
                composer.k0(sheetAction)
            }
            viewModel.rewardsSheetAction = sheetAction as Function1<Any?, Unit>
            if (sheetVisible.value as Boolean) {
                composer.Z(-270914802)
                val sheetModifier = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
                // The dismiss action depends only on the view model, so SectionAction(viewModel,
                // 18) is rebuilt when j reports a change in the view model or on the sentinel
                // path.
                val dismissChanged = composer.j(viewModel)
                var dismissAction = composer.N()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = SectionAction(viewModel, 18)
                    composer.k0(dismissAction)
                }
                val onDismiss = dismissAction as Function0<Any?>
                // SheetContentLambda index 27 receives the coroutine scope where index 26 in the
                // activity section receives the Activity.
                val content = k1.h_2.d(
                    1572751393,
                    SheetContentLambda(viewModel, scope, labels, 27),
                    composer
                )
                f7_2.a(
                    onDismiss,
                    sheetModifier,
                    sheetState,
                    0.0f,
                    h0_2.a,
                    ColorTokens.sheetContainer,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    content,
                    composer,
                    805527600,
                    384,
                    3528
                )
            } else {
                composer.Z(-273969511)
            }
            composer.q(false)
        } else {
            composer.T()
        }
        val updateScope = composer.u()
        if (updateScope != null) {
            // Index 2 of SectionScopeUpdate, with the caller's original changed value.
            updateScope.d = SectionScopeUpdate(viewModel, changed, 2)
        }
    }
}
