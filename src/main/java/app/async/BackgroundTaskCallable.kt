/*
 * Packs several unrelated background jobs into one Callable: the constructor's integer picks a
 * branch of call, and instance must hold the type that branch casts it to, or call throws
 * ClassCastException. Branches either return a value (a ping result, a response, a Base64
 * snapshot, view signals) or act for their side effects on a poster or sync session and return
 * null. Secondary constructors fix the kind for the service-stub and view cases.
 */
package app.async

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Binder
import android.os.Process
import android.util.Base64
import android.view.View
import app.contactinfo.ProfileController
import app.core2.ServiceEntry
import app.core2.ServiceRequest
import app.util4.ServiceResponse
import app.core2.ServiceStub
import app.core2.ServiceUtils
import app.media.ImageUploader
import app.profile.RemoteConfigValueProvider
import app.registry.ServiceRegistry
import app.rewards.ui.SyncSession
import app.rewards.ui.ViewSignalSource
import app.serial.beta.IxviVanNavigation
import ui.mainthread.MainThreadPoster
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * Runs one of several background tasks on [instance], selected by [adapterType].
 */
class BackgroundTaskCallable(
    @JvmField val instance: Any?,
    @JvmField val adapterType: Int,
) : Callable<Any?> {

    /**
     * entry and name are not kept; only the stub is stored, under kind 3.
     */
    constructor(serviceStub: ServiceStub, entry: ServiceEntry, name: String) : this(serviceStub, 3)

    /**
     * The view is held through a WeakReference so a queued task does not keep it alive; kind 4
     * handles a cleared reference.
     */
    constructor(view: View) : this(WeakReference(view), 4)

    @Throws(IOException::class)
    override fun call(): Any? {
        return when (adapterType) {
            0 -> {
                val bridge = instance as IxviVanNavigation
                val pinging = UrlByteSource(
                    bridge.pingUrl(),
                    RemoteConfigValueProvider(6),
                    ProfileController(3),
                )
                // Stays false unless the reply matched, so any StreamException yields false; the
                // finally block closes the source on every path.
                var pinged = false
                try {
                    val output = "ping ok".toByteArray()
                    pinging.open(0L)
                    // The buffer is sized to the expected reply, so at most that many bytes are
                    // read and compared; for "ping ok" that is seven bytes.
                    val response = ByteArray(output.size)
                    pinging.read(response)
                    pinged = output.contentEquals(response)
                    val result = String(response)
                    IxviVanNavigation.log.info("Ping response: `$result`, pinged? $pinged")
                } catch (error: StreamException) {
                    IxviVanNavigation.log.error("Error reading ping response", error)
                } finally {
                    pinging.close()
                }
                pinged
            }
            1 -> {
                ImageUploader.handler
                ServiceRegistry.current.imageUploader
                ImageUploader.fromUri(instance as Uri)
            }
            2 -> {
                val serviceRequest = instance as ServiceRequest
                ServiceResponse(serviceRequest.content)
            }
            3 -> {
                val serviceStub = instance as ServiceStub
                serviceStub.service.prepare()
                val channel = serviceStub.service.channel
                ServiceUtils.checkInitialized(channel)
                channel.checkThread()
                // Once the checks pass, this branch always throws, so call never returns a value
                // for kind 3.
                throw IllegalStateException("Unexpected call on client side")
            }
            4 -> {
                // Bitmap.createBitmap rejects a zero width or height, so a cleared or unmeasured
                // view yields an empty string instead of a snapshot.
                val viewReference = (instance as WeakReference<*>).get() as View?
                if (viewReference == null || viewReference.width == 0 || viewReference.height == 0) {
                    ""
                } else {
                    // RGB_565 uses two bytes per pixel with no alpha, so a 100 by 200 view takes
                    // 40,000 bytes; JPEG quality 10 then keeps the Base64 string small.
                    val viewBitmap = Bitmap.createBitmap(
                        viewReference.width,
                        viewReference.height,
                        Bitmap.Config.RGB_565,
                    )
                    val viewCanvas = Canvas(viewBitmap)
                    viewReference.draw(viewCanvas)
                    val outputStream = ByteArrayOutputStream()
                    viewBitmap.compress(Bitmap.CompressFormat.JPEG, 10, outputStream)
                    val byteArray = outputStream.toByteArray()
                    // NO_WRAP keeps the encoded output on a single line.
                    Base64.encodeToString(byteArray, Base64.NO_WRAP)
                }
            }
            5 -> {
                (instance as ViewSignalSource).getViewSignals()
            }
            6 -> {
                val poster = instance as MainThreadPoster
                // The flag is set before the task runs, on both the success and failure paths.
                poster.cancelled.set(true)
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    poster.task.runInBackground()
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // On failure, the failed flag is set and postToMain still runs from finally
                    // before the Throwable propagates out of call, so the main thread is posted to
                    // once on either path.
                    try {
                        poster.failed.set(true)
                        throw e
                    } finally {
                        poster.postToMain(null)
                    }
                }
                poster.postToMain(null)
                null
            }
            else -> {
                val syncSession = instance as SyncSession
                // Locks on the session object itself, so other code synchronizing on it cannot
                // interleave with the trim and rebuild; a session with null output is left
                // untouched.
                synchronized(syncSession) {
                    if (syncSession.output != null) {
                        syncSession.trimToLimit()
                        if (syncSession.needsRebuild()) {
                            syncSession.rebuild()
                            // opCount is reset only after a rebuild, not after a plain trim.
                            syncSession.opCount = 0
                        }
                    }
                }
                null
            }
        }
    }
}
