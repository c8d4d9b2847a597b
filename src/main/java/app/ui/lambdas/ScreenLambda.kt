/*
 * Runs one of many screen bodies when called with two arguments, choosing it by switchId and using
 * the three values captured at construction. For most ids the first call argument is cast to
 * Composer, and the captured values are cast to the types the chosen body expects, so a value of
 * the wrong type for an id throws ClassCastException only when the call runs. Several ids build
 * layout nodes inline and keep click handlers between calls by checking a stored slot against
 * c1.m_2.a. Ids 6, 24 and 26 forward the call to other classes. Id 11 is not a Composer body at
 * all: it reads a favourite item and a Boolean from the call arguments.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.lambdas

import android.content.Context
import layout.LayoutWeightElement
import kotlin.jvm.internal.Ref
import ads.BannerAds
import advance.AdvanceViewModel
import advancedialog.DialogActionLambda
import advancedialog.DialogButtonLabels
import app.ui.actions.LazyActionRunner
import ad.mob.dto.BannerAdResponse
import billdue.BillDueViewModel
import app.screens.renderBillDueField
import app.billing.actions.BillingViewModel
import buttons.ButtonLabelLambda
import cardlambdas.CardContentLambda
import cardlambdas.ValueChangeLambda
import cardoptions.CardListOptions
import cards.CardListScreens
import app.composables.CardListStore
import cardtabs.CardTabs
import common.Dimens
import common.SubscribeScreens
import components.AppComponents
import contactdata.ContactData
import contactlambdas.ContactClickLambda
import contacts.ContactItem
import app.config.ComposeScreens
import content.OrderLists
import app.startup.SecurityCheckTask
import app.customize.DashboardMenuState
import app.model.orders.ManageFavouriteListItemResponse
import fieldlambdas.FieldLambda
import fields.FieldState
import app.dashboard4.DashboardScreens
import helpsupport.ScreenHelpers
import items.Item
import app.ui.content.ScreenContentLambda
import app.language.LocalizedLabels
import menu.ScreenUtils
import menuitems.MenuItemScreens
import navlambdas.NavigationLambda
import ui.offers.OfferComposables
import offerplans.PlanItem
import offers.OffersUiState
import app.offers2.OffersViewModel
import offers.SubscribeState
import orders.OrderListState
import app.checkout.model.TrackOrderData
import app.util.helpers.OtpVerificationContent
import app.payment3.ScheduleNewPaymentViewModel
import paymentstate.SchedulePaymentState
import app.payment.ui3.renderPaymentItem
import app.api.NamedApi
import planscreens.PlanScreens
import app.ui.common.ComposeUtils
import app.contactinfo.ProfileUpdateViewModel
import progress.ProgressScreens
import registration.DashboardForms
import app.reorder2.ReorderableItem
import app.schedulepayment.ResetFormSuspend
import app.payment2.SchedulePaymentScreens
import shared.ActionLambda
import unnamed.ComposeOutlines as ComposeNodeHelpers
import sheets.ItemSheets
import spacers.Spacers
import spacing.AppUtils
import spinwheel.SpinWheelBackLambda
import spinwheel.SpinWheelNavigator
import app.subscription.ui.SubscriptionComposables
import app.contactinfo.SupportViewModel
import app.theme.ColorTokens
import app.compose2.TopBar
import app.tracking.ui.OrderScreensKt
import app.home.IxrorixAccountViewModel
import ixrorix.IxrorixRegistrationState
import app.ixrorix.account.DateOfIssueField
import upaisalambdas.IxrorixContentLambda
import c1.*
import z0.*
import w1.*
import z2.*
import app.forms.AppText
import components.AppButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.material3.SheetState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Composable body shared by several screens; [switchId] selects which body runs
 * with the three captured arguments.
 */
class ScreenLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val switchId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The flags value is dropped, so this builds the same object as the four-argument constructor
     * with the same switchId.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, flags: Int, switchId: Int) :
        this(firstArg, secondArg, thirdArg, switchId)

    /**
     * The two field states are stored in swapped slots, and branch 22 swaps them back. With (vm,
     * A, B, 0), secondArg is B and thirdArg is A; branch 22 reads thirdArg as fieldState (A) and
     * secondArg as otherFieldState (B), so SubscribeOfferBottomSheet gets (vm, A, B). The flags
     * value is ignored and switchId is always 22.
     */
    constructor(billingViewModel: BillingViewModel, fieldState: FieldState, otherFieldState: FieldState, flags: Int) :
        this(billingViewModel, otherFieldState, fieldState, 22)

    /**
     * Body for switchId 27. It needs a CardListStore, a SupportViewModel and CardListOptions in
     * capture order, and it never reads changed.
     */
    private fun renderCardList(input: Any?, changed: Any?): Any? {
        val store = firstArg as CardListStore
        val supportViewModel = secondArg as SupportViewModel
        val options = thirdArg as CardListOptions
        val composer = input as Composer
        CardListScreens.CardList(store, supportViewModel, options, composer, c1.c_2.u(1))
        return Unit
    }

    /**
     * Body for switchId 28. The click callback is cast unchecked to a one-argument function, so a
     * callback of the wrong shape fails only when it is invoked, not here.
     */
    private fun renderOrderList(input: Any?, changed: Any?): Any? {
        val orders = firstArg as List<*>
        val onOrderClick = secondArg as (Any?) -> Unit
        val orderListState = thirdArg as OrderListState
        val composer = input as Composer
        OrderLists.OrderList(orders, onOrderClick, orderListState, composer, c1.c_2.u(1))
        return Unit
    }

    /**
     * For Composer branches, input must be the Composer and changed an Int flag word, though only
     * the inline branches read the flags. Branch 11 reads the two arguments as other types.
     */
    override fun invoke(input: Any?, changed: Any?): Any? {
        when (switchId) {
            0 -> {
                val modifier = firstArg as Modifier
                val menuState = secondArg as DashboardMenuState
                val fieldState = thirdArg as FieldState
                val composer = input as Composer
                // Like most forwarding branches, this passes c1.c_2.u(1) as the final argument;
                // branch 18 passes c1.c_2.u(385) instead.
                ComposeScreens.draggableList(modifier, menuState, fieldState, composer, c1.c_2.u(1))
                return Unit
            }
            1 -> {
                val modifier = firstArg as Modifier
                val itemModifier = secondArg as Modifier
                val item = thirdArg as Item
                val composer = input as Composer
                OfferComposables.renderOfferItem(modifier, itemModifier, item, composer, c1.c_2.u(1))
                return Unit
            }
            // Subscribe area for an offer item. Only the first two captured values are cast up
            // front; thirdArg is read later as a Lazy that must yield LocalizedLabels.
            2 -> {
                val item = firstArg as Item?
                val offersViewModel = secondArg as OffersViewModel?
                val composer = input as Composer
                val flags = changed as Int
                // The two tested values come from the low two bits of flags. flags = 2 gives 0 and
                // false, while flags = 3 gives 1 and true. When the check returns false, only
                // composer.T runs and nothing is built.
                if (composer.Q((flags and 1), (flags and 3) != 2)) {
                    // The item must be a NamedApi or null. A null item or a null productType gives
                    // "", which matches none of the listed types, so the else path runs and builds
                    // the button.
                    val productType = (item as NamedApi?)?.productType ?: ""
                    when (productType) {
                        "internetphonetvas", "internettv", "internetphonetv", "internetphonetvshoq", "tv", "internetphonetvvas", "internet", "telephone", "internetphone" -> {
                            // For the nine listed product types, only the Z/q(false) pair runs
                            // with this key, so no button is built for these items.
                            composer.Z(591421998)
                            composer.q(false)
                        }
                        else -> {
                            // Builds a padded column node holding a single subscribe button. The
                            // padding values go to b_2.l as 34 horizontal then 20 vertical.
                            composer.Z(591547238)
                            val verticalPadding = Dimens.dp(20, composer)
                            val horizontalPadding = Dimens.dp(34, composer)
                            val modifierCompanion = p1.o_2.b
                            val paddedModifier = androidx.compose.foundation.layout.b_2.l(modifierCompanion, horizontalPadding, verticalPadding)
                            val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.m, composer, 0)
                            val keyHash = composer.P
                            val localMap = composer.n()
                            val materialized = p1.a_2.c(composer, paddedModifier)
                            val constructor = o2.k_2.b
                            // This d0 call, the O check choosing m(constructor) or n0(), and the
                            // setter calls that follow form the node pattern that branches 8 and
                            // 15 also repeat.
                            composer.d0()
                            if (composer.O) {
                                composer.m(constructor)
                            } else {
                                composer.n0()
                            }
                            c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                            c1.c_2.q(composer, localMap, o2.k_2.e)
                            val setKeyHash = o2.k_2.g
                            // The key-hash setter runs only when composer.O is true or the stored
                            // slot differs from keyHash, so an unchanged hash is not rewritten.
                            if (composer.O || composer.N() != keyHash) {
                                ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                            }
                            c1.c_2.q(composer, materialized, o2.k_2.d)
                            // The button modifier is built from the fraction 1.0f and a height of
                            // 38 taken from Dimens.dp.
                            val buttonModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), Dimens.dp(38, composer))
                            val status = (item as NamedApi?)?.details?.status
                            // A missing details or status gives false, so the button is disabled;
                            // otherwise yp.c_2.M decides from the status.
                            val enabled = if (status != null) yp.c_2.M(status) else false
                            val labelsLazy = thirdArg
                            (labelsLazy as Lazy<*>).value as LocalizedLabels
                            // The onSubscribe action is rebuilt only when item or offersViewModel
                            // changed or the slot holds c1.m_2.a. Otherwise the stored
                            // ActionLambda is reused and stays bound to the earlier pair.
                            val argsChanged = composer.j(item) or composer.j(offersViewModel)
                            var onSubscribe = composer.N()
                            if (argsChanged || onSubscribe == c1.m_2.a) {
                                onSubscribe = ActionLambda(26, item, offersViewModel)
                                composer.k0(onSubscribe)
                            }
                            // The string passed here is a key. The visible label comes from
                            // ButtonLabelLambda, which receives labelsLazy and the id 29.
                            AppButton(buttonModifier, "COMMON_SCREEN_btn_subscribe", onSubscribe as () -> Unit, null, null, 0.0f,
                                0.0f, enabled, null, null, 0L, 0L, 0L, 0L, 0L,
                                k1.h_2.d(491358409, ButtonLabelLambda(labelsLazy, 29), composer), composer, 0, 196608, 32632)
                            // These two calls close the button area: q(true) follows the node
                            // opened by d0, and q(false) pairs with the Z group opened above.
                            composer.q(true)
                            composer.q(false)
                        }
                    }
                } else {
                    // When the flag check fails, this is the only call made for branch 2.
                    composer.T()
                }
                return Unit
            }
            3 -> {
                // Menu content. The order is Modifier, DashboardMenuState, SupportViewModel;
                // branch 0 shares the first two types but takes a FieldState third.
                val modifier = firstArg as Modifier
                val menuState = secondArg as DashboardMenuState
                val supportViewModel = thirdArg as SupportViewModel
                val composer = input as Composer
                ScreenUtils.MenuContent(modifier, menuState, supportViewModel, composer, c1.c_2.u(1))
                return Unit
            }
            4 -> {
                // Only secondArg is type-checked here. firstArg and thirdArg go unchecked into
                // CardContentLambda with id 29, so their types are enforced there, if at all.
                val actionKey = secondArg as String
                val composer = input as Composer
                val flags = changed as Int
                if (composer.Q((flags and 1), (flags and 3) != 2)) {
                    // The card is 78 Dimens units tall with a fill fraction of 1.0f, and its shape
                    // is built from 62 and a 12-unit Dimens value. The body is a CardContentLambda
                    // wrapped under key -2128630576.
                    val cardHeight = Dimens.dp(78, composer)
                    val cardModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.f(p1.o_2.b,
                        cardHeight), 1.0f)
                    val cardShape = z0.k8_2.s(62, Dimens.dp(12, composer))
                    z0.k8_2.d(cardModifier, null, z0.k8_2.r(ColorTokens.primary, composer, 6), cardShape, null,
                        k1.h_2.d(-2128630576, CardContentLambda(firstArg, actionKey, thirdArg, 29), composer), composer, 196608, 18)
                } else {
                    composer.T()
                }
                return Unit
            }
            5 -> {
                // Menu item list. The click callback is cast unchecked, as in renderOrderList.
                val items = firstArg as List<*>
                val onItemClick = secondArg as (Any?) -> Unit
                val offersState = thirdArg as OffersUiState
                val composer = input as Composer
                MenuItemScreens.MenuItem(items, onItemClick, offersState, composer, c1.c_2.u(1))
                return Unit
            }
            // The VAS main screen's top bar, moved whole into lambdas/ScreenLambda.kt.
            6 -> return lambdas.ScreenLambda(firstArg, secondArg, thirdArg, 6).invoke(input, changed)
            7 -> {
                // Help and support screen. secondArg must be a ComposeUtils instance.
                val modifier = firstArg as Modifier
                val helpState = secondArg as ComposeUtils
                val supportViewModel = thirdArg as SupportViewModel
                val composer = input as Composer
                ScreenHelpers.HelpAndSupportScreen(modifier, helpState, supportViewModel, composer, c1.c_2.u(1))
                return Unit
            }
            8 -> {
                // Contact cell: a clickable column holding an icon, a gap of 8, and the contact's
                // value text.
                val onContactClick = firstArg as (Any?) -> Unit
                val contact = secondArg as ContactItem?
                val widthState = thirdArg as MutableState<Dp>
                val composer = input as Composer
                val flags = changed as Int
                if (composer.Q((flags and 1), (flags and 3) != 2)) {
                    // Unlike branches 2 and 14, which use composer.j for this check, this branch
                    // tests both captured values with composer.h before rebuilding the
                    // ContactClickLambda.
                    val argsChanged = composer.h(onContactClick) or composer.h(contact)
                    var onClick = composer.N()
                    if (argsChanged || onClick == c1.m_2.a) {
                        onClick = ContactClickLambda(onContactClick, contact, 0)
                        composer.k0(onClick)
                    }
                    val clickAction = onClick as () -> Unit
                    val modifierCompanion = p1.o_2.b
                    // widthState.value must be an Dp, and its z value sets the column width.
                    // Two dp of padding is applied along one axis only, as given by the trailing
                    // 2.
                    val columnModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.d_2.b(modifierCompanion,
                        null, clickAction, 7), (widthState.value as Dp).value), Dimens.dp(2, composer), 0.0f, 2)
                    val measurePolicy = i0.q_2.a(i0.h_2.c, p1.c_2.n, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, columnModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, measurePolicy, o2.k_2.f)
                    c1.c_2.q(composer, localMap, o2.k_2.e)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, materialized, o2.k_2.d)
                    // contact must be a ContactData or null. The same iconUrl is used both to load
                    // the painter and as the image description, and a null contact or URL gives ""
                    // for both.
                    val iconUrl = (contact as ContactData?)?.iconUrl ?: ""
                    val painter = ra.d_2.x(iconUrl, 0, composer, 0, 6)
                    val iconDescription = (contact as ContactData?)?.iconUrl ?: ""
                    // The icon is given a 40-unit size through c_2.n.
                    yp.c_2.f(painter, iconDescription, androidx.compose.foundation.layout.c_2.n(modifierCompanion, Dimens.dp(40, composer)), null, null, 0.0f,
                        null, composer, 0, 120)
                    AppUtils.Gap(null, 0, 8, composer, 384, 3)
                    // A null contact or displayValue shows the literal "11". Otherwise the value
                    // goes through ao.k_2.p1 and is converted to a String.
                    val valueText = (contact as ContactData?)?.displayValue?.let { ao.k_2.p1(it).toString() } ?: "11"
                    AppText(valueText,
                        z2.m0_2.a((composer.l(z0.qc_2.a) as z0.pc).f, 0L, Dimens.sp(9, composer), null, null, 0L, 0, 0L, null, 16777213),
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                    // This closes the column opened by d0 above, after the icon, gap and text have
                    // been emitted inside it.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            9 -> {
                // Item sheet. The confirm and dismiss callbacks are passed through as they are and
                // are not cached.
                val item = firstArg as Item
                val onConfirm = secondArg as () -> Unit
                val onDismiss = thirdArg as () -> Unit
                val composer = input as Composer
                ItemSheets.ItemSheet(item, onConfirm, onDismiss, composer, c1.c_2.u(1))
                return Unit
            }
            10 -> {
                // Guest widget. The State is cast with a star type, so its value type is not
                // checked here.
                val state = firstArg as State<*>
                val supportViewModel = secondArg as SupportViewModel
                val reorderableItem = thirdArg as ReorderableItem
                val composer = input as Composer
                DashboardScreens.renderGuestWidget(state, supportViewModel, reorderableItem, composer, c1.c_2.u(1))
                return Unit
            }
            11 -> {
                // The only branch with no Composer. input must be a
                // ManageFavouriteListItemResponse and changed a Boolean, so calling it with a
                // Composer and an Int flag word throws.
                val scope = firstArg as kotlinx.coroutines.CoroutineScope
                val viewModel = secondArg as ScheduleNewPaymentViewModel
                val onResult = thirdArg as (Any?) -> Unit
                val favourite = input as ManageFavouriteListItemResponse
                val isChecked = changed as Boolean
                // ResetFormSuspend gets its arguments in a different order from the captured ones:
                // viewModel, isChecked, favourite, onResult, then null. It is passed with the
                // scope and the value 3 to eo.i0_2.p.
                eo.i0_2.p(scope, null, ResetFormSuspend(viewModel, isChecked, favourite, onResult, null), 3)
                return Unit
            }
            12 -> {
                // Plans content. Both Item values are passed through in capture order.
                val offersState = firstArg as OffersUiState
                val item = secondArg as Item
                val otherItem = thirdArg as Item
                val composer = input as Composer
                PlanScreens.renderPlansContent(offersState, item, otherItem, composer, c1.c_2.u(1))
                return Unit
            }
            13 -> {
                // Subscribe screen. It takes the same shape of arguments as branch 12, but with a
                // SubscribeState first.
                val subscribeState = firstArg as SubscribeState
                val item = secondArg as Item
                val otherItem = thirdArg as Item
                val composer = input as Composer
                SubscribeScreens.renderSubscribe(subscribeState, item, otherItem, composer, c1.c_2.u(1))
                return Unit
            }
            14 -> {
                // Top bar for the spin-the-wheel history. thirdArg is read later as a Lazy that
                // must yield LocalizedLabels.
                val navigator = firstArg as SpinWheelNavigator
                val scrolledState = secondArg as MutableState<Boolean>
                val composer = input as Composer
                val flags = changed as Int
                if (composer.Q((flags and 1), (flags and 3) != 2)) {
                    // scrolledState.value must be a Boolean and is read three times. When true,
                    // the background is Color.f, the content uses darkText and the back arrow is
                    // hidden. When false, the background is Color.j, the content uses Color.f
                    // and the back arrow is shown.
                    val background = if (scrolledState.value as Boolean) Color.f else Color.j
                    val shape = w1.h0_2.a
                    val topBarModifier = androidx.compose.foundation.a_2.b(p1.o_2.b, background, shape)
                    val contentColor = if (scrolledState.value as Boolean) ColorTokens.darkText.value.toLong() else Color.f
                    val showBack = !(scrolledState.value as Boolean)
                    // The title is looked up by key from the lazy labels on every run of this
                    // branch. It is not cached.
                    val title = ((thirdArg as Lazy<*>).value as LocalizedLabels)
                        .getLabel("SPIN_THE_WHEEL_HISTORY_BRIDAVEX_SCREEN_lbl_Spin_the_wheel")
                    val navigatorChanged = composer.j(navigator)
                    var onBack = composer.N()
                    // The back action is rebuilt only when the navigator changed or the slot holds
                    // c1.m_2.a. Its id 0 selects the behaviour inside SpinWheelBackLambda.
                    if (navigatorChanged || onBack == c1.m_2.a) {
                        onBack = SpinWheelBackLambda(navigator, 0)
                        composer.k0(onBack)
                    }
                    // The title, the literal false, showBack, 0, the back-arrow drawable,
                    // contentColor, topBarModifier and onBack are passed in that order. The icon
                    // resource is fixed, whatever the scroll state.
                    TopBar.showTopBar(title, false, showBack, 0, com.telmetec.R.drawable.white_back_arrow_icon, contentColor, topBarModifier,
                        onBack as () -> Unit, composer, 0, 10)
                } else {
                    composer.T()
                }
                return Unit
            }
            15 -> {
                // Confirmation sheet body: a column of image, title and message, then a row
                // holding two buttons.
                val scope = firstArg as kotlinx.coroutines.CoroutineScope
                val sheetState = secondArg as SheetState
                val advanceViewModel = thirdArg as AdvanceViewModel
                val composer = input as Composer
                val flags = changed as Int
                if (composer.Q((flags and 1), (flags and 3) != 2)) {
                    val modifierCompanion = p1.o_2.b
                    // The column modifier is built from a fill fraction of 1.0f and 30 Dimens
                    // units in the single axis selected by the trailing 2.
                    val columnModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.d(modifierCompanion,
                        1.0f), Dimens.dp(30, composer), 0.0f, 2)
                    val arrangement = i0.h_2.c
                    val centerAlignment = p1.c_2.n
                    val measurePolicy = i0.q_2.a(arrangement, centerAlignment, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = p1.a_2.c(composer, columnModifier)
                    val constructor = o2.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    // The setters are kept in locals because the row below reuses them together
                    // with the same constructor.
                    val setMeasurePolicy = o2.k_2.f
                    c1.c_2.q(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = o2.k_2.e
                    c1.c_2.q(composer, localMap, setLocalMap)
                    val setKeyHash = o2.k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        ComposeNodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = o2.k_2.d
                    c1.c_2.q(composer, materialized, setModifier)
                    // The vertical layout runs: a spacer of 36, a 50-unit image aligned to
                    // centerAlignment, a spacer of 34, the title, a gap of 8, the body text, a
                    // spacer of 32, then the row.
                    Spacers.leadingSpacer(36, composer, modifierCompanion, composer)
                    yp.c_2.f(yp.c_2.G(com.telmetec.R.drawable.usebalancemark, composer, 0), "",
                        androidx.compose.foundation.layout.c_2.n(modifierCompanion, Dimens.dp(50, composer)).then(layout.HorizontalAlignElement(centerAlignment)), null, null,
                        0.0f, null, composer, 48, 120)
                    Spacers.spacer(34, composer, modifierCompanion, composer)
                    val typographyLocal = z0.qc_2.a
                    AppText("Confirm UAdvance", (composer.l(typographyLocal) as z0.pc).e, null, ColorTokens.titleColor, null, 0, 0L, 0, 0, 0, composer,
                        3078, 1012)
                    i0.c_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifierCompanion, Dimens.dp(8, composer)))
                    val bodyStyle = (composer.l(typographyLocal) as z0.pc).k
                    val bodyColor = ColorTokens.bodyColor
                    AppText("By UAdvance, Rs. XX will be added to your Balance instantly.\n\n Do you want to continue?",
                        bodyStyle, androidx.compose.foundation.layout.b_2.m(modifierCompanion, Dimens.dp(10, composer), 0.0f, 2), bodyColor, null, 0,
                        Dimens.sp(15, composer), 0, 0, 0, composer, 3078, 944)
                    Spacers.spacer(32, composer, modifierCompanion, composer)
                    val rowAlignment = p1.c_2.k
                    val rowPolicy = i0.k1_2.a(i0.h_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.n()
                    // The row is materialised from the bare modifier companion, so it takes no
                    // padding or size of its own.
                    val rowMaterialized = p1.a_2.c(composer, modifierCompanion)
                    composer.d0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
                    c1.c_2.q(composer, rowLocalMap, setLocalMap)
                    if (composer.O || composer.N() != rowKeyHash) {
                        ComposeNodeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, rowMaterialized, setModifier)
                    val cancelModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifierCompanion,
                        Dimens.dp(123, composer)), Dimens.dp(38, composer)), 0.0f, 0.0f, Dimens.dp(5, composer), 0.0f, 11)
                    val cancelColor = ColorTokens.primary
                    // The cancel action is rebuilt when scope, sheetState or the view model
                    // changed, or when the slot holds c1.m_2.a. sheetState is tested with
                    // composer.h and the other two with composer.j.
                    val cancelArgsChanged = composer.j(scope) or composer.h(sheetState) or composer.j(advanceViewModel)
                    var onCancel = composer.N()
                    val emptyValue = c1.m_2.a
                    if (cancelArgsChanged || onCancel == emptyValue) {
                        // Cancel and confirm build the same DialogActionLambda type from the same
                        // three values. The final id, 0 here and 1 below, is the only difference.
                        onCancel = DialogActionLambda(scope, sheetState, advanceViewModel, 0)
                        composer.k0(onCancel)
                    }
                    // The visible text comes from DialogButtonLabels.cancelLabel. Only the cancel
                    // button passes ColorTokens.primary in its colour slot.
                    AppButton(cancelModifier, "Cancel", onCancel as () -> Unit, null, null, 0.0f, 0.0f, false, null, null, 0L, cancelColor, 0L,
                        0L, 0L, DialogButtonLabels.cancelLabel, composer, 48, 196656, 30712)
                    // Both buttons are 123 by 38 Dimens units. The 5-unit value goes in the third
                    // padding slot for cancel (mask 11) and in the first slot for confirm (mask
                    // 14).
                    val confirmModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.r(modifierCompanion,
                        Dimens.dp(123, composer)), Dimens.dp(38, composer)), Dimens.dp(5, composer), 0.0f, 0.0f, 0.0f, 14)
                    val confirmArgsChanged = composer.j(scope) or composer.h(sheetState) or composer.j(advanceViewModel)
                    var onConfirm = composer.N()
                    if (confirmArgsChanged || onConfirm == emptyValue) {
                        onConfirm = DialogActionLambda(scope, sheetState, advanceViewModel, 1)
                        composer.k0(onConfirm)
                    }
                    AppButton(confirmModifier, "Yes", onConfirm as () -> Unit, null, null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L,
                        0L, DialogButtonLabels.confirmLabel, composer, 48, 196608, 32760)
                    // The first q(true) follows the row's d0 and the second follows the column's
                    // d0, so this order must match the order in which the nodes were opened.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            16 -> {
                // Schedule payment screen. The title string is passed through unchanged.
                val title = firstArg as String
                val paymentState = secondArg as SchedulePaymentState
                val viewModel = thirdArg as ScheduleNewPaymentViewModel
                val composer = input as Composer
                SchedulePaymentScreens.schedulePaymentScreen(title, paymentState, viewModel, composer, c1.c_2.u(1))
                return Unit
            }
            17 -> {
                // Bill-due input field. firstArg must be an ObjectRef holding a String, and
                // thirdArg must be a Lazy yielding BillDueViewModel.
                val textRef = firstArg as Ref.ObjectRef<*>
                val label = secondArg as String
                val composer = input as Composer
                val flags = changed as Int
                if (composer.Q((flags and 1), (flags and 3) != 2)) {
                    val fieldModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(p1.o_2.b,
                        1.0f), ColorTokens.fieldBackground, w1.h0_2.a), Dimens.dp(17, composer), Dimens.dp(24, composer))
                    // textRef.element is read again on every run of this branch, so a later change
                    // to the ref is only picked up when this body runs again.
                    val text = textRef.element as String
                    val viewModelLazy = thirdArg
                    // All three view-model values are read through c1.c_2.e on every run. The
                    // checked and input states are kept as MutableState, but isEnabled is reduced
                    // to its current Boolean.
                    val checkedState = c1.c_2.e(((viewModelLazy as Lazy<*>).value as BillDueViewModel).checkedState, composer) as MutableState<Boolean>
                    val inputState = c1.c_2.e((viewModelLazy.value as BillDueViewModel).inputText, composer) as MutableState<String?>
                    val isEnabled = c1.c_2.e((viewModelLazy.value as BillDueViewModel).isEnabled, composer).value as Boolean
                    var onCheckedChange = composer.N()
                    val emptyValue = c1.m_2.a
                    // The two FieldLambda callbacks capture nothing, so they are created only
                    // once, when the slot holds c1.m_2.a, and are never rebuilt.
                    if (onCheckedChange == emptyValue) {
                        onCheckedChange = FieldLambda(26)
                        composer.k0(onCheckedChange)
                    }
                    val checkedCallback = onCheckedChange as (Any?) -> Unit
                    val viewModelChanged = composer.j(viewModelLazy)
                    var onValueChange = composer.N()
                    // The value-change callback captures the lazy view model, so it is rebuilt
                    // whenever that Lazy changes.
                    if (viewModelChanged || onValueChange == emptyValue) {
                        onValueChange = ValueChangeLambda(viewModelLazy, 13)
                        composer.k0(onValueChange)
                    }
                    val valueCallback = onValueChange as (Any?) -> Unit
                    var onFieldAction = composer.N()
                    if (onFieldAction == emptyValue) {
                        onFieldAction = FieldLambda(27)
                        composer.k0(onFieldAction)
                    }
                    // The field gets the modifier, the label, the three callbacks, the two states,
                    // the ref's text and the enabled flag, in that order.
                    runtime.compose(composer) { renderBillDueField(fieldModifier, label, checkedCallback, valueCallback, onFieldAction as (Any?) -> Unit, checkedState, inputState, text, isEnabled) }
                } else {
                    composer.T()
                }
                return Unit
            }
            18 -> {
                // Registration dashboard. This branch passes c1.c_2.u(385) in place of the
                // c1.c_2.u(1) used by the other forwarding branches.
                val registrationState = firstArg as IxrorixRegistrationState
                val reorderableItem = secondArg as ReorderableItem
                val onEvent = thirdArg as (Any?) -> Unit
                val composer = input as Composer
                DashboardForms.renderDashboard(registrationState, reorderableItem, onEvent, composer, c1.c_2.u(385))
                return Unit
            }
            19 -> {
                // Track order card. The second value is cast to a one-argument function and the
                // third to a no-argument close callback.
                val trackOrderData = firstArg as TrackOrderData
                val callbacks = secondArg as (Any?) -> Unit
                val onClose = thirdArg as () -> Unit
                val composer = input as Composer
                OrderScreensKt.trackCard(trackOrderData, callbacks, onClose, composer, c1.c_2.u(1))
                return Unit
            }
            20 -> {
                // Payment item row. The second captured value must be LocalizedLabels, whatever
                // its local name says.
                val paymentItem = firstArg as NamedApi
                val supportViewModel = secondArg as LocalizedLabels
                val onSelect = thirdArg as (Any?) -> Unit
                val composer = input as Composer
                runtime.compose(composer) { renderPaymentItem(paymentItem, supportViewModel, onSelect) }
                return Unit
            }
            21 -> {
                // Free internet offer section. The two callbacks come before the PlanItem.
                val onSubscribe = firstArg as (Any?) -> Unit
                val onDetails = secondArg as (Any?) -> Unit
                val planItem = thirdArg as PlanItem
                val composer = input as Composer
                SubscriptionComposables.FreeInternetOfferSection(onSubscribe, onDetails, planItem, composer, c1.c_2.u(1))
                return Unit
            }
            22 -> {
                // The secondArg and thirdArg slots are read in the reverse of capture order, which
                // undoes the swap made by the FieldState constructor.
                val billingViewModel = firstArg as BillingViewModel
                val fieldState = thirdArg as FieldState
                val otherFieldState = secondArg as FieldState
                val composer = input as Composer
                SubscriptionComposables.SubscribeOfferBottomSheet(billingViewModel, fieldState, otherFieldState, composer, c1.c_2.u(1))
                return Unit
            }
            23 -> {
                // OTP verification content. The third captured value must be a String and is
                // passed through as given.
                val supportViewModel = firstArg as LocalizedLabels
                val profileUpdateViewModel = secondArg as ProfileUpdateViewModel
                val labelFallback = thirdArg as String
                val composer = input as Composer
                runtime.compose(composer) { OtpVerificationContent(supportViewModel, profileUpdateViewModel, labelFallback) }
                return Unit
            }
            // The wallet account form's bottom bar, moved whole into IxrorixAccountBars.kt (IxrorixAccountBar).
            24 -> return IxrorixAccountBar(firstArg, secondArg, thirdArg, 24).invoke(input, changed)
            25 -> {
                // Date of issue field. The date text and its change callback are passed through
                // unchanged.
                val accountViewModel = firstArg as IxrorixAccountViewModel
                val dateText = secondArg as String
                val onDateChange = thirdArg as (Any?) -> Unit
                val composer = input as Composer
                runtime.compose(composer) { DateOfIssueField(accountViewModel, dateText, onDateChange) }
                return Unit
            }
            // The account created screen's bottom bar, moved whole into IxrorixAccountBars.kt (IxrorixAccountBar).
            26 -> return IxrorixAccountBar(firstArg, secondArg, thirdArg, 26).invoke(input, changed)
            // Ids 27 and 28 are handled in the helper methods above, which read the same captured
            // values.
            27 -> return renderCardList(input, changed)
            28 -> return renderOrderList(input, changed)
            else -> {
                // Reached for every switchId not matched above. It needs a Modifier, a
                // SupportViewModel and a CardListStore in that order.
                val modifier = firstArg as Modifier
                val supportViewModel = secondArg as SupportViewModel
                val store = thirdArg as CardListStore
                val composer = input as Composer
                // Negative ids and any id above 28 end up here, so a switchId of 29 renders the
                // tab row.
                CardTabs.TabRow(modifier, supportViewModel, store, composer, c1.c_2.u(1))
                return Unit
            }
        }
    }
}
