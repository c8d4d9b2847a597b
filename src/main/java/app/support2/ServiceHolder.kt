/*
 * Wraps one untyped delegate and an integer kind, and implements many unrelated callback
 * interfaces by casting that delegate to whatever type each method needs. The secondary
 * constructors and the kind-only constructor decide what the delegate is, and each method then
 * assumes that type, throwing ClassCastException otherwise. Only get, getBtnText, toString and the
 * kind-only constructor branch on kind; every other method ignores it. setMaxSizePercent replaces
 * the delegate, so it must run before buildMemoryCache. The companion object holds a mutable
 * static instance slot.
 */
package app.support2

import accessibility.NodeInfo
import accessibility.NodeProviderApi26
import accessibility.NodeProviderLegacy
import admedia.MediaContentHolder
import ads.ProfileModule
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import apierrors.ApiFailure
import appenders.ValueAppender
import appset.AppSetSources
import appsetclients.AppSetClient
import builders.ValuesBuilding
import glide.options.KeyUpdater
import callbacks.CallbackFactory
import callbacks.CallbackRegistry
import callbacks.CompletionAction
import clients.ClientInstance
import collections.AppScopedClient
import collections.AppScopedStore
import collections.DetailsText
import collections.UiEvent
import com.google.android.gms.ads.nativead.NativeAdView
import components.AppComponent
import connectors.ContextConnector
import crypto.EngineSource
import crypto.EngineWrapper
import delivery.DeliveryTask
import emptycache.EmptyCache
import executors.HandlerExecutor
import app.extras.BaseExtras
import focus.FocusTask
import fragments.FragmentMenuEntry
import app.util4.AppHelpers2
import gmstasks.TaskSources
import graphics.OutlineShape
import graphics.PathOutline
import graphics.ShapeOutline
import graphics.ShapePath
import handlers.MessageCallback
import headers.HeadersBuilder
import holders.ValueBox
import inject.InstanceProvider
import ioutils.StreamUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.AppLogger
import lru.BoundedCache
import memory.MaxSizeFactory
import memory.MemoryCacheImpl
import menu.MenuCallback
import menu.MenuModel
import menu.OfferList
import menu.PresenterCallback
import menuviews.ActionPresenter
import models.ModelFactory
import app.persistent.MutableFlag
import modules.ProviderModule
import network.NetRequest
import network.NetResponse
import providers.ModelProviderImpl
import runtime.CurrentRuntime
import screens.ScreenCallback
import screens.ScreenFragment
import settings.E2Config
import snapshots.StateFactory
import storage.DataState
import storage.ErrorState
import storage.FinalState
import storage.StoreEvent
import storage.StoreState
import app.flow7.Transformer
import app.flow7.UnsetTag
import app.async2.Continuation2
import app.async2.OnCompleteListener
import app.async2.OnSuccessListener
import app.async2.Task
import app.async2.TaskBody
import app.async2.TaskImpl
import units.Direction
import units.Scale
import urlparams.EncodedParamsBuilder
import urlparams.UrlCodec
import values.NameSource
import values.StringValueSet
import weakrefs.WeakValueCache
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import javax.crypto.NoSuchPaddingException
import org.json.JSONObject

/**
 * delegate is mutable and untyped, and nothing checks that it matches kind; a mismatch only shows
 * up as a cast failure in the method that uses it.
 */
class ServiceHolder(
    var delegate: Any?,
    val kind: Int
) : KeyUpdater,
    OnSuccessListener,
    InstanceProvider,
    NameSource,
    ValueAppender,
    Continuation2,
    OnCompleteListener,
    PresenterCallback,
    MenuCallback,
    ScreenCallback,
    OutlineShape,
    EngineSource,
    AppComponent,
    UiEvent,
    Transformer {

    /**
     * Uses kind 26 with a HandlerExecutor delegate, which is the form postResponse expects.
     */
    constructor(
        handler: Handler
    ) : this(
        HandlerExecutor(handler, 7),
        26
    )

    /**
     * The delegate is the settings file inside the config's files directory, which
     * readCachedSettings reads; with a null filesDir, java.io.File treats the name as a plain
     * relative path.
     */
    constructor(e2Config: E2Config) : this(
        File(
            e2Config.filesDir as File?,
            "com.crashlytics.settings.json"
        ),
        14
    )

    /**
     * Kind 5 has no branch of its own in this class, so get() and getBtnText() take their else
     * paths for it.
     */
    constructor(
        store: MutableFlag,
        factory: ModelFactory,
        defaultCreationExtras: BaseExtras
    ) : this(
        ModelProviderImpl(
            store,
            factory,
            defaultCreationExtras
        ),
        5
    )

    /**
     * Builds a default delegate for the kind. Unlisted kinds get an 8-byte ByteBuffer, which
     * update() uses as scratch space for one long.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            9 -> {
                delegate = Any()
                // The handler is only created for its callback and is not kept.
                Handler(Looper.getMainLooper(), MessageCallback(this, 0))
            }

            // API 26 and above get NodeProviderApi26, older versions the legacy provider, and both
            // receive this holder.
            13 -> delegate = if (Build.VERSION.SDK_INT >= 26) {
                NodeProviderApi26(this)
            } else {
                NodeProviderLegacy(this)
            }

            19 -> delegate =
                TaskSources.newSource()

            // Kind 22 leaves the delegate unset.
            22 -> {
            }

            25 -> delegate =
                StateFactory.mutableOf(false)

            // Starting at UnsetTag means updateState accepts the first state unconditionally.
            27 -> delegate = MutableStateFlow<StoreState>(
                UnsetTag
            )

            else -> delegate = ByteBuffer.allocate(8)
        }
    }

    /**
     * The delegate must be an EncodedParamsBuilder, the same builder that appendAll writes to.
     */
    override fun names(): Set<String> {
        return (ValuesBuilding.build(delegate as EncodedParamsBuilder) as StringValueSet).names()
    }


    /**
     * Feeds the bytes, then the value as 8 big-endian bytes, into the digest; value must be a
     * Long, so 1L adds seven zero bytes followed by 0x01.
     */
    override fun update(
        bytes: ByteArray,
        value: Any?,
        digest: MessageDigest
    ) {
        val value2 = value as Long
        digest.update(bytes)
        val msgDigest = delegate as ByteBuffer
        // The buffer is shared across calls, so it is locked and rewound to 0 before putLong
        // writes positions 0 to 7. Without the rewind, a second call would overflow the 8-byte
        // buffer. array() returns the whole backing array, so the digest always receives exactly 8
        // bytes.
        synchronized(msgDigest) {
            msgDigest.position(0)
            digest.update(msgDigest.putLong(value2).array())
        }
    }

    /**
     * Kind 3 builds a new ContextConnector on every call from the context held in a ValueBox.
     * Every other kind reads the instance from a ProviderModule and passes it to
     * CurrentRuntime.lifecycleState before returning it.
     */
    override fun get(): Any? {
        return when (kind) {
            3 -> {
                val sdk0 = delegate as ValueBox
                val applicationContext =
                    sdk0.value as Context?

                val factory = CallbackFactory(23, 0.toByte())
                val repos = CallbackRegistry(23)


                val billingClient = ContextConnector(
                    applicationContext,
                    factory,
                    repos
                )

                return billingClient
            }

            else -> {
                val sdk0 = delegate as ProviderModule
                val billingClient = sdk0.instance as ClientInstance?

                CurrentRuntime.lifecycleState(billingClient)
                return billingClient
            }
        }
    }


    /** Waits until no other thread holds the delegate's monitor. */
    fun lockBarrier() {
        // Throws NullPointerException when the delegate is null, as it is for kind 22.
        val delegate = this.delegate!!
        synchronized(delegate) {
        }
    }

    /**
     * Never handles a selection and always returns false.
     */
    override fun onItemSelected(
        componentActivity: MenuModel,
        item: MenuItem,
    ): Boolean {
        return false
    }

    fun findFocusedNode(componentActivity: Int
    ): NodeInfo? =
        null


    /**
     * The delegate must be a function taking a StoreEvent, and its result is returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun transform(writer: StoreEvent): Any? {
        val function1 = delegate as Function1<StoreEvent, Any?>
        return function1.invoke(writer)
    }

    /**
     * Tries GmsCore_OpenSSL and then AndroidOpenSSL, skipping any provider that is not installed,
     * and returns the first engine created without an exception. If both fail or neither exists,
     * the final call passes a null provider, and any exception from that call propagates.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createEngine(algorithm: String): Any? {
        val realm = delegate as EngineWrapper
        val preferredProviders = arrayOf(
            "GmsCore_OpenSSL",
            "AndroidOpenSSL"
        )
        val realm2 = ArrayList<Provider>()
        var emptyProvider: Any? = null
        for (it2 in 0 until 2) {
            val provider =
                Security.getProvider(preferredProviders[it2])
            if (provider != null) {
                realm2.add(provider)
            }
        }

        for (provider in realm2) {
            try {
                return realm.create(algorithm, provider)
            } catch (exception: Exception) {
                emptyProvider = emptyProvider ?: exception
            }
        }
        return realm.create(algorithm, null)
    }


    /**
     * Works only with the kind 27 state flow, and throws ClassCastException if the current value
     * is not a StoreState.
     */
    fun currentState(): StoreState {
        return (delegate as MutableStateFlow<*>).value as StoreState
    }

    /**
     * Menu providers are notified only while no overflow menu is showing, and each must be a
     * FragmentMenuEntry. The toolbar's own menu callback is notified in every case.
     */
    override fun onModeChanged(
        componentActivity: MenuModel,
    ) {
        val toolbar = delegate as Toolbar
        val presenter = toolbar.menuView.presenter
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (provider in toolbar.menuHost.menuProviders) {
                (provider as FragmentMenuEntry).owner.notifyMenuChanged(componentActivity)
            }
        }
        val menuCallback = toolbar.menuCallback
        if (menuCallback != null) {
            menuCallback.onModeChanged(componentActivity)
        }
    }

    /**
     * Closing an OfferList submenu first closes the whole tree from its root menu without
     * animation flag, then forwards the event to the presenter callback if one is set.
     */
    override fun onMenuClosed(
        mode: MenuModel, nestedScroll: Boolean,
    ) {
        if (mode is OfferList) {
            (mode as OfferList).parentMenu.rootMenu().close(false)
        }
        val callback = (delegate as ActionPresenter).callback
        if (callback != null) {
            callback.onMenuClosed(
                mode,
                nestedScroll
            )
        }
    }

    /**
     * The presenter's own root menu is not treated as a submenu and returns false. Any other item
     * must be an OfferList with a non-null menuItem, or the cast or !! throws before the callback
     * runs.
     */
    override fun onSubMenuOpened(item: MenuModel): Boolean {
        val parentId =
            this.delegate as ActionPresenter

        if (item === parentId.menu) {
            return false
        }

        (item as OfferList).menuItem!!

        val callback = parentId.callback
        if (callback != null) {
            return callback.onSubMenuOpened(item)
        }
        return false
    }


    /**
     * Never performs an action and always returns false.
     */
    fun performAction(
        componentActivity: Int,
        itemId: Int,
        bundle: Bundle?,
    ): Boolean =
        false

    /**
     * Kind 23 wraps the Application from a ValueBox in an AppScopedStore. Any other kind asks the
     * DetailsText delegate for an Application and wraps it in an AppScopedClient; that branch
     * requires a non-null delegate.
     */
    override fun getBtnText(): Any? {
        return when (kind) {
            23 -> {
                val el = (this.delegate as ValueBox).value as Application?
                AppScopedStore(el)
            }
            else -> {
                val pigeonRegistrar =
                    (delegate!! as DetailsText).getBtnText() as Application?
                AppScopedClient(pigeonRegistrar)
            }
        }
    }


    /**
     * The bounds are inclusive, so 0.0 and 1.0 pass, while NaN fails both comparisons and is
     * rejected. The delegate is replaced whatever it held before.
     */
    fun setMaxSizePercent(
        percent: Double, context: Context,
    ) {
        require(
            0.0 <= percent && percent <= 1.0
        ) { "percent must be in the range [0.0, 1.0]." }

        this.delegate =
            MaxSizeFactory(
                percent, context
            )
    }

    fun buildMemoryCache(): MemoryCacheImpl {
        val threadFactory =
            WeakValueCache(
                16,
                0.toByte()
            )
        // If the delegate is null this throws IllegalStateException; if it holds any other type,
        // the cast throws ClassCastException instead.
        val f2 =
            delegate as MaxSizeFactory?
                ?: throw IllegalStateException("maxSizeBytesFactory == null")
        // A positive size such as 50000000 gets a BoundedCache limited to that value, while zero
        // or a negative size gets an EmptyCache. Both share the same weak-value cache.
        val longValue = (f2.invoke() as Number).toLong()
        return MemoryCacheImpl(
            if (longValue > 0)
                BoundedCache(longValue, threadFactory)
            else EmptyCache(
                threadFactory,
                25
            ), threadFactory
        )
    }



    /**
     * Always returns null.
     */
    fun createNodeInfo(menuItemId: Int): NodeInfo? = null

    /**
     * Only failed, non-cancelled tasks whose exception is an ApiFailure are remapped by status
     * code. Successful tasks, cancelled tasks and other failures are returned unchanged.
     */
    override fun then(
        selectItemId: Task,
    ): Any? {
        val selectItem = delegate as AppSetSources
        var task = selectItemId
        if (!task.isSuccessful() && !(task as TaskImpl).canceled) {
            val onItemsClick = task.getException()
            if (onItemsClick is ApiFailure) {
                when (onItemsClick.status.code) {
                    // These status codes fall back to the secondary client.
                    43001, 43002, 43003, 17 -> {
                        task =
                            (selectItem.delegate as AppSetClient).getIdInfo()
                    }

                    // Codes 43000 and 15 become failed tasks with a readable message; any unlisted
                    // code keeps the original failed task.
                    43000 -> task =
                        AppHelpers2.forException(
                            Exception(
                                "Failed to get app set ID due to an internal error. Please try again later."
                            )
                        )

                    15 -> task =
                        AppHelpers2.forException(
                            Exception(
                                "The operation to get app set ID timed out. Please try again later."
                            )
                        )
                }
            }
        }
        return task
    }




    /**
     * The name is encoded with false and each value with true as UrlCodec.encode's second
     * argument. The results are appended to the delegate builder in their original order.
     */
    override fun appendAll(
        values: Iterable<String>, name: String,
    ) {
        val builder: HeadersBuilder = delegate as EncodedParamsBuilder
        val encodedName = UrlCodec.encode(name, false)
        val encodedValues = values.map { UrlCodec.encode(it, true) }
        builder.appendAll(encodedValues, encodedName)
    }


    /**
     * Resumes the suspended coroutine from the task. The exception is checked first, so a failed
     * task resumes with failure; a cancelled task without an exception cancels the continuation;
     * anything else resumes with the task result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(
        params: Task,
    ) {
        params.getException()?.let {
            val resultFailure = Result.failure<Any?>(it)
            (delegate as CancellableContinuation<Any?>)
                .resumeWith(resultFailure)
        } ?: if ((params as TaskImpl).canceled) {
            (delegate as CancellableContinuation<*>).cancel(null)
        } else {
            val resultSuccess = Result.success(params.getResult())
            (delegate as CancellableContinuation<Any?>)
                .resumeWith(resultSuccess)
        }
    }


    /**
     * Ignores the success value and calls onCanceled on the TaskBody delegate.
     */
    override fun onSuccess(onCanceled: Any?) {
        val onSuccess = onCanceled as Void?
        val onCanceled1 = delegate as TaskBody
        onCanceled1.onCanceled()
    }


    /**
     * Kind 17 appends the fragment held in the delegate, so a null delegate prints fragment=null.
     */
    override fun toString(): String {
        return when (kind) {
            17 -> {
                super.toString() + "{fragment=" + (this.delegate as ScreenFragment?) + "}"
            }

            else -> super.toString()
        }

    }


    fun setMediaContent(orientation: ProfileModule?) {
        // Returns early when the ad view has no inner delegate.
        val adDelegate = (delegate as NativeAdView).adDelegate ?: return

        try {
            // Only a MediaContentHolder's content or null reach the delegate; any other
            // ProfileModule only logs a warning.
            when (orientation) {
                is MediaContentHolder -> {
                    adDelegate.setMediaContent(orientation.content)
                }

                null -> {
                    adDelegate.setMediaContent(null)
                }

                else -> {
                    AppLogger.warn("Use MediaContent provided by NativeAd.getMediaContent")
                }
            }
        } catch (e: RemoteException) {
            // A RemoteException from the delegate is logged and not rethrown.
            AppLogger.error("Unable to call setMediaContent on delegate", e)
        }
    }

    /**
     * Size, direction and scale are ignored; the outline always comes from the delegate's path.
     */
    override fun createOutline(size: Long, direction: Direction, scale: Scale): ShapeOutline {
        return PathOutline(delegate as ShapePath)
    }

    /**
     * A null view does nothing. Otherwise the soft keyboard is hidden for the view's window, with
     * flags 0.
     */
    fun hideKeyboard() {
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The request is marked delivered and tagged before the delivery task is queued, so both marks
     * are already set when the executor runs it.
     */
    fun postResponse(request: NetRequest, response: NetResponse, action: CompletionAction?) {
        request.markDelivered()
        request.addMarker("post-response")
        (delegate as HandlerExecutor).execute(DeliveryTask(request, response, false, action, 23))
    }

    /**
     * Returns null when the file is missing or when reading or JSON parsing fails. The finally
     * block runs on every path, so closeQuietly receives null when the file was never opened.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val file = delegate as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            return JSONObject(StreamUtils.readToString(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            StreamUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Picks the view to focus. A text editor, or a view in edit mode, requests focus itself. Any
     * other view defers to whatever is focused in its root, falling back to the
     * android.R.id.content view. A FocusTask is posted only when that view's window has focus.
     */
    fun showKeyboard() {
        val view = delegate as View?
        if (view != null) {
            var focused: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focused = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focused = view
            }
            if (focused == null) {
                focused = view.rootView.findViewById<View>(android.R.id.content)
            }
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(FocusTask(focused, 1))
            }
        }
    }

    /** Stored data is only replaced by a newer version; an error state is kept as it is. */
    @Suppress("UNCHECKED_CAST")
    fun updateState(newState: StoreState) {
        val stateFlow = delegate as MutableStateFlow<StoreState>
        // update reruns the lambda until its compare-and-set succeeds, so the lambda must stay
        // free of side effects. Example: a DataState at version 3 is replaced by a new state at
        // version 5, but kept against version 3 or 2. FinalState and UnsetTag are always replaced.
        stateFlow.update { current ->
            when (current) {
                is FinalState, UnsetTag -> newState
                is DataState -> if (newState.version > current.version) newState else current
                is ErrorState -> current
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Does nothing and returns Unit.
     */
    fun addExtraData(velocity: Int, modulator: NodeInfo?, targets: String?, view: Bundle?) = Unit

    companion object {
        /**
         * A process-wide mutable slot that no code in this class sets or reads.
         */
        @JvmField
        var instance: ServiceHolder? = null
    }
}
