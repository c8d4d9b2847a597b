/*
 * Chooses a decoder for a fetched result or returns null. Kind 0 returns ImageDecoder2 for an
 * image/svg+xml mime type or for bytes that pass a prefix check and a tag search; kind 1 returns
 * o7.d_2 when fixed byte patterns match.
 */
package image.decoder

import android.os.Build

import l7.j_2
import l7.k_2

import y7.o_2

class ImageDecoderFactory private constructor(
    val kind: Int,
    val allowHardware: Boolean,
) : j_2 {
    /**
     * Kind 0; allowHardware is false only when bit 4 is set: flags 4 gives false, flags 3 gives
     * true.
     */
    constructor(
        flags: Int,
    ) : this(0, (flags and 4) == 0)
    /**
     * Kind 1; allowHardware is true only below API 34.
     */
    constructor() : this(1, Build.VERSION.SDK_INT < 34)
    override fun a(
        result: n7.j_2,
        imageLoader: o_2,
    ): k_2? {
        return when (kind) {
            0 -> {
                val mimeType = result.b
                val source = result.a
                if (mimeType != "image/svg+xml") {
                    val buffer = source.Q()
                    if (!buffer.n(0L, SvgTokens.svgPrefix)) {
                        return null
                    }
                    val tag = SvgTokens.tagStart
                    val bytes = tag.z
                    if (bytes.size <= 0) {
                        throw IllegalArgumentException("bytes is empty")
                    }
                    val first = bytes[0]
                    // A 4-byte tag gives a limit of 1020; a tag of 1024 bytes or more ends the
                    // loop at once with null.
                    val limit = 1024L - bytes.size
                    var from = 0L
                    var index = -1L
                    // look for the tag within the first 1024 bytes
                    while (true) {
                        if (from >= limit) {
                            index = -1L
                            break
                        }
                        index = buffer.v(first, from, limit)
                        // Otherwise the search resumes one byte past the rejected index.
                        if (index == -1L || buffer.n(index, tag)) {
                            break
                        }
                        from = index + 1L
                    }
                    if (index == -1L) {
                        return null
                    }
                }
                ImageDecoder2(source, imageLoader, allowHardware)
            }
            else -> {
                val buffer = result.a.Q()
                // && binds tighter than ||, giving four alternatives; the byte at 20 passes when
                // its value 2 bit is set, so 0x0A passes and 0x08 fails.
                if (
                    buffer.n(0L, o7.e_2.b) || buffer.n(0L, o7.e_2.a) ||
                    buffer.n(0L, o7.e_2.c) && buffer.n(8L, o7.e_2.d) &&
                    buffer.n(12L, o7.e_2.e) && buffer.c(21L) &&
                    (buffer.a().h(20L).toInt() and 2).toByte() > 0 ||
                    Build.VERSION.SDK_INT >= 30 && buffer.n(4L, o7.e_2.f) &&
                    (buffer.n(8L, o7.e_2.g) || buffer.n(8L, o7.e_2.h) || buffer.n(8L, o7.e_2.i))
                ) {
                    o7.d_2(result.a, imageLoader, allowHardware)
                } else {
                    null
                }
            }
        }
    }
}
