package app.notification.payload

import adlog.AdLogger
import ads.AdError
import ads.EventSink
import ads.ResultCallback
import ads.ResultSink
import android.content.ClipData
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.ImageView
import applog.AppLogger
import appset.AppSetHolder
import arch.ValueSource
import buffers.BufferRewinder
import app.imagecache.CacheKey
import app.imagecache.CacheValue
import cache.ImageCache
import clipping.OutlineFactory
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.behavior.SwipeDismissBehavior
import compat.PanelState
import compat.WindowDelegate
import app.ui.common.ComposeUtils
import creators.ObjectFactory
import dynamic.CallbackItem
import dynamic.ObjectHandle
import events.Clearable
import factories.BoundInstance
import factories.ChainLink
import factories.ChainWrapper
import factories.Guards
import factories.InstanceFactory
import factories.InstanceSupplier
import factories.Registries
import fragments.FragmentHolder
import geometry.PackedSize
import graphics.matrix.BitmapRef
import handles.HandleState
import imageheader.ByteReader
import imageheader.EndOfStreamException
import images.Image
import e3.TextFieldValue
import items.ContainerItem
import items.ItemContainer
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.EnumSet
import java.util.LinkedList
import java.util.MissingFormatArgumentException
import json.InvalidTypeException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import listeners.ListenerHolder
import longlists.ListHolder
import longlists.LongStore
import menus.MenuCallback
import menus.PanelMenu
import org.json.JSONArray
import org.json.JSONException
import ranges.TextRanges
import app.registry.CompositeHandler
import responses.AdResponse
import network.RouteSpec
import selection.SelectionManager
import services.ServiceInstance
import streams.StreamSource
import suppliers.ValueProvider
import tasks.CancelListener
import app.async2.TaskCompletionSource
import ui.density.Density
import ui.density.LayoutDirection
import viewcompat.ContentInfoWrapper
import viewcompat.ViewRegistry
import viewmodels.ViewModelInstance

/**
 * The roles R8 had merged into NotificationParams from library internals: Firebase Messaging's NotificationParams
 * (the Bundle constructor, kind 0, and the gcm.n. getters), androidx.collection's MutableLongList (the LongArray
 * constructor), Compose text's selection handle state (setSelectionState) and GenericShape outline (createOutline),
 * Mobile Ads' NativeAdView media scale type and ad-load callbacks (onSuccess/onFailure), vico's cached axis property
 * (setValue/getValue), AppCompat's menu presenter callbacks (onCloseMenu/onOpenSubMenu), ContentInfoCompat (kind 15),
 * Material's SwipeDismissBehavior accessibility action (perform), Coil's empty memory cache, Glide's image-header
 * stream reader and ByteBuffer rewinder, Play-services task and AppSet callbacks, Gson's EnumSet constructor, a
 * fragment holder (kind 20) and component factories (create). Each method casts payload to the type its role expects.
 * Only TaskCompletionSource (app/async2, a left-out Play-services copy) constructs it, so this file stays out of the
 * build (build/left-out.txt); NotificationParams keeps the app's onQuery.
 */
class NotificationParamsLibraryMembers : ValueSource, ObjectFactory, MenuCallback, ByteReader, CancelListener, BufferRewinder, Clearable, ResultCallback, ContentInfoWrapper, OutlineFactory, ReadWriteProperty<ItemContainer?, ContainerItem?>, ValueProvider, FragmentHolder, StreamSource, ImageCache, InstanceFactory, InstanceSupplier {

    @JvmField
    var payload: Any? = null

    // Selects which role this instance plays; read by toString and create.
    @JvmField
    val kind: Int

    constructor() {
        this.kind = 18
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Keeps a copy of the bundle, so later changes to the caller's bundle are not seen here; a
     * null bundle throws at once.
     */
    constructor(data: Bundle?) {
        this.kind = 0
        if (data == null) {
            throw NullPointerException("data")
        }
        payload = Bundle(data)
    }

    constructor(onClip: Function3<*, *, *, *>) {
        kind = 16
        payload = onClip
    }

    // Copies the values into a growable list; without values the list starts with room for 16.
    constructor(longs: LongArray?) {
        kind = 13
        val holder: LongStore
        holder = if (longs != null) {
            val copy = Arrays.copyOf(longs, longs.size)
            val result = ListHolder(copy.size)
            val start = result.size
            if (start < 0) {
                AppLogger.fail("")
                throw NullPointerException()
            } else {
                if (copy.isNotEmpty()) {
                    val required = copy.size + start
                    val current = result.array
                    if (current.size < required) {
                        // Grows to the larger of the needed size and 1.5 times the current one,
                        // e.g. capacity 10 needing 12 grows to 15.
                        val grown = Arrays.copyOf(current, maxOf(required, current.size * 3 / 2))
                        result.array = grown
                    }
                    val target = result.array
                    val end = result.size
                    if (start != end) {
                        target.copyInto(target, copy.size + start, start, end)
                    }
                    copy.copyInto(target, start, 0, copy.size)
                    // The size is only raised after the values are in place.
                    result.size += copy.size
                }
                result
            }
        } else {
            ListHolder(16)
        }
        payload = holder
    }

    constructor(value: ContentInfo) {
        kind = 15
        payload = value
    }

    /**
     * Returns null when the "_loc_args" value is missing, empty or not valid JSON. Each element is
     * read with optString.
     */
    fun getLocalizationArgs(key: String): Array<out Any?>? {
        val jsonArray = getJsonArray(key + "_loc_args") ?: return null
        val count = jsonArray.length()
        val locArgs = arrayOfNulls<String>(count)
        var i = 0
        while (i < count) {
            locArgs[i] = jsonArray.optString(i)
            i++
        }
        return locArgs
    }

    /**
     * @return the value stored under the key followed by "_loc_key", or `null` if none is set.
     */
    fun getLocalizationKey(key: String): String? {
        return getString(key + "_loc_key")
    }

    /**
     * @return the value of "gcm.n.event_time" as a long, or null if it is missing or not a number.
     */
    fun getEventTime(): Long? {
        // Missing or empty gives null; a value that is not a long is logged and also gives null.
        val lString = getString("gcm.n.event_time")
        if (!TextUtils.isEmpty(lString)) {
            try {
                return lString!!.toLong()
            } catch (e: NumberFormatException) {
                Log.w(
                    NOTIFICATION_PARAMETERS,
                    "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + lString + ") into a long"
                )
            }
        }
        return null
    }

    /**
     * A literal value under the key wins. Otherwise the string resource named by key + "_loc_key"
     * is used, formatted with the "_loc_args" values if present.
     */
    fun getLocalizedString(
        resources: Resources,
        packageName: String?,
        key: String
    ): String? {
        val string = getString(key)
        if (!TextUtils.isEmpty(string)) {
            return string
        }
        val localizationKey: String? = getLocalizationKey(key)
        if (TextUtils.isEmpty(localizationKey)) {
            return null
        }
        // getIdentifier returns 0 when no string resource has that name.
        val resId = resources.getIdentifier(localizationKey, "string", packageName)
        if (resId == 0) {
            Log.w(
                NOTIFICATION_PARAMETERS,
                stripPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
            )
            return null
        }
        val args = getLocalizationArgs(key)
        return if (args == null) {
            resources.getString(resId)
        } else try {
            resources.getString(resId, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                NOTIFICATION_PARAMETERS,
                "Missing format argument for " + stripPrefix(key) + ": " + Arrays.toString(
                    args
                ) + " Default value will be used.", e
            )
            null
        }
    }

    /**
     * Looks up the exact key first. Only when it is absent and starts with "gcm.n." is the long
     * form tried, e.g. "gcm.n.title" becomes "gcm.notification.title".
     */
    fun getString(key: String): String? {
        var lookupKey = key
        val bundle = payload as Bundle
        val containsValue = bundle.containsKey(lookupKey)
        if (!containsValue) {
            // Keys may be sent with either the short or the long notification prefix.
            if (lookupKey.startsWith("gcm.n.")) {
                lookupKey = lookupKey.replace("gcm.n.", "gcm.notification.")
                if (bundle.containsKey(lookupKey)) {
                    return bundle.getString(lookupKey)
                }
            }
        }
        // When neither form is present this returns null. It also returns null when the stored
        // value is not a String.
        return bundle.getString(lookupKey)
    }

    /**
     * @return value of "gcm.n.vibrate_timings" key, or `null` if it isn't set properly.
     */
    val vibrateTimings: LongArray?
        get() {
            // Needs at least two entries. optLong turns an entry that is not a number into 0
            // rather than rejecting the array.
            val vibrateTimings = getJsonArray("gcm.n.vibrate_timings") ?: return null
            try {
                if (vibrateTimings.length() <= 1) {
                    throw JSONException("vibrateTimings have invalid length")
                }
                val count = vibrateTimings.length()
                val vibrateTimingsArray = LongArray(count)
                var i = 0
                while (i < count) {
                    vibrateTimingsArray[i] = vibrateTimings.optLong(i)
                    i++
                }
                return vibrateTimingsArray
            } catch (e: JSONException) {
                Log.w(
                    NOTIFICATION_PARAMETERS,
                    "User defined vibrateTimings is invalid: $vibrateTimings. Skipping setting vibrateTimings."
                )
            } catch (e: NumberFormatException) {
                Log.w(
                    NOTIFICATION_PARAMETERS,
                    "User defined vibrateTimings is invalid: $vibrateTimings. Skipping setting vibrateTimings."
                )
            }
            return null
        }

    /**
     * The app set is stored before the callbacks run, so they can read it. Callbacks run once
     * each, in the order queued, then the queue and state are cleared.
     */
    fun cancelAll(stringId: AppSetHolder?) {
        val holder = payload as ListenerHolder
        holder.appSet = stringId
        val iterator: MutableIterator<*> = (holder.callbacks as LinkedList<*>).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as CallbackItem).run()
        }
        (holder.callbacks as LinkedList<*>).clear()
        holder.state = null
    }

    fun onStart() {
    }

    /**
     * Copy of the data that keeps only the analytics ("google.c.a.") keys and "from".
     */
    val filteredBundle: Bundle
        get() {
            val data = payload as Bundle
            val result = Bundle(data)
            // Iterates the original's keys while removing from the copy, so the set being walked
            // is never changed mid-loop.
            for (key in data.keySet()) {
                if (!key.startsWith("google.c.a.") && key != "from") {
                    result.remove(key)
                }
            }
            return result
        }

    fun setSelectionState(
        value: TextFieldValue?,
        originalText: Long,
        startHandle: Boolean,
        lengthBefore: CompositeHandler?
    ) {
        val manager = payload as SelectionManager
        // A collapsed selection shows the cursor handle.
        manager.setHandleState(
            if (TextRanges.isCollapsed(
                    SelectionManager.updateSelection(
                        manager,
                        value,
                        originalText,
                        startHandle,
                        false,
                        lengthBefore,
                        false
                    )
                )
            ) {
                HandleState.Cursor
            } else {
                HandleState.Selection
            }
        )
    }

    fun setMediaViewImageScaleType(scaleType: ImageView.ScaleType?) {
        val delegate = (payload as NativeAdView).A
        if (delegate != null && scaleType != null) {
            try {
                delegate.setMediaScaleType(ObjectHandle(scaleType))
            } catch (e: RemoteException) {
                AdLogger.report("Unable to call setMediaViewImageScaleType on delegate", e)
            }
        }
    }

    /**
     * Keeps the container's items in step with this property: the old item is removed and the new
     * one added. Setting the same value changes nothing. thisRef must not be null.
     */
    override fun setValue(thisRef: ItemContainer?, property: KProperty<*>, value: ContainerItem?) {
        val items = thisRef!!.items
        val current = payload as ContainerItem?
        if (current != value) {
            if (current != null) {
                items.remove(current)
            }
            payload = value
            if (value != null) {
                items.add(value)
            }
        }
    }

    override fun getValue(thisRef: ItemContainer?, property: KProperty<*>): ContainerItem? {
        return payload as ContainerItem?
    }

    override fun apply(): Any? {
        return payload
    }

    /**
     * Always reports 0.
     */
    override fun getSize(): Long = 0

    /**
     * Closing a submenu acts on the panel that holds its root menu. With no panels, or no match,
     * nothing is closed.
     */
    override fun onCloseMenu(menu: PanelMenu, allMenusAreClosing: Boolean) {
        var closedMenu = menu
        val delegate = payload as WindowDelegate
        val rootMenu = closedMenu.getRootMenu()
        var index = 0
        val isSubMenu = rootMenu !== closedMenu
        if (isSubMenu) closedMenu = rootMenu
        val panels = delegate.panels
        val count = if (panels != null) panels.size else 0
        var panel: PanelState?
        while (true) {
            if (index >= count) {
                panel = null
                break
            }
            panel = panels!![index]
            if (panel != null && panel.menu === closedMenu) break
            index++
        }
        if (panel != null) {
            // For a submenu the panel is notified first, then closed with true regardless of
            // allMenusAreClosing.
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
            } else {
                delegate.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    override fun clear() {
    }

    override fun release() {
    }

    override fun getClip(): ClipData {
        return (payload as ContentInfo).clip
    }

    override fun perform(target: View): Boolean {
        val behavior = payload as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(target)) {
            val viewMap = ViewRegistry.viewMap
            // 1 is View.LAYOUT_DIRECTION_RTL.
            val isRtl = target.layoutDirection == 1
            val direction = behavior.swipeDirection
            // Slide left for direction 0 in right-to-left layouts or direction 1 in left-to-right ones.
            target.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -target.width
                else target.width
            )
            // The view is moved a full width aside and hidden in one step, with no animation.
            target.alpha = 0.0f
            behavior.listener?.onDismiss(target)
            return true
        } else {
            return false
        }
    }

    override fun put(key: CacheKey?, image: Image?, map: Map<*, *>?, time: Long) {
        (payload as ViewModelInstance).record(key, image, map, time)
    }

    override fun get(): Any? {
        val instance = (payload as RouteSpec).value as ServiceInstance?
        ComposeUtils.checkNotNull(instance)
        return instance
    }

    @Suppress("UNCHECKED_CAST")
    override fun createOutline(size: Long, density: Density, layoutDirection: LayoutDirection?): BitmapRef {
        return (payload as Function3<Any?, Any?, Any?, Any?>).invoke(
            PackedSize(size),
            density,
            layoutDirection
        ) as BitmapRef
    }

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Big-endian: the first byte read is the high byte, so bytes 0x12, 0x34 give 0x1234.
        // Either read throws at end of stream.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    override fun rewindAndGet(): Any? {
        // Calling position through Buffer binds to Buffer.position(int), which exists on every
        // Java version. ByteBuffer's own override returning ByteBuffer only exists from Java 9.
        val buffer = payload as ByteBuffer
        (buffer as Buffer).position(0)
        // Returns the same buffer, now read from the start, not a copy.
        return buffer
    }

    override fun setMaxSize(size: Long) {
    }

    /**
     * The sink is locked while emitting so a concurrent delivery cannot interleave.
     */
    override fun onFailure(e: Throwable) {
        val sink: EventSink = payload as ResultSink
        val message = e.message
        synchronized(sink) {
            sink.emit(AdError(message, 6))
        }
    }

    override fun lookup(key: CacheKey?): CacheValue? {
        return null
    }

    override fun contains(key: CacheKey?): Boolean {
        return false
    }

    override fun onCanceled() {
        (payload as TaskCompletionSource).task.cancel()
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        // read gives 0 to 255, or -1 at the end; -1 is turned into an exception so callers never
        // see it as a byte.
        val value = (payload as InputStream).read()
        if (value == -1) {
            throw EndOfStreamException()
        }
        return value.toShort()
    }

    override fun getFlags(): Int {
        return (payload as ContentInfo).flags
    }

    override fun getWrapped(): ContentInfo {
        return payload as ContentInfo
    }

    override fun getSource(): Int {
        return (payload as ContentInfo).source
    }

    /**
     * Returns how many bytes were skipped. For example, skipping 10 with 4 bytes left returns 4. A
     * negative count skips nothing.
     */
    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        val iS = payload as InputStream
        var remaining = count
        if (remaining < 0L) {
            return 0L
        }
        while (remaining > 0) {
            var skipped = iS.skip(remaining)
            // InputStream.skip may return 0 before the end, so one byte is read to tell a stall
            // from the end of the stream.
            if (skipped <= 0L) {
                // Skip 1 byte to see if we've reached EOF. If we have, we're done, otherwise, skip the
                // rest.
                if (iS.read() == -1) {
                    // EOF, we're done skipping.
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return count - remaining
    }

    /**
     * Only a root menu with an action bar, on a delegate not yet destroyed, reaches the window
     * callback. Opening is never refused.
     */
    override fun onOpenSubMenu(subMenu: PanelMenu): Boolean {
        val delegate = payload as WindowDelegate
        if (subMenu === subMenu.getRootMenu() && delegate.hasActionBar) {
            val callback = delegate.window.callback
            if (callback != null && !delegate.destroyed) {
                callback.onMenuOpened(108, subMenu)
            }
        }
        return true
    }

    override fun toString(): String {
        when (kind) {
            15 -> return "ContentInfoCompat{" + (payload as ContentInfo?) + "}"

            20 -> return super.toString() + "{fragment=" + payload + "}"
        }
        return super.toString()
    }

    /**
     * True for "1" or "true" in any case; a missing key gives false.
     */
    fun getBoolean(key: String): Boolean {
        val flag: String? = getString(key)
        return "1" == flag || java.lang.Boolean.parseBoolean(flag)
    }

    /**
     * Works only for a parameterized type whose first argument is a class, e.g. EnumSet<Color>
     * gives an empty EnumSet of Color. Wildcards or type variables throw.
     */
    override fun construct(): Any {
        val kType = payload as Type
        if (kType is ParameterizedType) {
            val elementType = kType.actualTypeArguments[0]
            if (elementType is Class<*>) {
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }
        }
        throw InvalidTypeException("Invalid EnumSet type: " + kType.toString())
    }

    /**
     * Same rules as getEventTime, for ints.
     */
    fun getInteger(key: String): Int? {
        val flag = getString(key)
        if (!TextUtils.isEmpty(flag)) {
            try {
                return flag!!.toInt()
            } catch (e: NumberFormatException) {
                Log.w(
                    NOTIFICATION_PARAMETERS,
                    "Couldn't parse value of " + stripPrefix(key) + "(" + flag + ") into an int"
                )
            }
        }
        return null
    }

    /**
     * A missing or empty value returns null without logging; only malformed JSON is logged.
     */
    fun getJsonArray(key: String): JSONArray? {
        val jsonArrayStr = getString(key)
        if (!TextUtils.isEmpty(jsonArrayStr)) {
            try {
                return JSONArray(jsonArrayStr)
            } catch (e: JSONException) {
                Log.w(
                    NOTIFICATION_PARAMETERS,
                    "Malformed JSON for key " + stripPrefix(key) + ": " + jsonArrayStr + ", falling back to default"
                )
            }
        }
        return null
    }

    /**
     * @return value of "gcm.n.light_settings" key, or `null` if it is invalid.
     */
    val lightSettings: IntArray?
        get() {
            // Needs exactly three entries: a colour string, then two integers. Entries that are
            // not numbers become 0 via optInt.
            val lightSettings = getJsonArray("gcm.n.light_settings") ?: return null
            val result = IntArray(3)
            try {
                if (lightSettings.length() != 3) {
                    throw JSONException("lightSettings don't have all three fields")
                }
                // parseColor throws IllegalArgumentException for an unknown colour, which the
                // handler below turns into a logged null.
                val color = Color.parseColor(lightSettings.optString(0))
                // A colour equal to Color.BLACK is rejected.
                if (color == Color.BLACK) {
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                result[0] = color
                result[1] =
                    lightSettings.optInt(1)
                result[2] =
                    lightSettings.optInt(2)
                return result
            } catch (e: JSONException) {
                Log.w(
                    NOTIFICATION_PARAMETERS,
                    "LightSettings is invalid: $lightSettings. Skipping setting LightSettings"
                )
            } catch (e: IllegalArgumentException) {
                Log.w(
                    NOTIFICATION_PARAMETERS,
                    "LightSettings is invalid: $lightSettings. " + e.message + ". Skipping setting LightSettings"
                )
            }
            return null
        }

    /**
     * Kind 27 wraps the next link of the chain. Every other kind needs payload to be a
     * NotificationParams and the default registry to be present.
     */
    override fun create(): Any? {
        return when (kind) {
            27 -> {
                val link = payload as ChainLink
                ChainWrapper(link.next as ChainLink?)
            }
            else -> {
                val registry = Registries.DEFAULT
                Guards.checkPresent(registry)
                BoundInstance(payload as NotificationParamsLibraryMembers, registry)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        (payload as ResultSink).deliver(result as AdResponse?)
    }

    companion object {
        private const val NOTIFICATION_PARAMETERS = "NotificationParams"
        private const val PREFIX_GOOGLE = "gcm.n."
        private const val PREFIX_GCM = "gcm.notification."

        /**
         * @return true if "gcm.n.e" is "1" under the short or the long notification prefix.
         */
        @JvmStatic
        fun hasNotificationEvent(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e")
                || "1" == bundle.getString("gcm.n.e".replace(PREFIX_GOOGLE, PREFIX_GCM))
        }

        /**
         * Only the short prefix is stripped, e.g. "gcm.n.event_time" becomes "event_time". Keys
         * with the long prefix come back unchanged.
         */
        @JvmStatic
        fun stripPrefix(key: String): String {
            if (key.startsWith(PREFIX_GOOGLE)) {
                return key.substring(PREFIX_GOOGLE.length)
            }
            return key
        }

    }
}
