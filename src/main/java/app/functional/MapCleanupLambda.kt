/*
 * Two-argument callbacks chosen by kind. Kind 0 walks the slot table of map.registries eight slots
 * per long word and calls save on each stored StateRegistry. It writes the results into map.states
 * and returns that same map, or null when it ends up empty. Any other kind returns its second
 * argument unchanged. SAVE and IDENTITY are shared instances of the two kinds, and both require
 * the first argument to be an HtmlCallback.
 */
package app.functional

import kotlin.jvm.internal.Lambda

class MapCleanupLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as HtmlCallback
                val map = p2 as MapHolder
                val out = map.states
                val raw = map.registries
                val setRawValue = raw.b
                val setRawSize = raw.c
                val b = raw.a
                val length = b.size
                val numDeleted = length - 2
                if (numDeleted >= 0) {
                    var i = 0
                    while (true) {
                        // A word is skipped only when every one of its bytes has the top bit set
                        // and the next bit clear.
                        var m = b[i]
                        // Each group of 8 control bytes; a byte below 0x80 marks a filled slot
                        if ((m.inv() shl 7) and m and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Every word before the last scans 8 slots, while the last, where i
                            // equals numDeleted, scans 7 and ends the loop. With 3 words
                            // numDeleted is 1, so word 0 covers slots 0 to 7 and word 1 covers
                            // slots 8 to 14.
                            val nrange = 8 - (i - numDeleted).inv().ushr(31)
                            for (j in 0 until nrange) {
                                if ((m and 255L) < 128L) {
                                    val index = (i shl 3) + j
                                    val key = setRawValue[index]
                                    val values = (setRawSize[index] as StateRegistry).save()
                                    // A registry that saves nothing removes its key from states.
                                    if (values.isEmpty()) out.remove(key) else out[key] = values
                                }
                                m = m shr 8
                            }
                            if (nrange != 8) break
                        }
                        if (i == numDeleted) break
                        ++i
                    }
                }
                return if (out.isEmpty()) (null) else out
            }
            else -> {
                p1 as HtmlCallback
                return p2
            }
        }
    }
    companion object {
        @JvmField val SAVE = MapCleanupLambda(2, 0)
        @JvmField val IDENTITY = MapCleanupLambda(2, 1)
    }
}
