/*
 * Holds small static helpers: cache source names, arithmetic and hash combinations, string
 * building over a StringBuilder, Compose state creation handed to composer.k0, and canvas
 * restoration. The object keeps no state of its own; each result depends only on the arguments and
 * on the composer, builder or draw context passed in.
 */
package unnamed

import kotlin.jvm.internal.Ref
import c1.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.interaction.MutableInteractionSource

public object RuntimeUtils {
@JvmStatic
public fun isNotNull(value: Any?): Boolean = value != null

@JvmStatic
public fun cacheSourceName(dataSource: Int): String = when (dataSource) {
  1 -> "LOCAL"
  2 -> "REMOTE"
  3 -> {
    "DATA_DISK_CACHE"
  }
  4 -> {
    "RESOURCE_DISK_CACHE"
  }
  5 -> {
    "MEMORY_CACHE"
  }
  else -> "null"
}

@JvmStatic
public fun isTimeAtLeast(chartScope: androidx.compose.animation.core.Animation<*, *>, time: Long): Boolean = time >= chartScope.durationNanos

/**
 * Maps value from an origin at scaleSrc; for example, value 5, scaleSrc 2, scaleDst 3 and offset 1
 * give (5 − 2) × 3 + 1 = 10.
 */
@JvmStatic
public fun scaleOffset(value: Float, scaleSrc: Float, scaleDst: Float, offset: Float): Float = (value - scaleSrc) * scaleDst + offset

@JvmStatic
public fun hashFloatInt(a: Float, b: Int, c: Int): Int = (java.lang.Float.floatToIntBits(a) + b) * c

/**
 * Multiplies before the integer division, which truncates toward zero: 7, 3, 2, 1 gives 21 / 2 + 1
 * = 11. A large product wraps as Int overflow.
 */
@JvmStatic
public fun scaleAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int = value * multiplier / divisor + offset

/**
 * The Long is reinterpreted as unsigned before hashing, then added to value and multiplied.
 */
@JvmStatic
public fun hashLong(value: Int, multiplier: Int, addend: Long): Int = (addend.toULong().hashCode() + value) * multiplier

/**
 * A null string counts as "null", so lengthHash(1, null) returns 5.
 */
@JvmStatic
public fun lengthHash(seed: Int, s: String?): Int = s.toString().length + seed

/**
 * Creates a new state on every call and passes it to composer.k0 before returning it.
 */
@JvmStatic
public fun rememberIntState(initial: Int, composer: Composer): MutableIntState {
  val state: MutableIntState = androidx.compose.runtime.mutableIntStateOf(initial)
  composer.k0(state)
  return state
}

@JvmStatic
public fun rememberNewHolder(composer: Composer): MutableInteractionSource {
  var holder: MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource()
  composer.k0(holder)
  return holder
}

// the argument is only required to be non-null
@JvmStatic
public fun classCastError(value: Any): ClassCastException {
  return ClassCastException()
}

@JvmStatic
public fun classCastErrorFromNext(iterator: Iterator<*>): ClassCastException {
  iterator.next()!!
  return ClassCastException()
}

@JvmStatic
public fun joinWithInt(prefix: String, value: Int, suffix: String): String = prefix + value + suffix

@JvmStatic
public fun appendFloatChar(sb: StringBuilder, value: Float, suffix: Char): String {
  sb.append(value)
  sb.append(suffix)
  return sb.toString()
}

@JvmStatic
public fun appendIntString(sb: StringBuilder, value: Int, tail: String): String {
  sb.append(value)
  sb.append(tail)
  return sb.toString()
}

@JvmStatic
public fun appendStringChar(sb: StringBuilder, a: String, b: Char): String {
  sb.append(a)
  sb.append(b)
  return sb.toString()
}

@JvmStatic
public fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String {
  sb.append(a)
  sb.append(b)
  return sb.toString()
}

@JvmStatic
public fun appendThreeStrings(sb: StringBuilder, a: String, b: String, c: String): String {
  sb.append(a)
  sb.append(b)
  sb.append(c)
  return sb.toString()
}

@JvmStatic
public fun newBuilderIntString(prefix: String, value: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

@JvmStatic
public fun newBuilderFiveStrings(a: String, b: String, c: String, d: String, e: String): StringBuilder = StringBuilder(a).append(b).append(c).append(d).append(e)

@JvmStatic
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
public fun createBooleanRef(value: Any?): Ref.BooleanRef {
  // Throws the stored exception when value is a Result failure holder; otherwise returns a new ref
  // whose element is false.
  Result<Any?>(value).throwOnFailure()
  return Ref.BooleanRef()
}

@JvmStatic
public fun appendFloatString(value: Float, sb: StringBuilder, suffix: String) {
  // Boxing the value as Dp appends the Dp string form rather than the bare float.
  sb.append(Dp(value) as Any?)
  sb.append(suffix)
}

@JvmStatic
public fun initComposeGroup(key: Int, value: Int, composer: Composer, outer: Boolean, inner: Boolean) {
  jd.b_2.m(key, composer, value)
  // outer is passed to q before inner.
  composer.q(outer)
  composer.q(inner)
}

@JvmStatic
public fun updateNodeInt(node: Int, composer: Composer, value: Int, setter: o2.i_2) {
  composer.k0(node)
  composer.apply(value, setter as Function2<Any?, Int, Unit>)
}

@JvmStatic
public fun appendTimeString(time: Long, suffix: String, sb: StringBuilder) {
  // The Long is read as packed colour bits, so the Color's string form is appended.
  sb.append(Color(time.toULong()) as Any?)
  sb.append(suffix)
}

/**
 * Restores the canvas and puts back the size packed in value (the width bits high, the height bits
 * low).
 */
@JvmStatic
public fun restoreDrawContext(drawContext: androidx.compose.ui.graphics.drawscope.DrawContext, value: Long) {
  drawContext.canvas.restore()
  drawContext.size = androidx.compose.ui.geometry.Size(Float.fromBits((value ushr 32).toInt()), Float.fromBits(value.toInt()))
}
}
