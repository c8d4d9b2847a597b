/*
 * Draws seven Compose screens from one Function3 object. Each constructor stores a fixed screen
 * number in screenIndex and puts its six arguments into the untyped slots first through sixth.
 * invoke then sends the call to the private method for that number. Each method casts the slots
 * back to the types its constructor stored, casts composer to Composer and changed to Int, and
 * builds its layout only when composer.Q returns true; otherwise it calls composer.T(). Click
 * handlers are reused from composer.N() unless an input check returns true, so a constructor's
 * slot order and its method's casts must stay in step.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.offers5

import i0.a
import i0.d
import agreement.AgreementViews
import android.content.Context
import layout.HorizontalAlignElement
import layout.LayoutWeightElement
import androidx.compose.ui.draw.rotate
import avatars.Avatars
import biometricui.SetStateAction
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import cart.CartEntry
import cartui.CartItemAction
import cartui.CartItemPriceContent
import checkoutui.ButtonLabelContent
import app.forms.AppText
import components.AppButton
import creditactions.CreditSheetAction
import dimens.Dimens
import kotlinx.coroutines.CoroutineScope
import helpers.Helpers
import androidx.compose.foundation.layout.PaddingValues
import i0.k1_2
import i0.q_2
import images.Images
import listui.DetailValueContent
import localization.LanguageSettings
import app.language.LocalizedLabels as Translations
import optionlists.PlanOptionList
import options.PlanOptions
import p2.s1_2
import packages.PackageInfo
import paymentactions.OptionSelectedAction
import paymentmethods.PaymentMethodsViewModel
import plancards.PackageNameContent
import products.CartProduct
import profile.UserProfile
import profileui.AvatarDefaults
import profileui.TermsClickAction
import provisioning.CreditLimitResult
import provisioning.ProvisioningUiState
import purchase.PurchaseViewModel
import rows.InfoRows
import selections.PlanSelection
import selectors.Selectors
import sheetactions.SheetCallbackAction
import sheetdismiss.DismissSheetAction
import sheetlabels.TranslatedLabelContent
import spacing.Spacers
import steps.Step
import steps.StepIndicators
import theme.AppColors
import toggles.Toggles
import uiutils.WalletIcons
import walletactions.AddWalletAction
import walletdialogs.WalletDialogAction
import walletremoval.RemoveWalletAction
import wallets.SavedWallet
import walletsetup.WalletViewModel
import walletui.LabelContent
import walletui.WalletSheetContents
import z0.j0_2
import z0.k8_2
import z0.pc
import z0.qc_2
import androidx.compose.material3.SheetState
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection

/**
 * Composable content for several bottom sheets and cards; [screenIndex] selects which one is drawn.
 */
class SheetScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each constructor sets this to a fixed value from 0 to 6, and nothing changes it afterwards.
     * invoke maps 0 to changePlanSheet, 1 to currentPackageCard, 2 to cartItemCard, 3 to
     * walletAlreadyAddedSheet, 4 to removeWalletSheet and 5 to planOptionsContent. Every other
     * value, in practice 6, goes to creditLimitSuccessSheet.
     */
    @JvmField
    val screenIndex: Int

    /**
     * The six slots are shared by all screens, so what each holds depends on screenIndex. first
     * holds the Lazy translations holder for every screen except 5, where it holds the
     * ScrollState. The other slots are filled in a different order by each constructor. If an
     * argument moves to another slot in a constructor, the matching method must read it from the
     * new slot, or its cast throws ClassCastException.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val sixth: Any?

    constructor(
        scrollState: ScrollState?,
        viewModel: PurchaseViewModel?,
        options: PlanOptions?,
        selection: PlanSelection?,
        coroutineScope: CoroutineScope?,
        state: MutableState<Boolean>?
    ) {
        // Screen 5. planOptionsContent later applies !! to scrollState and casts fourth and sixth
        // without ?, so scrollState, selection and state must all be non-null by the time the
        // screen is drawn.
        screenIndex = 5
        first = scrollState
        second = viewModel
        third = options
        fourth = selection
        fifth = coroutineScope
        sixth = state
    }

    constructor(
        coroutineScope: CoroutineScope?,
        onDone: Function1<*, *>?,
        requestId: String?,
        result: CreditLimitResult?,
        onClose: Function1<*, *>?,
        strings: Lazy<*>?
    ) {
        // Screen 6. onDone goes to fourth and is used by the close icon at the top. onClose goes
        // to sixth and is used by the bottom button. result must not be null, because third is
        // cast to CreditLimitResult without ?.
        screenIndex = 6
        fifth = coroutineScope
        fourth = onDone
        second = requestId
        third = result
        sixth = onClose
        first = strings
    }

    constructor(
        coroutineScope: CoroutineScope?,
        sheetState: SheetState?,
        viewModel: WalletViewModel?,
        context: Context?,
        strings: Lazy<*>?,
        state: MutableState<Any?>?
    ) {
        // Screen 3. coroutineScope, viewModel, context, sheetState and state are all captured by
        // the AddWalletAction the confirm button runs. coroutineScope, sheetState and state are
        // also captured by the DismissSheetAction of the close icon.
        screenIndex = 3
        fifth = coroutineScope
        second = sheetState
        third = viewModel
        fourth = context
        first = strings
        sixth = state
    }

    constructor(
        strings: Lazy<*>?,
        packageInfo: PackageInfo?,
        uiState: ProvisioningUiState?,
        coroutineScope: CoroutineScope?,
        onCancel: Function1<*, *>?,
        onChangePlan: Function1<*, *>?
    ) {
        // Screen 0. onCancel goes to fourth and onChangePlan to sixth. changePlanSheet pairs each
        // of them with coroutineScope in its own SheetCallbackAction. strings must not be null,
        // because first is cast to Lazy<*> without ?.
        screenIndex = 0
        first = strings
        second = packageInfo
        third = uiState
        fifth = coroutineScope
        fourth = onCancel
        sixth = onChangePlan
    }

    constructor(
        entry: CartEntry?,
        buttonLabel: String?,
        onProceed: Function1<*, *>?,
        onDelete: Function1<*, *>?,
        headerLabel: String?,
        strings: Lazy<*>?
    ) {
        // Screen 2. headerLabel goes to fifth and onDelete to sixth. A null buttonLabel or
        // headerLabel is shown as empty text through orEmpty(). entry must be a CartProduct when
        // the card is drawn.
        screenIndex = 2
        second = entry
        third = buttonLabel
        fourth = onProceed
        sixth = onDelete
        fifth = headerLabel
        first = strings
    }

    constructor(
        uiState: ProvisioningUiState?,
        profile: UserProfile?,
        packageInfo: PackageInfo?,
        strings: Lazy<*>?,
        expanded: MutableState<Boolean>?,
        onTermsClick: Function1<*, *>?
    ) {
        // Screen 1. uiState and expanded must not be null, because currentPackageCard casts third
        // and sixth without ?. expanded decides whether the details list is shown, and also sets
        // the toggle label and the arrow angle.
        screenIndex = 1
        third = uiState
        fifth = profile
        second = packageInfo
        first = strings
        sixth = expanded
        fourth = onTermsClick
    }

    constructor(
        sheetState: SheetState?,
        state: MutableState<Any?>?,
        strings: Lazy<*>?,
        wallet: SavedWallet?,
        coroutineScope: CoroutineScope?,
        viewModel: PaymentMethodsViewModel?
    ) {
        // Screen 4. wallet may be null, in which case the bordered wallet row stays empty.
        // viewModel and coroutineScope feed both the cancel action and the remove action.
        screenIndex = 4
        second = sheetState
        third = state
        first = strings
        fourth = wallet
        fifth = coroutineScope
        sixth = viewModel
    }

    /**
     * Every screen method returns Unit. scope is passed to all of them, but only
     * planOptionsContent reads it. The else branch takes every index outside 0 to 5, so a new
     * screen needs its own branch above it.
     */
    override operator fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        return when (screenIndex) {
            0 -> changePlanSheet(scope, composer, changed)
            1 -> currentPackageCard(scope, composer, changed)
            2 -> cartItemCard(scope, composer, changed)
            3 -> walletAlreadyAddedSheet(scope, composer, changed)
            4 -> removeWalletSheet(scope, composer, changed)
            5 -> planOptionsContent(scope, composer, changed)
            else -> creditLimitSuccessSheet(scope, composer, changed)
        }
    }

    /**
     * Screen 0. An outer column holds a text column (title and confirmation text) and a row of two
     * bordered cards with an arrow image between them. The left card shows packageInfo through
     * PackageNameContent and the right card shows uiState through PlanNameContent. A last row
     * holds the Cancel and Change Plan buttons.
     */
    private fun changePlanSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // packageInfo and uiState are only handed on to the card contents, so null values are
        // passed on and never checked in this method.
        val packageInfo = second as PackageInfo?
        val uiState = third as ProvisioningUiState?
        val coroutineScope = fifth as CoroutineScope?
        val onCancel = fourth as Function1<*, *>?
        val onChangePlan = sixth as Function1<*, *>?
        val composer = composerArg as Composer
        // changedArg must be an Int, or the cast throws ClassCastException. Its bits are what
        // composer.Q is given below.
        val changed = changedArg as Int
        // Worked values: changed = 16 gives (16 and 0x11) = 16, so the second argument is false.
        // changed = 0 or 17 gives 0 or 17, so it is true. changed and 1 passes only the lowest
        // bit. When Q returns false, only composer.T() runs and the method returns Unit.
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val modifier = p1.o_2.b
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val top = i0.h_2.c
            val centerHorizontally = p1.c_2.n
            // Every row, column and box in this file follows the same steps. The policy,
            // composer.P and composer.n() are read before composer.d0(). After the node step, the
            // policy, the locals, the key hash if needed and then the modifier are passed to
            // c1.c_2.q or unnamed.d_2.x with their matching setters.
            val outerPolicy = q_2.a(top, centerHorizontally, composer, 48)
            val outerHash = composer.P
            val outerLocals = composer.n()
            val outerModifier = p1.a_2.c(composer, fillWidth)
            val nodeFactory = o2.k_2.b
            composer.d0()
            // When composer.O is true, nodeFactory is handed to composer.m; otherwise
            // composer.n0() is called. Each layout block below makes this same choice right after
            // its composer.d0().
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            // The setter values from o2.k_2 are read once into locals. Every nested row and column
            // of this method reuses them.
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, outerPolicy, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, outerLocals, setLocals)
            val setKeyHash = o2.k_2.g
            // Because || short-circuits, composer.N() is read only when composer.O is false.
            // unnamed.d_2.x then runs only on the composer.O path, or when N() returns something
            // other than outerHash.
            if (composer.O || composer.N() != outerHash) {
                unnamed.d_2.x(outerHash, composer, outerHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, outerModifier, setModifier)
            // The text column spans the full width and takes Dimens.sdp(25, composer) as its first
            // padding value. All sizes in this method are given in Dimens.sdp or Dimens.ssp units
            // computed with the composer.
            val textColumnPadding = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0f), Dimens.sdp(25, composer), 0.0f, 2)
            val textColumnPolicy = q_2.a(top, centerHorizontally, composer, 48)
            val textColumnHash = composer.P
            val textColumnLocals = composer.n()
            val textColumnModifier = p1.a_2.c(composer, textColumnPadding)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, textColumnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, textColumnLocals, setLocals)
            if (composer.O || composer.N() != textColumnHash) {
                unnamed.d_2.x(textColumnHash, composer, textColumnHash, setKeyHash)
            }
            c1.c_2.q(composer, textColumnModifier, setModifier)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, Dimens.sdp(30, composer)))
            val strings = first as Lazy<*>
            // The Lazy is read again for each text. Its value must be a LocalizedLabels instance,
            // or the cast throws.
            val title = (strings.value as Translations).getString("PROVISIONING_SETTINGS_SCREEN_text_change_plan")
            val typography = qc_2.a
            // The title uses AppColors.textPrimary. The confirmation below uses textSecondary, a
            // size of Dimens.ssp(15) and a padded modifier of its own.
            AppText(title, (composer.l(typography) as pc).e, null, AppColors.textPrimary, null, 0, 0L, 0, 0,
                    0, composer, 3072, 1012)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, Dimens.sdp(8, composer)))
            val confirmation = (strings.value as Translations)
                    .getString("PROVISIONING_SETTINGS_SCREEN_lbl_confirmation_to_change_plan")
            val bodyStyle = (composer.l(typography) as pc).k
            val secondaryColor = AppColors.textSecondary
            AppText(confirmation, bodyStyle, androidx.compose.foundation.layout.b_2.m(modifier,
                    Dimens.sdp(10, composer), 0.0f, 2), secondaryColor, null, 0, Dimens.ssp(15, composer), 0, 0, 0,
                    composer, 3072, 944)
            // This composer.q(true) matches the text column's composer.d0(), so the spacer and
            // plan row that follow belong to the outer column.
            composer.q(true)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, Dimens.sdp(20, composer)))
            val planRowPadding = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0f), Dimens.sdp(17, composer), 0.0f, 2)
            val startArrangement = i0.h_2.a
            val centerVertically = p1.c_2.k
            // Rows in this file get their policy from k1_2.a and columns get theirs from q_2.a.
            // Here the row uses the start arrangement with vertical centring.
            val planRowPolicy = k1_2.a(startArrangement, centerVertically, composer, 48)
            val planRowHash = composer.P
            val planRowLocals = composer.n()
            val planRowModifier = p1.a_2.c(composer, planRowPadding)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, planRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, planRowLocals, setLocals)
            if (composer.O || composer.N() != planRowHash) {
                unnamed.d_2.x(planRowHash, composer, planRowHash, setKeyHash)
            }
            c1.c_2.q(composer, planRowModifier, setModifier)
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val currentPlanWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val cardShape = q0.f_2.b(Dimens.sdp(10, composer))
            val cardBorder = AppColors.cardBorder
            val cardColors = k8_2.r(cardBorder, composer, 6)
            // Both cards share a q0.f_2.b shape of sdp(10) and colors derived from
            // AppColors.cardBorder. Each card carries a LayoutWeightElement of 1.0, so the two
            // split equally the row width left after the arrow and its two sdp(10) spacers.
            val currentPlanContent = k1.h_2.d(-1878884545, PackageNameContent(packageInfo, 1), composer)
            val weightValue = 1.0f
            k8_2.d(currentPlanWeight, cardShape, cardColors, null, null, currentPlanContent, composer, 196608, 24)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.r(modifier, Dimens.sdp(10, composer)))
            // The arrow image between the cards is sized with sdp(14) and sdp(18) and has an empty
            // content description.
            yp.c_2.f(yp.c_2.G(com.telmetec.R.drawable.green_double_arrow, composer, 0), "",
                    androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.f(yp.c_2.F(modifier),
                    Dimens.sdp(14, composer)), Dimens.sdp(18, composer)), null, null, 0.0f, null, composer, 48, 120)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.r(modifier, Dimens.sdp(10, composer)))
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // The right card is built exactly like the left one, but its content is
            // PlanNameContent(uiState, 0).
            k8_2.d(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weightValue, true),
                    q0.f_2.b(Dimens.sdp(10, composer)), k8_2.r(cardBorder, composer, 6), null, null,
                    k1.h_2.d(-742683658, PlanNameContent(uiState, 0), composer), composer, 196608, 24)
            // This closes the plan row. The spacer and button row below belong to the outer column
            // again.
            composer.q(true)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.f(modifier, Dimens.sdp(25, composer)))
            val buttonRowPadding = androidx.compose.foundation.layout.b_2.m(modifier, Dimens.sdp(17, composer), 0.0f, 2)
            val buttonRowPolicy = k1_2.a(startArrangement, centerVertically, composer, 48)
            val buttonRowHash = composer.P
            val buttonRowLocals = composer.n()
            val buttonRowModifier = p1.a_2.c(composer, buttonRowPadding)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, buttonRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, buttonRowLocals, setLocals)
            if (composer.O || composer.N() != buttonRowHash) {
                unnamed.d_2.x(buttonRowHash, composer, buttonRowHash, setKeyHash)
            }
            c1.c_2.q(composer, buttonRowModifier, setModifier)
            // Both buttons are sdp(133) by sdp(38). Cancel puts sdp(5) in the third padding
            // position and Change Plan puts it in the first, which leaves a gap between the two
            // fixed-size buttons.
            val cancelModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier,
                    Dimens.sdp(133, composer)), Dimens.sdp(38, composer)), 0.0f, 0.0f, Dimens.sdp(5, composer), 0.0f, 11)
            val cancelColor = AppColors.neutral
            // Kotlin's or evaluates both sides, so composer.j(coroutineScope) and
            // composer.h(onCancel) both run even when the first one returns true.
            val cancelChanged = composer.j(coroutineScope) or composer.h(onCancel)
            var cancelAction = composer.N()
            val emptyValue = c1.m_2.a
            // A new SheetCallbackAction is built and handed to composer.k0 only when an input
            // check returned true or when the value read from composer.N() equals emptyValue.
            // Otherwise the object from N() is reused as the click handler. Every action in this
            // file is guarded this way.
            if (cancelChanged || cancelAction == emptyValue) {
                cancelAction = SheetCallbackAction(coroutineScope, onCancel, 19)
                composer.k0(cancelAction)
            }
            // The literal "Cancel" goes in as the label string, and
            // TranslatedLabelContent(strings, 25) is passed as the composable content.
            // AppColors.neutral is given as a color argument.
            AppButton(cancelModifier, "Cancel", cancelAction as Function0<*>, null, null, 0.0f, 0.0f, false,
                    null, null, 0L, cancelColor, 0L, 0L, 0L,
                    k1.h_2.d(823727496, TranslatedLabelContent(strings, 25), composer), composer, 48, 196656, 30712)
            val changePlanModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier,
                    Dimens.sdp(133, composer)), Dimens.sdp(38, composer)), Dimens.sdp(5, composer), 0.0f, 0.0f, 0.0f, 14)
            val changePlanChanged = composer.j(coroutineScope) or composer.h(onChangePlan)
            var changePlanAction = composer.N()
            if (changePlanChanged || changePlanAction == emptyValue) {
                changePlanAction = SheetCallbackAction(coroutineScope, onChangePlan, 20)
                composer.k0(changePlanAction)
            }
            // Change Plan leaves all color arguments at 0L and uses TranslatedLabelContent variant
            // 26. Its action pairs onChangePlan with the same coroutineScope.
            AppButton(changePlanModifier, "Change Plan", changePlanAction as Function0<*>, null, null, 0.0f,
                    0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                    k1.h_2.d(1372881919, TranslatedLabelContent(strings, 26), composer), composer, 48, 196608, 32760)
            // This call and the last composer.q(true) close the button row and then the outer
            // column. That balances all four composer.d0() calls of this method.
            composer.q(true)
            i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, Dimens.sdp(40, composer)))
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Screen 1. An outer column holds a profile row (avatar, name and number) and a
     * current-package row. Below them come an optional package details list and a footer row with
     * a terms link and a see/hide details toggle.
     */
    private fun currentPackageCard(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // A null in third or sixth makes these casts throw. profile, packageInfo and onTermsClick
        // may be null.
        val uiState = third as ProvisioningUiState
        val profile = fifth as UserProfile?
        val packageInfo = second as PackageInfo?
        val expanded = sixth as MutableState<Boolean>
        val onTermsClick = fourth as Function1<*, *>?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val topPadding = Dimens.sdp(18, composer)
            val bottomPadding = Dimens.sdp(20, composer)
            val modifier = p1.o_2.b
            val animatedPadding = androidx.compose.animation.c_2.a(androidx.compose.foundation.layout.b_2.o(modifier, 0.0f,
                    topPadding, 0.0f, bottomPadding, 5), null, 3)
            val top = i0.h_2.c
            val start = p1.c_2.m
            val outerPolicy = q_2.a(top, start, composer, 0)
            val outerHash = composer.P
            val outerLocals = composer.n()
            val outerModifier = p1.a_2.c(composer, animatedPadding)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, outerPolicy, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, outerLocals, setLocals)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != outerHash) {
                unnamed.d_2.x(outerHash, composer, outerHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, outerModifier, setModifier)
            val profileRowPadding = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0f), Dimens.sdp(15, composer), 0.0f, Dimens.sdp(15, composer), 0.0f, 10)
            val startArrangement = i0.h_2.a
            val centerVertically = p1.c_2.k
            val profileRowPolicy = k1_2.a(startArrangement, centerVertically, composer, 48)
            val profileRowHash = composer.P
            val profileRowLocals = composer.n()
            val profileRowModifier = p1.a_2.c(composer, profileRowPadding)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, profileRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, profileRowLocals, setLocals)
            if (composer.O || composer.N() != profileRowHash) {
                unnamed.d_2.x(profileRowHash, composer, profileRowHash, setKeyHash)
            }
            c1.c_2.q(composer, profileRowModifier, setModifier)
            // profile.imageUrl is read only when profile is not null; otherwise the avatar is
            // given a null image URL.
            Avatars.ProfileAvatar(null, Dimens.sdp(34, composer), Dimens.sdp(13, composer), AvatarDefaults.backgroundColor(),
                    AvatarDefaults.borderColor(), if (profile != null) profile.imageUrl else null, false, false, composer, 0,
                    193)
            Spacers.SizedGap(10, 0, composer, 6, 2)
            val nameColumnPolicy = q_2.a(top, start, composer, 0)
            val nameColumnHash = composer.P
            val nameColumnLocals = composer.n()
            val nameColumnModifier = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, nameColumnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, nameColumnLocals, setLocals)
            if (composer.O || composer.N() != nameColumnHash) {
                unnamed.d_2.x(nameColumnHash, composer, nameColumnHash, setKeyHash)
            }
            c1.c_2.q(composer, nameColumnModifier, setModifier)
            // A null profile or a null name falls back to "", and the number below does the same.
            val profileName = profile?.name ?: ""
            val typography = qc_2.a
            AppText(profileName, (composer.l(typography) as pc).l, null, 0L, null, 0, 0L, 0, 0, 0, composer,
                    0, 1020)
            Spacers.SizedGap(0, 4, composer, 48, 1)
            val profileNumber = profile?.number ?: ""
            AppText(profileNumber, (composer.l(typography) as pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer,
                    0, 1020)
            // These two composer.q(true) calls close the name column and then the profile row. The
            // gap and the package row below are children of the outer column.
            composer.q(true)
            composer.q(true)
            Spacers.SizedGap(0, 20, composer, 48, 1)
            val packageRowPadding = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0f), Dimens.sdp(15, composer), 0.0f, Dimens.sdp(15, composer), 0.0f, 10)
            val packageRowPolicy = k1_2.a(startArrangement, centerVertically, composer, 48)
            val packageRowHash = composer.P
            val packageRowLocals = composer.n()
            val packageRowModifier = p1.a_2.c(composer, packageRowPadding)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, packageRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, packageRowLocals, setLocals)
            if (composer.O || composer.N() != packageRowHash) {
                unnamed.d_2.x(packageRowHash, composer, packageRowHash, setKeyHash)
            }
            c1.c_2.q(composer, packageRowModifier, setModifier)
            val strings = first as Lazy<*>
            val currentPackageLabel = (strings.value as Translations)
                    .getString("PROVISIONING_SETTINGS_SCREEN_lbl_current_package")
            val bodyStyle = (composer.l(typography) as pc).k
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // The label and the package name both carry weight 1.0, so they split the row width
            // left after the sdp(4) gap equally. The label passes 5 and the name passes 2 in the
            // same AppText argument position.
            AppText(currentPackageLabel, bodyStyle,
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), 0L, null, 5, 0L, 0, 0,
                    0, composer, 0, 984)
            Spacers.SizedGap(0, 4, composer, 48, 1)
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val packageNameWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            // packageName falls back to "" when packageInfo or its packageName is null.
            val packageName = packageInfo?.packageName ?: ""
            AppText(packageName, (composer.l(typography) as pc).f, packageNameWeight, 0L, null, 2, 0L, 0, 0,
                    0, composer, 0, 984)
            composer.q(true)
            Spacers.SizedGap(0, 15, composer, 48, 1)
            // The details are composed only while expanded.value is true, and the cast throws if
            // the state holds anything but a Boolean. Both branches call composer.Z with their own
            // key and share the composer.q(false) below.
            if (expanded.value as Boolean) {
                composer.Z(2126776626)
                val packageDetails = uiState.packageDetails
                val accentColor = AppColors.accent
                val neutralColor = AppColors.neutral
                // uiState.packageDetails is passed with AppColors.accent and then
                // AppColors.neutral three times. A VerticalGap of 15 follows the list.
                PackageDetailsList.Details(packageDetails, accentColor, neutralColor, neutralColor, neutralColor, composer,
                        28080, 0)
                Spacers.VerticalGap(15, composer, 6)
            } else {
                composer.Z(2121860832)
            }
            composer.q(false)
            val toggleLabel: String
            val arrowRotation: Float
            // Worked case: expanded true gives the hide-details label and an arrow turned 180
            // degrees. expanded false gives the see-details label and 0 degrees, so one arrow
            // drawable serves both states.
            if (expanded.value as Boolean) {
                toggleLabel = (strings.value as Translations).getString("PROVISIONING_SETTINGS_SCREEN_lbl_hide_details")
                arrowRotation = 180.0f
            } else {
                toggleLabel = (strings.value as Translations).getString("PROVISIONING_SETTINGS_SCREEN_lbl_see_details")
                arrowRotation = 0.0f
            }
            val footerRowPadding = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0f), Dimens.sdp(15, composer), 0.0f, Dimens.sdp(15, composer), 0.0f, 10)
            // The footer row uses i0.h_2.g and p1.c_2.j with flag 6, instead of the start and
            // centre pair the other rows use.
            val footerRowPolicy = k1_2.a(i0.h_2.g, p1.c_2.j, composer, 6)
            val footerRowHash = composer.P
            val footerRowLocals = composer.n()
            val footerRowModifier = p1.a_2.c(composer, footerRowPadding)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, footerRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, footerRowLocals, setLocals)
            if (composer.O || composer.N() != footerRowHash) {
                unnamed.d_2.x(footerRowHash, composer, footerRowHash, setKeyHash)
            }
            c1.c_2.q(composer, footerRowModifier, setModifier)
            val termsLabel = (strings.value as Translations).getString("PROVISIONING_SETTINGS_SCREEN_lbl_terms_conditions")
            // The terms action is rebuilt when the onTermsClick or uiState check returns true.
            // TermsClickAction gets variant 3 along with both values.
            val termsChanged = composer.h(onTermsClick) or composer.j(uiState)
            var termsAction = composer.N()
            val emptyValue = c1.m_2.a
            if (termsChanged || termsAction == emptyValue) {
                termsAction = TermsClickAction(3, onTermsClick, uiState)
                composer.k0(termsAction)
            }
            // androidx.compose.foundation.d_2.b takes the plain modifier with the terms action as
            // its Function0. The terms text uses the result and AppColors.accent.
            val termsModifier = androidx.compose.foundation.d_2.b(modifier, null, termsAction as Function0<*>, 7)
            val linkStyle = (composer.l(typography) as pc).f
            val linkColor = AppColors.accent
            AppText(termsLabel, linkStyle, termsModifier, linkColor, null, 0, 0L, 0, 0, 0, composer, 3072,
                    1008)
            // The toggle action has no input checks. It is created only when the value read back
            // equals emptyValue, so it keeps the expanded object it captured on that first pass.
            // The emptyValue local from the terms action is reused here.
            var toggleAction = composer.N()
            if (toggleAction == emptyValue) {
                toggleAction = BooleanToggleAction(expanded, 0)
                composer.k0(toggleAction)
            }
            // toggleModifier becomes the toggle row's modifier, so the action sits on the row that
            // holds both the label and the arrow.
            val toggleModifier = androidx.compose.foundation.d_2.b(modifier, null, toggleAction as Function0<*>, 7)
            val toggleRowPolicy = k1_2.a(startArrangement, centerVertically, composer, 48)
            val toggleRowHash = composer.P
            val toggleRowLocals = composer.n()
            val toggleRowModifier = p1.a_2.c(composer, toggleModifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, toggleRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, toggleRowLocals, setLocals)
            if (composer.O || composer.N() != toggleRowHash) {
                unnamed.d_2.x(toggleRowHash, composer, toggleRowHash, setKeyHash)
            }
            c1.c_2.q(composer, toggleRowModifier, setModifier)
            AppText(toggleLabel, (composer.l(typography) as pc).f, null, linkColor, null, 0, 0L, 0, 0, 0,
                    composer, 3072, 1012)
            Spacers.SizedGap(6, 0, composer, 6, 2)
            // Modifier.rotate turns the arrow by arrowRotation, so the arrow's direction follows
            // expanded.
            yp.c_2.f(yp.c_2.G(com.telmetec.R.drawable.arrow_down_orange, composer, 0), "",
                    modifier.rotate(arrowRotation), null, null, 0.0f, null, composer, 48, 120)
            // j0_2.d gets three true values. They match the three composer.d0() calls still open
            // at this point: the toggle row, the footer row and the outer column.
            j0_2.d(composer, true, true, true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Screen 2. The card shows one cart entry in these parts: a header row with a product icon,
     * the header label and a delete image; a title row with an optional price column; one row per
     * non-empty detail; an optional one-time-charges row; and a proceed button aligned to the end.
     */
    private fun cartItemCard(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val entry = second as CartEntry?
        val buttonLabel = third as String?
        val onProceed = fourth as Function1<*, *>?
        val onDelete = sixth as Function1<*, *>?
        val headerLabel = fifth as String?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val modifier = p1.o_2.b
            val cardPadding = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0f), Dimens.sdp(11, composer), Dimens.sdp(13, composer))
            val top = i0.h_2.c
            val start = p1.c_2.m
            val outerPolicy = q_2.a(top, start, composer, 0)
            val outerHash = composer.P
            val outerLocals = composer.n()
            val outerModifier = p1.a_2.c(composer, cardPadding)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, outerPolicy, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, outerLocals, setLocals)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != outerHash) {
                unnamed.d_2.x(outerHash, composer, outerHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, outerModifier, setModifier)
            val headerRowWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val spaceBetween = i0.h_2.g
            val centerVertically = p1.c_2.k
            val headerRowPolicy = k1_2.a(spaceBetween, centerVertically, composer, 54)
            val headerRowHash = composer.P
            val headerRowLocals = composer.n()
            val headerRowModifier = p1.a_2.c(composer, headerRowWidth)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, headerRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, headerRowLocals, setLocals)
            if (composer.O || composer.N() != headerRowHash) {
                unnamed.d_2.x(headerRowHash, composer, headerRowHash, setKeyHash)
            }
            c1.c_2.q(composer, headerRowModifier, setModifier)
            val iconRowPolicy = k1_2.a(i0.h_2.a, centerVertically, composer, 48)
            val iconRowHash = composer.P
            val iconRowLocals = composer.n()
            val iconRowModifier = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, iconRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, iconRowLocals, setLocals)
            if (composer.O || composer.N() != iconRowHash) {
                unnamed.d_2.x(iconRowHash, composer, iconRowHash, setKeyHash)
            }
            c1.c_2.q(composer, iconRowModifier, setModifier)
            // entry must be a CartProduct; any other CartEntry, or null, makes this cast throw.
            // productType picks which icon is drawn.
            val productType = (entry as CartProduct).productType
            val contentScale = m2.j_2.g
            // The when matches exact strings, so "telephone" in lower case does not match
            // "Telephone" and draws no icon. The four types of the first group draw the first
            // drawable, the three of the second group draw an image sized sdp(56) and sdp(10), and
            // the single type of the third group draws one sized sdp(24) and sdp(15). A null type
            // and an unmatched type use the same composer.Z key.
            if (productType != null) {
                when (productType) {
                    "Telephone", "broadbandconnection", "handsets", "wifiextenders" -> {
                        composer.Z(-328767918)
                        Images.DrawableImage(com.telmetec.R.drawable.ptcl_favorites, "flashFiber", modifier,
                                contentScale, null, composer, 1573296, 1976)
                    }
                    "ufonesimpostpaid", "blaze", "ufonesimprepaid" -> {
                        composer.Z(-329334350)
                        val iconSize = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier,
                                Dimens.sdp(56, composer)), Dimens.sdp(10, composer))
                        Images.DrawableImage(com.telmetec.R.drawable.bridavex_4g, "flashFiber", iconSize, contentScale,
                                null, composer, 1572912, 1976)
                    }
                    "flashfiberconnection" -> {
                        composer.Z(-329890738)
                        val iconSize = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier,
                                Dimens.sdp(24, composer)), Dimens.sdp(15, composer))
                        Images.DrawableImage(com.telmetec.R.drawable.flash_icon, "flashFiber", iconSize,
                                contentScale, null, composer, 1572912, 1976)
                    }
                    else -> composer.Z(-347241097)
                }
            } else {
                composer.Z(-347241097)
            }
            // This composer.q(false) closes the composer.Z of whichever icon branch ran.
            composer.q(false)
            Spacers.Gap(null, 4, 0, composer, 48, 5)
            val typography = qc_2.a
            // headerLabel is drawn with a style that m0_2.a derives from typography f and
            // Dimens.ssp(10); a null label prints as "".
            AppText(headerLabel.orEmpty(), m0_2.a((composer.l(typography) as pc).f, 0L, Dimens.ssp(10, composer), null,
                    null, 0L, 0, 0L, null, 16777213), null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            composer.q(true)
            val deleteIconSize = androidx.compose.foundation.layout.c_2.n(modifier, Dimens.sdp(30, composer))
            // The delete action depends on onDelete and entry and uses CartItemAction variant 0.
            // The proceed action below uses variant 1 with onProceed.
            val deleteChanged = composer.h(onDelete) or composer.h(entry)
            var deleteAction = composer.N()
            val emptyValue = c1.m_2.a
            if (deleteChanged || deleteAction == emptyValue) {
                deleteAction = CartItemAction(onDelete, entry, 0)
                composer.k0(deleteAction)
            }
            // The sdp(30) delete image carries the delete action through
            // androidx.compose.foundation.d_2.b.
            val deleteModifier = androidx.compose.foundation.d_2.b(deleteIconSize, null, deleteAction as Function0<*>, 7)
            Images.DrawableImage(com.telmetec.R.drawable.delete, "flashFiber", deleteModifier, contentScale, null,
                    composer, 1572912, 1976)
            composer.q(true)
            Spacers.Gap(null, 0, 14, composer, 384, 3)
            val titleRowWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val titleRowPolicy = k1_2.a(spaceBetween, centerVertically, composer, 54)
            val titleRowHash = composer.P
            val titleRowLocals = composer.n()
            val titleRowModifier = p1.a_2.c(composer, titleRowWidth)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, titleRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, titleRowLocals, setLocals)
            if (composer.O || composer.N() != titleRowHash) {
                unnamed.d_2.x(titleRowHash, composer, titleRowHash, setKeyHash)
            }
            c1.c_2.q(composer, titleRowModifier, setModifier)
            val titleColumnPolicy = q_2.a(i0.h_2.e, start, composer, 54)
            val titleColumnHash = composer.P
            val titleColumnLocals = composer.n()
            val titleColumnModifier = p1.a_2.c(composer, modifier)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, titleColumnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, titleColumnLocals, setLocals)
            if (composer.O || composer.N() != titleColumnHash) {
                unnamed.d_2.x(titleColumnHash, composer, titleColumnHash, setKeyHash)
            }
            c1.c_2.q(composer, titleColumnModifier, setModifier)
            // product is the same object as entry, already cast to CartProduct above. A null title
            // is shown as "".
            val product = entry
            val title = product.title
            AppText(if (title == null) "" else title, (composer.l(typography) as pc).l, null,
                    AppColors.textPrimary, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            composer.q(true)
            val price = product.price
            val end = p1.c_2.o
            // The price column is composed only when price is non-null and non-empty. For a price
            // of "" the else branch only calls composer.Z, and the shared composer.q(false)
            // follows either way.
            if (price != null && price.length > 0) {
                composer.Z(913554156)
                val priceColumnPolicy = q_2.a(top, end, composer, 48)
                val priceColumnHash = composer.P
                val priceColumnLocals = composer.n()
                val priceColumnModifier = p1.a_2.c(composer, modifier)
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, priceColumnPolicy, setMeasurePolicy)
                c1.c_2.q(composer, priceColumnLocals, setLocals)
                if (composer.O || composer.N() != priceColumnHash) {
                    unnamed.d_2.x(priceColumnHash, composer, priceColumnHash, setKeyHash)
                }
                c1.c_2.q(composer, priceColumnModifier, setModifier)
                val layoutDirection = s1_2.n
                // The price content is composed with layoutDirection.a(LayoutDirection.Ltr), the
                // left-to-right value, so its layout is not mirrored in a right-to-left language.
                c1.c_2.a(layoutDirection.a(LayoutDirection.Ltr), k1.h_2.d(957434791, CartItemPriceContent(entry, 0), composer),
                        composer, 56)
                Spacers.Gap(null, 0, 3, composer, 384, 3)
                // priceLabel is drawn below the price content in AppColors.priceText; null gives
                // "".
                val priceLabel = product.priceLabel
                val priceText = if (priceLabel == null) "" else priceLabel
                AppText(priceText, (composer.l(typography) as pc).l, null, AppColors.priceText, null, 0, 0L,
                        0, 0, 0, composer, 3072, 1012)
                composer.q(true)
            } else {
                composer.Z(892562506)
            }
            composer.q(false)
            composer.q(true)
            Spacers.Gap(null, 0, 14, composer, 384, 3)
            // When details is null, only the composer.Z/q(false) pair runs and no rows appear.
            // Otherwise two composer.Z calls open before the loop and two composer.q(false) calls
            // follow it.
            val details = product.details
            if (details == null) {
                composer.Z(-2141781232)
                composer.q(false)
            } else {
                composer.Z(-2141781231)
                composer.Z(-2008751173)
                for (detail in details) {
                    val detailValue = detail.value
                    // A detail whose value is null or empty gets no row at all, even if it has a
                    // label. For example, a label with value "" is skipped.
                    if (detailValue != null && detailValue.length > 0) {
                        composer.Z(1934002040)
                        val detailRowPadding = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifier,
                                1.0f), 0.0f, Dimens.sdp(4, composer), 1)
                        val detailRowPolicy = k1_2.a(i0.h_2.g, centerVertically, composer, 54)
                        val detailRowHash = composer.P
                        val detailRowLocals = composer.n()
                        val detailRowModifier = p1.a_2.c(composer, detailRowPadding)
                        val detailNodeFactory = o2.k_2.b
                        composer.d0()
                        if (composer.O) {
                            composer.m(detailNodeFactory)
                        } else {
                            composer.n0()
                        }
                        c1.c_2.q(composer, detailRowPolicy, o2.k_2.f)
                        c1.c_2.q(composer, detailRowLocals, o2.k_2.e)
                        val detailSetKeyHash = o2.k_2.g
                        if (composer.O || composer.N() != detailRowHash) {
                            unnamed.d_2.x(detailRowHash, composer, detailRowHash, detailSetKeyHash)
                        }
                        c1.c_2.q(composer, detailRowModifier, o2.k_2.d)
                        if (!(0.5f > 0.0)) {
                            j0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The label takes weight 0.5 of the row, and the value content gets no
                        // weight modifier.
                        val labelWeight = LayoutWeightElement(0.5f, true)
                        var detailLabel = detail.label
                        if (detailLabel == null) {
                            detailLabel = ""
                        }
                        AppText(detailLabel, (composer.l(qc_2.a) as pc).l, labelWeight, AppColors.textPrimary,
                                null, 5, 0L, 0, 0, 0, composer, 3072, 976)
                        val currentValue = detail.value
                        // The value is checked again before DetailValueContent is composed under
                        // the same Ltr direction as the price.
                        if (currentValue != null && currentValue.length > 0) {
                            composer.Z(777917833)
                            val layoutDirection = s1_2.n
                            c1.c_2.a(layoutDirection.a(LayoutDirection.Ltr),
                                    k1.h_2.d(404650378, DetailValueContent(detail, 12), composer), composer, 56)
                        } else {
                            composer.Z(754429939)
                        }
                        composer.q(false)
                        // composer.q(true) closes the detail row, and the composer.q(false) that
                        // follows the else branch closes the row's composer.Z(1934002040).
                        composer.q(true)
                    } else {
                        composer.Z(1911327090)
                    }
                    composer.q(false)
                }
                composer.q(false)
                composer.q(false)
            }
            // The charges row node is always created, even when oneTimeCharges is empty, so it can
            // exist with no children.
            val chargesRowWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val chargesRowPolicy = k1_2.a(i0.h_2.g, centerVertically, composer, 54)
            val chargesRowHash = composer.P
            val chargesRowLocals = composer.n()
            val chargesRowModifier = p1.a_2.c(composer, chargesRowWidth)
            val chargesNodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(chargesNodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, chargesRowPolicy, o2.k_2.f)
            c1.c_2.q(composer, chargesRowLocals, o2.k_2.e)
            val chargesSetKeyHash = o2.k_2.g
            if (composer.O || composer.N() != chargesRowHash) {
                unnamed.d_2.x(chargesRowHash, composer, chargesRowHash, chargesSetKeyHash)
            }
            c1.c_2.q(composer, chargesRowModifier, o2.k_2.d)
            val oneTimeCharges = product.oneTimeCharges
            // The one-time-charges label and price appear only when oneTimeCharges is non-null and
            // non-empty. The price uses CartItemPriceContent variant 1, also under the Ltr
            // direction.
            if (oneTimeCharges != null && oneTimeCharges.length > 0) {
                composer.Z(401803732)
                AppText(((first as Lazy<*>).value as Translations)
                        .getString("SHOP_CONNECTION_SCREEN_lbl_one_time_charges"), (composer.l(qc_2.a) as pc).l, null,
                        AppColors.textPrimary, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
                val layoutDirection = s1_2.n
                c1.c_2.a(layoutDirection.a(LayoutDirection.Ltr), k1.h_2.d(-2141041988, CartItemPriceContent(entry, 1), composer),
                        composer, 56)
            } else {
                composer.Z(376575467)
            }
            composer.q(false)
            composer.q(true)
            Spacers.Gap(null, 0, 10, composer, 384, 3)
            // The proceed button is sdp(120) wide and aligned by HorizontalAlignElement(end),
            // where end is the same p1.c_2.o value the price column uses.
            val proceedModifier = androidx.compose.foundation.layout.c_2.r(HorizontalAlignElement(end),
                    Dimens.sdp(120, composer))
            val proceedChanged = composer.h(onProceed) or composer.h(entry)
            var proceedAction = composer.N()
            if (proceedChanged || proceedAction == emptyValue) {
                proceedAction = CartItemAction(onProceed, entry, 1)
                composer.k0(proceedAction)
            }
            val onProceedClick = proceedAction as Function0<*>
            // buttonLabel is passed to ButtonLabelContent and also, through orEmpty(), as the
            // label string.
            val proceedLabel = k1.h_2.d(-1980749041, ButtonLabelContent(buttonLabel, 9), composer)
            AppButton(proceedModifier, buttonLabel.orEmpty(), onProceedClick, null, null, 0.0f, 0.0f, false, null,
                    null, 0L, 0L, 0L, 0L, 0L, proceedLabel, composer, 0, 196608, 32760)
            // This closes the outer column opened at the start of this method.
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Screen 3. A box holds a padded column with an alert image, an info title, the already-added
     * message and a confirm button. After the column closes, a close icon is added to the same box
     * at a corner chosen from LanguageSettings.
     */
    private fun walletAlreadyAddedSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val coroutineScope = fifth as CoroutineScope?
        val sheetState = second as SheetState?
        val viewModel = third as WalletViewModel?
        val context = fourth as Context?
        val state = sixth as MutableState<Any?>?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val topStart = p1.c_2.a
            val boxPolicy = i0.m_2.d(topStart, false)
            val boxHash = composer.P
            val boxLocals = composer.n()
            val modifier = p1.o_2.b
            val boxModifier = p1.a_2.c(composer, modifier)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, boxLocals, setLocals)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != boxHash) {
                unnamed.d_2.x(boxHash, composer, boxHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, boxModifier, setModifier)
            // The column gets sdp(17) padding and centred children, and holds everything except
            // the close icon.
            val columnPadding = androidx.compose.foundation.layout.b_2.m(modifier, Dimens.sdp(17, composer), 0.0f, 2)
            val columnPolicy = q_2.a(i0.h_2.c, p1.c_2.n, composer, 48)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnModifier = p1.a_2.c(composer, columnPadding)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, columnLocals, setLocals)
            if (composer.O || composer.N() != columnHash) {
                unnamed.d_2.x(columnHash, composer, columnHash, setKeyHash)
            }
            c1.c_2.q(composer, columnModifier, setModifier)
            Spacers.Gap(null, 0, 40, composer, 384, 3)
            yp.c_2.f(yp.c_2.G(com.telmetec.R.drawable.biometric_alert, composer, 0), "", null, null, null, 0.0f, null,
                    composer, 48, 124)
            Spacers.Gap(null, 0, 20, composer, 384, 3)
            val strings = first as Lazy<*>
            // The info title uses typography f and the message below uses k. Both keep the default
            // color 0L.
            val infoLabel = (strings.value as Translations).getString("Wallet_SCREEN_lbl_info")
            val typography = qc_2.a
            AppText(infoLabel, (composer.l(typography) as pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0,
                    1020)
            Spacers.Gap(null, 0, 10, composer, 384, 3)
            AppText((strings.value as Translations).getString("Wallet_SCREEN_lbl_number_is_already_added"),
                    (composer.l(typography) as pc).k, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            Spacers.Gap(null, 0, 20, composer, 384, 3)
            // Kotlin's or runs all four checks on every pass. The rebuilt AddWalletAction also
            // captures state, which is not among the checked values.
            val confirmChanged = composer.j(coroutineScope) or composer.j(viewModel) or composer.j(context) or
                    composer.h(sheetState)
            var confirmAction = composer.N()
            val emptyValue = c1.m_2.a
            if (confirmChanged || confirmAction == emptyValue) {
                val addWalletAction = AddWalletAction(coroutineScope, viewModel, context, sheetState, state, 5)
                composer.k0(addWalletAction)
                confirmAction = addWalletAction
            }
            // The confirm button passes a null modifier and an empty label string, and shows
            // TranslatedLabelContent(strings, 28) as its content.
            AppButton(null, "", confirmAction as Function0<*>, null, null, 0.0f, 0.0f, false, null, null, 0L,
                    0L, 0L, 0L, 0L, k1.h_2.d(-581158291, TranslatedLabelContent(strings, 28), composer), composer, 48,
                    196608, 32761)
            Spacers.Gap(null, 0, 20, composer, 384, 3)
            // This composer.q(true) closes the column, so the close button below is a child of the
            // box.
            composer.q(true)
            // The dismiss action depends on coroutineScope and sheetState and also captures state.
            val dismissChanged = composer.j(coroutineScope) or composer.h(sheetState)
            var dismissAction = composer.N()
            if (dismissChanged || dismissAction == emptyValue) {
                dismissAction = DismissSheetAction(coroutineScope, sheetState, state, 12)
                composer.k0(dismissAction)
            }
            val onDismiss = dismissAction as Function0<*>
            // The close icon sits at the top start for right-to-left layouts, otherwise at the top end.
            val closeAlignment = if (LanguageSettings.isRightToLeft()) topStart else p1.c_2.c
            // k8_2.j gets onDismiss, the modifier aligned by closeAlignment, and
            // WalletSheetContents.closeIcon as its content.
            k8_2.j(onDismiss, androidx.compose.foundation.layout.a_2.a.a(modifier, closeAlignment), false, null,
                    WalletSheetContents.closeIcon, composer, 196608, 28)
            // This closes the box, which balances the two composer.d0() calls of this method.
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Screen 4. A confirmation sheet for removing a saved wallet. It shows a title, a confirmation
     * text, a bordered row with the wallet's title and icon, and a row with Cancel and Remove
     * buttons of equal weight.
     */
    private fun removeWalletSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val sheetState = second as SheetState?
        val state = third as MutableState<Any?>?
        val wallet = fourth as SavedWallet?
        val coroutineScope = fifth as CoroutineScope?
        val viewModel = sixth as PaymentMethodsViewModel?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            // Helpers.syncSheetState runs on every pass where composer.Q returns true, before any
            // layout is emitted. It gets the same sheetState and state objects the constructor
            // stored.
            Helpers.syncSheetState(sheetState, state)
            val modifier = p1.o_2.b
            val columnPadding = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0f), Dimens.sdp(17, composer), 0.0f, 2)
            val centerHorizontally = p1.c_2.n
            val columnPolicy = q_2.a(i0.h_2.c, centerHorizontally, composer, 48)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnModifier = p1.a_2.c(composer, columnPadding)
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
            if (composer.O || composer.N() != columnHash) {
                unnamed.d_2.x(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, columnModifier, setModifier)
            Spacers.SizedGap(0, 20, composer, 48, 1)
            Images.DrawableImage(com.telmetec.R.drawable.biometric_alert, null,
                    androidx.compose.foundation.layout.c_2.n(modifier, Dimens.sdp(50, composer)), null, null, composer, 48,
                    2040)
            Spacers.SizedGap(0, 20, composer, 48, 1)
            val strings = first as Lazy<*>
            // The title uses a style that m0_2.a derives from typography e and Dimens.ssp(18). The
            // confirmation below uses ssp(14) and textSecondary.
            val title = (strings.value as Translations).getString("SAVE_PAYMENT_METHODS_SCREEN_lbl_remove_wallet")
            val typography = qc_2.a
            AppText(title, m0_2.a((composer.l(typography) as pc).e, 0L, Dimens.ssp(18, composer), null, null,
                    0L, 0, 0L, null, 16777213), null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            Spacers.SizedGap(0, 8, composer, 48, 1)
            val confirmation = (strings.value as Translations)
                    .getString("SAVE_PAYMENT_METHODS_SCREEN_lbl_card_delete_confirmation")
            val bodyStyle = (composer.l(typography) as pc).k
            val bodySize = Dimens.ssp(14, composer)
            val secondaryColor = AppColors.textSecondary
            AppText(confirmation, bodyStyle, androidx.compose.foundation.layout.b_2.m(modifier,
                    Dimens.sdp(15, composer), 0.0f, 2), secondaryColor, null, 0, bodySize, 0, 0, 0, composer, 3072, 944)
            Spacers.SizedGap(0, 10, composer, 48, 1)
            val walletBoxSize = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0f), Dimens.sdp(40, composer))
            // One radius of 5f feeds all three q0.f_2.b shapes: the clip, the a_2.b call and the
            // border. Changing it keeps all three corners equal.
            val cornerRadius = 5f
            val clipped = c.a_2.v(walletBoxSize, q0.f_2.b(cornerRadius))
            val borderColor = AppColors.cardBorder
            val walletRowStyle = sa.f_2.m(androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.a_2.b(clipped,
                    borderColor, q0.f_2.b(cornerRadius)), Dimens.sdp(15, composer), 0.0f, 2), 1, borderColor,
                    q0.f_2.b(cornerRadius))
            val centerVertically = p1.c_2.k
            val walletRowPolicy = k1_2.a(i0.h_2.g, centerVertically, composer, 54)
            val walletRowHash = composer.P
            val walletRowLocals = composer.n()
            val walletRowModifier = p1.a_2.c(composer, walletRowStyle)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, walletRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, walletRowLocals, setLocals)
            if (composer.O || composer.N() != walletRowHash) {
                unnamed.d_2.x(walletRowHash, composer, walletRowHash, setKeyHash)
            }
            c1.c_2.q(composer, walletRowModifier, setModifier)
            // If wallet or its title is null, the wallet row holds no children and only the
            // composer.Z/q(false) pair runs.
            if (wallet?.title == null) {
                composer.Z(1213548858)
                composer.q(false)
            } else {
                composer.Z(1213548859)
                val walletTitle = wallet.title
                val titleText = if (walletTitle == null) "" else walletTitle
                AppText(titleText, m0_2.a((composer.l(typography) as pc).e, 0L, Dimens.ssp(15, composer),
                        null, null, 0L, 0, 0L, null, 16777213), null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                val walletType = wallet.walletType
                // A null walletType is looked up as "". When iconFor returns 0, no image is
                // composed and the row shows only the title.
                val walletIcon = WalletIcons.iconFor(if (walletType != null) walletType else "")
                if (walletIcon != 0) {
                    composer.Z(-1926004529)
                    yp.c_2.f(yp.c_2.G(walletIcon, composer, 0), "",
                            androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifier,
                            Dimens.sdp(40, composer)), Dimens.sdp(40, composer)), null, null, 0.0f, null, composer, 48,
                            120)
                } else {
                    composer.Z(-1932186456)
                }
                composer.q(false)
                // The first composer.q(false) closes the icon choice, and the second closes
                // composer.Z(1213548859).
                composer.q(false)
            }
            // This closes the wallet row, whether or not it has children.
            composer.q(true)
            Spacers.SizedGap(0, 20, composer, 48, 1)
            val buttonRowWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val buttonRowPolicy = k1_2.a(i0.h_2.f, p1.c_2.j, composer, 6)
            val buttonRowHash = composer.P
            val buttonRowLocals = composer.n()
            val buttonRowModifier = p1.a_2.c(composer, buttonRowWidth)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, buttonRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, buttonRowLocals, setLocals)
            if (composer.O || composer.N() != buttonRowHash) {
                unnamed.d_2.x(buttonRowHash, composer, buttonRowHash, setKeyHash)
            }
            c1.c_2.q(composer, buttonRowModifier, setModifier)
            // The cancel text comes from a COMMON_SCREEN key and the remove text from a
            // U_FAMILY_SCREEN key, so changing either key also changes this sheet.
            val cancelLabel = (strings.value as Translations).getString("COMMON_SCREEN_btn_cancel")
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val cancelWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val transparent = Color.f
            // Cancel runs WalletDialogAction variant 2 built from coroutineScope and viewModel.
            // Its content is LabelContent(strings, 3), and Color.f is passed as a color argument.
            val cancelChanged = composer.j(coroutineScope) or composer.j(viewModel)
            var cancelAction = composer.N()
            val emptyValue = c1.m_2.a
            if (cancelChanged || cancelAction == emptyValue) {
                cancelAction = WalletDialogAction(coroutineScope, viewModel, 2)
                composer.k0(cancelAction)
            }
            AppButton(cancelWeight, cancelLabel, cancelAction as Function0<*>, null, null, 0.0f, 0.0f, false,
                    null, null, 0L, transparent, 0L, 0L, 0L, k1.h_2.d(-181961535, LabelContent(strings, 3), composer),
                    composer, 0, 196656, 30712)
            // SizedGap(20, 0) separates two buttons that each carry weight 1.0, so they split the
            // remaining row width equally.
            Spacers.SizedGap(20, 0, composer, 6, 2)
            val removeLabel = (strings.value as Translations).getString("U_FAMILY_SCREEN_btn_remove")
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val removeWeight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            // The remove action depends on viewModel, wallet and coroutineScope, and
            // RemoveWalletAction captures all three.
            val removeChanged = composer.j(viewModel) or composer.j(wallet) or composer.j(coroutineScope)
            var removeAction = composer.N()
            if (removeChanged || removeAction == emptyValue) {
                removeAction = RemoveWalletAction(viewModel, wallet, coroutineScope)
                composer.k0(removeAction)
            }
            AppButton(removeWeight, removeLabel, removeAction as Function0<*>, null, null, 0.0f, 0.0f, false,
                    null, null, 0L, 0L, 0L, 0L, 0L, k1.h_2.d(-621110166, LabelContent(strings, 4), composer), composer, 0,
                    196608, 32760)
            // The two composer.q(true) calls close the button row and then the outer column.
            composer.q(true)
            Spacers.SizedGap(0, 40, composer, 48, 1)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Screen 5. An outer column is padded from the PaddingValues scope and shows a step indicator.
     * Below it sits a vertically scrolling column with a toggle, an agreement row and, when
     * options hold items, a count selector.
     */
    private fun planOptionsContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scrollState = first as ScrollState?
        val viewModel = second as PurchaseViewModel?
        val options = third as PlanOptions?
        val selection = fourth as PlanSelection
        val coroutineScope = fifth as CoroutineScope?
        val state = sixth as MutableState<Boolean>
        // Only this screen reads scope. It must be a PaddingValues because padding.d() and padding.a() feed
        // the outer column's modifier.
        val padding = scope as PaddingValues
        val composer = composerArg as Composer
        // changed is a var because the padding check below may set its low bits before composer.Q
        // reads it.
        var changed = changedArg as Int
        // Worked bits: changed = 0 has (0 and 6) == 0, so 4 is added when composer.h(padding)
        // returns true and 2 when it returns false. changed = 2 already has a bit set and stays 2.
        // In the Q test, changed = 18 gives (18 and 0x13) = 18 and a false second argument, while
        // 4 or 19 give true.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.h(padding)) 4 else 2)
        }
        if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
            val screenPadding = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.c, 0.0f,
                    padding.d(), 0.0f, padding.a(), 5)
            val top = i0.h_2.c
            val start = p1.c_2.m
            val outerPolicy = q_2.a(top, start, composer, 0)
            val outerHash = composer.P
            val outerLocals = composer.n()
            val outerModifier = p1.a_2.c(composer, screenPadding)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, outerPolicy, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, outerLocals, setLocals)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != outerHash) {
                unnamed.d_2.x(outerHash, composer, outerHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, outerModifier, setModifier)
            // The step indicator sits in the outer column, before the node whose modifier comes
            // from the vertical scroll modifier, so it is not part of that node.
            StepIndicators.StepIndicator(Step.FIRST, composer, 6)
            // scrollState!! throws NullPointerException when the constructor got a null
            // ScrollState. zb0.c0_2.Y receives it with true before the width and padding are
            // added.
            val scrollingPadding = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.d(zb0.c0_2.Y(p1.o_2.b,
                    scrollState!!, true), 1.0f), Dimens.sdp(17, composer), 0.0f, Dimens.sdp(17, composer),
                    Dimens.sdp(17, composer), 2)
            val innerPolicy = q_2.a(top, start, composer, 0)
            val innerHash = composer.P
            val innerLocals = composer.n()
            val innerModifier = p1.a_2.c(composer, scrollingPadding)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, innerPolicy, setMeasurePolicy)
            c1.c_2.q(composer, innerLocals, setLocals)
            if (composer.O || composer.N() != innerHash) {
                unnamed.d_2.x(innerHash, composer, innerHash, setKeyHash)
            }
            c1.c_2.q(composer, innerModifier, setModifier)
            // Gaps of 20, 20 and 30 separate the toggle, the agreement row and the selector.
            Spacers.Gap(null, 0, 20, composer, 384, 3)
            // The SetStateAction is created only once, when the value read back equals emptyValue.
            // After that it always writes to the state object it captured.
            var toggleAction = composer.N()
            val emptyValue = c1.m_2.a
            if (toggleAction == emptyValue) {
                toggleAction = SetStateAction(state, 22)
                composer.k0(toggleAction)
            }
            Toggles.Toggle(toggleAction as Function1<*, *>, composer, 6)
            Spacers.Gap(null, 0, 20, composer, 384, 3)
            // AgreementRow gets state.value cast to Boolean, so the toggle's action and the
            // agreement row work on the same MutableState.
            AgreementViews.AgreementRow(viewModel, state.value as Boolean, composer, 0)
            Spacers.Gap(null, 0, 30, composer, 384, 3)
            if (options != null) {
                // When options is not null it must be a PlanOptionList; any other PlanOptions type
                // makes this cast throw.
                val optionList = options as PlanOptionList
                val items = optionList.items
                if (items != null && !items.isEmpty()) {
                    composer.Z(-45508336)
                    val selectedValue = optionList.selectedValue
                    // selectedCount is 1 when selectedValue is null or when ao.h_2.z0 returns null
                    // for it. totalCount is 1 when z0 returns null for selection.count; otherwise
                    // it is that result converted with toInt().
                    val selectedCount: Int = if (selectedValue != null) ao.h_2.z0(selectedValue) ?: 1 else 1
                    val count = ao.h_2.z0(selection.count)
                    val totalCount = if (count != null) count.toInt() else 1
                    // Kotlin's or evaluates all four checks. OptionSelectedAction also captures
                    // state, which is not among them.
                    val selectChanged = composer.j(selection) or composer.j(coroutineScope) or composer.j(viewModel) or
                            composer.h(scrollState)
                    var selectAction = composer.N()
                    if (selectChanged || selectAction == emptyValue) {
                        val optionSelectedAction = OptionSelectedAction(selection, coroutineScope, viewModel, scrollState,
                                state, 17)
                        composer.k0(optionSelectedAction)
                        selectAction = optionSelectedAction
                    }
                    Selectors.CountSelector(selectedCount, totalCount, selectAction as Function1<*, *>, composer, 0)
                } else {
                    composer.Z(-50951626)
                }
            } else {
                composer.Z(-50951626)
            }
            // This composer.q(false) closes whichever composer.Z ran. The null-options path and
            // the empty-items path share the key -50951626.
            composer.q(false)
            // These two calls close the scrolling column and then the outer column.
            composer.q(true)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Screen 6. The sheet confirms a credit-limit upgrade: a close icon at the top end and a
     * success image inside a box, then a title, four info rows from result and a full-width done
     * button.
     */
    private fun creditLimitSuccessSheet(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val coroutineScope = fifth as CoroutineScope?
        val onDone = fourth as Function1<*, *>?
        val requestId = second as String?
        val result = third as CreditLimitResult
        val onClose = sixth as Function1<*, *>?
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            // The box is built with p1.c_2.a and false, the same call as the
            // walletAlreadyAddedSheet box. The cross image and the image column are its children.
            val boxPolicy = i0.m_2.d(p1.c_2.a, false)
            val boxHash = composer.P
            val boxLocals = composer.n()
            val modifier = p1.o_2.b
            val boxModifier = p1.a_2.c(composer, modifier)
            val nodeFactory = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = o2.k_2.f
            c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
            val setLocals = o2.k_2.e
            c1.c_2.q(composer, boxLocals, setLocals)
            val setKeyHash = o2.k_2.g
            if (composer.O || composer.N() != boxHash) {
                unnamed.d_2.x(boxHash, composer, boxHash, setKeyHash)
            }
            val setModifier = o2.k_2.d
            c1.c_2.q(composer, boxModifier, setModifier)
            // The close action depends on coroutineScope, onDone and requestId and is
            // CreditSheetAction variant 1. The done button below builds variant 2 from onClose
            // with the same kind of checks.
            val closeChanged = composer.j(coroutineScope) or composer.h(onDone) or composer.h(requestId)
            var closeAction = composer.N()
            val emptyValue = c1.m_2.a
            if (closeChanged || closeAction == emptyValue) {
                closeAction = CreditSheetAction(coroutineScope, onDone, requestId, 1)
                composer.k0(closeAction)
            }
            // The close action is attached to the plain modifier before alignment and padding are
            // added, so it travels with the cross image's modifier.
            val closeClickable = androidx.compose.foundation.d_2.b(modifier, null, closeAction as Function0<*>, 7)
            val topEnd = p1.c_2.c
            // The cross is aligned with topEnd, the p1.c_2.c value, and sdp(10) goes in the second
            // padding position. Unlike walletAlreadyAddedSheet, this corner does not depend on
            // LanguageSettings.
            val closeModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.a_2.a.a(closeClickable,
                    topEnd), 0.0f, Dimens.sdp(10, composer), 0.0f, 0.0f, 13)
            yp.c_2.f(yp.c_2.G(com.telmetec.R.drawable.cross, composer, 0), "", closeModifier, null, null, 0.0f, null,
                    composer, 48, 120)
            val iconColumnPadding = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.d(modifier,
                    1.0f), 0.0f, Dimens.sdp(20, composer), 0.0f, 0.0f, 13)
            val top = i0.h_2.c
            val centerHorizontally = p1.c_2.n
            val iconColumnPolicy = q_2.a(top, centerHorizontally, composer, 48)
            val iconColumnHash = composer.P
            val iconColumnLocals = composer.n()
            val iconColumnModifier = p1.a_2.c(composer, iconColumnPadding)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, iconColumnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, iconColumnLocals, setLocals)
            if (composer.O || composer.N() != iconColumnHash) {
                unnamed.d_2.x(iconColumnHash, composer, iconColumnHash, setKeyHash)
            }
            c1.c_2.q(composer, iconColumnModifier, setModifier)
            Images.DrawableImage(com.telmetec.R.drawable.success, null,
                    androidx.compose.foundation.layout.c_2.o(modifier, Dimens.sdp(53, composer), Dimens.sdp(53, composer)),
                    null, null, composer, 48, 2040)
            // The first composer.q(true) closes the image column and the second closes the box.
            // The gap, texts and button that follow come after the box, not inside it.
            composer.q(true)
            composer.q(true)
            Spacers.SizedGap(0, 20, composer, 48, 1)
            val contentWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val contentPolicy = q_2.a(top, centerHorizontally, composer, 48)
            val contentHash = composer.P
            val contentLocals = composer.n()
            val contentModifier = p1.a_2.c(composer, contentWidth)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, contentPolicy, setMeasurePolicy)
            c1.c_2.q(composer, contentLocals, setLocals)
            if (composer.O || composer.N() != contentHash) {
                unnamed.d_2.x(contentHash, composer, contentHash, setKeyHash)
            }
            c1.c_2.q(composer, contentModifier, setModifier)
            val strings = first as Lazy<*>
            AppText((strings.value as Translations)
                    .getString("PROVISIONING_SETTINGS_SCREEN_lbl_credit_limit_upgraded"),
                    m0_2.a((composer.l(qc_2.a) as pc).d, 0L, Dimens.ssp(18, composer), null, null, 0L, 0, 0L, null,
                    16777213), null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            Spacers.SizedGap(0, 10, composer, 48, 1)
            // Each info row pairs a translated label with one field of result: mobileNumber,
            // paymentMode, newCreditLimit and amountPaid.
            InfoRows.InfoRow(null, (strings.value as Translations).getString("COMMON_SCREEN_lbl_number"), result.mobileNumber, 0,
                    false, false, composer, 0, 57)
            InfoRows.InfoRow(null, (strings.value as Translations).getString("ORDER_SUCCESS_SCREEN_lbl_payment_method"),
                    result.paymentMode, 0, false, false, composer, 0, 57)
            InfoRows.InfoRow(null,
                    (strings.value as Translations).getString("PROVISIONING_SETTINGS_SCREEN_lbl_new_credit_limit"),
                    result.newCreditLimit, 0, false, false, composer, 0, 57)
            // The amount row prepends "Rs. " to amountPaid, so 500 shows as "Rs. 500". It passes
            // true where the other rows pass false, and uses its own trailing numbers.
            InfoRows.InfoRow(null,
                    (strings.value as Translations).getString("PROVISIONING_SETTINGS_SCREEN_lbl_amount_paid"),
                    "Rs. " + result.amountPaid, 0, true, false, composer, 24576, 41)
            Spacers.SizedGap(0, 20, composer, 48, 1)
            // The done button is sdp(48) high, spans the full width and takes sdp(17) as its first
            // padding value.
            val doneModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.f(modifier,
                    Dimens.sdp(48, composer)), 1.0f), Dimens.sdp(17, composer), 0.0f, 2)
            // The button passes the literal "click" as its label string, Color.j as a color
            // argument and LabelContent(strings, 5) as its content.
            val white = Color.j
            val doneChanged = composer.j(coroutineScope) or composer.h(onClose) or composer.h(requestId)
            var doneAction = composer.N()
            if (doneChanged || doneAction == emptyValue) {
                doneAction = CreditSheetAction(coroutineScope, onClose, requestId, 2)
                composer.k0(doneAction)
            }
            AppButton(doneModifier, "click", doneAction as Function0<*>, null, null, 0.0f, 0.0f, false, null,
                    null, 0L, white, 0L, 0L, 0L, k1.h_2.d(-1447792817, LabelContent(strings, 5), composer), composer, 48,
                    196656, 30712)
            Spacers.SizedGap(0, 40, composer, 48, 1)
            // This composer.q(true) closes the content column, the third and last composer.d0()
            // block of this method.
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }
}
