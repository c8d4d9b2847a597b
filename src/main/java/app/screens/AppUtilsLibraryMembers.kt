@file:Suppress("UNCHECKED_CAST")

package app.screens

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewParent
import layout.HorizontalAlignElement
import buttoncontent.ButtonLabel
import cache.FontCache
import cardforms.CardForms
import checks.Preconditions
import clicks.ClickLambdas
import collect.Capacity
import layout.ColumnScopeInstance
import com.telmetec.R
import common.CommonFunctions
import concurrency.TaskScope
import contact.UpdateContactViewModel
import contactrestart.ContactRestart
import crashshield.CrashShield
import design.DesignKit
import design.DialogKit
import androidx.compose.ui.window.DialogProperties
import dismissals.DismissLambdas
import draw.Clipping
import emailfield.EmailFieldLambdas
import emailsubmit.EmailSubmit
import factories.ScopedViewModelFactory
import family.FamilyStep
import family.UFamilyViewModel
import familyrestart.FamilyRestart
import familysheet.FamilyDismiss
import familysheet.FamilySheetOpener
import fieldlambdas.FieldLambdas
import filters.InputFilters
import flowstate.FlowStates
import fontdata.FontInfo
import fontfiles.TypefaceFiles
import fontres.FontFamilyEntry
import fontsort.FontMatcher
import gaps.Gaps
import graphics.Colors
import graphics.Shapes
import images.Images
import injection.Injection
import org.koin.core.scope.Scope
import lambda.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.LayoutHelpers
import layout.RowPolicies
import lazylayout.LazyItem
import lazylayout.LazyListLayout
import lifecycle.LifecycleEvent
import lifecycle.LifecycleObserver
import lifecycle.LifecycleOwner
import lifecycle.ViewModel
import lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import lifecyclelocals.LocalLifecycle
import material.BottomSheets
import material.Cards
import material.MaterialLocals
import material.StateOrdinals
import material.Typography
import material.TypographyLocals
import models.ModelFileCallback
import models.ModelFiles
import models.ModelManager
import models.ModelSpec
import navigation.NavigatorName
import navigation.NavigatorNames
import node.NodeSetters
import noops.NoopLambdas
import observers.PermissionObserver
import offercontent.OfferCardContent
import offerrestart.OfferCardRestart
import offers.OfferItem
import options.Option
import org.json.JSONException
import org.json.JSONObject
import paybill.PayBillViewModel
import paybill.ScratchCardSubmit
import paybillui.ContextAction
import paybillui.LoadWallets
import paybillui.PayBillRestart
import paymentcard.PaymentCardContent
import paymentrestart.PaymentItemRestart
import paymethods.PaymentMethod
import permissions.Denied
import permissions.Granted
import permissions.PermissionEffectRestart
import permissions.PermissionState
import app.permission.PermissionStatus
import providers.ViewModelProviderImpl
import provisioning.AmountChanged
import provisioning.CalteTiaViewModel
import provisionstate.ProvisionState
import remote.FileDownloadTask
import remote.WalletListView
import restarts.GroupRestart
import ripple.RippleConfigs
import runtime.ComposeRuntime
import androidx.compose.runtime.Composer
import runtime.Composers
import runtime.Effects
import saveable.SaveableKit
import screenlambdas.FamilyDialogContent
import screenlambdas.ModifierViewModelRestart
import sdk.RequestBatch
import sdk.SdkNotInitializedException
import sdk.SdkState
import semantics.Semantics
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import shape.ShapeDrawable
import shapes.CornerShapes
import shared.ObserverRemoval
import shared.Outlines
import shared.SheetDismiss
import shared.StoreTabs
import sheet.SheetHolder
import sheetactions.SheetContent
import sheetactions.SheetOpener
import sheetstate.SheetStateInit
import storelist.StoreList
import store.locator.StoreLocatorViewModel
import text.TextStyle
import theme.AppColors
import translations.Translations
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import unit.TextUnits
import unit.UnitChecks
import viewcompat.ViewCompatTags
import viewcompat.ViewElevation
import walletselect.WalletSelection
import widgets.Patterns
import widgets.WidgetColors
import widgets.Widgets
import workdata.ContentUriTriggers
import workdata.Trigger
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassReference
import c1.*
import app.forms.AppText
import components.AppButton

/**
 * Members that R8 merged into AppUtils from library internals: androidx.core's TypefaceCompatBaseImpl (the font
 * constructors and font matching, with abstract members of other merged interfaces), accompanist's PermissionStatus
 * helpers and PermissionLifecycleEffect, the Kotlin stdlib's set builders, WorkManager's type converters and content
 * URI triggers, Glide's MediaStore check, Compose's lerp, TextUnit packing, colour-space curves, cube root, float
 * formatting and lazy-list item size, the Facebook SDK's argument checks, SDK-initialized check and model manager
 * (spec parsing and file download), Koin's resolveViewModel, Material's elevation overlay, corner treatments and colour
 * blending, and Navigation's navigator-name cache. They are a second copy of served libraries and nothing in the app
 * calls them, so this file stays out of the build (build/left-out.txt); AppUtils keeps the app's composables.
 */
abstract class AppUtilsLibraryMembers {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(marker: Int)

    abstract fun setAppId(s: String?)

    /**
     * The default ignores visibility changes.
     */
    open fun onVisibilityChanged(pin: Boolean) {
    }

    open fun createFromFontInfoWithFallback(
        context: Context?,
        list: List<*>?,
        style: Int
    ): Typeface? {
        // The base version always throws. Only implementations for API 29 and above may route font
        // lists here.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromInputStream(
        context: Context?,
        stream: InputStream?
    ): Typeface? {
        // Typeface.createFromFile needs a path, so the stream is copied to a temp file first.
        // Without a temp file the result is null.
        val file = TypefaceFiles.getTempFile(context) ?: return null
        try {
            val copied = TypefaceFiles.copyStreamToFile(file, stream)
            if (!copied) {
                return null
            }
            // Only RuntimeException is caught. A failed copy also returns null.
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // The temp file is deleted on every path, including after a successful load.
            file.delete()
        }
    }

    open fun createFromResourcesFontFile(
        context: Context?,
        resources: Resources?,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // Same temp-file flow as createFromInputStream, starting from a raw resource id.
        val file = TypefaceFiles.getTempFile(context) ?: return null
        try {
            val copied = TypefaceFiles.copyRawResourceToFile(file, resources, id)
            if (!copied) {
                return null
            }
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    abstract fun setSubtitle(pin: Boolean)

    abstract fun createFromFontFamilyFilesResourceEntry(
        context: Context?,
        entry: FontFamilyEntry?,
        resources: Resources?,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(
        context: Context?,
        fonts: Array<FontInfo>?,
        style: Int
    ): Typeface?

    open fun shouldShow(option: Option?): Boolean {
        // The default shows every option. Subclasses narrow it.
        return true
    }

    // Picks the font closest to the requested weight, preferring a matching italic flag.
    open fun findBestFont(fonts: Array<FontInfo>, style: Int): FontInfo? {
        FontMatcher(7)
        // Bit 1 of style requests bold (weight 700) and bit 2 requests italic, following the
        // Typeface style flags.
        val weight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Weight distance counts double, and an italic mismatch adds only 1. Any weight
            // difference therefore outweighs italics. For a bold request, a 700 italic font scores
            // 1 and beats a 400 upright font, which scores 600.
            val score = Math.abs(font.weight - weight) * 2 + (if (font.italic == italic) 0 else 1)
            // The strict comparison keeps the first of several equally scored fonts. An empty
            // array returns null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    companion object {

        @JvmField
        var fontCache: FontCache? = null

        const val NONE = 0

        @JvmStatic
        fun PermissionStatus.shouldShowRationale(): Boolean {
            // Granted never needs a rationale, and Denied carries its own flag. Any other status
            // type throws instead of returning a default.
            if (this == Granted.INSTANCE) {
                return false
            }
            if (this !is Denied) {
                throw NoWhenBranchMatchedException()
            }
            return this.shouldShowRationale
        }

        @JvmStatic
        fun packDouble(value: Double): Long {
            // The Double is narrowed to Float before packing, so any precision beyond float is
            // lost. The type word 1L shl 32 sets a non-zero type byte, so the result passes
            // checkSpecified.
            return packFloat(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun packInt(value: Int): Long {
            // Ints beyond 2^24 in magnitude lose precision in the float conversion. For example,
            // 16777217 is packed as 16777216.
            return packFloat(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun hashSetOf(vararg elements: Any?): HashSet<Any?> {
            // Nulls are allowed and duplicates collapse. No order is kept.
            val set = HashSet<Any?>(Capacity.mapCapacity(elements.size))
            elements.toCollection(set)
            return set
        }

        @JvmStatic
        fun toBackoffPolicy(i: Int): Int {
            // Stored values 0 and 1 become 1 and 2. Any other value throws rather than falling
            // back to a default.
            if (i == 0) {
                return 1
            } else if (i == 1) {
                return 2
            } else {
                throw IllegalArgumentException("Could not convert $i to BackoffPolicy")
            }
        }

        @JvmStatic
        fun toNetworkType(i: Int): Int {
            if (i == 0) {
                return 1
            } else if (i == 1) {
                return 2
            } else if (i == 2) {
                return 3
            } else if (i == 3) {
                return 4
            } else if (i == 4) {
                return 5
            } else if (Build.VERSION.SDK_INT >= 30 && i == 5) {
                return 6
            } else {
                throw IllegalArgumentException("Could not convert $i to NetworkType")
            }
        }

        @JvmStatic
        fun toOutOfQuotaPolicy(i: Int): Int {
            if (i == 0) {
                return 1
            } else if (i == 1) {
                return 2
            } else {
                throw IllegalArgumentException("Could not convert $i to OutOfQuotaPolicy")
            }
        }

        @JvmStatic
        fun toWorkState(i: Int): Int {
            // Maps 0..5 to 1..6. Values outside that range throw.
            if (i == 0) {
                return 1
            } else if (i == 1) {
                return 2
            } else if (i == 2) {
                return 3
            } else if (i == 3) {
                return 4
            } else if (i == 4) {
                return 5
            } else if (i == 5) {
                return 6
            } else {
                throw IllegalArgumentException("Could not convert $i to State")
            }
        }

        @JvmStatic
        fun PermissionStatus.isGranted(): Boolean {
            return this == Granted.INSTANCE
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // A null uri, a non-content scheme or an authority other than "media" all return
            // false.
            return ((uri != null) && ("content" == uri.scheme)) && ("media" == uri.authority)
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Fractions outside 0..1 extrapolate. lerp(10, 20, 0.25) is 12.5, and a fraction of
            // 1.5 gives 25.
            return fraction * stop + (1 - fraction) * start
        }

        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            // The argument order differs from lerp: fraction comes first. lerpInt(0.25, 0, 10)
            // rounds 2.5 up to 3.
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        @JvmStatic
        fun linkedSetOf(vararg elements: Any?): Set<Any?> {
            // Keeps insertion order. Duplicates collapse to their first position.
            val set = LinkedHashSet<Any?>(Capacity.mapCapacity(elements.size))
            elements.toCollection(set)
            return set
        }

        @JvmStatic
        fun checkNotEmpty(arg: String, name: String?) {
            // A null name still builds the message, appearing as "null".
            if (arg.length <= 0) {
                val attempt = "Argument '" + name + "' cannot be empty"
                throw IllegalArgumentException(attempt.toString())
            }
        }

        @JvmStatic
        fun checkRequests(container: RequestBatch) {
            // Nulls are checked before emptiness. A container holding a null throws
            // NullPointerException even though it is not empty.
            val iterator = container.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next == null) {
                    throw NullPointerException("Container 'requests' cannot contain null values")
                }
            }
            if (container.isEmpty()) {
                throw IllegalArgumentException("Container 'requests' cannot be empty")
            }
        }

        @JvmStatic
        fun requireNonEmpty(value: String?, name: String?) {
            // Null and "" are rejected alike with IllegalArgumentException.
            if ((value == null) || (value.length <= 0)) {
                val attempt = "Argument '" + name + "' cannot be null or empty"
                throw IllegalArgumentException(attempt.toString())
            }
        }

        // Stores the raw float bits in the low 32 bits, next to the unit type bits.
        @JvmStatic
        fun packFloat(value: Float, type: Long): Long {
            // The mask keeps only the 32 float bits. toLong() sign-extends, so a negative value
            // such as -1f would otherwise set every high bit and overwrite the type bits above bit
            // 31.
            val packed = type or (value.toRawBits().toLong() and 0xffffffffL)
            val types = TextUnits.TYPES
            return packed
        }

        @JvmStatic
        fun resolveViewModel(
            reference: ClassReference,
            viewModelStore: ViewModelStore,
            extras: CreationExtras,
            scope: Scope
        ): ViewModel {
            val factory = ScopedViewModelFactory(reference, scope)
            val provider = ViewModelProviderImpl(viewModelStore, factory, extras)
            reference.qualifiedName
            // Local and anonymous classes have no qualified name, so no key can be built. They are
            // rejected before the store is touched.
            val qualifiedName = reference.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key uses the same "DefaultKey:" prefix plus qualified class name as
            // ViewModelProvider's default key. Instances resolved here are therefore shared with
            // plain get(Class) lookups on the same store.
            return provider.get(reference, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName)
        }

        @JvmStatic
        fun checkSdkInitialized() {
            // Throws on every call until SdkState.initialized is set.
            if (!SdkState.initialized.get()) {
                throw SdkNotInitializedException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.")
            }
        }

        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            // Returns an immutable set of exactly one element, which may be null.
            return Collections.singleton(element)
        }

        @JvmStatic
        fun setOf(vararg elements: Any?): Set<Any?> {
            // Zero or one element gives an immutable set. More elements give a LinkedHashSet in
            // insertion order with duplicates collapsed, so callers must not rely on mutability.
            when (elements.size) {
                0 -> {
                    return emptySet()
                }
                1 -> {
                    return singletonSet(elements[0])
                }
                else -> {
                    val set = LinkedHashSet<Any?>(Capacity.mapCapacity(elements.size))
                    elements.toCollection(set)
                    return set
                }
            }
        }

        // Sums the elevation of all ancestor views so the overlay can be tinted accordingly.
        @JvmStatic
        fun updateParentOffset(view: View, drawable: ShapeDrawable) {
            val overlay = drawable.drawableState.elevationOverlay
            // Nothing happens unless the elevation overlay is enabled.
            if (overlay != null && overlay.enabled) {
                var current: ViewParent? = view.parent
                var parentElevation = 0.0f
                // The walk stops at the first parent that is not a View, so only view ancestors
                // add elevation.
                while (current is View) {
                    val tags = ViewCompatTags.TAGS
                    parentElevation += ViewElevation.getElevation(current)
                    current = current.parent
                }
                val state = drawable.drawableState
                // updateZ runs only when the summed elevation actually changed, which avoids
                // redundant updates on every call.
                if (state.parentAbsoluteElevation != parentElevation) {
                    state.parentAbsoluteElevation = parentElevation
                    drawable.updateZ()
                }
            }
        }

        @JvmStatic
        fun stateToInt(i: Int): Int {
            // Ordinals 0..5 map to the same int. Anything else throws, and nameOf(i) appears in
            // the message.
            return when (StateOrdinals.ordinal(i)) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw IllegalArgumentException("Could not convert " + CommonFunctions.nameOf(i) + " to int")
            }
        }

        // Rounds to one decimal place, keeping the NaN and infinity spellings.
        @JvmStatic
        fun formatOneDecimal(value: Float): String {
            if (value.isNaN()) {
                return "NaN"
            }
            if (value.isInfinite()) {
                if (value < 0.0f) {
                    return "-Infinity"
                }
                return "Infinity"
            }
            // digits is always 1 here, so factor is 10.
            val digits = Math.max(1, 0)
            val factor = Math.pow(10.0, digits.toDouble()).toFloat()
            val scaled = value * factor
            // The scaled value is truncated, then bumped up when the remainder is at least 0.5.
            // For example, 1.26f scales to 12.6, truncates to 12 and becomes 13, giving "1.3".
            val truncated = scaled.toInt()
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / factor
            if (digits > 0) {
                return rounded.toString()
            }
            return rounded.toInt().toString()
        }

        @JvmStatic
        fun srgbToLinear(component: Float): Float {
            // This is the standard sRGB decoding curve: linear below 0.04045, a 2.4 power above.
            // For example, 0.5 maps to about 0.214.
            if (component <= 0.04045f) {
                return component / 12.92f
            }
            return Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        @JvmStatic
        fun averageItemSize(layoutInfo: LazyListLayout): Int {
            val items = layoutInfo.visibleItems
            val size = items.size
            var total = 0
            for (index in 0 until size) {
                total += (items[index] as LazyItem).size
            }
            // Integer division truncates before spacing is added. Sizes 100, 120 and 110 with
            // spacing 8 give 330 / 3 + 8 = 118. With no visible items the division throws
            // ArithmeticException.
            return total / items.size + layoutInfo.spacing
        }

        @JvmStatic
        fun linearToSrgb(component: Float): Float {
            // This is the inverse of srgbToLinear, using exponent 1/2.4. For example, 0.214 maps
            // back to about 0.5, and values at or below 0.0031308 are scaled by 12.92.
            if (component <= 0.0031308f) {
                return component * 12.92f
            }
            return (Math.pow(component.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        @JvmStatic
        fun PermissionLifecycleEffect(
            permissionState: PermissionState,
            event: LifecycleEvent?,
            composer: Composer,
            changed: Int
        ) {
            var lifecycleEvent = event
            composer.startRestartGroup(-1770945943)
            // 0x30 is always ORed in for the event slot, so only permissionState's bits (4
            // changed, 2 same) decide whether this group can skip.
            val dirty = (if (composer.changed(permissionState)) 4 else 2) or changed or 0x30
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The observer below is always built for ON_RESUME. The restart block receives
                // this same value.
                lifecycleEvent = LifecycleEvent.ON_RESUME
                composer.startReplaceGroup(-2101357749)
                // The observer is recreated only when permissionState changed. Otherwise the
                // remembered instance is reused, so the effect below keeps the same key.
                val stateChanged = (dirty and 0xe) == 4
                var observerValue = composer.rememberedValue()
                val empty = Composers.EMPTY
                if (stateChanged || observerValue === empty) {
                    observerValue = PermissionObserver(1, lifecycleEvent, permissionState)
                    composer.updateRememberedValue(observerValue)
                }
                val observer = observerValue as LifecycleObserver
                composer.end(false)
                val lifecycle = (composer.consume(LocalLifecycle.OWNER) as LifecycleOwner).lifecycle
                composer.startReplaceGroup(-2101338711)
                val effectChanged = composer.changedInstance(lifecycle) or composer.changedInstance(observer)
                var effect = composer.rememberedValue()
                if (effectChanged || effect === empty) {
                    effect = ObserverRemoval(13, lifecycle, observer)
                    composer.updateRememberedValue(effect)
                }
                val effectBlock = effect as Function1<Any?, Any?>
                composer.end(false)
                // The effect is keyed on both lifecycle and observer. A new lifecycle owner or a
                // new observer disposes the old registration before the new one is added.
                Effects.disposableEffect(lifecycle, observer, effectBlock, composer)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = PermissionEffectRestart(permissionState, lifecycleEvent, changed, 0)
            }
        }

        @JvmStatic
        fun parseModelSpec(json: JSONObject?): ModelSpec? {
            var spec: ModelSpec? = null
            if (json == null) {
                return null
            }
            try {
                val useCase = json.getString("use_case")
                val assetUri = json.getString("asset_uri")
                // rules_uri is optional and defaults to null. use_case, asset_uri, version_id and
                // thresholds are all required, and if any is missing the outer catch leaves spec
                // null.
                val rulesUri = json.optString("rules_uri", null)
                val versionId = json.getInt("version_id")
                val manager = ModelManager.INSTANCE
                val jsonArray = json.getJSONArray("thresholds")
                var thresholds: FloatArray?
                if (!CrashShield.isObjectCrashing(ModelManager::class.java)) {
                    try {
                        if (!CrashShield.isObjectCrashing(manager) && jsonArray != null) {
                            try {
                                // An entry that throws JSONException is skipped and keeps its
                                // default of 0.0f. An entry that is not a number throws
                                // NumberFormatException, which the Throwable handler below turns
                                // into null thresholds for the whole array.
                                val values = FloatArray(jsonArray.length())
                                val length = jsonArray.length()
                                for (index in 0 until length) {
                                    try {
                                        val value = jsonArray.getString(index)
                                        values[index] = java.lang.Float.parseFloat(value)
                                    } catch (e: JSONException) {
                                    }
                                }
                                thresholds = values
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(manager, e)
                                thresholds = null
                            }
                        } else {
                            thresholds = null
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ModelManager::class.java, e)
                        thresholds = null
                    }
                } else {
                    thresholds = null
                }
                // Thresholds may be null here. A spec is built whenever the required fields parse.
                spec = ModelSpec(useCase, assetUri, rulesUri, versionId, thresholds)
            } catch (e: Exception) {
            }
            return spec
        }

        @JvmStatic
        fun bytesToContentUriTriggers(bytes: ByteArray?): ContentUriTriggers {
            val triggers = ContentUriTriggers()
            if (bytes != null) {
                val input = ByteArrayInputStream(bytes)
                var objectInput: ObjectInputStream? = null
                try {
                    objectInput = ObjectInputStream(input)
                    // The stream layout is an int count, followed by that many pairs of a UTF uri
                    // string and a boolean. A count of zero or less yields no triggers.
                    var remaining = objectInput.readInt()
                    while (remaining > 0) {
                        val uri = Uri.parse(objectInput.readUTF())
                        val readBoolean = objectInput.readBoolean()
                        triggers.triggers.add(Trigger(readBoolean, uri))
                        remaining--
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Both streams are closed in finally. A failure while closing is logged and
                    // does not stop the other close.
                    if (objectInput != null) {
                        try {
                            objectInput.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    try {
                        input.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return triggers
        }

        @JvmStatic
        fun checkSpecified(value: Long) {
            val types = TextUnits.TYPES
            // Bits 32–39 hold the unit type, and a zero type byte is the Unspecified case. A value
            // from packFloat(x, 1L shl 32) has type byte 1 and passes this check.
            if ((value and 0xff00000000L) == 0L) {
                UnitChecks.fail("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun createCornerTreatment(type: Int): CornerTreatment {
            // Type 1 gives a cut corner. 0 and every unknown type fall back to rounded.
            if (type == 0) {
                return RoundedCornerTreatment()
            } else if (type == 1) {
                return CutCornerTreatment()
            } else {
                return RoundedCornerTreatment()
            }
        }

        // Interpolates two ARGB colors in linear color space.
        @JvmStatic
        fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colours or a fraction at or below 0 return startColor unchanged, and a
            // fraction at or above 1 returns endColor. So the interpolation below only runs for
            // fractions strictly between 0 and 1.
            if (startColor == endColor || fraction <= 0.0f) {
                return startColor
            }
            if (fraction >= 1.0f) {
                return endColor
            }
            // Alpha stays a plain 0..1 ratio. Only the red, green and blue channels go through
            // srgbToLinear before mixing.
            val startAlpha = ((startColor shr 24) and 0xff) / 255.0f
            val startRed = srgbToLinear(((startColor shr 16) and 0xff) / 255.0f)
            val startGreen = srgbToLinear(((startColor shr 8) and 0xff) / 255.0f)
            val startBlue = srgbToLinear((startColor and 0xff) / 255.0f)
            val endRed = srgbToLinear(((endColor shr 16) and 0xff) / 255.0f)
            val endGreen = srgbToLinear(((endColor shr 8) and 0xff) / 255.0f)
            val endBlue = srgbToLinear((endColor and 0xff) / 255.0f)
            val alpha = Outlines.lerp(((endColor shr 24) and 0xff) / 255.0f, startAlpha, fraction, startAlpha)
            val red = Outlines.lerp(endRed, startRed, fraction, startRed)
            val green = Outlines.lerp(endGreen, startGreen, fraction, startGreen)
            val blue = Outlines.lerp(endBlue, startBlue, fraction, startBlue)
            // The mixed channels are converted back to sRGB before scaling to 0..255. Skipping
            // this step would darken every blended result.
            val redScaled = linearToSrgb(red) * 255.0f
            val greenScaled = linearToSrgb(green) * 255.0f
            val blueScaled = linearToSrgb(blue) * 255.0f
            // The channels are reassembled as ARGB. Each channel is rounded separately, so a
            // channel value of 187.5 becomes 188.
            val alphaBits = Math.round(alpha * 255.0f) shl 24
            val rgb = (Math.round(redScaled) shl 16) or alphaBits or (Math.round(greenScaled) shl 8)
            return Math.round(blueScaled) or rgb
        }

        // Removes older files of the same use case, then uses the cached file or downloads it.
        @JvmStatic
        fun deleteOldFilesAndDownload(spec: ModelSpec, list: ArrayList<*>?) {
            val useCase = spec.useCase
            val versionId = spec.versionId
            val directory = ModelFiles.directory()
            if (directory != null) {
                val files = directory.listFiles()
                if (files != null && files.size != 0) {
                    val currentName = useCase + "_" + versionId
                    for (existing in files) {
                        val name = existing.name
                        // Matching is by name prefix. With use case "x" and version 3, "x_2" is
                        // deleted while "x_3" is kept, and any name that starts with the use case
                        // string counts as the same use case.
                        if (name.startsWith(useCase, false) && !name.startsWith(currentName, false)) {
                            existing.delete()
                        }
                    }
                }
            }
            val fileName = useCase + "_" + versionId
            val assetUri = spec.assetUri
            val callback = ModelFileCallback(list)
            val file = File(ModelFiles.directory(), fileName)
            // An existing file of the current name is handed to the callback as-is and no download
            // starts.
            if (file.exists()) {
                callback.onFile(file)
                return
            }
            // The download writes to the same file path that the existence check above looks for,
            // so the next call with this spec reuses it.
            FileDownloadTask(assetUri, file, callback).execute()
        }

        // Approximates the cube root from the float bits, refined by two Newton steps.
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            // Integer-dividing the float bits by three and adding the constant gives a rough first
            // estimate. The two steps below only sharpen that estimate, so they rely on it already
            // being close.
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Newton step for x³ = value: x − (x − value / x²) / 3, which is (2x + value / x²) /
            // 3. Near the root, each step roughly doubles the number of correct digits.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            // A second, identical Newton step applied to the first result.
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            val names = NavigatorNames.CACHE
            var name = names.get(navigatorClass) as String?
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                // A missing annotation and an empty name are both rejected. Only non-empty names
                // are cached, so a failing class is checked again on the next call.
                if (name == null || name.length <= 0) {
                    val attempt = "No @Navigator.Name annotation found for " + navigatorClass.simpleName
                    throw IllegalArgumentException(attempt.toString())
                }
                // Later calls for the same class return the cached name without reading the
                // annotation again.
                names.put(navigatorClass, name)
            }
            return name
        }
    }
}
