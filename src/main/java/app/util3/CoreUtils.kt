/*
 * Helpers: int-to-name lookups, byte-unit sizes, string builders, Compose modifier and focus
 * helpers, a clock read that first rethrows a failed Result, and builders of null-parameter
 * exceptions. Only applyRoundRectShape keeps state between calls: two scratch arrays created on
 * first use and then reused.
 */
package app.util3

import android.graphics.RectF
import layout.LayoutWeightElement
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.RoundRect as RoundRectParams
import androidx.compose.ui.graphics.Path.Direction as AccessPolicy
import androidx.compose.ui.graphics.Path as BitmapRef
import androidx.compose.ui.graphics.AndroidPath as PathShape
import app.material.ArrayUtils
import androidx.compose.material3.SheetState
import androidx.compose.ui.Modifier
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Intrinsics
import android.graphics.Path as PlatformPath
import java.util.ArrayList
import java.util.Calendar
import java.util.List as JList

object CoreUtils {
    /**
     * True only for 3, 4 and 6.
     */
    fun isEligibleType(i: Int): Boolean {
        return i == 3 || i == 4 || i == 6
    }

    /**
     * Only ordinals 0 and 1 have keys; any other ordinal throws NoWhenBranchMatchedException.
     */
    fun getPredictionKey(i: Int): String {
        return when (ArrayUtils.ordinal(i)) {
            0 -> "integrity_detect"
            1 -> "app_event_pred"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Same ordinal order as getPredictionKey, with the upper-case MTML keys.
     */
    fun getMtmlPredictionKey(i: Int): String {
        return when (ArrayUtils.ordinal(i)) {
            0 -> "MTML_INTEGRITY_DETECT"
            1 -> "MTML_APP_EVENT_PRED"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // AndroidPath keeps its own rect and radii private, so the reused arrays live here.
    private var roundRectF: RectF? = null
    /**
     * Eight floats, an x and y radius per corner, shared by every call.
     */
    private var roundRectRadii: FloatArray? = null

    /**
     * Overwrites the shared rect and radii on each call, then adds the rounded rectangle to the
     * path's platform Path.
     */
    fun applyRoundRectShape(shapeHolder: BitmapRef, roundRect: RoundRectParams) {
        val direction = AccessPolicy.CounterClockwise
        // Throws ClassCastException if the Path is not an AndroidPath.
        val shape = shapeHolder as PathShape
        if (roundRectF == null) {
            roundRectF = RectF()
        }
        val rect = roundRectF!!
        val left = roundRect.left
        val bottomLeft = roundRect.bottomLeftCornerRadius.packedValue
        val bottomRight = roundRect.bottomRightCornerRadius.packedValue
        val topRight = roundRect.topRightCornerRadius.packedValue
        val topLeft = roundRect.topLeftCornerRadius.packedValue
        rect.set(left, roundRect.top, roundRect.right, roundRect.bottom)
        if (roundRectRadii == null) {
            roundRectRadii = FloatArray(8)
        }
        val radii = roundRectRadii!!
        // Each packed radius holds x in the high 32 bits and y in the low 32 bits, stored in the
        // order top-left, top-right, bottom-right, bottom-left.
        radii[0] = Float.fromBits((topLeft shr 32).toInt())
        radii[1] = Float.fromBits((topLeft and 0xffffffffL).toInt())
        radii[2] = Float.fromBits((topRight shr 32).toInt())
        radii[3] = Float.fromBits((topRight and 0xffffffffL).toInt())
        radii[4] = Float.fromBits((bottomRight shr 32).toInt())
        radii[5] = Float.fromBits((bottomRight and 0xffffffffL).toInt())
        radii[6] = Float.fromBits((bottomLeft shr 32).toInt())
        radii[7] = Float.fromBits((bottomLeft and 0xffffffffL).toInt())
        // direction is always CounterClockwise, so CCW is always chosen.
        shape.internalPath.addRoundRect(roundRectF!!, roundRectRadii!!, if (direction == AccessPolicy.CounterClockwise) PlatformPath.Direction.CCW else PlatformPath.Direction.CW)
    }

    fun applyWindowFlags(controller: FocusManager) {
        // FocusManager.clearFocus(force = false): clears focus without forcing it.
        controller.clearFocus(false)
    }

    /**
     * Powers of 1024, from 1024^4 for 1 down to 1 for 5; any other unit throws
     * NullPointerException.
     */
    fun getByteSizeForUnit(i: Int): Long {
        return when (i) {
            1 -> 1099511627776L
            2 -> 1073741824L
            3 -> 1048576L
            4 -> 1024L
            5 -> 1L
            else -> throw NullPointerException()
        }
    }

    /**
     * Int arithmetic wraps on overflow. For example, s = "a" (hashCode 97), i = 3 and i1 = 31 give
     * (97 + 3) * 31 = 3100.
     */
    fun hashCombine(i: Int, i1: Int, s: String): Int {
        return (s.hashCode() + i) * i1
    }

    // Rethrows the exception of a failed coroutine result before reading the clock.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun nowMillis(result: Any?): Long {
        if (result is Result.Failure) throw result.exception
        // timeInMillis is epoch milliseconds, the same whatever the default time zone.
        return Calendar.getInstance().timeInMillis
    }

    // The same clock read under the names other callers use.
    fun currentTimeMillis(result: Any?): Long = nowMillis(result)

    fun currentTime(result: Any?): Long = nowMillis(result)

    fun currentMillis(result: Any?): Long = nowMillis(result)

    fun timestamp(result: Any?): Long = nowMillis(result)

    fun timestampOf(result: Any?): Long = nowMillis(result)

    /**
     * Passing Unit means this never throws.
     */
    fun gMTTime(): Long = nowMillis(Unit)

    /**
     * Appends to the caller's builder and returns all its content, not only the name; a null
     * canonicalName appends "null".
     */
    fun appendClassName(clazz: Class<*>, builder: StringBuilder): String {
        builder.append(clazz.canonicalName)
        return builder.toString()
    }

    fun concat2(s: String, s1: String): String {
        val builder = StringBuilder(s)
        builder.append(s1)
        return builder.toString()
    }

    fun concat5(s: String, s1: String, s2: String, s3: String, s4: String): String {
        val builder = StringBuilder(s)
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        builder.append(s4)
        return builder.toString()
    }

    /**
     * The list goes between s and s1: "a", "b" and an ArrayList of 1 and 2 give "a[1, 2]b".
     */
    fun concatWithList(s: String, s1: String, list: JList<*>): String {
        val builder = StringBuilder(s)
        builder.append(list)
        builder.append(s1)
        return builder.toString()
    }

    /**
     * The weight element is added after the modifiers already in the chain.
     */
    fun weightModifier(weight: Float, modifier: Modifier, fill: Boolean): Modifier {
        return modifier.then(LayoutWeightElement(weight, fill))
    }

    /**
     * This throws only when i is 0.
     */
    fun throwNullPointer(i: Int) {
        if (i == 0) {
            val exception = NullPointerException()
            throw exception
        }
    }

    /**
     * Does nothing unless i is 0.
     */
    fun throwParameterIsNull(i: Int, s: String) {
        if (i == 0) {
            val stackTrace = Thread.currentThread().stackTrace
            val name = Intrinsics::class.java.name
            var i1 = 0
            // Skip to the first Intrinsics frame, then past the whole run of them. The frame after
            // that run is the method named in the message. If no Intrinsics frame is found, the
            // run of this object's own frames is skipped instead.
            val skip = if (stackTrace.any { it.className == name }) name else CoreUtils::class.java.name
            while (!stackTrace[i1].className.equals(skip)) {
                i1++
            }
            while (stackTrace[i1].className.equals(skip)) {
                i1++
            }
            // For s = "id", the message ends "method <class>.<method>, parameter id".
            val element = stackTrace[i1]
            val message = "Parameter specified as non-null is null: method " + element.className + "." + element.methodName + ", parameter " + s
            val exception = NullPointerException(message)
            throw exception
        }
    }

    /**
     * No separators are added: "x=", 1, ",y=", 2 append "x=1,y=2".
     */
    fun appendPair(builder: StringBuilder, s: String, i: Int, s1: String, i1: Int) {
        builder.append(s)
        builder.append(i)
        builder.append(s1)
        builder.append(i1)
    }

    /**
     * Copies the sheet's current value into the state.
     */
    fun setValueFrom(repository: SheetState, state: MutableState<Any?>) {
        state.value = repository.currentValue
    }

    /**
     * Only 1 to 9 have names; anything else throws NullPointerException.
     */
    fun getAnchorName(i: Int): String {
        return when (i) {
            1 -> "NONE"
            2 -> "LEFT"
            3 -> "TOP"
            4 -> "RIGHT"
            5 -> "BOTTOM"
            6 -> "BASELINE"
            7 -> "CENTER"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else -> throw NullPointerException()
        }
    }

    /**
     * Unknown values return the four-letter string "null", not a null reference.
     */
    fun getNetworkTypeName(i: Int): String {
        return when (i) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> "null"
        }
    }

    /**
     * Unknown values return the string "null", as in getNetworkTypeName.
     */
    fun getWorkStateName(i: Int): String {
        return when (i) {
            1 -> "ENQUEUED"
            2 -> "RUNNING"
            3 -> "SUCCEEDED"
            4 -> "FAILED"
            5 -> "BLOCKED"
            6 -> "CANCELLED"
            else -> "null"
        }
    }

}
