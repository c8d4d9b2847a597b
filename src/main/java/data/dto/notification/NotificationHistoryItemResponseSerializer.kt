/*
 * Maps NotificationHistoryItemResponse to and from kotlinx.serialization formats through an
 * eleven-element class descriptor of nullable strings. serialize walks the properties in
 * descriptor order, writing indices 0 to 10. deserialize accepts the indices in any order, keeps
 * each value in a local and marks one bit per index in a single Int. The object is built only when
 * all eleven bits are set, so each key must be present even though its value may be null. The
 * descriptor, childSerializers, serialize and deserialize share one index order that must change
 * together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package data.dto.notification

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NotificationHistoryItemResponseSerializer : GeneratedSerializer<NotificationHistoryItemResponse> {
    /**
     * Each element's index is its position here, from bannerImage at 0 to sendTime at 10; the
     * names, such as fcmId and msisdn, are the keys exactly as encoded.
     */
    private val _descriptor: SerialDescriptor =
        buildClassSerialDescriptor("work.space.superapp.data.remote.dto.notification.response.NotificationHistoryItemResponse") {
            element("bannerImage", String.serializer().nullable.descriptor)
            element("smallImage", String.serializer().nullable.descriptor)
            element("redirectionType", String.serializer().nullable.descriptor)
            element("fcmId", String.serializer().nullable.descriptor)
            element("description", String.serializer().nullable.descriptor)
            element("notificationId", String.serializer().nullable.descriptor)
            element("language", String.serializer().nullable.descriptor)
            element("msisdn", String.serializer().nullable.descriptor)
            element("title", String.serializer().nullable.descriptor)
            element("status", String.serializer().nullable.descriptor)
            element("sendTime", String.serializer().nullable.descriptor)
        }

    /**
     * Returns the single descriptor built above, so beginStructure and endStructure in both
     * directions see the same object.
     */
    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }
    /**
     * Eleven entries aligned with the descriptor's eleven elements; each is the nullable wrapper
     * because every property is String?.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    /**
     * No type parameters, so nothing to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Writes all eleven elements in index order, nulls included; how null is represented is up to
     * the encoder.
     */
    override fun serialize(encoder: Encoder, value: NotificationHistoryItemResponse) {
        val output_ = encoder.beginStructure(descriptor)
        output_.encodeNullableSerializableElement(
            _descriptor, 0, String.serializer(),
            value.bannerImage,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 1, String.serializer(),
            value.smallImage,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 2, String.serializer(),
            value.redirectionType,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 3, String.serializer(),
            value.fcmId,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 4, String.serializer(),
            value.description,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 5, String.serializer(),
            value.notificationId,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 6, String.serializer(),
            value.language,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 7, String.serializer(),
            value.msisdn,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 8, String.serializer(),
            value.title,
        )
        output_.encodeNullableSerializableElement(
            _descriptor, 9, String.serializer(),
            value.status,
        )
        // Index 10 is the last element; the index passed must match sendTime's descriptor
        // position, or the value lands under another key.
        output_.encodeNullableSerializableElement(
            _descriptor, 10, String.serializer(),
            value.sendTime,
        )
        // Ends the object after the last element and must follow every encode call.
        output_.endStructure(descriptor)
    }

    /**
     * Decodes in four steps: open the structure, loop over the reported indices, close it, then
     * check that all eleven indices were seen.
     */
    override fun deserialize(decoder: Decoder): NotificationHistoryItemResponse {
        // Bit n stands for index n, so the values run from 0x001 for bannerImage to 0x400 for
        // sendTime.
        var bitField0_ = 0
        val input_ = decoder.beginStructure(descriptor)
        // Locals start as null; if a key is absent its local stays null, but the mask check
        // rejects that case instead of building with it.
        var local_bannerImage: String? = null
        var local_smallImage: String? = null
        var local_redirectionType: String? = null
        var local_fcmId: String? = null
        var local_description: String? = null
        var local_notificationId: String? = null
        var local_language: String? = null
        var local_msisdn: String? = null
        var local_title: String? = null
        var local_status: String? = null
        var local_sendTime: String? = null
        var done = false
        // Loops until the decoder signals DECODE_DONE; indices may arrive in any order, such as
        // title before bannerImage.
        while (!done) {
            when (val decodeIndex = input_.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // The previous value is handed to the call; a repeated key decodes again and
                    // overwrites the local.
                    local_bannerImage = input_.decodeNullableSerializableElement(
                        _descriptor,
                        0, String.serializer(), local_bannerImage,
                    )
                    // Set even if the decoded value is null, so an explicit null counts as
                    // present.
                    bitField0_ = bitField0_ or 0x00000001
                }
                1 -> {
                    local_smallImage = input_.decodeNullableSerializableElement(
                        _descriptor,
                        1, String.serializer(), local_smallImage,
                    )
                    bitField0_ = bitField0_ or 0x00000002
                }
                2 -> {
                    local_redirectionType = input_.decodeNullableSerializableElement(
                        _descriptor,
                        2, String.serializer(), local_redirectionType,
                    )
                    bitField0_ = bitField0_ or 0x00000004
                }
                3 -> {
                    local_fcmId = input_.decodeNullableSerializableElement(
                        _descriptor,
                        3, String.serializer(), local_fcmId,
                    )
                    bitField0_ = bitField0_ or 0x00000008
                }
                4 -> {
                    local_description = input_.decodeNullableSerializableElement(
                        _descriptor,
                        4, String.serializer(), local_description,
                    )
                    bitField0_ = bitField0_ or 0x00000010
                }
                5 -> {
                    local_notificationId = input_.decodeNullableSerializableElement(
                        _descriptor,
                        5, String.serializer(), local_notificationId,
                    )
                    bitField0_ = bitField0_ or 0x00000020
                }
                6 -> {
                    local_language = input_.decodeNullableSerializableElement(
                        _descriptor,
                        6, String.serializer(), local_language,
                    )
                    bitField0_ = bitField0_ or 0x00000040
                }
                7 -> {
                    local_msisdn = input_.decodeNullableSerializableElement(
                        _descriptor,
                        7, String.serializer(), local_msisdn,
                    )
                    // Index 7 maps to bit 0x80; for example, a payload lacking msisdn ends with
                    // the mask 0x77f.
                    bitField0_ = bitField0_ or 0x00000080
                }
                8 -> {
                    local_title = input_.decodeNullableSerializableElement(
                        _descriptor,
                        8, String.serializer(), local_title,
                    )
                    bitField0_ = bitField0_ or 0x00000100
                }
                9 -> {
                    local_status = input_.decodeNullableSerializableElement(
                        _descriptor,
                        9, String.serializer(), local_status,
                    )
                    bitField0_ = bitField0_ or 0x00000200
                }
                10 -> {
                    local_sendTime = input_.decodeNullableSerializableElement(
                        _descriptor,
                        10, String.serializer(), local_sendTime,
                    )
                    bitField0_ = bitField0_ or 0x00000400
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }
        // Closes the structure first, so the presence check runs only on a fully read object.
        input_.endStructure(descriptor)
        // every field is required
        if (0x7ff != (bitField0_ and 0x7ff)) {
            // 0x7ff is the eleven low bits; with msisdn absent, 0x77f and 0x7ff gives 0x77f, which
            // differs from 0x7ff, so this throws, and the cleared bit 0x80 lets the exception name
            // msisdn from the descriptor.
            throwMissingFieldException(bitField0_, 0x7ff, descriptor)
        }
        // Every local here has been assigned from the input, possibly to null.
        return NotificationHistoryItemResponse(
            bannerImage = local_bannerImage,
            smallImage = local_smallImage,
            redirectionType = local_redirectionType,
            fcmId = local_fcmId,
            description = local_description,
            notificationId = local_notificationId,
            language = local_language,
            msisdn = local_msisdn,
            title = local_title,
            status = local_status,
            sendTime = local_sendTime,
        )
    }
}
