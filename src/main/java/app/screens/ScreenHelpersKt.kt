@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.util.Log
import android.view.Window
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import app.bundles.BundleViewModel
import app.bundles.create.NewOfferScreen
import app.bundles.model.SavedOffer
import app.bundles.saved.SavedOffersScreen
import app.config.PaymentConfig
import app.features.FeatureUtils
import app.billing.pricing.GateWaySuccessData
import app.localization.StringFormatterHolder
import app.location.LocationPermissionDialog
import app.offers.OfferPaymentViewModel
import app.offers.api.OfferDetails
import app.payment.PaymentGatewayViewModel
import app.payment.result.PaymentResultEffects
import app.payment3.ScheduleNewPaymentViewModel
import app.schedule.bundle.BundleTypeSelector
import app.schedule.forms.SchedulePaymentRecharge
import schedulepayment2.SchedulePaymentSubtitle
import schedulepayment2.SchedulePaymentTitle
import app.payment4.PaymentModel
import app.shop.ShopViewModel
import app.topbar.TopBarItem
import app.shop.packages.ConnectionPackagesResponse
import store.locator.StoreLocatorViewModel
import app.stores.map.StoreMap
import app.stores.search.StoreSearchBar
import app.topup.TopUpViewModel
import app.analytics4.AnalyticsTracker
import app.tracking.UserSession
import app.tracking.events.PurchaseEvent
import components.AppButton
import app.forms.AppText
import app.ui.components.AppTextField
import app.ui.dimens.scaledDp
import app.ui.header.HeaderAction
import app.ui.header.ScreenHeader
import app.ui.logo.OperatorLogo
import app.ui.ripple.NoRippleConfiguration
import spacing.AppUtils.Space
import spacing.VerticalSpace
import theme.AppColors
import com.facebook.appevents.PersistedEvents
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.telmetec.R
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import kotlin.collections.builders.ListBuilder
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

/**
 * An empty collection gives 0..-1, which is an empty range, so loops over it run zero times.
 */
fun indexRange(collection: Collection<*>): IntRange = IntRange(0, collection.size - 1)

/**
 * Creates the measurement event listener and registers it for
 * "com.parse.bolts.measurement_event" broadcasts, unless one already exists.
 */
fun registerMeasurementEventListener(context: Context) {
    if (wa.c_2.a() != null) {
        wa.c_2.a()
        return
    }
    // The listener is created before the checks below. Failures from the registration blocks are
    // handed to bb.a_2.a rather than thrown to the caller.
    val listener = wa.c_2(context)
    if (!bb.a_2.b(wa.c_2::class.java)) {
        try {
            if (!bb.a_2.b(listener)) {
                try {
                    val manager = t5.b_2.a(listener.b as Context)
                    manager.b(IntentFilter("com.parse.bolts.measurement_event"), listener)
                } catch (t: Throwable) {
                    bb.a_2.a(listener, t)
                }
            }
        } catch (t: Throwable) {
            bb.a_2.a(wa.c_2::class.java, t)
        }
    }
    if (!bb.a_2.b(wa.c_2::class.java)) {
        try {
            // This assignment does not depend on whether the registration above succeeded.
            wa.c_2.c = listener
        } catch (t: Throwable) {
            bb.a_2.a(wa.c_2::class.java, t)
        }
    }
    wa.c_2.a()
}
/**
 * Returns -1 for an empty list, matching the end of indexRange.
 */
fun lastIndexIn(list: List<*>): Int = list.size - 1
/**
 * Uses selection min and max, so a backwards selection (end before start) yields the same text as
 * the forward one. A collapsed cursor yields an empty string.
 */
fun selectedText(textFieldValue: TextFieldValue): AnnotatedString = textFieldValue.annotatedString.subSequence(textFieldValue.selection.min, textFieldValue.selection.max)
/**
 * Clamps at the end of the text. For "hello" with the cursor at 2 and length 10, the result is
 * "llo".
 */
fun textAfterSelection(textFieldValue: TextFieldValue, length: Int): AnnotatedString = textFieldValue.annotatedString.subSequence(textFieldValue.selection.max, minOf(textFieldValue.selection.max + length,textFieldValue.annotatedString.text.length))
/**
 * Clamps at the start of the text. For "hello" with the cursor at 2 and length 10, the result is
 * "he".
 */
fun textBeforeSelection(textFieldValue: TextFieldValue, length: Int): AnnotatedString = textFieldValue.annotatedString.subSequence(maxOf(0, textFieldValue.selection.min - length),textFieldValue.selection.min)
/**
 * The result has exactly one element and rejects add and set with UnsupportedOperationException.
 */
fun <T> singleItemList(element: T): List<T> = Collections.singletonList(element)
/**
 * An empty vararg returns the shared emptyList. Otherwise the result is a view over the vararg
 * array, not a copy.
 */
fun <T> listOfArgs(vararg elements: T): List<T> = if (elements.isNotEmpty()) elements.asList() else emptyList()
/**
 * Copies the elements into a new ArrayList, so the result is independent of the vararg array.
 */
fun <T> mutableListOfArgs(vararg elements: T): ArrayList<T> = if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
/**
 * Sizes 0 and 1 become compact read-only lists. Larger lists come back as the same instance, so
 * any mutable reference to them still sees changes.
 */
fun <T> optimizeReadOnly(list: List<T>): List<T> = when (list.size) {
    0 -> emptyList()
    1 -> singleItemList(list[0])
    else -> list
}

// Reads the stored events; the file is removed afterwards whatever the outcome.
@Synchronized
fun readAndClearEvents(): PersistedEvents {
    val context = ea.k_2.a()
    var ois: ObjectInputStream? = null
    return try {
        ois = fa.h_2(context.openFileInput("AppEventsLogger.persistedevents").buffered())
        ois.readObject() as PersistedEvents
    } catch (e: FileNotFoundException) {
        PersistedEvents()
    } catch (e: Exception) {
        Log.w("fa.i", "Got unexpected exception while reading events: ", e)
        PersistedEvents()
    } finally {
        wa.u_2.b(ois)
        try {
            // This runs in finally, even after a successful read. Each stored batch is therefore
            // returned at most once, and a file that fails to deserialize is discarded.
            context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
        } catch (e2: Exception) {
            Log.w("fa.i", "Got unexpected exception when removing events file: ", e2)
        }
    }
}
/**
 * Math.round(Float) rounds halves upward. 0.5 becomes 1, -0.5 becomes 0 and -1.5 becomes -1, so a
 * rect straddling zero can shift by one pixel on one side.
 */
fun roundToIntRect(rect: Rect): IntRect = IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))
suspend fun readResponseBody(call: vl.c_2): vl.e_2 {
    val packet = ym.g0_2.j(call.e().c()) as po.j_2
    val bytes = po.k_2.b(packet, -1)
    return vl.e_2(call.z, call.c(), call.e(), bytes)
}
/**
 * Mode 0 is Context.MODE_PRIVATE, which replaces any previous file contents rather than appending.
 */
fun persistEvents(events: PersistedEvents) {
    val context = ea.k_2.a()
    var oos: ObjectOutputStream? = null
    try {
        oos = ObjectOutputStream(context.openFileOutput("AppEventsLogger.persistedevents", 0).buffered())
        oos.writeObject(events)
    } catch (e: Throwable) {
        Log.w("fa.i", "Got unexpected exception while persisting events: ", e)
        try {
            // A failed write may leave a partial file. Deleting it means the next read finds no
            // file instead of a broken stream.
            context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
        } catch (e2: Exception) {
        }
    } finally {
        wa.u_2.b(oos)
    }
}
/**
 * The newest API level is checked first, so each device takes exactly one branch.
 */
fun applyDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 35) {
        f4.b_2.f(window, decorFitsSystemWindows)
        return
    }
    if (sdkInt >= 30) {
        f4.b_2.e(window, decorFitsSystemWindows)
        return
    }
    // Older releases: toggle the layout-stable, hide-navigation and fullscreen flags.
    val decorView = window.decorView
    val systemUiVisibility = decorView.systemUiVisibility
    decorView.systemUiVisibility =
        if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
}
/**
 * Zero or negative elevation returns the receiver unchanged, with no graphics layer added. A
 * positive elevation always clips the content to the shape.
 */
fun Modifier.shadowWithElevation(
    elevation: Dp,
    shape: Shape = RectangleShape,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor,
): Modifier {
    val clip = elevation > 0.dp
    if (elevation <= 0.dp && !clip) return this
    return this.then(ShadowGraphicsLayerElement(elevation, shape, clip, ambientColor, spotColor))
}
fun preferenceKey(name: String): a5.f_2 = a5.f_2(name)
fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}
/**
 * Reverses packFloats: the high half is x and the low half is y. Equal halves print as circular. A
 * NaN radius never equals itself, so it prints as elliptical.
 */
fun cornerRadiusToString(packedValue: Long): String {
    val x = Float.fromBits((packedValue shr 32).toInt())
    val y = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
    return if (x == y) "CornerRadius.circular(${toStringAsFixed(x)})"
    else "CornerRadius.elliptical(${toStringAsFixed(x)}, ${toStringAsFixed(y)})"
}

@Composable
fun renderSchedulePaymentScreen(
    modifier: Modifier,
    schedulePaymentViewModel: ScheduleNewPaymentViewModel) {
    val stringFormatter = inject<StringFormatterHolder>(StringFormatterHolder::class.java)
    // A constant key runs the load once per entry into composition, not on recomposition.
    LaunchedEffect(true) {
        schedulePaymentViewModel.loadScheduledPayments()
    }
    Column(modifier = modifier) {
        ScreenHeader(HeaderAction.ADD)
        Column(modifier = Modifier.padding(start = scaledDp(17), end = scaledDp(17))) {
            VerticalSpace(20)
            AppText(stringFormatter.value.get("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_scheduling_type"), MaterialTheme.typography.bodyLarge)
            VerticalSpace(20)
            val normalPaymentsList = listOfArgs(
                PaymentModel(
                    schedulePaymentViewModel.stringFormatter().get("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge"),
                    R.drawable.payment_recharge,
                    "recharge",
                    R.drawable.recharge_unselected
                ),
                PaymentModel(
                    schedulePaymentViewModel.stringFormatter().get("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bundle"),
                    R.drawable.bundle_selected,
                    "bundle",
                    R.drawable.bundle
                ),
                PaymentModel(
                    schedulePaymentViewModel.stringFormatter().get("SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill"),
                    R.drawable.bill_selected,
                    "bill",
                    R.drawable.bill
                ),
            )
            // The initial selection is "recharge" for prepaid users and "bill" otherwise.
            ItemList(if (FeatureUtils.isPrepaidUser()) "recharge" else "bill", normalPaymentsList) {
                schedulePaymentViewModel.onPaymentTypeSelected(it)
            }
            VerticalSpace(20)
            // Each branch accepts both the display label and the short key.
            when (schedulePaymentViewModel.selectedPaymentType.collectAsState().value) {
                "Bundle Subscription", "bundle" -> {
                    schedulePaymentViewModel.resetForm()
                    BundleTypeSelector(schedulePaymentViewModel) { schedulePaymentViewModel.onBundleTypeSelected(it) }
                    SchedulePaymentSubtitle(schedulePaymentViewModel)
                }
                "Recharge", "recharge" -> {
                    schedulePaymentViewModel.resetForm()
                    SchedulePaymentRecharge(schedulePaymentViewModel)
                }
                "Postpaid Bill", "bill" -> {
                    schedulePaymentViewModel.resetForm()
                    SchedulePaymentTitle(schedulePaymentViewModel)
                }
                else -> {}
            }
        }
    }

}

@Composable
fun renderBillDueField(
    modifier: Modifier,
    billDueDateAmount: String,
    onNext: (String) -> Unit,
    onChange: (String) -> Unit,
    onDone: (String) -> Unit,
    booleanState: MutableState<Boolean>,
    valueState: MutableState<String?>,
    externalValue: String,
    enabled: Boolean
) {
    val stringFormatter = inject<StringFormatterHolder>(StringFormatterHolder::class.java)
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        AppText(stringFormatter.value.get("COMMON_SCREEN_lbl_bill_amount"), MaterialTheme.typography.bodyLarge)
        Space(height = 10)
        // The input is capped at 8 characters. A null error text shows as empty.
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            placeholder = "100",
            value = externalValue,
            keyboardType = KeyboardType.Number,
            isError = booleanState.value,
            errorMessage = valueState.value ?: "",
            textColor = if (!enabled) AppColors.Highlight else AppColors.Muted,
            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            cursorColor = AppColors.Muted,
            onValueChange = onChange,
            enabled = enabled,
            onNext = onNext,
            onDone = onDone,
            trailingIcon = { CurrencyLabel(stringFormatter.value) },
            maxLength = 8,
        )
        Space(height = 8)
        Row {
            AppText(
                stringFormatter.value.get("COMMON_SCREEN_lbl_due") + " : ",
                MaterialTheme.typography.bodySmall,
                color = AppColors.SecondaryText
            )
            AppText(billDueDateAmount, MaterialTheme.typography.bodySmall, color = AppColors.SecondaryText)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderGatewaySuccess(gateWaySuccessData: GateWaySuccessData,
                                       onDisMissClick: (String?) -> Unit,
                                       onSubmitClick: (String?) -> Unit,
                                       owner: String?) {
    val stringFormatter = inject<StringFormatterHolder>(StringFormatterHolder::class.java)
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded opens the sheet fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet exists only while showSuccessReceipt is true, and dismissing it passes owner back.
    if (gateWaySuccessData.showSuccessReceipt) {
        ModalBottomSheet(
            onDismissRequest = { scope.launch { onDisMissClick(owner) } },
            modifier = Modifier.navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = AppColors.Background,
            dragHandle = null,
        ) {
            GatewaySuccessSheet(scope, onDisMissClick, owner, gateWaySuccessData, onSubmitClick, stringFormatter.value)
        }
    }
}


/**
 * Both arguments use the same packing: the high 32 bits hold the x part and the low 32 bits hold
 * the y part. toInt keeps only the low 32 bits, so a negative top comes back negative. For
 * example, offset (10, 20) with size (30, 40) gives IntRect(10, 20, 40, 60).
 */
fun intRectOf(offset: Long, size: Long): IntRect {
    val left = (offset shr 32).toInt()
    val top = (offset and 0xFFFFFFFFL).toInt()
    return IntRect(
        left,
        top,
        (size shr 32).toInt() + left,
        (size and 0xFFFFFFFFL).toInt() + top
    )
}

@Composable
fun renderStyledTextField(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit,
) {
    // Passes true with the column-style arrangement and alignment, leaving the row-style slots
    // null. renderOutlinedField mirrors this with false.
    lazyList(
        modifier, state, contentPadding, true, flingBehavior, userScrollEnabled, overscrollEffect,
        horizontalAlignment, verticalArrangement, null, null, content
    )
}


@Composable
fun renderStyledTextField(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    // Fills in a remembered overscroll effect for callers that do not supply one.
    renderStyledTextField(
        modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
        userScrollEnabled, rememberOverscrollEffect(), content
    )

}

@Composable
fun renderOutlinedField(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit,
) {
    // Passes false with the row-style arrangement and alignment, leaving the column-style slots
    // null.
    lazyList(
        modifier, state, contentPadding, false, flingBehavior, userScrollEnabled, overscrollEffect,
        null, null, verticalAlignment, horizontalArrangement, content
    )
}


@Composable
fun renderOutlinedField(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    renderOutlinedField(
        modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior,
        userScrollEnabled, rememberOverscrollEffect(), content
    )

}

@Composable
fun renderTabbedOffers(
    modifier: Modifier,
    bundleViewModel: BundleViewModel,
    tabStoreIndex: MutableIntState) {
    val showNewOffer = bundleViewModel.showNewOffer
    val stringFormatter = inject<StringFormatterHolder>(StringFormatterHolder::class.java)
    val offers = bundleViewModel.offers.collectAsState().value
    if (!offers.isEmpty()) {
        bundleViewModel.selectedOffer.setValue(offers[0])
    }
    if (bundleViewModel.refreshSavedOffers) {
        CoroutineScope(Dispatchers.IO).launch { bundleViewModel.loadSavedOffers() }
    }
    // These strings are both localization keys and the labels matched in the when below, so a
    // rename must update both places.
    val tabs = listOfArgs("MYOB_SCREEN_btn_new_offer", "MYOB_SCREEN_btn_saved_offer")

    Column {
        BundleHeader(bundleViewModel)
        CompositionLocalProvider(z0.l8_2.b provides NoRippleConfiguration) {
            OfferTabs(modifier, tabStoreIndex, tabs)
        }
        Space(height = 5)
        // tabStoreIndex must be 0 or 1. Any other value throws IndexOutOfBoundsException.
        when (tabs[tabStoreIndex.intValue]) {
            "MYOB_SCREEN_btn_new_offer" -> {
                // showNewOffer follows whichever tab is currently displayed.
                showNewOffer.update { true }
                AnalyticsTracker.trackScreen("Make Your Own Bundle Screen")
                NewOfferScreen(bundleViewModel, stringFormatter.value)
            }
            "MYOB_SCREEN_btn_saved_offer" -> {
                showNewOffer.update { false }
                AnalyticsTracker.trackScreen("Make Your Own Bundle Screen")
                SavedOffersScreen(bundleViewModel)
            }
        }
    }
}

@Composable
fun renderStoreLocatorMap(shopViewModel: ShopViewModel) {
    // The map starts centred on this fixed point until a location arrives.
    val position = remember { mutableStateOf(LatLng(33.71172854238254, 73.0571431679515)) }
    // The marker keeps its first position. onLocationChange moves only the camera, while a map tap
    // moves both marker and position.
    val markerState = remember { MarkerState(position.value) }
    val context = LocalContext.current
    val cameraPositionState = rememberCameraPositionState {
        move(CameraUpdateFactory.newLatLng(position.value))
    }
    // The callback is reassigned on every composition so that it captures the current remembered
    // states.
    shopViewModel.onLocationChange = { latitude: Double, longitude: Double ->
        position.value = LatLng(latitude, longitude)
        cameraPositionState.move(CameraUpdateFactory.newLatLng(position.value))
    }
    GoogleMap(
        modifier = Modifier.fillMaxSize().padding(top = scaledDp(5)),
        cameraPositionState = cameraPositionState,
        onMapClick = { latLng ->
            markerState.position = latLng
            position.value = latLng
            shopViewModel.onMapLocationSelected(context, latLng)
        },
    ) {
        Marker(state = markerState)
    }
}


/**
 * Packs x into the high 32 bits and y into the low 32 bits. The mask keeps a negative y (sign bit
 * set) from spreading ones into x's half. For example, packFloats(1f, 2f) is 0x3F800000_40000000.
 * cornerRadiusToString unpacks the same layout.
 */
fun packFloats(x: Float, y: Float): Long = ((x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL))

@Composable
fun renderItemRow(
    item: TopBarItem,
    itemClick: (TopBarItem) -> Unit,
) {
    val details = item.details
    // Clipping before clickable keeps the press ripple inside the rounded corners. The border here
    // is always transparent, and selection shows only through the check icon.
    Row(
        modifier = Modifier.fillMaxWidth().height(scaledDp(63))
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.CardBackground, RoundedCornerShape(10.dp))
            .border(1.dp, Color.Transparent, RoundedCornerShape(10.dp))
            .clickable { itemClick(item) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Space(width = 17)
        Image(
            painterResource(if (item.isSelected) R.drawable.checked_oranged_dark else R.drawable.unchecked_user),
            "",
            Modifier.size(scaledDp(16)).align(Alignment.CenterVertically)
        )
        Space(width = 10)
        Image(painterResource(R.drawable.ptcl_2), "", Modifier.size(scaledDp(33)))
        Space(width = 9)
        Column(horizontalAlignment = Alignment.Start) {
            AppText(details?.title ?: "", MaterialTheme.typography.bodySmall, color = AppColors.TitleText, textAlign = TextAlign.Start)
            Space(height = 6)
            AppText(details?.subtitle ?: "", MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Start)
        }
    }

}

@Composable
fun renderSelectableItemRow(
    item: TopBarItem,
    selected: Boolean,
    itemClick: (TopBarItem) -> Unit
) {
    val details = item.details
    val borderColor = if (selected) AppColors.Highlight else Color.Transparent
    // Selection shows through the border colour instead of a check icon.
    Row(
        modifier = Modifier.fillMaxWidth().height(scaledDp(63))
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.CardBackground, RoundedCornerShape(10.dp))
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .clickable { itemClick(item) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Space(width = 17)
        OperatorLogo(
            size = scaledDp(33),
            iconSize = scaledDp(13),
            logoUrl = item.logoUrl,
            name = item.name,
            colorHex = item.colorHex,
        )
        Space(width = 9)
        Column(horizontalAlignment = Alignment.Start) {
            AppText(details?.title ?: "", MaterialTheme.typography.bodySmall, color = AppColors.TitleText, textAlign = TextAlign.Start)
            Space(height = 6)
            AppText(details?.subtitle ?: "", MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Start)
        }
    }

}

@Composable
fun renderConnectionScreen() {
    val viewModel = inject<ShopViewModel>(ShopViewModel::class.java)
    val stringFormatterHolder = inject<StringFormatterHolder>(StringFormatterHolder::class.java)
    val title = stringFormatterHolder.value.get("SHOP_CONNECTION_SCREEN_lbl_ptcl_connection")
    val buttonLabel = stringFormatterHolder.value.get("SHOP_CONNECTION_SCREEN_btn_check_availability")
    val showLocationDialog = viewModel.value.showLocationDialog.collectAsState().value

    val context = LocalContext.current
    val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val scope = rememberCoroutineScope()
    val address = viewModel.value.address.observeAsState()
    // The GPS state is sampled once on first composition. Later changes arrive only through the
    // permission result callback.
    val isGpsEnabled = remember { mutableStateOf(locationManager.isProviderEnabled("gps")) }
    viewModel.value.locationClient = LocationServices.getFusedLocationProviderClient(context)
    // This is null until packages are loaded or when the response has no package list.
    val packageCount = (viewModel.value.packages.value as ConnectionPackagesResponse?)?.packages?.size
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.value.onLocationPermissionResult(context, granted, isGpsEnabled)
    }
    LaunchedEffect(Unit) {
    }
    if (showLocationDialog) {
        LocationPermissionDialog(false, onConfirm = {
            requestLocationAccess(locationManager, context, viewModel.value, permissionLauncher)
        })
    }
    // Both halves require a non-blank address and differ only in the GPS flag, so the result
    // depends on the address alone.
    val canCheckAvailability = isGpsEnabled.value && !address.value.isNullOrBlank()
            || !isGpsEnabled.value && !address.value.isNullOrBlank()
    Scaffold(
        topBar = { ConnectionTopBar(viewModel.value, packageCount, title) },
        bottomBar = { CheckAvailabilityBar(buttonLabel, scope, viewModel.value, canCheckAvailability, isGpsEnabled) },
        containerColor = AppColors.Background,
    ) { padding ->
        ConnectionContent(viewModel.value, padding)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderConfirmDialog(
    showDialog: Boolean,
    onDismiss: (Boolean) -> Unit,
    onYesClick: (Boolean) -> Unit
) {
    val stringFormatter = inject<StringFormatterHolder>(StringFormatterHolder::class.java)
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dismissal always reports false to onDismiss.
    if (showDialog) {
        ModalBottomSheet(
            onDismissRequest = { scope.launch { onDismiss(false) } },
            modifier = Modifier.navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = AppColors.Background,
            dragHandle = null,
        ) {
            ConfirmSheetContent(stringFormatter.value, scope, onDismiss, onYesClick)
        }
    }
}

@Composable
fun renderDeleteSubscribeButtons(
    bundleViewModel: BundleViewModel,
    offer: SavedOffer,
) {
    val scope = rememberCoroutineScope()
    val stringFormatter = inject<StringFormatterHolder>(StringFormatterHolder::class.java)
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(17))) {
        AppButton(
            modifier = Modifier.height(scaledDp(31)).weight(1f),
            text = stringFormatter.value.get("COMMON_SCREEN_btn_delete"),
            onClick = { scope.launch { bundleViewModel.deleteOffer(offer) } },
            cornerRadius = 5.dp,
            borderColor = AppColors.Outline,
            containerColor = AppColors.Background,
            content = { DeleteButtonContent(stringFormatter.value) },
        )
        Space(width = 10)
        AppButton(
            modifier = Modifier.height(scaledDp(31)).weight(1f),
            text = stringFormatter.value.get("COMMON_SCREEN_btn_subscribe"),
            onClick = { bundleViewModel.subscribeOffer(offer, stringFormatter.value) },
            content = { SubscribeButtonContent(stringFormatter.value) },
        )
    }
}

@Composable
fun renderStoreLocator(storeLocatorViewModel: StoreLocatorViewModel) {
    // This copies the view model's selection only once. Later choices reach it through the search
    // bar.
    val selectedStore = remember { mutableStateOf(storeLocatorViewModel.selectedStore.value) }
    val stringFormatter = inject<StringFormatterHolder>(StringFormatterHolder::class.java)
    val showStoreDetails = remember { mutableStateOf(false) }
    val stores = storeLocatorViewModel.stores.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        VerticalSpace(10)
        StoreSearchBar(selectedStore, storeLocatorViewModel) { store ->
            storeLocatorViewModel.onStoreSelected(store)
            showStoreDetails.value = true
        }
        Column {
            Box(modifier = Modifier.weight(1f)) {
                StoreMap(storeLocatorViewModel)
            }
            // The details card appears only after a store is picked in the search bar.
            if (showStoreDetails.value) {
                Card(
                    modifier = Modifier.padding(horizontal = scaledDp(17), vertical = scaledDp(5)),
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = AppColors.Background),
                    elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
                ) {
                    StoreDetailsCard(stores.value, storeLocatorViewModel, stringFormatter.value, selectedStore, showStoreDetails)
                }
            }
        }
    }
}

@Composable
fun renderPaymentResult(
    creditCardAllowed: Boolean,
    source: String,
    showBalanceOption: Boolean,
) {
    val offerViewModel: OfferPaymentViewModel = koinViewModel()
    val selectedOffer = offerViewModel.selectedOffer
    val paymentGatewayViewModel: PaymentGatewayViewModel = koinViewModel()
    val stringFormatter = inject<StringFormatterHolder>(StringFormatterHolder::class.java)
    // The "success" entry carries the gateway result. The "resCode=200" check is case-sensitive.
    val paymentResult = offerViewModel.savedStateHandle().get<String>("success")
    var selectedMethod = ""
    if (paymentResult != null) {
        if (paymentResult.contains("resCode=200", false)) {
            val offerType = offerViewModel.offerRepository().currentOffer()?.type?.lowercase(Locale.ROOT)
            if (offerType == "lbs") {
                AnalyticsTracker.trackEvent(" Location Based Offer")
                AnalyticsTracker.trackConversion(" Location Based Offer")
            } else {
                AnalyticsTracker.trackEvent("Subscribe")
                AnalyticsTracker.trackConversion("Subscribe")
            }
            offerViewModel.onPaymentSucceeded()
            // The gateway result is a query-like string: ...&payMode=..&transId=..&cardBrand=..&amount=..
            val payMode = paymentResult.substringAfter("&payMode=").substringBefore("&transId=").trim()
            val transactionId = paymentResult.substringAfter("&transId=").substringBefore("&cardBrand=").trim()
                .replace("/", "")
            val cardBrand = paymentResult.substringAfter("&cardBrand=").substringBefore("&amount=").trim()
            // Date and time are taken from the device clock in the default locale when this screen
            // composes, not from the gateway.
            val calendar = Calendar.getInstance()
            val time = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)
            val date = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(calendar.time)
            offerViewModel.paymentDate.update { date }
            offerViewModel.paymentTime.update { time }
            offerViewModel.paymentMode.update { if (payMode.length == 0) "" else payMode }
            offerViewModel.cardBrand.update { cardBrand }
            offerViewModel.transactionId.update { transactionId }
            offerViewModel.paymentSucceeded.value = true
            val offerName = (selectedOffer.value as OfferDetails?)?.info?.displayName
                ?: (offerViewModel.offerDetails.value as OfferDetails?)?.name
                ?: "--"
            val price = (selectedOffer.value as OfferDetails?)?.info?.price ?: "-"
            val name = (selectedOffer.value as OfferDetails?)?.name ?: "-"
            AnalyticsTracker.trackPurchase(PurchaseEvent(32, offerName, price, name, "Credit/Debit Card", transactionId))
            // The result is cleared on both success and failure, so one gateway result is handled
            // only once.
            offerViewModel.clearPaymentResult()
        } else {
            offerViewModel.clearPaymentResult()
        }
    }
    offerViewModel.errorState.update { null }
    selectedOffer.update { offerViewModel.offerRepository().currentOffer() }
    val pendingPayment = offerViewModel.paymentSession().pendingPayment
    var gatewayName = if (pendingPayment != null) pendingPayment.gateway else ""
    if (pendingPayment != null) {
        selectedMethod = pendingPayment.method
    }
    // The default gateway applies both when no payment is pending and when the pending one has a
    // blank gateway.
    if (gatewayName.length == 0) {
        gatewayName = PaymentConfig.defaultGateway
    }
    if (!UserSession.isGuestUser()) {
        offerViewModel.setGateway(gatewayName)
    }
    // Matching is case-insensitive, and unknown or empty methods leave the current selection as it
    // is.
    if (selectedMethod.equals("cr/dr", ignoreCase = true)) {
        offerViewModel.selectPaymentMethod("CreditCard")
    } else if (selectedMethod.equals("scratch_card", ignoreCase = true)) {
        offerViewModel.selectPaymentMethod("ScratchCard")
    } else if (selectedMethod.equals("balance", ignoreCase = true)) {
        offerViewModel.selectPaymentMethod("UseBalance")
    } else if (selectedMethod.equals("Wallet", ignoreCase = true)) {
        offerViewModel.selectPaymentMethod("DigitalWallet")
    }
    // This runs after the mapping above, so it overrides a credit card choice restored from the
    // pending payment.
    if (!creditCardAllowed && offerViewModel.selectedPaymentMethod.value == "CreditCard") {
        offerViewModel.selectPaymentMethod("UseBalance")
    }
    // The pending payment is consumed here, so its gateway and method are restored only once.
    offerViewModel.paymentSession().pendingPayment = null
    val context = LocalContext.current
    PaymentResultEffects()
    Scaffold(
        topBar = { OfferPaymentTopBar(offerViewModel, stringFormatter.value) },
        bottomBar = { OfferPaymentBottomBar(offerViewModel, source, showBalanceOption, stringFormatter.value) },
        containerColor = AppColors.Background,
    ) { padding ->
        OfferPaymentContent(offerViewModel, creditCardAllowed, paymentGatewayViewModel, context, stringFormatter.value, padding)
    }
}

@Composable
fun renderSearchField(
    primaryText: String,
    secondaryText: String,
    onChange: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    renderOutlinedField(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        searchSuggestionItems(secondaryText, primaryText, onChange)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderBottomSheet(
    onClick: (String) -> Unit,
    hideBottom: () -> Unit,
) {
    val stringFormatter = inject<StringFormatterHolder>(StringFormatterHolder::class.java)
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val topUpViewModel: TopUpViewModel = koinViewModel()
    // rememberSaveable keeps the sheet open across configuration changes.
    val showSheet = rememberSaveable { mutableStateOf(false) }
    // Showing sets the flag before animating, because the sheet must already be composed for
    // show() to act on it. Hiding animates out before the flag removes it.
    topUpViewModel.onSheetRequest = { show: Boolean ->
        scope.launch {
            if (show) {
                showSheet.value = true
                sheetState.show()
            } else {
                sheetState.hide()
                showSheet.value = false
            }
        }
    }
    if (showSheet.value) {
        // A user dismissal notifies the view model first, then animates out and removes the sheet.
        ModalBottomSheet(
            onDismissRequest = {
                topUpViewModel.onSheetDismissed()
                scope.launch {
                    sheetState.hide()
                    showSheet.value = false
                }
            },
            modifier = Modifier.navigationBarsPadding(),
            sheetState = sheetState,
            shape = RectangleShape,
            containerColor = AppColors.Background,
            dragHandle = null,
        ) {
            TopUpSheetContent(topUpViewModel, stringFormatter.value, hideBottom)
        }
    }
}
fun <T> arrayListOfArgs(vararg elements: T): ArrayList<T> = if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
/**
 * Searches the whole list, which must be sorted ascending by compareValues. With duplicates, any
 * matching index may be returned.
 */
fun binarySearchIndex(list: ArrayList<out Comparable<*>?>, element: Comparable<*>?): Int {
    val toIndex = list.size
    val size = list.size
    if (toIndex < 0) {
        throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
    var low = 0
    var high = toIndex - 1
    while (low <= high) {
        // Infix ushr binds looser than +, so this is (low + high) ushr 1. The unsigned shift still
        // gives the right midpoint when the sum wraps past Int.MAX_VALUE into a negative number.
        // For example, low 5 and high 8 give 13 ushr 1 = 6.
        val mid = low + high ushr 1 // safe from overflows
        // compareValues orders null before every non-null value, so nulls must sit at the front of
        // the list.
        val cmp = compareValues(list[mid], element)
        if (cmp < 0) low = mid + 1
        else if (cmp > 0) high = mid - 1
        else return mid // key found
    }
    // A miss returns -(insertion point + 1), which is always negative. For example, searching [1,
    // 3, 5] for 4 ends with low = 2 and returns -3. Callers tell hits from misses by the sign
    // alone.
    return -(low + 1) // key not found
}
fun <E> ListBuilder<E>.toReadOnlyList(): List<E> = build()
/**
 * Combines j() times n() with the float state times n(), rounded to the nearest Long. For example,
 * j() = 2, n() = 100 and 0.25 give 225.
 */
fun currentScrollOffset(pagerState: n0.f0_2): Long {
    // j() is currentPage, n() the page size with spacing, d.C the current page's offset fraction.
    val pageSizeWithSpacing = pagerState.layoutInfo.pageSize + pagerState.layoutInfo.pageSpacing
    val pageOffset = pagerState.currentPage.toLong() * pageSizeWithSpacing
    return (pagerState.currentPageOffsetFraction * pageSizeWithSpacing).roundToLong() + pageOffset
}
fun longsEqual(first: Long, second: Long): Boolean = first == second
@Suppress("UNCHECKED_CAST")
fun androidx.navigation.NavGraph.lastStartDestination(): androidx.navigation.NavDestination {
    // The sequence starts at the receiver and follows each graph's start destination until it is not a graph. The
    // last element is returned, and it must be a NavDestination or the cast throws.
    val iterator = generateSequence<Any>(this) { d -> if (d is androidx.navigation.NavGraph) d.findNode(d.startDestinationId) else null }.iterator()
    // The non-null receiver is always the first element, so this branch cannot be reached.
    if (!iterator.hasNext()) throw NoSuchElementException("Sequence is empty.")
    var result = iterator.next()
    while (iterator.hasNext()) result = iterator.next()
    return result as androidx.navigation.NavDestination
}
