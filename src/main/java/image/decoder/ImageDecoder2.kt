/*
 * Holds a source, options and a flag, and its a() runs DecodeLambda(this, 2), wrapped by l1,
 * through i0_2.u with an empty coroutine context. ImageDecoderFactory passes its allowHardware
 * value in as useSvg.
 */
package image.decoder

import kotlinx.coroutines.CoroutineScope
import eo.i0_2
import eo.l1

import kotlin.coroutines.EmptyCoroutineContext

import l7.k_2
import l7.q_2

import unnamed.DecodeLambda

import y7.o_2

class ImageDecoder2(
    val source: q_2,
    val options: o_2,
    val useSvg: Boolean,
) : k_2 {
    // runs the decoding block in an interruptible context
    @Suppress("UNCHECKED_CAST")
    override suspend fun a(): l7.d_2 = i0_2.u(
        EmptyCoroutineContext,
        l1(DecodeLambda(this, 2), null) as suspend CoroutineScope.() -> l7.d_2,
    )
}
