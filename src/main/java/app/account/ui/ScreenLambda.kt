/*
 * Runs one of many small Compose content blocks from a single Function2 class: the index given at
 * construction picks the block, and the Lazy given with it supplies the labels, view model or
 * click target that block needs. Most branches take a Composer and an Int of changed flags, ask
 * the composer whether to run, and then either emit text, an icon, a top bar or a column of
 * content, or skip to the group end. Top bar branches remember one click action per Lazy instance,
 * so recomposition reuses it. Branch 11 instead swaps the selected wallet card into the bill
 * payment view model, and branches 0, 1, 8, 9 and 18 hand off to other classes.
 */
package app.account.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.billpayment.BillPaymentViewModel
import app.checkout.ui.LazyClickAction
import androidx.compose.ui.Alignment
import androidx.compose.material3.Typography
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnPolicies as ComposableBoxMeasurePolicy
import app.rewards.model.ComposedModifier
import runtime.ComposerEmpty
import androidx.compose.runtime.Composer as ComposerState
import runtime.ComposerUtils
import images.CoroutineLauncher
import material.IconComposables
import app.rewards.model.ModifierCompanion
import unnamed.RuntimeUtils
import z2.m0_2 as TextStyleSpec
import z2.a
import material.TypographyLocals as TypographyLocal
import node.UiNodeOps
import provisionvm.CalteTiaViewModel
import app.compose2.TopBar
import spacing.AppUtils
import app.util4.AppHelpers
import app.forms.TextComposables
import app.language.LocalizedLabels
import app.payment4.StringResources
import app.paymentsuccess.RechargeScreens
import app.recharge.SavedCardItemListResponse
import app.screens2.ComposeScreens
import app.subscription.VasListingViewModel
import app.theme.ColorTokens
import app.ui.actions.LazyActionRunner
import app.vas.ActionDispatcher
import com.telmetec.R
import c1.*

/**
 * Composable content lambdas that share one class; [screenIndex] picks the one that runs.
 */
class ScreenLambda(lazy: Lazy<*>, index: Int) : Function2<Any?, Any?, Any?> {
    // Fixed at construction. Values 0 through 24 select a dedicated branch in invoke, and any
    // other value, negatives included, falls to the final else branch that shows the save-changes
    // confirmation label.
    @JvmField
    val screenIndex: Int = index

    /**
     * Must be a Lazy whose value has the type the chosen branch casts to. That is LocalizedLabels,
     * VasListingViewModel, BillPaymentViewModel or CalteTiaViewModel. A mismatch throws
     * ClassCastException only when that branch actually reads it.
     */
    @JvmField
    val lazyProvider: Any = lazy

    // In the branches handled inline, p1 must be the Composer and p2 the Int changed flags, or the
    // casts throw ClassCastException. Branch 11 instead takes a card in p1 and ignores p2. The
    // result is Unit, except for branches 8 and 9, which return whatever their delegate's invoke
    // returns.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Branches 0, 1 and 18 call their delegate only for its effect and drop its result, so
        // they reach the shared return Unit at the end; branches 8 and 9 return from inside the
        // when.
        when (screenIndex) {
            // Kinds 0 and 1 moved whole into ShopSearchFieldSlots (the shop search field's icon and placeholder).
            0 -> ShopSearchFieldSlots.icon(lazyProvider, p1, p2)
            1 -> ShopSearchFieldSlots.placeholder(lazyProvider, p1, p2)
            2 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                // This gate is shared by every composable branch below. For changed = 2 the
                // arguments are (0, false), which lets the composer skip when nothing changed. For
                // changed = 3 they are (1, true), and for changed = 0 they are (0, true).
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Reading value initialises the Lazy on the first render that reaches this
                    // point. A value that is not LocalizedLabels throws ClassCastException here.
                    val label = ((lazyProvider as Lazy<*>).value as LocalizedLabels)
                        .getLabel("COMMON_SCREEN_lbl_primary")
                    // The base style is bodyMedium from the Typography supplied through the
                    // composition local, so a theme change recomposes with the new base. The 10
                    // sdp size is converted to sp against the current composer.
                    val style = TextStyleSpec.a(
                        (composer.consume(TypographyLocal.local) as Typography).bodyMedium, 0L,
                        AppHelpers.sdpToSp(10, composer), null, null, 0L, 0, 0L, null, 16777213)
                    // 10 sdp and 4 sdp, converted to dp, become the horizontal and vertical values
                    // given to the label's modifier.
                    val horizontal = AppHelpers.sdpToDp(10, composer)
                    val vertical = AppHelpers.sdpToDp(4, composer)
                    TextComposables.LabelText(
                        label, style, b_2.l(ModifierCompanion.base, horizontal, vertical),
                        ColorTokens.secondaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
                } else {
                    // Leaving the group without emitting anything keeps the content from the
                    // previous composition in place. Every composable branch pairs shouldExecute
                    // with this call.
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The last-login caption uses bodyMedium and the secondary text color, and
                    // passes null where branch 2 passes a modifier.
                    TextComposables.LabelText(
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels)
                            .getLabel("PROFILE_DETAILS_SCREEN_lbl_last_login"),
                        (composer.consume(TypographyLocal.local) as Typography).bodyMedium,
                        null, ColorTokens.secondaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The shop search placeholder text is drawn in the smaller bodySmall style
                    // with the secondary text color.
                    TextComposables.LabelText(
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels)
                            .getLabel("SHOP_SCREEN_txt_search_offers_and_features"),
                        (composer.consume(TypographyLocal.local) as Typography).bodySmall,
                        null, ColorTokens.secondaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This is the same trailing search drawable and search label as branch 7, but
                    // it passes 0L where branch 7 passes the accent tint, and it uses different
                    // trailing flag values.
                    IconComposables.Icon(
                        CoroutineLauncher.loadPainter(R.drawable.shop_search_trailing_ic, composer, 0),
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels).getLabel("SHOP_SCREEN_lbl_search"),
                        null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This is the search caption for the entertainment listing, styled like the
                    // shop search text in branch 4.
                    TextComposables.LabelText(
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels)
                            .getLabel("VAS_ENTERTAINMENT_BRIDAVEX_SCREEN_lbl_search"),
                        (composer.consume(TypographyLocal.local) as Typography).bodySmall,
                        null, ColorTokens.secondaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The accent color is the only visible difference from branch 5.
                    val tint = ColorTokens.accent
                    IconComposables.Icon(
                        CoroutineLauncher.loadPainter(R.drawable.shop_search_trailing_ic, composer, 0),
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels).getLabel("SHOP_SCREEN_lbl_search"),
                        null, tint, composer, 3072, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A new delegate is built with index 8 on every invoke. Its result is returned as this
            // call's result instead of Unit.
            8 -> return topbars.TopBar(lazyProvider, 8).invoke(p1, p2)
            // Unlike branch 8, lazyProvider is cast to Lazy before the delegate is built, so a
            // provider that is not a Lazy throws here.
            9 -> return VasListingTopBar(lazyProvider as Lazy<*>, 9).invoke(p1, p2)
            10 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val lazy = lazyProvider
                    // currentTitle is read fresh on each run, so a later title change in the view
                    // model shows up on the next recomposition of this block.
                    var title = ((lazy as Lazy<*>).value as VasListingViewModel).currentTitle
                    if (title == null) {
                        // A null title becomes an empty string, so showTopBar always receives a
                        // String and never null.
                        title = ""
                    }
                    // changedInstance compares the Lazy object itself, not its value. A new Lazy
                    // wrapping the same view model rebuilds the action, while a changed value
                    // behind the same Lazy does not.
                    val changedInstance = composer.changedInstance(lazy)
                    var rememberedValue = composer.rememberedValue()
                    // On first composition the slot holds the empty marker, so the action is
                    // created then. After that, the same runner is reused until the Lazy instance
                    // changes, which keeps the click argument of showTopBar stable across
                    // recompositions.
                    if (changedInstance || rememberedValue === ComposerEmpty.MARKER) {
                        rememberedValue = LazyActionRunner(lazy, 2)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The cast assumes the remembered runner is a no-argument function returning
                    // Unit. Only the title and the click are supplied; every other argument is
                    // zero, false or null.
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null,
                        rememberedValue as () -> Unit, composer, 0, 126)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                // This branch is not a composable. The tapped SavedCardItemListResponse arrives in
                // p1 and p2 is ignored. Once the loop ends, the selected card is this card,
                // whatever was stored before.
                val card = p1 as SavedCardItemListResponse
                // The view model is reached through the Lazy on every call, so the first card
                // selection initialises it if nothing else has.
                val selectedCardState = ((lazyProvider as Lazy<*>).value as BillPaymentViewModel).selectedWalletCard
                // Retry until the selected card is swapped in atomically.
                var current: Any?
                do {
                    // compareAndSet succeeds only if the value still equals this snapshot. If
                    // another writer changed it in between, the loop reads the new value and tries
                    // again.
                    current = selectedCardState.value
                } while (!selectedCardState.compareAndSet(current, card))
            }
            12 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This label comes from StringResources, not from lazyProvider, so here
                    // lazyProvider serves only as the remember key and as the runner's target.
                    val label = StringResources.getString("SETTINGS_SCREEN_lbl_account_settings")
                    val lazy = lazyProvider
                    val changedInstance = composer.changedInstance(lazy)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === ComposerEmpty.MARKER) {
                        // The cast to Lazy runs only when the action is rebuilt. A provider that
                        // is not a Lazy therefore fails on first composition, but not on
                        // recompositions that reuse the remembered runner.
                        rememberedValue = LazyActionRunner(lazy as Lazy<*>, 19)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    TopBar.showTopBar(label, false, false, 0, 0, 0L, null,
                        rememberedValue as () -> Unit, composer, 0, 126)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.LabelText(
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_rs"),
                        (composer.consume(TypographyLocal.local) as Typography).bodySmall,
                        null, ColorTokens.accent, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This produces the same output as branch 23, with the same key, style, color
                    // and flags.
                    TextComposables.LabelText(
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels)
                            .getLabel("CHECKOUT_SCREEN_lbl_select_city"),
                        (composer.consume(TypographyLocal.local) as Typography).bodySmall,
                        null, ColorTokens.secondaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val lazy = lazyProvider
                    // This matches branch 10 except that it reads selectedName and binds runner
                    // action 23.
                    var title = ((lazy as Lazy<*>).value as VasListingViewModel).selectedName
                    if (title == null) {
                        title = ""
                    }
                    val changedInstance = composer.changedInstance(lazy)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === ComposerEmpty.MARKER) {
                        rememberedValue = LazyActionRunner(lazy, 23)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null,
                        rememberedValue as () -> Unit, composer, 0, 126)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // base is the shared starting modifier, reused below for the container, the
                    // image size and the description.
                    val base = ModifierCompanion.base
                    // The container applies 1.0f through c_2.d, then the card background color,
                    // with rounded corners sized from 10 sdp converted to dp.
                    val containerModifier = androidx.compose.foundation.a_2.b(
                        c_2.d(base, 1.0f), ColorTokens.cardBackground, androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(AppHelpers.sdpToDp(10, composer))))
                    // The column policy stacks children from the top and centres them
                    // horizontally. It is built before the node opens because it is applied as a
                    // node property.
                    val measurePolicy = ComposableBoxMeasurePolicy.columnPolicy(
                        Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    // Emit the column node and apply its policy, locals, key hash and modifier.
                    val compoundKeyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val modifier = ComposedModifier.materialize(composer, containerModifier)
                    val factory = UiNodeOps.factory
                    // This opens a node group that composer.end(true) closes at the end of the
                    // branch. Everything emitted in between becomes a child of this column, so the
                    // two calls must stay paired.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // During insertion a new node is built from the factory. On recomposition
                        // the node already at this slot is reused instead.
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, locals, key hash and modifier are applied after the node
                    // exists and before any child is emitted.
                    ComposerUtils.setNodeProperty(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    ComposerUtils.setNodeProperty(composer, locals, UiNodeOps.setLocalMap)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The key hash is written on insertion, or when it differs from the value the
                    // composer holds here. This avoids rewriting it on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        RuntimeUtils.updateNodeInt(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    ComposerUtils.setNodeProperty(composer, modifier, UiNodeOps.setModifier)
                    AppUtils.VerticalSpacer(0, 24, composer, 48, 1)
                    // The timer drawable is sized from 42 sdp converted to dp, passed to both
                    // c_2.f and c_2.r.
                    CoroutineLauncher.Image(
                        CoroutineLauncher.loadPainter(R.drawable.timer_logo_payment, composer, 0), null,
                        c_2.r(c_2.f(base, AppHelpers.sdpToDp(42, composer)), AppHelpers.sdpToDp(42, composer)),
                        null, null, 0.0f, null, composer, 48, 120)
                    AppUtils.VerticalSpacer(0, 24, composer, 48, 1)
                    val lazy = lazyProvider
                    val title = ((lazy as Lazy<*>).value as LocalizedLabels)
                        .getLabel("COMMON_SCREEN_lbl_processing_time")
                    val typography = TypographyLocal.local
                    TextComposables.LabelText(
                        title, (composer.consume(typography) as Typography).headlineMedium,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    AppUtils.VerticalSpacer(0, 10, composer, 48, 1)
                    // value is read again rather than cached. A Kotlin Lazy returns the same value
                    // after its first read, so both labels come from one LocalizedLabels.
                    val description = (lazy.value as LocalizedLabels)
                        .getLabel("COMMON_SCREEN_lbl_processing_description")
                    val descriptionStyle = TextStyleSpec.a(
                        (composer.consume(typography) as Typography).bodySmall, 0L,
                        AppHelpers.sdpToSp(10, composer), null, null, 0L, 0, 0L, null, 16777213)
                    // The description gets a 14 sdp line height over its 10 sdp text size, plus 34
                    // sdp passed as the first value of b_2.m.
                    val lineHeight = AppHelpers.sdpToSp(14, composer)
                    TextComposables.LabelText(
                        description, descriptionStyle, b_2.m(base, AppHelpers.sdpToDp(34, composer), 0.0f, 2),
                        0L, null, 0, lineHeight, 0, 0, 0, composer, 0, 952)
                    AppUtils.VerticalSpacer(0, 10, composer, 48, 1)
                    TextComposables.LabelText(
                        "", (composer.consume(typography) as Typography).headlineSmall,
                        null, ColorTokens.primaryText, null, 0, 0L, 0, 0, 0, composer, 3078, 1012)
                    AppUtils.VerticalSpacer(0, 20, composer, 48, 1)
                    // This closes the node opened by startReusableNode. Returning without it would
                    // leave the composer's groups unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val lazy = lazyProvider
                    // This has the same title handling as branches 10 and 15, but the click goes
                    // through ActionDispatcher action 0 instead of LazyActionRunner.
                    var title = ((lazy as Lazy<*>).value as VasListingViewModel).selectedTitleCode
                    if (title == null) {
                        title = ""
                    }
                    val changedInstance = composer.changedInstance(lazy)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === ComposerEmpty.MARKER) {
                        rememberedValue = ActionDispatcher(lazy, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    TopBar.showTopBar(title, false, false, 0, 0, 0L, null,
                        rememberedValue as () -> Unit, composer, 0, 126)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The speed bolt-on listing's top bar, moved whole into BoltonListingTopBar.kt.
            18 -> BoltonListingTopBar(lazyProvider as Lazy<*>, 18).invoke(p1, p2)
            19 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // 17 sdp converted to dp is passed as the first value of b_2.m, on top of the
                    // 1.0f applied through c_2.d.
                    val containerModifier = b_2.m(
                        c_2.d(ModifierCompanion.base, 1.0f), AppHelpers.sdpToDp(17, composer), 0.0f, 2)
                    val measurePolicy = ComposableBoxMeasurePolicy.columnPolicy(
                        Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    // Emit the column node and apply its policy, locals, key hash and modifier.
                    val compoundKeyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val modifier = ComposedModifier.materialize(composer, containerModifier)
                    val factory = UiNodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.setNodeProperty(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    ComposerUtils.setNodeProperty(composer, locals, UiNodeOps.setLocalMap)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        RuntimeUtils.updateNodeInt(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    ComposerUtils.setNodeProperty(composer, modifier, UiNodeOps.setModifier)
                    // LoadingIndicator is called with 27, 10 and 40 in the slots where branch 16
                    // places VerticalSpacer calls.
                    AppUtils.LoadingIndicator(27, composer, 6)
                    val lazy = lazyProvider
                    val title = ((lazy as Lazy<*>).value as LocalizedLabels)
                        .getLabel("RECHARGE_SCREEN_lbl_how_much_i_receive")
                    val typography = TypographyLocal.local
                    TextComposables.LabelText(
                        title, (composer.consume(typography) as Typography).headlineMedium,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    AppUtils.LoadingIndicator(10, composer, 6)
                    // The four amounts are literal strings. 100 minus 30 minus 25 gives the 45 on
                    // the last row, so changing one figure means editing the others by hand.
                    RechargeScreens.showLabeledRow(
                        (lazy.value as LocalizedLabels).getLabel("RECHARGE_SCREEN_lbl_recharge_amount"),
                        "Rs. 100", null, 0L, composer, 48, 12)
                    RechargeScreens.showLabeledRow(
                        (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_tax"),
                        "- Rs. 30", null, 0L, composer, 48, 12)
                    RechargeScreens.showLabeledRow(
                        (lazy.value as LocalizedLabels).getLabel("RECHARGE_SCREEN_lbl_loan_tax"),
                        "- Rs. 25", null, 0L, composer, 48, 12)
                    // Only the total row passes headlineMedium and the primary text color; the
                    // other rows pass null and 0L.
                    RechargeScreens.showLabeledRow(
                        (lazy.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_amount"),
                        "Rs. 45",
                        (composer.consume(typography) as Typography).headlineMedium,
                        ColorTokens.primaryText, composer, 3120, 0)
                    AppUtils.LoadingIndicator(40, composer, 6)
                    // This closes the column node opened above, the same pairing as in branch 16.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // lazyProvider is never cast in this branch. Any object works here as the
                    // remember key and the dispatcher target.
                    val lazy = lazyProvider
                    val changedInstance = composer.changedInstance(lazy)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === ComposerEmpty.MARKER) {
                        rememberedValue = ActionDispatcher(lazy, 16)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // showTopBar gets null as its title, and a different trailing mask from the
                    // titled branches.
                    TopBar.showTopBar(null, false, false, 0, 0, 0L, null,
                        rememberedValue as () -> Unit, composer, 0, 127)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // lazyInject resolves LocalizedLabels separately from lazyProvider, so this
                    // branch shows its label even when lazyProvider wraps something else.
                    val label = (ComposeScreens.lazyInject(LocalizedLabels::class.java).value as LocalizedLabels)
                        .getLabel("PROVISIONING_SETTINGS_SCREEN_btn_pricing_plan")
                    val lazy = lazyProvider
                    val changedInstance = composer.changedInstance(lazy)
                    var rememberedValue = composer.rememberedValue()
                    if (changedInstance || rememberedValue === ComposerEmpty.MARKER) {
                        // The pricing plan top bar clicks through dispatcher action 19, remembered
                        // per Lazy instance like the other top bars.
                        rememberedValue = ActionDispatcher(lazy, 19)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    TopBar.showTopBar(label, false, false, 0, 0, 0L, null,
                        rememberedValue as () -> Unit, composer, 0, 126)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // lazyProvider's value is handed to ProvisionSettings as a CalteTiaViewModel;
                    // this branch neither reads labels nor remembers an action.
                    app.screens.AppUtils.ProvisionSettings(
                        (lazyProvider as Lazy<*>).value as CalteTiaViewModel,
                        composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This is identical in output to branch 14.
                    TextComposables.LabelText(
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels)
                            .getLabel("CHECKOUT_SCREEN_lbl_select_city"),
                        (composer.consume(TypographyLocal.local) as Typography).bodySmall,
                        null, ColorTokens.secondaryText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The alert label uses bodyMedium with 0L in the color slot and no modifier.
                    TextComposables.LabelText(
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_alert"),
                        (composer.consume(TypographyLocal.local) as Typography).bodyMedium,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch is reached for any index above 24 or below 0. It shows the
                // save-changes confirmation label in bodySmall with no color given.
                val composer = p1 as ComposerState
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposables.LabelText(
                        ((lazyProvider as Lazy<*>).value as LocalizedLabels)
                            .getLabel("COMMON_SCREEN_lbl_confirmation_save_changes"),
                        (composer.consume(TypographyLocal.local) as Typography).bodySmall,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Branches 0, 1 and 18 and every inline branch end here. Branches 8 and 9 have already
        // returned their delegate's result.
        return Unit
    }
}
