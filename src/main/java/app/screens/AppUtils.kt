/*
 * Builds screen pieces with Jetpack Compose as static functions that take an explicit Composer and
 * a changed bitmask: sheet and dialog hosts, selectable cards, and bodies that switch on a content
 * or tab name. Each function opens a restart group under a fixed key and folds per-parameter
 * change bits into a dirty mask. When nothing changed it skips to the group end; otherwise it
 * reads remembered slots in a fixed order, emits its children and registers a restart lambda with
 * the original arguments. The sheet and dialog hosts hand an opener lambda to an outside owner and
 * draw content only while a remembered visible flag is true. Unchecked casts are suppressed
 * because remembered slots come back as Any? and are cast to their stored types.
 */
@file:Suppress("UNCHECKED_CAST")

package app.screens

import android.content.Context
import layout.HorizontalAlignElement
import buttoncontent.ButtonLabel
import cardforms.CardForms
import checks.Preconditions
import clicks.ClickLambdas
import layout.ColumnScopeInstance
import com.telmetec.R
import layout.LayoutWeightElement
import kotlinx.coroutines.CoroutineScope
import contact.UpdateContactViewModel
import contactrestart.ContactRestart
import design.DesignKit
import dimens.Dimens
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import runtime.compose
import runtime.composeValue
import androidx.compose.ui.window.DialogProperties
import dismissals.DismissLambdas
import androidx.compose.ui.draw.clip
import emailfield.EmailFieldLambdas
import emailsubmit.EmailSubmit
import family.FamilyStep
import family.UFamilyViewModel
import familyrestart.FamilyRestart
import familysheet.FamilyDismiss
import familysheet.FamilySheetOpener
import fieldlambdas.FieldLambdas
import filters.InputFilters
import graphics.Colors
import graphics.Shapes
import images.Images
import injection.Injection
import lambdas.ComposableLambdaFactory
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutHelpers
import layout.RowPolicies
import material.BottomSheets
import material.Cards
import material.Typography
import material.TypographyLocals
import node.NodeSetters
import noops.NoopLambdas
import offercontent.OfferCardContent
import offerrestart.OfferCardRestart
import offers.OfferItem
import paybill.PayBillViewModel
import paybill.ScratchCardSubmit
import paybillui.ContextAction
import paybillui.LoadWallets
import paybillui.PayBillRestart
import paymentcard.PaymentCardContent
import paymentrestart.PaymentItemRestart
import paymethods.PaymentMethod
import provisioning.AmountChanged
import provisioning.CalteTiaViewModel
import provisionstate.ProvisionState
import remote.WalletListView
import restarts.GroupRestart
import ripple.NoRippleConfiguration
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.Composers
import runtime.Effects
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import screenlambdas.FamilyDialogContent
import screenlambdas.ModifierViewModelRestart
import semantics.SemanticsModifiers
import shapes.CornerShapes
import unnamed.ComposeOutlines
import shared.SheetDismiss
import shared.StoreTabs
import sheet.SheetHolder
import sheetactions.SheetContent
import sheetactions.SheetOpener
import sheetstate.SheetStateInit
import storelist.StoreList
import store.locator.StoreLocatorViewModel
import text.TextStyle
import theme.AppColors
import localization.Translations
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import walletselect.WalletSelection
import widgets.WidgetColors
import widgets.Widgets
import kotlin.coroutines.EmptyCoroutineContext
import c1.*
import app.forms.AppText
import components.AppButton

/** The app composables of AppUtils; the library members R8 merged into it are in AppUtilsLibraryMembers.kt. */
abstract class AppUtils {
    companion object {
        @JvmStatic
        fun BottomSheetHost(holder: SheetHolder, composer: Composer, changed: Int) {
            // The group key must stay the same across compositions, because Compose matches the
            // slot table by key and position; the matching endRestartGroup closes it below.
            composer.startRestartGroup(359375978)
            // Holder change bits are computed only when the caller left them unknown (bits 1 and 2
            // clear). For example, changed=0 with an unchanged holder gives dirty=2, so (dirty and
            // 3)==2 and the body may be skipped.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(holder)) 4 else 2)
            } else {
                changed
            }
            // Runs the body when bit 0 forces it or when the holder is not known to be unchanged;
            // otherwise the remembered slots are skipped as a block.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // Remembered slots are read strictly by position, so adding, removing or
                // reordering any rememberedValue call below shifts every later slot and breaks
                // existing compositions.
                var scopeValue = composer.rememberedValue()
                val empty = Composers.EMPTY
                if (scopeValue === empty) {
                    // The coroutine scope is created once and kept in the slot, so sheet show and
                    // hide animations run in a scope tied to this composition rather than to a
                    // single recomposition.
                    scopeValue = Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as CoroutineScope
                // The sheet state is remembered across recompositions, and the same instance is
                // passed to the opener, the sheet and its content.
                val sheetState = BottomSheets.rememberSheetState(true, null, composer, 6, 2)
                val inputs = arrayOfNulls<Any>(0)
                var initValue = composer.rememberedValue()
                if (initValue === empty) {
                    initValue = SheetStateInit(6)
                    composer.updateRememberedValue(initValue)
                }
                // The result is used as a MutableState whose value is read as a Boolean below, and
                // it decides whether the sheet is present at all.
                val visible = u7.g_2.F(inputs, null, initValue as Function0<Any?>, composer, 0, 6) as MutableState<Any?>
                val translations = Injection.inject(Translations::class.java)
                // The opener is rebuilt only when the scope instance, the visible state or the
                // sheet state changes; on other recompositions the stored lambda is reused.
                val openerChanged = composer.changedInstance(scope) or composer.changed(visible) or composer.changed(sheetState)
                var opener = composer.rememberedValue()
                if (openerChanged || opener === empty) {
                    opener = SheetOpener(scope, sheetState, visible, 3)
                    composer.updateRememberedValue(opener)
                }
                // Reassigned on every executed composition, so whoever calls holder.onShow always
                // reaches the opener built from this composition's scope and states.
                holder.onShow = opener as Function1<Any?, Unit>
                // The sheet is emitted only while the visible flag is true; once the flag turns
                // false the whole sheet leaves composition.
                if (visible.value as Boolean) {
                    // Both branches open a replace group with different keys and share the end
                    // call below, so the group nesting stays balanced whichever branch runs.
                    composer.startReplaceGroup(-1182803748)
                    val containerColor = AppColors.SHEET_BACKGROUND
                    val sheetModifier = LayoutHelpers.insetsPadding(EmptyModifier.INSTANCE)
                    // The dismiss lambda depends on the holder and the visible state, so it is
                    // rebuilt when either changes and then stored back into the same slot.
                    val dismissChanged = composer.changedInstance(holder) or composer.changed(visible)
                    var dismiss = composer.rememberedValue()
                    if (dismissChanged || dismiss === empty) {
                        dismiss = SheetDismiss(3, holder, visible)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Function0<Unit>
                    // The content lambda is remembered under its own key, and it receives the
                    // sheet state, visible flag, translations, scope and holder it needs to close
                    // the sheet itself.
                    val content = ComposableLambdaFactory.remember(336285538, SheetContent(sheetState, visible, translations, scope, holder, 4), composer)
                    BottomSheets.ModalBottomSheet(
                        onDismiss, sheetModifier, sheetState, 0.0f, Shapes.RECTANGLE, containerColor, 0L, 0.0f, 0L,
                        null, null, null, content, composer, 805527552, 384, 3528
                    )
                } else {
                    // The empty branch still opens a replace group, so the end(false) after the if
                    // closes a group on both paths.
                    composer.startReplaceGroup(-1185875848)
                }
                composer.end(false)
            } else {
                // Taken when nothing changed: all slots of this group are left as they were.
                composer.skipToGroupEnd()
            }
            // A non-null scope means state read inside the group can invalidate it. The restart
            // lambda captures the caller's original changed mask and the holder, so this function
            // can be re-run on its own.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(GroupRestart(changed, 0, holder))
            }
        }

        @JvmStatic
        fun OfferCard(item: OfferItem?, composer: Composer, changed: Int) {
            // The item's change bits are always ORed in, so a caller-supplied mask cannot mask out
            // a changed item.
            composer.startRestartGroup(-1679724201)
            val dirty = (if (composer.changedInstance(item)) 4 else 2) or changed
            // Skips when the item is known to be unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // The card colours come from CARD_BACKGROUND, and the card's modifier is clipped
                // with 8 dp rounded corners at a 60 dp dimension.
                val colors = Cards.cardColors(AppColors.CARD_BACKGROUND, composer, 6)
                Cards.card(
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(EmptyModifier.INSTANCE, 1.0f),
                        Dimens.dp(60, composer)
                    ).clip(CornerShapes.rounded(Dimens.dp(8, composer))),
                    null, colors, null, null,
                    ComposableLambdaFactory.remember(1501612581, OfferCardContent(item, 2), composer), composer, 196608, 26
                )
            } else {
                // Leaves the card's slots untouched when the item did not change.
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart lambda keeps the original mask and the possibly null item, so a
                // re-run sees the same inputs as the last call.
                recomposeScope.updateScope(OfferCardRestart(item, changed, 0))
            }
        }

        /**
         * The package-qualified call is needed: an unqualified ProvisionSettings inside this
         * companion would resolve to this member and call itself forever. All three arguments are
         * passed through unchanged.
         */
        @JvmStatic
        // Moved whole into ProvisionSettingsForm.kt.
        fun ProvisionSettings(calteTiaViewModel: CalteTiaViewModel, composer: Composer, changed: Int) =
            app.screens.ProvisionSettings(calteTiaViewModel, composer, changed)

        @JvmStatic
        fun PaymentMethodItem(
            method: PaymentMethod?,
            selected: Boolean,
            paymentItemClick: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            // Three parameters give three 3-bit slots in the mask: method at bits 1-3, selected at
            // bits 4-6 and paymentItemClick at bits 7-9.
            composer.startRestartGroup(-1139238404)
            // Each parameter contributes either its changed bit (4, 32, 256) or its same bit (2,
            // 16, 128), so dirty always records a definite state for all three.
            val dirty = changed or (if (composer.changedInstance(method)) 4 else 2) or
                (if (composer.changed(selected)) 32 else 16) or
                (if (composer.changedInstance(paymentItemClick)) 256 else 128)
            // 0x93 keeps bit 0 and each parameter's low two bits. Skipping needs exactly 146 =
            // 2+16+128, meaning all three are known unchanged and no forced run.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // Selection drives the background, the border colour and the text style together,
                // so a selected card differs in all three.
                val background = if (selected) AppColors.SELECTED_BACKGROUND else AppColors.UNSELECTED_BACKGROUND
                val textColor = AppColors.TEXT_PRIMARY
                // The border is always passed with a width of 2 dp and only turns transparent when
                // not selected, so the card keeps the same outline space in both states.
                val borderColor = if (selected) textColor else Colors.TRANSPARENT
                val textStyle: TextStyle
                if (selected) {
                    // Each style branch reads the typography local inside its own replace group,
                    // and the keys differ so Compose swaps the groups when selection flips.
                    composer.startReplaceGroup(-219278696)
                    textStyle = text.TextStyles.copy(
                        (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).titleMedium, 0L,
                        Dimens.sp(10, composer), null, null, 0L, 0, 0L, null, 16777213
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(408571941)
                    textStyle = (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).bodyMedium
                    composer.end(false)
                }
                val border = u7.g_2.d(Dimens.dp(2, composer), borderColor)
                val shape = CornerShapes.rounded(10)
                val colors = Cards.cardColors(background, composer, 0)
                // 0x380 isolates the three bits of paymentItemClick; equality with 256 means the
                // caller's click lambda is known to have changed, which forces the wrapper to be
                // rebuilt.
                val clickChanged = (dirty and 0x380) == 256
                var click = composer.rememberedValue()
                // The wrapper is also built when the slot is still empty, which happens on the
                // first composition.
                if (clickChanged || click === Composers.EMPTY) {
                    click = ClickLambdas(paymentItemClick, 24)
                    composer.updateRememberedValue(click)
                }
                val onClick = click as Function0<Unit>
                // The remembered content lambda receives the computed background, selection,
                // method, text style and text colour, so the inner content follows the same
                // selection state as the card frame.
                Cards.card(
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.d_2.b(EmptyModifier.INSTANCE, null, onClick, 7), 1.0f
                        ),
                        Dimens.dp(73, composer)
                    ),
                    shape, colors, null, border,
                    ComposableLambdaFactory.remember(-72281782, PaymentCardContent(background, selected, method, textStyle, textColor), composer),
                    composer, 196608, 8
                )
            } else {
                // Skips the card only when method, selected and the click lambda were all
                // unchanged.
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // Re-runs the card with the same three arguments and the original mask.
                recomposeScope.updateScope(PaymentItemRestart(method, selected, paymentItemClick, changed, 7))
            }
        }

        @JvmStatic
        fun PayBillContent(
            contentViewIndex: String,
            translations: Translations,
            payBillViewModel: PayBillViewModel,
            onCardSelection: Function2<Any?, Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            // Four parameters occupy bits 1-3, 4-6, 7-9 and 10-12 of the mask, in declaration
            // order.
            composer.startRestartGroup(592015505)
            val dirty = changed or (if (composer.changed(contentViewIndex)) 4 else 2) or
                (if (composer.changedInstance(translations)) 32 else 16) or
                (if (composer.changedInstance(payBillViewModel)) 256 else 128) or
                (if (composer.changedInstance(onCardSelection)) 2048 else 1024)
            // 0x493 keeps bit 0 and the low two bits of each parameter slot. Skipping needs 1170 =
            // 2+16+128+1024, meaning all four are known unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The Android Context is taken from the composition local, and the wallet and
                // credit-card actions capture it.
                val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
                val empty = Composers.EMPTY
                // Only the four exact names below draw anything. Any other string, including an
                // empty one, falls to the else branch and draws nothing.
                when (contentViewIndex) {
                    "ScratchCard" -> {
                        // Each branch has its own replace-group key, so switching contentViewIndex
                        // replaces the previous branch's slots instead of misreading them.
                        composer.startReplaceGroup(1601060511)
                        // Called on every composition of this branch, so the view model is put in
                        // scratch-card mode whenever this branch is composed. The three other
                        // named branches set it to false.
                        payBillViewModel.setScratchCardMode(true)
                        // The flag, number and message come from view model flows as Compose
                        // state, so new emissions recompose this branch.
                        val scratchFlag = ComposeRuntime.collectAsState(payBillViewModel.scratchFlag, composer) as MutableState<Boolean>
                        val scratchNumber = ComposeRuntime.collectAsState(payBillViewModel.scratchNumber, composer) as MutableState<String>
                        val scratchMessage = ComposeRuntime.collectAsState(payBillViewModel.scratchMessage, composer) as MutableState<String>
                        var dismiss = composer.rememberedValue()
                        // Dismiss and the two change handlers have no keys: each is created on the
                        // first composition and reused afterwards.
                        if (dismiss === empty) {
                            dismiss = DismissLambdas(28)
                            composer.updateRememberedValue(dismiss)
                        }
                        val onDismiss = dismiss as Function0<Unit>
                        var numberChange = composer.rememberedValue()
                        if (numberChange === empty) {
                            numberChange = NoopLambdas(13)
                            composer.updateRememberedValue(numberChange)
                        }
                        val onNumberChange = numberChange as Function1<Any?, Unit>
                        val viewModelChanged = composer.changedInstance(payBillViewModel)
                        var submit = composer.rememberedValue()
                        // Submit captures the view model, so it is rebuilt when a different view
                        // model instance is passed in.
                        if (viewModelChanged || submit === empty) {
                            submit = ScratchCardSubmit(payBillViewModel, 4)
                            composer.updateRememberedValue(submit)
                        }
                        val onSubmit = submit as Function1<Any?, Unit>
                        var messageChange = composer.rememberedValue()
                        if (messageChange === empty) {
                            messageChange = NoopLambdas(14)
                            composer.updateRememberedValue(messageChange)
                        }
                        CardForms.scratchCard(
                            onDismiss, false, onNumberChange, onSubmit, messageChange as Function1<Any?, Unit>,
                            scratchFlag, scratchNumber, scratchMessage, composer, 25014, 0
                        )
                        composer.end(false)
                    }
                    "DigitalWallet" -> {
                        composer.startReplaceGroup(1599190808)
                        // Scratch-card mode is turned off here before the wallet list loads.
                        payBillViewModel.setScratchCardMode(false)
                        val effectKey = Unit
                        val loadChanged = composer.changedInstance(payBillViewModel)
                        var load = composer.rememberedValue()
                        if (loadChanged || load === empty) {
                            // The loader lambda is rebuilt for a new view model instance and
                            // stored in the slot, and it is handed to the effect below.
                            load = LoadWallets(payBillViewModel, null)
                            composer.updateRememberedValue(load)
                        }
                        // The effect is keyed on Unit, so it starts when this branch enters
                        // composition and is cancelled when the branch leaves. Rebuilding the
                        // loader lambda does not restart it.
                        Effects.launchedEffect(composer, effectKey, load as Function2<Any?, Any?, Any?>)
                        // Wallets are collected as state, so the list recomposes when the view
                        // model's wallets flow emits; the value is read as a nullable list.
                        val wallets = ComposeRuntime.collectAsState(payBillViewModel.wallets, composer).value as List<*>?
                        val selectChanged = composer.changedInstance(payBillViewModel)
                        var select = composer.rememberedValue()
                        if (selectChanged || select === empty) {
                            select = WalletSelection(payBillViewModel)
                            composer.updateRememberedValue(select)
                        }
                        val onSelect = select as Function2<Any?, Any?, Unit>
                        val title = translations.getString("RECHARGE_SCREEN_lbl_linked_wallets")
                        val selectedIndex = payBillViewModel.selectedWalletIndex
                        // The action captures both the view model and the context, so a change to
                        // either instance rebuilds it.
                        val actionChanged = composer.changedInstance(payBillViewModel) or composer.changedInstance(context)
                        var action = composer.rememberedValue()
                        if (actionChanged || action === empty) {
                            action = ContextAction(payBillViewModel, context, 1)
                            composer.updateRememberedValue(action)
                        }
                        // (dirty shr 3) and 0xe moves the translations bits (4-6) into the
                        // first-parameter slot (1-3), because translations is the callee's first
                        // argument.
                        WalletListView.show(
                            translations, wallets, onSelect, false, title, selectedIndex, action as Function0<Unit>,
                            composer, (dirty shr 3) and 0xe
                        )
                        composer.end(false)
                    }
                    "BankAccount" -> {
                        composer.startReplaceGroup(1600672918)
                        // This branch also clears scratch-card mode.
                        payBillViewModel.setScratchCardMode(false)
                        val accounts = emptyList<Any?>()
                        var select = composer.rememberedValue()
                        if (select === empty) {
                            select = NoopLambdas(12)
                            composer.updateRememberedValue(select)
                        }
                        DesignKit.walletAccounts(
                            translations, accounts, select as Function1<Any?, Unit>, false, "Linked Wallet", composer,
                            ((dirty shr 3) and 0xe) or 0x61b0, 8
                        )
                        composer.end(false)
                    }
                    "CreditCard" -> {
                        composer.startReplaceGroup(1598582960)
                        payBillViewModel.setScratchCardMode(false)
                        // Also set on every composition of this branch, together with clearing
                        // scratch-card mode.
                        payBillViewModel.creditCardSelected = true
                        val actionChanged = composer.changedInstance(payBillViewModel) or composer.changedInstance(context)
                        var action = composer.rememberedValue()
                        if (actionChanged || action === empty) {
                            // This action is built like the wallet one but with a different
                            // selector value, and it is kept in its own slot.
                            action = ContextAction(payBillViewModel, context, 0)
                            composer.updateRememberedValue(action)
                        }
                        // (dirty shr 6) and 0x70 moves onCardSelection's bits (10-12) into the
                        // callee's second-parameter slot (4-6), matching its position as the
                        // second argument.
                        CardForms.creditCard(
                            false, onCardSelection, null, action as Function0<Unit>, false, null, composer,
                            (dirty shr 6) and 0x70, 53
                        )
                        composer.end(false)
                    }
                    else -> {
                        // The fallback opens and immediately closes an empty replace group so the
                        // group structure stays the same shape as the named branches.
                        composer.startReplaceGroup(1597136593)
                        composer.end(false)
                    }
                }
            } else {
                // When all four inputs are unchanged, none of the branches run, so none of their
                // view model setters are called.
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart lambda keeps all four arguments, so a re-run re-enters the same
                // branch.
                recomposeScope.updateScope(PayBillRestart(changed, 0, contentViewIndex, translations, payBillViewModel, onCardSelection))
            }
        }

        // The name its caller (app.ixvivan.ComposeArgsLambda) calls it by.
        @JvmStatic
        fun storeLocatorContent(
            modifier: Modifier,
            storeLocatorViewModel: StoreLocatorViewModel,
            composer: Composer,
            changed: Int
        ) {
            // Modifier bits are computed only when the caller left them unknown, while the view
            // model's bits are always added at 16 or 32.
            composer.startRestartGroup(289147286)
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                (if (composer.changedInstance(storeLocatorViewModel)) 32 else 16)
            // 0x13 keeps bit 0 and both parameters' low bits. Skipping needs 18 = 2+16, meaning
            // modifier and view model are both known unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val remembered = composer.rememberedValue()
                // The selected tab index starts at 0. It is an int state, so changing it
                // recomposes the tab body chosen below.
                val selectedTab = (if (remembered === Composers.EMPTY) unnamed.ComposeHelpers.rememberIntState(0, composer) else remembered) as MutableIntState
                val translations = Injection.inject(Translations::class.java)
                // The background is applied on top of the caller's modifier, so the caller's own
                // modifiers stay in effect under the sheet colour.
                val background = androidx.compose.foundation.a_2.b(modifier, AppColors.SHEET_BACKGROUND, Shapes.RECTANGLE)
                // The column policy stacks children from the top and aligns them to the start.
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, background)
                val constructor = NodeSetters.CONSTRUCTOR
                // Emits the column's layout node by hand. It is created only while inserting and
                // reused otherwise, and the setters below must run between startReusableNode and
                // the end(true) that closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeRuntime.set(composer, columnLocals, NodeSetters.SET_COMPOSITION_LOCAL_MAP)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The composite key hash is applied only on insert or when it differs from the
                // stored value, which avoids rewriting the node on every recomposition.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeOutlines.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
                }
                ComposeRuntime.set(composer, columnMaterialized, NodeSetters.SET_MODIFIER)
                // Ripple is turned off only for the tab row emitted inside this provider; the map
                // or list below sits outside it.
                ComposeRuntime.compositionLocalProvider(
                    androidx.compose.material3.LocalRippleConfiguration.provides(NoRippleConfiguration),
                    ComposableLambdaFactory.remember(-2084022196, StoreTabs(8, selectedTab, storeLocatorViewModel), composer),
                    composer, 56
                )
                spacing.AppUtils.VerticalGap(5, composer, 6)
                // The index must be a valid position in the view model's tabs, and the tab name
                // found there decides which body is drawn.
                val tab = storeLocatorViewModel.tabs.get(selectedTab.intValue) as String?
                if (tab == (translations.value as Translations).getString("STORE_LOCATOR_SCREEN_lbl_map")) {
                    // A tab equal to the translated map label shows the map. The view model's
                    // change bits are shifted into the callee's first-parameter slot.
                    composer.startReplaceGroup(677224055)
                    StoreMap.show(storeLocatorViewModel, composer, (dirty shr 3) and 0xe)
                    composer.end(false)
                } else {
                    if (tab == (translations.value as Translations).getString("STORE_LOCATOR_SCREEN_lbl_list")) {
                        // A tab equal to the translated list label shows the store list. A tab
                        // matching neither label draws nothing below the tab row.
                        composer.startReplaceGroup(677374870)
                        StoreList.show(storeLocatorViewModel, composer, (dirty shr 3) and 0xe)
                    } else {
                        composer.startReplaceGroup(675191478)
                    }
                    composer.end(false)
                }
                // end(true) closes the node opened by startReusableNode, as opposed to the
                // end(false) calls that close plain groups.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart lambda keeps the modifier and view model, so a re-run rebuilds the
                // same column.
                recomposeScope.updateScope(ModifierViewModelRestart(modifier, storeLocatorViewModel, changed, 1))
            }
        }

        @JvmStatic
        fun IxveZoDialog(ixveZoViewModel: UFamilyViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1407203343)
            // The view model's change bits are always ORed in, so a new instance forces the dialog
            // body to run.
            val dirty = (if (composer.changedInstance(ixveZoViewModel)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val translations = Injection.inject(Translations::class.java)
                val empty = Composers.EMPTY
                // The number and name inputs start as empty strings and the step starts at
                // AddNumber. All three survive recomposition in their slots.
                var numberValue = composer.rememberedValue()
                if (numberValue === empty) {
                    numberValue = ComposeRuntime.mutableStateOf("")
                    composer.updateRememberedValue(numberValue)
                }
                val numberInput = numberValue as MutableState<Any?>
                var nameValue = composer.rememberedValue()
                if (nameValue === empty) {
                    nameValue = ComposeRuntime.mutableStateOf("")
                    composer.updateRememberedValue(nameValue)
                }
                val nameInput = nameValue as MutableState<Any?>
                var stepValue = composer.rememberedValue()
                if (stepValue === empty) {
                    stepValue = ComposeRuntime.mutableStateOf(FamilyStep.AddNumber)
                    composer.updateRememberedValue(stepValue)
                }
                val step = stepValue as MutableState<Any?>
                val fieldColors = WidgetColors.FIELD
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as CoroutineScope
                // A separate sheet state is remembered here and handed only to the opener.
                val sheetState = BottomSheets.rememberSheetState(false, null, composer, 6, 2)
                var visibleValue = composer.rememberedValue()
                // The dialog starts hidden; only the opener, or whatever it changes, can make it
                // visible.
                if (visibleValue === empty) {
                    visibleValue = ComposeRuntime.mutableStateOf(false)
                    composer.updateRememberedValue(visibleValue)
                }
                val visible = visibleValue as MutableState<Any?>
                // The opener is rebuilt only for a new scope or sheet state. The visible flag and
                // the three input states are stable remembered instances, so they are not keyed.
                val openerChanged = composer.changedInstance(scope) or composer.changed(sheetState)
                var opener = composer.rememberedValue()
                if (openerChanged || opener === empty) {
                    opener = FamilySheetOpener(scope, sheetState, visible, numberInput, step, nameInput, 0)
                    composer.updateRememberedValue(opener)
                }
                // Reassigned on every executed composition, so the view model's onAddMember always
                // calls the current opener, which can reset the inputs and step and show the
                // dialog.
                ixveZoViewModel.onAddMember = opener as Function4<Any?, Any?, Any?, Any?, Unit>
                // The dialog exists only while visible is true; turning it false removes the
                // dialog and its content from composition.
                if (visible.value as Boolean) {
                    composer.startReplaceGroup(1182373156)
                    val viewModelChanged = composer.changedInstance(ixveZoViewModel)
                    var dismiss = composer.rememberedValue()
                    // Dismiss captures the view model, the step and the name input, so it is
                    // rebuilt when the view model instance changes.
                    if (viewModelChanged || dismiss === empty) {
                        dismiss = FamilyDismiss(ixveZoViewModel, step, nameInput, 3)
                        composer.updateRememberedValue(dismiss)
                    }
                    // The content lambda shares the same number, name and step states with the
                    // opener and dismiss, so all three act on one set of inputs.
                    val dialogContent = ComposableLambdaFactory.remember(
                        -577141725,
                        FamilyDialogContent(ixveZoViewModel, fieldColors, translations, numberInput, step, nameInput, 7),
                        composer
                    )
                    compose(composer) {
                        // The first DialogProperties argument is passed as true, and the
                        // remembered content is drawn inside the platform Dialog.
                        Dialog(dismiss as Function0<Unit>, DialogProperties(true)) { dialogContent(currentComposer, 0) }
                    }
                } else {
                    // The hidden branch still opens a group with its own key, so the shared
                    // end(false) stays balanced.
                    composer.startReplaceGroup(1178059537)
                }
                composer.end(false)
            } else {
                // Skips when the same view model instance was passed and nothing forced a run.
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart lambda keeps the view model and the original mask for re-running
                // this function alone.
                recomposeScope.updateScope(FamilyRestart(ixveZoViewModel, changed, 3))
            }
        }

    }
}
