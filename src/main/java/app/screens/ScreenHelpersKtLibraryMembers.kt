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

/*
 * Top-level functions that R8 merged into ScreenHelpersKt from library internals: the Kotlin stdlib's collection
 * builders (indices, lastIndex, listOf, mutableListOf, arrayListOf, optimizeReadOnlyList, binarySearch,
 * ListBuilder.build, throwIndexOverflow), the Facebook SDK's Bolts measurement-event listener and AppEventStore,
 * Compose text's TextFieldValue selection helpers, Compose ui's Rect/IntRect/CornerRadius helpers and
 * Modifier.shadow, a Ktor response reader, WindowCompat.setDecorFitsSystemWindows, DataStore's preferences key,
 * Compose foundation's LazyColumn/LazyRow and pager scroll offset, and Navigation's start-destination walk.
 * They are a second copy of served libraries, so this file stays out of the build (build/left-out.txt). The app calls
 * listOfArgs, renderStyledTextField and renderOutlinedField, which LibraryAliases.kt forwards to listOf, LazyColumn and
 * LazyRow.
 */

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

/**
 * Packs x into the high 32 bits and y into the low 32 bits. The mask keeps a negative y (sign bit
 * set) from spreading ones into x's half. For example, packFloats(1f, 2f) is 0x3F800000_40000000.
 * cornerRadiusToString unpacks the same layout.
 */
fun packFloats(x: Float, y: Float): Long = ((x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL))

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
