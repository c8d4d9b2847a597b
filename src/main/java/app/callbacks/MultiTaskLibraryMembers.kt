package app.callbacks

import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import app.codec2.a_2
import app.ui.util.c_2
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import l7.w_2
import lm.d0_2
import o7.d_2

/**
 * The branches R8 had merged into MultiTask from library internals: Ktor's Url.encodedPath (taskType 5: d0_2 is the
 * Url, D its urlString, F.z its protocol name, data1 its path segments) and Coil's ImageDecoder-based decoder (15).
 * The served libraries have them and nothing in the app constructs MultiTask with these types, so this file stays
 * out of the build (build/left-out.txt); MultiTask keeps the app's branches.
 */
class MultiTaskLibraryMembers(val taskType : Int, val data1 : Any?, val data2 : Any?) : Function0<Any?> {

    override fun invoke(): Any? {
        when (taskType) {

            5 -> {
                data2 as d0_2
                val list = data1 as ArrayList<*>
                val url = data2.D

                // Path part of the URL: from the first '/' after "scheme://" up to any query or fragment
                return if (list.isEmpty()) {
                    ""
                } else {
                    // The '/' search starts past the length of data2.F.z plus 3 for "://". For
                    // example, a length of 5 starts the search at index 8.
                    val schemeEnd = (data2.F.z.length + "://".length)
                    val firstSlash = url.indexOf('/', startIndex = schemeEnd)

                    // When no '/' follows, the result is "", the same as for an empty list. The
                    // list's contents are never read, only whether it is empty.
                    if (firstSlash == -1) { "" } else {
                        // Whichever of '?' or '#' comes first ends the path. For example,
                        // "/a/b?x=1#top" gives "/a/b", and with neither character the rest of the
                        // URL is returned.
                        val queryIndex = url.indexOfAny(charArrayOf('?', '#'), startIndex = firstSlash)
                        if (queryIndex == -1) { url.substring(firstSlash) } else { url.substring(firstSlash, queryIndex) }
                    }
                }
            }

            15 -> {
                val data = data1 as d_2
                val statusLoadErrorFlag = data2 as Ref.BooleanRef
                val source = c_2.A(data.a, data.c)
                var decodedDrawable : Drawable?
                source.use {
                    // Without a direct decoder source, the whole stream is read into a direct buffer
                    val imageSource = a_2.V(source, data.b, true)
                        ?: ImageDecoder.createSource(source.Q().use { bufferedSource ->
                            bufferedSource.c(Long.MAX_VALUE)
                            val buffer = ByteBuffer.allocateDirect(bufferedSource.a().A.toInt())
                            while (!bufferedSource.a().r()) {
                                bufferedSource.a().read(buffer)
                            }
                            // flip sets the limit to the bytes read and the position to 0. Without
                            // it the decoder would see an empty buffer.
                            buffer.flip()
                            buffer
                        })

                    // Decoding happens inside use, so source is closed afterwards. If decoding
                    // throws, the exception propagates after the close.
                    decodedDrawable = ImageDecoder.decodeDrawable(imageSource, w_2(data, statusLoadErrorFlag, 1))
                }
                return decodedDrawable
            }
        }
        return Unit
    }
}
