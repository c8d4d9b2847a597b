package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Reflection
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The branches R8 had merged into ActionInvoker from library internals: Compose foundation's PagerState (tag 0),
 * Coil's SVG decoder (2), a kotlinx.coroutines class (3, eo.q1_2), a kotlinx-io source (11, ym.t_2, read as text
 * in app/remote/MiscUtilsLibraryMembers.kt), the Kotlin stdlib's array iterable (13), Koin's KoinJavaComponent
 * lookup (14), Coil's default memory cache size (17), its BitmapFactory decoder (23) and GIF decoder (26), and
 * Okio's resource file system roots (28). The served libraries have them and nothing in the app constructs
 * ActionInvoker with these tags, so this file stays out of the build (build/left-out.txt); ActionInvoker keeps
 * the app's tags.
 */
class ActionInvokerLibraryMembers(val payload: Any?, val tag: Int) :
    () -> Any? {

    override fun invoke(): Any? {
        when(tag){
            0 -> return ((payload as n0.f0_2).d.C as c1.j1_2).h()
            2 -> {
                val decoder = payload as a8.d_2
                val imageSource = decoder.a
                val decodeOptions = decoder.b
                val parseResult = imageSource.Q().use { fa.l.m0(it) }
                val svg = parseResult.A as r3.c_2
                val root = svg.A as z9.r0_2? ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = root.o
                val bounds = viewBox?.let { RectF(it.b, it.c, it.c(), it.d()) }
                val viewBoxValues = bounds?.let { floatArrayOf(it.left, it.top, it.right, it.bottom) }
                var svgWidth: Float
                var svgHeight: Float
                if (viewBoxValues != null) {
                    svgWidth = viewBoxValues[2] - viewBoxValues[0]
                    svgHeight = viewBoxValues[3] - viewBoxValues[1]
                } else {
                    if (svg.A == null) throw IllegalArgumentException("SVG document is empty")
                    svgWidth = svg.f().d
                    if (svg.A == null) throw IllegalArgumentException("SVG document is empty")
                    svgHeight = svg.f().e
                }
                // Density is applied only to positive sizes, so a missing size still falls back to
                // 512 below.
                if (decoder.c && decodeOptions.b == z7.i_2.c) {
                    val density = decodeOptions.a.resources.displayMetrics.density
                    if (svgWidth > 0f) svgWidth *= density
                    if (svgHeight > 0f) svgHeight *= density
                }
                // A non-positive SVG size becomes 512 px, and the multiplier step below is
                // skipped.
                val srcWidth = if (svgWidth > 0f) svgWidth.roundToInt() else 512
                val srcHeight = if (svgHeight > 0f) svgHeight.roundToInt() else 512
                val scale = decodeOptions.c
                // Width and height come back packed into one long.
                val dstSize = kh.t1_2.s(
                    srcWidth, srcHeight,
                    decodeOptions.b, scale, i7.n_2.f(decodeOptions, y7.i_2.b) as z7.i_2
                )
                // The high 32 bits hold the width and the low 32 bits the height. For example,
                // (300L shl 32) or 200L unpacks to 300 x 200.
                var bitmapWidth = (dstSize shr 32).toInt()
                var bitmapHeight = (dstSize and 0xffffffffL).toInt()

                if (svgWidth > 0f && svgHeight > 0f) {
                    val widthMultiplier = bitmapWidth / svgWidth
                    val heightMultiplier = bitmapHeight / svgHeight
                    // Ordinal 0 takes the larger multiplier, so the bitmap covers the target.
                    // Ordinal 1 takes the smaller, so it fits inside. For example, a 100 x 50 SVG
                    // with a 300 x 300 target gives 600 x 300 or 300 x 150.
                    val multiplier = when (scale.ordinal) {
                        0 -> max(widthMultiplier, heightMultiplier)
                        1 -> min(widthMultiplier, heightMultiplier)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    bitmapWidth = (multiplier * svgWidth).toInt()
                    bitmapHeight = (multiplier * svgHeight).toInt()

                    // With no viewBox, one spanning (0, 0) to the measured size is installed. If
                    // the density multiplier was applied, that size is already scaled.
                    if (viewBoxValues == null) {
                        val fullBounds = floatArrayOf(0f, 0f, svgWidth, svgHeight)
                        val left = fullBounds[0]
                        val top = fullBounds[1]
                        val target = svg.A as z9.r0_2? ?: throw IllegalArgumentException("SVG document is empty")
                        target.o = kk.b_2(left, top, fullBounds[2] - left, fullBounds[3] - top)
                    }
                }
                (svg.A as z9.r0_2? ?: throw IllegalArgumentException("SVG document is empty")).r = z9.h2_2.s("100%")
                (svg.A as z9.r0_2? ?: throw IllegalArgumentException("SVG document is empty")).s = z9.h2_2.s("100%")

                // When CSS is given, its parsed options replace parseResult.B before rendering.
                val css = i7.n_2.f(decodeOptions, a8.b_2.a) as String?
                if (css != null) {
                    val cssOptions = o2.y_2(22)
                    val cssParser = k0.a_2(2)
                    val cssSource = z9.c_2(css)
                    cssSource.J()
                    cssOptions.A = cssParser.i(cssSource)
                    parseResult.B = cssOptions
                }
                val renderOptions = parseResult.B as o2.y_2?
                val renderer = a8.e_2(svg, renderOptions, bitmapWidth, bitmapHeight)
                val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                renderer.d(Canvas(bitmap))
                return l7.i_2(i7.a_2(bitmap), true)
            }
            3 -> {
                (payload as eo.q1_2).k0()
                return Unit
            }
            11 -> return payload as ym.t_2
            13 -> return (payload as Array<*>).iterator()
            14 -> {
                val reference = Reflection.getOrCreateKotlinClass(payload as Class<*>)
                // This throws IllegalStateException until Koin has been started.
                val koinApplication = vp.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                return koinApplication.a.b.a(reference, null)
            }
            17 -> return k9.y_2(22).apply { o((
             payload as ud.b_2).run { try {
                if ((z as Context).getSystemService(ActivityManager::class.java).isLowRamDevice) {
               // The value is 0.15 on low-RAM devices, and 0.2 otherwise or if the check throws.
               // Tag 5 uses 0.1.
               0.15 } else 0.2 } catch (e: Exception) { 0.2 }

            }, payload.z as Context) }.g()

            23 -> {
                val decoder = payload as l7.e_2
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.b

                val exceptionSource = l7.b_2(decoder.a.Q())
                val bufferedSource = xd.z3_2.o(exceptionSource)
                // The first pass reads only bounds and MIME type. The real decode happens after
                // the sample and scale options are set.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(am.o_2(bufferedSource.e(), 3), null, options)

                // An exception recorded in exceptionSource.A while reading is rethrown after each
                // pass, so decoding does not continue on a failed read.
                exceptionSource.A?.let { throw it }
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // When decoder.d.a is 0, EXIF is read only for JPEG, WebP, HEIC and HEIF. Any
                // other value always reads it.
                val readExif = when (decoder.d.a) {
                    0 -> mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp"
                            || mimeType == "image/heic" || mimeType == "image/heif")
                    else -> true
                }
                val exifData = if (readExif) {
                    val exifInterface = g5.g_2(l7.m_2(am.o_2(bufferedSource.e(), 3)))
                    val orientation = exifInterface.c()
                    // EXIF orientation is 1 to 8. A flip is a horizontal mirror applied before
                    // rotation, so 4 = mirror + 180, 5 = mirror + 270 and 7 = mirror + 90.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotation = when (exifInterface.c()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    l7.l(rotation, isFlipped)
                } else {
                    l7.l.c
                }
                val rotation = exifData.b
                val isFlipped = exifData.a
                exceptionSource.A?.let { throw it }
                options.inMutable = false

                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 26 && y7.j_2.b(decodeOptions) != null) {
                    k9.k_2.s(options, i7.n_2.f(decodeOptions, y7.j_2.c) as ColorSpace?)
                }

                options.inPremultiplied = i7.n_2.f(decodeOptions, y7.j_2.d) as Boolean
                val context = decodeOptions.a

                var config = i7.n_2.f(decodeOptions, y7.j_2.b) as Bitmap.Config?
                if ((isFlipped || rotation > 0) && (config == null || ld.f_2.v(config))) config = Bitmap.Config.ARGB_8888

                // JPEG carries no alpha, so RGB_565 can replace ARGB_8888 here when option g is
                // set.
                if ((i7.n_2.f(decodeOptions, y7.j_2.g) as Boolean
                            && config == Bitmap.Config.ARGB_8888
                            && options.outMimeType == "image/jpeg")){
                    config = Bitmap.Config.RGB_565
                }

                // An RGBA_F16 source keeps F16 output unless HARDWARE was requested.
                options.inPreferredConfig = if(sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE){
                    Bitmap.Config.RGBA_F16
                }else{
                    config
                }
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if(outWidth > 0 && outHeight > 0){
                    // For 90 or 270 degree rotations the sides are swapped, so the target is sized
                    // for the image as displayed.
                    val width = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val height = if (rotation != 90 && rotation != 270) outHeight else outWidth
                    val scale = decodeOptions.c
                    // Width and height come back packed into one long.
                    val dstSize = kh.t1_2.s(
                        width, height,
                        decodeOptions.b, scale, i7.n_2.f(decodeOptions, y7.i_2.b) as z7.i_2
                    )
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()

                    // Sample sizes are powers of two. A 4000 px side with a 1000 px target gives
                    // 4, and with a 1500 px target gives highestOneBit(2) = 2. A target larger
                    // than the source gives highestOneBit(0) = 0, which is raised to 1 below.
                    val widthSample = Integer.highestOneBit(width / dstWidth)
                    val heightSample = Integer.highestOneBit(height / dstHeight)
                    // The sample-size choice runs opposite to the scale choice below. Ordinal 0
                    // samples less so that later scaling covers the target, and ordinal 1 samples
                    // more.
                    var sampleSize = when (scale.ordinal) {
                        0 -> min(widthSample, heightSample)
                        1 -> max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if(sampleSize < 1) sampleSize = 1
                    options.inSampleSize = sampleSize

                    val sample = sampleSize.toDouble()
                    // This is the scale still needed after sampling. For example, 4000 px sampled
                    // by 2 decodes at 2000 px, and a 1500 px target then needs 0.75.
                    val widthScale = dstWidth / (width / sample)
                    val heightScale = dstHeight / (height / sample)
                    var scaleFactor = when (scale.ordinal) {
                        0 -> max(widthScale, heightScale)
                        1 -> min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // INEXACT requests never upscale.
                    if(decodeOptions.d == z7.d_2.INEXACT && scaleFactor > 1.0) scaleFactor = 1.0
                    val unscaled = scaleFactor == 1.0
                    options.inScaled = !unscaled
                    if(!unscaled){
                        if(scaleFactor > 1.0){
                            // The scale goes to BitmapFactory as the ratio inTargetDensity /
                            // inDensity, with Int.MAX_VALUE on one side for precision. For 0.75:
                            // inDensity = Int.MAX_VALUE and inTargetDensity = round(Int.MAX_VALUE
                            // * 0.75). For 1.5: inDensity = round(Int.MAX_VALUE / 1.5) and
                            // inTargetDensity = Int.MAX_VALUE, so both stay within Int range.
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        }else{
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                }else{
                    // With unknown bounds the image decodes at full size, unscaled.
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                var bitmap = bufferedSource.use { BitmapFactory.decodeStream(am.o_2(it, 3), null, options) }
                exceptionSource.A?.let { throw it }
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                bitmap.density = context.resources.displayMetrics.densityDpi
                if(isFlipped || rotation > 0){
                    val matrix = Matrix()
                    val px = bitmap.width/2f
                    val py = bitmap.height/2f
                    // The bitmap is mirrored, then rotated, both about its centre. The mapped
                    // bounds show where the result landed, and the translate moves its top-left
                    // corner back to (0, 0) so nothing is drawn off-canvas.
                    if(isFlipped) matrix.postScale(-1f, 1f, px, py)
                    if(rotation > 0) matrix.postRotate(rotation.toFloat(), px, py)
                    val bounds = RectF(0f,0f,bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    if(bounds.left != 0f || bounds.top != 0f){
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }

                    // A 90 or 270 degree rotation needs a canvas with width and height swapped.
                    val base = if(rotation != 90 && rotation != 270){
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }else{
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(base).drawBitmap(bitmap, matrix, l7.o_2.a)
                    // The source bitmap is recycled here and must not be used after this line.
                    bitmap.recycle()
                    bitmap = base
                }
                // The flag is true when the image was sampled down or scaled.
                return l7.i_2(i7.n_2.c(BitmapDrawable(context.resources, bitmap)),
                options.inSampleSize > 1 || options.inScaled)

            }
            26 -> {
                val decoder = payload as o7.g_2
                val imageSource = decoder.a
                val decodeOptions = decoder.b
                val movie: Movie? = ce.c_2.A(imageSource, true).use { Movie.decodeStream(it.Q().S()) }
                // A null movie or one with a non-positive side is treated as a decode failure.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }

                val config: Bitmap.Config? = when {
                    // An opaque movie uses RGB_565 when option g is set. Otherwise ld.f_2.v on
                    // y7.j_2.a decides whether ARGB_8888 is forced.
                    movie.isOpaque && i7.n_2.f(decodeOptions, y7.j_2.g) as Boolean -> Bitmap.Config.RGB_565
                    ld.f_2.v(y7.j_2.a(decodeOptions)) -> Bitmap.Config.ARGB_8888
                    else -> i7.n_2.f(decodeOptions, y7.j_2.b) as Bitmap.Config?
                }

                val drawable = o7.i_2(movie, config, decodeOptions.c).apply {
                    // -2 leaves the repeat count unchanged.
                    val repeatCountKey = o7.h_2.a
                    // -2 leaves the repeat count as it is. -1 is accepted, and anything below -1
                    // fails the require with IllegalArgumentException.
                    if ((i7.n_2.f(decodeOptions, repeatCountKey) as Number).toInt() != -2) {
                        val repeatCount = (i7.n_2.f(decodeOptions, repeatCountKey) as Number).toInt()
                        require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
                        P = repeatCount
                    }

                    // Add the start and end listeners.
                    val onStart = i7.n_2.f(decodeOptions, o7.h_2.c) as (() -> Unit)?
                    val onEnd = i7.n_2.f(decodeOptions, o7.h_2.d) as (() -> Unit)?
                    if (onStart != null || onEnd != null) {
                        val animationListener = p7.d_2(onStart, onEnd)
                        D.add(animationListener)
                    }
                    if (i7.n_2.f(decodeOptions, o7.h_2.b) != null) {
                        throw ClassCastException()
                    }
                    Q = null
                    R = o7.j_2.UNCHANGED
                    S = false
                    invalidateSelf()
                }
                return l7.i_2(i7.n_2.c(drawable), false)
            }
            28 ->{
                val fileSystem = payload as op.f_2
                val loader = fileSystem.B
                val systemFileSystem = fileSystem.C
                val fileRoots = ArrayList<Pair<Any?, Any?>>()
                // Only "file:" URLs are kept as directory roots. Other protocols are skipped.
                for (url in Collections.list(loader.getResources(""))) {
                    val pair = if (url.protocol != "file") null else Pair(
                        systemFileSystem,
                        ge.z_2.i(File(url.toURI()))
                    )
                    if (pair != null) fileRoots.add(pair)
                }
                val jarRoots = ArrayList<Pair<Any?, Any?>>()
                for (url in Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                    val stringUrl = url.toString()
                    var pair: Pair<Any?, Any?>? = null
                    if (ao.i_2.K0(stringUrl, "jar:file:", false)) {
                        val bangIndex = ao.k_2.X0(stringUrl, 6, "!")
                        if (bangIndex != -1) {
                            // substring(4, bangIndex) drops the leading "jar:" and everything from
                            // "!" on. For example, "jar:file:/a/b.jar!/META-INF/MANIFEST.MF"
                            // becomes "file:/a/b.jar".
                            val zipPath = ge.z_2.i(File(URI.create(stringUrl.substring(4, bangIndex))))
                            pair = Pair(op.j_2.c(zipPath, systemFileSystem, nm.f_2(10)), op.f_2.E)
                        }
                    }
                    if (pair != null) jarRoots.add(pair)
                }
                return gn.f_2.q0(fileRoots, jarRoots)
            }

        }
        // Every other tag is one of ActionInvoker's own.
        return null
    }
}
