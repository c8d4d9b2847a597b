package app.logger

import accounts.BroadbandAccount
import accounts.MobileAccount
import android.graphics.Typeface
import layout.HorizontalAlignElement
import layout.LayoutWeightElement
import androidx.lifecycle.ViewModelStoreOwner
import bills.BillViewModel
import bottombars.BottomBar
import brandcard.BrandCardContent
import brandcard.BrandCardRestart
import app.renretix.ButtonLabel
import common.CategoryChips
import app.analytics4.AnalyticsTracker
import components.AppButton
import components.AppText
import components.AppWidgets
import components.Dialogs
import components.InputPatterns
import connection.BackAction
import connection.ConnectionBottomBar
import connection.ConnectionContent
import connection.LoadEffect
import connectionrestart.ConnectionRestart
import contact.ContactFormViewModel
import contact.UpdateContactViewModel
import contactactions.ContinueAction
import contactinput.ContactInputChange
import contactrestart.ContactRestart
import contactscreen.UpdateContactRestart
import dialogrestart.DialogRestart
import dialogrows.DialogRow
import dimens.Dimens
import effects.ResetEffect
import fab.FabContent
import fab.FabRestart
import filterreset.ResetFilter
import inputfilters.DigitFilter
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.coroutines.EmptyCoroutineContext
import spacing.SpacerOutlines
import localization.Translations
import navigation.Navigator
import numberfilter.NumberFilter
import offercard.LayerBlock
import offercard.OfferContent
import offers.Offer
import sylero.SyleRoViewModel
import pinpukcontent.PanelContent
import pinpukrestart.SyleRoRestart
import plans.BrandViewModel
import restarts.ScreenRestart
import screenbars.ScreenTopBar
import screenblocks.OfferRestart
import screenblocks.TopBarBlock
import app.feature.help.ScreenContent
import sheets.ConfirmSheet
import shop.ShopViewModel
import shopdata.CategoryResponse
import shopfilter.ApplyFilter
import shopfilter.FilterUpdate
import shopfilter.PriceRange
import shopmodel.ConnectionDetails
import shopmodel.ShopFilter
import shopmodel.ShopScreenState
import shopresult.CategoryResult
import shopresult.ConnectionResult
import spacing.Spacers
import state.StateReaders
import theme.AppColors
import topbar.Operator
import app.topbar.TopBarItem
import topbaractions.TopBarClick
import topbarrestart.TopBarRestart
import topbars.FilterRestart
import topbars.TopBar
import vas.VasDetail
import vas.VasViewModel
import vascontent.VasContent
import vasdialog.DialogAction
import visibility.DismissSheet
import c1.*
import z0.*
import w1.*
import p1.c
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

abstract class TypedBase(@JvmField val type: Int) {
    companion object {

        @JvmStatic
        fun offerCard(offer: Offer, expanded: Boolean, composer: Composer, changed: Int) {
            composer.b0(1843106437)
            // Parameter bits: 4 when offer differs from the stored value, 2 when it is the same.
            val dirty = (if (composer.j(offer)) 4 else 2) or changed
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                var rememberedSize = composer.N()
                val empty = c1.m_2.a
                // The slot holds c1.m_2.a until the first composition. The size state is created
                // once, starting at Dp(0).
                if (rememberedSize === empty) {
                    rememberedSize = c1.c_2.m(Dp(0.0f))
                    composer.k0(rememberedSize)
                }
                val sizeState = rememberedSize as MutableState<Dp>
                val layerOffset = Dimens.scaled(29, composer)
                Spacers.scaledTextSize(10, composer, 6)
                val arrangement = i0.h_2.d
                val fillWidth = androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f)
                val offsetChanged = composer.e(layerOffset)
                var layerBlock = composer.N()
                // The layer block captures layerOffset, so it is rebuilt whenever that scaled
                // value changes.
                if (offsetChanged || layerBlock === empty) {
                    layerBlock = LayerBlock(layerOffset, sizeState, 2)
                    composer.k0(layerBlock)
                }
                i0.g0_2.b(
                    androidx.compose.ui.graphics.a_2.a(fillWidth, layerBlock as Function1<*, *>), null,
                    arrangement, null, 4, 0,
                    k1.h_2.d(1736858922, OfferContent(offer, expanded, sizeState), composer),
                    composer, 1597824, 42
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                // The restart scope re-invokes this function with the same arguments when it is
                // invalidated.
                scope.d = OfferRestart(offer, expanded, changed, 2)
            }
        }

        /** The VAS details screen (route app_vas_details_screen), moved whole into app/logger/VasDetailScreen.kt. */
        @JvmStatic
        fun vasDetailScreen(changed: Int, composer: Composer) = VasDetailScreen.vasDetailScreen(changed, composer)

        @JvmStatic
        fun shopFilterSheet(onFilterApplied: Function1<*, *>, composer: Composer, changed: Int) {
            composer.b0(-1721533074)
            val dirty = changed or (if (composer.j(onFilterApplied)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                composer.a0(-1614864554)
                // Throws when no ViewModelStoreOwner is provided in the composition.
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = fa.l.f0(owner)
                val koinScope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val resolved = app.screens.p_2.S(ShopViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = resolved as ShopViewModel
                val filter = viewModel.filterState.value as ShopFilter
                val digits = filter.digits
                val prefix = filter.prefix
                val category = filter.category
                val minPrice = filter.minPrice
                val maxPrice = filter.maxPrice
                val translations = ha.b_2.x(Translations::class.java)
                val resetText = (translations.value as Translations).getString("COMMON_SCREEN_btn_reset")
                val applyText = (translations.value as Translations).getString("COMMON_SCREEN_COMMON_SCREEN_btn_ap")
                val categoryTitle =
                    (translations.value as Translations).getString("SHOP_CONNECTION_SCREEN_lbl_choose_category")
                val numberTitle =
                    (translations.value as Translations).getString("SHOP_CONNECTION_SCREEN_lbl_number_should_include")
                val priceTitle = (translations.value as Translations).getString("SHOP_SCREEN_lbl_price_range")
                var rememberedScope = composer.N()
                val empty = c1.m_2.a
                // The coroutine scope is remembered once, so reset actions launched from it share
                // the composition's lifetime.
                if (rememberedScope === empty) {
                    rememberedScope = c1.m0_2.h(EmptyCoroutineContext, composer)
                    composer.k0(rememberedScope)
                }
                val coroutineScope = rememberedScope as kotlinx.coroutines.CoroutineScope
                val horizontalPadding = Dimens.scaled(14, composer)
                val modifierCompanion = p1.o_2.b
                val paddedModifier =
                    androidx.compose.foundation.layout.b_2.m(modifierCompanion, horizontalPadding, 0.0f, 2)
                val columnPolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                val columnKeyHash = composer.P
                val columnLocals = composer.n()
                val columnModifier = p1.a_2.c(composer, paddedModifier)
                val nodeFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = o2.k_2.f
                c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
                val setLocals = o2.k_2.e
                c1.c_2.q(composer, columnLocals, setLocals)
                val setKeyHash = o2.k_2.g
                if (composer.O || composer.N() != columnKeyHash) {
                    unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = o2.k_2.d
                c1.c_2.q(composer, columnModifier, setModifier)
                Spacers.spacer(null, 0, 16, composer, 384, 3)
                val numberModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val typography = z0.qc_2.a
                AppText(
                    numberTitle, (composer.l(typography) as z0.pc).l, numberModifier, 0L, null, 0, 0L, 0, 0, 0,
                    composer, 384, 1016
                )
                Spacers.spacer(null, 0, 7, composer, 384, 3)
                val digitsChanged = composer.j(viewModel) or composer.j(filter)
                var onDigitsChange = composer.N()
                if (digitsChanged || onDigitsChange === empty) {
                    // FilterUpdate variants 0, 1 and 2 are the digits, prefix and category
                    // handlers. Each captures filter, so each is rebuilt when filter changes.
                    onDigitsChange = FilterUpdate(viewModel, filter, 0)
                    composer.k0(onDigitsChange)
                }
                val digitsCallback = onDigitsChange as Function1<*, *>
                val prefixChanged = composer.j(viewModel) or composer.j(filter)
                var onPrefixChange = composer.N()
                if (prefixChanged || onPrefixChange === empty) {
                    onPrefixChange = FilterUpdate(viewModel, filter, 1)
                    composer.k0(onPrefixChange)
                }
                NumberFilter.numberFilter(filter, digitsCallback, onPrefixChange as Function1<*, *>, composer, 0)
                val firstDividerModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val dividerColor = AppColors.divider
                val dividerThickness = 1f
                z0.k8_2.i(firstDividerModifier, dividerThickness, dividerColor, composer, 438, 0)
                Spacers.spacer(null, 0, 16, composer, 384, 3)
                val categoryModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                AppText(
                    categoryTitle, (composer.l(typography) as z0.pc).l, categoryModifier, 0L, null, 0, 0L, 0, 0, 0,
                    composer, 384, 1016
                )
                Spacers.spacer(null, 0, 17, composer, 384, 3)
                val categories = filter.categories
                val selectedCategory = filter.category
                val categoryChanged = composer.j(viewModel) or composer.j(filter)
                var onCategorySelected = composer.N()
                if (categoryChanged || onCategorySelected === empty) {
                    onCategorySelected = FilterUpdate(viewModel, filter, 2)
                    composer.k0(onCategorySelected)
                }
                CategoryChips.categoryChips(
                    0, composer, selectedCategory, categories, onCategorySelected as Function1<*, *>
                )
                Spacers.spacer(null, 0, 17, composer, 384, 3)
                val secondDividerModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                z0.k8_2.i(secondDividerModifier, dividerThickness, dividerColor, composer, 438, 0)
                Spacers.spacer(null, 0, 16, composer, 384, 3)
                val priceModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val priceStyle = (composer.l(typography) as z0.pc).l
                AppText(
                    priceTitle, priceStyle, priceModifier, 0L, null, 0, 0L, 0, 0, 0, composer, 384, 1016
                )
                Spacers.spacer(null, 0, 12, composer, 384, 3)
                // The price range content is composed with Ltr provided as the layout direction,
                // whatever the locale.
                c1.c_2.a(
                    p2.s1_2.n.a(LayoutDirection.Ltr),
                    k1.h_2.d(200264740, PriceRange(minPrice, maxPrice, viewModel, filter), composer),
                    composer, 56
                )
                Spacers.spacer(null, 0, 20, composer, 384, 3)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
                val rowAlignment = p1.c_2.k
                val rowPolicy = i0.k1_2.a(i0.h_2.g, rowAlignment, composer, 54)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = p1.a_2.c(composer, rowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                c1.c_2.q(composer, rowLocals, setLocals)
                if (composer.O || composer.N() != rowKeyHash) {
                    unnamed.d_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, rowMaterialized, setModifier)
                val buttonRadius = 5f
                val buttonBorder = 2f
                val resetContainerColor = Color.j
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                // Reset and apply both use weight 1, so they split the row width equally.
                val resetModifier = androidx.compose.foundation.layout.c_2.f(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    Dimens.scaled(31, composer)
                )
                val resetChanged = composer.j(coroutineScope) or composer.j(viewModel)
                // callbackDirty == 4 means onFilterApplied differs from the stored value.
                val callbackDirty = dirty and 0xe
                val resetDirty = (callbackDirty == 4) or resetChanged
                var onReset = composer.N()
                if (resetDirty || onReset === empty) {
                    onReset = ResetFilter(coroutineScope, viewModel, onFilterApplied, 4)
                    composer.k0(onReset)
                }
                val resetClick = onReset as Function0<*>
                val resetContent = k1.h_2.d(719212044, ButtonLabel(resetText, 11), composer)
                AppButton(
                    resetModifier, resetText, resetClick, null, null, buttonRadius, buttonBorder, false, null, null,
                    0L, resetContainerColor, 0L, 0L, 0L, resetContent, composer, 1769472, 196656, 30616
                )
                Spacers.spacer(null, 12, 0, composer, 48, 5)
                if (!(1.0f > 0.0)) {
                    j0.a_2.a("invalid weight; must be greater than zero")
                }
                val applyModifier = androidx.compose.foundation.layout.c_2.f(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    Dimens.scaled(31, composer)
                )
                // ApplyFilter captures every filter field by value, so any change to these fields
                // rebuilds it. A stale action would otherwise apply old values.
                val applyChanged = composer.h(digits) or composer.h(prefix) or composer.j(viewModel) or
                    composer.e(minPrice) or composer.e(maxPrice) or composer.j(filter) or composer.h(category) or
                    (callbackDirty == 4) or composer.j(translations)
                var onApply = composer.N()
                if (applyChanged || onApply === empty) {
                    val applyAction = ApplyFilter(
                        digits, prefix, viewModel, minPrice, maxPrice, filter, category, onFilterApplied, translations
                    )
                    composer.k0(applyAction)
                    onApply = applyAction
                }
                AppButton(
                    applyModifier, applyText, onApply as Function0<*>, null, null, buttonRadius, 0.0f, false, null,
                    null, 0L, 0L, 0L, 0L, 0L, k1.h_2.d(774800707, ButtonLabel(applyText, 12), composer), composer,
                    196608, 196608, 32728
                )
                // Closes the row. The final spacer and the closing call after it belong to the
                // column.
                composer.q(true)
                Spacers.spacer(null, 0, 16, composer, 384, 3)
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = FilterRestart(changed, 5, onFilterApplied)
            }
        }

        @JvmStatic
        fun contactFormScreen(navigator: Navigator, composer: Composer, changed: Int) {
            composer.b0(-677884227)
            val dirty = changed or (if (composer.h(navigator)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val translations = ha.b_2.x(Translations::class.java)
                val formViewModel = ha.b_2.x(ContactFormViewModel::class.java)
                val form = formViewModel.value as ContactFormViewModel
                // reset every form field before the screen is shown
                val numberInput = form.numberInput
                var current: Any?
                do {
                    current = numberInput.value
                } while (!numberInput.j(current, ""))
                val codeInput = form.codeInput
                do {
                    current = codeInput.value
                } while (!codeInput.j(current, ""))
                val numberError = form.numberError
                do {
                    current = numberError.value
                } while (!numberError.j(current, false))
                val codeError = form.codeError
                do {
                    current = codeError.value
                } while (!codeError.j(current, false))
                var resetEffect = composer.N()
                if (resetEffect === c1.m_2.a) {
                    resetEffect = ResetEffect(2, null)
                    composer.k0(resetEffect)
                }
                // The effect is keyed on Unit and remembered once, so later compositions do not
                // relaunch it.
                c1.m0_2.d(composer, Unit, resetEffect as Function2<*, *, *>)
                z0.p8_2.a(
                    null, k1.h_2.d(21458041, ScreenTopBar(formViewModel, translations, 7), composer), null, null,
                    null, 0, 0L, 0L, null,
                    k1.h_2.d(1251522190, ScreenContent(navigator, translations, formViewModel, 1), composer),
                    composer, 805306416, 509
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ContactRestart(navigator, changed, 1)
            }
        }

        @JvmStatic
        fun actionFab(onclick: Function0<*>, composer: Composer, changed: Int) {
            composer.b0(635349339)
            val dirty = (if (composer.j(onclick)) 4 else 2) or changed
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val translations = ha.b_2.x(Translations::class.java)
                val shape = z0.k8_2.x(62, Dimens.scaled(12, composer))
                val colors = z0.k8_2.w(AppColors.brandPrimary, composer)
                val content = k1.h_2.d(-1641837504, FabContent(onclick, translations, 1), composer)
                z0.k8_2.f(null, w1.h0_2.a, colors, shape, content, composer, 24624, 1)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = FabRestart(changed, 2, onclick)
            }
        }

        @JvmStatic
        fun syleRoScreen(changed: Int, composer: Composer) {
            composer.b0(-168980219)
            if (composer.Q(changed and 1, changed != 0)) {
                val viewModel = ha.b_2.x(SyleRoViewModel::class.java)
                val translations = ha.b_2.x(Translations::class.java)
                AnalyticsTracker.trackScreen("Pin/Puk Code Screen")
                z0.p8_2.a(
                    null, k1.h_2.d(545972169, ScreenTopBar(viewModel, translations, 3), composer), null, null, null,
                    0, Color.f, 0L, null, k1.h_2.d(1738466836, PanelContent(viewModel, 19), composer), composer,
                    806879280, 445
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = SyleRoRestart(changed, 23)
            }
        }

        @JvmStatic
        fun brandCard(viewModel: BrandViewModel, composer: Composer, changed: Int) {
            composer.b0(322394825)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.j(viewModel)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val translations = ha.b_2.x(Translations::class.java)
                z0.k8_2.d(
                    androidx.compose.foundation.layout.c_2.d(p1.o_2.b, 1.0f), null,
                    z0.k8_2.r(cardContainerColor(viewModel, composer), composer, 0), null,
                    u7.g_2.d(1, cardBorderColor(viewModel, composer)),
                    k1.h_2.d(-1823007173, BrandCardContent(viewModel, translations, 1), composer), composer,
                    196614, 10
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = BrandCardRestart(viewModel, changed, 1)
            }
        }

        @JvmStatic
        fun optionRow(changed: Int, composer: Composer, text: String, onClick: Function0<*>, selected: Boolean) {
            composer.b0(-1349397294)
            val dirty = (if (composer.h(text)) 4 else 2) or changed or (if (composer.i(selected)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                AppWidgets.contentCard(
                    k1.h_2.d(587526691, DialogRow(text, onClick, selected, 6), composer), composer, 6
                )
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = DialogRestart(text, onClick, selected, changed)
            }
        }

        @JvmStatic
        fun topBarItemCard(topBarItem: TopBarItem, click: Function1<*, *>, composer: Composer, changed: Int) {
            composer.b0(1543455479)
            val dirty = (if (composer.j(topBarItem)) 4 else 2) or changed or (if (composer.j(click)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val translations = ha.b_2.x(Translations::class.java)
                composer.a0(-1614864554)
                val owner = p5.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = fa.l.f0(owner)
                val koinScope = sp.a_2.a(composer)
                composer.a0(-924953623)
                val resolved = app.screens.p_2.S(BillViewModel::class, owner.viewModelStore, extras, koinScope)
                composer.q(false)
                composer.q(false)
                val viewModel = resolved as BillViewModel
                // Bridavex uses the translated "Validity" label, and every other operator uses the
                // literal "Due Date". Both are followed by the ": xx-xx-xxxx" placeholder.
                val dateLabel = (if (topBarItem.operator == Operator.Bridavex) {
                    (translations.value as Translations).getString("Validity")
                } else {
                    "Due Date"
                }) + ": xx-xx-xxxx"
                val bottomPadding = Dimens.scaled(16, composer)
                val startPadding = Dimens.scaled(20, composer)
                val endPadding = Dimens.scaled(20, composer)
                val paddedModifier = androidx.compose.foundation.layout.b_2.o(
                    p1.o_2.b, startPadding, 0.0f, endPadding, bottomPadding, 2
                )
                val measurePolicy = i0.m_2.d(p1.c_2.a, false)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = p1.a_2.c(composer, paddedModifier)
                val nodeFactory = o2.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                c1.c_2.q(composer, locals, o2.k_2.e)
                val setKeyHash = o2.k_2.g
                if (composer.O || composer.N() != keyHash) {
                    unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                c1.c_2.q(composer, materialized, o2.k_2.d)
                val cardColors = z0.k8_2.r(AppColors.cardBackground, composer, 6)
                // Bits 0x70 equal to 32 mean click differs from the stored value.
                val clickChanged = (dirty and 0x70) == 32
                val itemChanged = composer.j(topBarItem) or clickChanged
                var onCardClick = composer.N()
                if (itemChanged || onCardClick === c1.m_2.a) {
                    onCardClick = TopBarClick(click, topBarItem, 3)
                    composer.k0(onCardClick)
                }
                z0.k8_2.c(
                    onCardClick as Function0<*>, null, false, null, cardColors, null, null,
                    k1.h_2.d(306654876, ScreenContent(viewModel, topBarItem, dateLabel, translations), composer),
                    composer, 100663296, 238
                )
                composer.q(true)
            } else {
                composer.T()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = TopBarRestart(topBarItem, click, changed, 1)
            }
        }

        // shopConnectionScreen (the SIM number screen) is moved whole into app/config/ShopConnectionScreen.kt.

        @JvmStatic
        fun cardBorderColor(viewModel: BrandViewModel, composer: Composer): Long {
            val broadband = viewModel.broadbandAccount
            val mobile = viewModel.mobileAccount
            val isBroadband = java.lang.Boolean.parseBoolean(
                c1.c_2.e(viewModel.broadbandFlag, composer).value as String?
            )
            // broadbandFlag is parsed with parseBoolean, so null or anything other than "true" (in
            // any case) takes the mobile path.
            if (!isBroadband) {
                val account = StateReaders.collectInGroup(composer, -2060304001, mobile, composer) as MobileAccount?
                val color: Long
                // An operator of "Bridavex" takes priority over the "FlashFiber" product check. A
                // null account falls through to the default colour.
                if ((account?.operator).equals("Bridavex", ignoreCase = true)) {
                    composer.Z(-2060167043)
                    composer.q(false)
                    color = AppColors.brandBorder.value.toLong()
                } else {
                    // The account is collected again under a separate group key, so each branch
                    // keeps its own balanced group.
                    val account2 =
                        StateReaders.collectInGroup(composer, -2060119675, mobile, composer) as MobileAccount?
                    color = if ((account2?.product).equals("FlashFiber", ignoreCase = true)) {
                        AppColors.fiberBorder.value.toLong()
                    } else {
                        AppColors.defaultBorder.value.toLong()
                    }
                    composer.q(false)
                }
                composer.q(false)
                return color
            }
            val account = StateReaders.collectInGroup(composer, -2059821455, broadband, composer) as BroadbandAccount?
            val color: Long
            if ((account?.operator).equals("Bridavex", ignoreCase = true)) {
                composer.Z(-2059676995)
                composer.q(false)
                color = AppColors.brandBorder.value.toLong()
            } else {
                val account2 =
                    StateReaders.collectInGroup(composer, -2059629441, broadband, composer) as BroadbandAccount?
                color = if ((account2?.product).equals("FlashFiber", ignoreCase = true)) {
                    AppColors.fiberBorderAlt.value.toLong()
                } else {
                    AppColors.defaultBorder.value.toLong()
                }
                composer.q(false)
            }
            composer.q(false)
            return color
        }

        /**
         * Same branching as cardBorderColor, but FlashFiber maps to fiberContainer on both paths.
         */
        @JvmStatic
        fun cardContainerColor(viewModel: BrandViewModel, composer: Composer): Long {
            val broadband = viewModel.broadbandAccount
            val mobile = viewModel.mobileAccount
            val isBroadband = java.lang.Boolean.parseBoolean(
                c1.c_2.e(viewModel.broadbandFlag, composer).value as String?
            )
            if (!isBroadband) {
                val account = StateReaders.collectInGroup(composer, -1796562585, mobile, composer) as MobileAccount?
                val color: Long
                if ((account?.operator).equals("Bridavex", ignoreCase = true)) {
                    composer.Z(-1796425503)
                    composer.q(false)
                    color = AppColors.brandContainer.value.toLong()
                } else {
                    val account2 =
                        StateReaders.collectInGroup(composer, -1796379220, mobile, composer) as MobileAccount?
                    color = if ((account2?.product).equals("FlashFiber", ignoreCase = true)) {
                        AppColors.fiberContainer.value.toLong()
                    } else {
                        AppColors.defaultContainer.value.toLong()
                    }
                    composer.q(false)
                }
                composer.q(false)
                return color
            }
            val account = StateReaders.collectInGroup(composer, -1796084937, broadband, composer) as BroadbandAccount?
            val color: Long
            if ((account?.operator).equals("Bridavex", ignoreCase = true)) {
                composer.Z(-1795940415)
                composer.q(false)
                color = AppColors.brandContainer.value.toLong()
            } else {
                val account2 =
                    StateReaders.collectInGroup(composer, -1795893884, broadband, composer) as BroadbandAccount?
                color = if ((account2?.product).equals("FlashFiber", ignoreCase = true)) {
                    AppColors.fiberContainer.value.toLong()
                } else {
                    AppColors.defaultContainer.value.toLong()
                }
                composer.q(false)
            }
            composer.q(false)
            return color
        }

        @JvmStatic
        fun logDebug(tag: String) {}

        @JvmStatic
        fun logInfo(tag: String, message: String) {}
    }

    /**
     * For type 21, hashing goes through the simple class name, so all instances of one class hash
     * alike, matching toString.
     */
    override fun hashCode(): Int {
        return when (type) {
            21 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (type) {
            // simpleName is null for anonymous classes, so type 21 there throws
            // NullPointerException.
            21 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    abstract fun applyTypeface(typeface: Typeface, bold: Boolean)

    abstract fun findMethod(clazz: Class<*>, field: Field?): Method

    abstract fun findConstructor(clazz: Class<*>): Constructor<*>?

    abstract fun getDeclaredNames(clazz: Class<*>): Array<String?>

    abstract fun isSupported(clazz: Class<*>): Boolean

    abstract fun setState(state: Int)
}
