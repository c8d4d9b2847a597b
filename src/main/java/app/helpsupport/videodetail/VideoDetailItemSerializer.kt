/*
 * Converts VideoDetailItem to and from any kotlinx.serialization format, one field at a time. The
 * descriptor lists ten required elements in a fixed order. serialize, deserialize and
 * childSerializers all address the same fields by those indices, 0 to 9, so adding, removing or
 * reordering a property means changing all four places together. Decoding gathers values into
 * locals, records which keys arrived in a bitmask, and builds the item only after every element
 * has been seen. The file-level suppression lets the file call library declarations that are not
 * public, such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.helpsupport.videodetail

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object VideoDetailItemSerializer : GeneratedSerializer<VideoDetailItem> {

    /**
     * Because this object is passed as the generated serializer, the descriptor can read
     * childSerializers for its element descriptors. The count of ten must equal the number of
     * addElement calls. Each element is added with optional set to false, which makes every key
     * required on input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.helpandsupport.VideoDetailItem", this, 10).apply {
        addElement("image", false)
        addElement("videoPath", false)
        addElement("videoCategory", false)
        addElement("description", false)
        addElement("title", false)
        addElement("storeId", false)
        addElement("isFeatured", false)
        addElement("tutorialId", false)
        addElement("sortOrder", false)
        addElement("androidCategoryIcon", false)
    }

    /**
     * Writes every property in descriptor order, nulls included. Each index must match the
     * addElement position of the same name, or values land under the wrong key.
     */
    override fun serialize(encoder: Encoder, value: VideoDetailItem) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.image)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.videoPath)
        composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.videoCategory)
        composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.description)
        composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.title)
        composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.storeId)
        composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.isFeatured)
        composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.tutorialId)
        composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.sortOrder)
        composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.androidCategoryIcon)
        composite.endStructure(descriptor)
    }
    /**
     * Empty because VideoDetailItem has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Reads whatever keys the decoder reports, in any order, and stores each one in its local. A
     * key present with an explicit null decodes to null and still sets its bit, so it counts as
     * seen. Only an absent key leaves its bit clear.
     */
    override fun deserialize(decoder: Decoder): VideoDetailItem {
        val composite = decoder.beginStructure(descriptor)
        var image: String? = null
        var videoPath: String? = null
        var videoCategory: String? = null
        var description: String? = null
        var title: String? = null
        var storeId: String? = null
        var isFeatured: String? = null
        var tutorialId: String? = null
        var sortOrder: String? = null
        var androidCategoryIcon: String? = null
        // Bit n is set when element n is read. The ten elements use bits 0x1 through 0x200, and
        // all of them together give 0x3ff.
        var seen = 0
        loop@ while (true) {
            // Any index other than DECODE_DONE and 0 to 9, such as the decoder's unknown-name
            // marker, ends decoding with UnknownFieldException.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    image = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), image)
                    seen = seen or 0x1
                }
                1 -> {
                    videoPath = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), videoPath)
                    seen = seen or 0x2
                }
                2 -> {
                    videoCategory = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), videoCategory)
                    seen = seen or 0x4
                }
                3 -> {
                    description = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), description)
                    seen = seen or 0x8
                }
                4 -> {
                    title = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), title)
                    seen = seen or 0x10
                }
                5 -> {
                    storeId = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), storeId)
                    seen = seen or 0x20
                }
                6 -> {
                    isFeatured = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), isFeatured)
                    seen = seen or 0x40
                }
                7 -> {
                    tutorialId = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), tutorialId)
                    seen = seen or 0x80
                }
                8 -> {
                    sortOrder = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), sortOrder)
                    seen = seen or 0x100
                }
                9 -> {
                    androidCategoryIcon = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), androidCategoryIcon)
                    seen = seen or 0x200
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closes the structure before the presence check, so a missing key is reported only after
        // the whole object has been read.
        composite.endStructure(descriptor)
        // All ten elements are required.
        if ((seen and 0x3ff) != 0x3ff) {
            // Example: input without a title key leaves bit 0x10 clear, so seen is 0x3ef. That
            // differs from 0x3ff, so this call throws, and the descriptor supplies the missing
            // element's name.
            throwMissingFieldException(seen, 0x3ff, descriptor)
        }
        return VideoDetailItem(
            image = image,
            videoPath = videoPath,
            videoCategory = videoCategory,
            description = description,
            title = title,
            storeId = storeId,
            isFeatured = isFeatured,
            tutorialId = tutorialId,
            sortOrder = sortOrder,
            androidCategoryIcon = androidCategoryIcon,
        )
    }

    /**
     * Element serializers in descriptor order, all nullable strings. Their nullability must match
     * the encode and decode calls above.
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
    )
}
