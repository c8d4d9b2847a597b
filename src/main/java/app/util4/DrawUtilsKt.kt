/*
 * Helpers for view measurement, paint setup and drawing: createSizeSpec turns one axis of a view's
 * layout params, measured size and padding into a size spec, and measureView pairs the width and
 * height results. Two-float values travel as one Long, x in the high 32 bits and y in the low, and
 * subtractPacked supplies the default sizes that most draw wrappers compute from the scope size
 * before forwarding to RenderScope or NodeDrawScope. drawStroke keeps one stroke paint cached on
 * the canvas scope and rewrites its properties on each call. The rest maps codes to names or
 * numbers, parses SVG enum names, and logs before parsing or returning values.
 */
package app.util4

import android.graphics.Paint
import appstate.AppUtils
import app.biometric3.ApiHelper
import app.crypto.CryptoUtil
import app.draw.PaintDefaults
import app.draw.PaintParams
import app.draw.RenderScope
import app.draw.ShaderSpec
import io.ktor.client.plugins.HttpRequestTimeoutException
import app.geometry.Geometry
import kotlinx.serialization.json.Json
import app.logger.TypedBase
import app.node.NodeDrawScope
import app.remote2.WrappedResultResponse
import app.size.AutoSize
import app.size.FixedSize
import app.size.Size2
import app.size.SizeSpec
import app.size.ViewRef
import app.svg.AttrName
import app.ui.util.UiHelpers
import graphics.matrix.AlignmentDefaults
import graphics.matrix.BitmapRef
import graphics.matrix.ColorFilterSpec
import graphics.matrix.ImageRef
import graphics.matrix.PathRef
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.Locale
import org.xml.sax.Attributes

/**
 * Calls isTrueConfig and drops its result, then logs both strings; the returned value is always
 * helper.json, whatever a and b hold.
 */
public fun validateAndGet(a: String, b: String, helper: ApiHelper): Json {
    AppUtils.isTrueConfig()
    TypedBase.logDebug(a)
    TypedBase.logDebug(b)
    return helper.json
}

public inline fun fail() {
    throw NullPointerException()
}

/**
 * Puts valueA under s, then valueB under t; if s equals t, the second put overwrites and the key
 * ends up holding valueB.
 */
public inline fun putPair(valueA: Int, target: HashMap<String, Int>, s: String, valueB: Int, t: String) {
    target.put(s, valueA)
    target.put(t, valueB)
}

public inline fun checkStrings(a: String, b: String) {
    AppUtils.isTrueConfig()
    TypedBase.logDebug(a)
    TypedBase.logDebug(b)
}

public inline fun putIntPair(target: HashMap<String, Int?>, s: String, a: Int?, b: Int, t: String) {
    target.put(s, a)
    target.put(t, b)
}

/**
 * True only when value equals text lowercased with the given locale; value itself is not
 * lowercased, so text "PX" matches value "px" but not "PX".
 */
public inline fun equalsLocale(text: String, locale: Locale, prefix: String, value: String): Boolean =
    value == text.lowercase(locale)

/**
 * Codes 1 to 12 map to names; 0, negatives and anything above 12 throw NullPointerException.
 */
public inline fun uploadStatusName(code: Int): String = when (code) {
    1 -> "CLIENT_UPLOAD_ELIGIBILITY_UNKNOWN"
    2 -> "CLIENT_UPLOAD_ELIGIBLE"
    3 -> "MEASUREMENT_SERVICE_NOT_ENABLED"
    4 -> "ANDROID_TOO_OLD"
    5 -> "NON_PLAY_MODE"
    6 -> "SDK_TOO_OLD"
    7 -> "MISSING_JOB_SCHEDULER"
    8 -> "NOT_ENABLED_IN_MANIFEST"
    9 -> "CLIENT_FLAG_OFF"
    10 -> "SERVICE_FLAG_OFF"
    11 -> "PINNED_TO_SERVICE_UPLOAD"
    12 -> "MISSING_SGTM_SERVER_URL"
    else -> throw NullPointerException()
}

/**
 * Matching is exact and case-sensitive, so "Pad" is rejected with IllegalArgumentException; a null
 * name throws NullPointerException first.
 */
public inline fun parseSpreadMethod(value: String?): Int {
    val name = value ?: throw NullPointerException("Name is null")
    return when {
        name.equals("pad") -> 1
        name.equals("reflect") -> 2
        name.equals("repeat") -> 3
        else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.$name")
    }
}

/**
 * Returns 1 to 9 in the listed order; the percent unit must be spelled "percent", since any other
 * text throws.
 */
public inline fun parseUnit(value: String?): Int {
    val name = value ?: throw NullPointerException("Name is null")
    return when {
        name.equals("px") -> 1
        name.equals("em") -> 2
        name.equals("ex") -> 3
        name.equals("in") -> 4
        name.equals("cm") -> 5
        name.equals("mm") -> 6
        name.equals("pt") -> 7
        name.equals("pc") -> 8
        name.equals("percent") -> 9
        else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$name")
    }
}

/**
 * Wrap-content wins before padding is considered; otherwise the layout size minus padding is used,
 * falling back to the measured size minus padding. Example: param 100, padding 20 gives
 * FixedSize(80); param -1, measured 300, padding 20 gives FixedSize(280).
 */
public fun createSizeSpec(paramSize: Int, measuredSize: Int, paddingDelta: Int): SizeSpec? {
    // -2 is the layout-params value for wrap_content
    if (paramSize == -2) {
        return AutoSize
    }
    // A zero or negative result after padding falls through to the measured size instead of
    // producing a FixedSize.
    val contentParam = paramSize - paddingDelta
    if (contentParam > 0) {
        UiHelpers.requirePositivePx(contentParam)
        return FixedSize(contentParam)
    }
    val contentMeasured = measuredSize - paddingDelta
    if (contentMeasured > 0) {
        UiHelpers.requirePositivePx(contentMeasured)
        return FixedSize(contentMeasured)
    }
    // Reached when both candidates are non-positive, such as a view with no layout size and width
    // 0.
    return null
}

public fun measureView(viewRef: ViewRef): Size2? {
    val view = viewRef.view
    // Missing layout params become -1, which is never -2 and after subtracting padding is never
    // positive, so the measured size decides.
    val widthSpec = createSizeSpec(
        view.layoutParams?.width ?: -1,
        view.width,
        view.paddingLeft + view.paddingRight,
    ) ?: return null
    // Height is only computed after width succeeds; either axis returning null makes the whole
    // result null.
    val heightSpec = createSizeSpec(
        view.layoutParams?.height ?: -1,
        view.height,
        view.paddingTop + view.paddingBottom,
    ) ?: return null
    return Size2(widthSpec, heightSpec)
}

// Both values hold two floats packed as raw bits (high 32 bits and low 32 bits).
public inline fun subtractPacked(left: Long, right: Long): Long {
    val xDiff = Float.fromBits((left shr 32).toInt()) - Float.fromBits((right shr 32).toInt())
    // The low 32 bits are masked off and read as the y float.
    val yDiff = Float.fromBits((left and 0xFFFFFFFFL).toInt()) - Float.fromBits((right and 0xFFFFFFFFL).toInt())
    // yDiff is masked because a negative float has its sign bit set, and without the mask toLong
    // would sign-extend it and fill the high half that holds x.
    return (xDiff.toRawBits().toLong() shl 32) or (yDiff.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Maps 0 to 8 onto 1 to 9 and 20 to 22 onto 10 to 12; any other code gives 0, which unmapCode
 * rejects.
 */
public inline fun mapCode(code: Int): Int = when (code) {
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    4 -> 5
    5 -> 6
    6 -> 7
    7 -> 8
    8 -> 9
    20 -> 10
    21 -> 11
    22 -> 12
    else -> 0
}

/**
 * The default size spans from offset to the far corner of the scope: scope (200, 100) with offset
 * (20, 10) gives size (180, 90).
 */
public inline fun drawShape(
    scope: RenderScope,
    shape: Long,
    alpha: Float,
    cornerRadius: Float,
    flag: Boolean,
    offset: Long = 0L,
    size: Long = subtractPacked(scope.size(), offset),
    angleOrSpread: Float = 1.0f,
    shader: ShaderSpec = PaintDefaults,
) {
    scope.drawShape(shape, alpha, cornerRadius, flag, offset, size, angleOrSpread, shader)
}

/**
 * The default radius is half the smaller side, so a 200 by 100 scope gets 50, centred on the
 * scope's center.
 */
public inline fun drawRadial(
    scope: RenderScope,
    color: Long,
    size: Float = Geometry.minDimension(scope.size()) / 2.0f,
    blurRadius: Long = scope.center(),
    spread: PaintParams = PaintDefaults,
) {
    scope.drawRadial(color, size, blurRadius, spread)
}

/**
 * The default packs the bitmap width into the high half and the height into the low half, the same
 * layout as subtractPacked uses; the source offset passed on is always 0L.
 */
public inline fun drawImage(
    scope: RenderScope,
    image: ImageRef,
    srcSize: Long = (image.bitmap.height.toLong() and 0xFFFFFFFFL) or (image.bitmap.width.toLong() shl 32),
    dstSize: Long = srcSize,
    blur: Float = 1.0f,
    spread: ColorFilterSpec? = null,
    flags: Int = 1,
) {
    scope.drawImage(image, 0L, srcSize, dstSize, blur, spread, flags)
}

/**
 * The stroke paint is shared through canvasScope.strokePaint, so each call sets the properties it
 * relies on back to fixed values (no color filter, mode 3, miter 4, cap 0, join 0, no shader) so
 * that state left by an earlier call does not carry over.
 */
public inline fun drawStroke(
    scope: NodeDrawScope,
    path: PathRef?,
    color: Long,
    shader: Long,
    angleOrSpread: Float,
    blur: Float = 1.0f,
) {
    val canvasScope = scope.canvasScope
    val renderer = canvasScope.drawParams.canvas
    var handler = canvasScope.strokePaint
    // The paint is created once and style 1 is applied only at creation; later calls reuse it as
    // is.
    if (handler == null) {
        handler = AlignmentDefaults.createPaint()
        handler.setStyle(1)
        canvasScope.strokePaint = handler
    }

    // With a path, the path configures the paint; without one, alpha changes only on mismatch:
    // blur 0.5 against alpha 255 compares 1.0 to 0.5 and calls setAlpha.
    if (path != null) {
        path.applyTo(blur, canvasScope.context.size(), handler)
    } else if ((handler.paint as Paint).alpha / 255.0f != blur) {
        handler.setAlpha(blur)
    }

    // Read after the alpha step, so the comparisons below see the paint's current values; each
    // setter runs only when the value differs.
    val fill = handler.paint as Paint

    val filter = handler.colorFilter
    if (filter != null) {
        handler.setColorFilter(null)
    }

    if (handler.mode != 3) {
        handler.setMode(3)
    }

    if (fill.strokeWidth != angleOrSpread) {
        handler.setStrokeWidth(angleOrSpread)
    }

    if (fill.strokeMiter != 4.0f) {
        (handler.paint as Paint).strokeMiter = 4.0f
    }

    if (handler.strokeCap() != 0) {
        handler.setStrokeCap(0)
    }

    if (handler.strokeJoin() != 0) {
        handler.setStrokeJoin(0)
    }

    val shaderRef = handler.shader
    if (shaderRef != null) {
        handler.setShader(null)
    }

    val filterBitmap = fill.isFilterBitmap
    // Filter quality is set only when bitmap filtering is off.
    if (filterBitmap != true) {
        handler.setFilterQuality(1)
    }
    renderer.drawLine(color, shader, handler)
}

public inline fun drawLine(
    scope: RenderScope,
    lineStart: Long,
    lineEnd: Long,
    color: Long,
    strokeWidth: Float,
    cap: Int = 0,
) {
    scope.drawLine(lineStart, lineEnd, color, strokeWidth, cap)
}

public inline fun drawLayer(
    scope: RenderScope,
    bitmap: BitmapRef,
    layerState: PathRef,
    mask: Float = 1.0f,
    shader: ShaderSpec = PaintDefaults,
    mode: Int = 3,
) {
    scope.drawLayer(bitmap, layerState, mask, shader, mode)
}

public inline fun drawPathWithColor(
    scope: RenderScope,
    bitmap: BitmapRef,
    blendMode: Long,
    prevOffset: Float = 1.0f,
    shader: PaintParams = PaintDefaults,
    mode: Int = 3,
) {
    scope.drawPathWithColor(bitmap, blendMode, prevOffset, shader, mode)
}

public inline fun drawShadowed(
    scope: NodeDrawScope,
    path: PathRef,
    elevation: Long = 0L,
    renderMode: Long = subtractPacked(scope.size(), elevation),
    color: Float = 1.0f,
    alignment: PaintParams = PaintDefaults,
) {
    scope.drawShadowed(path, elevation, renderMode, color, alignment)
}

public inline fun drawRoundRect(
    scope: RenderScope,
    cornerRadius: Long,
    offset: Long = 0L,
    size: Long = subtractPacked(scope.size(), offset),
    strokeWidth: Float = 1.0f,
    mode: Int = 3,
) {
    scope.drawRoundRect(cornerRadius, offset, size, strokeWidth, mode)
}

/**
 * colorFilter has no default and follows defaulted parameters, so callers that skip alignment or
 * size must pass it by name; alpha is fixed at 1.0f.
 */
public inline fun drawCachedPath(
    scope: NodeDrawScope,
    path: PathRef,
    alignment: Long = 0L,
    size: Long = subtractPacked(scope.size(), alignment),
    colorFilter: Long,
    alignmentParams: PaintParams = PaintDefaults,
) {
    scope.drawCachedPath(path, alignment, size, colorFilter, 1.0f, alignmentParams)
}

public inline fun drawRectWithAlpha(
    scope: RenderScope,
    cornerRadius: Long,
    offset: Long = 0L,
    size: Long = subtractPacked(scope.size(), offset),
    blur: Long = 0L,
    hitPadding: PaintParams = PaintDefaults,
    alpha: Float = 1.0f,
) {
    scope.drawRectWithAlpha(cornerRadius, offset, size, blur, hitPadding, alpha)
}

/**
 * Inverse of mapCode for 1 to 12, e.g. mapCode(21) gives 11 and unmapCode(11) gives 21; other
 * codes, including 0, throw NullPointerException.
 */
public inline fun unmapCode(code: Int): Int = when (code) {
    1 -> 0
    2 -> 1
    3 -> 2
    4 -> 3
    5 -> 4
    6 -> 5
    7 -> 6
    8 -> 7
    9 -> 8
    10 -> 20
    11 -> 21
    12 -> 22
    else -> throw NullPointerException()
}

public inline fun sumDimensions(seed: Int, a: Int, b: Int): Int = Bits.encodedSize(seed) + a + b

public inline fun sumFour(seed: Int, a: Int, b: Int, c: Int): Int = Bits.encodedSize(seed) + a + b + c

/**
 * The id is the ordinal of the AttrName found for the attribute's local name, so reordering
 * AttrName's constants changes every id.
 */
public inline fun getAttributeId(attrs: Attributes, index: Int): Int =
    AttrName.fromName(attrs.getLocalName(index)).ordinal

/**
 * The error's string is built and discarded; only tag and key are logged, and a non-numeric value
 * throws NumberFormatException from toLong.
 */
public inline fun parseLongValue(error: HttpRequestTimeoutException, tag: String, blockingKey: String, value: String): Long {
    error.toString()
    TypedBase.logInfo(tag, blockingKey)
    return value.toLong()
}

public inline fun parseLongFromError(error: ConnectException, tag: String, blockingKey: String, value: String): Long {
    error.toString()
    TypedBase.logInfo(tag, blockingKey)
    return value.toLong()
}

public inline fun parseLongFromTimeout(error: SocketTimeoutException, tag: String, blockingKey: String, value: String): Long {
    error.toString()
    TypedBase.logInfo(tag, blockingKey)
    return value.toLong()
}

/**
 * Returns the message as is, which can be null for exceptions created without one.
 */
public inline fun describeError(error: Exception, tag: String, blockingKey: String): String? {
    error.toString()
    TypedBase.logInfo(tag, blockingKey)
    return error.message
}

/**
 * Mutates the caller's builder, appending the list's text and then the key, so the builder keeps
 * that text after returning.
 */
public inline fun appendList(builder: StringBuilder, value: List<*>, blockingKey: String): String {
    val appended = builder.append(value)
    appended.append(blockingKey)
    return builder.toString()
}

/**
 * Throws NullPointerException when responseString is null; the codec only has its class read, and
 * the string is returned without decoding.
 */
public inline fun getNonNullString(response: WrappedResultResponse, codec: Json): String {
    val json = codec
    val value = response.responseString!!
    json.javaClass
    return value
}

/**
 * Builds delimiter, head, start, tail, end in that order: buildLabel(3, 7, "[", ",", "]") yields
 * "[3,7]".
 */
public inline fun buildLabel(head: Int, tail: Int, delimiter: String, start: String, end: String): StringBuilder {
    return StringBuilder(delimiter)
        .append(head)
        .append(start)
        .append(tail)
        .append(end)
}
