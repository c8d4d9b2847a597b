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
import runtime.Composer
import runtime.Composers
import runtime.Effects
import runtime.MutableIntState
import runtime.MutableState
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
import ui.UiModifier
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

abstract class AppUtils {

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

        @JvmStatic
        fun BottomSheetHost(holder: SheetHolder, composer: Composer, changed: Int) {
            composer.startRestartGroup(359375978)
            // When the caller did not already fix the holder's state (bits 1–2 zero), the holder
            // is compared here: 4 means changed, 2 means same. If the low bits end up as exactly
            // 2, shouldExecute may skip the body.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(holder)) 4 else 2)
            } else {
                changed
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // Remembered slots are read in the same order on every composition: scope, sheet
                // state, visible, opener, then dismiss. Reordering them or making one conditional
                // would hand the wrong values to later reads.
                var scopeValue = composer.rememberedValue()
                val empty = Composers.EMPTY
                if (scopeValue === empty) {
                    scopeValue = Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as TaskScope
                val sheetState = BottomSheets.rememberSheetState(true, null, composer, 6, 2)
                val inputs = arrayOfNulls<Any>(0)
                var initValue = composer.rememberedValue()
                if (initValue === empty) {
                    initValue = SheetStateInit(6)
                    composer.updateRememberedValue(initValue)
                }
                // rememberSaveable keeps the visible flag across configuration changes. The
                // sheet's open state therefore survives recreation even though the coroutine scope
                // does not.
                val visible = SaveableKit.rememberSaveable(inputs, null, initValue as Function0<Any?>, composer, 0, 6) as MutableState<Any?>
                val translations = Injection.inject(Translations::class.java)
                val openerChanged = composer.changedInstance(scope) or composer.changed(visible) or composer.changed(sheetState)
                var opener = composer.rememberedValue()
                if (openerChanged || opener === empty) {
                    opener = SheetOpener(scope, sheetState, visible, 3)
                    composer.updateRememberedValue(opener)
                }
                // The holder's onShow is reassigned on every composition. Outside callers
                // therefore always get an opener bound to the current scope, sheet state and
                // visible flag.
                holder.onShow = opener as Function1<Any?, Unit>
                if (visible.value as Boolean) {
                    composer.startReplaceGroup(-1182803748)
                    val containerColor = AppColors.SHEET_BACKGROUND
                    val sheetModifier = LayoutHelpers.insetsPadding(EmptyModifier.INSTANCE)
                    val dismissChanged = composer.changedInstance(holder) or composer.changed(visible)
                    var dismiss = composer.rememberedValue()
                    // Dismiss is rebuilt when either the holder or the visible state object
                    // changes, so it never closes a stale state.
                    if (dismissChanged || dismiss === empty) {
                        dismiss = SheetDismiss(3, holder, visible)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Function0<Unit>
                    val content = ComposableLambdas.remember(336285538, SheetContent(sheetState, visible, translations, scope, holder, 4), composer)
                    BottomSheets.modalBottomSheet(
                        onDismiss, sheetModifier, sheetState, 0.0f, Shapes.RECTANGLE, containerColor, 0L, 0.0f, 0L,
                        null, null, null, content, composer, 805527552, 384, 3528
                    )
                } else {
                    // The hidden branch still opens a group with its own key, which keeps the
                    // group structure stable when visibility toggles.
                    composer.startReplaceGroup(-1185875848)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // A non-null scope means this group can be recomposed alone. The block reruns it
                // with the original changed flags.
                recomposeScope.block = GroupRestart(changed, 0, holder)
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
        fun OfferCard(item: OfferItem?, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1679724201)
            // Unlike the other screens, the item is always compared here, whatever bits the caller
            // passed.
            val dirty = (if (composer.changedInstance(item)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val colors = Cards.cardColors(AppColors.CARD_BACKGROUND, composer, 6)
                // A full-width card 60dp tall, clipped to 8dp rounded corners.
                Cards.card(
                    Clipping.clip(
                        androidx.compose.foundation.layout.c_2.f(
                            androidx.compose.foundation.layout.c_2.d(EmptyModifier.INSTANCE, 1.0f),
                            DesignKit.dp(60, composer)
                        ),
                        CornerShapes.rounded(DesignKit.dp(8, composer))
                    ),
                    null, colors, null, null,
                    ComposableLambdas.remember(1501612581, OfferCardContent(item, 2), composer), composer, 196608, 26
                )
            } else {
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = OfferCardRestart(item, changed, 0)
            }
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
        fun ProvisionSettings(calteTiaViewModel: CalteTiaViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1014028402)
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(calteTiaViewModel)) 4 else 2)
            } else {
                changed
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val state = FlowStates.collectWithLifecycle(calteTiaViewModel.state, composer).value as ProvisionState
                val translations = Injection.inject(Translations::class.java)
                val base = EmptyModifier.INSTANCE
                val columnModifier = androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), DesignKit.dp(17, composer), 0.0f, 2
                )
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    // The layout node is created only on first insertion. Later compositions reuse
                    // it, and the setters below update it in place.
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeRuntime.set(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP
                ComposeRuntime.set(composer, columnLocals, setLocalMap)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The key hash is written only on insertion or when the remembered hash differs,
                // which avoids a node update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    Outlines.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeRuntime.set(composer, columnMaterialized, setModifier)
                val amountLabel = (translations.value as Translations).translate("PROVISIONING_SETTINGS_SCREEN_lbl_amount_to_add")
                val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                AppText(
                    amountLabel, (composer.consume(typographyLocal) as Typography).bodyLarge, null, 0L, null, 0, 0L,
                    0, 0, 0, composer, 0, 1020
                )
                val rowModifier = androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), 0.0f, DesignKit.dp(5, composer), 0.0f, 0.0f, 13
                )
                val rowArrangement = Arrangements.START
                val centerVertically = Alignments.CENTER_VERTICALLY
                val rowPolicy = RowPolicies.measurePolicy(rowArrangement, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, rowPolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, rowLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    Outlines.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
                }
                ComposeRuntime.set(composer, rowMaterialized, setModifier)
                val fieldBase = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                var semanticsBlock = composer.rememberedValue()
                val empty = Composers.EMPTY
                if (semanticsBlock === empty) {
                    semanticsBlock = FieldLambdas(27)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val semanticsModifier = Semantics.semantics(fieldBase, false, semanticsBlock as Function1<Any?, Unit>)
                // The weight must be positive. 1.0f is passed here, so the check always passes.
                if (!(1.0f > 0.0)) {
                    Preconditions.fail("invalid weight; must be greater than zero")
                }
                val fieldModifier = CommonFunctions.weight(1.0f, semanticsModifier, true)
                val borderColor = AppColors.FIELD_BORDER
                val showError = ComposeRuntime.collectAsState(calteTiaViewModel.showError, composer).value as Boolean
                val errorMessage = ComposeRuntime.collectAsState(calteTiaViewModel.errorMessage, composer).value as String?
                val viewModelChanged = composer.changedInstance(calteTiaViewModel)
                var valueChange = composer.rememberedValue()
                if (viewModelChanged || valueChange === empty) {
                    valueChange = AmountChanged(calteTiaViewModel, 4)
                    composer.updateRememberedValue(valueChange)
                }
                val onValueChange = valueChange as Function1<Any?, Unit>
                var filter = composer.rememberedValue()
                if (filter === empty) {
                    filter = FieldLambdas(28)
                    composer.updateRememberedValue(filter)
                }
                val onFilter = filter as Function1<Any?, Any?>
                var keyboard = composer.rememberedValue()
                if (keyboard === empty) {
                    keyboard = FieldLambdas(29)
                    composer.updateRememberedValue(keyboard)
                }
                Widgets.textField(
                    fieldModifier, "Rs. 500", null, null, 3, 0, showError, errorMessage, false, 0L, null, 0L, 0L,
                    borderColor, null, onValueChange, false, false, 0, onFilter, null, keyboard as Function1<Any?, Any?>,
                    null, null, null, null, 6, 0, composer, 24624, 805309440, 1572912, 198663980
                )
                // Closes the row that holds the amount field. The two later ends close the info
                // row and then the outer column, in that order.
                composer.end(true)
                Gaps.gap(0, 10, composer, 48, 1)
                val infoRowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                val infoRowPolicy = RowPolicies.measurePolicy(rowArrangement, centerVertically, composer, 48)
                val infoRowHash = composer.compoundKeyHash
                val infoRowLocals = composer.currentCompositionLocalMap()
                val infoRowMaterialized = ComposedModifiers.materialize(composer, infoRowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, infoRowPolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, infoRowLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != infoRowHash) {
                    Outlines.applyKeyHash(infoRowHash, composer, infoRowHash, setKeyHash)
                }
                ComposeRuntime.set(composer, infoRowMaterialized, setModifier)
                Images.image(Images.painter(R.drawable.info_green, composer, 0), "", null, null, null, 0.0f, null, composer, 48, 124)
                Gaps.gap(5, 0, composer, 6, 2)
                AppText(
                    (translations.value as Translations)
                        .translate("PROVISIONING_SETTINGS_SCREEN_lbl_your_credit_limited_willbe_updated")
                        .replace("_", "Rs. " + state.amount),
                    (composer.consume(typographyLocal) as Typography).bodyMedium, null, 0L, null, 0, 0L, 0, 0, 0,
                    composer, 0, 1020
                )
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // Both GroupRestart and the restart blocks elsewhere rerun the group with the
                // original changed flags.
                recomposeScope.block = GroupRestart(changed, 6, calteTiaViewModel)
            }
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
        fun PaymentMethodItem(
            method: PaymentMethod?,
            selected: Boolean,
            paymentItemClick: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1139238404)
            // The change bits for method, selected and paymentItemClick sit at 4, 32 and 256. 0x93
            // masks their "same" bits plus the force bit, and 146 means all three were unchanged.
            val dirty = changed or (if (composer.changedInstance(method)) 4 else 2) or
                (if (composer.changed(selected)) 32 else 16) or
                (if (composer.changedInstance(paymentItemClick)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val background = if (selected) AppColors.SELECTED_BACKGROUND else AppColors.UNSELECTED_BACKGROUND
                val textColor = AppColors.TEXT_PRIMARY
                // Unselected items keep the same 2dp border in transparent. Only the colour
                // changes between the two states, not the border width.
                val borderColor = if (selected) textColor else Colors.TRANSPARENT
                val textStyle: TextStyle
                if (selected) {
                    composer.startReplaceGroup(-219278696)
                    textStyle = TextStyle.copy(
                        (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).titleMedium, 0L,
                        DesignKit.sp(10, composer), null, null, 0L, 0, 0L, null, 16777213
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(408571941)
                    textStyle = (composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).bodyMedium
                    composer.end(false)
                }
                val border = SaveableKit.borderStroke(DesignKit.dp(2, composer), borderColor)
                val shape = CornerShapes.rounded(10)
                val colors = Cards.cardColors(background, composer, 0)
                // The click wrapper is rebuilt only when the paymentItemClick bit reports a
                // change, or on first composition.
                val clickChanged = (dirty and 0x380) == 256
                var click = composer.rememberedValue()
                if (clickChanged || click === Composers.EMPTY) {
                    click = ClickLambdas(paymentItemClick, 24)
                    composer.updateRememberedValue(click)
                }
                val onClick = click as Function0<Unit>
                Cards.card(
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.d_2.b(EmptyModifier.INSTANCE, null, onClick, 7), 1.0f
                        ),
                        DesignKit.dp(73, composer)
                    ),
                    shape, colors, null, border,
                    ComposableLambdas.remember(-72281782, PaymentCardContent(background, selected, method, textStyle, textColor), composer),
                    composer, 196608, 8
                )
            } else {
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = PaymentItemRestart(method, selected, paymentItemClick, changed, 7)
            }
        }

        @JvmStatic
        fun PayBillContent(
            contentViewIndex: String,
            translations: Translations,
            payBillViewModel: PayBillViewModel,
            onCardSelection: Function2<Any?, Any?, Unit>,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(592015505)
            // Each parameter owns three bits, starting at bit 1. A parameter contributes 4, 32,
            // 256 or 2048 when its value changed, and 2, 16, 128 or 1024 when it is unchanged.
            val dirty = changed or (if (composer.changed(contentViewIndex)) 4 else 2) or
                (if (composer.changedInstance(translations)) 32 else 16) or
                (if (composer.changedInstance(payBillViewModel)) 256 else 128) or
                (if (composer.changedInstance(onCardSelection)) 2048 else 1024)
            // 0x493 masks the force bit plus the low "same/changed" bit pair of each of the four
            // parameters. 1170 (2 + 16 + 128 + 1024) means all four reported "same", which lets
            // shouldExecute skip the body.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
                val empty = Composers.EMPTY
                when (contentViewIndex) {
                    "ScratchCard" -> {
                        composer.startReplaceGroup(1601060511)
                        // This runs during composition, so the mode is set again on every
                        // recomposition of this branch, not only when the tab changes.
                        payBillViewModel.setScratchCardMode(true)
                        val scratchFlag = ComposeRuntime.collectAsState(payBillViewModel.scratchFlag, composer) as MutableState<Boolean>
                        val scratchNumber = ComposeRuntime.collectAsState(payBillViewModel.scratchNumber, composer) as MutableState<String>
                        val scratchMessage = ComposeRuntime.collectAsState(payBillViewModel.scratchMessage, composer) as MutableState<String>
                        var dismiss = composer.rememberedValue()
                        if (dismiss === empty) {
                            dismiss = DismissLambdas(28)
                            composer.updateRememberedValue(dismiss)
                        }
                        val onDismiss = dismiss as Function0<Unit>
                        var numberChange = composer.rememberedValue()
                        if (numberChange === empty) {
                            numberChange = NoopLambdas(13)
                            composer.updateRememberedValue(numberChange)
                        }
                        val onNumberChange = numberChange as Function1<Any?, Unit>
                        val viewModelChanged = composer.changedInstance(payBillViewModel)
                        var submit = composer.rememberedValue()
                        if (viewModelChanged || submit === empty) {
                            submit = ScratchCardSubmit(payBillViewModel, 4)
                            composer.updateRememberedValue(submit)
                        }
                        val onSubmit = submit as Function1<Any?, Unit>
                        var messageChange = composer.rememberedValue()
                        if (messageChange === empty) {
                            messageChange = NoopLambdas(14)
                            composer.updateRememberedValue(messageChange)
                        }
                        CardForms.scratchCard(
                            onDismiss, false, onNumberChange, onSubmit, messageChange as Function1<Any?, Unit>,
                            scratchFlag, scratchNumber, scratchMessage, composer, 25014, 0
                        )
                        composer.end(false)
                    }
                    "DigitalWallet" -> {
                        composer.startReplaceGroup(1599190808)
                        payBillViewModel.setScratchCardMode(false)
                        // Unit as the key never changes, so recompositions do not restart the
                        // load.
                        val effectKey = Unit
                        val loadChanged = composer.changedInstance(payBillViewModel)
                        var load = composer.rememberedValue()
                        if (loadChanged || load === empty) {
                            load = LoadWallets(payBillViewModel, null)
                            composer.updateRememberedValue(load)
                        }
                        // The effect is keyed on Unit, so wallets load once each time this branch
                        // enters composition, not on every recomposition.
                        Effects.launchedEffect(composer, effectKey, load as Function2<Any?, Any?, Any?>)
                        val wallets = ComposeRuntime.collectAsState(payBillViewModel.wallets, composer).value as List<*>?
                        val selectChanged = composer.changedInstance(payBillViewModel)
                        var select = composer.rememberedValue()
                        if (selectChanged || select === empty) {
                            select = WalletSelection(payBillViewModel)
                            composer.updateRememberedValue(select)
                        }
                        val onSelect = select as Function2<Any?, Any?, Unit>
                        val title = translations.translate("RECHARGE_SCREEN_lbl_linked_wallets")
                        val selectedIndex = payBillViewModel.selectedWalletIndex
                        val actionChanged = composer.changedInstance(payBillViewModel) or composer.changedInstance(context)
                        var action = composer.rememberedValue()
                        if (actionChanged || action === empty) {
                            action = ContextAction(payBillViewModel, context, 1)
                            composer.updateRememberedValue(action)
                        }
                        // (dirty shr 3) and 0xe moves the translations change bits (16/32) into
                        // the callee's first-parameter slot (2/4).
                        WalletListView.show(
                            translations, wallets, onSelect, false, title, selectedIndex, action as Function0<Unit>,
                            composer, (dirty shr 3) and 0xe
                        )
                        composer.end(false)
                    }
                    "BankAccount" -> {
                        composer.startReplaceGroup(1600672918)
                        payBillViewModel.setScratchCardMode(false)
                        // This branch always renders an empty account list.
                        val accounts = emptyList<Any?>()
                        var select = composer.rememberedValue()
                        if (select === empty) {
                            select = NoopLambdas(12)
                            composer.updateRememberedValue(select)
                        }
                        DesignKit.walletAccounts(
                            translations, accounts, select as Function1<Any?, Unit>, false, "Linked Wallet", composer,
                            ((dirty shr 3) and 0xe) or 0x61b0, 8
                        )
                        composer.end(false)
                    }
                    "CreditCard" -> {
                        composer.startReplaceGroup(1598582960)
                        payBillViewModel.setScratchCardMode(false)
                        // This flag is written during composition of this branch only.
                        payBillViewModel.creditCardSelected = true
                        val actionChanged = composer.changedInstance(payBillViewModel) or composer.changedInstance(context)
                        var action = composer.rememberedValue()
                        if (actionChanged || action === empty) {
                            action = ContextAction(payBillViewModel, context, 0)
                            composer.updateRememberedValue(action)
                        }
                        // (dirty shr 6) and 0x70 moves the onCardSelection bits (1024/2048) into
                        // the callee's second-parameter slot (16/32).
                        CardForms.creditCard(
                            false, onCardSelection, null, action as Function0<Unit>, false, null, composer,
                            (dirty shr 6) and 0x70, 53
                        )
                        composer.end(false)
                    }
                    else -> {
                        // An unrecognised contentViewIndex draws nothing. It still opens and
                        // closes its own replace group, so the slot table keeps the same shape as
                        // in the other branches.
                        composer.startReplaceGroup(1597136593)
                        composer.end(false)
                    }
                }
            } else {
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart block gets the caller's original changed flags, not dirty, so a
                // rerun recomputes the change bits from scratch.
                recomposeScope.block = PayBillRestart(changed, 0, contentViewIndex, translations, payBillViewModel, onCardSelection)
            }
        }

        @JvmStatic
        fun StoreLocatorScreen(
            modifier: UiModifier,
            storeLocatorViewModel: StoreLocatorViewModel,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(289147286)
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                (if (composer.changedInstance(storeLocatorViewModel)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val remembered = composer.rememberedValue()
                // The selected tab starts at index 0. It is read by index into
                // storeLocatorViewModel.tabs, so the tabs list must hold at least one entry.
                val selectedTab = (if (remembered === Composers.EMPTY) Outlines.rememberIntState(0, composer) else remembered) as MutableIntState
                val translations = Injection.inject(Translations::class.java)
                val background = androidx.compose.foundation.a_2.b(modifier, AppColors.SHEET_BACKGROUND, Shapes.RECTANGLE)
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, background)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
                ComposeRuntime.set(composer, columnLocals, NodeSetters.SET_COMPOSITION_LOCAL_MAP)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    Outlines.applyKeyHash(columnHash, composer, columnHash, setKeyHash)
                }
                ComposeRuntime.set(composer, columnMaterialized, NodeSetters.SET_MODIFIER)
                // Ripple is disabled only inside this provider, so only the tab row loses the
                // touch ripple.
                ComposeRuntime.compositionLocalProvider(
                    MaterialLocals.LOCAL_RIPPLE.provides(RippleConfigs.DISABLED),
                    ComposableLambdas.remember(-2084022196, StoreTabs(8, selectedTab, storeLocatorViewModel), composer),
                    composer, 56
                )
                Gaps.verticalGap(5, composer, 6)
                val tab = storeLocatorViewModel.tabs.get(selectedTab.intValue) as String?
                if (tab == (translations.value as Translations).translate("STORE_LOCATOR_SCREEN_lbl_map")) {
                    composer.startReplaceGroup(677224055)
                    // The tab is chosen by comparing its label with translated text. If tab labels
                    // and translations drift apart, neither the map nor the list is shown.
                    StoreMap.show(storeLocatorViewModel, composer, (dirty shr 3) and 0xe)
                    composer.end(false)
                } else {
                    if (tab == (translations.value as Translations).translate("STORE_LOCATOR_SCREEN_lbl_list")) {
                        composer.startReplaceGroup(677374870)
                        StoreList.show(storeLocatorViewModel, composer, (dirty shr 3) and 0xe)
                    } else {
                        // A tab matching neither label renders nothing but still opens its own
                        // group.
                        composer.startReplaceGroup(675191478)
                    }
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ModifierViewModelRestart(modifier, storeLocatorViewModel, changed, 1)
            }
        }

        @JvmStatic
        fun IxveZoDialog(ixveZoViewModel: UFamilyViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1407203343)
            val dirty = (if (composer.changedInstance(ixveZoViewModel)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val translations = Injection.inject(Translations::class.java)
                val empty = Composers.EMPTY
                // Number, name, step, scope and visible are remembered in this fixed order. Adding
                // or moving one shifts every later slot.
                var numberValue = composer.rememberedValue()
                if (numberValue === empty) {
                    numberValue = ComposeRuntime.mutableStateOf("")
                    composer.updateRememberedValue(numberValue)
                }
                val numberInput = numberValue as MutableState<Any?>
                var nameValue = composer.rememberedValue()
                if (nameValue === empty) {
                    nameValue = ComposeRuntime.mutableStateOf("")
                    composer.updateRememberedValue(nameValue)
                }
                val nameInput = nameValue as MutableState<Any?>
                var stepValue = composer.rememberedValue()
                if (stepValue === empty) {
                    // The dialog always starts at the AddNumber step, with empty number and name.
                    stepValue = ComposeRuntime.mutableStateOf(FamilyStep.AddNumber)
                    composer.updateRememberedValue(stepValue)
                }
                val step = stepValue as MutableState<Any?>
                val fieldColors = WidgetColors.FIELD
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as TaskScope
                // The sheet state is created only here, and the opener captures it.
                val sheetState = BottomSheets.rememberSheetState(false, null, composer, 6, 2)
                var visibleValue = composer.rememberedValue()
                if (visibleValue === empty) {
                    visibleValue = ComposeRuntime.mutableStateOf(false)
                    composer.updateRememberedValue(visibleValue)
                }
                val visible = visibleValue as MutableState<Any?>
                // The opener is keyed only on scope and sheet state. The other state holders are
                // remembered objects whose identity never changes, so capturing them once is
                // enough.
                val openerChanged = composer.changedInstance(scope) or composer.changed(sheetState)
                var opener = composer.rememberedValue()
                if (openerChanged || opener === empty) {
                    opener = FamilySheetOpener(scope, sheetState, visible, numberInput, step, nameInput, 0)
                    composer.updateRememberedValue(opener)
                }
                // Reassigned on every composition so the view model always triggers the current
                // opener.
                ixveZoViewModel.onAddMember = opener as Function4<Any?, Any?, Any?, Any?, Unit>
                if (visible.value as Boolean) {
                    composer.startReplaceGroup(1182373156)
                    val viewModelChanged = composer.changedInstance(ixveZoViewModel)
                    var dismiss = composer.rememberedValue()
                    // Dismiss is rebuilt when the view model instance changes, so it resets the
                    // step and name of the current dialog.
                    if (viewModelChanged || dismiss === empty) {
                        dismiss = FamilyDismiss(ixveZoViewModel, step, nameInput, 3)
                        composer.updateRememberedValue(dismiss)
                    }
                    DialogKit.dialog(
                        dismiss as Function0<Unit>, DialogProperties(true),
                        ComposableLambdas.remember(
                            -577141725,
                            FamilyDialogContent(ixveZoViewModel, fieldColors, translations, numberInput, step, nameInput, 7),
                            composer
                        ),
                        composer, 432, 0
                    )
                } else {
                    composer.startReplaceGroup(1178059537)
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = FamilyRestart(ixveZoViewModel, changed, 3)
            }
        }

        @JvmStatic
        fun UpdateEmailScreen(
            modifier: UiModifier,
            viewModel: UpdateContactViewModel,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-640242311)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changedInstance(viewModel)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val translations = Injection.inject(Translations::class.java)
                val outerModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.b_2.o(
                        modifier, DesignKit.dp(17, composer), 0.0f, DesignKit.dp(17, composer), DesignKit.dp(40, composer), 2
                    ).then(androidx.compose.foundation.layout.c_2.c),
                    Colors.WHITE, Shapes.RECTANGLE
                )
                val center = Arrangements.CENTER
                val centerHorizontally = Alignments.CENTER_HORIZONTALLY
                val outerPolicy = ColumnPolicies.measurePolicy(center, centerHorizontally, composer, 54)
                val outerHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap()
                val outerMaterialized = ComposedModifiers.materialize(composer, outerModifier)
                val constructor = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
                ComposeRuntime.set(composer, outerPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP
                ComposeRuntime.set(composer, outerLocals, setLocalMap)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    Outlines.applyKeyHash(outerHash, composer, outerHash, setKeyHash)
                }
                val setModifier = NodeSetters.SET_MODIFIER
                ComposeRuntime.set(composer, outerMaterialized, setModifier)
                val base = EmptyModifier.INSTANCE
                val innerModifier = androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), 0.0f, DesignKit.dp(33, composer), 0.0f, 0.0f, 13
                )
                val innerPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                val innerHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap()
                val innerMaterialized = ComposedModifiers.materialize(composer, innerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(composer, innerPolicy, setMeasurePolicy)
                ComposeRuntime.set(composer, innerLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    Outlines.applyKeyHash(innerHash, composer, innerHash, setKeyHash)
                }
                ComposeRuntime.set(composer, innerMaterialized, setModifier)
                val title = (translations.value as Translations).translate("UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_email_address")
                val primaryColor = AppColors.TEXT_PRIMARY
                val typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY
                AppText(
                    title, (composer.consume(typographyLocal) as Typography).titleLarge,
                    HorizontalAlignElement(centerHorizontally), primaryColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
                )
                val subtitle = (translations.value as Translations).translate("UPDATE_CONTACT_DETAILS_SCREEN_lbl_add_recover_email")
                val secondaryColor = AppColors.TEXT_SECONDARY
                val subtitleStyle = (composer.consume(typographyLocal) as Typography).bodyLarge
                val topPadding = DesignKit.dp(17, composer)
                AppText(
                    subtitle, subtitleStyle,
                    with(ColumnScopeInstance) { androidx.compose.foundation.layout.b_2.o(
                            base, DesignKit.dp(10, composer), topPadding, DesignKit.dp(10, composer), 0.0f, 8
                        ).align(centerHorizontally) },
                    secondaryColor, null, 0, 0L, 0, 0, 0, composer, 3072, 1008
                )
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.f(base, DesignKit.dp(40, composer)))
                AppText(
                    (translations.value as Translations).translate("UPDATE_CONTACT_DETAILS_SCREEN_lbl_email"),
                    (composer.consume(typographyLocal) as Typography).bodyLarge, null, primaryColor, null, 0, 0L, 0, 0,
                    0, composer, 3072, 1012
                )
                // The field border turns red while emailError is true and uses the normal field
                // border otherwise.
                val borderColor = if (ComposeRuntime.collectAsState(viewModel.emailError, composer).value as Boolean) {
                    Colors.RED
                } else {
                    AppColors.FIELD_BORDER
                }
                val fieldModifier = androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.t(base), 1.0f),
                    0.0f, DesignKit.dp(8, composer), 0.0f, 0.0f, 13
                )
                val placeholder = (translations.value as Translations).translate("UPDATE_CONTACT_DETAILS_SCREEN_placeholder_enter_email")
                val emailPattern = Patterns.EMAIL
                val valueChanged = composer.changedInstance(viewModel)
                var valueChange = composer.rememberedValue()
                val empty = Composers.EMPTY
                // The value-change and filter lambdas are both keyed on the view model, so
                // swapping view models rebinds them.
                if (valueChanged || valueChange === empty) {
                    valueChange = EmailFieldLambdas(viewModel, 4)
                    composer.updateRememberedValue(valueChange)
                }
                val onValueChange = valueChange as Function1<Any?, Unit>
                val filterChanged = composer.changedInstance(viewModel)
                var filterValue = composer.rememberedValue()
                if (filterChanged || filterValue === empty) {
                    filterValue = EmailFieldLambdas(viewModel, 5)
                    composer.updateRememberedValue(filterValue)
                }
                val onFilter = filterValue as Function1<Any?, Any?>
                var keyboard = composer.rememberedValue()
                if (keyboard === empty) {
                    keyboard = InputFilters(7)
                    composer.updateRememberedValue(keyboard)
                }
                Widgets.textField(
                    fieldModifier, placeholder, "", null, 6, 0, false, null, false, 0L, null, 0L, 0L, borderColor,
                    null, onValueChange, false, false, 0, onFilter, null, keyboard as Function1<Any?, Any?>, null, null,
                    emailPattern, null, 0, 0, composer, 24960, 0, 48, 248995816
                )
                // The hint under the field uses the secondary colour, the same as the subtitle.
                AppText(
                    (translations.value as Translations).translate("UPDATE_CONTACT_DETAILS_SCREEN_lbl_otp_willbe_sent_onemail"),
                    (composer.consume(typographyLocal) as Typography).bodyMedium,
                    androidx.compose.foundation.layout.b_2.o(base, 0.0f, DesignKit.dp(9, composer), 0.0f, 0.0f, 13),
                    secondaryColor, null, 5, 0L, 0, 0, 0, composer, 3072, 976
                )
                composer.end(true)
                // The button sits outside the inner column, which was closed just above, so it is
                // laid out by the outer centred column.
                val buttonModifier = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f), DesignKit.dp(38, composer)
                )
                val submitChanged = composer.changedInstance(viewModel)
                var submit = composer.rememberedValue()
                if (submitChanged || submit === empty) {
                    submit = EmailSubmit(viewModel, 9)
                    composer.updateRememberedValue(submit)
                }
                // The button receives the raw translation key, while its visible label comes from
                // ButtonLabel.
                AppButton(
                    buttonModifier, "UPDATE_CONTACT_DETAILS_SCREEN_btn_update_email", submit as Function0<Unit>, null,
                    null, 0.0f, 0.0f, false, null, null, 0L, 0L, 0L, 0L, 0L,
                    ComposableLambdas.remember(-630194433, ButtonLabel(translations, 29), composer), composer, 48,
                    196608, 32760
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.block = ContactRestart(modifier, viewModel, changed, 0)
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
