/*
 * Wraps one untyped value and an integer kind, and implements many unrelated callback, factory and
 * policy interfaces on top of them. Each method casts value to the one type it needs, so a holder
 * only works through the methods matching the value it was built with; any other method fails with
 * a cast error. The secondary constructors and the companion factories choose that value and its
 * kind. kind is read in cap, where 19 picks the asset loader path.
 */
package app.holder2

import decay.DecayConstants
import decay.FlingPhysics
import decay.FlingSpline
import decay.FrictionDefaults

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.y_2
import androidx.work.impl.WorkDatabase

import animation.AnimationStates
import animation.DecayCurve
import animation.DecaySpec
import animation.FloatSpec
import animation.SpecList
import animation.SpringSpec
import animation.VectorValues

import scroll.ScrollContext

import recycler.BoundsCallback
import recycler.ItemLayoutParams

import measurement.ConsentStatus
import measurement.ConsentStatuses
import app.core2.MeasurementService
import measurement.SessionTracker

import loaders.AssetFetcherFactory
import loaders.AssetModelLoader
import loaders.LoaderFactory
import loaders.ModelCache
import loaders.ModelLoader
import loaders.MultiLoaderFactory
import loaders.UriFetcherFactory
import loaders.UriModelLoader

import fragments.LaunchedFragment

import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.HashMap

import ads.AdFlags
import ads.BinderProxy
import ads.OverlayEvent

import widget.WidgetCallback

import collect.ListCopies

import api.ApiClient
import api.ClientCall
import api.RequestParcel
import binding.ServiceBinder
import binding.ServiceClient
import bitmaps.FileDescriptorCounter
import bitmaps.HardwareBitmapPolicy
import bitmaps.LogLevel
import config.FlagRegistry
import connections.ConnectionCache
import content.MediaType
import content.MediaTypeMatcher
import fetchers.AssetFetcher
import fetchers.Fetcher
import fetchers.UriFetcher
import actionbar.ToolbarBar
import logging.Logger
import menu.MenuCallback
import menu.MenuModel
import glide.options.KeyUpdater
import overlay.OverlayListener
import overlay.OverlayProvider
import parcels.ParcelFlags
import policy.SizePolicy
import reflection.Allocator
import reflection.InstanceConstructor
import results.ResultCallback
import results.ResultData
import scheduler.TaskScheduler
import sizes.PixelDimension
import sizes.Size
import snapping.ApproachResult
import snapping.ApproachStrategy
import snapping.DecayRunner
import storage.ContextStorage
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskSource
import units.ScreenDensity
import workprefs.PreferenceEntry

/**
 * Callers pick the interface they need; value's runtime type, not the interface, decides whether a
 * call can succeed.
 */
class TaggedHolder(@JvmField val value: Any?, @JvmField val kind: Int) :
    SpecList,
    DecaySpec,
    ClientCall,
    MediaTypeMatcher,
    BoundsCallback,
    HardwareBitmapPolicy,
    OverlayProvider,
    SizePolicy,
    ApproachStrategy,
    LoaderFactory,
    AssetFetcherFactory,
    UriFetcherFactory,
    ResultCallback,
    InstanceConstructor,
    WidgetCallback,
    MenuCallback,
    KeyUpdater,
    TaskContinuation {

    /**
     * Maps a kind to a fresh value: 28 gets the four-byte buffer that update needs for one Int, 20
     * gets a ModelCache, and every other kind gets a ConnectionCache.
     */
    constructor(kind: Int) : this(
        when (kind) {
            28 -> ByteBuffer.allocate(4)
            20 -> ModelCache(500L, 4)
            else -> ConnectionCache(TaskScheduler.DEFAULT)
        },
        kind
    )

    /**
     * Pairs the context-backed storage with kind 15.
     */
    constructor(context: Context) : this(
        /* value = */ ContextStorage(context, null),
        /* kind = */ 15
    )

    /**
     * Builds one SpringSpec per component of the tween, all with the same velocity and start, and
     * stores the array under kind 3 for get(index) to read.
     */
    constructor(initialVelocity: Float, initialX: Float, tween: VectorValues) : this(
        run {
            // For a tween with 3 components, indices 0, 1 and 2 each get their own spec.
            val size = tween.size()
            Array(size) { i -> SpringSpec(initialVelocity, initialX, tween.get(i)) }
        },
        3
    )

    /**
     * Holds fling physics under kind 1 for valueAt, velocityAt, durationNanos and targetValue.
     */
    constructor(density: ScreenDensity) : this(
        FlingPhysics().apply {
            // With a scale of 1 the coefficient below is 386.0878 × 160 × 0.84, about 51890.2.
            friction = FrictionDefaults.friction
            // earth gravity in inches per second squared, scaled to pixels
            coefficient = density.scale() * 386.0878f * 160.0f * 0.84f
        },
        1
    )

    /**
     * Records activity at time for the session held by the tracker, and starts a session when one
     * is flagged as needed.
     */
    fun invoke(time: Long) {
        val tracker = value as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkStarted()
        val service = tracker.service as MeasurementService
        val prefs = service.prefs
        MeasurementService.ensureInitialized(prefs)
        // The expiry check runs before lastActivityTime is overwritten with time on the later
        // line.
        if (prefs.isSessionExpired(time)) {
            MeasurementService.ensureInitialized(prefs)
            prefs.startNewSession.set(true)
            service.sessionData().reset()
        }
        MeasurementService.ensureInitialized(prefs)
        prefs.lastActivityTime.set(time)
        // The flag may come from this call or from an earlier checkForeground; startSession clears
        // it.
        if (prefs.startNewSession.get()) {
            startSession(time)
        }
    }

    /**
     * Does nothing when the service is disabled, so the start flag stays set for a later call.
     */
    fun startSession(time: Long) {
        val tracker = value as SessionTracker
        tracker.checkOnWorkerThread()
        val service = tracker.service as MeasurementService
        if (service.isEnabled()) {
            val prefs = service.prefs
            MeasurementService.ensureInitialized(prefs)
            prefs.lastActivityTime.set(time)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val log = service.log
            MeasurementService.ensureReady(log)
            log.verbose.logValue(elapsedRealtime, "Session started, time")
            // The session id is time in whole seconds, so 5250 ms gives 5.
            val sessionId = time / 1000L
            val events = service.events
            MeasurementService.ensureActive(events)
            // The id is set as a user property before being stored in prefs and before the start
            // event.
            events.setUserProperty(time, sessionId, "auto", "_sid")
            MeasurementService.ensureInitialized(prefs)
            prefs.sessionId.set(sessionId)
            prefs.startNewSession.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            MeasurementService.ensureActive(events)
            events.logEvent(time, bundle, "auto", "_s")
            // A referrer event is logged only when the stored referrer is non-empty.
            val canonicalName = prefs.referrer.get()
            if (!TextUtils.isEmpty(canonicalName)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", canonicalName)
                MeasurementService.ensureActive(events)
                events.logEvent(time, bundle2, "auto", "_ssr")
            }
        }
    }

    /**
     * Delivers an activity result to the fragment that launched the most recent request.
     */
    override fun onResult(result: ResultData) {
        val manager = value as y_2
        // pollLast removes the record, so each record is delivered at most once.
        val record = manager.G.pollLast() as LaunchedFragment?
        if (record == null) {
            // With no pending record the result is dropped after a warning.
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who = record.who
        val requestCode = record.requestCode
        val fragment = manager.c.c(who)
        // If no fragment matches who, the result is dropped after a warning.
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        fragment.onActivityResult(requestCode, result.resultCode, result.data)
    }

    /**
     * Sends the held request to the bound service and completes the task source.
     */
    override fun accept(target: Any?, completion: Any?) {
        val client: ApiClient = target as ServiceClient
        val source = completion as TaskSource
        val service: BinderProxy = client.getService() as ServiceBinder
        val request = value as RequestParcel?
        val parcel = Parcel.obtain()
        // Parcel layout: interface token, then 0 for a null request, or 1 followed by the
        // request's own fields.
        parcel.writeInterfaceToken(service.descriptor)
        val marker = ParcelFlags.marker
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // flag 1: one-way call, no reply expected
            service.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // This is reached only after transact returns normally.
        source.setResult(null)
    }

    /**
     * Returns the next job id and stores the one after it, keeping the result within 0..i.
     */
    fun nextJobId(i: Int): Int {
        // Locking the class serialises callers across every instance, so no two read the same
        // stored id.
        synchronized(TaggedHolder::class.java) {
            val database = value as WorkDatabase
            database.c()
            val currentId = try {
                val storedId = database.j().getLongValue("next_job_scheduler_id")
                // A missing stored value counts as 0.
                val id = storedId?.toInt() ?: 0
                database.j()
                    .insertPreference(
                        PreferenceEntry(
                            "next_job_scheduler_id",
                            (if (id == Int.MAX_VALUE) 0 else id + 1).toLong()
                        )
                    )
                database.h()
                id
            } finally {
                // f() runs in finally, so it also runs when reading or writing throws.
                database.f()
            }
            // Stored 5 with i = 10 returns 5 and leaves 6. Stored 12 with i = 10 first stores 13,
            // then this branch stores 1 and returns 0.
            return if (currentId in 0..i) {
                currentId
            } else {
                (value as WorkDatabase)
                    .j()
                    .insertPreference(PreferenceEntry("next_job_scheduler_id", 1))
                0
            }
        }
    }

    /**
     * Kind 19 needs an AssetManager as value; other kinds get a Uri loader that later calls
     * buildFetcher(uri) on this holder.
     */
    override fun cap(factories: MultiLoaderFactory): ModelLoader {
        return when (kind) {
            19 -> AssetModelLoader(0, value as AssetManager, this)
            else -> UriModelLoader(this)
        }
    }

    override fun parentEnd(): Int {
        val manager = value as androidx.recyclerview.widget.e_2
        return manager.n - manager.F()
    }

    /**
     * Adds the decoration inset and right margin to the view's right edge: right 200, inset 8,
     * margin 4 gives 212.
     */
    override fun childEnd(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        return view.right + (view.layoutParams as ItemLayoutParams).decorInsets.right + layoutParams.rightMargin
    }

    /**
     * Feeds the key bytes and then the option as four big-endian bytes into the digest.
     */
    override fun update(keyBytes: ByteArray, optionValue: Any?, digest: MessageDigest) {
        // A null option returns before anything is written, so the digest does not get the key
        // bytes either.
        val number = optionValue as Int? ?: return
        digest.update(keyBytes)

        // the buffer is shared, so its use is serialised
        synchronized(value as ByteBuffer) {
            ((value as ByteBuffer) as Buffer).position(0)
            // array() returns the whole backing array, which is exactly the four bytes just
            // written.
            val array = (value as ByteBuffer)
                .putInt(number)
                .array()
            digest.update(array)
        }
    }

    /**
     * Runs a decay from position 0 at the given velocity along the held curve, reporting the
     * remaining distance as it goes.
     */
    override suspend fun approach(
        scope: ScrollContext,
        offset: Float,
        velocity: Float,
        onRemainingDistanceUpdated: (Float) -> Unit
    ): ApproachResult {
        return DecayRunner.run(
            scope,
            offset,
            AnimationStates.create(0.0f, velocity),
            value as DecayCurve,
            onRemainingDistanceUpdated
        ) as ApproachResult
    }

    /**
     * Position along the fling at the given play time, starting from initialValue.
     */
    override fun valueAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (value as FlingPhysics).flingInfo(initialVelocity)
        val duration = info.duration
        // Time is truncated to whole milliseconds. With 150 ms played of a 300 ms fling the
        // fraction is 0.5; a zero duration jumps straight to the end with fraction 1.
        val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = info.distance
        // The sign of the fling's initial velocity sets the direction of the offset.
        return Math.signum(info.initialVelocity) * distance * FlingSpline.compute(fraction).distanceCoefficient + initialValue
    }

    /**
     * Velocity at the given play time, in units per second.
     */
    override fun velocityAt(initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (value as FlingPhysics).flingInfo(initialVelocity)
        val duration = info.duration
        val velocityCoefficient =
            FlingSpline.compute(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
        // distance over a millisecond duration, times 1000, gives a per-second rate; a 600-unit,
        // 300 ms fling at coefficient 1 gives 2000.
        return Math.signum(info.initialVelocity) * velocityCoefficient * info.distance / duration * 1000.0f
    }

    /**
     * The exponent gives seconds, so ×1000 gives milliseconds. These are truncated to a whole
     * number before the ×1,000,000 to nanoseconds. An exponent of 0 gives 1000 ms, which is
     * 1,000,000,000 ns.
     */
    override fun durationNanos(initialVelocity: Float): Long {
        return (Math.exp(
            (value as FlingPhysics).deceleration(initialVelocity) / (DecayConstants.decelerationRate - 1.0)
        ) * 1000.0).toLong() * 1000000L
    }

    /**
     * Final resting position of the fling, using the same deceleration as durationNanos.
     */
    override fun targetValue(initialValue: Float, initialVelocity: Float): Float {
        val physics = value as FlingPhysics
        val deceleration = physics.deceleration(initialVelocity)
        val rate = DecayConstants.decelerationRate.toDouble()
        val scale = (physics.friction * physics.coefficient).toDouble()
        // Distance is exp(rate/(rate − 1) × deceleration) scaled by friction × coefficient, so it
        // never depends on the sign of the velocity.
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun childAt(index: Int): View {
        return (value as androidx.recyclerview.widget.e_2).u(index)
    }

    override fun parentStart(): Int {
        return (value as androidx.recyclerview.widget.e_2).E()
    }

    /**
     * Mirrors childEnd: subtracts the left inset and left margin from the view's left edge.
     */
    override fun childStart(view: View): Int {
        val insets = (view.layoutParams as ItemLayoutParams).decorInsets
        return view.left - insets.left - (view.layoutParams as ItemLayoutParams).leftMargin
    }

    /**
     * Rate-limited check of whether enough file descriptors remain for hardware bitmaps; the
     * shared lock guards the counters.
     */
    override fun allowHardwareBitmaps(): Boolean {
        val lock = FileDescriptorCounter.shared
        val logger = value as Logger?
        synchronized(lock) {
            // The post-increment compares the old count, so a fresh check happens on the 31st call
            // after a reset or once 30 s have passed.
            if (FileDescriptorCounter.decodeCount++ >= 30 ||
                SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckMillis + 30000L
            ) {
                FileDescriptorCounter.decodeCount = 0
                FileDescriptorCounter.lastCheckMillis = SystemClock.uptimeMillis()
                val names = FileDescriptorCounter.descriptorDir.list()
                // A null listing counts as zero entries, which leaves capacity available.
                val length = (names ?: arrayOfNulls<String>(0)).size
                // Between checks the last result is returned unchanged.
                FileDescriptorCounter.hasCapacity = length < 800
                if (!FileDescriptorCounter.hasCapacity && logger != null) {
                    val level = LogLevel.Warn
                    // The warning is logged only when the logger's minimum level is at or below
                    // Warn.
                    if ((logger.minLevel as LogLevel).compareTo(level) <= 0) {
                        Logger.log(
                            "FileDescriptorCounter",
                            level,
                            "Unable to allocate more hardware bitmaps. Number of used file descriptors: $length",
                            null
                        )
                    }
                }
            }
            return FileDescriptorCounter.hasCapacity
        }
    }

    // true only when both dimensions are pixel sizes above 100
    override fun exceedsThreshold(size: Size): Boolean {
        val width = size.width
        // A dimension that is not a pixel size counts as Int.MAX_VALUE, so it passes the 100 test.
        if ((if (width is PixelDimension) width.px else Int.MAX_VALUE) > 100) {
            val height = size.height
            if ((if (height is PixelDimension) height.px else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }

    override fun get(): Any? {
        return value
    }

    override fun get(index: Int): FloatSpec {
        // Valid indices are 0 up to the tween size used at construction, minus one.
        return (value as Array<SpringSpec>)[index]
    }

    /**
     * value must be a ContentResolver here.
     */
    override fun buildFetcher(uri: Uri): Fetcher {
        return UriFetcher(value as ContentResolver, uri, 1)
    }

    /**
     * Uses only the given manager and path; value is not read.
     */
    override fun buildFetcher(manager: AssetManager, path: String): Fetcher {
        return AssetFetcher(manager, path, 0)
    }

    override fun then(task: PendingTask): Any? {
        // Copying into a new ArrayList fixes the elements present now, so later changes to the
        // held list do not reach it; the task argument is ignored.
        val ofSize = ArrayList(value as List<*>)
        return ListCopies.copyOf(ofSize)
    }

    override fun velocityThreshold(): Float {
        return 0.0f
    }

    /**
     * Delegates to matches on the incoming type, with the held type as its argument.
     */
    override fun hasStop(contentType: MediaType): Boolean {
        return contentType.matches(
            /* other = */ value as MediaType
        )
    }

    /**
     * Creates an instance of the held class. Any Exception is rethrown as a RuntimeException that
     * names the type and keeps the cause.
     */
    override fun previous(): Any? {
        val type = value as Class<*>
        return try {
            Allocator.INSTANCE.allocate(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    /**
     * When the session has expired, flags a new one. It starts it at once only if the process is
     * in the foreground.
     */
    fun checkForeground() {
        val tracker = value as SessionTracker
        tracker.checkOnWorkerThread()
        val service = tracker.service as MeasurementService
        val prefs = service.prefs
        MeasurementService.ensureInitialized(prefs)
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            val prefs2 = service.prefs
            MeasurementService.ensureInitialized(prefs2)
            // The flag is set before the foreground test, so a background process leaves it set
            // for invoke to act on.
            prefs2.startNewSession.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            // 100: the process is in the foreground
            if (runningAppProcessInfo.importance == 100) {
                val log = service.log
                MeasurementService.ensureReady(log)
                log.verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Routes an overlay event code to the listener, first updating the token.
     */
    fun handleLmdEvent(overlayEvent: OverlayEvent) {
        val listener = value as OverlayListener
        val token = overlayEvent.token
        val event = overlayEvent.code
        // A non-empty token is stored only while the overlay flag reads false.
        if (!TextUtils.isEmpty(token)) {
            val flag = AdFlags.overlayFlag
            if (!(FlagRegistry.INSTANCE.reader.read(flag) as Boolean)) {
                listener.token = token
            }
        }
        when (event) {
            8152 -> {
                listener.notifyEvent(
                    /* event = */ "onLMDOverlayOpened",
                    /* params = */ HashMap<String, String>()
                )
            }

            8153 -> {
                listener.notifyEvent(
                    /* event = */ "onLMDOverlayClicked",
                    /* params = */ HashMap<String, String>()
                )
            }

            8155 -> {
                listener.notifyEvent(
                    /* event = */ "onLMDOverlayClose",
                    /* params = */ HashMap<String, String>()
                )
            }

            // This code clears token, payload and the active state without notifying.
            8157 -> {
                listener.token = null
                listener.payload = null
                listener.active = false
            }

            // These three codes share one failure event whose error parameter is the code as text;
            // codes not listed here are ignored.
            8160,
            8161,
            8162 -> {
                listener.notifyEvent(
                    /* event = */ "onLMDOverlayFailedToOpen",
                    /* params = */ hashMapOf(
                        "error" to event.toString()
                    )
                )

            }
        }
    }

    /**
     * If the overflow menu is showing, reports panel 108 as closed. Otherwise it reports it as
     * opened only when preparing panel 0 returns true.
     */
    override fun onMenuOpened(menu: MenuModel) {
        val bar = value as ToolbarBar
        val window = bar.windowCallback
        if (bar.decorToolbar.toolbar.isOverflowMenuShowing()) {
            window.onPanelClosed(
                /* featureId = */ 108,
                /* menu = */ menu
            )
        } else if (window.onPreparePanel(
                /* featureId = */ 0,
                /* view = */ null,
                /* menu = */ menu
            )
        ) {
            window.onMenuOpened(
                /* featureId = */ 108,
                /* menu = */ menu
            )
        }
    }

    /**
     * Always returns false, so no item is consumed here.
     */
    override fun onOptionsItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        return false
    }

    companion object {
        /**
         * Rejects null with a NullPointerException, then tags the instance with kind 13.
         */
        @JvmStatic
        fun wrap(instance: Any?): TaggedHolder {
            if (instance == null) {
                throw NullPointerException("instance cannot be null")
            }
            return TaggedHolder(
                /* value = */ instance,
                /* kind = */ 13
            )
        }

        /**
         * Null, empty or multi-character codes give UNINITIALIZED. A single character is mapped by
         * ConsentStatuses, and the result is tagged with kind 17.
         */
        @JvmStatic
        fun fromChar(code: String?): TaggedHolder {
            val status: ConsentStatus = if (TextUtils.isEmpty(code) || code!!.length > 1)
                ConsentStatus.UNINITIALIZED
            else
                ConsentStatuses.fromCode(code!![0])
            return TaggedHolder(status, 17)
        }
    }
}
