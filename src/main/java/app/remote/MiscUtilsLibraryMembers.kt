package app.remote

import app.async.p_2
import app.error.b1_2
import app.error.w0
import app.error.x0
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.RemoteException
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ImageView
import layout.LayoutWeightElement
import androidx.compose.ui.ZIndexElement
import bh.o_2
import androidx.compose.runtime.MutableState
import c1.m0_2
import app.ui.screens2.v_2
import cd.g0_2
import cg.q_2
import cg.s_2
import cg.u_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.telmetec.R
import eo.i0_2
import i0.k1_2
import i7.y_2
import java.io.File
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.absoluteValue
import kotlin.math.floor
import kotlin.math.pow
import app.remote.e_2
import app.sync.p4_2
import app.ui.common.k_2
import app.ads.te_2
import app.ads.vo0
import app.io.a0_2
import app.io.z_2
import o4.s0_2
import app.ui.screens5.r_2
import app.ui.screens5.t_2
import app.util4.c5_2
import app.util4.l
import app.util4.n_2
import app.util4.w_2
import z0.k8_2
import z0.pc
import z0.qc_2
import c1.*
import z0.*
import w1.*
import z2.*
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * Members that R8 merged into MiscUtils from library internals: Google Play services (the maps camera-update factory,
 * the dynamite loader's class loader), Coil (the disk cache's response record, AsyncImage, the hardware-bitmap check),
 * material's end-icon helpers (tint, focus, scale type), Ktor (the Android engine's timeout mapping, the logging
 * plugin's formatters), Guava (future callbacks, lenientFormat, getUninterruptibly), OkHttp's header-line parsing,
 * okio's buffer skip, protobuf's byte escaper, foundation's interaction-state collector, a class-name key, the
 * measurement script runtime's checks and conversions, AndroidVideoCache's proxy set-up and the AtomicHelper of
 * androidx.concurrent's futures. The served libraries have them (AndroidVideoCache has a stand-in in stubs/sdk); this
 * file stays out of the build (build/left-out.txt). The image callers use coil's AsyncImage or images.Images.DrawableImage;
 * unnamed/ScreenArgumentMapper.kt builds its video proxy with that stand-in's HttpProxyCacheServer.
 */
abstract class MiscUtilsLibraryMembers {

    companion object{
        @JvmField
        var classLoader: ClassLoader? = null

        @JvmField
        var loaderThread: Thread? = null

        @JvmField
        var cameraUpdateFactory: ce.a_2? = null

        @JvmStatic
        fun createCameraUpdate(cameraPosition: CameraPosition?): t6.i_2 {
            g0_2.j(cameraPosition, "cameraPosition must not be null")
            return try {
                val cuf: te_2? = cameraUpdateFactory
                g0_2.j(cuf, "CameraUpdateFactory is not initialized")
                val parcel = cuf!!.W0()
                wd.h_2.c(parcel, cameraPosition)
                // Sends transaction code 7 to the remote factory. The reply parcel is recycled
                // only after its binder has been read. A RemoteException is rethrown wrapped in
                // o_2.
                val result = cuf.i0(7, parcel)
                val newCameraUpdate = kd.b_2.i0(result.readStrongBinder())
                result.recycle()
                t6.i_2(newCameraUpdate)
            } catch (e: RemoteException) {
                throw o_2(e)
            }
        }

        @JvmStatic
        fun readResponse(source: a0_2): t_2 {
            // Reads the layout written by writeResponseHeaders: a status code, the sent and
            // received millis, a header count, then that many "name:value" lines. The count is the
            // number of lines, not the number of distinct names. Non-numeric number lines throw
            // NumberFormatException.
            val statusLine = source.y(Long.MAX_VALUE)
            val code = statusLine.toInt()
            val sentRequestMillis = source.y(Long.MAX_VALUE).toLong()
            val receivedResponseMillis = source.y(Long.MAX_VALUE).toLong()

            val headers = LinkedHashMap<String, MutableList<String>>()
            val headerCount = source.y(Long.MAX_VALUE).toInt()
            for (i in 0 until headerCount) {
                val line = source.y(Long.MAX_VALUE)
                val separatorIndex = line.indexOf(':')
                // One header line without a colon fails the whole read.
                if (separatorIndex == -1) {
                    throw IllegalArgumentException("Unexpected header: $line")
                }
                // Names are trimmed and lower-cased with Locale.ROOT, so the result does not
                // depend on the device locale. Values are split at the first colon and not
                // trimmed, so "A: b" stores " b". Repeated names gather their values in read
                // order, and the LinkedHashMap keeps names in first-seen order.
                val header = line.substring(0, separatorIndex).trim().lowercase(Locale.ROOT)
                val value = line.substring(separatorIndex + 1)

                headers.getOrPut(header) { mutableListOf() }.add(value)
            }

            return t_2(code, sentRequestMillis, receivedResponseMillis, r_2(headers.toMap()), null, null)
        }

        @JvmStatic
        fun applyStatefulTint(textInputLayout: TextInputLayout, button: CheckableImageButton, tintList: ColorStateList?) {
            val buttonDrawable = button.drawable

            // Only stateful tint lists are resolved; a null or stateless list leaves the drawable
            // untouched. The layout's state array is followed by the button's, so layout [a, b]
            // and button [c] give [a, b, c]. The layout's focus or error state therefore counts
            // along with the button's own.
            if (button.drawable != null && tintList != null && tintList.isStateful) {
                val layoutState = textInputLayout.drawableState
                val buttonState = button.drawableState
                val stateSet = layoutState.copyOf(layoutState.size + buttonState.size)
                buttonState.copyInto(
                    stateSet,
                    destinationOffset = layoutState.size
                )

                val defaultColor = tintList.defaultColor
                val newColor = tintList.getColorForState(stateSet, defaultColor)

                // mutate() keeps the tint from reaching other drawables that share the same
                // constant state.
                val drawable = buttonDrawable!!.mutate()
                // The resolved colour is applied as a single-colour list. Later state changes of
                // the drawable alone do not change it until this runs again.
                drawable.setTintList(ColorStateList.valueOf(newColor))
                button.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        fun updateFocusableState(button: CheckableImageButton, listener: View.OnLongClickListener?) {
            val l = s0_2.a

            val hasOnClickListeners = button.hasOnClickListeners()
            val hasOnLongClickListeners = listener != null
            // The button is focusable when it has click listeners or a long-click listener is
            // passed, and clickable only for click listeners. Accessibility importance follows
            // focusability, so a button with neither is skipped by screen readers.
            val shouldBeFocusable = hasOnClickListeners || hasOnLongClickListeners

            button.isFocusable = shouldBeFocusable
            button.isClickable = hasOnClickListeners
            button.setPressable(hasOnClickListeners)
            button.isLongClickable = hasOnLongClickListeners

            button.setImportantForAccessibility(
                if (!shouldBeFocusable) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
            )
        }

        @JvmStatic
        suspend fun invokeWithTimeoutHandling(
            connection: HttpURLConnection,
            request: hm.d_2,
            block: m60.h_2
        ): Any? {
            val throwable: Throwable
            try {
                return block.invoke(connection)
            } catch (cause: Throwable) {
                throwable = cause
            }
            i0_2.v()
            // Only socket timeouts, and connect failures whose message contains "timed out", are
            // rewrapped. The new exception adds the URL and the configured connect timeout (or
            // "unknown") and keeps the original as its cause. Every other throwable is rethrown
            // unchanged.
            val isConnectTimeout = throwable is SocketTimeoutException ||
                    (throwable is ConnectException && throwable.message?.contains("timed out") == true)
            if (isConnectTimeout) {
                b1_2.a
                val timeouts = request.f.e(xl.h_2.a) as Map<*, *>?
                val connectTimeout = timeouts?.get(w0.a) as x0?
                throw zl.a_2(
                    "Connect timeout has expired " +
                            "[url=${request.a}, connect_timeout=${connectTimeout?.b ?: "unknown"} ms]",
                    throwable
                )
            }
            throw throwable
        }

        @JvmStatic
        fun classNameOf(value: Any): c1.w0 = c1.w0(value.javaClass.simpleName)

        @JvmStatic
        fun addFutureCallback(future: cg.a0_2, function: wf.f_2): cg.r_2 {
            s_2.C
            // The returned wrapper is also the listener, so it runs on u_2.INSTANCE when the input
            // future completes.
            return cg.r_2(future, function).also { future.addListener(it, u_2.INSTANCE) }
        }

        @JvmStatic
        fun addResultTransform(future: cg.a0_2, function: cg.t_2): q_2 {
            s_2.C
            return q_2(future, function).also { future.addListener(it, u_2.INSTANCE) }
        }

        @JvmStatic
        fun trimEndIndex(start: Int, end: Int, str: String): Int {
            // Returns the exclusive end after dropping trailing whitespace, never below start. For
            // "ab  " over 0..4 it returns 2; an all-whitespace range returns start.
            var index = end
            while (index > start && str[index - 1].isWhitespace()) {
                index--
            }
            return index
        }

        @JvmStatic
        fun trimStartIndex(start: Int, end: Int, str: String): Int {
            // Returns the first non-whitespace index in [start, end), or end if there is none.
            var index = start
            while (index < end && str[index].isWhitespace()) {
                index++
            }
            return index
        }

        @JvmStatic
        fun writeResponseHeaders(response: t_2, source: z_2) {
            // Every number is written on its own line ending in byte 10 ('\n'), matching the line
            // reads in readResponse.
            source.e(response.a.toLong())
            source.writeByte(10)
            source.e(response.b)
            source.writeByte(10)
            source.e(response.c)
            source.writeByte(10)

            // The count is the total of all values, because each value gets its own line. A name
            // with three values counts 3.
            val headerEntries = response.d.a.entries
            val headersSize = headerEntries.sumOf { it.value.size }
            source.e(headersSize.toLong())
            source.writeByte(10)

            for ((name, values) in headerEntries) {
                values.forEach { value ->
                    source.B(name)
                    source.B(":")
                    source.B(value)
                    source.writeByte(10)
                }
            }
        }

        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (classLoader == null) {
                // The group and thread search runs only while loaderThread is null. After that,
                // the stored thread is reused.
                var thread = loaderThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    // Looks for a "dynamiteLoader" group under the main thread's group, and a
                    // "GmsDynamite" thread inside it. Either is created when missing, so repeated
                    // calls, and any other code using these names, share one thread.
                    val mainThreadGroup = Looper.getMainLooper().thread.threadGroup
                    if (mainThreadGroup != null) {
                        // Locking the Void class object serializes this search with any other code
                        // in the process that locks the same object.
                        synchronized(Void::class.java) {
                            try {
                                val activeGroupCount = mainThreadGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                                mainThreadGroup.enumerate(groups)
                                var loaderGroup: ThreadGroup? = null
                                for (i in 0 until activeGroupCount) {
                                    val group = groups[i]!!
                                    if ("dynamiteLoader" == group.name) {
                                        loaderGroup = group
                                        break
                                    }
                                }
                                if (loaderGroup == null) {
                                    loaderGroup = ThreadGroup(mainThreadGroup, "dynamiteLoader")
                                }

                                val activeCount = loaderGroup.activeCount()
                                val threads = arrayOfNulls<Thread>(activeCount)
                                loaderGroup.enumerate(threads)
                                for (i in 0 until activeCount) {
                                    val candidate = threads[i]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                if (thread == null) {
                                    // Start a loader thread without a context class loader
                                    val created = e_2(loaderGroup, "GmsDynamite")
                                    thread = created
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (e: SecurityException) {
                                // After a SecurityException, thread keeps whatever was found so
                                // far, possibly null, and that is still stored in loaderThread.
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                            }
                        }
                    }
                    loaderThread = thread
                }

                if (thread != null) {
                    synchronized(thread) {
                        try {
                            loader = loaderThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                        }
                    }
                }
                // A null loader is not final. classLoader stays null, and the next call reads the
                // stored thread's context class loader again.
                classLoader = loader
            }
            return classLoader
        }

        @JvmStatic
        fun formatWithPlaceholders(vararg arguments: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val args = arguments as Array<Any?>

            // Each element of the argument array is overwritten with its string form, so toString
            // runs once per argument. A toString that throws is logged and replaced by
            // "<class@hexhash threw ExceptionClass>", so the message is still built.
            for (i in args.indices) {
                val subArg = args[i]
                val outputStr: String = if (subArg == null) {
                    "null"
                } else {
                    try {
                        subArg.toString()
                    } catch (e: Exception) {
                        val objectToString = subArg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(subArg))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for $objectToString", e)
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
                args[i] = outputStr
            }

            // The template holds no "%s", so this loop stops at once and every argument goes into
            // the bracketed tail. For ("a", null) the result is "expected a non-null reference [a,
            // null]". The capacity reserves 29 characters for the template and about 16 for each
            // argument.
            val builder = StringBuilder(args.size * 16 + 29)
            var implicitCount = 0
            var templateStart = 0
            while (implicitCount < args.size) {
                val placeholderStart = "expected a non-null reference".indexOf("%s", templateStart)
                if (placeholderStart == -1) break
                builder.append("expected a non-null reference", templateStart, placeholderStart)
                builder.append(args[implicitCount++])
                templateStart = placeholderStart + 2
            }
            builder.append("expected a non-null reference", templateStart, 29)

            // Extra arguments
            if (implicitCount < args.size) {
                builder.append(" [")
                builder.append(args[implicitCount])
                for (i in implicitCount + 1 until args.size) {
                    builder.append(", ")
                    builder.append(args[i])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun requireExactParams(expected: Int, operationName: String, args: List<Any>) {
            // For example, requireExactParams(2, "Add", [x]) fails with "Add operation requires 2
            // parameters found 1". All three checks throw IllegalArgumentException.
            require(args.size == expected) {
                "$operationName operation requires $expected parameters found ${args.size}"
            }
        }

        @JvmStatic
        fun requireMinParams(min: Int, operationName: String, args: List<Any>) {
            require(args.size >= min) {
                "$operationName operation requires at least $min parameters found ${args.size}"
            }
        }

        @JvmStatic
        fun requireMaxParams(max: Int, operationName: String, args: ArrayList<Any?>) {
            require(args.size <= max) {
                "$operationName operation requires at most $max parameters found ${args.size}"
            }
        }

        @JvmStatic
        fun isWholeNumber(number: n_2?): Boolean {
            if (number == null) {
                return false
            }
            val value = number.zzd()
            // NaN and negative values are rejected. 3.0 passes; 3.5 and -2.0 do not.
            return !value.isNaN() && value >= 0.0 && value.equals(floor(value))
        }

        @JvmStatic
        fun findCommandById(commandId: String?): w_2 {
            // A null or empty id fails with IllegalArgumentException. A non-numeric id throws
            // NumberFormatException from toInt, and a lookup yielding null also fails with
            // IllegalArgumentException.
            val command = if (!commandId.isNullOrEmpty()) {
                w_2.K0[commandId.toInt()]
            } else {
                null
            }
            return requireNotNull(command) { "Unsupported commandId $commandId" }
        }

        @JvmStatic
        fun isSameValue(value1: n_2, value2: n_2): Boolean {
            // Values of different runtime classes never match, even when numerically equal. Any
            // two xd.r_2 or l values of the same class match. xd.g_2 values compare by number, and
            // NaN matches nothing, not even NaN. Other types fall back to identity.
            if (value1::class.java != value2::class.java) {
                return false
            }

            if (value1 is xd.r_2 || value1 is l) {
                return true
            }

            if (value1 is xd.g_2) {
                return if (value1.zzd().isNaN() || value2.zzd().isNaN()) {
                    false
                } else value1.zzd().equals(value2.zzd())
            }

            if (value1 is xd.q_2) {
                return value1.zzc() == value2.zzc()
            }

            if (value1 is xd.e_2) {
                return value1.zze() == value2.zze()
            }

            return value1 === value2
        }

        @JvmStatic
        fun toInt32(value: Double): Int {
            // Keeps only the low 32 bits of the value truncated toward zero, read as a signed Int.
            // So 4294967297.0 gives 1, 2147483648.0 gives -2147483648 and -1.9 gives -1. NaN, both
            // infinities and both zeros give 0.
            val moduloValue = 2.0.pow(32.0)
            return if (value.isNaN() || value.isInfinite() || value == 0.0) {
                0
            } else {
                val sign = if (value > 0) 1 else -1

                (sign * floor(value.absoluteValue) % moduloValue).toLong().toInt()
            }
        }

        /**
         * Truncates the value toward zero; NaN becomes 0.0.
         */
        @JvmStatic
        fun truncateToInteger(value: Double): Double {
            return when {
                value.isNaN() -> 0.0
                value.isInfinite() || value == 0.0 -> value
                else -> (if (value > 0) 1 else -1) * floor(value.absoluteValue)
            }
        }

        @JvmStatic
        fun convertToNative(value: n_2): Any? {
            return when {
                // n_2.s maps to null and n_2.r to "". Other non-collection values become a Double,
                // unless their number is NaN, in which case zzc() is returned.
                n_2.s == value -> null
                n_2.r == value -> ""
                value is xd.k_2 -> convertMap(value)
                value is xd.d_2 -> {
                    val list = mutableListOf<Any?>()

                    for (index in 0 until value.p()) {
                        // Elements that convert to null are dropped, so the list can come back
                        // shorter and later indices shift.
                        convertToNative(value.q(index))?.let { list.add(it) }
                    }

                    list
                }
                !value.zzd().isNaN() -> value.zzd()
                else -> value.zzc()
            }
        }

        @JvmStatic
        fun convertMap(value: xd.k_2): HashMap<String, Any> {
            return hashMapOf<String, Any>().apply {
                val keys: MutableSet<String> = value.z.keys
                // Iterates over a snapshot of the keys. Keys whose value converts to null are left
                // out rather than mapped to null.
                for (key in keys.toList()) {
                    val convertedValue = convertToNative(value.c(key))
                    if (convertedValue != null) {
                        put(key, convertedValue)
                    }
                }
            }
        }

        @JvmStatic
        fun showImageContent(url: Any?, fileName: String?, modifier: Modifier, contentScale: m2.k_2?, colorFilter: w1.k_2?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
            // A set 0x40 bit in defaults replaces contentScale with m2.j_2.b. A set 0x100 bit
            // drops colorFilter.
            val scale = if (defaults and 0x40 != 0) m2.j_2.b else contentScale
            val filter = if (defaults and 0x100 != 0) null else colorFilter
            val imageLoader = y_2.a(composer.l(androidx.compose.ui.platform.LocalContext) as Context)
            val shifted = changed shl 3
            // changed holds 3-bit groups after bit 0. Shifting by 3 moves a group one slot, and
            // the masks keep only the groups forwarded to ip.l.a.
            val forwarded = (changed and 0x7e) or (shifted and 0x1c00) or (0x1c00000 and shifted) or (shifted and 0x70000000)
            val reshifted = forwarded shr 3
            ip.l.a(k7.a_2(url, composer.l(j7.q_2.a) as j7.b_2, imageLoader), fileName, modifier, coil3.compose.AsyncImagePainter.DefaultTransform, null, p1.c_2.e,
                scale, filter, composer,
                (forwarded and 0x70) or (reshifted and 0x380) or (0x380000 and reshifted) or (0xe000000 and reshifted), 0)
        }

        @JvmStatic
        fun incrementRuntimeCounter(scope: b7.h_2) {
            // The stored counter passes through toInt32, and the step that would store 1000001
            // throws instead. A counter starting at 0 therefore allows exactly 1,000,000
            // increments.
            val counter = toInt32(scope.G("runtime.counter").zzd() + 1.0)
            if (counter > 1000000) {
                throw IllegalStateException("Instructions allowed exceeded")
            }
            scope.E("runtime.counter", xd.g_2(counter.toDouble()))
        }

        @JvmStatic
        fun showImageWithLoader(url: Any?, fileName: String?, modifier: Modifier, placeholder: b2.b_2?, contentScale: m2.k_2?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int) {
            // A set 0x200 bit in defaults selects p1.c_2.e alignment instead of p1.c_2.i. A set
            // 0x400 bit replaces contentScale with m2.j_2.b.
            val alignment: p1.j_2 = if (defaults and 0x200 != 0) p1.c_2.e else p1.c_2.i
            val scale = if (defaults and 0x400 != 0) m2.j_2.b else contentScale
            val imageLoader = y_2.a(composer.l(androidx.compose.ui.platform.LocalContext) as Context)
            val forwarded = ((changed shr 27) and 0xe) or ((changed1 shl 3) and 0x70)
            val request = k7.a_2(url, composer.l(j7.q_2.a) as j7.b_2, imageLoader)
            k7.g_2.b
            val transform: Function1<*, *> = if (placeholder == null && placeholder == null) coil3.compose.AsyncImagePainter.DefaultTransform else a60.q_2(null, placeholder, placeholder, 26)
            val shifted = forwarded shl 15
            ip.l.a(request, fileName, modifier, transform, null, alignment, scale, null, composer,
                (changed and 0x70) or (0x70000 and shifted) or (shifted and 0x380000), 0)
        }

        @JvmStatic
        fun addListenerOnExecutor(future: cg.a0_2, callback: cg.x_2, executor: Executor) {
            future.addListener(a4.d_2(12, future, callback), executor)
        }

        @JvmStatic
        fun addHeaderLine(headers: lm.w_2, string: String, startIndex: Int, colonIndex: Int, endIndex: Int) {
            // Without a colon, the trimmed line is a name with no values. With a colon, name and
            // value are trimmed separately, so "  Accept : text/html  " gives ("Accept",
            // "text/html"). A blank name drops the line, and an empty value is kept as "".
            if (colonIndex == -1) {
                val nameStart = trimStartIndex(startIndex, endIndex, string)
                val nameEnd = trimEndIndex(nameStart, endIndex, string)
                if (nameEnd > nameStart) {
                    val headerString = string.substring(nameStart, nameEnd)
                    headers.e(emptyList<String>(), headerString)
                    return
                }
            } else {
                val nameStart = trimStartIndex(startIndex, colonIndex, string)
                val nameEnd = trimEndIndex(nameStart, colonIndex, string)
                if (nameEnd > nameStart) {
                    val headerString = string.substring(nameStart, nameEnd)
                    val valueStart = trimStartIndex(colonIndex + 1, endIndex, string)
                    val valueString = string.substring(valueStart, trimEndIndex(valueStart, endIndex, string))
                    headers.m(headerString, valueString)
                }
            }
        }

        @JvmStatic
        fun applyIconTint(textInputLayout: TextInputLayout, button: CheckableImageButton, tintList: ColorStateList?, tintMode: PorterDuff.Mode?) {
            val buttonDrawable = button.drawable?.mutate()

            if (buttonDrawable != null) {
                if (tintList != null && tintList.isStateful) {
                    // Combine the layout's and the button's drawable states
                    val layoutState = textInputLayout.drawableState
                    val buttonState = button.drawableState
                    val stateSet = layoutState.copyOf(layoutState.size + buttonState.size)
                    buttonState.copyInto(
                        stateSet,
                        destinationOffset = layoutState.size
                    )

                    val defaultColor = tintList.defaultColor
                    val newColor = tintList.getColorForState(stateSet, defaultColor)
                    buttonDrawable.setTintList(ColorStateList.valueOf(newColor))
                } else {
                    // A stateless list is applied as is, and a null list clears the tint.
                    buttonDrawable.setTintList(tintList)
                }

                if (tintMode != null) {
                    buttonDrawable.setTintMode(tintMode)
                }
            }

            // setImageDrawable is called only when mutate() returned a different instance.
            if (button.drawable !== buttonDrawable) {
                button.setImageDrawable(buttonDrawable)
            }
        }

        @JvmStatic
        fun rememberVisibilityState(animatedVisibilityScope: MutableInteractionSource, composer: androidx.compose.runtime.Composer, changed: Int): MutableState<Boolean> {
            var remembered = composer.N()
            val empty = c1.m_2.a
            if (remembered === empty) {
                // Starts false. The effect is rebuilt when animatedVisibilityScope changes and
                // writes into this state.
                remembered = c1.c_2.m(false)
                composer.k0(remembered)
            }
            val isVisible = remembered as MutableState<Boolean>
            val sourceChanged = ((changed and 0xe) xor 6) > 4 && composer.h(animatedVisibilityScope) || (changed and 6) == 4
            var effect = composer.N()
            if (sourceChanged || effect === empty) {
                effect = g0.i_2(animatedVisibilityScope, isVisible, null)
                composer.k0(effect)
            }
            m0_2.d(composer, animatedVisibilityScope, effect as Function2<*, *, *>)
            return isVisible
        }

        @JvmStatic
        fun toScaleType(scaleType: Int): ImageView.ScaleType {
            // 4 and any unlisted code map to CENTER; no code yields MATRIX.
            return when (scaleType) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun po.j_2.skipSource(count: Long): Long {
            c(count)
            // Skips at most what is buffered: a count of 100 with 40 buffered skips and returns
            // 40.
            val toRead = Math.min(count, getBufferSize())
            a().skip(toRead)
            return toRead
        }

        @JvmStatic
        fun escapeBytesToString(byteString: rg.h_2): String {
            val builder = StringBuilder(byteString.size())
            for (byteIndex in 0 until byteString.size()) {
                // Quotes, backslash and the C control characters get backslash escapes, and
                // printable ASCII 32..126 is copied as is. Everything else becomes a three-digit
                // octal escape built from the low 8 bits. So 0 gives "\000" and 127 gives "\177".
                // A 0xFF byte gives "\377" whether it arrives as 255 or -1.
                val charByteValue = byteString.c(byteIndex).toInt()
                when (charByteValue) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> when {
                        charByteValue in 32..126 -> {
                            builder.append(charByteValue.toChar())
                        }
                        else -> {
                            // Three-digit octal escape
                            builder.append('\\')
                            builder.append(((charByteValue ushr 6 and 3) + 48).toChar())
                            builder.append(((charByteValue ushr 3 and 7) + 48).toChar())
                            builder.append(((charByteValue and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun <V> getUninterruptibly(future: Future<V>): V {
            var interrupted = false
            // Precondition: the future is already done, so get() returns without waiting. An
            // interrupt only causes a retry.
            pa.t_2.E(future.isDone, "Future was expected to be done: %s", future)
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // The interrupt flag is restored after the value or the ExecutionException is
                // obtained, so callers still see the interrupt.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        @JvmStatic
        fun newVideoProxy(context: Context): aa.d_2 {
            var appCacheDir: File? = null
            val videoDatabase = da.a_2(context, "AndroidVideoCache.db", null, 1)
            val logger = p_2.a
            var storageState = ""
            // A NullPointerException here leaves the state empty, which is treated as not mounted.
            try {
                storageState = Environment.getExternalStorageState()
            } catch (npe: NullPointerException) {
                // storage state stays empty
            }
            if ("mounted" == storageState) {
                val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
                val externalCacheDir = File(File(dataDir, context.packageName), "cache")
                if (!externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
                    logger.k("Unable to create external cache directory")
                } else {
                    appCacheDir = externalCacheDir
                }
            }
            if (appCacheDir == null) {
                appCacheDir = context.cacheDir
            }
            if (appCacheDir == null) {
                val cachePath = "/data/data/" + context.packageName + "/cache/"
                logger.k("Can't define system cache directory! '" + cachePath + "' will be used.")
                appCacheDir = File(cachePath)
            }
            val videoCacheDir = File(appCacheDir, "video-cache")
            val fileNameGenerator = ba.c_2()
            val cacheLimit = g20.a_2(2)
            val headersInjector = ni.b_2(3)
            val cacheDir = videoCacheDir
            val cache = hi.v_2(
                cacheDir,
                cacheLimit,
                fileNameGenerator,
                videoDatabase,
                headersInjector
            )
            return aa.d_2(cache)
        }

        @JvmStatic
        fun po.j_2.getBufferSize(): Long {
            return a().B
        }

        @JvmStatic
        fun isHardwareConfig(config: Bitmap.Config): Boolean {
            // The SDK check comes first, so Bitmap.Config.HARDWARE (added in API 26) is never
            // touched on older releases.
            return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
        }

        @JvmStatic
        fun StringBuilder.logHeader(key: String, value: String) {
            append("-> $key: $value").appendLine()
        }

        @JvmStatic
        fun StringBuilder.logHeaders(
            headers: Set<Map.Entry<String, List<String>>>,
            sanitizedHeaders: List<*>
        ) {
            for ((key, value) in headers.toList().sortedWith(em.z_2())) {
                val iterator = sanitizedHeaders.iterator()
                if (iterator.hasNext()) {
                    throw unnamed.d_2.k(iterator)
                }
                // Names are logged in em.z_2 order, and the values of one name are joined with ";
                // ".
                logHeader(key, value.joinToString("; "))
            }
        }

        @JvmStatic
        suspend fun StringBuilder.logResponseBody(
            contentType: lm.e_2?,
            source: ym.t_2
        ) {
            appendLine("BODY Content-Type: $contentType").appendLine("BODY START")
            // Falls back to UTF-8 when there is no content type or it yields no charset.
            val charset: Charset = contentType?.let { ia.i_2.A(it) } ?: Charsets.UTF_8

            // A read or decode failure logs "[response body omitted]" instead of failing the whole
            // log.
            val stringBody: String? = runCatching {
                k_2.v(ym.g0_2.j(source), charset)
            }.getOrNull()

            append(stringBody ?: "[response body omitted]").append("\nBODY END")
        }

        @JvmStatic
        fun StringBuilder.logResponseDetails(
            response: im.c_2,
            level: em.e_2,
            sanitizedHeaders: List<*>
        ) {
            // The two flags are independent: level.z adds status, method and URL, and level.A adds
            // the headers.
            if (level.z) {
                appendLine("RESPONSE: ${response.g()}")
                appendLine("METHOD: ${response.b().c().method}")
                appendLine("FROM: ${response.b().c().url}")
            }

            if (level.A) {
                appendLine("COMMON HEADERS")
                logHeaders(response.a().a(), sanitizedHeaders)
            }
        }
    }

    abstract fun putNext(waiter: q3.f_2?, next: q3.f_2?)

    abstract fun putThread(waiter: q3.f_2?, thread: Thread?)

    abstract fun casListeners(future: q3.g_2, expect: q3.c_2?, update: q3.c_2?): Boolean

    abstract fun casValue(future: q3.g_2, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: q3.g_2, expect: q3.f_2?, update: q3.f_2?): Boolean
}
