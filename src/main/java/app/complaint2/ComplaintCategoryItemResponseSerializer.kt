/*
 * Converts ComplaintCategoryItemResponse to and from an encoder or decoder through a descriptor of
 * seven named elements. deserialize takes elements in whatever order the decoder reports them and
 * records each seen index as a bit. It hands that mask to the constructor, which rejects
 * incomplete input. serialize writes every element in index order, nulls included. Nested
 * subcategories use the lazy list serializer in the data class's companion, so the index-4 element
 * here and companion slot 4 must stay in step.
 */
package app.complaint2

import kotlinx.serialization.KSerializer
import app.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import wo.GeneratedSerializer
import wo.PluginGeneratedSerialDescriptor
import wo.StringSerializer
import wo.b1_2
import kotlinx.serialization.encoding.Encoder

object ComplaintCategoryItemResponseSerializer : GeneratedSerializer<ComplaintCategoryItemResponse> {
    /**
     * Each addElement call takes the next index, so the order of these calls fixes indices 0 to 6
     * used by both deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "work.space.superapp.data.remote.dto.complaint.response.ComplaintCategoryItemResponse",
        this,
        7
    ).apply {
        addElement("code", false)
        addElement("sortOrder", false)
        addElement("id", false)
        addElement("title", false)
        addElement("subcategory", false)
        addElement("srType", false)
        addElement("srSubarea", false)
    }

    /**
     * Index 4 reads the companion's lazy slot, which forces the list serializer to be built. The
     * other six use StringSerializer, and all seven pass through to.a_2.a.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            to.a_2.a(StringSerializer),
            to.a_2.a(StringSerializer),
            to.a_2.a(StringSerializer),
            to.a_2.a(StringSerializer),
            to.a_2.a(ComplaintCategoryItemResponse.childSerializers[4]!!.value),
            to.a_2.a(StringSerializer),
            to.a_2.a(StringSerializer)
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        b1_2.b

    override fun deserialize(decoder: Decoder): ComplaintCategoryItemResponse {
        var bitMask0: Int
        var code: kotlin.String? = null
        var sortOrder: kotlin.String? = null
        var id: kotlin.String? = null
        var title: kotlin.String? = null
        var subcategory: List<ComplaintCategoryItemResponse?>? = null
        var srType: kotlin.String? = null
        var srSubarea: kotlin.String? = null
        val inputRecord: CompositeDecoder = decoder.beginStructure(descriptor)
        var done0 = true
        bitMask0 = 0
        // Loops until decodeElementIndex returns -1, so elements may arrive in any order. Each
        // branch ORs in its bit: code 1, sortOrder 2, id 4, title 8, subcategory 16, srType 32,
        // srSubarea 64. The bit records that the element appeared, so a decoded null still sets
        // it.
        while (done0) {
            val index0 = inputRecord.decodeElementIndex(descriptor)
            // Any index outside 0 to 6 stops decoding with an UnknownFieldException that carries
            // that index.
            when (index0) {
                -1 -> done0 =
                    false

                0 -> {
                    code =
                        inputRecord.decodeNullableSerializableElement(
                            descriptor, 0,
                            StringSerializer, code
                        )
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    sortOrder =
                        inputRecord.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            StringSerializer,
                            sortOrder
                        )
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    id =
                        inputRecord.decodeNullableSerializableElement(
                            descriptor, 2,
                            StringSerializer, id
                        )
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    title =
                        inputRecord.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            StringSerializer,
                            title
                        )
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    subcategory =
                        inputRecord.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            ComplaintCategoryItemResponse.childSerializers[4]!!.value,
                            subcategory
                        )
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    srType =
                        inputRecord.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            StringSerializer,
                            srType
                        )
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    srSubarea =
                        inputRecord.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            StringSerializer,
                            srSubarea
                        )
                    bitMask0 = bitMask0 or 64
                }

                else -> throw UnknownFieldException(index0)
            }
        }
        // After endStructure, the constructor checks the mask. A record missing only title reaches
        // it with mask 119 and fails there, not here.
        inputRecord.endStructure(descriptor)
        // Arguments follow the constructor's order, where subcategory comes last, not the
        // descriptor's order, where it is index 4.
        return ComplaintCategoryItemResponse(
            bitMask0,
            code,
            sortOrder,
            id,
            title,
            srType,
            srSubarea,
            subcategory
        )
    }

    /**
     * Writes all seven elements unconditionally in index order. Null fields still go through
     * encodeNullableSerializableElement rather than being skipped.
     */
    override fun serialize(encoder: Encoder, value: ComplaintCategoryItemResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(
            descriptor, 0,
            StringSerializer, value.code
        )
        output.encodeNullableSerializableElement(
            descriptor, 1,
            StringSerializer, value.sortOrder
        )
        output.encodeNullableSerializableElement(
            descriptor, 2,
            StringSerializer, value.id
        )
        output.encodeNullableSerializableElement(
            descriptor, 3,
            StringSerializer, value.title
        )
        output.encodeNullableSerializableElement(
            descriptor, 4,
            ComplaintCategoryItemResponse.childSerializers[4]!!.value, value.subcategory
        )
        output.encodeNullableSerializableElement(
            descriptor, 5,
            StringSerializer, value.srType
        )
        output.encodeNullableSerializableElement(
            descriptor, 6,
            StringSerializer, value.srSubarea
        )
        output.endStructure(descriptor)
    }
}
