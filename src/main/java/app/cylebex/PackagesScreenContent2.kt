/*
 * Draws five kinds of Compose content from one function object whose invoke picks a path by kind:
 * a package change view handed to PackageChangeContent, a sheet for adding a family member by
 * mobile number, a sheet confirming a member action, and two near-identical screens comparing a
 * current and a new package for an upgrade or a switch. The constructors store untyped values that
 * each path casts to its own types, so argument order must match the chosen kind. Each path lays
 * out nodes through one fixed sequence of composer calls and builds a click action only when a
 * sentinel is seen or an input check returns true.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.cylebex

import account.AccountProfile
import accessibility.SemanticsSetter
import layout.LayoutWeightElement
import p1.c
import buttons.ButtonText
import checks.ApplierChecks
import common.NoOpAction
import components.AppComponents
import components.InputFilters
import components.LoaderAnimations
import confirm.ConfirmPackageAction
import contactresults.ContactResultHandler
import contacts.ContactPickers
import dashboard.PackageSwitchViewModel
import dashboard.PackageUpgradeViewModel
import dimens.Dimens
import family.FamilyAction
import family.FamilyViewModel
import familydialog.FamilyActionLabel
import familyui.AddMemberEffect
import familyui.ConfirmMemberEffect
import familyui.DismissAction
import familyui.MemberAction
import familyui.NumberInputAction
import familyui.StatusCardContent
import kotlinx.coroutines.flow.MutableStateFlow
import i0.k1_2
import i0.n1_2
import images.Images
import inputs.TextStateUpdater
import labels.ButtonLabel
import localization.Localizer
import offers.PackageOffers
import packagechange.PackageChangeViewModel
import packages.PackageDetails
import profile.ProfileData
import rows.PackageRows
import spacing.Spacers
import theme.AppColors
import toggles.ShowStateAction
import unnamed.ButtonCaption
import unnamed.ComposeHelpers
import unnamed.ComposeOutlines
import upgrade.CancelSwitchAction
import upgrade.CancelUpgradeAction
import z0.k8_2
import z0.pc
import z0.qc_2
import androidx.compose.material3.SheetState
import c1.*
import z0.*
import w1.*
import z2.*
import app.forms.AppText
import components.AppButton
import components.customClickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Composable content shared by the package change screens and the family member dialogs;
 * [kind] selects which content is drawn.
 */
@Suppress("UNCHECKED_CAST")
class PackagesScreenContent2 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the drawing path in invoke: 0 hands everything to PackageChangeContent, 1 draws the
     * add member sheet, 2 the confirm member sheet, 3 the upgrade comparison, and any other value,
     * negatives included, the switch comparison. The second constructor fixes this at 2, while the
     * first takes whatever the caller passes.
     */
    @JvmField
    val kind: Int
    /**
     * Must hold a Lazy whose value is a Localizer, because every path except kind 0 casts it that
     * way before each getString call. A value of another type raises ClassCastException at the
     * first label drawn. Kind 0 passes it on untouched as the first argument of
     * packageChangeContent.
     */
    @JvmField
    val strings: Any?
    @JvmField
    val state: Any?
    @JvmField
    val current: Any?
    @JvmField
    val next: Any?
    @JvmField
    val repo: Any?
    @JvmField
    val vm: Any?
    @JvmField
    val extra: Any?

    constructor(lazy: Lazy<*>, state: Any?, current: Any?, next: Any?, repo: Any?, vm: Any?, extra: Any?, kind: Int) {
        // The field names fit only some paths; each kind reads them as its own types. For kind 1,
        // state is the FamilyViewModel, current the loading MutableStateFlow, next the action
        // state, repo the dialog state, vm the number state and extra the picker flag. For kind 3
        // and above, state is the profile, current and next the two PackageDetails, repo the
        // CoroutineScope, vm the SheetState and extra the view model. Callers of this constructor
        // must pass values in the order the chosen path casts them.
        this.kind = kind
        this.strings = lazy
        this.state = state
        this.current = current
        this.next = next
        this.repo = repo
        this.vm = vm
        this.extra = extra
    }

    /**
     * Draws the add member sheet over a clickable scrim: a title, a mobile number label, a text
     * field beside a contact button, and Cancel and Add buttons. Depending on state it then adds a
     * processing status card, a full-area loading overlay and the contact picker. Here current is
     * the loading flow and vm the number state, the reverse of confirmMemberContent, so swapping
     * them raises ClassCastException at one of the MutableStateFlow or MutableState casts. Returns
     * Unit whether or not anything was drawn.
     */
    private fun addMemberContent(composerArg: Any?, changedArg: Any?): Any {
        val viewModel = state as FamilyViewModel
        val loading = current as MutableStateFlow<Boolean>
        val actionState = next as androidx.compose.runtime.MutableState<FamilyAction>
        val dialogState = repo as androidx.compose.runtime.MutableState<Any?>
        val numberState = vm as androidx.compose.runtime.MutableState<String>
        val pickerVisible = extra as androidx.compose.runtime.MutableState<Boolean>
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The body runs only when composer.Q returns true for the low bit of changed together with
        // the test (changed and 3) != 2; otherwise only composer.T() is called. For example,
        // changed = 2 calls Q(0, false), changed = 3 calls Q(1, true) and changed = 0 calls Q(0,
        // true). Every path in this class uses this same gate.
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            val effectKey = Unit
            var effect = composer.N()
            val empty = c1.m_2.a
            if (effect === empty) {
                // The effect object is built only when composer.N() yields the empty sentinel, and
                // is then handed to composer.k0; on other passes the non-sentinel value from N is
                // used as is. It reaches c1.m0_2.d with the constant key Unit, so the key itself
                // never differs between passes.
                effect = AddMemberEffect(2, null)
                composer.k0(effect)
            }
            c1.m0_2.d(composer, effectKey, effect as Function2<Any?, Any?, Any?>)
            val fillMax = androidx.compose.foundation.layout.c_2.c
            val topStart = p1.c_2.a
            // Every node block in this method repeats one sequence: compute the policy, read
            // composer.P and composer.n(), build the node from its modifier with p1.a_2.c, call
            // composer.d0(), then composer.m(nodeFactory) when composer.O is true or composer.n0()
            // otherwise, and finally apply policy, locals, hash and modifier through c1.c_2.q. A
            // new block should keep this order. Counting the calls, each composer.d0() here is
            // followed later by its own composer.q(true), apart from the status card, which ends
            // in ComposeHelpers.closeGroupsWithSpacer.
            val rootPolicy = i0.m_2.d(topStart, false)
            val rootHash = composer.P
            val rootLocals = composer.n()
            val rootNode = p1.a_2.c(composer, fillMax)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setPolicy = o2.k_2.f
            c1.c_2.q(composer, rootPolicy, setPolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, rootLocals, setLocals)
            val setHash = o2.k_2.g
            // ComposeOutlines.updateCompositeKeyHash runs only when composer.O is true or the
            // value from composer.N() differs from rootHash; otherwise the hash setter is skipped
            // for this node. The same test guards every later block.
            if (composer.O || composer.N() != rootHash) {
                ComposeOutlines.updateCompositeKeyHash(rootHash, composer, rootHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, rootNode, setModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val modifier = p1.o_2.b
            val bottomCenter = p1.c_2.h
            // The scrim combines boxScope.a with bottomCenter, then fills the root with fillMax,
            // and only then gains its click handler. Its column uses the bottom arrangement with
            // start alignment, so the sheet is the scrim's only direct child.
            val scrimModifier = boxScope.a(modifier, bottomCenter).c(fillMax)
            val viewModelChanged = composer.j(viewModel)
            var dismissOutside = composer.N()
            if (viewModelChanged || dismissOutside === empty) {
                // The outside tap runs DismissAction mode 2 with the view model, actionState and
                // dialogState, the same three inputs the Cancel button's mode 0 receives. A new
                // action is built when composer.j(viewModel) returns true or the slot yields the
                // empty sentinel.
                dismissOutside = DismissAction(viewModel, actionState, dialogState, 2)
                composer.k0(dismissOutside)
            }
            val scrimClickable = customClickable(scrimModifier, dismissOutside as Function0<Unit>, composer)
            val bottom = i0.h_2.d
            val start = p1.c_2.m
            val scrimPolicy = i0.q_2.a(bottom, start, composer, 6)
            val scrimHash = composer.P
            val scrimLocals = composer.n()
            val scrimNode = p1.a_2.c(composer, scrimClickable)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, scrimPolicy, setPolicy)
            c1.c_2.q(composer, scrimLocals, setLocals)
            if (composer.O || composer.N() != scrimHash) {
                ComposeOutlines.updateCompositeKeyHash(scrimHash, composer, scrimHash, setHash)
            }
            c1.c_2.q(composer, scrimNode, setModifier)
            // Swallows clicks on the sheet so they do not reach the scrim.
            var sheetClick = composer.N()
            if (sheetClick === empty) {
                sheetClick = NoOpAction(21)
                composer.k0(sheetClick)
            }
            val sheetClickable = customClickable(modifier, sheetClick as Function0<Unit>, composer)
            val sheetColor = AppColors.dialogBackground
            val rectangle = w1.h0_2.a
            // The sheet chain is the no-op click first, then a dialogBackground fill on the
            // rectangle shape, then b_2.l with 24 and 19. confirmMemberContent makes the same call
            // with 24 and 32, which is the only difference between the two sheet modifiers.
            val sheetModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.b(sheetClickable, sheetColor,
                    rectangle), 24f, 19f)
            val centerX = p1.c_2.n
            val sheetPolicy = i0.q_2.a(bottom, centerX, composer, 54)
            val sheetHash = composer.P
            val sheetLocals = composer.n()
            val sheetNode = p1.a_2.c(composer, sheetModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, sheetPolicy, setPolicy)
            c1.c_2.q(composer, sheetLocals, setLocals)
            if (composer.O || composer.N() != sheetHash) {
                ComposeOutlines.updateCompositeKeyHash(sheetHash, composer, sheetHash, setHash)
            }
            c1.c_2.q(composer, sheetNode, setModifier)
            val labels = strings
            // Each label re-reads labels.value and casts it to Localizer before getString, so the
            // four keys used in this sheet all rely on the cast described for strings. The title
            // restyles field d of the pc value from the typography local, with a size from
            // Dimens.scaledSp(18).
            val title = ((labels as Lazy<*>).value as Localizer).getString("U_FAMILY_SCREEN_lbl_add_member")
            val typography = qc_2.a
            AppText(title, z2.m0_2.a((composer.l(typography) as pc).d, 0L, Dimens.scaledSp(18, composer), null,
                    null, 0L, 0, 0L, null, 16777213), null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            Spacers.verticalSpace(31, composer, 6)
            AppText(((labels as Lazy<*>).value as Localizer).getString("COMMON_SCREEN_lbl_mobile_number"),
                    (composer.l(typography) as pc).j, androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 0L, null, 5, 0L, 0,
                    0, 0, composer, 384, 984)
            Spacers.verticalSpace(7, composer, 6)
            // The input row spans the full width and gets a top offset of Dimens.scaledDp(5)
            // through b_2.o. Its children, in order, are the text field, a flexible spacer of 13
            // and the contact button, and it uses startArrangement with topAlign.
            val inputRowModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    0.0f, Dimens.scaledDp(5, composer), 0.0f, 0.0f, 13)
            val startArrangement = i0.h_2.a
            val topAlign = p1.c_2.j
            val inputRowPolicy = k1_2.a(startArrangement, topAlign, composer, 48)
            val inputRowHash = composer.P
            val inputRowLocals = composer.n()
            val inputRowNode = p1.a_2.c(composer, inputRowModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, inputRowPolicy, setPolicy)
            c1.c_2.q(composer, inputRowLocals, setLocals)
            if (composer.O || composer.N() != inputRowHash) {
                ComposeOutlines.updateCompositeKeyHash(inputRowHash, composer, inputRowHash, setHash)
            }
            c1.c_2.q(composer, inputRowNode, setModifier)
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val rowScope = n1_2.a
            // The field receives 0.8 through rowScope.a along with the full-width modifier and
            // true. The remaining width is left for the flexible spacer and the contact button,
            // which has a fixed 44 by 44 scaled size.
            val fieldModifier = rowScope.a(0.8f, fillWidth, true)
            val mobileRegex = InputFilters.mobileNumberRegex
            // isError and errorText are read from the view model's isNumberInvalid and numberError
            // through c1.c_2.e on each pass, then cast to Boolean and String. numberError must
            // therefore hold a non-null String, or the cast fails while drawing.
            val isError = c1.c_2.e(viewModel.isNumberInvalid, composer).value as Boolean
            val errorText = c1.c_2.e(viewModel.numberError, composer).value as String
            val number = numberState.value as String
            val borderColor = AppColors.inputBorder
            var numberUpdater = composer.N()
            if (numberUpdater === empty) {
                // The text change handler is TextStateUpdater mode 8 over numberState. Unlike the
                // input and done actions below, it is rebuilt only on the sentinel and never on a
                // view model check, because its only input is numberState.
                numberUpdater = TextStateUpdater(numberState, 8)
                composer.k0(numberUpdater)
            }
            val onNumberChange = numberUpdater as Function1<Any?, Unit>
            val inputChanged = composer.j(viewModel)
            var inputAction = composer.N()
            if (inputChanged || inputAction === empty) {
                // Two NumberInputAction objects receive the same four inputs and differ only in
                // their mode: 0 is passed as onInput and 1 as the done handler. Each one is
                // rebuilt when composer.j(viewModel) returns true or the sentinel is seen.
                inputAction = NumberInputAction(viewModel, numberState, actionState, dialogState, 0)
                composer.k0(inputAction)
            }
            val onInput = inputAction as Function1<Any?, Unit>
            val doneChanged = composer.j(viewModel)
            var doneAction = composer.N()
            if (doneChanged || doneAction === empty) {
                val action = NumberInputAction(viewModel, numberState, actionState, dialogState, 1)
                composer.k0(action)
                doneAction = action
            }
            // The field shows number with the literal hint "03XX-XXXXXXX" and the inputBorder
            // colour, and receives mobileRegex near the end of its arguments. The integers 4 and 7
            // and the trailing masks are passed exactly as written.
            AppComponents.appTextField(fieldModifier, "03XX-XXXXXXX", null, number, 4, 7, isError, errorText, false, 0L, null,
                    0L, 0L, borderColor, null, onNumberChange, false, false, 0, onInput, null, doneAction as Function1<Any?, Unit>,
                    null, null, mobileRegex, null, 0, 0, composer, 221232, 199680, 0, 248995588)
            Spacers.flexibleSpace(13, 0, composer, 6, 2)
            val cornerRadius = 10f
            // The contact button clips to a radius-10 shape, adds a 1-wide inputBorder border on a
            // second radius-10 shape, becomes clickable through showPicker, and is filled with
            // dialogBackground. It is then sized to Dimens.scaledDp(44) on both axes.
            val clipped = c.a_2.v(modifier, q0.f_2.b(cornerRadius))
            val border = u7.g_2.d(1, borderColor)
            val shape = q0.f_2.b(cornerRadius)
            val bordered = sa.f_2.n(clipped, border.width, border.brush, shape)
            var showPicker = composer.N()
            if (showPicker === empty) {
                // ShowStateAction mode 26 receives pickerVisible. That is the same flag read at
                // the end of this method to decide whether the contact picker is drawn, and it is
                // built only on the sentinel.
                showPicker = ShowStateAction(pickerVisible, 26)
                composer.k0(showPicker)
            }
            val contactButtonModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.d_2.b(bordered,
                    null, showPicker as Function0<Unit>, 7), sheetColor, q0.f_2.b(cornerRadius)), Dimens.scaledDp(44, composer)),
                    Dimens.scaledDp(44, composer))
            var semanticsSetter = composer.N()
            if (semanticsSetter === empty) {
                semanticsSetter = SemanticsSetter(21)
                composer.k0(semanticsSetter)
            }
            // The semantics are applied through w2.n_2.a with false and SemanticsSetter mode 21.
            // The setter is built once and reused because no input check guards it.
            val contactSemantics = w2.n_2.a(contactButtonModifier, false, semanticsSetter as Function1<Any?, Unit>)
            val contactBoxPolicy = i0.m_2.d(topStart, false)
            val contactBoxHash = composer.P
            val contactBoxLocals = composer.n()
            val contactBoxNode = p1.a_2.c(composer, contactSemantics)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, contactBoxPolicy, setPolicy)
            c1.c_2.q(composer, contactBoxLocals, setLocals)
            if (composer.O || composer.N() != contactBoxHash) {
                ComposeOutlines.updateCompositeKeyHash(contactBoxHash, composer, contactBoxHash, setHash)
            }
            c1.c_2.q(composer, contactBoxNode, setModifier)
            // The contact icon is drawn at Dimens.scaledDp(21) and centred in the contact box
            // through boxScope.a with p1.c_2.e. The string "CONTACT_SELECTION" is passed as its
            // second argument.
            yp.c_2.f(yp.c_2.G(com.telmetec.R.drawable.contact_item, composer, 0), "CONTACT_SELECTION",
                    boxScope.a(androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(21, composer)), p1.c_2.e), null, null,
                    0.0f, null, composer, 48, 120)
            // Counting the calls, these two composer.q(true) calls pair with the composer.d0() of
            // the contact box and then that of the input row. Removing or reordering either one
            // shifts which block the following spacer and buttons belong to.
            composer.q(true)
            composer.q(true)
            Spacers.verticalSpace(34, composer, 6)
            // The buttons row uses the same start arrangement and top alignment as the input row,
            // with no padding of its own. Both buttons receive 1.0 through rowScope.a over a
            // Dimens.scaledDp(38) height, and a 16 spacer sits between them.
            val buttonsRowPolicy = k1_2.a(startArrangement, topAlign, composer, 0)
            val buttonsRowHash = composer.P
            val buttonsRowLocals = composer.n()
            val buttonsRowNode = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, buttonsRowPolicy, setPolicy)
            c1.c_2.q(composer, buttonsRowLocals, setLocals)
            if (composer.O || composer.N() != buttonsRowHash) {
                ComposeOutlines.updateCompositeKeyHash(buttonsRowHash, composer, buttonsRowHash, setHash)
            }
            c1.c_2.q(composer, buttonsRowNode, setModifier)
            val cancelText = ((labels as Lazy<*>).value as Localizer).getString("COMMON_SCREEN_btn_cancel")
            val cancelModifier = rowScope.a(1.0f, androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(38, composer)), true)
            val cancelChanged = composer.j(viewModel)
            var cancelAction = composer.N()
            if (cancelChanged || cancelAction === empty) {
                // Cancel runs DismissAction mode 0 and is filled with dialogBackground. The Add
                // button passes 0L in that colour position instead.
                cancelAction = DismissAction(viewModel, actionState, dialogState, 0)
                composer.k0(cancelAction)
            }
            AppButton(cancelModifier, cancelText, cancelAction as Function0<Unit>, null, null, 0.0f, 0.0f, false,
                    null, null, 0L, sheetColor, 0L, 0L, 0L,
                    k1.h_2.d(-1053192556, ButtonText(labels as Lazy<*>, 16), composer), composer, 0, 196656, 30712)
            Spacers.verticalSpace(16, composer, 6)
            val addText = ((labels as Lazy<*>).value as Localizer).getString("U_FAMILY_SCREEN_btn_add_member")
            val addModifier = rowScope.a(1.0f, androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(38, composer)), true)
            val addChanged = composer.j(viewModel)
            var addAction = composer.N()
            if (addChanged || addAction === empty) {
                // Among the buttons in this sheet, only Add receives numberState, through
                // MemberAction mode 0, alongside the view model, action and dialog states. Its
                // action is rebuilt on the same view model check as the others.
                val action = MemberAction(viewModel, numberState, actionState, dialogState, 0)
                composer.k0(action)
                addAction = action
            }
            AppButton(addModifier, addText, addAction as Function0<Unit>, null, null, 0.0f, 0.0f, false, null,
                    null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(-279800757, ButtonText(labels as Lazy<*>, 17), composer), composer, 0, 196608, 32760)
            // This composer.q(true) pairs with the buttons row. After the 15 spacer, the two
            // composer.q(true) calls pair with the sheet column and then the scrim column, so the
            // status card and overlay that follow are placed in the root box.
            composer.q(true)
            Spacers.verticalSpace(15, composer, 6)
            composer.q(true)
            composer.q(true)
            // The status card appears only while isProcessing is true. It is aligned to
            // bottomCenter of the root box, uses a height of Dimens.scaledDp(94) and a 17 scaled
            // value passed to b_2.m, and draws k8_2.d with cardBackground colours, a 6 scaled
            // radius and StatusCardContent mode 0.
            if (c1.c_2.e(viewModel.isProcessing, composer).value as Boolean) {
                composer.Z(-130163241)
                val statusModifier = boxScope.a(androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.v(modifier),
                        Dimens.scaledDp(94, composer)), Dimens.scaledDp(17, composer), 0.0f, 2), bottomCenter)
                val statusPolicy = i0.q_2.a(i0.h_2.c, start, composer, 0)
                val statusHash = composer.P
                val statusLocals = composer.n()
                val statusNode = p1.a_2.c(composer, statusModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, statusPolicy, setPolicy)
                c1.c_2.q(composer, statusLocals, setLocals)
                if (composer.O || composer.N() != statusHash) {
                    ComposeOutlines.updateCompositeKeyHash(statusHash, composer, statusHash, setHash)
                }
                c1.c_2.q(composer, statusNode, setModifier)
                val cardShape = q0.f_2.b(Dimens.scaledDp(6, composer))
                val cardColors = k8_2.r(AppColors.cardBackground, composer, 6)
                k8_2.d(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.v(modifier),
                        Dimens.scaledDp(44, composer)), cardShape, cardColors, null, null,
                        k1.h_2.d(-383664372, StatusCardContent(viewModel, 0), composer), composer, 196608, 24)
                // This branch ends with ComposeHelpers.closeGroupsWithSpacer, while the else path ends
                // with composer.q(false). Both endings must be kept in step when the card changes.
                ComposeHelpers.closeGroupsWithSpacer(50, 6, composer, true, false)
            } else {
                composer.Z(-143427335)
                composer.q(false)
            }
            // The loading overlay comes after the sheet inside the root box, so while loading is
            // true it is drawn above the sheet. It fills the box with a no-op click, NoOpAction
            // mode 20, over a Color.j fill and centres the loader in a column.
            if (c1.c_2.e(loading, composer).value as Boolean) {
                composer.Z(-128600593)
                var overlayClick = composer.N()
                if (overlayClick === empty) {
                    overlayClick = NoOpAction(20)
                    composer.k0(overlayClick)
                }
                val overlayModifier = androidx.compose.foundation.a_2.b(customClickable(modifier,
                        overlayClick as Function0<Unit>, composer).c(fillMax), Color.j, rectangle)
                val overlayPolicy = i0.q_2.a(i0.h_2.e, centerX, composer, 54)
                val overlayHash = composer.P
                val overlayLocals = composer.n()
                val overlayNode = p1.a_2.c(composer, overlayModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, overlayPolicy, setPolicy)
                c1.c_2.q(composer, overlayLocals, setLocals)
                if (composer.O || composer.N() != overlayHash) {
                    ComposeOutlines.updateCompositeKeyHash(overlayHash, composer, overlayHash, setHash)
                }
                c1.c_2.q(composer, overlayNode, setModifier)
                val loaderRes = LoaderAnimations.loaderRes()
                // The loader resource from LoaderAnimations.loaderRes() passes through j8.p_2 and
                // ra.d_2.G. The resulting value is cast to LottieComposition and drawn at
                // Dimens.scaledDp(250) with 2.0f and Int.MAX_VALUE passed as given.
                val composition = ra.d_2.G(j8.p_2(loaderRes), composer)
                val loaderModifier = androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(250, composer))
                qp.a_2.i(composition.value as com.airbnb.lottie.LottieComposition, loaderModifier, 2.0f, Int.MAX_VALUE, null, composer, 1769472, 0, 4194204)
                // This composer.q(true) pairs with the overlay's own node. The composer.q(false)
                // below follows both branches and matches whichever composer.Z call ran.
                composer.q(true)
            } else {
                composer.Z(-143427335)
            }
            composer.q(false)
            // This composer.q(true) pairs with the root box. The picker after it therefore sits
            // outside every node opened in this method.
            composer.q(true)
            // The picker is drawn only while pickerVisible.value is true. Its handler is
            // ContactResultHandler mode 12 over pickerVisible, numberState and labels, rebuilt
            // when composer.j(labels) returns true rather than on the view model check.
            if (pickerVisible.value as Boolean) {
                composer.Z(-40577048)
                val labelsChanged = composer.j(labels)
                var contactHandler = composer.N()
                if (labelsChanged || contactHandler === empty) {
                    contactHandler = ContactResultHandler(pickerVisible, numberState, labels, 12)
                    composer.k0(contactHandler)
                }
                ContactPickers.contactPicker(contactHandler as Function1<Any?, Unit>, composer, 0)
            } else {
                composer.Z(-56366433)
            }
            composer.q(false)
        } else {
            // When the gate fails this is the only call made: no node is opened, and no state or
            // flow is read.
            composer.T()
        }
        return Unit
    }

    /**
     * Draws the confirmation sheet over a clickable scrim: an alert image, a confirm title, the
     * caller's message, a Cancel button and an action button whose label follows actionState, plus
     * the same loading overlay as the add sheet. Fields are read in the order the second
     * constructor fills them, with current as the number state and vm as the loading flow. Returns
     * Unit in both gate outcomes.
     */
    private fun confirmMemberContent(composerArg: Any?, changedArg: Any?): Any {
        val viewModel = state as FamilyViewModel
        val numberState = current as androidx.compose.runtime.MutableState<String>
        val actionState = next as androidx.compose.runtime.MutableState<FamilyAction>
        val dialogState = repo as androidx.compose.runtime.MutableState<Any?>
        val loading = vm as MutableStateFlow<Boolean>
        // extra must be a non-null String because the cast has no null allowance. The message is
        // drawn under the title with horizontal room from Dimens.scaledDp(24).
        val message = extra as String
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // This uses the same changed gate as addMemberContent. When the gate fails, only
        // composer.T() runs and none of the six casts above is used further.
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            val effectKey = Unit
            var effect = composer.N()
            val empty = c1.m_2.a
            if (effect === empty) {
                effect = ConfirmMemberEffect(2, null)
                composer.k0(effect)
            }
            c1.m0_2.d(composer, effectKey, effect as Function2<Any?, Any?, Any?>)
            val fillMax = androidx.compose.foundation.layout.c_2.c
            val rootPolicy = i0.m_2.d(p1.c_2.a, false)
            val rootHash = composer.P
            val rootLocals = composer.n()
            val rootNode = p1.a_2.c(composer, fillMax)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setPolicy = o2.k_2.f
            c1.c_2.q(composer, rootPolicy, setPolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, rootLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != rootHash) {
                ComposeOutlines.updateCompositeKeyHash(rootHash, composer, rootHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, rootNode, setModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val bottomCenter = p1.c_2.h
            val modifier = p1.o_2.b
            val scrimModifier = boxScope.a(modifier, bottomCenter).c(fillMax)
            val viewModelChanged = composer.j(viewModel)
            var dismissOutside = composer.N()
            if (viewModelChanged || dismissOutside === empty) {
                // Tapping outside runs MemberAction mode 3 rather than the DismissAction used by
                // the add sheet. It receives numberState as well as the view model, action and
                // dialog states.
                dismissOutside = MemberAction(viewModel, numberState, actionState, dialogState, 3)
                composer.k0(dismissOutside)
            }
            val scrimClickable = customClickable(scrimModifier, dismissOutside as Function0<Unit>, composer)
            val bottom = i0.h_2.d
            val scrimPolicy = i0.q_2.a(bottom, p1.c_2.m, composer, 6)
            val scrimHash = composer.P
            val scrimLocals = composer.n()
            val scrimNode = p1.a_2.c(composer, scrimClickable)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, scrimPolicy, setPolicy)
            c1.c_2.q(composer, scrimLocals, setLocals)
            if (composer.O || composer.N() != scrimHash) {
                ComposeOutlines.updateCompositeKeyHash(scrimHash, composer, scrimHash, setHash)
            }
            c1.c_2.q(composer, scrimNode, setModifier)
            // Swallows clicks on the sheet so they do not reach the scrim.
            var sheetClick = composer.N()
            if (sheetClick === empty) {
                // The sheet's click sink is NoOpAction mode 26, and the overlay below uses mode
                // 25. Both are built only on the sentinel.
                sheetClick = NoOpAction(26)
                composer.k0(sheetClick)
            }
            val sheetClickable = customClickable(modifier, sheetClick as Function0<Unit>, composer)
            val sheetColor = AppColors.dialogBackground
            val rectangle = w1.h0_2.a
            val sheetModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.b(sheetClickable, sheetColor,
                    rectangle), 24f, 32f)
            val centerX = p1.c_2.n
            val sheetPolicy = i0.q_2.a(bottom, centerX, composer, 54)
            val sheetHash = composer.P
            val sheetLocals = composer.n()
            val sheetNode = p1.a_2.c(composer, sheetModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, sheetPolicy, setPolicy)
            c1.c_2.q(composer, sheetLocals, setLocals)
            if (composer.O || composer.N() != sheetHash) {
                ComposeOutlines.updateCompositeKeyHash(sheetHash, composer, sheetHash, setHash)
            }
            c1.c_2.q(composer, sheetNode, setModifier)
            // The alert drawable is sized with a plain 64f rather than through Dimens.scaledDp,
            // unlike the title, message padding and button heights in this sheet.
            Images.DrawableImage(com.telmetec.R.drawable.biometric_alert, null,
                    androidx.compose.foundation.layout.c_2.n(modifier, 64f), null, null, composer, 432, 2040)
            Spacers.verticalSpace(20, composer, 6)
            val labels = strings
            val title = ((labels as Lazy<*>).value as Localizer).getString("COMMON_SCREEN_lb_confirm")
            val typography = qc_2.a
            AppText(title, z2.m0_2.a((composer.l(typography) as pc).d, 0L, Dimens.scaledSp(18, composer), null,
                    null, 0L, 0, 0L, null, 16777213), null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            Spacers.verticalSpace(20, composer, 6)
            val messageStyle = (composer.l(typography) as pc).k
            val messageModifier = androidx.compose.foundation.layout.b_2.m(modifier, Dimens.scaledDp(24, composer), 0.0f, 2)
            val lineHeight = Dimens.scaledSp(18, composer)
            // The message uses style k from the typography with bodyText colour and a line height
            // of Dimens.scaledSp(18). The 24 scaled padding keeps it off the sheet edges.
            AppText(message, messageStyle, messageModifier, AppColors.bodyText, null, 0, lineHeight, 0, 0, 0, composer,
                    3072, 944)
            Spacers.verticalSpace(38, composer, 6)
            val buttonsRowPolicy = k1_2.a(i0.h_2.a, p1.c_2.j, composer, 0)
            val buttonsRowHash = composer.P
            val buttonsRowLocals = composer.n()
            val buttonsRowNode = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, buttonsRowPolicy, setPolicy)
            c1.c_2.q(composer, buttonsRowLocals, setLocals)
            if (composer.O || composer.N() != buttonsRowHash) {
                ComposeOutlines.updateCompositeKeyHash(buttonsRowHash, composer, buttonsRowHash, setHash)
            }
            c1.c_2.q(composer, buttonsRowNode, setModifier)
            val cancelText = ((labels as Lazy<*>).value as Localizer).getString("COMMON_SCREEN_btn_cancel")
            val cancelHeight = androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(38, composer))
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // The button width share here comes from LayoutWeightElement built directly with 1.0
            // and true after a 38 scaled height, where the add sheet uses rowScope.a for the same
            // purpose. Both buttons in this row are built this way.
            val cancelModifier = cancelHeight.c(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
            val cancelChanged = composer.j(viewModel)
            var cancelAction = composer.N()
            if (cancelChanged || cancelAction === empty) {
                // Cancel here runs MemberAction mode 4, not a DismissAction. It is rebuilt
                // whenever composer.j(viewModel) returns true.
                cancelAction = MemberAction(viewModel, numberState, actionState, dialogState, 4)
                composer.k0(cancelAction)
            }
            val onCancel = cancelAction as Function0<Unit>
            val cancelContent = k1.h_2.d(1423632989, ButtonText(labels as Lazy<*>, 24), composer)
            val weight = 1.0f
            AppButton(cancelModifier, cancelText, onCancel, null, null, 0.0f, 0.0f, false, null, null, 0L, sheetColor,
                    0L, 0L, 0L, cancelContent, composer, 0, 196656, 30712)
            Spacers.verticalSpace(16, composer, 6)
            // The key is chosen from actionState on each pass. For example, FamilyAction.Remove
            // selects "U_FAMILY_SCREEN_btn_remove", and any other value selects
            // "U_FAMILY_SCREEN_lbl_opted_out". A later change to actionState therefore changes the
            // label on a later pass.
            val actionText = ((labels as Lazy<*>).value as Localizer)
                    .getString(if (actionState.value as FamilyAction == FamilyAction.Remove) "U_FAMILY_SCREEN_btn_remove"
                    else "U_FAMILY_SCREEN_lbl_opted_out")
            val actionHeight = androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(38, composer))
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val actionModifier = actionHeight.c(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
            val actionChanged = composer.j(viewModel)
            var confirmAction = composer.N()
            if (actionChanged || confirmAction === empty) {
                // The action button runs MemberAction mode 5 with the same four state objects as
                // the other actions here. It is rebuilt on the same view model check.
                val action = MemberAction(viewModel, numberState, dialogState, actionState, 5)
                composer.k0(action)
                confirmAction = action
            }
            // The action button's content comes from FamilyActionLabel, which receives actionState
            // as well as labels. The Cancel content, ButtonText mode 24, receives only labels.
            AppButton(actionModifier, actionText, confirmAction as Function0<Unit>, null, null, 0.0f, 0.0f, false,
                    null, null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(519847060, FamilyActionLabel(labels as Lazy<*>, actionState), composer), composer, 0, 196608, 32760)
            // Counting the calls, composer.q(true) here pairs with the buttons row and the one
            // after the 2 spacer pairs with the sheet column. The two composer.q(true) calls at
            // the end pair with the scrim column and then the root box.
            composer.q(true)
            Spacers.verticalSpace(2, composer, 6)
            composer.q(true)
            // This overlay matches the add sheet's overlay: a full-area no-op click over Color.j
            // with the loader at 250 scaled dp. Its composer.Z keys differ, and the shared
            // composer.q(false) follows both branches.
            if (c1.c_2.e(loading, composer).value as Boolean) {
                composer.Z(-547663347)
                var overlayClick = composer.N()
                if (overlayClick === empty) {
                    overlayClick = NoOpAction(25)
                    composer.k0(overlayClick)
                }
                val overlayModifier = androidx.compose.foundation.a_2.b(customClickable(modifier,
                        overlayClick as Function0<Unit>, composer).c(fillMax), Color.j, rectangle)
                val overlayPolicy = i0.q_2.a(i0.h_2.e, centerX, composer, 54)
                val overlayHash = composer.P
                val overlayLocals = composer.n()
                val overlayNode = p1.a_2.c(composer, overlayModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, overlayPolicy, setPolicy)
                c1.c_2.q(composer, overlayLocals, setLocals)
                if (composer.O || composer.N() != overlayHash) {
                    ComposeOutlines.updateCompositeKeyHash(overlayHash, composer, overlayHash, setHash)
                }
                c1.c_2.q(composer, overlayNode, setModifier)
                val loaderRes = LoaderAnimations.loaderRes()
                val composition = ra.d_2.G(j8.p_2(loaderRes), composer)
                val loaderModifier = androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(250, composer))
                qp.a_2.i(composition.value as com.airbnb.lottie.LottieComposition, loaderModifier, 2.0f, Int.MAX_VALUE, null, composer, 1769472, 0, 4194204)
                composer.q(true)
            } else {
                composer.Z(-557366781)
            }
            composer.q(false)
            composer.q(true)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Draws the upgrade comparison. A header holds the title and subtitle, and a row holds a
     * current package card, an arrow and a new package card, each card listing its non-empty
     * offers. Cancel and Confirm buttons follow. All six inputs are nullable; null packages give
     * cards with an empty name and no offer rows. The inline else path of invoke repeats this
     * layout with a PackageSwitchViewModel and different actions.
     */
    private fun packageUpgradeContent(composerArg: Any?, changedArg: Any?): Any {
        val profile = state as ProfileData?
        val currentPackage = current as PackageDetails?
        val newPackage = next as PackageDetails?
        val navController = repo as kotlinx.coroutines.CoroutineScope?
        val snackbarHost = vm as SheetState?
        val viewModel = extra as PackageUpgradeViewModel?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.Q(changed and 1, (changed and 3) != 2)) {
            val modifier = p1.o_2.b
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val top = i0.h_2.c
            val centerX = p1.c_2.n
            val rootPolicy = i0.q_2.a(top, centerX, composer, 48)
            val rootHash = composer.P
            val rootLocals = composer.n()
            val rootNode = p1.a_2.c(composer, fillWidth)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setPolicy = o2.k_2.f
            c1.c_2.q(composer, rootPolicy, setPolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, rootLocals, setLocals)
            val setHash = o2.k_2.g
            if (composer.O || composer.N() != rootHash) {
                ComposeOutlines.updateCompositeKeyHash(rootHash, composer, rootHash, setHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, rootNode, setModifier)
            // The header column spans the full width with 25 scaled horizontal room. It holds a 30
            // scaled spacer, the title in headingText, an 8 spacer, the subtitle in bodyText with
            // a 15 scaled sp line height, and a 20 spacer. The composer.q(true) after it pairs
            // with the header block only.
            val headerModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    Dimens.scaledDp(25, composer), 0.0f, 2)
            val headerPolicy = i0.q_2.a(top, centerX, composer, 48)
            val headerHash = composer.P
            val headerLocals = composer.n()
            val headerNode = p1.a_2.c(composer, headerModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, headerPolicy, setPolicy)
            c1.c_2.q(composer, headerLocals, setLocals)
            if (composer.O || composer.N() != headerHash) {
                ComposeOutlines.updateCompositeKeyHash(headerHash, composer, headerHash, setHash)
            }
            c1.c_2.q(composer, headerNode, setModifier)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(30, composer)))
            val labels = strings
            val title = ((labels as Lazy<*>).value as Localizer).getString("PTCL_PACKAGES_SCREEN_lbl_pakages")
            val typography = qc_2.a
            AppText(title, (composer.l(typography) as pc).e, null, AppColors.headingText, null, 0, 0L, 0, 0, 0,
                    composer, 3072, 1012)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(8, composer)))
            val subtitle = ((labels as Lazy<*>).value as Localizer).getString("PTCL_PACKAGES_SCREEN_lbl_update_pakage")
            val subtitleStyle = (composer.l(typography) as pc).l
            val subtitleColor = AppColors.bodyText
            AppText(subtitle, subtitleStyle, androidx.compose.foundation.layout.b_2.m(modifier,
                    Dimens.scaledDp(10, composer), 0.0f, 2), subtitleColor, null, 0, Dimens.scaledSp(15, composer), 0, 0, 0,
                    composer, 3072, 944)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(20, composer)))
            composer.q(true)
            val cardsRowModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    Dimens.scaledDp(17, composer), 0.0f, 2)
            val spaceBetween = i0.h_2.g
            val centerY = p1.c_2.k
            // The cards row uses spaceBetween with vertical centring, so the two cards and the
            // arrow spread across the row inside the 17 scaled side room.
            val cardsRowPolicy = k1_2.a(spaceBetween, centerY, composer, 54)
            val cardsRowHash = composer.P
            val cardsRowLocals = composer.n()
            val cardsRowNode = p1.a_2.c(composer, cardsRowModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, cardsRowPolicy, setPolicy)
            c1.c_2.q(composer, cardsRowLocals, setLocals)
            if (composer.O || composer.N() != cardsRowHash) {
                ComposeOutlines.updateCompositeKeyHash(cardsRowHash, composer, cardsRowHash, setHash)
            }
            c1.c_2.q(composer, cardsRowNode, setModifier)
            val cornerRadius = 10f
            // Both cards clip to radius 10, pass through c_2.t and c_2.r with
            // Dimens.scaledDp(120), and take a 0.1 elevation through sa.f_2.m. The current card
            // fills with currentPackageCard on the rectangle shape through a_2.b, while the new
            // card uses a_2.c with newPackageCard and no shape.
            val cardSize = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.t(c.a_2.v(modifier,
                    q0.f_2.b(cornerRadius))), Dimens.scaledDp(120, composer))
            val shadowElevation = 0.1.toFloat()
            val currentCardColor = AppColors.currentPackageCard
            val currentCardModifier = androidx.compose.foundation.a_2.b(sa.f_2.m(cardSize, shadowElevation, currentCardColor,
                    q0.f_2.b(cornerRadius)), currentCardColor, w1.h0_2.a)
            val topStart = p1.c_2.a
            val currentBoxPolicy = i0.m_2.d(topStart, false)
            val currentBoxHash = composer.P
            val currentBoxLocals = composer.n()
            val currentBoxNode = p1.a_2.c(composer, currentCardModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, currentBoxPolicy, setPolicy)
            c1.c_2.q(composer, currentBoxLocals, setLocals)
            if (composer.O || composer.N() != currentBoxHash) {
                ComposeOutlines.updateCompositeKeyHash(currentBoxHash, composer, currentBoxHash, setHash)
            }
            c1.c_2.q(composer, currentBoxNode, setModifier)
            val verticalPadding = Dimens.scaledDp(12, composer)
            val paddedModifier = androidx.compose.foundation.layout.b_2.l(modifier, Dimens.scaledDp(10, composer), verticalPadding)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val center = p1.c_2.e
            val currentColumnModifier = boxScope.a(paddedModifier, center)
            val currentColumnPolicy = i0.q_2.a(top, centerX, composer, 48)
            val currentColumnHash = composer.P
            val currentColumnLocals = composer.n()
            val currentColumnNode = p1.a_2.c(composer, currentColumnModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, currentColumnPolicy, setPolicy)
            // Partway through this block the second form of node setup begins. It uses
            // composer.C() in place of composer.O, c1.c_2.j(composer) and composer.z() in place of
            // composer.P and composer.n(), and setters fetched from o2.k_2.c(), e(), b() and d()
            // instead of the cached locals. Edit each block in the form it already uses.
            c1.c_2.q(composer, currentColumnLocals, o2.k_2.e())
            val currentColumnSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != currentColumnHash) {
                ComposeOutlines.updateCompositeKeyHash(currentColumnHash, composer, currentColumnHash, currentColumnSetHash)
            }
            c1.c_2.q(composer, currentColumnNode, o2.k_2.d())
            // The captions "Current Package" and "New Package" are literal strings and are not
            // looked up through labels like the rest of the screen.
            AppText("Current Package",
                    z2.m0_2.a((composer.l(typography) as pc).a(), 0L, Dimens.scaledSp(11, composer), null, null, 0L, 0, 0L, null,
                    16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3078, 1012)
            spacers.Spacers.verticalSpacer(6, composer, modifier, composer)
            var newName = ""
            // Prefer the package name from the profile, fall back to the current package details.
            var currentName = (profile as AccountProfile?)?.packageName ?: ""
            // For example, with a null profile or null packageName the name starts as "", its
            // length is 0, and currentPackage.name is used; if currentPackage or its name is null
            // the card shows "". A non-empty packageName wins whatever currentPackage holds.
            // Because state is cast from ProfileData? to AccountProfile?, a non-null profile of
            // another class raises ClassCastException here.
            if (currentName.length == 0) {
                if (currentPackage != null) {
                    currentName = currentPackage.name ?: ""
                } else {
                    currentName = ""
                }
            }
            AppText(currentName,
                    z2.m0_2.a((composer.l(typography) as pc).b(), 0L, Dimens.scaledSp(12, composer), null, null, 0L, 0, 0L, null,
                    16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            spacers.Spacers.verticalSpacer(2, composer, modifier, composer)
            val currentOffersPolicy = i0.q_2.a(top, centerX, composer, 48)
            val currentOffersHash = c1.c_2.j(composer)
            val currentOffersLocals = composer.z()
            val currentOffersNode = p1.a_2.c(composer, modifier)
            val currentOffersFactory = o2.k_2.a()
            // If ApplierChecks.isUiApplier returns false for composer.y(), c1.c_2.k() is called
            // and a NullPointerException is thrown before the node is opened. Every block in the
            // second form repeats this check.
            if (!ApplierChecks.isUiApplier(composer.y())) {
                c1.c_2.k()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.C()) {
                composer.m(currentOffersFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, currentOffersPolicy, o2.k_2.c())
            c1.c_2.q(composer, currentOffersLocals, o2.k_2.e())
            val currentOffersSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != currentOffersHash) {
                ComposeOutlines.updateCompositeKeyHash(currentOffersHash, composer, currentOffersHash, currentOffersSetHash)
            }
            c1.c_2.q(composer, currentOffersNode, o2.k_2.d())
            // One row per non-empty offer of the current package.
            if (currentPackage != null && !currentPackage.offers?.voiceOffer.isNullOrEmpty()) {
                // The nine offer fields are tested in a fixed order: voice, internet, internet
                // extra, TV, TV extra, voice extra, calls, calls extra and other. The icon is
                // wifi_offfers for both internet fields, tv_offers for both TV fields and
                // call_offers for the rest. For example, if only internetOffer and tvExtraOffer
                // are non-empty, two rows are drawn, first wifi_offfers and then tv_offers.
                composer.Z(-1229588312)
                val offer = currentPackage.offers?.voiceOffer
                // The same offer value goes to offerRow as both first and third argument. A null
                // offers object makes every condition take the else branch, since the safe call
                // yields null and isNullOrEmpty is true for it.
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
            } else {
                // Every empty branch passes the same number to composer.Z and then calls
                // composer.t(), while each shown branch passes its own number. A new offer field
                // should follow the same pairing.
                composer.Z(-1238221192)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.internetOffer.isNullOrEmpty()) {
                composer.Z(-1229105983)
                val offer = currentPackage.offers?.internetOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
            } else {
                composer.Z(-1238221192)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.internetExtraOffer.isNullOrEmpty()) {
                composer.Z(-1228631187)
                val offer = currentPackage.offers?.internetExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
            } else {
                composer.Z(-1238221192)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.tvOffer.isNullOrEmpty()) {
                composer.Z(-1228162932)
                val offer = currentPackage.offers?.tvOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
            } else {
                composer.Z(-1238221192)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.tvExtraOffer.isNullOrEmpty()) {
                composer.Z(-1227709805)
                val offer = currentPackage.offers?.tvExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
            } else {
                composer.Z(-1238221192)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.voiceExtraOffer.isNullOrEmpty()) {
                composer.Z(-1227240248)
                val offer = currentPackage.offers?.voiceExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
            } else {
                composer.Z(-1238221192)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.callsOffer.isNullOrEmpty()) {
                composer.Z(-1226764150)
                val offer = currentPackage.offers?.callsOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
            } else {
                composer.Z(-1238221192)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.callsExtraOffer.isNullOrEmpty()) {
                composer.Z(-1226273885)
                val offer = currentPackage.offers?.callsExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
            } else {
                composer.Z(-1238221192)
                composer.t()
            }
            if (currentPackage != null && !currentPackage.offers?.otherOffer.isNullOrEmpty()) {
                composer.Z(-1225793013)
                val offer = currentPackage.offers?.otherOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
            } else {
                composer.Z(-1238221192)
                composer.t()
            }
            // Counting the calls, these three composer.s() calls pair with the current offers
            // list, the current column and the current box. The arrow that follows is therefore
            // the cards row's next child.
            composer.s()
            composer.s()
            composer.s()
            // The arrow is green_double_arrow with an empty second argument, sized through c_2.f
            // with 14 scaled and c_2.r with 18 scaled, and passed through yp.c_2.F.
            yp.c_2.f(yp.c_2.G(com.telmetec.R.drawable.green_double_arrow, composer, 0), "",
                    androidx.compose.foundation.layout.c_2.r(yp.c_2.F(androidx.compose.foundation.layout.c_2.f(modifier,
                    Dimens.scaledDp(14, composer))), Dimens.scaledDp(18, composer)), null, null, 0.0f, null, composer, 48, 120)
            val newCardModifier = androidx.compose.foundation.a_2.c(sa.f_2.m(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.t(c.a_2.v(modifier,
                    q0.f_2.b(cornerRadius))), Dimens.scaledDp(120, composer)), shadowElevation, AppColors.newPackageCard,
                    q0.f_2.b(cornerRadius)), AppColors.newPackageCard)
            val newBoxPolicy = i0.m_2.d(topStart, false)
            val newBoxHash = c1.c_2.j(composer)
            val newBoxLocals = composer.z()
            val newBoxNode = p1.a_2.c(composer, newCardModifier)
            val newBoxFactory = o2.k_2.a()
            if (!ApplierChecks.isUiApplier(composer.y())) {
                c1.c_2.k()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.C()) {
                composer.m(newBoxFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, newBoxPolicy, o2.k_2.c())
            c1.c_2.q(composer, newBoxLocals, o2.k_2.e())
            val newBoxSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != newBoxHash) {
                ComposeOutlines.updateCompositeKeyHash(newBoxHash, composer, newBoxHash, newBoxSetHash)
            }
            c1.c_2.q(composer, newBoxNode, o2.k_2.d())
            val newVerticalPadding = Dimens.scaledDp(12, composer)
            val newColumnModifier = boxScope.a(androidx.compose.foundation.layout.b_2.l(modifier, Dimens.scaledDp(10, composer),
                    newVerticalPadding), center)
            val newColumnPolicy = i0.q_2.a(top, centerX, composer, 48)
            val newColumnHash = c1.c_2.j(composer)
            val newColumnLocals = composer.z()
            val newColumnNode = p1.a_2.c(composer, newColumnModifier)
            val newColumnFactory = o2.k_2.a()
            if (!ApplierChecks.isUiApplier(composer.y())) {
                c1.c_2.k()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.C()) {
                composer.m(newColumnFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, newColumnPolicy, o2.k_2.c())
            c1.c_2.q(composer, newColumnLocals, o2.k_2.e())
            val newColumnSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != newColumnHash) {
                ComposeOutlines.updateCompositeKeyHash(newColumnHash, composer, newColumnHash, newColumnSetHash)
            }
            c1.c_2.q(composer, newColumnNode, o2.k_2.d())
            AppText("New Package",
                    z2.m0_2.a((composer.l(typography) as pc).a(), 0L, Dimens.scaledSp(11, composer), null, null, 0L, 0, 0L, null,
                    16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3078, 1012)
            spacers.Spacers.verticalSpacer(6, composer, modifier, composer)
            // newName stays "" unless newPackage and its name are both non-null. Unlike the
            // current card there is no profile fallback, so a null newPackage leaves both the name
            // and the offer list empty.
            if (newPackage != null) {
                val name = newPackage.name
                if (name != null) {
                    newName = name
                }
            }
            AppText(newName,
                    z2.m0_2.a((composer.l(typography) as pc).b(), 0L, Dimens.scaledSp(12, composer), null, null, 0L, 0, 0L, null,
                    16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            spacers.Spacers.verticalSpacer(2, composer, modifier, composer)
            val newOffersPolicy = i0.q_2.a(top, centerX, composer, 48)
            val newOffersHash = c1.c_2.j(composer)
            val newOffersLocals = composer.z()
            val newOffersNode = p1.a_2.c(composer, modifier)
            val newOffersFactory = o2.k_2.a()
            if (!ApplierChecks.isUiApplier(composer.y())) {
                c1.c_2.k()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.C()) {
                composer.m(newOffersFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, newOffersPolicy, o2.k_2.c())
            c1.c_2.q(composer, newOffersLocals, o2.k_2.e())
            val newOffersSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != newOffersHash) {
                ComposeOutlines.updateCompositeKeyHash(newOffersHash, composer, newOffersHash, newOffersSetHash)
            }
            c1.c_2.q(composer, newOffersNode, o2.k_2.d())
            // One row per non-empty offer of the new package.
            if (newPackage != null && !newPackage.offers?.voiceOffer.isNullOrEmpty()) {
                // The new card repeats the current card's order and icons but with its own
                // composer.Z numbers. Its shared empty-branch number also differs from the current
                // card's.
                composer.Z(-971831682)
                val offer = newPackage.offers?.voiceOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
            } else {
                composer.Z(-987236977)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.internetOffer.isNullOrEmpty()) {
                composer.Z(-971347369)
                val offer = newPackage.offers?.internetOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
            } else {
                composer.Z(-987236977)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.internetExtraOffer.isNullOrEmpty()) {
                composer.Z(-970870589)
                val offer = newPackage.offers?.internetExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
            } else {
                composer.Z(-987236977)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.tvOffer.isNullOrEmpty()) {
                composer.Z(-970400350)
                val offer = newPackage.offers?.tvOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
            } else {
                composer.Z(-987236977)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.tvExtraOffer.isNullOrEmpty()) {
                composer.Z(-969945239)
                val offer = newPackage.offers?.tvExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
            } else {
                composer.Z(-987236977)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.voiceExtraOffer.isNullOrEmpty()) {
                composer.Z(-969473698)
                val offer = newPackage.offers?.voiceExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
            } else {
                composer.Z(-987236977)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.callsOffer.isNullOrEmpty()) {
                composer.Z(-968995616)
                val offer = newPackage.offers?.callsOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
            } else {
                composer.Z(-987236977)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.callsExtraOffer.isNullOrEmpty()) {
                composer.Z(-968503367)
                val offer = newPackage.offers?.callsExtraOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
            } else {
                composer.Z(-987236977)
                composer.t()
            }
            if (newPackage != null && !newPackage.offers?.otherOffer.isNullOrEmpty()) {
                composer.Z(-968020511)
                val offer = newPackage.offers?.otherOffer
                PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
            } else {
                composer.Z(-987236977)
                composer.t()
            }
            // These four composer.s() calls pair with the new offers list, the new column, the new
            // box and then the cards row. The 25 spacer that follows sits in the root column.
            composer.s()
            composer.s()
            composer.s()
            composer.s()
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(25, composer)))
            val buttonsRowModifier = androidx.compose.foundation.layout.b_2.m(modifier, Dimens.scaledDp(17, composer), 0.0f, 2)
            val buttonsRowPolicy = k1_2.a(i0.h_2.a, centerY, composer, 48)
            val buttonsRowHash = c1.c_2.j(composer)
            val buttonsRowLocals = composer.z()
            val buttonsRowNode = p1.a_2.c(composer, buttonsRowModifier)
            val buttonsRowFactory = o2.k_2.a()
            if (!ApplierChecks.isUiApplier(composer.y())) {
                c1.c_2.k()
                throw NullPointerException()
            }
            composer.d0()
            if (composer.C()) {
                composer.m(buttonsRowFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, buttonsRowPolicy, o2.k_2.c())
            c1.c_2.q(composer, buttonsRowLocals, o2.k_2.e())
            val buttonsRowSetHash = o2.k_2.b()
            if (composer.C() || composer.N() != buttonsRowHash) {
                ComposeOutlines.updateCompositeKeyHash(buttonsRowHash, composer, buttonsRowHash, buttonsRowSetHash)
            }
            c1.c_2.q(composer, buttonsRowNode, o2.k_2.d())
            // Cancel and Confirm are each 133 by 38 scaled. Cancel passes Dimens.scaledDp(5) as
            // its third padding value with mask 11, and Confirm passes it as its first with mask
            // 14, leaving a gap between the two buttons.
            val cancelModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier,
                    Dimens.scaledDp(133, composer)), Dimens.scaledDp(38, composer)), 0.0f, 0.0f, Dimens.scaledDp(5, composer), 0.0f, 11)
            val cancelText = ((labels as Lazy<*>).value as Localizer).getString("PTCL_PACKAGES_SCREEN_btn_cancel")
            val cancelColor = AppColors.cancelButton
            // Kotlin's or evaluates every check on every pass, even after one returns true, so
            // composer.j and composer.h are always called in the same order. The snackbarHost
            // value goes through composer.h and the others through composer.j. Cancel here is
            // CancelUpgradeAction mode 2 over the scope, sheet state and view model.
            val cancelDepsChanged = composer.j(navController) or composer.h(snackbarHost) or composer.j(viewModel)
            var cancelAction = composer.N()
            // The sentinel is fetched here because this path compares against it only for the two
            // button actions; no earlier block in this method uses it.
            val empty = c1.m_2.a
            if (cancelDepsChanged || cancelAction === empty) {
                cancelAction = CancelUpgradeAction(navController, snackbarHost, viewModel, 2)
                composer.k0(cancelAction)
            }
            AppButton(cancelModifier, cancelText, cancelAction as Function0<Unit>, null, null, 0.0f, 0.0f, false,
                    null, null, 0L, cancelColor, 0L, 0L, 0L,
                    k1.h_2.d(-438423743, ButtonLabel(labels as Lazy<*>, 19), composer), composer, 0, 196656, 30712)
            val confirmModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier,
                    Dimens.scaledDp(133, composer)), Dimens.scaledDp(38, composer)), Dimens.scaledDp(5, composer), 0.0f, 0.0f, 0.0f, 14)
            val confirmText = ((labels as Lazy<*>).value as Localizer).getString("PTCL_PACKAGES_SCREEN_btn_confirm")
            // Confirm adds composer.j(newPackage) to the same three checks, so
            // ConfirmPackageAction mode 13 is rebuilt whenever that check returns true. It carries
            // the package shown on the new card.
            val confirmDepsChanged = composer.j(navController) or composer.h(snackbarHost) or composer.j(viewModel) or
                    composer.j(newPackage)
            var confirmAction = composer.N()
            if (confirmDepsChanged || confirmAction === empty) {
                val action = ConfirmPackageAction(navController, snackbarHost, viewModel, newPackage, 13)
                composer.k0(action)
                confirmAction = action
            }
            // The Cancel content uses ButtonLabel mode 19 and the Confirm content mode 20. Cancel
            // alone passes cancelButton in the colour position that Confirm leaves at 0L.
            AppButton(confirmModifier, confirmText, confirmAction as Function0<Unit>, null, null, 0.0f, 0.0f,
                    false, null, null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(869559082, ButtonLabel(labels as Lazy<*>, 20), composer), composer, 0, 196608, 32760)
            // This composer.s() pairs with the buttons row, and the final one pairs with the root
            // column, so Spacers.bottomSpace(40) ends up inside the root column below the buttons.
            composer.s()
            Spacers.bottomSpace(40, composer, 6)
            composer.s()
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Kind 0 forwards all eight fields, strings first, plus the composer and changed arguments to
     * PackageChangeContent.packageChangeContent and returns its result unchanged. Kinds 1 to 3
     * call the private methods above, and any other kind draws the switch comparison inline. Every
     * path except kind 0 returns Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> return PackageChangeContent.packageChangeContent(strings, state, current, next, repo, vm, extra, composerArg,
                    changedArg)
            1 -> return addMemberContent(composerArg, changedArg)
            2 -> return confirmMemberContent(composerArg, changedArg)
            3 -> return packageUpgradeContent(composerArg, changedArg)
            else -> {
                // The switch screen casts the same fields as packageUpgradeContent except that
                // extra becomes a PackageSwitchViewModel. Layout, sizes, labels and the offer
                // rules match that method call for call; only the actions, their integers, the
                // ButtonLabel modes and the composer.Z numbers differ. A layout change in one must
                // be repeated in the other for the two screens to stay alike.
                val profile = state as ProfileData?
                val currentPackage = current as PackageDetails?
                val newPackage = next as PackageDetails?
                val navController = repo as kotlinx.coroutines.CoroutineScope?
                val snackbarHost = vm as SheetState?
                val viewModel = extra as PackageSwitchViewModel?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // This uses the same changed gate as the other paths: the low bit of changed and
                // (changed and 3) != 2 go to composer.Q, and composer.T() is the only call when it
                // returns false.
                if (composer.Q(changed and 1, (changed and 3) != 2)) {
                    val modifier = p1.o_2.b
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val top = i0.h_2.c
                    val centerX = p1.c_2.n
                    val rootPolicy = i0.q_2.a(top, centerX, composer, 48)
                    val rootHash = composer.P
                    val rootLocals = composer.n()
                    val rootNode = p1.a_2.c(composer, fillWidth)
                    val nodeFactory = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setPolicy = o2.k_2.f
                    c1.c_2.q(composer, rootPolicy, setPolicy)
                    val setLocals = o2.k_2.e
                    c1.c_2.q(composer, rootLocals, setLocals)
                    val setHash = o2.k_2.g
                    if (composer.O || composer.N() != rootHash) {
                        ComposeOutlines.updateCompositeKeyHash(rootHash, composer, rootHash, setHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, rootNode, setModifier)
                    // The header repeats packageUpgradeContent's: the same title and subtitle
                    // keys, spacers of 30, 8 and 20 scaled, and a composer.q(true) paired with the
                    // header block.
                    val headerModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifier,
                            1.0f), Dimens.scaledDp(25, composer), 0.0f, 2)
                    val headerPolicy = i0.q_2.a(top, centerX, composer, 48)
                    val headerHash = composer.P
                    val headerLocals = composer.n()
                    val headerNode = p1.a_2.c(composer, headerModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, headerPolicy, setPolicy)
                    c1.c_2.q(composer, headerLocals, setLocals)
                    if (composer.O || composer.N() != headerHash) {
                        ComposeOutlines.updateCompositeKeyHash(headerHash, composer, headerHash, setHash)
                    }
                    c1.c_2.q(composer, headerNode, setModifier)
                    i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(30, composer)))
                    val labels = strings
                    val title = ((labels as Lazy<*>).value as Localizer).getString("PTCL_PACKAGES_SCREEN_lbl_pakages")
                    val typography = qc_2.a
                    AppText(title, (composer.l(typography) as pc).e, null, AppColors.headingText, null, 0, 0L, 0, 0,
                            0, composer, 3072, 1012)
                    i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(8, composer)))
                    val subtitle = ((labels as Lazy<*>).value as Localizer).getString("PTCL_PACKAGES_SCREEN_lbl_update_pakage")
                    val subtitleStyle = (composer.l(typography) as pc).l
                    val subtitleColor = AppColors.bodyText
                    AppText(subtitle, subtitleStyle, androidx.compose.foundation.layout.b_2.m(modifier,
                            Dimens.scaledDp(10, composer), 0.0f, 2), subtitleColor, null, 0, Dimens.scaledSp(15, composer), 0, 0,
                            0, composer, 3072, 944)
                    i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, Dimens.scaledDp(20, composer)))
                    composer.q(true)
                    val cardsRowModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifier,
                            1.0f), Dimens.scaledDp(17, composer), 0.0f, 2)
                    val spaceBetween = i0.h_2.g
                    val centerY = p1.c_2.k
                    val cardsRowPolicy = k1_2.a(spaceBetween, centerY, composer, 54)
                    val cardsRowHash = composer.P
                    val cardsRowLocals = composer.n()
                    val cardsRowNode = p1.a_2.c(composer, cardsRowModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, cardsRowPolicy, setPolicy)
                    c1.c_2.q(composer, cardsRowLocals, setLocals)
                    if (composer.O || composer.N() != cardsRowHash) {
                        ComposeOutlines.updateCompositeKeyHash(cardsRowHash, composer, cardsRowHash, setHash)
                    }
                    c1.c_2.q(composer, cardsRowNode, setModifier)
                    // The cards use the same radius 10, 120 scaled size and 0.1 elevation as the
                    // upgrade screen. They are filled with currentPackageCard and newPackageCard.
                    val cornerRadius = 10f
                    val cardSize = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.t(c.a_2.v(modifier,
                            q0.f_2.b(cornerRadius))), Dimens.scaledDp(120, composer))
                    val shadowElevation = 0.1.toFloat()
                    val currentCardColor = AppColors.currentPackageCard
                    val currentCardModifier = androidx.compose.foundation.a_2.b(sa.f_2.m(cardSize, shadowElevation, currentCardColor,
                            q0.f_2.b(cornerRadius)), currentCardColor, w1.h0_2.a)
                    val topStart = p1.c_2.a
                    val currentBoxPolicy = i0.m_2.d(topStart, false)
                    val currentBoxHash = composer.P
                    val currentBoxLocals = composer.n()
                    val currentBoxNode = p1.a_2.c(composer, currentCardModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, currentBoxPolicy, setPolicy)
                    c1.c_2.q(composer, currentBoxLocals, setLocals)
                    if (composer.O || composer.N() != currentBoxHash) {
                        ComposeOutlines.updateCompositeKeyHash(currentBoxHash, composer, currentBoxHash, setHash)
                    }
                    c1.c_2.q(composer, currentBoxNode, setModifier)
                    val verticalPadding = Dimens.scaledDp(12, composer)
                    val paddedModifier = androidx.compose.foundation.layout.b_2.l(modifier, Dimens.scaledDp(10, composer),
                            verticalPadding)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    val center = p1.c_2.e
                    val currentColumnModifier = boxScope.a(paddedModifier, center)
                    val currentColumnPolicy = i0.q_2.a(top, centerX, composer, 48)
                    val currentColumnHash = composer.P
                    val currentColumnLocals = composer.n()
                    val currentColumnNode = p1.a_2.c(composer, currentColumnModifier)
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, currentColumnPolicy, setPolicy)
                    // The second form of node setup starts partway through this block, as in the
                    // upgrade screen. Later blocks stay in that form, including the ApplierChecks
                    // test.
                    c1.c_2.q(composer, currentColumnLocals, o2.k_2.e())
                    val currentColumnSetHash = o2.k_2.b()
                    if (composer.C() || composer.N() != currentColumnHash) {
                        ComposeOutlines.updateCompositeKeyHash(currentColumnHash, composer, currentColumnHash, currentColumnSetHash)
                    }
                    c1.c_2.q(composer, currentColumnNode, o2.k_2.d())
                    AppText("Current Package",
                            z2.m0_2.a((composer.l(typography) as pc).a(), 0L, Dimens.scaledSp(11, composer), null, null, 0L, 0, 0L,
                            null, 16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3078, 1012)
                    spacers.Spacers.verticalSpacer(6, composer, modifier, composer)
                    var newName = ""
                    // Prefer the package name from the profile, fall back to the current package details.
                    var currentName = (profile as AccountProfile?)?.packageName ?: ""
                    // The same fallback applies as in the upgrade screen. For example, a profile
                    // with packageName "" and a currentPackage named "Basic" shows "Basic", and a
                    // non-AccountProfile profile fails the cast one line above.
                    if (currentName.length == 0) {
                        if (currentPackage != null) {
                            currentName = currentPackage.name ?: ""
                        } else {
                            currentName = ""
                        }
                    }
                    AppText(currentName,
                            z2.m0_2.a((composer.l(typography) as pc).b(), 0L, Dimens.scaledSp(12, composer), null, null, 0L, 0, 0L,
                            null, 16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    spacers.Spacers.verticalSpacer(2, composer, modifier, composer)
                    val currentOffersPolicy = i0.q_2.a(top, centerX, composer, 48)
                    val currentOffersHash = c1.c_2.j(composer)
                    val currentOffersLocals = composer.z()
                    val currentOffersNode = p1.a_2.c(composer, modifier)
                    val currentOffersFactory = o2.k_2.a()
                    // A false result from ApplierChecks.isUiApplier on composer.y() leads to
                    // c1.c_2.k() and a thrown NullPointerException before this offers list is
                    // opened.
                    if (!ApplierChecks.isUiApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.C()) {
                        composer.m(currentOffersFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, currentOffersPolicy, o2.k_2.c())
                    c1.c_2.q(composer, currentOffersLocals, o2.k_2.e())
                    val currentOffersSetHash = o2.k_2.b()
                    if (composer.C() || composer.N() != currentOffersHash) {
                        ComposeOutlines.updateCompositeKeyHash(currentOffersHash, composer, currentOffersHash, currentOffersSetHash)
                    }
                    c1.c_2.q(composer, currentOffersNode, o2.k_2.d())
                    // One row per non-empty offer of the current package.
                    if (currentPackage != null && !currentPackage.offers?.voiceOffer.isNullOrEmpty()) {
                        // The same nine fields, order and icons are used as on the upgrade screen,
                        // with this screen's own composer.Z numbers. Each empty branch shares one
                        // number and calls composer.t().
                        composer.Z(-995189518)
                        val offer = currentPackage.offers?.voiceOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1003848190)
                        composer.t()
                    }
                    if (currentPackage != null && !currentPackage.offers?.internetOffer.isNullOrEmpty()) {
                        composer.Z(-994707189)
                        val offer = currentPackage.offers?.internetOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
                    } else {
                        composer.Z(-1003848190)
                        composer.t()
                    }
                    if (currentPackage != null && !currentPackage.offers?.internetExtraOffer.isNullOrEmpty()) {
                        composer.Z(-994232393)
                        val offer = currentPackage.offers?.internetExtraOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
                    } else {
                        composer.Z(-1003848190)
                        composer.t()
                    }
                    if (currentPackage != null && !currentPackage.offers?.tvOffer.isNullOrEmpty()) {
                        composer.Z(-993764138)
                        val offer = currentPackage.offers?.tvOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1003848190)
                        composer.t()
                    }
                    if (currentPackage != null && !currentPackage.offers?.tvExtraOffer.isNullOrEmpty()) {
                        composer.Z(-993311011)
                        val offer = currentPackage.offers?.tvExtraOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1003848190)
                        composer.t()
                    }
                    if (currentPackage != null && !currentPackage.offers?.voiceExtraOffer.isNullOrEmpty()) {
                        composer.Z(-992841454)
                        val offer = currentPackage.offers?.voiceExtraOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1003848190)
                        composer.t()
                    }
                    if (currentPackage != null && !currentPackage.offers?.callsOffer.isNullOrEmpty()) {
                        composer.Z(-992365356)
                        val offer = currentPackage.offers?.callsOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1003848190)
                        composer.t()
                    }
                    if (currentPackage != null && !currentPackage.offers?.callsExtraOffer.isNullOrEmpty()) {
                        composer.Z(-991875091)
                        val offer = currentPackage.offers?.callsExtraOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1003848190)
                        composer.t()
                    }
                    if (currentPackage != null && !currentPackage.offers?.otherOffer.isNullOrEmpty()) {
                        composer.Z(-991394219)
                        val offer = currentPackage.offers?.otherOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1003848190)
                        composer.t()
                    }
                    // Three composer.s() calls pair with the current offers list, column and box,
                    // which returns the layout to the cards row for the arrow.
                    composer.s()
                    composer.s()
                    composer.s()
                    // The arrow matches the upgrade screen's arrow: green_double_arrow at 14 and
                    // 18 scaled with an empty second argument.
                    yp.c_2.f(yp.c_2.G(com.telmetec.R.drawable.green_double_arrow, composer, 0), "",
                            androidx.compose.foundation.layout.c_2.r(yp.c_2.F(androidx.compose.foundation.layout.c_2.f(modifier,
                            Dimens.scaledDp(14, composer))), Dimens.scaledDp(18, composer)), null, null, 0.0f, null, composer, 48, 120)
                    val newCardModifier = androidx.compose.foundation.a_2.c(sa.f_2.m(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.t(c.a_2.v(modifier,
                            q0.f_2.b(cornerRadius))), Dimens.scaledDp(120, composer)), shadowElevation, AppColors.newPackageCard,
                            q0.f_2.b(cornerRadius)), AppColors.newPackageCard)
                    val newBoxPolicy = i0.m_2.d(topStart, false)
                    val newBoxHash = c1.c_2.j(composer)
                    val newBoxLocals = composer.z()
                    val newBoxNode = p1.a_2.c(composer, newCardModifier)
                    val newBoxFactory = o2.k_2.a()
                    if (!ApplierChecks.isUiApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.C()) {
                        composer.m(newBoxFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, newBoxPolicy, o2.k_2.c())
                    c1.c_2.q(composer, newBoxLocals, o2.k_2.e())
                    val newBoxSetHash = o2.k_2.b()
                    if (composer.C() || composer.N() != newBoxHash) {
                        ComposeOutlines.updateCompositeKeyHash(newBoxHash, composer, newBoxHash, newBoxSetHash)
                    }
                    c1.c_2.q(composer, newBoxNode, o2.k_2.d())
                    val newVerticalPadding = Dimens.scaledDp(12, composer)
                    val newColumnModifier = boxScope.a(androidx.compose.foundation.layout.b_2.l(modifier, Dimens.scaledDp(10, composer),
                            newVerticalPadding), center)
                    val newColumnPolicy = i0.q_2.a(top, centerX, composer, 48)
                    val newColumnHash = c1.c_2.j(composer)
                    val newColumnLocals = composer.z()
                    val newColumnNode = p1.a_2.c(composer, newColumnModifier)
                    val newColumnFactory = o2.k_2.a()
                    if (!ApplierChecks.isUiApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.C()) {
                        composer.m(newColumnFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, newColumnPolicy, o2.k_2.c())
                    c1.c_2.q(composer, newColumnLocals, o2.k_2.e())
                    val newColumnSetHash = o2.k_2.b()
                    if (composer.C() || composer.N() != newColumnHash) {
                        ComposeOutlines.updateCompositeKeyHash(newColumnHash, composer, newColumnHash, newColumnSetHash)
                    }
                    c1.c_2.q(composer, newColumnNode, o2.k_2.d())
                    AppText("New Package",
                            z2.m0_2.a((composer.l(typography) as pc).a(), 0L, Dimens.scaledSp(11, composer), null, null, 0L, 0, 0L,
                            null, 16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3078, 1012)
                    spacers.Spacers.verticalSpacer(6, composer, modifier, composer)
                    // Only a non-null newPackage with a non-null name replaces the initial "".
                    // Nothing from the profile is consulted for the new card.
                    if (newPackage != null) {
                        val name = newPackage.name
                        if (name != null) {
                            newName = name
                        }
                    }
                    AppText(newName,
                            z2.m0_2.a((composer.l(typography) as pc).b(), 0L, Dimens.scaledSp(12, composer), null, null, 0L, 0, 0L,
                            null, 16777213), null, AppColors.cardText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                    spacers.Spacers.verticalSpacer(2, composer, modifier, composer)
                    val newOffersPolicy = i0.q_2.a(top, centerX, composer, 48)
                    val newOffersHash = c1.c_2.j(composer)
                    val newOffersLocals = composer.z()
                    val newOffersNode = p1.a_2.c(composer, modifier)
                    val newOffersFactory = o2.k_2.a()
                    if (!ApplierChecks.isUiApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.C()) {
                        composer.m(newOffersFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, newOffersPolicy, o2.k_2.c())
                    c1.c_2.q(composer, newOffersLocals, o2.k_2.e())
                    val newOffersSetHash = o2.k_2.b()
                    if (composer.C() || composer.N() != newOffersHash) {
                        ComposeOutlines.updateCompositeKeyHash(newOffersHash, composer, newOffersHash, newOffersSetHash)
                    }
                    c1.c_2.q(composer, newOffersNode, o2.k_2.d())
                    // One row per non-empty offer of the new package.
                    if (newPackage != null && !newPackage.offers?.voiceOffer.isNullOrEmpty()) {
                        // The new card's rows repeat the current card's order and icons, with
                        // distinct composer.Z numbers and one shared empty-branch number of their
                        // own.
                        composer.Z(-1365811526)
                        val offer = newPackage.offers?.voiceOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1381242613)
                        composer.t()
                    }
                    if (newPackage != null && !newPackage.offers?.internetOffer.isNullOrEmpty()) {
                        composer.Z(-1365327213)
                        val offer = newPackage.offers?.internetOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
                    } else {
                        composer.Z(-1381242613)
                        composer.t()
                    }
                    if (newPackage != null && !newPackage.offers?.internetExtraOffer.isNullOrEmpty()) {
                        composer.Z(-1364850433)
                        val offer = newPackage.offers?.internetExtraOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.wifi_offfers, offer, composer, 0)
                    } else {
                        composer.Z(-1381242613)
                        composer.t()
                    }
                    if (newPackage != null && !newPackage.offers?.tvOffer.isNullOrEmpty()) {
                        composer.Z(-1364380194)
                        val offer = newPackage.offers?.tvOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1381242613)
                        composer.t()
                    }
                    if (newPackage != null && !newPackage.offers?.tvExtraOffer.isNullOrEmpty()) {
                        composer.Z(-1363925083)
                        val offer = newPackage.offers?.tvExtraOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.tv_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1381242613)
                        composer.t()
                    }
                    if (newPackage != null && !newPackage.offers?.voiceExtraOffer.isNullOrEmpty()) {
                        composer.Z(-1363453542)
                        val offer = newPackage.offers?.voiceExtraOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1381242613)
                        composer.t()
                    }
                    if (newPackage != null && !newPackage.offers?.callsOffer.isNullOrEmpty()) {
                        composer.Z(-1362975460)
                        val offer = newPackage.offers?.callsOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1381242613)
                        composer.t()
                    }
                    if (newPackage != null && !newPackage.offers?.callsExtraOffer.isNullOrEmpty()) {
                        composer.Z(-1362483211)
                        val offer = newPackage.offers?.callsExtraOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1381242613)
                        composer.t()
                    }
                    if (newPackage != null && !newPackage.offers?.otherOffer.isNullOrEmpty()) {
                        composer.Z(-1362000355)
                        val offer = newPackage.offers?.otherOffer
                        PackageRows.offerRow(offer, com.telmetec.R.drawable.call_offers, offer, composer, 0)
                    } else {
                        composer.Z(-1381242613)
                        composer.t()
                    }
                    // Four composer.s() calls pair with the new offers list, the new column, the
                    // new box and the cards row, in that order.
                    composer.s()
                    composer.s()
                    composer.s()
                    composer.s()
                    i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, Dimens.scaledDp(25, composer)))
                    val buttonsRowModifier = androidx.compose.foundation.layout.b_2.m(modifier, Dimens.scaledDp(17, composer), 0.0f, 2)
                    val buttonsRowPolicy = k1_2.a(i0.h_2.a, centerY, composer, 48)
                    val buttonsRowHash = c1.c_2.j(composer)
                    val buttonsRowLocals = composer.z()
                    val buttonsRowNode = p1.a_2.c(composer, buttonsRowModifier)
                    val buttonsRowFactory = o2.k_2.a()
                    if (!ApplierChecks.isUiApplier(composer.y())) {
                        c1.c_2.k()
                        throw NullPointerException()
                    }
                    composer.d0()
                    if (composer.C()) {
                        composer.m(buttonsRowFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, buttonsRowPolicy, o2.k_2.c())
                    c1.c_2.q(composer, buttonsRowLocals, o2.k_2.e())
                    val buttonsRowSetHash = o2.k_2.b()
                    if (composer.C() || composer.N() != buttonsRowHash) {
                        ComposeOutlines.updateCompositeKeyHash(buttonsRowHash, composer, buttonsRowHash, buttonsRowSetHash)
                    }
                    c1.c_2.q(composer, buttonsRowNode, o2.k_2.d())
                    // The button sizes and the 5 scaled gap match the upgrade screen, with Cancel
                    // passing it third under mask 11 and Confirm first under mask 14.
                    val cancelModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier,
                            Dimens.scaledDp(133, composer)), Dimens.scaledDp(38, composer)), 0.0f, 0.0f, Dimens.scaledDp(5, composer),
                            0.0f, 11)
                    val cancelText = ((labels as Lazy<*>).value as Localizer).getString("PTCL_PACKAGES_SCREEN_btn_cancel")
                    val cancelColor = AppColors.cancelButton
                    // Cancel here is CancelSwitchAction mode 0. Its three checks are combined with
                    // or, so all three run each pass, and snackbarHost goes through composer.h.
                    val cancelDepsChanged = composer.j(navController) or composer.h(snackbarHost) or composer.j(viewModel)
                    var cancelAction = composer.N()
                    val empty = c1.m_2.a
                    if (cancelDepsChanged || cancelAction === empty) {
                        cancelAction = CancelSwitchAction(navController, snackbarHost, viewModel, 0)
                        composer.k0(cancelAction)
                    }
                    AppButton(cancelModifier, cancelText, cancelAction as Function0<Unit>, null, null, 0.0f, 0.0f,
                            false, null, null, 0L, cancelColor, 0L, 0L, 0L,
                            k1.h_2.d(944837353, ButtonLabel(labels as Lazy<*>, 21), composer), composer, 0, 196656, 30712)
                    val confirmModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier,
                            Dimens.scaledDp(133, composer)), Dimens.scaledDp(38, composer)), Dimens.scaledDp(5, composer), 0.0f, 0.0f,
                            0.0f, 14)
                    val confirmText = ((labels as Lazy<*>).value as Localizer).getString("PTCL_PACKAGES_SCREEN_btn_confirm")
                    // Confirm is ConfirmPackageAction mode 14 instead of 13. It is rebuilt when
                    // any of the four checks, newPackage included, returns true or the sentinel is
                    // seen.
                    val confirmDepsChanged = composer.j(navController) or composer.h(snackbarHost) or composer.j(viewModel) or
                            composer.j(newPackage)
                    var confirmAction = composer.N()
                    if (confirmDepsChanged || confirmAction === empty) {
                        val action = ConfirmPackageAction(navController, snackbarHost, viewModel, newPackage, 14)
                        composer.k0(action)
                        confirmAction = action
                    }
                    AppButton(confirmModifier, confirmText, confirmAction as Function0<Unit>, null, null, 0.0f,
                            0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                            k1.h_2.d(1590750112, ButtonLabel(labels as Lazy<*>, 22), composer), composer, 0, 196608, 32760)
                    // This composer.s() pairs with the buttons row. The last one, after the 40
                    // bottom space, pairs with the root column.
                    composer.s()
                    Spacers.bottomSpace(40, composer, 6)
                    composer.s()
                } else {
                    // When the gate fails this call is made alone and the method still returns
                    // Unit.
                    composer.T()
                }
                return Unit
            }
        }
    }

    /**
     * Builds the confirm member content with kind fixed at 2. Its typed parameters go straight
     * into the fields confirmMemberContent reads: numberState into current, loading into vm,
     * message into extra and lazy into strings. The compiler therefore checks the order that the
     * first constructor leaves to the caller.
     */
    constructor(viewModel: FamilyViewModel, numberState: androidx.compose.runtime.MutableState<String>, actionState: androidx.compose.runtime.MutableState<FamilyAction>, dialogState: androidx.compose.runtime.MutableState<Any?>, loading: MutableStateFlow<Boolean>,
            message: String, lazy: Lazy<*>) {
        kind = 2
        state = viewModel
        current = numberState
        next = actionState
        repo = dialogState
        vm = loading
        extra = message
        strings = lazy
    }
}
