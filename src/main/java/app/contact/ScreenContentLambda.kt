package app.contact

import i0.a
import i0.d
import accessibility.SwitchLambda
import app.identity.ui.ButtonRenderer
import dto.shop.bridavex_connection.BuySimItemResponse
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import c1.f3_2
import c1.m_2
import androidx.compose.runtime.Composer
import payment.response.ChangeCardStatusResponse
import app.carousel2.GetCarousalItemListResponse as CarousalItem
import actions.CardSectionLambda
import actions.TrackingAction
import checkout.ConnectionCheckoutData
import app.checkout.model.DeliveryOptionData
import app.checkout.model.DevicesCheckoutData
import app.checkout.model.TrackOrderData
import app.ui.screens2.ViewModelCallback
import app.sync.CheckoutViewModel
import com.telmetec.R
import components.AppButton
import components.AppText
import compose.ComposableLambda
import app.actions5.ForwardAction
import deliverycontent.LabelContent
import app.design.scaledDp
import app.design.scaledSp
import app.lambda.DispatchFunction
import app.config3.UnitFunctionOne
import favouritelist.FavouriteNumbersList
import app.model.orders.ManageFavouriteListItemResponse
import formatting.formatDate
import handlers.CardStatusCallback
import androidx.compose.foundation.layout.PaddingValues
import i0.h_2
import i0.k1_2
import androidx.compose.foundation.layout.RowScope
import i0.q_2
import androidx.compose.foundation.layout.ColumnScope
import kotlin.jvm.internal.Ref
import app.language.LocalizedLabels
import listactions.ItemClickAction
import app.helpsupport.videodetail.ListDetailItemResponse
import data.dashboard.MenuItemResponse
import myob.OfferHeader
import o2.k_2
import app.calvivo.screen.OfferViewModel
import ixsavex.response.OfferInnerResponseItem
import orders.OrderDetailsSection
import orders.OrderSelectionAction
import app.rewards.model.o_2
import app.payment4.PaymentModel
import paymentmethods.PaymentIcons
import paymentsection.PaymentMethodsSection
import q0.e_2
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import app.recharge2.InputChangeHandler
import app.recharge2.RechargeViewModel
import spinwheel2.SpinTheWheelResponse
import app.payment3.ScheduleNewPaymentViewModel
import scheduledetails.DetailRow
import app.schedulepayment2.SchedulePaymentsListItemResponse
import schedulescreens.ScheduleNotice
import screens.OfferOptions
import app.spinwheel.ClaimedCallData
import share.ShareViewModel
import spacing.SizedSpacer
import spacing.SpacerBox
import spacing.SquareSpacer
import steps.StepHeader
import bridavex.OtherIncentiveDetailsResponse
import bridavex.SubscribedOffersResponse
import app.superuser.SuperUserItemModel
import superuseractions.AddNumberAction
import theme.cardOverlay
import theme.iconTint
import theme.linkText
import theme.priceText
import theme.primaryText
import theme.warningBackground
import app.topbar.TopBarItem
import app.provisioning.model.ExecuteStepOneData
import uiutils.LogoImage
import unnamed.CarouselClickAction
import unnamed.ListContentBuilder
import ixrorix.IxrorixAccountSection
import upaisaactions.StateUpdateAction
import viewmodels.HomeClickAction
import app.home.HomeViewModel
import app.home.HomeViewModel2
import app.home.IxrorixAccountViewModel
import graphics.matrix.h0_2
import w2.n_2
import z0.k8_2
import z0.n5_2
import z0.pc
import z0.qc_2
import z2.m0_2
import c1.*
import z0.*
import w1.*
import z2.*
import p1.c
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Holds the variant number and two captured values. The types the captures must have depend
 * entirely on variant, and a wrong pair fails only with an exception from a cast when invoke
 * reaches the matching branch. For example, variant 22 needs a BuySimItemResponse and a Boolean?,
 * while variant 9 needs a List<*>? and a String. Any variant outside 0 to 28 falls into the last
 * branch and is read as a SuperUserItemModel with LocalizedLabels.
 */
class ScreenContentLambda(
    val variant: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes variant at 28, so invoke runs topBarCard with topBarItem as firstCapture and suffix as
     * secondCapture.
     */
    constructor(homeViewModel: HomeViewModel2, topBarItem: TopBarItem, suffix: String) : this(28, topBarItem, suffix)

    /**
     * Draws one delivery option as a row: a clickable selection image, the option's icon, and a
     * column with the title and description. firstCapture is the DeliveryOptionData? and
     * secondCapture is the Function1 handed to ForwardAction together with that option.
     */
    private fun deliveryOptionCard(value1: Any?, value2: Any?, value3: Any?): Any? {
        val option = firstCapture as DeliveryOptionData?
        val onSelect = secondCapture as Function1<*, *>
        val scope = value1 as ColumnScope
        val composer = value2 as Composer
        val changed = value3 as Int
        // Gate used by nearly every body here: bit 1 of changed and the test (changed and 0x11) !=
        // 16 go to composer.Q, and a false result takes the else path to composer.T(), which makes
        // no drawing calls. Worked: changed = 16 gives 16 and 0x11 = 16, so the test is false;
        // changed = 17 gives 17, so it is true; changed = 0 gives 0, which is also true.
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val horizontalPadding = scaledDp(10, composer)
            val verticalPadding = scaledDp(14, composer)
            val base = o_2.b
            val rowModifier = androidx.compose.foundation.layout.b_2.l(base, horizontalPadding, verticalPadding)
            // Starts the layout sequence that every row, column and box block in this class
            // repeats in the same order: a policy from k1_2.a (q_2.a for columns, i0.m_2.d for
            // boxes), composer.P, composer.n(), the modifier through p1.a_2.c, composer.d0(), then
            // composer.m(factory) when composer.O is true or composer.n0() otherwise, then
            // c1.c_2.q with k_2.f, k_2.e, the key-hash step and k_2.d. Each such block is balanced
            // by a later composer.q(true); this row's is the second q(true) at the end.
            val rowPolicy = k1_2.a(h_2.a, p1.c_2.k, composer, 48)
            val keyHash = composer.P
            val locals = composer.n()
            val rowNodeModifier = p1.a_2.c(composer, rowModifier)
            val factory = k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = k_2.f
            c1.c_2.q(composer, rowPolicy, setMeasurePolicy)
            val setLocals = k_2.e
            c1.c_2.q(composer, locals, setLocals)
            val setKeyHash = k_2.g
            // The key-hash setter k_2.g runs through unnamed.d_2.x only when composer.O is true or
            // composer.N() differs from the hash read into keyHash, so an unchanged hash skips
            // that call.
            if (composer.O || composer.N() != keyHash) {
                unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = k_2.d
            c1.c_2.q(composer, rowNodeModifier, setModifier)
            // isSelected must be exactly true to get orange_outline_circle_ic; false, null, or a
            // null option all give un_selected_card.
            val selectionPainter = yp.c_2.G(
                if (option?.isSelected == true) R.drawable.orange_outline_circle_ic else R.drawable.un_selected_card,
                composer, 0
            )
            val selectionModifier = androidx.compose.foundation.layout.c_2.n(base, scaledDp(14, composer))
            // The click lambda is rebuilt when composer.h reports onSelect or option as changed,
            // or when the read value is m_2.a. Otherwise the ForwardAction built on an earlier
            // pass is reused, and it keeps the option it was built with.
            val clickChanged = composer.h(onSelect) or composer.h(option)
            var onClick = composer.N()
            if (clickChanged || onClick === m_2.a) {
                onClick = ForwardAction(onSelect, option, 1)
                composer.k0(onClick)
            }
            // Only the selection image gets the click modifier. The icon and the texts next to it
            // have no click handler.
            yp.c_2.f(selectionPainter, "", androidx.compose.foundation.d_2.b(selectionModifier, null, onClick as Function0<*>, 7),
                null, null, 0.0F, null, composer, 48, 120)
            SpacerBox(null, 20, 0, composer, 48, 5)
            // A null option or a null icon throws here at icon!!, before the later option!!.
            // Callers must pass a non-null option with an icon, even though the capture is typed
            // nullable.
            val icon = option?.icon
            yp.c_2.f(yp.c_2.G(icon!!, composer, 0), "", androidx.compose.foundation.layout.c_2.n(base, scaledDp(20, composer)),
                null, null, 0.0F, null, composer, 48, 120)
            SpacerBox(null, 10, 0, composer, 48, 5)
            // The title and description column takes h_2.i(scaledDp(4)) as its arrangement. It
            // sits after the icon and a 10-unit SpacerBox.
            val columnPolicy = q_2.a(h_2.i(scaledDp(4, composer)), p1.c_2.m, composer, 48)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnNodeModifier = p1.a_2.c(composer, base)
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, columnLocals, setLocals)
            if (composer.O || composer.N() != columnKeyHash) {
                unnamed.d_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, columnNodeModifier, setModifier)
            val title = option!!.title
            val typography: f3_2 = qc_2.a
            AppText(title, (composer.l(typography) as pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            AppText(option.description, (composer.l(typography) as pc).l, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            // The first q(true) balances the column's d0() block and the second balances the
            // row's, in reverse order of opening.
            composer.q(true)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Shows the no-incentives label in a row when the captured OtherIncentiveDetailsResponse has
     * null or empty incentives; with at least one incentive it draws nothing. secondCapture is a
     * Lazy whose value must be LocalizedLabels, and it is read only in the empty case.
     */
    private fun incentivesEmptyState(value1: Any?, value2: Any?, value3: Any?): Any? {
        val response = firstCapture
        val itemScope = value1 as LazyItemScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val incentives = (response as OtherIncentiveDetailsResponse).incentives
            // Each branch starts with composer.Z under its own key and ends with
            // composer.q(false). The empty branch also balances its row's d0() with q(true) before
            // that.
            if (incentives != null && !incentives.isEmpty()) {
                composer.Z(449185629)
                composer.q(false)
            } else {
                composer.Z(462689973)
                val rowPolicy = k1_2.a(h_2.a, p1.c_2.j, composer, 0)
                val keyHash = composer.P
                val locals = composer.n()
                val rowNodeModifier = p1.a_2.c(composer, o_2.b)
                val factory = k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, rowPolicy, k_2.f)
                c1.c_2.q(composer, locals, k_2.e)
                val setKeyHash = k_2.g
                if (composer.O || composer.N() != keyHash) {
                    unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                c1.c_2.q(composer, rowNodeModifier, k_2.d)
                val message = ((secondCapture as Lazy<*>).value as LocalizedLabels)
                    .getLabel("SUBSCRIPTIONS_SCREEN_lbl_no_incentives_found")
                val style: m0_2 = (composer.l(qc_2.a) as pc).f
                val color = iconTint
                // The label's modifier is built from androidx.compose.foundation.layout.c_2.c with
                // scaledDp(60) passed to b_2.m, combined with h7.a_2.v on p1.c_2.k. The text is
                // drawn in iconTint.
                AppText(message, style,
                    androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.c, 0.0F,
                        scaledDp(60, composer), 1).c(h7.a_2.v(p1.c_2.k, androidx.compose.ui.Modifier)), color, null, 0, 0L, 0, 0, 0,
                    composer, 3072, 1008)
                composer.q(true)
                composer.q(false)
            }
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Draws a 10-unit spacer, then an AppButton whose click runs HomeClickAction(viewModel, 3).
     * Its text argument is empty, and its content slot holds LabelContent built from the Lazy in
     * secondCapture with 10.
     */
    private fun homeActionButton(value1: Any?, value2: Any?, value3: Any?): Any? {
        val viewModel = firstCapture as HomeViewModel
        val itemScope = value1 as LazyItemScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            SizedSpacer(0, 10, composer, 48, 1)
            val buttonModifier = androidx.compose.foundation.layout.b_2.m(
                androidx.compose.foundation.layout.c_2.d(o_2.b, 1.0F), scaledDp(17, composer), 0.0F, 2)
            // composer.j(viewModel) is the only change test. When it is false and the read value
            // is not m_2.a, the earlier HomeClickAction is reused.
            val viewModelChanged = composer.j(viewModel)
            var onClick = composer.N()
            if (viewModelChanged || onClick === m_2.a) {
                onClick = HomeClickAction(viewModel, 3)
                composer.k0(onClick)
            }
            AppButton(buttonModifier, "", onClick as Function0<*>, null, null, 0.0F, 0.0F, false, null, null, 0L, 0L, 0L,
                0L, 0L, k1.h_2.d(1311412872, LabelContent(secondCapture as Lazy<*>, 10), composer), composer, 48, 196608,
                32760)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * firstCapture is an IxrorixAccountViewModel and secondCapture an MutableState state. The value read
     * from selectedAccount through c1.c_2.e is cast to String, so any other type throws.
     */
    private fun ixrorixAccountItem(value1: Any?, value2: Any?, value3: Any?): Any? {
        val viewModel = firstCapture as IxrorixAccountViewModel
        val state = secondCapture as MutableState<Any?>
        val itemScope = value1 as LazyItemScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            SquareSpacer(20, composer, 6)
            val selected = c1.c_2.e(viewModel.selectedAccount, composer).value as String
            // Unlike most callbacks here, onChange has no change test: it is replaced only when
            // composer.N() returns m_2.a. StateUpdateAction(state, 13) therefore keeps whichever
            // state it was first built with, even if secondCapture later differs.
            var onChange = composer.N()
            if (onChange === m_2.a) {
                onChange = StateUpdateAction(state, 13)
                composer.k0(onChange)
            }
            IxrorixAccountSection(viewModel, selected, onChange as Function1<*, *>, composer, 384)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Draws an entertainment card: the item's mainImage with height value scaledDp(118), then a
     * footer row built with scope.a holding the title and a clickable Explore label. firstCapture
     * is the CarousalItem and secondCapture is LocalizedLabels.
     */
    private fun entertainmentCard(value1: Any?, value2: Any?, value3: Any?): Any? {
        val item = firstCapture as CarousalItem
        val labels = secondCapture as LocalizedLabels
        val scope = value1 as ColumnScope
        val composer = value2 as Composer
        var changed = value3 as Int
        // When the bits 2 and 4 of changed are both clear, the scope's own change result is folded
        // in: 4 if composer.h(scope) is true, else 2. Worked: changed = 16 with h false becomes
        // 18; changed = 0 with h true becomes 4.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.h(scope)) 4 else 2
        }
        // Gate with the wider mask: 18 and 0x13 = 18, so the case above makes the test false,
        // while 4 and 0x13 = 4 makes it true. A caller that already set 2 or 4 in changed skips
        // the composer.h call.
        if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
            val imageHeight = scaledDp(118, composer)
            val base = o_2.b
            val imageModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.f(base, imageHeight), 1.0F)
            yp.c_2.f(ra.d_2.x(item.mainImage, 0, composer, 0, 6), "mainImage", imageModifier, null, m2.j_2.g, 0.0F, null,
                composer, 24624, 104)
            val footerSize = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(base, 1.0F),
                scaledDp(38, composer))
            // The first two CornerSize arguments to e_2 get topRadius (0 dp) and the last two get
            // bottomRadius (10 dp). The resulting shape is applied with c.a_2.v to the size
            // modifier built with scaledDp(38).
            val bottomRadius = 10f
            val topRadius = 0f
            val shapeDefaults = q0.f_2.a
            val clipped = c.a_2.v(footerSize, e_2(CornerSize(topRadius.dp), CornerSize(topRadius.dp), CornerSize(bottomRadius.dp),
                CornerSize(bottomRadius.dp)))
            // The footer is placed through scope.a with p1.c_2.n, over cardOverlay combined with
            // 0.98 through Color.b.
            val footerModifier = androidx.compose.foundation.a_2.b(scope.a(p1.c_2.n, clipped),
                Color.b(0.98F, cardOverlay), h0_2.a)
            val rowPolicy = k1_2.a(h_2.g, p1.c_2.k, composer, 54)
            val keyHash = composer.P
            val locals = composer.n()
            val rowNodeModifier = p1.a_2.c(composer, footerModifier)
            val factory = k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowPolicy, k_2.f)
            c1.c_2.q(composer, locals, k_2.e)
            val setKeyHash = k_2.g
            if (composer.O || composer.N() != keyHash) {
                unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, rowNodeModifier, k_2.d)
            val titleModifier = androidx.compose.foundation.layout.b_2.m(base, scaledDp(10, composer), 0.0F, 2)
            val title = item.title
            // A null title is shown as an empty string instead of failing.
            val titleText = title ?: ""
            val typography: f3_2 = qc_2.a
            AppText(titleText, (composer.l(typography) as pc).e, titleModifier, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1016)
            val exploreModifier = androidx.compose.foundation.layout.b_2.o(base, 0.0F, 0.0F, scaledDp(10, composer), 0.0F, 11)
            // TrackingAction(item, 8) is rebuilt when composer.h(item) is true or the read value
            // is m_2.a. Only the Explore text, not the image, takes this click.
            val itemChanged = composer.h(item)
            var onClick = composer.N()
            if (itemChanged || onClick === m_2.a) {
                onClick = TrackingAction(item, 8)
                composer.k0(onClick)
            }
            val clickableExplore = androidx.compose.foundation.d_2.b(exploreModifier, null, onClick as Function0<*>, 7)
            AppText(labels.getLabel("VAS_ENTERTAINMENT_BRIDAVEX_SCREEN_btn_Explore"), (composer.l(typography) as pc).k,
                clickableExplore, linkText, null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Lists four payment methods in a fixed order (credit card, scratch card, digital wallet, bank
     * account) for a PaymentMethodsSection. secondCapture is the selected method string, and
     * choosing an entry calls InputChangeHandler(viewModel, 7). Labels are fetched from
     * viewModel.getLabels() each time this branch runs.
     */
    private fun paymentMethodsItem(value1: Any?, value2: Any?, value3: Any?): Any? {
        val viewModel = firstCapture as RechargeViewModel
        val selectedMethod = secondCapture as String
        val itemScope = value1 as LazyItemScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            SquareSpacer(20, composer, 6)
            // Three entries carry a key string (CreditCard, ScratchCard, BankAccount) plus an
            // active and an inactive drawable. The digital wallet entry uses the other
            // PaymentModel constructor, with only digital_wallet_inactive and the number 2.
            val creditCard = PaymentModel(viewModel.getLabels().getLabel("COMMON_SCREEN_lbl_credit_card"),
                R.drawable.creditcard_active, "CreditCard", R.drawable.credit_card_inactive)
            val scratchCard = PaymentModel(viewModel.getLabels().getLabel("COMMON_SCREEN_lbl_scratch_card_number"),
                R.drawable.scratchcard_active, "ScratchCard", R.drawable.scratchcard_inactive)
            val digitalWallet = PaymentModel(viewModel.getLabels().getLabel("COMMON_SCREEN_lbl_digital_wallet"),
                R.drawable.digital_wallet_inactive, 2)
            val bankAccountLabel = viewModel.getLabels().getLabel("COMMON_SCREEN_lbl_bank_account")
            val methods = listOf(creditCard, scratchCard, digitalWallet,
                PaymentModel(bankAccountLabel, R.drawable.bank_account_active, "BankAccount",
                    R.drawable.bank_account_inactive))
            val selected = if (selectedMethod == "ScratchCard") "ScratchCard" else selectedMethod
            // The handler is keyed on the viewModel only. A change in the selected string alone
            // reuses the existing InputChangeHandler.
            val viewModelChanged = composer.j(viewModel)
            var onSelect = composer.N()
            if (viewModelChanged || onSelect === m_2.a) {
                onSelect = InputChangeHandler(viewModel, 7)
                composer.k0(onSelect)
            }
            PaymentMethodsSection(methods, selected, onSelect as Function1<*, *>, 0.0F, false, composer, 0)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Shows the favourite numbers from firstCapture whose operator is Bridavex and whose
     * connection type is prepaid, with a modifier padded by scaledDp(17). Choosing one calls
     * InputChangeHandler(viewModel, 9) on the RechargeViewModel from secondCapture.
     */
    private fun favouriteNumbersItem(value1: Any?, value2: Any?, value3: Any?): Any? {
        val numbers = firstCapture as List<*>
        val viewModel = secondCapture as RechargeViewModel
        val itemScope = value1 as LazyItemScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            SquareSpacer(15, composer, 6)
            val startPadding = scaledDp(17, composer)
            val listModifier = androidx.compose.foundation.layout.b_2.o(o_2.b, startPadding, 0.0F, 0.0F, 0.0F, 14)
            // Both comparisons ignore case, and the filter runs again each time this branch runs.
            // Worked: operator BRIDAVEX with type Prepaid is kept; operator Bridavex with type
            // postpaid is dropped, and so is any other operator. Every entry must be a
            // ManageFavouriteListItemResponse or the cast throws.
            val prepaidNumbers = ArrayList<Any?>()
            for (entry in numbers) {
                val favourite = entry as ManageFavouriteListItemResponse
                if (favourite.operator.equals("Bridavex", ignoreCase = true)) {
                    val connectionType = favourite.connectionType
                    if (connectionType.equals("prepaid", ignoreCase = true)) {
                        prepaidNumbers.add(entry)
                    }
                }
            }
            val viewModelChanged = composer.j(viewModel)
            var onSelect = composer.N()
            if (viewModelChanged || onSelect === m_2.a) {
                onSelect = InputChangeHandler(viewModel, 9)
                composer.k0(onSelect)
            }
            FavouriteNumbersList(listModifier, prepaidNumbers, null, onSelect as Function1<*, *>, composer, 0, 4)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Draws the painter from firstCapture with size value scaledDp(20) inside a row, tinted with
     * iconTint through w1.k_2. The MenuItemResponse title is used as the content description.
     */
    private fun menuIconCard(value1: Any?, value2: Any?, value3: Any?): Any? {
        val painter = firstCapture as j7.j_2
        val menuItem = secondCapture
        val scope = value1 as ColumnScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val fillSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
            val rowPolicy = k1_2.a(h_2.e, p1.c_2.k, composer, 54)
            val keyHash = composer.P
            val locals = composer.n()
            val rowNodeModifier = p1.a_2.c(composer, fillSize)
            val factory = k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowPolicy, k_2.f)
            c1.c_2.q(composer, locals, k_2.e)
            val setKeyHash = k_2.g
            if (composer.O || composer.N() != keyHash) {
                unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, rowNodeModifier, k_2.d)
            // secondCapture is cast to a non-null MenuItemResponse, so a null item throws. Only a
            // null title falls back to an empty description.
            val title = (menuItem as MenuItemResponse).title
            val description = title ?: ""
            val iconSize = scaledDp(20, composer)
            val iconModifier = androidx.compose.foundation.layout.c_2.n(o_2.b, iconSize)
            val tint = iconTint
            yp.c_2.f(painter, description, iconModifier, null, null, 0.0F, w1.k_2(tint, 5), composer, 1572864, 56)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Same layout as menuIconCard, with two differences: the size is scaledDp(15), and the
     * OfferInnerResponseItem cast is nullable, so a null item and a null title both give an empty
     * description.
     */
    private fun offerIconCard(value1: Any?, value2: Any?, value3: Any?): Any? {
        val painter = firstCapture as j7.j_2
        val offerItem = secondCapture
        val scope = value1 as ColumnScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val fillSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
            val rowPolicy = k1_2.a(h_2.e, p1.c_2.k, composer, 54)
            val keyHash = composer.P
            val locals = composer.n()
            val rowNodeModifier = p1.a_2.c(composer, fillSize)
            val factory = k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, rowPolicy, k_2.f)
            c1.c_2.q(composer, locals, k_2.e)
            val setKeyHash = k_2.g
            if (composer.O || composer.N() != keyHash) {
                unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, rowNodeModifier, k_2.d)
            val title = (offerItem as OfferInnerResponseItem?)?.title ?: ""
            val iconSize = scaledDp(15, composer)
            val iconModifier = androidx.compose.foundation.layout.c_2.n(o_2.b, iconSize)
            val tint = iconTint
            yp.c_2.f(painter, title, iconModifier, null, null, 0.0F, w1.k_2(tint, 5), composer, 1572864, 56)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Draws a SIM offer in a column built with cardHeight scaledDp(68): the name, then either an
     * original price drawn with the UnitFunctionOne(29) modifier followed by the discounted price,
     * or the plain price alone. firstCapture is the BuySimItemResponse, and secondCapture is a
     * Boolean? that turns the discount display on.
     */
    private fun buySimCard(value1: Any?, value2: Any?, value3: Any?): Any? {
        val sim = firstCapture as BuySimItemResponse
        val showDiscount = secondCapture as Boolean?
        val scope = value1 as ColumnScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val cardHeight = scaledDp(68, composer)
            val base = o_2.b
            val columnModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.c_2.f(base, cardHeight),
                scaledDp(10, composer), scaledDp(10, composer), 0.0F, scaledDp(8, composer), 4)
            val columnPolicy = q_2.a(h_2.c, p1.c_2.m, composer, 48)
            val keyHash = composer.P
            val locals = composer.n()
            val columnNodeModifier = p1.a_2.c(composer, columnModifier)
            val factory = k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, columnPolicy, k_2.f)
            c1.c_2.q(composer, locals, k_2.e)
            val setKeyHash = k_2.g
            if (composer.O || composer.N() != keyHash) {
                unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, columnNodeModifier, k_2.d)
            SpacerBox(null, 0, 9, composer, 384, 3)
            val name = sim.name
            val price = sim.price
            val discountedPrice = sim.discountedPrice
            val nameText = name ?: ""
            val typography: f3_2 = qc_2.a
            AppText(nameText, (composer.l(typography) as pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            // The discount case needs showDiscount to be exactly true and discountedPrice to be
            // non-null; a null Boolean counts as false. Worked: price 500, discountedPrice 450 and
            // showDiscount true show Rs. 500 in style l and then Rs. 450. With showDiscount false,
            // only Rs. 500 is shown.
            if (showDiscount == true && discountedPrice != null) {
                composer.Z(948227503)
                SpacerBox(null, 0, 2, composer, 384, 3)
                // A null price gives the text Rs. followed by a space and nothing else.
                val originalPrice = "Rs. " + (price ?: "")
                val originalStyle: m0_2 = (composer.l(typography) as pc).l
                // The UnitFunctionOne(29) draw lambda captures nothing. It is built only when the
                // read value is m_2.a and reused on later passes.
                var strikeThrough = composer.N()
                if (strikeThrough === m_2.a) {
                    strikeThrough = UnitFunctionOne(29)
                    composer.k0(strikeThrough)
                }
                AppText(originalPrice, originalStyle, androidx.compose.ui.draw.a_2.c(base, strikeThrough as Function1<*, *>),
                    0L, null, 0, 0L, 0, 0, 0, composer, 0, 1016)
            } else {
                composer.Z(945333157)
            }
            // Closes whichever composer.Z group the branch opened. It sits outside the if so that
            // both paths stay balanced.
            composer.q(false)
            SpacerBox(null, 0, 2, composer, 384, 3)
            // The same condition picks the price text a second time. In the else part, price ?: ""
            // is the whole else expression, so a null price prints Rs. with nothing after it. The
            // discount case prints discountedPrice. Both are drawn in priceText.
            AppText("Rs. " + (if (showDiscount == true && discountedPrice != null) discountedPrice else price ?: ""),
                (composer.l(typography) as pc).f, null, priceText, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Button label. It is drawn in primaryText once inputValue has at least one character; while
     * empty, it uses the color that Color.b derives from primaryText with 0.7.
     */
    private fun outlinedButtonLabel(value1: Any?, value2: Any?, value3: Any?): Any? {
        val label = firstCapture as String
        val checkoutData = secondCapture as ConnectionCheckoutData
        val scope = value1 as RowScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            AppText(label, (composer.l(qc_2.a) as pc).f, null,
                if (checkoutData.inputValue.length > 0) primaryText else Color.b(0.7F, primaryText), null, 0, 0L, 0, 0,
                0, composer, 0, 1012)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Places OfferOptions using only padding.d() from the PaddingValues in value1, passed through
     * b_2.o as the topPadding value. It also passes the OfferViewModel and the MutableIntState
     * selectedIndex from the captures.
     */
    private fun offerOptionsContent(value1: Any?, value2: Any?, value3: Any?): Any? {
        val viewModel = firstCapture as OfferViewModel
        val selectedIndex = secondCapture as androidx.compose.runtime.MutableIntState
        val padding = value1 as PaddingValues
        val composer = value2 as Composer
        var changed = value3 as Int
        // Same flag widening as in entertainmentCard, here based on composer.h(padding).
        if ((changed and 6) == 0) {
            changed = changed or if (composer.h(padding)) 4 else 2
        }
        if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
            val topPadding = padding.d()
            OfferOptions(androidx.compose.foundation.layout.b_2.o(o_2.b, 0.0F, topPadding, 0.0F, 0.0F, 13), viewModel,
                selectedIndex, composer, 0)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Heading item: a 20-unit spacer, OfferHeader with the viewModel and labels, another spacer,
     * and the select-options label. That label's style e is copied through m0_2.a with the size
     * value scaledSp(14).
     */
    private fun myobHeaderItem(value1: Any?, value2: Any?, value3: Any?): Any? {
        val labels = firstCapture as LocalizedLabels
        val viewModel = secondCapture as OfferViewModel
        val itemScope = value1 as LazyItemScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            SquareSpacer(20, composer, 6)
            OfferHeader(0, viewModel, composer, labels)
            SquareSpacer(20, composer, 6)
            AppText(labels.getLabel("MYOB_SCREEN_lbl_select_options_tomake_your_offer"),
                m0_2.a((composer.l(qc_2.a) as pc).e, 0L, scaledSp(14, composer), null, null, 0L, 0, 0L, null, 16777213),
                null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Shows the ExecuteStepOneData title, then one row per step with a tick icon and the step
     * text, in a column arranged with h_2.i(scaledDp(10)). firstCapture may be null, in which case
     * only an empty title is drawn. secondCapture is a MutableIntState whose k is called with each
     * step index.
     */
    private fun troubleshootStepsCard(value1: Any?, value2: Any?, value3: Any?): Any? {
        val data = firstCapture as ExecuteStepOneData?
        val stepIndex = secondCapture as androidx.compose.runtime.MutableIntState
        val scope = value1 as ColumnScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val base = o_2.b
            val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F)
            val startPadding = scaledDp(17, composer)
            val endPadding = scaledDp(17, composer)
            val columnModifier = androidx.compose.foundation.layout.b_2.n(fullWidth, startPadding, scaledDp(10, composer),
                endPadding, scaledDp(19, composer))
            val top = h_2.c
            val start: p1.h_2 = p1.c_2.m
            val columnPolicy = q_2.a(top, start, composer, 0)
            val keyHash = composer.P
            val locals = composer.n()
            val columnNodeModifier = p1.a_2.c(composer, columnModifier)
            val factory = k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = k_2.f
            c1.c_2.q(composer, columnPolicy, setMeasurePolicy)
            val setLocals = k_2.e
            c1.c_2.q(composer, locals, setLocals)
            val setKeyHash = k_2.g
            if (composer.O || composer.N() != keyHash) {
                unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = k_2.d
            c1.c_2.q(composer, columnNodeModifier, setModifier)
            val title = data?.title ?: ""
            AppText(title, (composer.l(qc_2.a) as pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
            SpacerBox(null, 0, 10, composer, 384, 3)
            val stepsPolicy = q_2.a(h_2.i(scaledDp(10, composer)), start, composer, 0)
            val stepsKeyHash = composer.P
            val stepsLocals = composer.n()
            val stepsNodeModifier = p1.a_2.c(composer, base)
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, stepsPolicy, setMeasurePolicy)
            c1.c_2.q(composer, stepsLocals, setLocals)
            if (composer.O || composer.N() != stepsKeyHash) {
                unnamed.d_2.x(stepsKeyHash, composer, stepsKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, stepsNodeModifier, setModifier)
            // A null steps list takes the first composer.Z key and draws no rows. A non-null list
            // opens two Z groups, 388430353 and 1813646569, which the two q(false) after the loop
            // close.
            val steps: Iterable<*>? = data?.steps
            if (steps == null) {
                composer.Z(388430352)
                composer.q(false)
            } else {
                composer.Z(388430353)
                composer.Z(1813646569)
                // stepIndex.k(index) is called while each row is drawn, so after the loop its last
                // call had the final index, for example 2 for three steps. Each step opens an
                // outer and an inner row and closes both with the two q(true) at the end of the
                // lambda.
                steps.forEachIndexed { index, entry ->
                    var stepText = entry as String?
                    stepIndex.k(index)
                    val rowStart = h_2.a
                    val centerVertically: p1.i_2 = p1.c_2.k
                    val outerPolicy = k1_2.a(rowStart, centerVertically, composer, 48)
                    val outerKeyHash = composer.P
                    val outerLocals = composer.n()
                    val outerNodeModifier = p1.a_2.c(composer, base)
                    val rowFactory = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(rowFactory)
                    } else {
                        composer.n0()
                    }
                    val rowSetMeasurePolicy = k_2.f
                    c1.c_2.q(composer, outerPolicy, rowSetMeasurePolicy)
                    val rowSetLocals = k_2.e
                    c1.c_2.q(composer, outerLocals, rowSetLocals)
                    val rowSetKeyHash = k_2.g
                    if (composer.O || composer.N() != outerKeyHash) {
                        unnamed.d_2.x(outerKeyHash, composer, outerKeyHash, rowSetKeyHash)
                    }
                    val rowSetModifier = k_2.d
                    c1.c_2.q(composer, outerNodeModifier, rowSetModifier)
                    val innerPolicy = k1_2.a(rowStart, centerVertically, composer, 48)
                    val innerKeyHash = composer.P
                    val innerLocals = composer.n()
                    val innerNodeModifier = p1.a_2.c(composer, base)
                    composer.d0()
                    if (composer.O) {
                        composer.m(rowFactory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, innerPolicy, rowSetMeasurePolicy)
                    c1.c_2.q(composer, innerLocals, rowSetLocals)
                    if (composer.O || composer.N() != innerKeyHash) {
                        unnamed.d_2.x(innerKeyHash, composer, innerKeyHash, rowSetKeyHash)
                    }
                    c1.c_2.q(composer, innerNodeModifier, rowSetModifier)
                    n5_2.a(yp.c_2.G(R.drawable.troubleshoot_tick_ic, composer, 0), "", null, 0L, composer, 48, 12)
                    SpacerBox(null, 10, 0, composer, 48, 5)
                    // A null entry is shown as the fixed text Running empty instead of failing. A
                    // non-String entry still fails the cast above.
                    if (stepText == null) {
                        stepText = "Running empty"
                    }
                    AppText(stepText, (composer.l(qc_2.a) as pc).k, null, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 988)
                    composer.q(true)
                    composer.q(true)
                }
                composer.q(false)
                composer.q(false)
            }
            // Balances the steps column and then the outer column.
            composer.q(true)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Checkout step 3: a column with a StepHeader and a list built by fa.i_2.e. firstCapture is
     * the DevicesCheckoutData, and secondCapture is a Lazy of LocalizedLabels.
     */
    private fun checkoutConfirmationContent(value1: Any?, value2: Any?, value3: Any?): Any? {
        val checkoutData = firstCapture as DevicesCheckoutData
        val padding = value1 as PaddingValues
        val composer = value2 as Composer
        var changed = value3 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.h(padding)) 4 else 2
        }
        if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
            val startPadding = scaledDp(17, composer)
            val endPadding = scaledDp(17, composer)
            // padding.d() and padding.a() become topPadding and bottomPadding. Both side values
            // are a fixed scaledDp(17) and do not come from value1.
            val topPadding = padding.d()
            val bottomPadding = padding.a()
            val columnModifier = androidx.compose.foundation.layout.b_2.n(o_2.b, startPadding, topPadding, endPadding,
                bottomPadding)
            val columnPolicy = q_2.a(h_2.c, p1.c_2.m, composer, 0)
            val keyHash = composer.P
            val locals = composer.n()
            val columnNodeModifier = p1.a_2.c(composer, columnModifier)
            val factory = k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, columnPolicy, k_2.f)
            c1.c_2.q(composer, locals, k_2.e)
            val setKeyHash = k_2.g
            if (composer.O || composer.N() != keyHash) {
                unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
            }
            c1.c_2.q(composer, columnNodeModifier, k_2.d)
            SquareSpacer(20, composer, 6)
            // The step number is the fixed string 3. The title is read from the Lazy in
            // secondCapture each time this branch runs.
            StepHeader("3", ((secondCapture as Lazy<*>).value as LocalizedLabels)
                .getLabel("CHECKOUT_SCREEN_lbl_confirmation"), composer, 6)
            // DispatchFunction(checkoutData, 22) becomes the LazyColumn (fa.i_2.e) content. It is rebuilt
            // only when composer.j(checkoutData) reports a change or the stored value is m_2.a.
            val dataChanged = composer.j(checkoutData)
            var content = composer.N()
            if (dataChanged || content === m_2.a) {
                content = DispatchFunction(checkoutData, 22)
                composer.k0(content)
            }
            fa.i_2.e(null, null, null, null, null, null, false, null, content as Function1<*, *>, composer, 0, 511)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Builds the top bar card from a TopBarItem: a box painted with a brush from
     * HomeViewModel2.gradientColors, an outer column holding a content column with a header row,
     * and an optional warning strip. The header row has two columns: texts and suffix in one, logo
     * and arrow in the other. secondCapture is the suffix text drawn after ComposableLambda(7,
     * suffix, item).
     */
    private fun topBarCard(value1: Any?, value2: Any?, value3: Any?): Any? {
        val item = firstCapture as TopBarItem
        val suffix = secondCapture as String
        val scope = value1 as ColumnScope
        val composer = value2 as Composer
        val changed = value3 as Int
        if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
            val gradient = item.gradient
            val details = item.details
            // gradientColors receives item.gradient as it stands. The brush from w1.a0_2 is
            // applied to the box modifier through androidx.compose.foundation.a_2.a.
            val colors = HomeViewModel2.gradientColors(gradient)
            val brush = w1.a0_2(colors, 0L, 9187343241974906880L)
            val base = o_2.b
            val boxModifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.a_2.a(base, brush, null, 6), 1.0F)
            val topStart: p1.j_2 = p1.c_2.a
            val boxPolicy = i0.m_2.d(topStart, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.n()
            val boxNodeModifier = p1.a_2.c(composer, boxModifier)
            val factory = k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = k_2.f
            c1.c_2.q(composer, boxPolicy, setMeasurePolicy)
            val setLocals = k_2.e
            c1.c_2.q(composer, boxLocals, setLocals)
            val setKeyHash = k_2.g
            if (composer.O || composer.N() != boxKeyHash) {
                unnamed.d_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = k_2.d
            c1.c_2.q(composer, boxNodeModifier, setModifier)
            val outerColumnModifier = androidx.compose.foundation.layout.b_2.o(base, 0.0F, scaledDp(16, composer), 0.0F,
                0.0F, 13)
            val top = h_2.c
            val start: p1.h_2 = p1.c_2.m
            val outerColumnPolicy = q_2.a(top, start, composer, 0)
            val outerColumnKeyHash = composer.P
            val outerColumnLocals = composer.n()
            val outerColumnNodeModifier = p1.a_2.c(composer, outerColumnModifier)
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, outerColumnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, outerColumnLocals, setLocals)
            if (composer.O || composer.N() != outerColumnKeyHash) {
                unnamed.d_2.x(outerColumnKeyHash, composer, outerColumnKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, outerColumnNodeModifier, setModifier)
            val bottomPadding = scaledDp(12, composer)
            val contentModifier = androidx.compose.foundation.layout.b_2.o(base, scaledDp(18, composer), 0.0F,
                scaledDp(12, composer), bottomPadding, 2)
            val contentPolicy = q_2.a(top, start, composer, 0)
            val contentKeyHash = composer.P
            val contentLocals = composer.n()
            val contentNodeModifier = p1.a_2.c(composer, contentModifier)
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, contentPolicy, setMeasurePolicy)
            c1.c_2.q(composer, contentLocals, setLocals)
            if (composer.O || composer.N() != contentKeyHash) {
                unnamed.d_2.x(contentKeyHash, composer, contentKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, contentNodeModifier, setModifier)
            val headerModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F)
            val spaceBetween: Arrangement.HorizontalOrVertical = h_2.g
            val centerVertically: p1.i_2 = p1.c_2.k
            val headerPolicy = k1_2.a(spaceBetween, centerVertically, composer, 54)
            val headerKeyHash = composer.P
            val headerLocals = composer.n()
            val headerNodeModifier = p1.a_2.c(composer, headerModifier)
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, headerPolicy, setMeasurePolicy)
            c1.c_2.q(composer, headerLocals, setLocals)
            if (composer.O || composer.N() != headerKeyHash) {
                unnamed.d_2.x(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, headerNodeModifier, setModifier)
            val textsPolicy = q_2.a(top, start, composer, 0)
            val textsKeyHash = composer.P
            val textsLocals = composer.n()
            val textsNodeModifier = p1.a_2.c(composer, base)
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, textsPolicy, setMeasurePolicy)
            c1.c_2.q(composer, textsLocals, setLocals)
            if (composer.O || composer.N() != textsKeyHash) {
                unnamed.d_2.x(textsKeyHash, composer, textsKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, textsNodeModifier, setModifier)
            val titleModifier = androidx.compose.foundation.layout.c_2.d(base, 0.61F)
            // A null details object leaves the title, subtitle, description and the arrow's
            // description empty, and it also skips the warning strip. Only the logo fields and the
            // suffix then carry data.
            val title = if (details != null) details.title else ""
            val typography: f3_2 = qc_2.a
            val titleStyle: m0_2 = (composer.l(typography) as pc).k
            val white = Color.f
            AppText(title, titleStyle, titleModifier, white, null, 5, 0L, 0, 0, 0, composer, 3456, 976)
            AppText(if (details != null) details.subtitle else "", (composer.l(typography) as pc).f, null, white, null, 0,
                0L, 0, 0, 0, composer, 3072, 1012)
            SquareSpacer(11, composer, 6)
            val description = details?.description ?: ""
            AppText(description, (composer.l(typography) as pc).e, null, white, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            val rowStart = h_2.a
            val suffixRowPolicy = k1_2.a(rowStart, p1.c_2.j, composer, 0)
            val suffixRowKeyHash = composer.P
            val suffixRowLocals = composer.n()
            val suffixRowNodeModifier = p1.a_2.c(composer, base)
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, suffixRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, suffixRowLocals, setLocals)
            if (composer.O || composer.N() != suffixRowKeyHash) {
                unnamed.d_2.x(suffixRowKeyHash, composer, suffixRowKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, suffixRowNodeModifier, setModifier)
            // Forces left-to-right layout for this part of the header.
            val layoutDirectionLocal: f3_2 = p2.s1_2.n
            c1.c_2.a(layoutDirectionLocal.a(LayoutDirection.Ltr),
                k1.h_2.d(1015970870, ComposableLambda(7, suffix, item), composer), composer, 56)
            // The suffix is drawn after the content lambda with one leading space, so a suffix abc
            // shows as a space followed by abc. An empty suffix still draws the single space.
            AppText(" " + suffix, (composer.l(typography) as pc).l, null, white, null, 0, 0L, 0, 0, 0, composer, 3072, 1012)
            // These two q(true) balance the suffix row and then the texts column. The header row
            // stays open for the logo column that follows.
            composer.q(true)
            composer.q(true)
            val logoColumnPolicy = q_2.a(top, start, composer, 0)
            val logoColumnKeyHash = composer.P
            val logoColumnLocals = composer.n()
            val logoColumnNodeModifier = p1.a_2.c(composer, base)
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, logoColumnPolicy, setMeasurePolicy)
            c1.c_2.q(composer, logoColumnLocals, setLocals)
            if (composer.O || composer.N() != logoColumnKeyHash) {
                unnamed.d_2.x(logoColumnKeyHash, composer, logoColumnKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, logoColumnNodeModifier, setModifier)
            val logoRowPolicy = k1_2.a(rowStart, centerVertically, composer, 48)
            val logoRowKeyHash = composer.P
            val logoRowLocals = composer.n()
            val logoRowNodeModifier = p1.a_2.c(composer, base)
            composer.d0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, logoRowPolicy, setMeasurePolicy)
            c1.c_2.q(composer, logoRowLocals, setLocals)
            if (composer.O || composer.N() != logoRowKeyHash) {
                unnamed.d_2.x(logoRowKeyHash, composer, logoRowKeyHash, setKeyHash)
            }
            c1.c_2.q(composer, logoRowNodeModifier, setModifier)
            // LogoImage gets scaledDp(59) and scaledDp(22) together with the item's logoUrl,
            // logoName and logoColor. A SquareSpacer(17) separates it from the right_arrow image.
            LogoImage(null, scaledDp(59, composer), scaledDp(22, composer), item.logoUrl, item.logoName, item.logoColor,
                false, false, composer, 0, 193)
            SquareSpacer(17, composer, 6)
            val arrowPainter = yp.c_2.G(R.drawable.right_arrow, composer, 0)
            // The arrow reuses the details title as its description and is tinted from Color.f
            // through w1.k_2.
            val arrowDescription = if (details != null) details.title else ""
            val arrowTint = w1.k_2(white, 5)
            yp.c_2.f(arrowPainter, arrowDescription,
                yp.c_2.F(androidx.compose.foundation.layout.c_2.n(base, scaledDp(11, composer))), null, null, 0.0F,
                arrowTint, composer, 1572864, 56)
            // Four closes in a row: the logo row, the logo column, the header row and the content
            // column. The outer column and the box stay open for the warning part and the final
            // two q(true).
            composer.q(true)
            composer.q(true)
            composer.q(true)
            composer.q(true)
            // The warning strip needs non-null details with showWarning true. It nests a column, a
            // box with warningBackground, and a row holding the warning icon and text; the three
            // q(true) close these before q(false) ends the Z group.
            if (details != null && details.showWarning) {
                composer.Z(954834741)
                val warningColumnPolicy = q_2.a(top, start, composer, 0)
                val warningColumnKeyHash = composer.P
                val warningColumnLocals = composer.n()
                val warningColumnNodeModifier = p1.a_2.c(composer, base)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, warningColumnPolicy, setMeasurePolicy)
                c1.c_2.q(composer, warningColumnLocals, setLocals)
                if (composer.O || composer.N() != warningColumnKeyHash) {
                    unnamed.d_2.x(warningColumnKeyHash, composer, warningColumnKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, warningColumnNodeModifier, setModifier)
                val warningBoxModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0F), warningBackground, h0_2.a)
                val warningBoxPolicy = i0.m_2.d(topStart, false)
                val warningBoxKeyHash = composer.P
                val warningBoxLocals = composer.n()
                val warningBoxNodeModifier = p1.a_2.c(composer, warningBoxModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, warningBoxPolicy, setMeasurePolicy)
                c1.c_2.q(composer, warningBoxLocals, setLocals)
                if (composer.O || composer.N() != warningBoxKeyHash) {
                    unnamed.d_2.x(warningBoxKeyHash, composer, warningBoxKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, warningBoxNodeModifier, setModifier)
                val warningRowModifier = androidx.compose.foundation.layout.b_2.o(base, scaledDp(18, composer),
                    scaledDp(6, composer), 0.0F, scaledDp(7, composer), 4)
                val warningRowPolicy = k1_2.a(rowStart, centerVertically, composer, 48)
                val warningRowKeyHash = composer.P
                val warningRowLocals = composer.n()
                val warningRowNodeModifier = p1.a_2.c(composer, warningRowModifier)
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                c1.c_2.q(composer, warningRowPolicy, setMeasurePolicy)
                c1.c_2.q(composer, warningRowLocals, setLocals)
                if (composer.O || composer.N() != warningRowKeyHash) {
                    unnamed.d_2.x(warningRowKeyHash, composer, warningRowKeyHash, setKeyHash)
                }
                c1.c_2.q(composer, warningRowNodeModifier, setModifier)
                yp.c_2.f(yp.c_2.G(R.drawable.warning_icon, composer, 0), "waring",
                    androidx.compose.foundation.layout.c_2.n(base, scaledDp(15, composer)), null, null, 0.0F, null,
                    composer, 48, 120)
                SquareSpacer(7, composer, 6)
                // A null warning text still draws the strip, with an empty label.
                val warning = details.warning
                val warningText = warning ?: ""
                AppText(warningText, (composer.l(typography) as pc).l, null, white, null, 0, 0L, 0, 0, 0, composer, 3072,
                    1012)
                composer.q(true)
                composer.q(true)
                composer.q(true)
                composer.q(false)
            } else {
                // Without a warning, only a SquareSpacer(4) is drawn.
                composer.Z(956167679)
                SquareSpacer(4, composer, 6)
                composer.q(false)
            }
            // Balances the outer column and then the gradient box, the first two blocks opened in
            // this method.
            composer.q(true)
            composer.q(true)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Dispatches on variant. The shared locals are set once: text starts empty and is overwritten
     * only by variants 3 and 10, emptyValue holds m_2.a for the callback checks, and base holds
     * o_2.b. Branches return Unit, except variants 0, 7 and 11, which return whatever their
     * delegate returns.
     */
    override fun invoke(value1: Any?, value2: Any?, value3: Any?): Any? {
        val variant = this.variant
        val alignTop: p1.i_2 = p1.c_2.j
        val centerVertically: p1.i_2 = p1.c_2.k
        var text = ""
        val emptyValue: c1.g1_2 = m_2.a
        val base = o_2.b
        val second = secondCapture
        val first = firstCapture
        when (variant) {
            // A new HelpItemRow is built on every call with the same captures and arguments.
            0 -> return HelpItemRow(first, second)(value1, value2, value3)
            1 -> {
                // Variant 1 shows a list through fa.i_2.e with scaledDp(17) given to b_2.m. Its
                // content, ListContentBuilder(25, viewModel, state), is rebuilt only when
                // composer.j(viewModel) is true or the read value is emptyValue, so a new state
                // object alone does not replace it.
                val viewModel = first as HomeViewModel2
                val state = second as MutableState<Any?>
                val scope = value1 as ColumnScope
                val composer = value2 as Composer
                val changed = value3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val listModifier = androidx.compose.foundation.layout.b_2.m(base, scaledDp(17, composer), 0.0F, 2)
                    val viewModelChanged = composer.j(viewModel)
                    var content = composer.N()
                    if (viewModelChanged || content === emptyValue) {
                        content = ListContentBuilder(25, viewModel, state)
                        composer.k0(content)
                    }
                    fa.i_2.e(listModifier, null, null, null, null, null, false, null, content as Function1<*, *>,
                        composer, 0, 510)
                } else {
                    composer.T()
                }
                return Unit
            }
            // Variant 2 draws one carousel card for the Int index in value1. It takes the
            // CarousalItem at that index in firstCapture and passes CardSectionLambda(item, 2) to
            // k8_2.c, with CarouselClickAction(item, index, viewModel, 5) as the click.
            2 -> {
                val items = first as List<*>?
                val viewModel = second as HomeViewModel
                val index = value1 as Int
                val composer = value2 as Composer
                var changed = value3 as Int
                if ((changed and 6) == 0) {
                    // The flag widening uses composer.f(index) for the Int argument instead of
                    // composer.h.
                    changed = changed or if (composer.f(index)) 4 else 2
                }
                if (composer.Q(changed and 1, (changed and 0x13) != 18)) {
                    // A null list passes a null item to the click and to the card content. An
                    // index outside the list throws IndexOutOfBoundsException, and an entry that
                    // is not a CarousalItem fails the cast.
                    val item: CarousalItem? = if (items != null) {
                        items[index] as CarousalItem
                    } else {
                        null
                    }
                    val endPadding = scaledDp(8, composer)
                    val cardModifier = androidx.compose.foundation.layout.b_2.o(o_2.b, 0.0F, 0.0F, endPadding, 0.0F, 11)
                    // (changed and 0xe) == 4 holds when the index flag bits are 4, which the
                    // widening sets when composer.f(index) is true. Worked: changed 20 gives 20
                    // and 0xe = 4, so the click is rebuilt; changed 18 gives 2, which is not
                    // counted.
                    val clickChanged = composer.h(item) or ((changed and 0xe) == 4) or composer.j(viewModel)
                    var onClick = composer.N()
                    if (clickChanged || onClick === emptyValue) {
                        onClick = CarouselClickAction(item, index, viewModel, 5)
                        composer.k0(onClick)
                    }
                    k8_2.c(onClick as Function0<*>, cardModifier, false, null, null, null, null,
                        k1.h_2.d(-1300335200, CardSectionLambda(item, 2), composer), composer, 100663296, 252)
                } else {
                    composer.T()
                }
                return Unit
            }
            3 -> {
                // Variant 3 shows a reward label whose key is REWARDS_SCREEN_lbl_ followed by the
                // SpinTheWheelResponse name. Worked: name X gives REWARDS_SCREEN_lbl_X. A null
                // reward or a null name leaves text empty, so the bare prefix is looked up.
                val reward = first as SpinTheWheelResponse?
                val scope = value1 as RowScope
                val composer = value2 as Composer
                val changed = value3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val labels = (second as Lazy<*>).value as LocalizedLabels
                    if (reward != null) {
                        val name = reward.name
                        if (name != null) {
                            text = name
                        }
                    }
                    AppText(labels.getLabel("REWARDS_SCREEN_lbl_" + text), (composer.l(qc_2.a) as pc).f, null, 0L,
                        null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                } else {
                    composer.T()
                }
                return Unit
            }
            4 -> {
                // Variant 4 is a result handler, not drawn content. value1 is a
                // ChangeCardStatusResponse?, value2 a non-null response code String, and value3 a
                // message String?. It updates viewModel fields, calls the callback and returns
                // Unit.
                val viewModel = first as ShareViewModel
                val callback = second as CardStatusCallback
                val response = value1 as ChangeCardStatusResponse?
                val responseCode = value2 as String
                // errorMessage takes message, or the try-again reward label when message is null.
                // ClaimedCallData below still receives the raw message, which may be null.
                val message = value3 as String?
                viewModel.errorMessage = message
                    ?: (viewModel.labels.value as LocalizedLabels).getLabel("REWARDS_SCREEN_lbl_try_again_reward")
                // Order of steps: errorMessage is set first; then a new ClaimedCallData with the
                // code, the raw message, the response and five false flags is written to
                // events.value; then lastResult; then the callback. errorMessage is therefore
                // already assigned when events.value changes.
                val events = viewModel.events
                val request = ClaimedCallData(responseCode, message, response, false, false, false, false, false)
                events.value = request
                // lastResult pairs response?.code with the raw code string. With a null response
                // it is Pair(null, responseCode), and the callback also receives null.
                viewModel.lastResult = Pair(response?.code, responseCode)
                callback.invoke(response?.message)
                return Unit
            }
            5 -> {
                // Variant 5 passes the ScheduleNewPaymentViewModel and the label String to
                // ScheduleNotice through n50Header, inside the usual gate.
                val viewModel = first as ScheduleNewPaymentViewModel
                val label = second as String
                val itemScope = value1 as LazyItemScope
                val composer = value2 as Composer
                val changed = value3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    n50Header(viewModel, label, composer)
                } else {
                    composer.T()
                }
                return Unit
            }
            6 -> {
                // Variant 6 draws a row with the info_red image and a message: the text in
                // messageState with every underscore replaced by formatDate of the selected
                // timestamp.
                val viewModel = first as ScheduleNewPaymentViewModel
                val messageState: State<String> = second as MutableState<String>
                val scope = value1 as ColumnScope
                val composer = value2 as Composer
                val changed = value3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0F), scaledDp(14, composer))
                    val rowPolicy = k1_2.a(h_2.a, alignTop, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val rowNodeModifier = p1.a_2.c(composer, rowModifier)
                    val factory = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, k_2.f)
                    c1.c_2.q(composer, locals, k_2.e)
                    val setKeyHash = k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, rowNodeModifier, k_2.d)
                    yp.c_2.f(yp.c_2.G(R.drawable.info_red, composer, 0), "", null, null, null, 0.0F, null, composer, 48,
                        124)
                    SquareSpacer(8, composer, 6)
                    // selectedTimestamp must hold a String of digits, because toLong() throws
                    // NumberFormatException otherwise. Worked: the message Due on _ with timestamp
                    // 12345 becomes Due on followed by formatDate(12345). A message with no
                    // underscore is shown unchanged, and two underscores both receive the date.
                    AppText((messageState.value as String).replace("_",
                        formatDate((c1.c_2.e(viewModel.selectedTimestamp, composer).value as String).toLong())),
                        (composer.l(qc_2.a) as pc).l, null, 0L, null, 5, 0L, 0, 0, 0, composer, 0, 988)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
            // firstCapture is the modifier for a centered column holding the no-scheduled-payment
            // label at scaledSp(14).
            // The scheduled payments' empty text (moved whole into ScheduleEmptyText.kt).
            7 -> return ScheduleEmptyText(first, second)(value1, value2, value3)
            8 -> {
                // Variant 8 shows OrderDetailsSection for the TrackOrderData held in orderState,
                // followed by a 20-unit SpacerBox. It receives ViewModelCallback(viewModel, 20) as
                // its Function1 and OrderSelectionAction(viewModel, orderState, 0) as its
                // Function0.
                val viewModel = first as CheckoutViewModel
                val orderState = second as State<*>
                val itemScope = value1 as LazyItemScope
                val composer = value2 as Composer
                val changed = value3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // orderState.value must be a non-null TrackOrderData, or the cast throws
                    // before anything is drawn.
                    val order = orderState.value as TrackOrderData
                    val viewModelChanged = composer.j(viewModel)
                    var onAction = composer.N()
                    if (viewModelChanged || onAction === emptyValue) {
                        onAction = ViewModelCallback(viewModel, 20)
                        composer.k0(onAction)
                    }
                    val callback = onAction as Function1<*, *>
                    // The selection action uses both captures, so it is rebuilt when either
                    // composer.h(orderState) or composer.j(viewModel) is true. The Function1 above
                    // is keyed on the viewModel only.
                    val selectionChanged = composer.h(orderState) or composer.j(viewModel)
                    var onSelect = composer.N()
                    if (selectionChanged || onSelect === emptyValue) {
                        onSelect = OrderSelectionAction(viewModel, orderState, 0)
                        composer.k0(onSelect)
                    }
                    OrderDetailsSection(order, callback, onSelect as Function0<*>, composer, 0)
                    SpacerBox(null, 0, 20, composer, 384, 3)
                } else {
                    composer.T()
                }
                return Unit
            }
            9 -> {
                // Variant 9 is an empty-list message: only a non-null, empty list shows the
                // secondCapture text, after a 150-unit SpacerBox, in a box using p1.c_2.e. A null
                // list and a list with items both draw nothing, unlike variant 13, where null also
                // shows its message.
                val items = first as List<*>?
                val message = second as String
                val itemScope = value1 as LazyItemScope
                val composer = value2 as Composer
                val changed = value3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    if (items != null && items.isEmpty()) {
                        composer.Z(733473108)
                        SpacerBox(null, 0, 150, composer, 384, 3)
                        val fillSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
                        val boxPolicy = i0.m_2.d(p1.c_2.e, false)
                        val keyHash = composer.P
                        val locals = composer.n()
                        val boxNodeModifier = p1.a_2.c(composer, fillSize)
                        val factory = k_2.b
                        composer.d0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.n0()
                        }
                        c1.c_2.q(composer, boxPolicy, k_2.f)
                        c1.c_2.q(composer, locals, k_2.e)
                        val setKeyHash = k_2.g
                        if (composer.O || composer.N() != keyHash) {
                            unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                        }
                        c1.c_2.q(composer, boxNodeModifier, k_2.d)
                        AppText(message, (composer.l(qc_2.a) as pc).f, null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020)
                        composer.q(true)
                    } else {
                        composer.Z(726960845)
                    }
                    composer.q(false)
                } else {
                    composer.T()
                }
                return Unit
            }
            10 -> {
                // Variant 10 draws a carousel tile. It is a column whose modifier uses
                // scaledDp(70) and itemHeight.element from the Ref.FloatRef in firstCapture. The
                // column holds a clickable k8_2.d card sized with scaledDp(70) and showing
                // CardSectionLambda(item, 10), then the item title at size value scaledSp(10).
                val itemHeight = first as Ref.FloatRef
                val item = second as CarousalItem
                val itemScope = value1 as LazyItemScope
                val composer = value2 as Composer
                val changed = value3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    // itemHeight.element is read each time this branch runs, so a change to the
                    // FloatRef takes effect only when the body runs again.
                    val columnModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.r(base, scaledDp(70, composer)), itemHeight.element)
                    val centerHorizontally: p1.h_2 = p1.c_2.n
                    val columnPolicy = q_2.a(h_2.c, centerHorizontally, composer, 48)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val columnNodeModifier = p1.a_2.c(composer, columnModifier)
                    val factory = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, columnPolicy, k_2.f)
                    c1.c_2.q(composer, locals, k_2.e)
                    val setKeyHash = k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, columnNodeModifier, k_2.d)
                    val cardModifier = androidx.compose.foundation.layout.c_2.n(base, scaledDp(70, composer))
                    val itemChanged = composer.h(item)
                    var onClick = composer.N()
                    if (itemChanged || onClick === emptyValue) {
                        // TrackingAction(item, 5) is keyed on the item alone and attached only to
                        // the card, not to the title text.
                        onClick = TrackingAction(item, 5)
                        composer.k0(onClick)
                    }
                    k8_2.d(androidx.compose.foundation.d_2.b(cardModifier, null, onClick as Function0<*>, 7), null, null,
                        null, null, k1.h_2.d(1734679015, CardSectionLambda(item, 10), composer), composer, 196608, 30)
                    SquareSpacer(8, composer, 6)
                    val title = item.title
                    if (title != null) {
                        // The title is trimmed, and every newline is removed. Worked: " Top\nUp "
                        // becomes TopUp. A null title keeps text empty.
                        text = title.trim().replace("\n", "")
                    }
                    AppText(text,
                        m0_2.a((composer.l(qc_2.a) as pc).f, 0L, scaledSp(10, composer), null, null, 0L, 0, 0L, null,
                            16777213),
                        null, 0L, null, 0, 0L, 2, 2, 0, composer, 113246208, 636)
                    composer.q(true)
                    SquareSpacer(6, composer, 6)
                } else {
                    composer.T()
                }
                return Unit
            }
            // The scheduled payment card (moved whole into ScheduleCardContent.kt).
            11 -> return ScheduleCardContent(first, second)(value1, value2, value3)
            // Variant 12 and variants 14 to 28 each pass the three arguments to one private method
            // that reads the same captures.
            12 -> return deliveryOptionCard(value1, value2, value3)
            13 -> {
                // Variant 13 shows the no-subscribed-packages label when the
                // SubscribedOffersResponse has null or empty offers. It matches
                // incentivesEmptyState except for the response type, the label key, and
                // scaledDp(50) in place of 60.
                val response = first
                val itemScope = value1 as LazyItemScope
                val composer = value2 as Composer
                val changed = value3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val offers = (response as SubscribedOffersResponse).offers
                    if (offers != null && !offers.isEmpty()) {
                        composer.Z(1944046199)
                        composer.q(false)
                    } else {
                        composer.Z(1952944935)
                        val rowPolicy = k1_2.a(h_2.a, alignTop, composer, 0)
                        val keyHash = composer.P
                        val locals = composer.n()
                        val rowNodeModifier = p1.a_2.c(composer, base)
                        val factory = k_2.b
                        composer.d0()
                        if (composer.O) {
                            composer.m(factory)
                        } else {
                            composer.n0()
                        }
                        c1.c_2.q(composer, rowPolicy, k_2.f)
                        c1.c_2.q(composer, locals, k_2.e)
                        val setKeyHash = k_2.g
                        if (composer.O || composer.N() != keyHash) {
                            unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                        }
                        c1.c_2.q(composer, rowNodeModifier, k_2.d)
                        val message = ((second as Lazy<*>).value as LocalizedLabels)
                            .getLabel("SUBSCRIPTIONS_SCREEN_lbl_no_subscribed_packages_found")
                        val style: m0_2 = (composer.l(qc_2.a) as pc).f
                        val color = iconTint
                        AppText(message, style,
                            androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.c, 0.0F,
                                scaledDp(50, composer), 1).c(h7.a_2.v(centerVertically, androidx.compose.ui.Modifier)), color, null, 0,
                            0L, 0, 0, 0, composer, 3072, 1008)
                        composer.q(true)
                        composer.q(false)
                    }
                } else {
                    composer.T()
                }
                return Unit
            }
            14 -> return incentivesEmptyState(value1, value2, value3)
            15 -> return homeActionButton(value1, value2, value3)
            16 -> return ixrorixAccountItem(value1, value2, value3)
            17 -> return entertainmentCard(value1, value2, value3)
            18 -> return paymentMethodsItem(value1, value2, value3)
            19 -> return favouriteNumbersItem(value1, value2, value3)
            20 -> return menuIconCard(value1, value2, value3)
            21 -> return offerIconCard(value1, value2, value3)
            22 -> return buySimCard(value1, value2, value3)
            23 -> return outlinedButtonLabel(value1, value2, value3)
            24 -> return offerOptionsContent(value1, value2, value3)
            25 -> return myobHeaderItem(value1, value2, value3)
            26 -> return troubleshootStepsCard(value1, value2, value3)
            27 -> return checkoutConfirmationContent(value1, value2, value3)
            28 -> return topBarCard(value1, value2, value3)
            else -> {
                // Any variant not matched above, including 29 and negative numbers, lands here: a
                // row holding one AppButton that runs AddNumberAction(model, 0). firstCapture must
                // be a SuperUserItemModel and secondCapture must be LocalizedLabels.
                val model = first as SuperUserItemModel
                val labels = second as LocalizedLabels
                val scope = value1 as ColumnScope
                val composer = value2 as Composer
                val changed = value3 as Int
                if (composer.Q(changed and 1, (changed and 0x11) != 16)) {
                    val center: Arrangement.HorizontalOrVertical = h_2.e
                    val rowModifier = androidx.compose.foundation.layout.b_2.m(base, scaledDp(17, composer), 0.0F, 2)
                        .c(androidx.compose.foundation.layout.c_2.c)
                    val rowPolicy = k1_2.a(center, centerVertically, composer, 54)
                    val keyHash = composer.P
                    val locals = composer.n()
                    val rowNodeModifier = p1.a_2.c(composer, rowModifier)
                    val factory = k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.n0()
                    }
                    c1.c_2.q(composer, rowPolicy, k_2.f)
                    c1.c_2.q(composer, locals, k_2.e)
                    val setKeyHash = k_2.g
                    if (composer.O || composer.N() != keyHash) {
                        unnamed.d_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    c1.c_2.q(composer, rowNodeModifier, k_2.d)
                    if (!(1.0F > 0.0)) {
                        j0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The button's modifier comes from qi.a_2.o with 1.0F and true.
                    val weight = qi.a_2.o(1.0F, androidx.compose.ui.Modifier, true)
                    val modelChanged = composer.j(model)
                    var onClick = composer.N()
                    if (modelChanged || onClick === emptyValue) {
                        onClick = AddNumberAction(model, 0)
                        composer.k0(onClick)
                    }
                    // The second AppButton argument is the label key string itself, while the
                    // content slot holds ButtonRenderer(labels, 4).
                    AppButton(weight, "MANAGE_ACCOUNT_SCREEN_btn_add_new_number", onClick as Function0<*>, null, null,
                        0.0F, 0.0F, false, null, null, 0L, 0L, 0L, 0L, 0L,
                        k1.h_2.d(-800101743, ButtonRenderer(labels, 4), composer), composer, 48, 196608, 32760)
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }
        }
    }

    /**
     * Used only by variant 5. It passes its arguments and 0 to ScheduleNotice unchanged.
     */
    private fun n50Header(viewModel: ScheduleNewPaymentViewModel, label: String, composer: Composer) {
        ScheduleNotice(viewModel, label, composer, 0)
    }
}
