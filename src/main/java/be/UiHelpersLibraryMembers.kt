@file:Suppress("UNCHECKED_CAST")

package be

import alignment.AlignHelpers
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.ActionMode
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.TextView
import layout.LayoutWeightElement
import animation.AnimationSpecs
import animation.FloatAnimations
import appcompat.CompatTextView
import appcore.LazyLists
import appcore.RequestInfo
import appcore.SchemaName
import appcore.ViewModelResolver
import appcore.ViewModelSupport
import borders.Borders
import bottomsheets.SheetToggle
import canvas.Canvases
import app.reorder.ReorderLambda
import app.sync.CheckoutViewModel
import app.checkout.model.BridavexConnectionCheckoutData
import app.ui.screens2.ActionBlock
import app.ui.screens2.ComposableActionBlock
import checkoutstate.PaymentState
import checks.ArgumentChecks
import clip.ClipHelpers
import clipshapes.RoundedClip
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import colors.AppColors
import com.telmetec.R
import commentinput.TextValueUpdate
import common.CommonUtils
import app.complaints.ComplaintFormHandler
import app.complaints3.ComplaintViewModel
import app.forms.AppText
import components.AppButton
import components.Dialogs
import composeutils.ComposeUtils
import app.content.ContentLambda
import contactrestart.ContactRestart
import contactscreen.ContactTopBar
import app.contactinfo.ContactDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import dashboard.DashboardViewModel
import dashboardbar.DashboardBottomBar
import dashboardbar.DashboardTopBar
import app.dashboard2.DashboardRepository
import dashboardrestart.DashboardRestart
import density.DensityImpl
import density.LinearFontScaleConverter
import density.PackedSize
import dimens.ScaledDimens
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import com.google.android.gms.dynamic.ObjectWrapper
import feedbackrestart.FeedbackIntroRestart
import feedbacksheet.HideFeedbackSheet
import feedbackstate.ConfirmStateChange
import feedbackstate.FeedbackRestart
import feedbackvm.FeedbackViewModel
import flowstate.FlowStates
import fontscaling.FontScaleConverters
import graphics.AndroidImageBitmap
import graphics.ColorValues
import graphics.GraphicsUtils
import handles.PopupRestart
import images.ImagePainters
import injection.Injector
import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import koincompose.KoinScopes
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.FlowLayouts
import layout.LayoutHelpers
import layout.RowPolicies
import lazylist.LazyListStates
import localecompat.DecimalFormats
import mapsdelegate.BitmapDescriptors
import com.google.android.gms.maps.model.RuntimeRemoteException
import mapsexceptions.MapsApiException
import mapsstate.CameraUpdates
import material.BottomSheets
import material.Cards
import material.ColorScheme
import material.ColorSchemeLocals
import material.MaterialHelpers
import material.Scaffolds
import material.SheetProperties
import material.SheetState
import material.TextFieldDefaults
import material.TextFields
import material.Typography
import material.TypographyLocals
import measure.ContentScales
import app.dalmera.ui.ScreenContentLambda
import menuitem.MenuEntry
import menuitems.MenuItemClick
import menuitems.MenuItemRestart
import menuitems.MenuItemSemantics
import data.dashboard.MenuItemResponse
import misc.MiscHelpers
import androidx.compose.ui.Alignment
import ui.Alignments
import ui.BaseModifier
import androidx.compose.ui.Modifier
import modifier.ModifierHelpers
import node.NodeSetters
import ordersheet.OrderViewModel
import images.Images
import parcels.ParcelHelper
import app.paymentmethod.sheet.PaymentMethodSheetContent
import paymentmethods.PaymentSheetRestart
import paymentsheets.DismissSheet
import platform.PlatformLocals
import androidx.compose.ui.platform.ViewConfiguration
import popup.PopupProperties
import popup.Popups
import popup.SecurePolicy
import precomputed.PrecomputedTextParams
import preconditions.Checks
import navigation.savable.UserProfileDetails
import provisioncard.ProvisionCardContent
import caltetia.ProvisionResponse
import provisionsettings.ProvisionRestart
import provisionvm.CalteTiaViewModel
import ratingoptions.RatingIcon
import ratingoptions.SelectRating
import androidx.compose.runtime.Composer
import runtime.updateBlock
import runtime.Composers
import runtime.EffectsHelpers
import runtime.RuntimeHelpers
import schedulepayment.ScheduleRestart
import app.schedulepayment2.SchedulePaymentsListItemResponse
import schedulesheet.InitialSheetState
import app.payment3.ScheduleNewPaymentViewModel
import selection.DefaultHandleRestart
import selection.HandleContent
import selection.HandleDimensions
import selection.HandleDrawModifier
import selection.HandlePositionProvider
import selection.HandleSemantics
import selection.OffsetProvider
import selection.SelectionHandleRestart
import selectioncallback.WrappedActionModeCallback
import selectionclicks.OptionClick
import semantics.SemanticsModifiers
import shadowcache.ShadowCache
import shapes.Shapes
import sharedui.OrderCardContent
import app.ixvivan.PaymentScreenLambda
import sharedui.SurveyRestart
import sharedui.TopBarClick
import sheetactions.ButtonLabel
import sheetactions.DismissAction
import sheetactions.SheetToggleAction
import sheetcontent.InitialSheetVisibility
import sheetcontent.SheetContent
import sheetcontent.TopBarRestart
import sheetdismiss.StateToggle
import sheetvisibility.InitialVisibility
import spacers.Spacers
import surveystate.ShowSurveySheet
import surveysubmit.SubmitSurvey
import text.TextRanges
import text.TextStyle
import textcompat.TextViewApi28
import textfieldlabels.CommentPlaceholder
import e3.TextFieldValue
import app.topbar.TopBarItem
import topbarcontent.TopBarItemContent
import app.language.LocalizedLabels
import tutorialclicks.TutorialClick
import tutorialitems.TutorialItemRestart
import tutorialitems.TutorialSemantics
import app.helpsupport.videodetail.VideoDetailItem
import uiutils.Dimensions
import uiutils.DrawScopeHelpers
import unnamed.ComposeHelpers
import unnamed.DrawLambda
import unnamed.RestartWithState
import unnamed.SemanticsBlock
import ixrorix.PaymentMethodsViewModel
import app.home.IxrorixAccountViewModel
import vas.VasDialogState
import app.subscription.VasListingViewModel
import vaslisting.DialogDismissAction
import vaslisting.VasListContent
import vaslisting.VasScreenRestart
import viewmodelowner.LocalViewModelOwner
import volley.CacheEntry
import volley.NetworkResponse
import volley.VolleyLog
import c1.*

/**
 * Members that R8 merged into UiHelpers' companion from library internals: Maps SDK initialisation (the
 * delegate/renderer setup and its two flags), the ripple shadow cache's bitmap draw, an IAP request-parameter
 * router, PrecomputedText params, the font-weight adjustment, Volley's cache header parse, Compose runtime's
 * scope-map helpers, TextViewCompat's font spacing and action-mode wrapper, Compose UI's Density(context),
 * foundation's selection handle (popup, handle, default handle) and the TextFieldValue-to-ExtractedText copy.
 * They use no app classes, the served libraries have them, and nothing calls them, so this file stays out of
 * the build (build/left-out.txt).
 */
object UiHelpersLibraryMembers {
    // Written under the class lock in initRenderer, which only ever sets it to true.
    @JvmField
    var initialized = false

    // Defaults to 1. initRenderer sets it to 2 when the service reports 2.
    @JvmField
    var rendererType = 1

    /**
     * Renders a black square with a circle of radius [scale] into the shared cached bitmap.
     */
    @JvmStatic
    fun drawCachedBitmap(drawCache: CacheDrawScope, scale: Float): AndroidImageBitmap {
        // ceil comes before doubling, so a scale of 10.3 rounds up to 11 and gives a width of
        // 22.
        val width: Int = Math.ceil(scale.toDouble()).toFloat().toInt() * 2
        var drawHolder = ShadowCache.imageBitmap
        var canvas = ShadowCache.canvas
        var drawScope = ShadowCache.drawScope

        // The shared bitmap is replaced only when it is too small in either dimension, so it
        // only ever grows and may be larger than width. The canvas is recreated together with
        // the bitmap because it draws into that bitmap.
        if (drawHolder == null || canvas == null || width > drawHolder.bitmap.width || width > drawHolder.bitmap.height) {
            drawHolder = GraphicsUtils.createImageBitmap(width, width, 1)
            ShadowCache.imageBitmap = drawHolder
            canvas = GraphicsUtils.createCanvas(drawHolder)
            ShadowCache.canvas = canvas
        }

        // The draw scope doesn't depend on the bitmap size, so it is created once and reused
        // across all later calls.
        if (drawScope == null) {
            drawScope = CanvasDrawScope()
            ShadowCache.drawScope = drawScope
        }
        val drawParams = drawScope.drawParams
        val layoutDirection = drawCache.layoutDirection
        val bitmap = drawHolder.bitmap
        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()
        // Width float bits go in the high 32 bits and height bits in the low 32. A 22×22
        // bitmap puts the raw bits of 22.0f into both halves.
        val bitmapSize = (bitmapWidth.toRawBits().toLong() shl 32) or (bitmapHeight.toRawBits().toLong() and 0xffffffffL)
        // drawParams belong to the shared draw scope, which other callers also use. Its
        // current values are saved here and put back after drawing.
        val previousDensity = drawParams.density
        val previousLayoutDirection = drawParams.layoutDirection
        val previousCanvas = drawParams.canvas
        val previousSize = drawParams.size
        drawParams.density = drawCache
        drawParams.layoutDirection = layoutDirection
        drawParams.canvas = canvas
        drawParams.size = bitmapSize
        canvas.save()
        // This rect spans the full current size of the cached bitmap. That size can exceed
        // width when an earlier call made the bitmap for a larger scale.
        DrawScopeHelpers.drawRect(drawScope, ColorValues.transparent, 0L, drawScope.drawContext.currentSize(), 0.0f, 58)
        // The size packs scale into both halves, which gives a scale × scale rect at the
        // origin.
        DrawScopeHelpers.drawRect(
            drawScope, GraphicsUtils.color(4278190080L), 0L,
            (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL), 0.0f, 120
        )
        // The center is packed as (scale, scale) and the radius is scale, so the circle
        // touches the edges of a 2·scale square at the origin.
        DrawScopeHelpers.drawCircle(
            drawScope, GraphicsUtils.color(4278190080L), scale,
            (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL), null, 120
        )
        // restore pairs with the save above. The four assignments after it put back every
        // field changed on drawParams, so this call leaves the shared scope as it found it.
        canvas.restore()
        drawParams.density = previousDensity
        drawParams.layoutDirection = previousLayoutDirection
        drawParams.canvas = previousCanvas
        drawParams.size = previousSize
        return drawHolder
    }

    // Reads key from requestInfo's IAP parameters first and falls back to extras read as a
    // CharSequence. A null stored in requestInfo also falls back to extras. The result is null
    // when neither has the key or both inputs are null.
    @JvmStatic
    fun getParameterValue(key: String, extras: Bundle?, requestInfo: RequestInfo?): Any? {
        var value: Any? = null
        if (requestInfo != null) {
            if (requestInfo.params.containsKey(SchemaName.IAPParameters)) {
                value = requestInfo.params[SchemaName.IAPParameters]?.get(key)
            }
        }

        var value1: CharSequence? = null
        if (extras != null) {
            value1 = extras.getCharSequence(key)
        }

        if (value == null) {
            return value1
        } else {
            return value
        }
    }

    // Returns 2 when the key is in the first key set of the IAP rule, 3 when it is in the
    // second, and 1 otherwise. A key listed in both sets gets 2, because the first set is
    // checked first.
    @JvmStatic
    fun getParameterPriority(parameter: String): Int {
        val rexex = RequestInfo.parameterRules
        val optionalKeys =
            rexex[SchemaName.IAPParameters]?.component1() as Set<String>?
        val mandatoryKeys =
            rexex[SchemaName.IAPParameters]?.component2() as Set<String>?

        if (optionalKeys?.contains(parameter) == true) {
            return 2
        } else if (mandatoryKeys?.contains(parameter) == true) {
            return 3
        }
        return 1
    }

    @JvmStatic
    fun createTextLayoutParams(
        textView: CompatTextView
    ): PrecomputedTextParams {

        val textDir: TextDirectionHeuristic
        val breakStrategy: Int
        val hyphenationFrequency: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the params are read straight from the view, so the manual path below
            // only runs on older releases.
            return PrecomputedTextParams(TextViewApi28.getTextMetricsParams(textView))
        } else {
            // The paint is copied, so later changes to the view's paint don't change the
            // returned params.
            val textPaint = TextPaint(textView.paint)
            // Password fields are always laid out left to right, whatever their content or
            // locale.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                textDir = TextDirectionHeuristics.LTR
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    && (textView.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
                val digitStrings =
                        TextViewApi28.getDigitStrings(DecimalFormats.getInstance(textView.textLocale))
                when (Character.getDirectionality(digitStrings[0].codePointAt(0))) {
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ->
                        textDir = TextDirectionHeuristics.RTL
                    else ->
                        textDir = TextDirectionHeuristics.LTR
                }
            } else {
                // Always need to resolve layout direction first
                val isRtlLayout: Boolean = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // then decide which TextDirection among FIRSTSTRONG_RTL, FIRSTSTRONG_LTR, ANYRTL_LTR,
                // LTR, RTL, LOCALE should be used.
                when (textView.textDirection) {
                    View.TEXT_DIRECTION_FIRST_STRONG_RTL ->
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    View.TEXT_DIRECTION_FIRST_STRONG_LTR -> textDir =
                        TextDirectionHeuristics.FIRSTSTRONG_LTR

                    View.TEXT_DIRECTION_ANY_RTL_LTR -> textDir =
                        TextDirectionHeuristics.ANYRTL_LTR

                    View.TEXT_DIRECTION_LTR -> textDir = TextDirectionHeuristics.LTR
                    View.TEXT_DIRECTION_RTL -> textDir = TextDirectionHeuristics.RTL
                    View.TEXT_DIRECTION_LOCALE -> textDir = TextDirectionHeuristics.LOCALE
                    else ->
                        textDir = if (isRtlLayout)
                            TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else
                            TextDirectionHeuristics.FIRSTSTRONG_LTR
                }
            }

            // Break strategy and hyphenation frequency are taken as the view holds them at
            // this moment.
            breakStrategy = textView.breakStrategy
            hyphenationFrequency = textView.hyphenationFrequency

            return PrecomputedTextParams(textPaint, textDir, breakStrategy, hyphenationFrequency)
        }
    }

    // Sets up the maps delegates once per process, holding the class lock. It returns 0 on
    // success or when already initialized, and the error code when MapsApiException is thrown.
    // A RemoteException while creating the delegates is rethrown as RuntimeRemoteException and
    // leaves initialized false, so a later call tries again.
    @JvmStatic
    fun initRenderer(context: Context): Int {
        synchronized(UiHelpers::class.java) {
            // This check runs on the parameter because Java callers can still pass null
            // despite the Kotlin type.
            Checks.checkNotNull(context, "Context is null")
            Log.d("c", "preferredRenderer: ".plus("null"))
            if (initialized) {
                return 0
            }
            val creator = try {
                MiscHelpers.getMapsCreator(context)
            } catch (e_: MapsApiException) {
                return e_.errorCode
            }

            try {
                val cameraDelegate = creator.newCameraUpdateFactoryDelegate()
                Checks.checkNotNullValue(cameraDelegate)
                CameraUpdates.delegate = cameraDelegate

                val bitmapDelegate = creator.newBitmapDescriptorFactoryDelegate()
                // An existing BitmapDescriptors delegate is kept. The CameraUpdates delegate
                // above is replaced on every initialization that gets this far.
                if (BitmapDescriptors.delegate == null) {
                    Checks.checkNotNull(bitmapDelegate, "delegate must not be null")
                    BitmapDescriptors.delegate = bitmapDelegate
                }
            } catch (e2: RemoteException) {
                throw RuntimeRemoteException(e2)
            }

            // initialized is set before the renderer query, so a RemoteException during the
            // query is only logged. It doesn't undo initialization, and later calls still
            // return 0.
            initialized = true
            try {
                val parcelResult = creator.transactAndReadException(9, creator.obtainAndWriteInterfaceToken())
                val renderer = parcelResult.readInt()
                parcelResult.recycle()

                // Any reply other than 2 leaves rendererType at its default of 1, which is
                // logged as LEGACY.
                if (renderer == 2) {
                    rendererType = 2
                }

                val wrapper = ObjectWrapper.wrap(context)
                val wrapParcel = creator.obtainAndWriteInterfaceToken()
                ParcelHelper.writeStrongInterface(wrapParcel, wrapper)
                wrapParcel.writeInt(0)
                creator.transactOneway(10, wrapParcel)
            } catch (e2: RemoteException) {
                Log.e("c", "Failed to retrieve renderer type or log initialization.", e2)
            }

            Log.d(
                "c",
                "loadedRenderer: "
                        .plus(
                            when (rendererType) {
                                1 -> "LEGACY"
                                2 -> "LATEST"
                                else -> "null"
                            }
                        )
            )
            return 0
        }
    }

    // Applies the configuration's font weight adjustment to typeFace. It returns null when
    // nothing applies: below API 31, when the adjustment is Int.MAX_VALUE (undefined), when it
    // is 0, or when typeFace is null.
    @JvmStatic
    fun adjustTypefaceWeight(config: Configuration, typeFace: Typeface?): Typeface? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && config.fontWeightAdjustment != Int.MAX_VALUE
                && config.fontWeightAdjustment != 0 && typeFace != null) {
            val currentWeight = typeFace.weight
            val newWeight = config.fontWeightAdjustment + currentWeight
            // Typeface weights range from 1 to 1000. Weight 400 with an adjustment of 300
            // gives 700, while 900 with 300 gives 1200 and is clamped to 1000. A negative
            // adjustment larger than the weight is clamped to 1.
            val adjustedWeight = newWeight.coerceIn(1, 1000)

            return Typeface.create(typeFace,
                    adjustedWeight,
                    typeFace.isItalic)
        }
        return null
    }

    // Builds a cache entry from the response headers. It returns null when headers are missing
    // or when Cache-Control carries no-cache or no-store. softTtl and ttl are absolute epoch
    // milliseconds based on the device clock at the moment of the call.
    @JvmStatic
    fun parseCacheEntry(response: NetworkResponse): CacheEntry? {
        // Every expiry below is an offset from this single reading, so softTtl and ttl share
        // one clock value.
        val now = System.currentTimeMillis()

        val headers: Map<String, String> = response.headers ?: return null

        var serverDate: Long = 0
        var lastModified: Long = 0
        var serverExpires: Long = 0
        var softExpire: Long
        var finalExpire: Long
        var maxAge: Long = 0
        var staleWhileRevalidate: Long = 0
        var hasCacheControl = false
        var mustRevalidate = false

        var headerValue: String?

        headerValue = headers["Date"]
        if (headerValue != null) {
            serverDate = parseHttpDate(headerValue)
        }

        headerValue = headers["Cache-Control"]
        if (headerValue != null) {
            hasCacheControl = true
            // Tokens are split on commas and trimmed. If the number after max-age= or
            // stale-while-revalidate= doesn't parse, the value held so far stays in place,
            // which is 0 if none was seen.
            val tokens = headerValue.split(",")
            for (i in tokens.indices) {
                val token: String = tokens[i].trim { it <= ' ' }
                // This returns at once, so no cache entry is produced and the headers after
                // this point are never read.
                if (token == "no-cache" || token == "no-store") {
                    return null
                } else if (token.startsWith("max-age=")) {
                    try {
                        // "max-age=" is 8 characters long, so "max-age=60" yields 60 seconds.
                        maxAge = token.substring(8).toLong()
                    } catch (e: Exception) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // "stale-while-revalidate=" is 23 characters long, so the number
                        // starts right after it.
                        staleWhileRevalidate = token.substring(23).toLong()
                    } catch (e: Exception) {
                    }
                } else if (token == "must-revalidate"
                        || token == "proxy-revalidate") {
                    mustRevalidate = true
                }
            }
        }

        headerValue = headers["Expires"]
        if (headerValue != null) {
            serverExpires = parseHttpDate(headerValue)
        }

        headerValue = headers["Last-Modified"]
        if (headerValue != null) {
            lastModified = parseHttpDate(headerValue)
        }

        // headerValue is reused for every header, and entry.etag takes whatever it holds at
        // the end. ETag therefore has to stay the last header read.
        headerValue = headers["ETag"]

        // A Cache-Control header takes precedence over Expires even when it has no max-age. In
        // that case maxAge stays 0 and softTtl equals now.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000
            // With max-age=60 and stale-while-revalidate=30 at now = T, softTtl is T+60000 and
            // ttl is T+90000. With must-revalidate or proxy-revalidate, ttl stays at T+60000.
            finalExpire = if (mustRevalidate) softExpire else softExpire + staleWhileRevalidate * 1000
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            // Default semantic for Expire header in HTTP specification is softExpire.
            softExpire = now + (serverExpires - serverDate)
            // Take Date 10:00:00 and Expires 10:05:00. This gives softTtl = ttl = now + 300000
            // ms. Only the server-side difference is used, so a device clock set apart from
            // the server doesn't stretch or shrink it.
            finalExpire = softExpire
        } else {
            // This branch covers no Cache-Control, a missing or unparseable Date, or an
            // Expires earlier than Date. Both TTLs are 0, which is already in the past for any
            // current time.
            softExpire = 0
            finalExpire = softExpire
        }

        val entry = CacheEntry()
        entry.data = response.data
        entry.etag = headerValue
        entry.softTtl = softExpire
        entry.ttl = finalExpire
        // serverDate and lastModified are 0 when their header was absent or failed to parse.
        entry.serverDate = serverDate
        entry.lastModified = lastModified
        entry.responseHeaders = headers
        entry.allResponseHeaders = response.allHeaders
        return entry
    }

    /**
     * 字符串匹配方法  匹配http头部的字符集
     */
    @JvmStatic
    fun parseCharset(headers: Map<String, String>?): String {
        headers?.let {
            val contentType = headers["Content-Type"]
            if (contentType != null) {
                val params = contentType.split(";")
                // Index 0 is the media type itself, so only the parameters after the first ';'
                // are searched. "text/html; charset=ISO-8859-1" yields "ISO-8859-1".
                for (i in 1 until params.size) {
                    val pair = params[i].trim { it <= ' ' }.split("=")
                    // The name must be exactly "charset" in lower case, and the parameter must
                    // split into exactly two parts. "Charset=x", "charset = x" and "a=b=c" are
                    // skipped, and quotes around a value are kept.
                    if (pair.size == 2 && pair[0] == "charset") {
                        return pair[1]
                    }
                }
            }
        }
        // This default also applies when headers is null, Content-Type is missing, or no
        // charset parameter is found.
        return "utf-8"
    }

    /**
     * 匹配http响应头部的Date字段 匹配Date字段的生成时间
     *
     * @param dateStr Time to parse
     * @return Epoch time, or 0 if time string can't be parsed
     */
    @JvmStatic
    fun parseHttpDate(dateStr: String): Long {
        return try {
            // A new SimpleDateFormat is made on every call because its instances hold mutable
            // parse state, which concurrent callers must not share. Locale.US keeps the
            // English day and month names matching whatever the device locale is.
            val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
            format.timeZone = TimeZone.getTimeZone("GMT")
            format.parse(dateStr).time
        } catch (e: ParseException) {
            // Servers often send "0" or "-1" for an already expired Expires, so those are
            // logged at debug level only. Any other unparseable string is logged as an error.
            // Both cases return 0.
            if ("0" != dateStr && "-1" != dateStr) {
                Log.e("Volley", VolleyLog.buildMessage("Unable to parse dateStr: %s, falling back to 0", dateStr), e)
            } else {
                VolleyLog.debug("Unable to parse dateStr: %s, falling back to 0", dateStr)
            }
            0
        }
    }

    // Removes one value from key's entry and reports whether anything was removed. It returns
    // false, leaving the map untouched, when the key is absent or its single value doesn't
    // match.
    @JvmStatic
    fun removeMapEntry(map: MutableScatterMap<Any?, Any?>, key: Any?, value: Any?): Boolean {
        val entry: Any = map.get(key) ?: return false
        if (entry is MutableScatterSet<*>) {
            val set = entry as MutableScatterSet<Any?>
            val result: Boolean = set.remove(value)
            // The key is dropped as soon as its set empties, so this path leaves no key mapped
            // to an empty set.
            if (result && set.isEmpty()) {
                map.remove(key)
            }
            return result
        } else if (entry == value) {
            map.remove(key)
            return true
        }
        return false
    }

    /**
     * Removes all values for the specified [value]. Does nothing if no keys are mapped to this
     * value.
     */
    @JvmStatic
    fun removeValueFromAllEntries(map: MutableScatterMap<Any?, Any?>, value: Any?) {
        // The map keeps one control byte per slot, packed eight to a Long in metadata. A byte
        // below 128 marks a slot that holds an entry; any other byte marks a slot that is
        // empty or deleted.
        val metadata = map.metadata
        // lastIndex is metadata.size - 2, so when metadata holds fewer than two Longs nothing
        // is scanned at all.
        val lastIndex: Int = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex: Int = 0
            while (true) {
                var slot = metadata[groupIndex]
                // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080, the high bit of every byte. The
                // test is true when at least one of the eight bytes is a full slot. A group
                // made only of empty or deleted slots is passed over without reading any
                // values.
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // For every group before lastIndex, groupIndex - lastIndex is negative, so
                    // its inverse is non-negative and the shift yields 0, giving a bitCount of
                    // 8. At groupIndex == lastIndex the inverse is -1, the shift yields 1, and
                    // bitCount is 7.
                    val bitCount: Int = 8 - (groupIndex - lastIndex).inv().ushr(31)
                    var slotOffset: Int = 0
                    while (slotOffset < bitCount) {
                        // The low byte is the control byte of the current slot. Each step
                        // shifts slot right by 8, so the bytes are read from lowest to highest
                        // in step with slotOffset.
                        if ((slot and 0xFFL) < 128L) {
                            // Each group covers eight consecutive slots, so group 2 at offset
                            // 5 is values index 21.
                            val index = (groupIndex shl 3) + slotOffset
                            val oldValue = map.values[index]
                            // A key with several values stores them as a MutableScatterSet,
                            // and that entry is removed only once its set is left empty. A key
                            // with a single stored value is removed only when that value is
                            // the identical object; an equal but distinct object is kept.
                            val removed = if (oldValue is MutableScatterSet<*>) {
                                val set = oldValue as MutableScatterSet<Any?>
                                set.remove(value)
                                set.isEmpty()
                            } else {
                                oldValue === value
                            }
                            if (removed) {
                                map.removeValueAt(index)
                            }
                        }
                        slot = slot shr 8
                        slotOffset++
                    }
                    // Only the group at lastIndex has a bitCount other than 8, so this ends
                    // the scan after that group. The check below ends it when that group held
                    // no full slot.
                    if (bitCount != 8) return
                }
                if (groupIndex == lastIndex) {
                    return
                }
                groupIndex++
            }
        }
    }

    @JvmStatic
    fun setTopFontSpacing(textView: TextView, topPadding: Int) {
        // topPadding must be non-negative. The check runs before either API path.
        CommonUtils.checkNonNegative(topPadding)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextViewApi28.setFirstBaselineToTopHeight(textView, topPadding)
        } else {
            val fontMetrics = textView.paint.fontMetricsInt
            val originalTopSpaceHeight: Int
            // With font padding the text's top edge follows fontMetrics.top, and otherwise it
            // follows ascent. Both are negative distances above the baseline.
            if (textView.includeFontPadding) {
                originalTopSpaceHeight = fontMetrics.top
            } else {
                originalTopSpaceHeight = fontMetrics.ascent
            }
            // With top = -30 and topPadding = 40, the view's top padding becomes 10. A
            // topPadding of 30 or less leaves the padding untouched, because the font's own
            // space already reaches that far.
            if (topPadding > abs(originalTopSpaceHeight)) {
                textView.setPadding(textView.paddingLeft,
                        topPadding + originalTopSpaceHeight,
                        textView.paddingRight,
                        textView.paddingBottom)
            }
        }
    }

    @JvmStatic
    fun setBottomFontSpacing(textView: TextView, bottomPadding: Int) {
        CommonUtils.checkNonNegative(bottomPadding)
        val fontMetrics = textView.paint.fontMetricsInt
        val originalBottomSpaceHeight: Int
        if (textView.includeFontPadding) {
            // bottom and descent are positive distances below the baseline.
            originalBottomSpaceHeight = fontMetrics.bottom
        } else {
            originalBottomSpaceHeight = fontMetrics.descent
        }

        // With bottom = 10 and bottomPadding = 40, the bottom padding becomes 30. A
        // bottomPadding of 10 or less leaves the padding untouched.
        if (bottomPadding > abs(originalBottomSpaceHeight)) {
            textView.setPadding(textView.paddingLeft,
                    textView.paddingTop,
                    textView.paddingRight,
                    bottomPadding - originalBottomSpaceHeight)
        }
    }

    @JvmStatic
    fun setLineSpacingPx(textView: TextView, lineHeight: Int) {
        CommonUtils.checkNonNegative(lineHeight)
        val paint = textView.paint
        // Passing null makes getFontMetricsInt return the font's recommended line spacing in
        // pixels.
        val originalLineHeight: Int = paint.getFontMetricsInt(null)
        // With a font spacing of 50 and a lineHeight of 60, 10 px of extra spacing is added at
        // multiplier 1.0. When the two are equal, the view's current spacing is left as it is,
        // including any extra spacing set earlier.
        if (lineHeight != originalLineHeight) {
            textView.setLineSpacing(
                    (lineHeight - originalLineHeight).toFloat(), 1.0f)
        }
    }

    @JvmStatic
    fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
        // Unwrapping applies from API 26 upward while wrapping only happens on API 26 and 27.
        // A wrapper created there is therefore always stripped, and any other callback,
        // including null, passes through.
        return if (callback is WrappedActionModeCallback && Build.VERSION.SDK_INT >= 26) callback.wrappedCallback else callback
    }

    @JvmStatic
    fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
        val sdkInt = Build.VERSION.SDK_INT
        // Only API 26 and 27 get the wrapper. Null and already wrapped callbacks come back
        // unchanged, so a callback is never wrapped twice.
        if (sdkInt >= 26 && sdkInt <= 27 && callback !is WrappedActionModeCallback && callback != null) {
            return WrappedActionModeCallback(callback, textView)
        }
        return callback
    }

    // When FontScaleConverters has no converter for this scale, LinearFontScaleConverter is
    // used with the same fontScale.
    @JvmStatic
    fun createDensity(context: Context): DensityImpl {
        val fontScale = context.resources.configuration.fontScale
        return DensityImpl(
            context.resources.displayMetrics.density, fontScale,
            FontScaleConverters.forScale(fontScale) ?: LinearFontScaleConverter(fontScale)
        )
    }

    @JvmStatic
    fun SelectionHandlePopup(
        offsetProvider: OffsetProvider,
        alignment: Alignment,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(476043083)
        var dirty: Int
        if ((changed and 6) == 0) {
            // Bit 8 in changed tells whether offsetProvider is compared as an instance or by
            // equality.
            val providerChanged = if ((changed and 8) == 0) composer.changed(offsetProvider) else composer.changedInstance(offsetProvider)
            dirty = (if (providerChanged) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the low bit of each of the three argument slots. 146 is 2 | 16
        // | 128, meaning all three are unchanged.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            val alignmentChanged = if ((dirty and 0x70) == 32) 1 else 0
            // The provider counts as changed when its slot reads 4, or when bit 8 is set and
            // an instance comparison reports a change. The alignment counts as changed when
            // its slot reads 32. Either one rebuilds the position provider.
            val invalid = (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changedInstance(offsetProvider))) 0 else 1) or
                alignmentChanged
            var positionProvider = composer.rememberedValue()
            if (invalid != 0 || positionProvider === Composers.empty) {
                positionProvider = HandlePositionProvider(alignment, offsetProvider)
                composer.updateRememberedValue(positionProvider)
            }
            // In the flags, content's bits move from 0x380 to 0x1c00 for Popup, and 0x180 is
            // added as a fixed slot value.
            Popups.Popup(
                positionProvider as HandlePositionProvider, null,
                PopupProperties(false, true, SecurePolicy.Inherit, false), content, composer,
                dirty shl 3 and 0x1c00 or 0x180, 2
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = PopupRestart(offsetProvider, alignment, content, changed, 6)
        }
    }

    @JvmStatic
    fun SelectionHandle(
        offsetProvider: OffsetProvider,
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        handlesCrossed: Boolean,
        minTouchTargetSize: Long,
        lineHeight: Float,
        modifier: androidx.compose.ui.Modifier,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-466280168)
        var dirty: Int
        if ((changed and 6) == 0) {
            val providerChanged = if ((changed and 8) == 0) composer.changed(offsetProvider) else composer.changedInstance(offsetProvider)
            dirty = (if (providerChanged) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(isStartHandle)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(direction)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(handlesCrossed)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // minTouchTargetSize's slot is always set to 0x2000 without comparison.
            dirty = dirty or 0x2000
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 1048576 else 524288)
        }
        var touchTargetSize = minTouchTargetSize
        // 533650 is 2+16+128+1024+8192+524288. lineHeight's slot (0x70000) lies outside the
        // mask 0x82493, so a change in lineHeight alone never forces a run.
        if (composer.shouldExecute(dirty and 1, (0x82493 and dirty) != 533650)) {
            composer.startDefaults()
            val resolvedDirty: Int
            // The passed size is kept only when bit 0 of changed is set and the defaults are
            // still valid. Otherwise it is replaced. Either way the 0xe000 slot is cleared
            // from resolvedDirty.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolvedDirty = dirty and 0xe000.inv()
            } else {
                resolvedDirty = dirty and 0xe000.inv()
                // unspecified size
                touchTargetSize = 9205357640488583168L
            }
            composer.endDefaults()
            val isLeft: Boolean
            // The start handle is on the left for LTR with handles uncrossed, or RTL with
            // handles crossed. The end handle is on the left exactly when the start handle
            // would not be. For example, LTR with crossed handles puts the start handle on the
            // right.
            if (isStartHandle) {
                isLeft = direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                    direction == ResolvedTextDirection.Rtl && handlesCrossed
            } else {
                isLeft = !(direction == ResolvedTextDirection.Ltr && !handlesCrossed ||
                    direction == ResolvedTextDirection.Rtl && handlesCrossed)
            }
            val alignment = if (isLeft) ModifierHelpers.topRight else ModifierHelpers.topLeft
            val providerBits = resolvedDirty and 0xe
            // The semantics block is rebuilt when the provider changes, when isStartHandle's
            // slot reads 32, or when isLeft differs from the last run.
            val semanticsInvalid = (providerBits == 4 || (resolvedDirty and 8) != 0 && composer.changedInstance(offsetProvider)) or
                ((resolvedDirty and 0x70) == 32) or composer.changed(isLeft)
            var semanticsValue = composer.rememberedValue()
            if (semanticsInvalid || semanticsValue === Composers.empty) {
                semanticsValue = HandleSemantics(offsetProvider, isStartHandle, isLeft)
                composer.updateRememberedValue(semanticsValue)
            }
            val handleModifier = SemanticsModifiers.semantics(modifier, false, semanticsValue as Function1<Any?, Unit>)
            val viewConfiguration = composer.consume(PlatformLocals.localViewConfiguration) as ViewConfiguration
            // providerBits passes the provider's own slot through, and 0x180 fills content's
            // slot.
            SelectionHandlePopup(
                offsetProvider, alignment,
                ComposableLambdas.composableLambda(
                    1365123137,
                    HandleContent(viewConfiguration, touchTargetSize, isLeft, handleModifier, offsetProvider),
                    composer
                ),
                composer, providerBits or 0x180
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = SelectionHandleRestart(
                offsetProvider, isStartHandle, direction, handlesCrossed, touchTargetSize, lineHeight, modifier, changed
            )
        }
    }

    @JvmStatic
    fun DefaultSelectionHandle(
        modifier: Modifier,
        iconVisible: Function0<Boolean>,
        isLeft: Boolean,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(2111672474)
        // modifier is compared only when the caller left its 6 bits clear. iconVisible and
        // isLeft are always compared.
        val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
            (if (composer.changedInstance(iconVisible)) 32 else 16) or (if (composer.changed(isLeft)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            LayoutHelpers.Spacer(
                composer,
                ModifierHelpers.composed(
                    androidx.compose.foundation.layout.c_2.o(modifier, HandleDimensions.width, HandleDimensions.height),
                    HandleDrawModifier(iconVisible, isLeft, 0)
                )
            )
        } else {
            composer.skipToGroupEnd()
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = DefaultHandleRestart(modifier, iconVisible, isLeft, changed)
        }
    }

    @JvmStatic
    fun toExtractedText(value: TextFieldValue): ExtractedText {
        val extractedText = ExtractedText()
        val text = value.annotatedString.text
        extractedText.text = text
        // startOffset 0 together with partialStartOffset -1 reports the whole text rather than
        // a partial change, and partialEndOffset covers all of it.
        extractedText.startOffset = 0
        extractedText.partialEndOffset = text.length
        extractedText.partialStartOffset = -1
        val selection = value.selection
        // min and max put the selection in order, so a backward selection (5, 2) is reported
        // as 2 to 5.
        extractedText.selectionStart = TextRanges.min(selection)
        extractedText.selectionEnd = TextRanges.max(selection)
        // single line flag when the text has no line break
        extractedText.flags = if (!value.annotatedString.text.contains('\n')) 1 else 0
        return extractedText
    }

    // Adds value under key as a multimap. One value is stored as is; a second distinct value
    // turns the entry into a MutableScatterSet holding both. Adding the identical object that
    // is already stored as the single value leaves the entry unchanged.
    @JvmStatic
    fun putMapEntry(map: MutableScatterMap<Any?, Any?>, key: Any?, value: Any?) {
        // A negative result means the key is absent, and its bitwise inverse is the free slot
        // to use. For example, -6 stands for slot 5.
        val index: Int = map.findInsertIndex(key)
        val absent = index < 0
        val entry = if (absent) null else map.values[index]
        // A set entry is changed in place. A single entry is compared by identity, so an equal
        // but distinct value still promotes the entry to a set.
        val newValue: Any? = if (entry != null) {
            if (entry is MutableScatterSet<*>) {
                (entry as MutableScatterSet<Any?>).add(value)
                entry
            } else if (entry !== value) {
                val set = MutableScatterSet<Any?>()
                set.add(entry)
                set.add(value)
                set
            } else {
                entry
            }
        } else {
            value
        }

        if (absent) {
            // Key and value are written at the same inverted index so they stay paired in the
            // two parallel arrays.
            map.keys[index.inv()] = key
            map.values[index.inv()] = newValue
        } else {
            map.values[index] = newValue
        }
    }

    @JvmStatic
    fun addParameter(key: String, value: String, bundle: Bundle, requestInfo: RequestInfo) {
        // classification is MaterialHelpers.ordinalOf applied to the priority. A value of 0
        // writes only to the bundle, 1 only to requestInfo, and 2 to both. Any other value
        // drops the parameter silently.
        val classification = MaterialHelpers.ordinalOf(getParameterPriority(key))
        if (classification != 0) {
            val schema = SchemaName.IAPParameters
            if (classification != 1) {
                if (classification != 2) {
                    return
                }
                requestInfo.addParameter(schema, key, value)
                bundle.putCharSequence(key, value)
                return
            }
            requestInfo.addParameter(schema, key, value)
            return
        }
        bundle.putCharSequence(key, value)
    }

    // Routes the parameter the same way as addParameter. A missing bundle or requestInfo is
    // created only when that side is actually written. The pair holds either the given objects
    // or the new ones, and a dropped parameter returns the inputs unchanged.
    @JvmStatic
    fun addParameterAndReturn(
        key: String,
        value: String,
        bundle: Bundle?,
        requestInfo: RequestInfo?
    ): Pair<Bundle?, RequestInfo?> {
        var resultBundle = bundle
        var resultInfo = requestInfo
        val classification = MaterialHelpers.ordinalOf(getParameterPriority(key))
        if (classification != 0) {
            val schema = SchemaName.IAPParameters
            if (classification != 1) {
                if (classification == 2) {
                    if (resultInfo == null) {
                        resultInfo = RequestInfo()
                    }
                    if (resultBundle == null) {
                        resultBundle = Bundle()
                    }
                    resultInfo.addParameter(schema, key, value)
                    resultBundle.putCharSequence(key, value)
                }
            } else {
                if (resultInfo == null) {
                    resultInfo = RequestInfo()
                }
                resultInfo.addParameter(schema, key, value)
            }
        } else {
            if (resultBundle == null) {
                resultBundle = Bundle()
            }
            resultBundle.putCharSequence(key, value)
        }
        return Pair(resultBundle, resultInfo)
    }

    @JvmStatic
    fun createEmptyMap(): MutableScatterMap<Any?, Any?> {
        return MutableScatterMap()
    }
}
