/*
 * Encodes and decodes NotificationHistoryResponse as an object with one element, a nullable list
 * of history items, reusing the lazily built list serializer kept in the class's companion.
 * Decoding fails unless that element is present, though its value may be null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package data.dto.notification

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NotificationHistoryResponseSerializer : GeneratedSerializer<NotificationHistoryResponse> {
    private val _descriptor: SerialDescriptor =
        buildClassSerialDescriptor("work.space.superapp.data.remote.dto.notification.response.NotificationHistoryResponse") {
            // The encoded key is notificationHistoryLists, not the property name list; the
            // descriptor is nullable because the property is.
            element("notificationHistoryLists", NotificationHistoryResponse.childSerializers[0].value.nullable.descriptor)
        }

    override val descriptor: SerialDescriptor
        get() {
            return _descriptor
        }
    /**
     * Reads the same companion entry, so the list serializer is built once and shared.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NotificationHistoryResponse.childSerializers[0].value.nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: NotificationHistoryResponse) {
        val output_ = encoder.beginStructure(descriptor)
        // The non-null list serializer is passed; encodeNullableSerializableElement handles a null
        // list itself and otherwise hands the list to that serializer, which writes each item with
        // NotificationHistoryItemResponse's serializer.
        output_.encodeNullableSerializableElement(
            _descriptor,
            0,
            NotificationHistoryResponse.childSerializers[0].value,
            value.list,
        )
        output_.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): NotificationHistoryResponse {
        var bitField0_ = 0
        val input_ = decoder.beginStructure(descriptor)
        // Local alias for the companion array; its lazy entry was already forced when the
        // descriptor was built.
        val local = NotificationHistoryResponse.childSerializers
        var local_notificationHistoryLists: List<NotificationHistoryItemResponse>? = null
        var done = false
        while (!done) {
            when (val decodeIndex = input_.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    local_notificationHistoryLists =
                        input_.decodeNullableSerializableElement(_descriptor, 0, local[0].value, local_notificationHistoryLists)
                    // An explicit null list sets this bit too, so it passes the check.
                    bitField0_ = bitField0_ or 0x00000001
                }
                else -> throw UnknownFieldException(decodeIndex)
            }
        }
        input_.endStructure(descriptor)
        // the single field is required
        if (1 != (bitField0_ and 1)) {
            // Example: an empty input object leaves the mask at 0, and 0 and 1 is 0, so this
            // throws naming notificationHistoryLists.
            throwMissingFieldException(bitField0_, 1, descriptor)
        }
        return NotificationHistoryResponse(
            list = local_notificationHistoryLists,
        )
    }
}
