/*
 * Groups Android and Compose helpers with screen composables that render labels, offers, OTP cells
 * and layout rows. The non-UI helpers read theme attributes into ints and easing interpolators,
 * write three cloud-bridge settings to shared preferences, wrap ViewGroup.suppressLayout, and
 * unpack two floats from each Long into four-value bounds. resolveMotionEasing relies on
 * isFunctionCall to pick a format and on parseControlPoint to check each bezier value. Most
 * composables fetch labels through lazyInject(LocalizedLabels) or a view model through
 * koinViewModel, then pass their remembered state to lambda classes in ui.lambdas that draw the
 * body. The only state shared across calls is the top-level viewGroupApiAvailable flag, which
 * setSuppressLayout reads and may clear.
 */
@file:Suppress("UNCHECKED_CAST")

package app.screens2

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Path
import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telmetec.R

import work.space.superapp.presentation.widgets.DisposableEffectWithLifeCycle
import spacing.Spacers

import dimens.Dimens

import com.facebook.LoggingBehavior

import java.util.Calendar

import labels.LayoutFlags
import app.sync.cartState
import app.language.LocalizedLabels

import org.koin.androidx.compose.koinViewModel

import app.theme.ColorTokens

import com.facebook.internal.Logger

import z0.k8_2
import w1.*
import app.forms.AppText
import work.space.superapp.presentation.widgets.customClickable
import androidx.compose.ui.graphics.Color

var useNativeViewGroupSuppress: Boolean = false

/**
 * Process-wide flag read by setSuppressLayout; it starts true and is only ever set to false, so
 * one failed lookup stops every later attempt below API level Q.
 */
var viewGroupApiAvailable: Boolean = true

/**
 * Returns the attribute's data only when the Material resolver finds it and it is a decimal
 * integer; a missing attribute, or any other type such as a hex integer or a reference, yields
 * fallbackInt.
 */
fun resolveThemeInt(attributeResId: Int, fallbackInt: Int, context: Context): Int {
    val value = com.google.android.material.resources.MaterialAttributes.resolve(context, attributeResId)

    return if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
        value.data
    } else {
        fallbackInt
    }
}

/**
 * Resolve easing [interpolator] defined by the passed in theme attribute that can be used with [ObjectAnimator].
 *
 *
 * The easing should be defined using a pre-defined interpolator resource like: `@interpolator/my_interpolator` or a
 * string containing control points of a cubic bezier curve like: `cubic-bezier(0.4, 0.0, 0.2,
 * 1)` or `path(M0,0 L1,0 L1,1)`.
 */
fun resolveMotionEasing(
    context: Context,
    easingAttributeResId: Int,
    interpolator: TimeInterpolator
): TimeInterpolator {
    // Resolution follows references (the true flag), so the value type checked below is that of
    // the final resource, not of the attribute itself.
    val easingValue = TypedValue()
    if (!context.theme.resolveAttribute(easingAttributeResId, easingValue, true)) {
        // A theme that does not define the attribute is not an error; the caller's interpolator is
        // returned unchanged.
        return interpolator
    }
    // Anything not typed as a string, such as a raw number or a colour, fails here before any
    // parsing is attempted.
    if (easingValue.type != TypedValue.TYPE_STRING) {
        throw IllegalArgumentException(
            "Motion easing theme attribute must be an @interpolator resource for "
                    + "?attr/motionEasing*Interpolator attributes or a string for "
                    + "?attr/motionEasing* attributes."
        )
    }
    val easingString = "${easingValue.string}"
    if (!isFunctionCall(easingString, "cubic-bezier") && !isFunctionCall(
            easingString,
            "path"
        )
    ) {
        // Any string that is neither a cubic-bezier(...) nor a path(...) call is treated as a
        // resource, and its resourceId is loaded as an interpolator; a bad id makes the loader
        // throw.
        return AnimationUtils.loadInterpolator(context, easingValue.resourceId)
    }
    if (isFunctionCall(easingString, "cubic-bezier")) {
        // Takes the text between the parentheses: for "cubic-bezier(0.4,0,0.2,1)" the substring
        // starts after the 13 characters of "cubic-bezier(" and stops before the last ")", giving
        // "0.4,0,0.2,1", which splits into four parts. A trailing comma yields an empty last part,
        // which dropLastWhile removes, so "0.4,0,0.2,1," still counts as four.
        val controlPoints =
            easingString.substring("cubic-bezier".length + 1, easingString.length - 1)
                .split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Exactly four values are needed, in the order x1, y1, x2, y2, which is how they are
        // passed to PathInterpolator below.
        if (controlPoints.size != 4) {
            throw IllegalArgumentException(
                "Motion easing theme attribute must have 4 control points if using bezier "
                        + "curve format; instead got: " + controlPoints.size
            )
        }
        val controlX1 = parseControlPoint(0, controlPoints)
        val controlY1 = parseControlPoint(1, controlPoints)
        val controlX2 = parseControlPoint(2, controlPoints)
        val controlY2 = parseControlPoint(3, controlPoints)

        return PathInterpolator(controlX1, controlY1, controlX2, controlY2)
    }
    if (isFunctionCall(easingString, "path")) {
        // The path data between "path(" and ")" is parsed by the AndroidX PathParser, which throws
        // on malformed data; PathInterpolator then requires the path to start at (0,0) and end at
        // (1,1).
        val path: Path = androidx.core.graphics.PathParser.createPathFromPathData(
            easingString.substring("path".length + 1, easingString.length - 1)
        )

        return PathInterpolator(path)
    }
    // Only reachable if isFunctionCall's answers change between the checks above, since both
    // function forms return earlier.
    throw IllegalArgumentException("Invalid motion easing type: $easingString")
}

/**
 * Converts one control point and checks that it lies in 0..1 inclusive: "1" and "0" pass, "1.2"
 * throws IllegalArgumentException, and text that is not a number makes toFloat throw
 * NumberFormatException first.
 */
fun parseControlPoint(index: Int, controlPoints: Array<String>): Float {
    val controlPoint = controlPoints[index].toFloat()
    if (controlPoint < 0 || controlPoint > 1) {
        throw IllegalArgumentException(
            "Motion easing control point value must be between 0 and 1; instead got: "
                    + controlPoint
        )
    }
    return controlPoint
}

/**
 * Matches only when the string begins with the name plus "(" and ends with ")": "path(M0,0 L1,1)"
 * matches "path", while "paths(x)" and "path(x" do not.
 */
fun isFunctionCall(easingString: String, functionName: String): Boolean {
    return easingString.startsWith("$functionName(") && easingString.endsWith(")")
}

/**
 * Saves the three settings only when dataset_id, endpoint and access_key are all present and
 * non-null; if any is missing nothing is written or logged. Values are stored with toString, so
 * non-string entries are saved as their string form.
 */
fun saveCloudBridgeCredentials(parameters: HashMap<String, Any?>) {
    val context = ea.k_2.a()
    val sharedPreferences: SharedPreferences? =
        context.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)

    sharedPreferences?.let {
        val datasetID = parameters["dataset_id"]
        val url = parameters["endpoint"]
        val accessKey = parameters["access_key"]

        if (datasetID != null && url != null && accessKey != null) {
            val editor = sharedPreferences.edit()

            // apply() commits to memory at once and writes to disk in the background, so the call
            // returns before the file is written.
            editor.putString("dataset_id", datasetID.toString())
                .putString("endpoint", url.toString())
                .putString("access_key", accessKey.toString())
                .apply()

            // The access key is a secret and is never written to the log.
            Logger.Companion.log(
                LoggingBehavior.APP_EVENTS,
                "ha.b",
                " \n\nSaving Cloudbridge settings from saved Prefs: \n" +
                        "================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                datasetID, url, "<redacted>"
            )
        }
    }
}

/**
 * Calls suppressLayout directly from API level Q. On older levels it tries the same call while
 * viewGroupApiAvailable is true; a NoSuchMethodError clears the flag, so that and all later calls
 * on those devices do nothing.
 */
fun setSuppressLayout(group: ViewGroup, suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        group.suppressLayout(suppress)
    } else if (viewGroupApiAvailable) {
        try {
            group.suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
            viewGroupApiAvailable = false
        }
    }
}

/**
 * Builds the add-ons screen as a Scaffold whose top bar, bottom bar and body are drawn by
 * ui.lambdas classes sharing one AddonsViewModel from Koin and one label source. The isLoading
 * flag and the tab list are created here and passed only to the body.
 */
@Composable
fun ScreenWithViewModel(
    args: navigation.ScreenArgs?,
    title: String?
) {
    val viewModel: addons.AddonsViewModel = koinViewModel()
    val labelsViewModel = lazyInject(LocalizedLabels::class.java)
    val isLoading = remember { mutableStateOf(false) }
    val tabItems = tabs.TabFactory.createTabs()
    // Whether the keyboard (IME) is showing, read once per composition.
    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    val isKeyboardVisible = WindowInsets.isImeVisible

    // Keyed on Unit, so the start effect runs once when the screen enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit, block = ui.lambdas.AddonsStartEffect(viewModel, null))

    androidx.compose.material3.Scaffold(
        topBar = {
            ui.lambdas.AddonsTopBar(viewModel, labelsViewModel, 2).invoke(currentComposer, 0)
        },
        bottomBar = {
            ui.lambdas.AddonsBottomBar(viewModel, args, title, isKeyboardVisible, labelsViewModel)
                .invoke(currentComposer, 0)
        },
        containerColor = ColorTokens.surface,
        content = { paddingValues ->
            ui.lambdas.AddonsContent(viewModel, args, isLoading, title, tabItems, labelsViewModel, 5)
                .invoke(paddingValues, currentComposer, 0)
        }
    )
}

/**
 * Lays out label/value pairs side by side in a 40dp-high row. A null list gives an empty row, and
 * a null item shows two empty strings, so positions are kept.
 */
@Composable
fun ItemList(
    localArrayList: List<ixsavex.response.ResourceResponseItem?>?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.dp(40)),
        horizontalArrangement = i0.h_2.f,
        verticalAlignment = p1.c_2.k
    ) {
        localArrayList?.forEachIndexed { index, item ->
            Column(horizontalAlignment = p1.c_2.n) {
                AppText(
                    item?.label ?: "",
                    z0.qc_2.a.current.bodySmall.copy(fontSize = Dimens.sp(8)),
                    color = ColorTokens.secondaryText
                )
                Spacers.Gap(height = 3)
                AppText(
                    item?.value ?: "",
                    z0.qc_2.a.current.headlineSmall.copy(fontSize = Dimens.sp(10))
                )
            }

            // Skipped only for the last index, so n items get n - 1 of these calls, one between
            // each pair of neighbours.
            if (index != localArrayList.size - 1) {
                k8_2.q(
                    Modifier.height(Dimens.dp(10)),
                    0.5.dp,
                    ColorTokens.secondaryText
                )
            }
        }
    }
}

/**
 * Draws one add-on option card at a fixed 190dp width. The border is 1dp in the primary colour
 * when the option is the selected one and 0.3dp in the border colour otherwise.
 */
@Composable
fun ChooseButtonRow(
    item: offers.OfferItem?, onAddonClick: ((Any?) -> Unit)?, selectFrom: (() -> Unit)?,
    selectedAddOnId: String?
) {
    val compose2 = lazyInject(LocalizedLabels::class.java)

    compose2.value.getLabel("COMMON_SCREEN_lbl_learn_more")

    val buttonTextParent = compose2.value.getLabel("COMMON_SCREEN_btn_Choose")

    val textTime = compose2.value.getLabel("COMMON_SCREEN_btn_added")

    // Compares ids after casting the item to AddonListItemResponse; when both selectedAddOnId and
    // the item (or its id) are null, the comparison is true and the card shows as selected.
    val isSelected = selectedAddOnId == (item as ixsavex.response.AddonListItemResponse?)?.id

    k8_2.d(
        modifier = Modifier.width(Dimens.dp(190)),
        colors = k8_2.r(Color.f),
        elevation = k8_2.s(1.dp),
        border = u7.g_2.d(
            if (!isSelected) 0.3.dp else 1.dp,
            if (isSelected) ColorTokens.primary else ColorTokens.border
        ),
        content = {
            ui.lambdas.ComposeCallbacks(item, selectedAddOnId, buttonTextParent, onAddonClick, textTime, 13)
                .invoke(this, currentComposer, 0)
        }
    )
}

/**
 * Shows a horizontally laid-out bundle strip for the offer group whose serviceId equals
 * offerTypeName. Nothing is drawn when groups have not loaded, no group matches, the group has no
 * offers, or the derived list is empty.
 */
@Composable
fun VasBundleSection(
    vasViewModel: app.subscription.VasListingViewModel,
    offerTypeName: String?,
    getWidgetsItemEntity: app.dto.dashboard.GetWidgetListItemResponse,
    translations: LocalizedLabels
) {
    val offerGroups = vasViewModel.offerGroups.collectAsState().value as List<*>?
    var filteredServiceDetailsOfferItems: List<*>? = null
    if (offerGroups != null) {
        // Takes the first matching group only; later groups with the same serviceId are ignored.
        val offer = offerGroups.firstOrNull { entry ->
            (entry as vas.OfferEntry?)?.let { (it as vas.ServiceOfferGroup).serviceId } == offerTypeName
        } as vas.OfferEntry?
        if (offer != null) {
            val offers = (offer as vas.ServiceOfferGroup).offers
            if (offers != null) {
                // The offer list is passed to gn.f_2.v0 together with ui.lambdas.OfferOrdering,
                // and only that result is shown below.
                filteredServiceDetailsOfferItems = gn.f_2.v0(offers, ui.lambdas.OfferOrdering(11))
            }
        }
    }

    val showAddFilterAndSort =
        if (filteredServiceDetailsOfferItems != null)
            filteredServiceDetailsOfferItems.isNotEmpty()
        else false

    val expanded = androidx.compose.foundation.lazy.rememberLazyListState()

    // Remembered once with a start value of 1.0 and shared with the item lambda, so the value
    // survives recomposition even though it is not one of the content keys.
    val topLevelMenueState = remember {
        mutableFloatStateOf(1.0f)
    }

    if (showAddFilterAndSort) {
        // The strip is 165dp tall on large layouts and 168dp otherwise.
        val height = if (LayoutFlags.isLargeLayout()) Dimens.dp(165) else Dimens.dp(168)
        fa.i_2.g(
            modifier = Modifier
                .height(height)
                .paint(yp.c_2.G(R.drawable.bolton_bg), contentScale = m2.j_2.g),
            state = expanded,
            verticalAlignment = p1.c_2.k,
            content = remember(expanded, getWidgetsItemEntity, translations, vasViewModel, filteredServiceDetailsOfferItems) {
                // Rebuilt only when the list state, widget entity, translations, view model or
                // derived offer list changes; with equal keys the earlier lambda is reused.
                ui.lambdas.VasBundleItems(
                    vasViewModel,
                    filteredServiceDetailsOfferItems,
                    expanded,
                    topLevelMenueState,
                    getWidgetsItemEntity,
                    translations,
                    1
                )
            }
        )
    }
}

/**
 * Chooses one dashboard tab body and attaches drag handling to the column around it. The drag
 * handler and pointer input are both keyed on the data, drag state and column count, so changing
 * any of them restarts gesture handling with a fresh handler.
 */
@Composable
fun CustomizeDashboardContent(
    modifier: Modifier,
    dragDropState: dashboard.DashboardAnimator,
    customizeDashboardData: app.customize.CustomizeDashboardData,
    wantToProduceColumn: Int,
    deviceInfoCardItemRequest: app.customize.DashboardMenuState?,
) {
    val dragHandler = remember(customizeDashboardData, dragDropState, wantToProduceColumn) {
        ui.lambdas.DashboardDragHandler(customizeDashboardData, dragDropState, wantToProduceColumn)
    }
    Column(
        modifier = modifier.pointerInput(wantToProduceColumn, dragDropState, dragHandler)
    ) {
        // Branches on the enum's declaration position, not its name: the first entry shows SMS
        // content, the second call content, and all others the custom layout, so reordering the
        // enum changes which body appears.
        when (customizeDashboardData.settings.tabType.ordinal) {
            0 -> {
                dashboard.SmsTabContent(deviceInfoCardItemRequest)
            }
            1 -> {
                dashboard.CallTabContent(deviceInfoCardItemRequest)
            }

            else -> {
                dashboard.CustomParameterAligner(customizeDashboardData, deviceInfoCardItemRequest)
            }
        }
    }
}

/**
 * Draws a header row with a news title on the left and a "view all" label in the link colour, with
 * 17dp side padding and fixed gaps of 20 above and 15 plus 20 below.
 */
@Composable
fun ItemList2(
    translations: LocalizedLabels
) {
    Column(
        modifier = Modifier
            .background(ColorTokens.surface, w1.h0_2.a)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Dimens.dp(17))
        ) {
            Spacers.FixedGap(20)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = i0.h_2.g
            ) {
                AppText(
                    translations.getLabel("VAS_BRIDAVEX_SCREEN_lbl_NEWS"),
                    z0.qc_2.a.current.headlineMedium.copy(fontSize = Dimens.sp(18))
                )
                AppText(
                    translations.getLabel("COMMON_SCREEN_btn_view_all"),
                    z0.qc_2.a.current.bodyMedium,
                    color = ColorTokens.link
                )
            }

            Spacers.FixedGap(15)

            Spacers.FixedGap(20)
        }
    }
}

/**
 * Builds the card for entering a phone number. The number comes from the shared InputViewModel's
 * phoneNumber flow, is recollected on each change, and is passed with the labels and both
 * callbacks to PhoneNumberCardContent.
 */
@Composable
fun EnterPhoneNumberStep(
    onOtherClick: () -> Unit,
    onNextClick: (Any?) -> Unit,
    isMobileGatewayEnabled: Boolean
) {
    val verifyOtpVmEnterPhoneNumber = lazyInject(app.feed.InputViewModel::class.java)

    val mobileNumber = verifyOtpVmEnterPhoneNumber.value.phoneNumber.collectAsState().value as String?

    val labelsViewModel = lazyInject(LocalizedLabels::class.java)

    val buttonBranch1 = labelsViewModel.value.getLabel(
        "HELP_AND_SUPPORT_GENERAL_SCREEN_txt_enter_ptcl_number"
    )

    val buttonText = labelsViewModel.value.getLabel(
        "COMMON_SCREEN_btn_next"
    )

    val colors = k8_2.r(ColorTokens.cardBackground)
    val border = u7.g_2.d(0.3.dp, ColorTokens.outline)
    val shapedModifier = c.a_2.v(Modifier.fillMaxWidth(), q0.f_2.b(Dimens.dp(8).value))

    k8_2.d(
        modifier = shapedModifier.customClickable(
            remember(onOtherClick) { ui.lambdas.ClickAction(onOtherClick, 27) }
        ),
        colors = colors,
        border = border,
        content = {
            ui.lambdas.PhoneNumberCardContent(
                isMobileGatewayEnabled,
                buttonBranch1,
                mobileNumber,
                verifyOtpVmEnterPhoneNumber,
                buttonText,
                onNextClick
            ).invoke(this, currentComposer, 0)
        }
    )
}

/**
 * Draws one OTP cell at index i for the typed text finalCombinedS. With "12" typed (length 2),
 * cells 0 and 1 show "1" and "2" (or the mask), cell 2 is the cursor cell with empty text, and
 * cells 3 and up show the hint.
 */
@Composable
fun TableCell(
    cellProperties: app.otp.OtpCellProperties, i: Int, finalCombinedS: String
) {
    val isError = cellProperties.isHasError
    // Decides the border colour below: cells up to and including the cursor cell use color, and
    // cells past it use emptyColor.
    val condition = i <= finalCombinedS.length
    val isCursorCell = i == finalCombinedS.length

    // These three colours are cached per isError, typed length and cell index. A cell is highlighted when isError is set
    // and the cell is at or past the cursor (length - 1 < i).
    val color = remember(isError, finalCombinedS.length, i) {
        if (isError && finalCombinedS.length - 1 < i) ColorTokens.highlight else ColorTokens.outline
    }
    val emptyColor = remember(isError, finalCombinedS.length, i) {
        if (isError && finalCombinedS.length - 1 < i) ColorTokens.highlight else ColorTokens.cellBorder
    }
    val textColor = remember(isError, finalCombinedS.length, i) {
        if (isError && finalCombinedS.length - 1 < i) ColorTokens.highlight else ColorTokens.outline
    }

    val cellText = when {
        i == finalCombinedS.length -> {
            ""
        }

        i > finalCombinedS.length -> {
            cellProperties.hint
        }

        else -> {
            val hiddenValue = cellProperties.mask
            // A non-blank mask replaces every typed character with the same mask text; a blank
            // mask shows the real character, so i must be below the length here, which the earlier
            // branches ensure.
            if (hiddenValue.isBlank()) finalCombinedS[i].toString() else hiddenValue
        }
    }
    Box(
        contentAlignment = p1.c_2.e,
        modifier = sa.f_2.m(
            Modifier
                .size(cellProperties.otpCellSize)
                .testTag("cell"),
            cellProperties.borderWidth,
            if (!condition) emptyColor else color,
            q0.f_2.b(cellProperties.borderRound.value)
        )
    ) {
        androidx.compose.material3.Text(
            cellText,
            Modifier.testTag("cellText"),
            textColor,
            fontSize = Dimens.sp(13),
            fontWeight = androidx.compose.ui.text.font.FontWeight.ExtraBold,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            style = cellProperties.otpTextStyle
        )

        // The cursor is drawn only in the cell right after the last typed character and only when
        // the properties enable it; with a full text length equal to the cell count no cell gets
        // it.
        if (isCursorCell && cellProperties.isHasCursor) {
            otp.OtpCursor(cellProperties, 0)
        }
    }
}

/**
 * Shows a recommended add-ons section and its "view all" bottom sheet, using the cart from
 * CheckoutViewModel. The section appears only for a non-null, non-empty offer list, while the
 * bottom sheet is composed in every case and driven by the bottomSheet flag.
 */
@Composable
fun RecommendedAddons(
    offers: List<*>?,
    addOnClick: (() -> Unit)?
) {
    val offerData = lazyInject(LocalizedLabels::class.java)

    val recommendedAddons = offerData.value.getLabel("SHOP_CONNECTION_SCREEN_lbl_recommended_addons")

    val viewAll = offerData.value.getLabel("SHOP_SCREEN_btn_view_all")

    val vm: app.sync.CheckoutViewModel = koinViewModel()
    val cartResponse = vm.cartState.collectAsState().value as shop.dto.CartListResponse?
    val bottomSheet = remember { mutableStateOf(false) }

    if (offers != null && !offers.isEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorTokens.sectionBackground, w1.h0_2.a)
                .padding(horizontal = Dimens.dp(17))
        ) {
            Spacers.Gap(height = 20)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = i0.h_2.g,
                verticalAlignment = p1.c_2.k
            ) {
                AppText(
                    recommendedAddons,
                    z0.qc_2.a.current.headlineMedium.copy(fontSize = Dimens.sp(14))
                )

                AppText(
                    viewAll,
                    z0.qc_2.a.current.bodyMedium,
                    Modifier.clickable(onClick = remember { app.ui.screens.StateUpdater(bottomSheet, 16) as () -> Unit }),
                    ColorTokens.secondaryText,
                    textDecoration = k3.l.c
                )
            }

            Spacers.Gap(height = 10)

            fa.i_2.g(
                contentPadding = PaddingValues(),
                horizontalArrangement = i0.h_2.i(Dimens.dp(10).value),
                content = remember(offers, cartResponse, vm, addOnClick) {
                    ui.lambdas.ListItemsContent(offers, cartResponse, vm, addOnClick, 11)
                }
            )

            Spacers.Gap(height = 14)
        }
    }

    addons.AddonsBottomSheet(
        bottomSheet.value,
        remember { app.ui.screens.StateUpdater(bottomSheet, 4) as () -> Unit },
        offers
    )
}

/**
 * Unpacks a centre point from one Long, x from the high 32 bits and y from the low 32 bits, each
 * as float bits. With centre (10, 20) and value 5 it passes 5, 15, 15, 25 to v1.b_2.
 */
fun expandRect(value: Float, bounds: Long): v1.b_2 {
    val y = Float.fromBits((bounds and 0xffffffffL).toInt())
    val x = Float.fromBits((bounds shr 32).toInt())

    return v1.b_2(x - value, y - value, x + value, y + value)
}

/**
 * Both Longs hold two floats, the first in the high 32 bits and the second in the low 32 bits; the
 * second pair is added to the first. With top-left (10, 20) and size (30, 40) it passes 10, 20,
 * 40, 60 to v1.b_2.
 */
fun rectFromOffsetAndSize(topLeft: Long, size: Long): v1.b_2 {
    val left = Float.fromBits((topLeft shr 32).toInt())
    val top = Float.fromBits((topLeft and 0xffffffffL).toInt())

    return v1.b_2(
        left,
        top,
        Float.fromBits((size shr 32).toInt()) + left,
        Float.fromBits((size and 0xffffffffL).toInt()) + top
    )
}

/**
 * Draws the bottom purchase area at full width with 12dp elevation, handing both button labels and
 * both callbacks to BuyButtonsContent; either callback may be null and is passed on unchanged.
 */
@Composable
fun BuyAddToCartButtons(
    modifier: Modifier?,
    checkoutProduct: (() -> Unit)?,
    getOfferBottomSheetInput: (() -> Unit)?,
    plansBottomSheetResponse: plans.SelectedPlanResponse?
) {
    val offerDetails = lazyInject(LocalizedLabels::class.java)

    val updatedStringResources = offerDetails.value.getLabel("COMMON_SCREEN_btn_buy_now")

    val recommendedAddons = offerDetails.value.getLabel("SHOP_CONNECTION_SCREEN_btn_add_to_cart")

    val elevation = k8_2.x(Dimens.dp(12))

    val colors = k8_2.w(ColorTokens.surface)

    k8_2.f(
        Modifier.fillMaxWidth(),
        w1.h0_2.a,
        colors,
        elevation
    ) {
        ui.lambdas.BuyButtonsContent(
            modifier,
            offerDetails,
            plansBottomSheetResponse,
            recommendedAddons,
            checkoutProduct,
            updatedStringResources,
            getOfferBottomSheetInput
        ).invoke(this, currentComposer, 0)
    }
}

/**
 * Places tabType children evenly around a centre inside a square of side radius. For tabType 4 and
 * radius 200dp: each slot is 90 degrees apart, the offset distance is 100 / 1.8 ≈ 55.6, and each
 * child is 50dp square.
 */
@Composable
fun CircleLayout(
    modifier: Modifier,
    radius: Dp,
    tabType: Int,
    offsetAngle: Float,
    content: @Composable BoxScope.(Int) -> Unit
) {
    // With tabType 0 this is infinite, but the loop below then runs no times, so nothing is
    // placed.
    val degreePerTab = 360f / tabType

    val slightlyBiggerImage = radius / 2

    // Larger counts push children further out: 3–4 divide half the radius by 1.8, 5–6 by 1.6, 7–8
    // by 1.4, and any other count, including 2, by 2.
    val offsetRadius: Dp = when (tabType) {
        3, 4 -> {
            slightlyBiggerImage / 1.8f
        }

        5, 6 -> {
            slightlyBiggerImage / 1.6f
        }

        7, 8 -> {
            slightlyBiggerImage / 1.4f
        }

        else -> {
            slightlyBiggerImage / 2f
        }
    }

    Box(
        modifier = modifier.size(radius),
        contentAlignment = p1.c_2.e
    ) {
        for (index in 0 until tabType) {
            val distance = offsetRadius.value.toDouble()
            // Each slot starts half a step past 180 degrees plus offsetAngle. For tabType 4 and
            // offsetAngle 0, index 0 is at 225 degrees: sin and cos are both about -0.707, so x ≈
            // +39.3 and y ≈ -39.3, placing it up and to the right because Compose's y grows
            // downward.
            val angle = (degreePerTab / 2 + (index * degreePerTab + 180 + offsetAngle)).toDouble()

            val x = -(Math.sin(Math.toRadians(angle)) * distance).toFloat()

            val y = (Math.cos(Math.toRadians(angle)) * distance).toFloat()

            // Child size depends only on tabType: 2 gives radius / 3, 3–4 radius / 4, 5–6 radius /
            // 5, 7–8 radius / 6, and any other count half the radius.
            val wantToProduceColumn: Dp = when (tabType) {
                2 -> radius / 3
                3, 4 -> radius / 4
                5, 6 -> radius / 5
                7, 8 -> radius / 6
                else -> slightlyBiggerImage
            }

            Box(
                modifier = Modifier
                    .size(wantToProduceColumn)
                    .offset(x.dp, y.dp),
                contentAlignment = p1.c_2.e
            ) {
                content(index)
            }
        }
    }
}

/**
 * Draws a three-step indicator with the current-step image (20dp) first, followed by two
 * previous-step images (14dp) joined by 80dp lines.
 */
@Composable
fun TroubleshootSteps() {
    val widgetResizeArea = remember { mutableStateOf("") }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = i0.h_2.e,
        verticalAlignment = p1.c_2.k
    ) {
        val triangleWidth = yp.c_2.G(R.drawable.current_step_troubleshoot_ic)

        androidx.compose.foundation.Image(
            triangleWidth,
            "",
            Modifier.size(Dimens.dp(20)),
            contentScale = m2.j_2.g
        )

        Spacers.Gap(width = 1)

        k8_2.i(Modifier.width(Dimens.dp(80)), 1.4.dp, ColorTokens.outline)

        androidx.compose.foundation.Image(
            yp.c_2.G(R.drawable.previous_step_troubleshoot_ic),
            "",
            Modifier.size(Dimens.dp(14))
        )

        k8_2.i(Modifier.width(Dimens.dp(80)), 1.4.dp, ColorTokens.outline)

        Spacers.Gap(width = 3)

        androidx.compose.foundation.Image(
            yp.c_2.G(R.drawable.previous_step_troubleshoot_ic),
            "",
            Modifier.size(Dimens.dp(14)),
            contentScale = m2.j_2.g
        )
    }
}

/**
 * Same three-step indicator with the current-step image last: two 14dp previous-step icons tinted
 * inactive, then the 20dp current-step image.
 */
@Composable
fun TroubleshootStepsVariant() {
    val packageId = remember { mutableStateOf("") }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = i0.h_2.e,
        verticalAlignment = p1.c_2.k
    ) {
        val planCoroutineFactory = yp.c_2.G(R.drawable.previous_step_troubleshoot_ic)

        androidx.compose.material3.Icon(
            planCoroutineFactory,
            "",
            Modifier.size(Dimens.dp(14)),
            ColorTokens.inactiveIcon
        )

        Spacers.Gap(width = 4)

        k8_2.i(Modifier.width(Dimens.dp(80)), 1.4.dp, ColorTokens.outline)

        Spacers.Gap(width = 4)

        androidx.compose.material3.Icon(
            yp.c_2.G(R.drawable.previous_step_troubleshoot_ic),
            "",
            Modifier.size(Dimens.dp(14)),
            ColorTokens.inactiveIcon
        )

        Spacers.Gap(width = 4)

        k8_2.i(Modifier.width(Dimens.dp(80)), 1.4.dp, ColorTokens.outline)

        Spacers.Gap(width = 3)

        androidx.compose.foundation.Image(
            yp.c_2.G(R.drawable.current_step_troubleshoot_ic),
            "",
            Modifier.size(Dimens.dp(20)),
            contentScale = m2.j_2.g
        )
    }
}

/**
 * Same three-step indicator with the current-step image in the middle, between a tinted
 * previous-step icon and an untinted previous-step image.
 */
@Composable
fun TroubleshootStepsAlternate() {
    val androidId = remember { mutableStateOf("") }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = i0.h_2.e,
        verticalAlignment = p1.c_2.k
    ) {
        androidx.compose.material3.Icon(
            yp.c_2.G(R.drawable.previous_step_troubleshoot_ic),
            "",
            Modifier.size(Dimens.dp(14)),
            ColorTokens.inactiveIcon
        )

        Spacers.Gap(width = 1)

        k8_2.i(Modifier.width(Dimens.dp(80)), 1.4.dp, ColorTokens.outline)

        val dataProvider = yp.c_2.G(R.drawable.current_step_troubleshoot_ic)

        androidx.compose.foundation.Image(
            dataProvider,
            "",
            Modifier.size(Dimens.dp(20)),
            contentScale = m2.j_2.g
        )

        k8_2.i(Modifier.width(Dimens.dp(80)), 1.4.dp, ColorTokens.outline)

        Spacers.Gap(width = 3)

        androidx.compose.foundation.Image(
            yp.c_2.G(R.drawable.previous_step_troubleshoot_ic),
            "",
            Modifier.size(Dimens.dp(14)),
            contentScale = m2.j_2.g
        )
    }
}

/**
 * Wires the family OTP dialog to the view model. The view model's onOtpRequested receives a
 * callback holding the coroutine scope, sheet state, dialog flag, loading flag and OTP state, and
 * the dialog is composed only while showDialog is true.
 */
@Composable
fun FamilyOtpDialog(
    ixveZoViewModel: family.IxveZoViewModel
) {
    val translations = lazyInject(LocalizedLabels::class.java)

    val otpEvents = components.SharedFlows.otpEvents

    val otpState = remember { mutableStateOf<Any?>(null) }

    val scope = rememberCoroutineScope()

    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(false)

    val showDialog = remember { mutableStateOf(false) }

    val isLoading = remember { mutableStateOf(false) }

    // Reassigned on every composition, but with the remembered instance, so a new callback is
    // built only when the scope or sheet state changes.
    ixveZoViewModel.onOtpRequested = remember(scope, sheetState) {
        ui.lambdas.ComposeCallbacks(scope, sheetState, showDialog, isLoading, otpState, 16)
    }

    if (showDialog.value) {
        xd.z3_2.d(
            remember(ixveZoViewModel) { ui.lambdas.DismissOtpDialog(ixveZoViewModel, otpState, 2) },
            p3.o_2(true)
        ) {
            ui.lambdas.OtpDialogContent(ixveZoViewModel, isLoading, otpState, otpEvents, translations, 3)
                .invoke(currentComposer, 0)
        }
    }
}

/**
 * Builds the billing screen as a Scaffold on a white background; the top bar, bottom bar, body and
 * back action all share one BillingViewModel and coroutine scope, and the argument goes only to
 * the body.
 */
@Composable
fun LoadingBanner(
    argument: String?
) {
    val billingViewModel = lazyInject(app.billing.BillingViewModel::class.java)

    val scope = rememberCoroutineScope()

    val labelsViewModel = lazyInject(LocalizedLabels::class.java)

    // Keyed on a constant, so the billing start effect runs once per entry into composition.
    LaunchedEffect(true, block = ui.lambdas.BillingStartEffect(billingViewModel, null))

    // The action passed as onBack is remembered per scope and view model, so recompositions reuse
    // it.
    pa.t_2.a(onBack = remember(scope, billingViewModel) {
        ui.lambdas.BillingBackAction(scope, billingViewModel, 2)
    })

    androidx.compose.material3.Scaffold(
        topBar = {
            ui.lambdas.BillingTopBar(scope, billingViewModel, labelsViewModel).invoke(currentComposer, 0)
        },
        bottomBar = {
            ui.lambdas.BillingBottomBar(billingViewModel, 22).invoke(currentComposer, 0)
        },
        containerColor = androidx.compose.ui.graphics.Color.White,
        content = { paddingValues ->
            ui.lambdas.BillingContent(argument, billingViewModel, 2).invoke(paddingValues, currentComposer, 0)
        }
    )
}

/**
 * Shows a vertically laid-out list built from the number-selection view model from Koin, filling
 * the space below a 20dp top padding, with the selected number and labels passed to each item.
 */
@Composable
fun NumberPicker(
    modifier: Modifier,
    selectedNumber: String?
) {
    val labelsViewModel: numbers.NumberSelectionViewModel = koinViewModel()
    val labels = lazyInject(LocalizedLabels::class.java)
    val status = androidx.compose.foundation.lazy.rememberLazyListState()

    LaunchedEffect(true, block = ui.lambdas.NumberListStartEffect(labelsViewModel, null))

    // Rebuilt on every composition with the same two entries, "0" and "1", before being used as a
    // key for the content lambda.
    val numberList = ArrayList<String>(2)
    for (index in 0 until 2) {
        numberList.add(index.toString())
    }

    fa.i_2.e(
        modifier = modifier
            .fillMaxSize()
            .padding(top = Dimens.dp(20)),
        state = status,
        content = remember(numberList, labelsViewModel, labels, selectedNumber) {
            ui.lambdas.ListItemsContent(numberList, labelsViewModel, selectedNumber, labels, 26)
        }
    )
}
