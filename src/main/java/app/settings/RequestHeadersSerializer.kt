/*
 * Converts RequestHeaders to and from a kotlinx.serialization structure of fourteen non-null
 * strings. The descriptor gives each field a wire name and an index from 0 to 13. serialize writes
 * all fourteen in that index order. deserialize accepts them in any order the decoder reports,
 * storing each value in a local and setting that index's bit in a mask. After the structure ends,
 * the mask and values go to the RequestHeaders decoding constructor, which throws unless all
 * fourteen bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RequestHeadersSerializer : GeneratedSerializer<RequestHeaders> {
  /**
   * serialize, deserialize and the constructor's missing-field check all use this descriptor, so
   * its element order defines what every index and mask bit means in both directions.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "work.space.superapp.data.remote.dto.base.RequestHeaders",
        generatedSerializer = this,
        elementsCount = 14).also {
            // Every element is added as non-optional, which matches the rule that all fourteen
            // mask bits must be set.
            it.addElement("appVersion", false)
            it.addElement("channel", false)
            // Several keys are all lower case: deviceid, fcmid, isguest, primarymsisdn and
            // secondarymsisdn differ from their property names. The wire uses these spellings, and
            // renaming a Kotlin property leaves its key unchanged.
            it.addElement("deviceid", false)
            it.addElement("fcmid", false)
            it.addElement("isguest", false)
            it.addElement("language", false)
            it.addElement("network", false)
            it.addElement("primarymsisdn", false)
            it.addElement("secondarymsisdn", false)
            it.addElement("subscriberType", false)
            it.addElement("token", false)
            it.addElement("subToken", false)
            it.addElement("csvSegmentIds", false)
            it.addElement("segmentIds", false)
        }

  override fun serialize(encoder: Encoder, value: RequestHeaders) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // encodeStringElement takes a non-null String, so no null can reach the output. Each index
        // passed must equal that field's position in the descriptor.
        output.encodeStringElement(descriptor, 0, value.appVersion)
        output.encodeStringElement(descriptor, 1, value.channel)
        output.encodeStringElement(descriptor, 2, value.deviceId)
        output.encodeStringElement(descriptor, 3, value.fcmId)
        output.encodeStringElement(descriptor, 4, value.isGuest)
        output.encodeStringElement(descriptor, 5, value.language)
        output.encodeStringElement(descriptor, 6, value.network)
        output.encodeStringElement(descriptor, 7, value.primaryMsisdn)
        output.encodeStringElement(descriptor, 8, value.secondaryMsisdn)
        output.encodeStringElement(descriptor, 9, value.subscriberType)
        output.encodeStringElement(descriptor, 10, value.token)
        output.encodeStringElement(descriptor, 11, value.subToken)
        output.encodeStringElement(descriptor, 12, value.csvSegmentIds)
        output.encodeStringElement(descriptor, 13, value.segmentIds)
        output.endStructure(descriptor)
    }

  /**
   * Returns fourteen plain String serializers, one per descriptor index. Unlike
   * BaseRequestSerializer's, they are non-nullable, and their count and order must follow the
   * descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

  override fun deserialize(decoder: Decoder): RequestHeaders {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // These empty strings only initialize the locals. A field that is never decoded leaves its
        // bit clear, and the constructor then throws, so a placeholder never reaches a returned
        // object.
        var appVersion = ""
        var channel = ""
        var deviceId = ""
        var fcmId = ""
        var isGuest = ""
        var language = ""
        var network = ""
        var primaryMsisdn = ""
        var secondaryMsisdn = ""
        var subscriberType = ""
        var token = ""
        var subToken = ""
        var csvSegmentIds = ""
        var segmentIds = ""
        var loop = true
        // One bit per decoded field, checked by the decoding constructor.
        var mask = 0

        // The loop runs until the decoder returns -1, and an index above 13 throws
        // UnknownFieldException. A repeated key overwrites the earlier value and sets the same bit
        // again, so duplicates are accepted and the last value wins.
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    appVersion = input.decodeStringElement(descriptor, 0)
                    mask = mask or (1 shl 0)
                }
                1 -> {
                    channel = input.decodeStringElement(descriptor, 1)
                    mask = mask or (1 shl 1)
                }
                2 -> {
                    deviceId = input.decodeStringElement(descriptor, 2)
                    mask = mask or (1 shl 2)
                }
                3 -> {
                    fcmId = input.decodeStringElement(descriptor, 3)
                    mask = mask or (1 shl 3)
                }
                4 -> {
                    isGuest = input.decodeStringElement(descriptor, 4)
                    mask = mask or (1 shl 4)
                }
                5 -> {
                    language = input.decodeStringElement(descriptor, 5)
                    mask = mask or (1 shl 5)
                }
                6 -> {
                    network = input.decodeStringElement(descriptor, 6)
                    mask = mask or (1 shl 6)
                }
                7 -> {
                    primaryMsisdn = input.decodeStringElement(descriptor, 7)
                    mask = mask or (1 shl 7)
                }
                8 -> {
                    secondaryMsisdn = input.decodeStringElement(descriptor, 8)
                    mask = mask or (1 shl 8)
                }
                9 -> {
                    subscriberType = input.decodeStringElement(descriptor, 9)
                    mask = mask or (1 shl 9)
                }
                10 -> {
                    token = input.decodeStringElement(descriptor, 10)
                    mask = mask or (1 shl 10)
                }
                11 -> {
                    subToken = input.decodeStringElement(descriptor, 11)
                    mask = mask or (1 shl 11)
                }
                12 -> {
                    csvSegmentIds = input.decodeStringElement(descriptor, 12)
                    mask = mask or (1 shl 12)
                }
                13 -> {
                    segmentIds = input.decodeStringElement(descriptor, 13)
                    mask = mask or (1 shl 13)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before construction, so input with missing fields is fully read
        // before MissingFieldException is thrown.
        input.endStructure(descriptor)
        // For example, input that lacks only fcmid leaves bit 3 clear, giving mask 16383 − 8 =
        // 16375, which the constructor rejects.
        return RequestHeaders(
            mask,
            appVersion,
            channel,
            deviceId,
            fcmId,
            isGuest,
            language,
            network,
            primaryMsisdn,
            secondaryMsisdn,
            subscriberType,
            token,
            subToken,
            csvSegmentIds,
            segmentIds,
        )
    }

  /**
   * RequestHeaders has no type parameters, so this array is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
