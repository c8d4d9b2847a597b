/*
 * Serializes FrequentTransitionRequest as a structure with one element, msisdn, at index 0,
 * described under a fixed serial name. Encoding opens a composite on the descriptor, writes msisdn
 * at index 0 and ends the structure. Decoding reads indices in a loop until -1, keeps the last
 * msisdn read, throws i_2 for any other index, and ends the structure before checking that msisdn
 * appeared. The same descriptor is used in both directions and returned by e, so its single
 * element must stay at index 0.
 */
package app.dashboard.request

import app.serial.i_2
import wo.b1_2
import wo.o1_2

object FrequentTransitionRequestSerializer : wo.c0_2<FrequentTransitionRequest> {

    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = wo.d1_2(
        "work.space.superapp.data.remote.dto.dashboard.request.FrequentTransitionRequest",
        FrequentTransitionRequestSerializer,
        1
    ).apply {
        k("msisdn", false)
    }

    override fun a(encoder: yo.y_2, value: FrequentTransitionRequest) {
        val descriptor = this.descriptor
        val compositeOutput = encoder.a(descriptor)
        compositeOutput.t(descriptor, 0, value.msisdn)
        compositeOutput.u(descriptor)
    }

    override fun b(): Array<kotlinx.serialization.KSerializer<*>> {
        return b1_2.b
    }

    override fun c(decoder: vo.b_2): FrequentTransitionRequest {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.w(descriptor)
        // Bit 0 is set once index 0 has been decoded, and the check below tests only that bit. For
        // example, an empty input ends at -1 with the mask still 0.
        var localCounter = 0
        var idx = 0
        var msisdn: String? = null
        // Read elements until the decoder reports the end of the structure (-1).
        do {
            idx = compositeDecoder.y(descriptor)
            when (idx) {
                0 -> {
                    msisdn = compositeDecoder.s(descriptor, 0)
                    localCounter = 1
                }
                -1 -> {}
                else -> throw i_2(idx)
            }
        } while (idx != -1)
        compositeDecoder.A(descriptor)
        // localCounter is 0 when msisdn never appeared, leaving msisdn null, and 1 once it was
        // read. The plugin's constructor (seen bits, msisdn) rejects a missing msisdn the same way.
        if ((localCounter and 1) != 1) {
            // Reached only when no index 0 arrived before -1, so the request is never built
            // without msisdn.
            wo.throwMissingFieldException(localCounter, 1, descriptor)
        }
        return FrequentTransitionRequest(msisdn!!)
    }

    override fun d(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf<kotlinx.serialization.KSerializer<*>>(
            o1_2.a
        )
    }

    override fun e(): kotlinx.serialization.descriptors.SerialDescriptor {
        return descriptor
    }

}
