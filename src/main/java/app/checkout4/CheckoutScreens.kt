/*
 * Shows the checkout order summary with a place-order button, and a payment confirmation screen,
 * all driven by CheckoutViewModel. PlaceOrderScreen and OrderSummary each read the view model's
 * checkout flow and compute the same total: delivery charges, plus the offer or device price, plus
 * the accessory price. Pressing the button hands the current checkout data and that total to
 * PriceUpdateCoroutine. The CheckoutScreens functions take an explicit Composer and a changed
 * bitmask instead of using @Composable, and each registers a restart lambda at the end.
 * paymentConfirmationScreen resolves the view model, labels and confirmation state, then passes
 * them into the top bar, bottom bar and body it assembles.
 */
package app.checkout4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.checkout.model.DevicesCheckoutData
import app.screens2.ButtonHelper
import app.screens2.CheckoutToolbar
import spacing.AppUtils.VerticalGap
import spacing.VerticalSpacer
import app.sync.CheckoutViewModel
import app.language.LocalizedLabels
import app.theme.ColorTokens
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject
import app.analytics4.AnalyticsTracker
import android.app.Activity
import c1.f3_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import checkoutdata.OrderConfirmationState
import app.screens.p_2
import i0.k1_2
import androidx.compose.ui.layout.MeasurePolicy
import kotlin.jvm.internal.Ref
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import navigation.NavigationHandler
import orderactions.OrderBottomBar
import orderui.OrderConfirmationBody
import orderui.RowRestartLambda
import restart.ScreenRestartLambda
import topbar.PaymentTopBar
import app.forms.TextComposables
import unnamed.ComposeHelpers
import z0.p8_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import w1.*
import androidx.compose.runtime.Composer

@Composable
fun PlaceOrderScreen() {
    // The `by inject` delegate resolves LocalizedLabels from Koin the first time labels is read,
    // not when this line runs.
    val labels: LocalizedLabels by inject(LocalizedLabels::class.java)
    // The button text comes from the label store under this key, so changing the key changes the
    // button caption.
    val placeOrderContent = labels.getLabel("PLACE_ORDER_SCREEN_btn_place_order")
    val viewModel = koinViewModel<CheckoutViewModel>()

    // collectAsState makes the screen recompose whenever checkout emits, so product, amount and
    // the total always reflect the latest state.
    val product = viewModel.checkout.collectAsState().value
    val deliveryCharges = product.deliveryCharges
    var amount = product.selectedOffer?.price
    // For these three categories the device price replaces the selected offer's price; any other
    // category, "blaze" included, keeps the offer price, which may be null.
    if (product.category == "Telephone" || product.category == "handsets" || product.category == "wifiextenders") {
        amount = product.devicePrice
    }

    // adding accessory
    val totalAccessoryCharges = product.accessoryPrice

    // Each part is a nullable string; a null or unparsable value counts as 0.0. Example: delivery
    // "200", amount "1500.5" and accessory null give 1700.5.
    val totalAmountOfCartItems = ((deliveryCharges ?: "").toDoubleOrNull() ?: 0.0) +
            ((amount ?: "").toDoubleOrNull() ?: 0.0) +
            ((totalAccessoryCharges ?: "").toDoubleOrNull() ?: 0.0)

    // number of items in the cart
    val size = viewModel.cartList.value?.items?.size

    // Jobs launched from this scope are cancelled when PlaceOrderScreen leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
    }

    Scaffold(
        topBar = {
            CheckoutToolbar(viewModel, size, labels)
        },
        bottomBar = {
            ButtonHelper(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                btnText = placeOrderContent,
                onClick = {
                    coroutineScope.launch {
                        // The click uses the product and total captured at the last recomposition,
                        // not values read at click time.
                        PriceUpdateCoroutine(viewModel, product, totalAmountOfCartItems).invoke(this)
                    }
                }
            )
        },
        containerColor = Color.White,
        content = {
            OrderSummary(product)
        }
    )
}

/**
 * Builds the two summary cards: customer name and email first, then the accessory, time slot,
 * delivery charges, item price and total.
 */
@Composable
fun OrderSummary(
    checkoutDetails: DevicesCheckoutData
) {

    val context: LocalizedLabels by inject(LocalizedLabels::class.java)
    // The view model is resolved again here rather than passed in. Most fields below come from its
    // checkout state, but the category test uses checkoutDetails.
    val checkoutViewModelState = koinViewModel<CheckoutViewModel>()

    val values = checkoutViewModelState.checkout.collectAsState().value
    // As the code stands, checkoutTime holds the email and checkoutDate holds the customer name.
    val checkoutTime = values.email
    val checkoutDate = values.customerName
    val timeSlot = values.timeSlot
    val timeChargesOfDelivery = values.deliveryCharges
    // selectedTrackingNum holds a price: the offer price, or the device price for the three device
    // categories.
    var selectedTrackingNum = values.selectedOffer?.price
    if (checkoutDetails.category == "Telephone" || checkoutDetails.category == "handsets" || checkoutDetails.category == "wifiextenders") {
        selectedTrackingNum = checkoutDetails.devicePrice
    }
    val accessory_name = values.accessoryName
    val accessory_price = values.accessoryPrice


    val deliveryChargesHeader = context.getLabel("DUPLICATE_SIM_SCREEN_lbl_delivery_charges")
    val totalAmount = context.getLabel("COMMON_SCREEN_lbl_total_amount")


    // This is the same sum PlaceOrderScreen computes. When all three parts are missing it shows
    // 0.0.
    val totalAmountValue = (timeChargesOfDelivery?.toDoubleOrNull() ?: 0.0) +
            (selectedTrackingNum?.toDoubleOrNull()
                ?: 0.0) + (accessory_price?.toDoubleOrNull() ?: 0.0)

    Column {

        VerticalSpacer(height = 10)

        // customer details
        Card(
            colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)
        ) {
            // orEmpty shows a missing name or email as a blank line, so the card layout never
            // changes.
            Text(text = checkoutDate.orEmpty())
            Text(text = checkoutTime.orEmpty())
        }
        VerticalGap(11)

        // price details
        Card(
            colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground)
        ) {
            // The accessory line appears only when a non-empty accessory name exists; a null price
            // then shows as nothing after the colon.
            if (!accessory_name.isNullOrEmpty()) {
                Text(text = "$accessory_name: ${accessory_price.orEmpty()}")
            }
            Text(text = timeSlot.orEmpty())
            Text(text = "$deliveryChargesHeader: ${timeChargesOfDelivery.orEmpty()}")
            Text(text = selectedTrackingNum.orEmpty())
            // The total is a raw Double, so 1700 prints as "1700.0" with no currency formatting.
            Text(text = "$totalAmount: $totalAmountValue")
        }
        VerticalGap(10)
    }
}

/**
 * Holds functions written against an explicit Composer: each takes the caller's changed bitmask
 * and stores a restart lambda before it returns.
 */
object CheckoutScreens {

    /**
     * A row showing a title on the start side and its value on the end side.
     */
    @JvmStatic
    fun titleValueRow(title: String, valeue: String, modifier: Modifier, composer: Composer, changed: Int) {
        composer.b0(613500394)
        // Each argument adds one of two bit values to changed: 4 or 2 for title, depending on
        // composer.h(title), and 32 or 16 for valeue. Example: changed 0 with both checks false
        // gives dirty = 18.
        val dirty = changed or (if (composer.h(title)) 4 else 2) or (if (composer.h(valeue)) 32 else 16)
        // Masking with 0x93 keeps the bits 1, 2, 16 and 128. The second argument is false only
        // when the masked value equals 146, meaning 2, 16 and 128 are set and 1 is clear. For
        // dirty = 18 the masked value is 18, so the argument is true.
        if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
            val measurePolicy: MeasurePolicy = k1_2.a(i0.h_2.g, p1.c_2.k, composer, 54)
            // The hash is captured before the node is emitted so it can be compared afterwards.
            val compoundKeyHash = composer.P
            val localMap: CompositionLocalMap = composer.n()
            val materialized: Modifier = p1.a_2.c(composer, modifier)
            val constructor: o2.j_2 = o2.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.n0()
            }
            c1.c_2.q(composer, measurePolicy, o2.k_2.f)
            c1.c_2.q(composer, localMap, o2.k_2.e)
            val setHash = o2.k_2.g
            // The key hash is pushed through ComposeHelpers only when composer.O is set or
            // composer.N() no longer matches the captured hash.
            if (composer.O || composer.N() != compoundKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash)
            }
            c1.c_2.q(composer, materialized, o2.k_2.d)
            val typography: f3_2 = qc_2.a
            // dirty and 0xe passes only the bits computed for title to the first text.
            TextComposables.appText(title, (composer.l(typography) as pc).l, null, 0L, null, 0, 0L, 0, 0, 0, composer, dirty and 0xe, 1020)
            if (!(0.5f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val element = qi.a_2.o(0.5f, androidx.compose.ui.Modifier, true)
            // Shifting right by 3 moves the bits for valeue down to the same positions: 16 becomes
            // 2 and 32 becomes 4. The value text also gets the modifier built with 0.5f.
            TextComposables.appText(valeue, (composer.l(typography) as pc).l, element, 0L, null, 6, 0L, 0, 0, 0, composer, (dirty shr 3) and 0xe, 984)
            composer.q(true)
        } else {
            composer.T()
        }
        // The restart lambda receives the original changed value and the constant 1, not dirty.
        val scope: ScopeUpdateScope? = composer.u()
        if (scope != null) {
            // Lets the runtime restart this row on recomposition
            scope.d = RowRestartLambda(title, valeue, modifier, changed, 1)
        }
    }

    @JvmStatic
    fun paymentConfirmationScreen(changed: Int, composer: Composer) {
        composer.b0(884170389)
        if (composer.Q(changed and 1, changed != 0)) {
            composer.a0(-1614864554)
            // Without a ViewModelStoreOwner in scope, the screen throws an IllegalStateException
            // instead of building a view model.
            val owner: ViewModelStoreOwner = p5.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: androidx.lifecycle.viewmodel.CreationExtras = fa.l.f0(owner)
            val koinScope: org.koin.core.scope.Scope = sp.a_2.a(composer)
            composer.a0(-924953623)
            val resolved: ViewModel = p_2.S(CheckoutViewModel::class, owner.viewModelStore, extras, koinScope)
            composer.q(false)
            composer.q(false)
            // The resolved ViewModel is cast directly, so a different type would throw
            // ClassCastException.
            val viewModel = resolved as CheckoutViewModel
            val labels: Lazy<LocalizedLabels> = ha.b_2.x(LocalizedLabels::class.java)
            val paymentLabel = labels.value.getLabel("ORDERS_SCREEN_lbl_Payment")
            // The package-name label is wrapped in a Ref.ObjectRef, so the body and this function
            // share one mutable holder rather than a copied string.
            val packageNameLabel = Ref.ObjectRef<String>()
            packageNameLabel.element = labels.value.getLabel("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Package_name")
            val categoryLabel = labels.value.getLabel("TRANSACTION_DETAIL_SCREEN_lbl_category")
            val orderIdLabel = labels.value.getLabel("ORDER_SUCCESS_SCREEN_lbl_order_id")
            val successLabel = labels.value.getLabel("SHOP_SCREEN_lbl_success")
            val goHomeLabel = labels.value.getLabel("PTCL_PACKAGES_SCREEN_btn_go_home")
            val takeOrderLabel = labels.value.getLabel("PTCL_PACKAGES_SCREEN_btn_take_order")
            // The collected value is cast to OrderConfirmationState, so each emission of
            // orderConfirmationFlow drives the body below.
            val confirmationState = runtime.ComposerUtils.collectAsState(viewModel.orderConfirmationFlow, composer).value as OrderConfirmationState
            // The context is cast to Activity; a context that is not an Activity throws
            // ClassCastException here.
            val activity = composer.l(androidx.compose.ui.platform.LocalContext) as Activity
            val navigation: NavigationHandler = viewModel.navigationHandler()
            // The screen view is tracked each time this branch runs, not once per visit.
            AnalyticsTracker.instance.trackScreenView("Order Confirmation Payment Screen")
            val containerColor = Color.f
            // p8_2.a receives the top bar, the bottom bar and the body as lambdas, each wrapped by
            // k1.h_2.d with its own fixed key, plus the white container color.
            p8_2.a(null, k1.h_2.d(325610577, PaymentTopBar(viewModel, labels, 1), composer),
                    k1.h_2.d(579999984, OrderBottomBar(takeOrderLabel, navigation, activity, viewModel, goHomeLabel), composer), null, null, 0, containerColor, 0L, null,
                    k1.h_2.d(-855684506, OrderConfirmationBody(navigation, activity, viewModel, successLabel, confirmationState, orderIdLabel, categoryLabel, packageNameLabel, paymentLabel, labels, 3), composer), composer,
                    806879664, 441)
        } else {
            composer.T()
        }
        val scope: ScopeUpdateScope? = composer.u()
        if (scope != null) {
            scope.d = ScreenRestartLambda(changed, 28)
        }
    }
}
