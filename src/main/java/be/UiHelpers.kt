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
import coroutines.CoroutineScope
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
import ui.Modifier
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
import runtime.ComposerImpl
import runtime.updateBlock
import runtime.Composers
import runtime.EffectsHelpers
import runtime.MutableIntState
import runtime.MutableState
import runtime.RuntimeHelpers
import runtime.State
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

abstract class UiHelpers {

    @Throws(IOException::class)
    abstract fun writeBytes(index: Int, data: ByteArray?, length: Int)

    companion object {

        // Written under the class lock in initRenderer, which only ever sets it to true.
        @JvmField
        var initialized = false

        // Defaults to 1. initRenderer sets it to 2 when the service reports 2.
        @JvmField
        var rendererType = 1

        // Any failure is printed and swallowed, so callers get no signal that the copy didn't
        // happen. The text is placed as plain text under the label "text".
        @JvmStatic
        fun copyToClipboard(act: Activity, text: String) {
            try {
                val clipboard = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", text)
                clipboard.setPrimaryClip(clip)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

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

        // Composable body. dirty holds three bits per argument after bit 0. For the first
        // argument, 4 means changed and 2 means unchanged; the second argument uses 32 and 16, the
        // third 256 and 128, and so on. The body is skipped only when bit 0 is clear and every
        // tracked argument reads as unchanged. Otherwise skipToGroupEnd keeps the previous output.
        @JvmStatic
        fun AnimatedValueCanvas(newTemPValue: State<Any?>, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1844346948)
            // (dirty and 3) == 2 means the state argument is unchanged and the run is not forced.
            // When changed is 0 and the state is the same object, dirty is 2 and the body may be
            // skipped.
            val dirty = (if (composer.changed(newTemPValue)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // The two replaceable groups opened around the view model lookup are closed, in
                // reverse order, by the two end(false) calls after resolveViewModel. The lookup
                // throws when no ViewModelStoreOwner is provided.
                composer.startReplaceableGroup(-1614864554)
                val owner = LocalViewModelOwner.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = ViewModelSupport.defaultExtras(owner)
                val scope = KoinScopes.currentScope(composer)
                composer.startReplaceableGroup(-924953623)
                val resolved = ViewModelResolver.resolveViewModel(IxrorixAccountViewModel::class, owner.viewModelStore, extras, scope)
                composer.end(false)
                composer.end(false)
                val viewModel = resolved as IxrorixAccountViewModel
                // The value animates toward its new target over 200 ms, so the canvas also draws
                // the values in between.
                val animatedValue = FloatAnimations.animateFloat(
                    (newTemPValue.value as Number).toFloat(), AnimationSpecs.tween(200, 0, null, 6), "", null,
                    composer, 3120, 20
                )
                (newTemPValue.value as Number).toFloat().toString()
                val canvasModifier = androidx.compose.foundation.layout.c_2.r(
                    androidx.compose.foundation.layout.c_2.f(BaseModifier.instance, Dimensions.scaledDp(6, composer)),
                    Dimensions.scaledDp(10, composer)
                )
                // The draw lambda is rebuilt only when the view model instance or the animated
                // value changes. Otherwise the remembered one is reused and the canvas is not
                // given a new lambda.
                val invalid = composer.changedInstance(viewModel) or composer.changed(animatedValue)
                var onDraw = composer.rememberedValue()
                if (invalid || onDraw === Composers.empty) {
                    onDraw = DrawLambda(16, viewModel, animatedValue)
                    composer.updateRememberedValue(onDraw)
                }
                Canvases.Canvas(canvasModifier, onDraw as Function1<Any?, Unit>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            // A non-null scope gets a block that recomposes this call with the same state and
            // changed flags.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RestartWithState(changed, 13, newTemPValue)
            }
        }

        @JvmStatic
        fun VasListingScreen(vasViewModel: VasListingViewModel, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(860820484)
            val dirty = (if (composer.changedInstance(vasViewModel)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // items is re-read from the collected flow state on every run, so the list content
                // follows each new emission.
                val items = RuntimeHelpers.collectAsState(vasViewModel.vasItems, composer).value as List<*>
                val successLabel = (Injector.inject(LocalizedLabels::class.java).value as LocalizedLabels)
                    .getLabel("COMMON_SCREEN_success")
                val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
                val dialogState = vasViewModel.dialogState.value as VasDialogState?
                val banner = vasViewModel.bannerConfig()
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierHelpers.materialize(composer, BaseModifier.instance)
                val factory = NodeSetters.nodeFactory
                // A layout node is created on first insertion and reused on later passes. Its
                // measure policy, composition locals and modifier are set on every run. The
                // composite key hash is written only when inserting or when it differs from the
                // remembered value.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                val listState = LazyListStates.rememberLazyListState(0, composer, 3)
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                if (!(1.0f > 0.0)) {
                    ArgumentChecks.invalidArgument("invalid weight; must be greater than zero")
                }
                val listModifier = fillMaxSize.then(LayoutWeightElement(1.0f, true))
                val listInvalid = composer.changedInstance(items) or composer.changedInstance(vasViewModel) or
                    composer.changedInstance(context)
                var listContent = composer.rememberedValue()
                val empty = Composers.empty
                // The list content lambda is rebuilt when the items list, the view model or the
                // context instance changes.
                if (listInvalid || listContent === empty) {
                    listContent = VasListContent(items, vasViewModel, context, 0)
                    composer.updateRememberedValue(listContent)
                }
                LazyLists.LazyColumn(
                    listModifier, listState, null, null, null, null, false, null,
                    listContent as Function1<Any?, Unit>, composer, 0, 508
                )
                // The banner shows only when enabled is exactly the string "true". A null banner
                // or any other value hides it.
                val showBanner = (if (banner != null) banner.enabled else null) == "true"
                var dialogMessage = ""
                if (showBanner) {
                    // Both branches open a replace group with its own key, so the single
                    // end(false) below closes whichever one was opened. end(true) then closes the
                    // column node.
                    composer.startReplaceGroup(-1804901705)
                    val bannerTitle = banner!!.title
                    CommonUtils.ScreenBanner(bannerTitle ?: "", banner.action, "vas_listing", composer, 384)
                } else {
                    composer.startReplaceGroup(-1807163372)
                }
                composer.end(false)
                composer.end(true)
                // dialogMessage stays empty when there is no dialog state or no message.
                // showDialog is false when the state is null, and the dialog is always composed
                // with that flag.
                if (dialogState != null) {
                    val message = dialogState.message
                    if (message != null) {
                        dialogMessage = message
                    }
                }
                val showDialog = if (dialogState != null) dialogState.visible else false
                // The dismiss action is rebuilt when the view model instance or dialogState
                // changes.
                val dismissInvalid = composer.changedInstance(vasViewModel) or composer.changed(dialogState)
                var onDismiss = composer.rememberedValue()
                if (dismissInvalid || onDismiss === empty) {
                    onDismiss = DialogDismissAction(vasViewModel, dialogState, 0)
                    composer.updateRememberedValue(onDismiss)
                }
                Dialogs.MessageDialog(
                    successLabel, dialogMessage, onDismiss as Function1<Any?, Unit>, showDialog, false,
                    composer, 0, 16
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = VasScreenRestart(vasViewModel, changed, 1)
            }
        }

        @JvmStatic
        fun PaymentMethodSheet(
            translations: LocalizedLabels,
            viewModel: PaymentMethodsViewModel,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(-1985154545)
            // translations is always compared. viewModel is compared only when the caller left its
            // 0x30 bits clear. In the mask 0x13, the value 18 is 2 | 16, meaning both are
            // unchanged and bit 0 is clear.
            var dirty = changed or (if (composer.changedInstance(translations)) 4 else 2)
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The coroutine scope is created on the first run only and kept for the lifetime
                // of this call site.
                var scopeValue = composer.rememberedValue()
                val empty = Composers.empty
                if (scopeValue === empty) {
                    scopeValue = EffectsHelpers.createCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                val sheetState = BottomSheets.rememberSheetState(true, null, composer, 6, 2)
                var initialValue = composer.rememberedValue()
                if (initialValue === empty) {
                    initialValue = InitialVisibility(5)
                    composer.updateRememberedValue(initialValue)
                }
                // Visibility has no inputs to rememberSaveable, so argument changes never reset
                // it. InitialVisibility only supplies the first value.
                val showSheet = ComposeUtils.rememberSaveable(
                    arrayOf<Any?>(), null, initialValue as Function0<Any?>, composer, 0, 6
                ) as MutableState<Any?>
                val toggleInvalid = composer.changedInstance(coroutineScope) or composer.changed(showSheet) or
                    composer.changed(sheetState)
                var toggle = composer.rememberedValue()
                if (toggleInvalid || toggle === empty) {
                    toggle = SheetToggle(coroutineScope, sheetState, showSheet, 14)
                    composer.updateRememberedValue(toggle)
                }
                // This is reassigned on every run, so the view model always calls the toggle bound
                // to the current scope, sheet state and visibility.
                viewModel.onShowSheet = toggle as Function1<Any?, Unit>
                // The sheet exists in composition only while showSheet is true. Setting it false
                // removes the sheet along with its content state.
                if (showSheet.value as Boolean) {
                    composer.startReplaceGroup(1961481068)
                    val containerColor = AppColors.background
                    val sheetModifier = LayoutHelpers.insetsPadding(
                        androidx.compose.foundation.layout.c_2.d(BaseModifier.instance, 1.0f)
                    )
                    val dismissInvalid = composer.changed(showSheet)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = DismissSheet(showSheet, 1)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    val content = ComposableLambdas.composableLambda(
                        1551591175,
                        PaymentMethodSheetContent(sheetState, showSheet, coroutineScope, viewModel, translations, 0),
                        composer
                    )
                    BottomSheets.ModalBottomSheet(
                        dismiss, sheetModifier, sheetState, 0.0f, GraphicsUtils.rectangleShape, containerColor, 0L,
                        0.0f, 0L, null, null, null, content, composer, 805527552, 384, 3528
                    )
                } else {
                    composer.startReplaceGroup(1958367955)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = PaymentSheetRestart(translations, viewModel, changed, 0)
            }
        }

        @JvmStatic
        fun DashboardMenuScreen(changed: Int, composer: ComposerImpl) {
            composer.startRestartGroup(1129864238)
            // There are no parameters. The body runs when changed is nonzero or bit 0 forces it;
            // otherwise the composer may skip.
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                composer.startReplaceableGroup(-1614864554)
                val owner = LocalViewModelOwner.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = ViewModelSupport.defaultExtras(owner)
                val scope = KoinScopes.currentScope(composer)
                composer.startReplaceableGroup(-924953623)
                val resolved = ViewModelResolver.resolveViewModel(DashboardViewModel::class, owner.viewModelStore, extras, scope)
                composer.end(false)
                composer.end(false)
                val viewModel = resolved as DashboardViewModel
                // repository is a Lazy, and reading value creates the repository on first use.
                val menuState = ((viewModel.repository as Lazy<*>).value as DashboardRepository).menuState()
                // Every run overwrites selected, expanded and both item lists from the
                // repository's menu state. Items added to mainItems or moreItems elsewhere don't
                // survive a recomposition. Clearing before addAll keeps the lists from doubling up
                // on repeated runs.
                viewModel.selectedState.update(menuState.selected)
                viewModel.expandedState.update(menuState.expanded)
                val mainItems = viewModel.mainItems
                mainItems.clear()
                val moreItems = viewModel.moreItems
                moreItems.clear()
                mainItems.addAll(menuState.mainItems)
                moreItems.addAll(menuState.moreItems)
                val labels = Injector.inject(LocalizedLabels::class.java)
                Scaffolds.Scaffold(
                    null,
                    ComposableLambdas.composableLambda(-1355843862, DashboardTopBar(viewModel, labels, 2), composer),
                    ComposableLambdas.composableLambda(-1112306999, DashboardBottomBar(viewModel, 3, 0.toByte()), composer),
                    null, null, 0, AppColors.background, 0L, null,
                    ComposableLambdas.composableLambda(-109890369, ScreenContentLambda(24, viewModel, labels), composer),
                    composer, 806879664, 441
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = DashboardRestart(changed, 11)
            }
        }

        @JvmStatic
        fun SchedulePaymentSheet(
            schedulePaymentViewModel: ScheduleNewPaymentViewModel,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(1922960445)
            val dirty: Int
            // The view model is compared only when the caller left its 6 bits clear; otherwise the
            // caller's flags are used as given. The sheet handling follows the same pattern as
            // PaymentMethodSheet.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changedInstance(schedulePaymentViewModel)) 4 else 2)
            } else {
                dirty = changed
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val labels = Injector.inject(LocalizedLabels::class.java)
                val schedules = RuntimeHelpers.collectAsState(schedulePaymentViewModel.schedules, composer).value
                    as SchedulePaymentsListItemResponse?
                var scopeValue = composer.rememberedValue()
                val empty = Composers.empty
                if (scopeValue === empty) {
                    scopeValue = EffectsHelpers.createCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                val sheetState = BottomSheets.rememberSheetState(true, null, composer, 6, 2)
                var initialValue = composer.rememberedValue()
                if (initialValue === empty) {
                    initialValue = InitialSheetState(24)
                    composer.updateRememberedValue(initialValue)
                }
                val showSheet = ComposeUtils.rememberSaveable(
                    arrayOf<Any?>(), null, initialValue as Function0<Any?>, composer, 0, 6
                ) as MutableState<Any?>
                val toggleInvalid = composer.changedInstance(coroutineScope) or composer.changed(showSheet) or
                    composer.changed(sheetState)
                var toggle = composer.rememberedValue()
                if (toggleInvalid || toggle === empty) {
                    toggle = SheetToggle(coroutineScope, sheetState, showSheet, 7)
                    composer.updateRememberedValue(toggle)
                }
                schedulePaymentViewModel.onShowSheet = toggle as Function1<Any?, Unit>
                if (showSheet.value as Boolean) {
                    composer.startReplaceGroup(641997012)
                    val containerColor = AppColors.background
                    val sheetModifier = LayoutHelpers.insetsPadding(BaseModifier.instance)
                    val dismissInvalid = composer.changed(showSheet)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = StateToggle(showSheet, 9)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    val content = ComposableLambdas.composableLambda(
                        -1849755579,
                        SheetContent(sheetState, showSheet, labels, schedules, coroutineScope, schedulePaymentViewModel, 22),
                        composer
                    )
                    BottomSheets.ModalBottomSheet(
                        dismiss, sheetModifier, sheetState, 0.0f, GraphicsUtils.rectangleShape, containerColor, 0L,
                        0.0f, 0L, null, null, null, content, composer, 805527552, 384, 3528
                    )
                } else {
                    composer.startReplaceGroup(638151493)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ScheduleRestart(schedulePaymentViewModel, changed, 6)
            }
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
            composer: ComposerImpl,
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
                val invalid = (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changed(offsetProvider))) 0 else 1) or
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
        fun FeedbackSheetHost(changed: Int, composer: ComposerImpl) {
            composer.startRestartGroup(253226005)
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                var confirm = composer.rememberedValue()
                val empty = Composers.empty
                if (confirm === empty) {
                    confirm = ConfirmStateChange(20)
                    composer.updateRememberedValue(confirm)
                }
                val sheetState = BottomSheets.rememberSheetState(true, confirm as Function1<Any?, Boolean>, composer, 54, 0)
                val feedbackViewModel = Injector.inject(FeedbackViewModel::class.java)
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = EffectsHelpers.createCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                val labels = Injector.inject(LocalizedLabels::class.java)
                // Visibility and survey key are plain remembered state rather than saveable state.
                // They reset whenever this host leaves composition, unlike the rememberSaveable
                // flags of the other sheets.
                var visibleValue = composer.rememberedValue()
                if (visibleValue === empty) {
                    visibleValue = RuntimeHelpers.mutableStateOf(false)
                    composer.updateRememberedValue(visibleValue)
                }
                val showSheet = visibleValue as MutableState<Any?>
                var surveyKeyValue = composer.rememberedValue()
                if (surveyKeyValue === empty) {
                    surveyKeyValue = RuntimeHelpers.mutableStateOf("")
                    composer.updateRememberedValue(surveyKeyValue)
                }
                val surveyKey = surveyKeyValue as MutableState<Any?>
                val viewModel = feedbackViewModel.value as FeedbackViewModel
                // The show action is keyed on the scope and sheet state only. showSheet and
                // surveyKey are the same remembered objects for the host's lifetime.
                val showInvalid = composer.changedInstance(coroutineScope) or composer.changed(sheetState)
                var onShow = composer.rememberedValue()
                if (showInvalid || onShow === empty) {
                    val showAction = ShowSurveySheet(coroutineScope, surveyKey, showSheet, sheetState, 1)
                    composer.updateRememberedValue(showAction)
                    onShow = showAction
                }
                // This is reassigned on every run, so the view model calls the show action built
                // for the current scope and sheet state.
                viewModel.onShowSurvey = onShow as Function1<Any?, Unit>
                if (showSheet.value as Boolean) {
                    composer.startReplaceGroup(1894270670)
                    val containerColor = AppColors.background
                    val sheetModifier = LayoutHelpers.insetsPadding(BaseModifier.instance)
                    val properties = SheetProperties(false)
                    val dismissInvalid = composer.changedInstance(coroutineScope) or composer.changed(sheetState)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = HideFeedbackSheet(showSheet, coroutineScope, sheetState)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    val content = ComposableLambdas.composableLambda(
                        642772509,
                        SheetContent(coroutineScope, showSheet, sheetState, feedbackViewModel, labels, surveyKey),
                        composer
                    )
                    BottomSheets.ModalBottomSheet(
                        dismiss, sheetModifier, sheetState, 0.0f, GraphicsUtils.rectangleShape, containerColor, 0L,
                        0.0f, 0L, null, null, properties, content, composer, 805527552, 432, 1480
                    )
                } else {
                    composer.startReplaceGroup(1890344365)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = FeedbackRestart(changed, 18)
            }
        }

        @JvmStatic
        fun LeaveFeedbackIntro(
            translations: LocalizedLabels,
            showSurvey: MutableState<Any?>,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(128244573)
            // showSurvey is not compared. Because the mask 0x13 includes its 0x10 bit, skipping
            // needs the caller to pass 16 for it in changed.
            val dirty = changed or (if (composer.changedInstance(translations)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val base = BaseModifier.instance
                val columnModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), Dimensions.scaledDp(30, composer), 0.0f, 2
                )
                val arrangement = Arrangements.top
                val centerHorizontally = Alignments.centerHorizontally
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierHelpers.materialize(composer, columnModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                MiscHelpers.verticalSpace(21, composer, 6)
                Images.Image(
                    Images.painterResource(R.drawable.leave_feedback, composer, 0), "",
                    AlignHelpers.align(
                        centerHorizontally,
                        androidx.compose.foundation.layout.c_2.r(
                            androidx.compose.foundation.layout.c_2.f(base, Dimensions.scaledDp(53, composer)),
                            Dimensions.scaledDp(59, composer)
                        )
                    ),
                    null, null, 0.0f, null, composer, 48, 120
                )
                MiscHelpers.verticalSpace(20, composer, 6)
                val title = translations.getLabel("COMMON_SCREEN_lbl_leave_feedback")
                val typography = TypographyLocals.localTypography
                AppText(
                    title, (composer.consume(typography) as Typography).headlineMedium, null, 0L, null, 0, 0L, 0, 0, 0,
                    composer, 0, 1020
                )
                MiscHelpers.verticalSpace(8, composer, 6)
                val subtitle = translations.getLabel("COMMON_SCREEN_lbl_rate_our_services")
                val subtitleColor = AppColors.textGrey
                AppText(
                    subtitle,
                    TextStyle.copy(
                        (composer.consume(typography) as Typography).bodySmall, 0L, 0L, null, null, 0L, 0,
                        Dimensions.scaledSp(15, composer), null, 16646143
                    ),
                    androidx.compose.foundation.layout.c_2.d(base, 0.88f), subtitleColor, null, 0, 0L, 0, 0, 0,
                    composer, 3456, 1008
                )
                MiscHelpers.verticalSpace(16, composer, 6)
                val buttonModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                var onNext = composer.rememberedValue()
                // onNext is built once and keeps the showSurvey instance it saw on the first run.
                if (onNext === Composers.empty) {
                    onNext = StateToggle(showSurvey, 21)
                    composer.updateRememberedValue(onNext)
                }
                AppButton(
                    buttonModifier, "COMMON_SCREEN_btn_next", onNext as Function0<Unit>, null, null, 0.0f, 0.0f,
                    false, null, null, 0L, 0L, 0L, 0L, 0L,
                    ComposableLambdas.composableLambda(475369699, ButtonLabel(translations, 24), composer),
                    composer, 54, 196608, 32760
                )
                MiscHelpers.verticalSpace(40, composer, 6)
                // This closes the column node opened above.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = FeedbackIntroRestart(translations, showSurvey, changed, 20)
            }
        }

        @JvmStatic
        fun CheckoutPaymentOptions(
            viewModel: CheckoutViewModel,
            enabled: Boolean,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(2015441437)
            // Only viewModel is compared. enabled reaches only the restart block and plays no part
            // in skipping.
            val dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val cornerRadius = Dimensions.scaledDp(10, composer)
                var sizeValue = composer.rememberedValue()
                val empty = Composers.empty
                if (sizeValue === empty) {
                    // The size starts as PackedSize(0). The clip block and the payment lambda both
                    // receive this same state object.
                    sizeValue = RuntimeHelpers.mutableStateOf(PackedSize(0))
                    composer.updateRememberedValue(sizeValue)
                }
                val sizeState = sizeValue as MutableState<Any?>
                // paymentState may be null. A null checkoutData fails the non-null cast.
                val paymentState = viewModel.paymentState.value as PaymentState?
                val checkoutData = viewModel.checkoutData.value as BridavexConnectionCheckoutData
                val selectedValue = checkoutData.selectedValue
                val labels = Injector.inject(LocalizedLabels::class.java)
                val rememberedIndex = composer.rememberedValue()
                // The index state starts at -1 when nothing is remembered yet.
                val selectedIndex = (if (rememberedIndex === empty) ComposeHelpers.createIntState(-1, composer) else rememberedIndex)
                    as MutableIntState
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val base = BaseModifier.instance
                val nodeModifier = ModifierHelpers.materialize(composer, base)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                val horizontalArrangement = Arrangements.spaceBetween
                val verticalArrangement = Arrangements.spacedBy(Dimensions.scaledDp(14, composer))
                val rowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val radiusChanged = composer.changed(cornerRadius)
                var clipBlock = composer.rememberedValue()
                // The clip block is rebuilt only when the corner radius changes. sizeState is the
                // same remembered object for the lifetime of the call site.
                if (radiusChanged || clipBlock === empty) {
                    clipBlock = RoundedClip(cornerRadius, sizeState, 9)
                    composer.updateRememberedValue(clipBlock)
                }
                FlowLayouts.FlowRow(
                    androidx.compose.ui.graphics.a_2.a(rowModifier, clipBlock as Function1<Any?, Unit>),
                    horizontalArrangement, verticalArrangement, null, 2, 0,
                    ComposableLambdas.composableLambda(
                        1988328568,
                        PaymentScreenLambda(paymentState, viewModel, checkoutData, selectedValue, sizeState, selectedIndex, labels, 14),
                        composer
                    ),
                    composer, 1597488, 40
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ComposableActionBlock(viewModel, enabled, changed, 4)
            }
        }

        @JvmStatic
        fun ProvisionSettingsContent(
            modifier: Modifier,
            calteTiaViewModel: CalteTiaViewModel,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(-32116887)
            // Both modifier and view model are compared. 18 is 2 | 16, meaning both are unchanged
            // and the run is not forced.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changedInstance(calteTiaViewModel)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val provision = FlowStates.collectAsState(calteTiaViewModel.provisionData, composer).value as ProvisionResponse?
                val profile = FlowStates.collectAsState(calteTiaViewModel.userProfile, composer).value as UserProfileDetails?
                val labels = Injector.inject(LocalizedLabels::class.java)
                // The consumed local must be an Activity; any other Context fails this cast.
                val activity = composer.consume(androidx.compose.ui.platform.LocalContext) as Activity
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierHelpers.materialize(composer, modifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                MiscHelpers.space(0, 20, composer, 48, 1)
                // A null profile, or one missing a field, yields empty strings for the header
                // instead of nulls.
                var profileImage = ""
                val displayName = profile?.displayName ?: ""
                val msisdn = profile?.msisdn ?: ""
                if (profile != null) {
                    val image = profile.profileImage
                    if (image != null) {
                        profileImage = image
                    }
                }
                ViewModelSupport.ProfileHeader(displayName, msisdn, profileImage, composer, 0)
                MiscHelpers.space(0, 10, composer, 48, 1)
                val base = BaseModifier.instance
                val labelModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), Dimensions.scaledDp(17, composer), 0.0f, 2
                )
                AppText(
                    (labels.value as LocalizedLabels).getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_here_are_pin_puk_code_number"),
                    TextStyle.copy(
                        (composer.consume(TypographyLocals.localTypography) as Typography).bodySmall, 0L, 0L, null, null,
                        0L, 5, 0L, null, 16744447
                    ),
                    labelModifier, 0L, null, 5, Dimensions.scaledSp(14, composer), 0, 0, 0, composer, 0, 920
                )
                val shape = Shapes.roundedCorner(Dimensions.scaledDp(20, composer))
                val border = ComposeUtils.borderStroke(Dimensions.scaledDp(1, composer), AppColors.borderGrey)
                val cardColors = Cards.cardColors(ColorValues.surfaceColor, composer, 6)
                Cards.Card(
                    androidx.compose.foundation.layout.b_2.l(base, Dimensions.scaledDp(19, composer), Dimensions.scaledDp(20, composer)),
                    shape, cardColors, null, border,
                    ComposableLambdas.composableLambda(570171729, ProvisionCardContent(activity, provision, 0), composer),
                    composer, 196608, 8
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ProvisionRestart(modifier, calteTiaViewModel, changed, 3)
            }
        }

        @JvmStatic
        fun ExperienceOption(
            iconRes: Int,
            changed: Int,
            composer: ComposerImpl,
            label: String,
            onSelect: Function1<Any?, Unit>,
            selected: Boolean
        ) {
            composer.startRestartGroup(-36067701)
            // The slots are iconRes 4/2, label 32/16 and selected 256/128. onSelect has no
            // comparison of its own, yet the mask 0x493 includes 0x400 and 1170 is 2+16+128+1024.
            // Skipping therefore needs 1024 from the caller, and the 3072 passed in
            // SurveyQuestionContent carries it.
            val dirty = changed or (if (composer.changed(iconRes)) 4 else 2) or (if (composer.changed(label)) 32 else 16) or
                (if (composer.changed(selected)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val labelDirty = dirty and 0x70
                val labelChanged = if (labelDirty == 32) 1 else 0
                var semanticsValue = composer.rememberedValue()
                val empty = Composers.empty
                // The semantics block is rebuilt only when the label's slot reads changed.
                if (labelChanged != 0 || semanticsValue === empty) {
                    semanticsValue = SemanticsBlock(label, 17)
                    composer.updateRememberedValue(semanticsValue)
                }
                val semanticsBlock = semanticsValue as Function1<Any?, Unit>
                val base = BaseModifier.instance
                val semanticsModifier = SemanticsModifiers.semantics(base, false, semanticsBlock)
                val clickLabelChanged = if (labelDirty == 32) 1 else 0
                var onClick = composer.rememberedValue()
                // The click handler is keyed on label only. A new onSelect arriving with an
                // unchanged label keeps the remembered handler.
                if (clickLabelChanged != 0 || onClick === empty) {
                    onClick = OptionClick(onSelect, label, 2)
                    composer.updateRememberedValue(onClick)
                }
                val clickableModifier = androidx.compose.foundation.d_2.b(semanticsModifier, null, onClick as Function0<Unit>, 7)
                val centerHorizontally = Alignments.centerHorizontally
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierHelpers.materialize(composer, clickableModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                val border = ComposeUtils.borderStroke(1f, if (selected) AppColors.primary else AppColors.background)
                val cardColors = Cards.cardColors(AppColors.background, composer, 6)
                val shape = Shapes.roundedCornerPercent(100)
                val groupKey: Int
                val iconSize: Int
                // A selected option is drawn at size 60 and an unselected one at 50, each under
                // its own group key.
                if (selected) {
                    groupKey = 1621935032
                    iconSize = 60
                } else {
                    groupKey = 1621935416
                    iconSize = 50
                }
                Cards.Card(
                    androidx.compose.foundation.layout.c_2.n(base, ScaledDimens.scaledDpInGroup(composer, groupKey, iconSize, composer, false)),
                    shape, cardColors, null, border,
                    ComposableLambdas.composableLambda(856737187, RatingIcon(iconRes, label, selected), composer),
                    composer, 196608, 8
                )
                MiscHelpers.verticalSpace(5, composer, 6)
                val textColor = AppColors.textGrey
                // The label's slot bits move from 0x70 to 0xe for AppText's first argument, and
                // 0xc00 is added.
                AppText(
                    label, (composer.consume(TypographyLocals.localTypography) as Typography).bodySmall, null, textColor,
                    null, 0, 0L, 0, 0, 0, composer, dirty shr 3 and 0xe or 0xc00, 1012
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ActionBlock(iconRes, changed, label, onSelect, selected)
            }
        }

        @JvmStatic
        fun SurveyQuestionContent(
            translations: LocalizedLabels,
            surveyKey: String,
            viewModel: FeedbackViewModel,
            coroutineScope: CoroutineScope,
            showSheet: MutableState<Any?>,
            sheetState: SheetState,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(-2027661921)
            // The slots are translations 4/2, surveyKey 32/16, viewModel 256/128, coroutineScope
            // 2048/1024 and sheetState 131072/65536. showSheet's slot (0x2000) is never compared.
            // Since 74898 is 2+16+128+1024+8192+65536, skipping needs 8192 from the caller.
            val dirty = changed or (if (composer.changedInstance(translations)) 4 else 2) or
                (if (composer.changed(surveyKey)) 32 else 16) or (if (composer.changedInstance(viewModel)) 256 else 128) or
                (if (composer.changedInstance(coroutineScope)) 2048 else 1024) or
                (if (composer.changed(sheetState)) 131072 else 65536)
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // Comment visibility, the chosen rating and the comment text are plain remembered
                // state. They reset when this question leaves composition.
                var commentVisibleValue = composer.rememberedValue()
                val empty = Composers.empty
                if (commentVisibleValue === empty) {
                    commentVisibleValue = RuntimeHelpers.mutableStateOf(false)
                    composer.updateRememberedValue(commentVisibleValue)
                }
                val showComment = commentVisibleValue as MutableState<Any?>
                var ratingValue = composer.rememberedValue()
                if (ratingValue === empty) {
                    ratingValue = RuntimeHelpers.mutableStateOf("")
                    composer.updateRememberedValue(ratingValue)
                }
                val selectedRating = ratingValue as MutableState<Any?>
                var commentValue = composer.rememberedValue()
                if (commentValue === empty) {
                    commentValue = RuntimeHelpers.mutableStateOf(TextFieldValue(null, 0L, 7))
                    composer.updateRememberedValue(commentValue)
                }
                val commentState = commentValue as MutableState<Any?>
                val base = BaseModifier.instance
                val columnModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), Dimensions.scaledDp(30, composer), 0.0f, 2
                )
                val centerHorizontally = Alignments.centerHorizontally
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierHelpers.materialize(composer, columnModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, setMeasurePolicy)
                val setCompositionLocals = NodeSetters.setCompositionLocals
                RuntimeHelpers.setNodeProperty(composer, localMap, setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, setModifier)
                MiscHelpers.verticalSpace(20, composer, 6)
                val question = translations.getLabel("COMMON_SCREEN_inapp_survay_question_" + surveyKey)
                val textGrey = AppColors.textGrey
                val typography = TypographyLocals.localTypography
                AppText(
                    question,
                    TextStyle.copy(
                        (composer.consume(typography) as Typography).bodySmall, 0L, 0L, null, null, 0L, 0,
                        Dimensions.scaledSp(15, composer), null, 16646143
                    ),
                    androidx.compose.foundation.layout.c_2.d(base, 0.88f), textGrey, null, 0, 0L, 0, 0, 0,
                    composer, 3456, 1008
                )
                MiscHelpers.verticalSpace(17, composer, 6)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceEvenly, Alignments.centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap()
                val rowNodeModifier = ModifierHelpers.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, rowLocalMap, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, rowNodeModifier, setModifier)
                val veryBad = translations.getLabel("FEEDBACK_SCREEN_lbl_very_bad")
                // The rating is stored as the translated label text and matched by string
                // equality. Two options whose translations are identical would therefore both show
                // as selected.
                val veryBadSelected = selectedRating.value as String == translations.getLabel("FEEDBACK_SCREEN_lbl_very_bad")
                var selectVeryBad = composer.rememberedValue()
                // Each option's select action is built once with its own index. All three share
                // the same rating and comment-visibility states.
                if (selectVeryBad === empty) {
                    selectVeryBad = SelectRating(selectedRating, showComment, 0)
                    composer.updateRememberedValue(selectVeryBad)
                }
                // 3072 fills onSelect's slot so that ExperienceOption can skip when nothing else
                // changed.
                ExperienceOption(R.drawable.bad_experience_ic, 3072, composer, veryBad, selectVeryBad as Function1<Any?, Unit>, veryBadSelected)
                val okay = translations.getLabel("FEEDBACK_SCREEN_lbl_okay")
                val okaySelected = selectedRating.value as String == translations.getLabel("FEEDBACK_SCREEN_lbl_okay")
                var selectOkay = composer.rememberedValue()
                if (selectOkay === empty) {
                    selectOkay = SelectRating(selectedRating, showComment, 1)
                    composer.updateRememberedValue(selectOkay)
                }
                ExperienceOption(R.drawable.okay_experience_ic, 3072, composer, okay, selectOkay as Function1<Any?, Unit>, okaySelected)
                val excellent = translations.getLabel("FEEDBACK_SCREEN_lbl_excellent")
                val excellentSelected = selectedRating.value as String == translations.getLabel("FEEDBACK_SCREEN_lbl_excellent")
                var selectExcellent = composer.rememberedValue()
                if (selectExcellent === empty) {
                    selectExcellent = SelectRating(selectedRating, showComment, 2)
                    composer.updateRememberedValue(selectExcellent)
                }
                ExperienceOption(R.drawable.excelent_experiece_ic, 3072, composer, excellent, selectExcellent as Function1<Any?, Unit>, excellentSelected)
                // This closes the row node before the comment block, which belongs to the outer
                // column.
                composer.end(true)
                // The comment label, field and submit button exist only while showComment is true.
                // Both branches open a replace group, and the end(false) after them closes it.
                if (showComment.value as Boolean) {
                    composer.startReplaceGroup(-831755103)
                    MiscHelpers.verticalSpace(26, composer, 6)
                    AppText(
                        translations.getLabel("COMMON_SCREEN_lbl_leave_comment"), null,
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f), 0L, null, 5, 0L, 0, 0, 0,
                        composer, 384, 986
                    )
                    MiscHelpers.verticalSpace(10, composer, 6)
                    val fieldModifier = androidx.compose.foundation.layout.c_2.d(
                        Borders.border(base, 1f, AppColors.borderGrey, Shapes.roundedCornerPercent(10)), 1.0f
                    )
                    val currentComment = commentState.value as TextFieldValue
                    val defaultColors = TextFieldDefaults.colors(
                        composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme, composer
                    )
                    val background = AppColors.background
                    val fieldColors = defaultColors.copy(
                        AppColors.primary, defaultColors.unfocusedTextColor, textGrey, defaultColors.errorTextColor,
                        background, background, background, defaultColors.errorContainerColor,
                        defaultColors.cursorColor, defaultColors.errorCursorColor, defaultColors.textSelectionColors,
                        background, background, background, defaultColors.errorIndicatorColor,
                        defaultColors.focusedLeadingIconColor, defaultColors.unfocusedLeadingIconColor,
                        defaultColors.disabledLeadingIconColor, defaultColors.errorLeadingIconColor,
                        defaultColors.focusedTrailingIconColor, defaultColors.unfocusedTrailingIconColor,
                        defaultColors.disabledTrailingIconColor, defaultColors.errorTrailingIconColor,
                        defaultColors.focusedLabelColor, defaultColors.unfocusedLabelColor,
                        defaultColors.disabledLabelColor, defaultColors.errorLabelColor,
                        defaultColors.focusedPlaceholderColor, defaultColors.unfocusedPlaceholderColor,
                        defaultColors.disabledPlaceholderColor, defaultColors.errorPlaceholderColor,
                        defaultColors.focusedSupportingTextColor, defaultColors.unfocusedSupportingTextColor,
                        defaultColors.disabledSupportingTextColor, defaultColors.errorSupportingTextColor,
                        defaultColors.focusedPrefixColor, defaultColors.unfocusedPrefixColor,
                        defaultColors.disabledPrefixColor, defaultColors.errorPrefixColor,
                        defaultColors.focusedSuffixColor, defaultColors.unfocusedSuffixColor,
                        defaultColors.disabledSuffixColor, defaultColors.errorSuffixColor
                    )
                    val fieldTextStyle = TextStyle.copy(
                        (composer.consume(typography) as Typography).bodySmall, 0L, 0L, null, null, 0L, 5,
                        Dimensions.scaledSp(14, composer), null, 16613375
                    )
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        onValueChange = TextValueUpdate(commentState, 16)
                        composer.updateRememberedValue(onValueChange)
                    }
                    TextFields.TextField(
                        currentComment, onValueChange as Function1<Any?, Unit>, fieldModifier, false, false, fieldTextStyle,
                        ComposableLambdas.composableLambda(746334507, CommentPlaceholder(translations, 2), composer),
                        null, null, null, null, null, false, 4, 4, null, fieldColors, composer,
                        12582960, 905969664, 0, 3407704
                    )
                    MiscHelpers.verticalSpace(23, composer, 6)
                    val submitModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    // Submit is rebuilt when the scope or view model instance changes, when
                    // sheetState's slot reads changed (0x70000 == 131072), or when surveyKey's
                    // slot reads changed (0x70 == 32).
                    val submitInvalid = composer.changedInstance(coroutineScope) or ((dirty and 0x70000) == 131072) or
                        composer.changedInstance(viewModel) or ((dirty and 0x70) == 32)
                    var onSubmit = composer.rememberedValue()
                    if (submitInvalid || onSubmit === empty) {
                        val submitAction = SubmitSurvey(coroutineScope, viewModel, commentState, surveyKey, sheetState, showSheet, selectedRating)
                        composer.updateRememberedValue(submitAction)
                        onSubmit = submitAction
                    }
                    AppButton(
                        submitModifier, "COMMON_SCREEN_btn_submit", onSubmit as Function0<Unit>, null, null, 0.0f,
                        0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                        ComposableLambdas.composableLambda(957184756, ButtonLabel(translations, 23), composer),
                        composer, 54, 196608, 32760
                    )
                } else {
                    composer.startReplaceGroup(-842362931)
                }
                composer.end(false)
                MiscHelpers.verticalSpace(40, composer, 6)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = SurveyRestart(translations, surveyKey, viewModel, coroutineScope, showSheet, sheetState, changed)
            }
        }

        @JvmStatic
        fun MenuGridItem(
            item: MenuEntry,
            size: Float,
            selected: Boolean,
            showRemove: Boolean,
            onClick: Function1<Any?, Unit>?,
            composer: ComposerImpl,
            changed: Int,
            defaults: Int
        ) {
            var isSelected = selected
            var isRemovable = showRemove
            composer.startRestartGroup(-87026213)
            val itemDirty = (if (composer.changed(item)) 4 else 2) or changed or (if (composer.changed(size)) 32 else 16)
            // The defaults bits are 4 for selected, 8 for showRemove and 0x10 for onClick. A
            // defaulted argument gets its slot filled with 0x180, 0xc00 or 0x6000 without
            // comparison, and takes false, false or null below.
            val selectedDefault = defaults and 4
            var dirty: Int
            if (selectedDefault != 0) {
                dirty = itemDirty or 0x180
            } else {
                dirty = itemDirty or (if (composer.changed(isSelected)) 256 else 128)
            }
            val removeDefault = defaults and 8
            if (removeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(isRemovable)) 2048 else 1024)
            }
            val clickDefault = defaults and 0x10
            val fullDirty: Int
            if (clickDefault != 0) {
                fullDirty = dirty or 0x6000
            } else {
                fullDirty = dirty or (if (composer.changedInstance(onClick)) 16384 else 8192)
            }
            val onItemClick: Function1<Any?, Unit>?
            if (composer.shouldExecute(fullDirty and 1, (fullDirty and 0x2493) != 9362)) {
                if (selectedDefault != 0) {
                    isSelected = false
                }
                if (removeDefault != 0) {
                    isRemovable = false
                }
                if (clickDefault != 0) {
                    onItemClick = null
                } else {
                    onItemClick = onClick
                }
                val menuItem = item as MenuItemResponse
                val title = menuItem.title
                val iconPainter = ImagePainters.rememberImagePainter(menuItem.iconUrl, 0, composer, 0, 6)
                val vertical = Dimensions.scaledDp(6, composer)
                val horizontal = Dimensions.scaledDp(2, composer)
                val base = BaseModifier.instance
                val paddedModifier = androidx.compose.foundation.layout.c_2.r(
                    androidx.compose.foundation.layout.b_2.l(base, horizontal, vertical), size
                )
                // item's slot reads 4 when item changed. Both the semantics block and the click
                // action are keyed on it.
                val itemBits = fullDirty and 0xe
                val itemChanged = if (itemBits == 4) 1 else 0
                var semanticsValue = composer.rememberedValue()
                val empty = Composers.empty
                if (itemChanged != 0 || semanticsValue === empty) {
                    semanticsValue = MenuItemSemantics(item, 0)
                    composer.updateRememberedValue(semanticsValue)
                }
                val semanticsModifier = SemanticsModifiers.semantics(paddedModifier, false, semanticsValue as Function1<Any?, Unit>)
                // The click action is rebuilt when onClick's slot reads 16384 or when the item
                // changed.
                val clickInvalid = (if ((fullDirty and 0xe000) == 16384) 1 else 0) or (if (itemBits == 4) 1 else 0)
                var clickAction = composer.rememberedValue()
                if (clickInvalid != 0 || clickAction === empty) {
                    clickAction = MenuItemClick(onItemClick, item, 0)
                    composer.updateRememberedValue(clickAction)
                }
                val clickableModifier = androidx.compose.foundation.d_2.b(semanticsModifier, null, clickAction as Function0<Unit>, 7)
                val topArrangement = Arrangements.top
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.centerHorizontally, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierHelpers.materialize(composer, clickableModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.setNodeProperty(composer, measurePolicy, setMeasurePolicy)
                val setCompositionLocals = NodeSetters.setCompositionLocals
                RuntimeHelpers.setNodeProperty(composer, localMap, setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, setModifier)
                val backgroundModifier: Modifier
                // Only a selected item gets the light background. An unselected item keeps the
                // plain base modifier inside an empty group.
                if (isSelected) {
                    backgroundModifier = androidx.compose.foundation.a_2.b(
                        ClipHelpers.clip(AlignHelpers.groupedSize(composer, -1562064386, 42, composer, base), Shapes.roundedCorner(10f)),
                        AppColors.lightBackground, GraphicsUtils.rectangleShape
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1561873643)
                    composer.end(false)
                    backgroundModifier = base
                }
                val topStart = Alignments.topStart
                val boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap()
                val boxNodeModifier = ModifierHelpers.materialize(composer, backgroundModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, boxLocalMap, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, boxNodeModifier, setModifier)
                val iconBoxModifier = androidx.compose.foundation.layout.c_2.n(base, Dimensions.scaledDp(28, composer))
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val center = Alignments.center
                val centeredModifier = boxScope.a(iconBoxModifier, center)
                val innerColumnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.start, composer, 0)
                val innerColumnKeyHash = composer.compoundKeyHash
                val innerColumnLocalMap = composer.currentCompositionLocalMap()
                val innerColumnModifier = ModifierHelpers.materialize(composer, centeredModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, innerColumnPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, innerColumnLocalMap, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != innerColumnKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(innerColumnKeyHash, composer, innerColumnKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, innerColumnModifier, setModifier)
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val iconBoxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val iconBoxKeyHash = composer.compoundKeyHash
                val iconBoxLocalMap = composer.currentCompositionLocalMap()
                val iconBoxNodeModifier = ModifierHelpers.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, iconBoxPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, iconBoxLocalMap, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != iconBoxKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(iconBoxKeyHash, composer, iconBoxKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, iconBoxNodeModifier, setModifier)
                // A removable item shows the remove icon at the top end and moves the main icon to
                // the bottom end. Otherwise the main icon is centered.
                if (isRemovable) {
                    composer.startReplaceGroup(-900602337)
                    val removePainter = Images.painterResource(R.drawable.minus_list, composer, 0)
                    val description = if (title == null) "" else title
                    Images.Image(
                        removePainter, description,
                        boxScope.a(androidx.compose.foundation.layout.c_2.n(base, Dimensions.scaledDp(12, composer)), Alignments.topEnd),
                        null, null, 0.0f, null, composer, 0, 120
                    )
                } else {
                    composer.startReplaceGroup(-903104161)
                }
                composer.end(false)
                Images.Image(
                    iconPainter, if (title == null) "" else title,
                    boxScope.a(
                        androidx.compose.foundation.layout.c_2.n(base, Dimensions.scaledDp(18, composer)),
                        if (isRemovable) Alignments.bottomEnd else center
                    ),
                    null, null, 0.0f, null, composer, 0, 120
                )
                // This closes the three nodes opened after the column: icon box, inner column and
                // outer box. The column itself is closed by end(true) below.
                MaterialHelpers.endNodes(composer, true, true, true)
                Spacers.verticalSpacer(7, composer, base, composer)
                AppText(
                    if (title == null) "" else title,
                    (composer.consume(TypographyLocals.localTypography) as Typography).bodySmall, null, 0L, null, 0,
                    Dimensions.scaledSp(12, composer), 0, 0, 0, composer, 0, 956
                )
                composer.end(true)
            } else {
                // When skipped, the passed arguments go to the restart block unchanged. The
                // defaults mask still makes the next run substitute defaults.
                composer.skipToGroupEnd()
                onItemClick = onClick
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = MenuItemRestart(item, size, isSelected, isRemovable, onItemClick, changed, defaults)
            }
        }

        @JvmStatic
        fun ReorderCard(
            translations: LocalizedLabels,
            state: MutableState<Any?>,
            viewModel: OrderViewModel,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(-477140104)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(translations)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(viewModel)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the low bit of the three slots. 146 is 2 | 16 | 128, meaning
            // all three are unchanged.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val cardColors = Cards.cardColors(AppColors.cardBackground, composer, 6)
                val border = ComposeUtils.borderStroke(0.05f, AppColors.cardBorder)
                Cards.Card(
                    null, null, cardColors, Cards.cardElevation(62, 0.2f), border,
                    ComposableLambdas.composableLambda(952325354, OrderCardContent(translations, state, viewModel), composer),
                    composer, 221184, 3
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ReorderLambda(translations, state, viewModel, changed)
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
            composer: ComposerImpl,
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
            composer: ComposerImpl,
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
        fun TopBarActionButton(
            topBarItem: TopBarItem,
            click: Function1<Any?, Unit>,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(2014241825)
            val dirty = (if (composer.changedInstance(topBarItem)) 4 else 2) or changed or (if (composer.changedInstance(click)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val bottom = Dimensions.scaledDp(16, composer)
                val start = Dimensions.scaledDp(20, composer)
                val end = Dimensions.scaledDp(20, composer)
                // The padding is 20 at start and end, 16 at the bottom and 0 at the top, all
                // scaled.
                val paddingModifier = androidx.compose.foundation.layout.b_2.o(BaseModifier.instance, start, 0.0f, end, bottom, 2)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierHelpers.materialize(composer, paddingModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, NodeSetters.setModifier)
                val cardColors = Cards.cardColors(AppColors.lightBackground, composer, 6)
                val clickChanged = (dirty and 0x70) == 32
                // The click is rebuilt when the item instance changes or click's slot reads 32.
                val clickInvalid = composer.changedInstance(topBarItem) or clickChanged
                var onClick = composer.rememberedValue()
                if (clickInvalid || onClick === Composers.empty) {
                    onClick = TopBarClick(click, topBarItem, 4)
                    composer.updateRememberedValue(onClick)
                }
                Cards.ClickableCard(
                    onClick as Function0<Unit>, null, false, null, cardColors, null, null,
                    ComposableLambdas.composableLambda(1762994694, TopBarItemContent(topBarItem, 1), composer),
                    composer, 100663296, 238
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = TopBarRestart(topBarItem, click, changed, 2)
            }
        }

        @JvmStatic
        fun ComplaintSheet(viewModel: ComplaintViewModel, composer: ComposerImpl, changed: Int) {
            composer.startRestartGroup(1017062233)
            val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2)
            // This follows the same sheet pattern as PaymentMethodSheet. Here the list state is
            // remembered outside the sheet, so it survives the sheet closing.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                var scopeValue = composer.rememberedValue()
                val empty = Composers.empty
                if (scopeValue === empty) {
                    scopeValue = EffectsHelpers.createCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                val sheetState = BottomSheets.rememberSheetState(true, null, composer, 6, 2)
                var initialValue = composer.rememberedValue()
                if (initialValue === empty) {
                    initialValue = InitialSheetVisibility(18)
                    composer.updateRememberedValue(initialValue)
                }
                val showSheet = ComposeUtils.rememberSaveable(
                    arrayOf<Any?>(), null, initialValue as Function0<Any?>, composer, 0, 6
                ) as MutableState<Any?>
                val listState = LazyListStates.rememberLazyListState(0, composer, 3)
                val labels = Injector.inject(LocalizedLabels::class.java)
                val toggleInvalid = composer.changedInstance(coroutineScope) or composer.changed(showSheet) or
                    composer.changed(sheetState)
                var toggle = composer.rememberedValue()
                if (toggleInvalid || toggle === empty) {
                    toggle = SheetToggleAction(coroutineScope, sheetState, showSheet, 6)
                    composer.updateRememberedValue(toggle)
                }
                viewModel.onShowSheet = toggle as Function1<Any?, Unit>
                if (showSheet.value as Boolean) {
                    composer.startReplaceGroup(-1692318032)
                    val containerColor = AppColors.background
                    val sheetModifier = androidx.compose.foundation.layout.c_2.d(
                        LayoutHelpers.insetsPadding(BaseModifier.instance), 1.0f
                    )
                    val dismissInvalid = composer.changed(showSheet)
                    var onDismiss = composer.rememberedValue()
                    if (dismissInvalid || onDismiss === empty) {
                        onDismiss = DismissAction(showSheet, 8)
                        composer.updateRememberedValue(onDismiss)
                    }
                    val dismiss = onDismiss as Function0<Unit>
                    val content = ComposableLambdas.composableLambda(
                        1327434593,
                        SheetContent(sheetState, showSheet, viewModel, labels, listState, coroutineScope, 2),
                        composer
                    )
                    BottomSheets.ModalBottomSheet(
                        dismiss, sheetModifier, sheetState, 0.0f, GraphicsUtils.rectangleShape, containerColor, 0L,
                        0.0f, 0L, null, null, null, content, composer, 805527552, 384, 3528
                    )
                } else {
                    composer.startReplaceGroup(-1695535863)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ComplaintFormHandler(viewModel, changed)
            }
        }

        @JvmStatic
        fun ContactDetailsScreen(changed: Int, composer: ComposerImpl) {
            composer.startRestartGroup(-679599869)
            // There are no parameters. The body runs when changed is nonzero or bit 0 forces it.
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                composer.startReplaceableGroup(-1614864554)
                val owner = LocalViewModelOwner.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = ViewModelSupport.defaultExtras(owner)
                val scope = KoinScopes.currentScope(composer)
                composer.startReplaceableGroup(-924953623)
                val resolved = ViewModelResolver.resolveViewModel(ContactDetailsViewModel::class, owner.viewModelStore, extras, scope)
                composer.end(false)
                composer.end(false)
                val viewModel = resolved as ContactDetailsViewModel
                Scaffolds.Scaffold(
                    null,
                    ComposableLambdas.composableLambda(-1927826753, ContactTopBar(viewModel, 2, 0.toByte()), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.composableLambda(-762467372, ContentLambda(viewModel, 1), composer),
                    composer, 805306416, 509
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ContactRestart(changed, 8)
            }
        }

        @JvmStatic
        fun VideoTutorialItem(
            item: VideoDetailItem,
            itemClick: Function0<Unit>,
            composer: ComposerImpl,
            changed: Int
        ) {
            composer.startRestartGroup(474335599)
            val dirty = changed or (if (composer.changed(item)) 4 else 2) or (if (composer.changedInstance(itemClick)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val base = BaseModifier.instance
                val rowModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.t(base), 1.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val nodeModifier = ModifierHelpers.materialize(composer, rowModifier)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeHelpers.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
                val setCompositionLocals = NodeSetters.setCompositionLocals
                RuntimeHelpers.setNodeProperty(composer, localMap, setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeHelpers.setNodeProperty(composer, nodeModifier, setModifier)
                // The weights 0.8 for the thumbnail box and 1.0 for the title split the width left
                // after the fixed 12 spacer. The box gets 0.8/1.8, about 44% of it.
                val weight = 0.8f
                if (!(0.8f > 0.0)) {
                    ArgumentChecks.invalidArgument("invalid weight; must be greater than zero")
                }
                val weightElement = LayoutWeightElement(if (0.8f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocalMap = composer.currentCompositionLocalMap()
                val boxNodeModifier = ModifierHelpers.materialize(composer, weightElement)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.setNodeProperty(composer, boxPolicy, setMeasurePolicy)
                RuntimeHelpers.setNodeProperty(composer, boxLocalMap, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                RuntimeHelpers.setNodeProperty(composer, boxNodeModifier, setModifier)
                val thumbnailUrl = item.thumbnailUrl
                var title = ""
                val thumbnail = ImagePainters.rememberImagePainter(
                    if (thumbnailUrl == null) "" else thumbnailUrl, R.drawable.video_tutorials_sample, composer, 0, 4
                )
                composer.startReplaceGroup(-403936481)
                // Semantics and click are keyed separately. item's slot is tested for 4 and
                // itemClick's slot for 32.
                val itemChanged = if ((dirty and 0xe) == 4) 1 else 0
                var semanticsValue = composer.rememberedValue()
                val empty = Composers.empty
                if (itemChanged != 0 || semanticsValue === empty) {
                    semanticsValue = TutorialSemantics(item, 1)
                    composer.updateRememberedValue(semanticsValue)
                }
                val thumbnailModifier = ClipHelpers.clip(
                    androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.f(
                            SemanticsModifiers.semantics(base, false, semanticsValue as Function1<Any?, Unit>),
                            Dimensions.scaledDp(71, composer)
                        ),
                        Dimensions.scaledDp(127, composer)
                    ),
                    Shapes.roundedCorner(Dimensions.scaledDp(10, composer))
                )
                val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
                var onClick = composer.rememberedValue()
                if (clickChanged != 0 || onClick === empty) {
                    onClick = TutorialClick(itemClick, 24)
                    composer.updateRememberedValue(onClick)
                }
                val clickableModifier = androidx.compose.foundation.d_2.b(thumbnailModifier, null, onClick as Function0<Unit>, 7)
                val fullWeight = 1.0f
                Images.Image(thumbnail, null, clickableModifier, null, null, 0.0f, null, composer, 48, 120)
                composer.end(false)
                val playPainter = Images.painterResource(R.drawable.play_icon, composer, 0)
                val playModifier = androidx.compose.foundation.layout.c_2.n(base, 30f)
                val center = Alignments.center
                // The play icon is drawn after the thumbnail in the same box, so it sits on top of
                // it.
                Images.Image(
                    playPainter, "", androidx.compose.foundation.layout.a_2.a.a(playModifier, center), null,
                    ContentScales.fit, 0.0f, null, composer, 24624, 104
                )
                composer.end(true)
                MiscHelpers.space(12, 0, composer, 6, 2)
                val itemTitle = item.title
                // A null title is shown as an empty text rather than failing.
                if (itemTitle != null) {
                    title = itemTitle
                }
                val titleStyle = (composer.consume(TypographyLocals.localTypography) as Typography).headlineSmall
                val titleColor = AppColors.primary
                val titleModifier = androidx.compose.foundation.layout.b_2.o(base, 0.0f, 8f, 0.0f, 0.0f, 13)
                if (!(1.0f > 0.0)) {
                    ArgumentChecks.invalidArgument("invalid weight; must be greater than zero")
                }
                AppText(
                    title, titleStyle,
                    titleModifier.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true)),
                    titleColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = TutorialItemRestart(item, itemClick, changed, 1)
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
}
