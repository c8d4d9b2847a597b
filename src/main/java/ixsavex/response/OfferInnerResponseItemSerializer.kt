/*
 * Reads and writes OfferInnerResponseItem as fourteen elements: twelve required, then two optional
 * ones, subscribePriceModel and vasOffersList. deserialize walks element indices in decoder order,
 * stores each nullable value and sets bit n for index n. It then passes the mask and all fourteen
 * values to OfferInnerResponseItem's bitMask constructor. The lists at indices 1, 6, 11 and 13 use
 * lazy serializers from the model's companion childSerializers. serialize always writes the first
 * twelve elements, and writes the last two only when non-null or when the encoder asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ixsavex.response

import app.sellania.MyobSubscribePriceRequest
import app.sellania.MyobSubscribePriceRequestSerializer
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

@OptIn(InternalSerializationApi::class)
object OfferInnerResponseItemSerializer : GeneratedSerializer<OfferInnerResponseItem> {
    /**
     * Index order here fixes the branch numbers and mask bits in deserialize and the element
     * numbers in serialize. Inserting an element in the middle shifts every later index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem", this, 14).apply {
            addElement("categoryIds", isOptional = false)
            addElement("iconImages", isOptional = false)
            addElement("price", isOptional = false)
            addElement("service", isOptional = false)
            addElement("sortOrder", isOptional = false)
            addElement("name", isOptional = false)
            addElement("resources", isOptional = false)
            addElement("details", isOptional = false)
            addElement("attributes", isOptional = false)
            addElement("id", isOptional = false)
            addElement("sku", isOptional = false)
            addElement("addons", isOptional = false)
            // The two optional elements may be absent from input. Their bits, 0x1000 and 0x2000,
            // are then left clear.
            addElement("subscribePriceModel", isOptional = true)
            addElement("vasOffersList", isOptional = true)
        }

    /**
     * The array follows descriptor order. Entries 1, 6, 11 and 13 come from the companion array
     * and must be non-null there, since each is read with !!.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = OfferInnerResponseItem.childSerializers
        return arrayOf(
            String.serializer().nullable,           // categoryIds
            childSerializers[1]!!.value.nullable,   // iconImages
            String.serializer().nullable,           // price
            String.serializer().nullable,           // service
            String.serializer().nullable,           // sortOrder
            String.serializer().nullable,           // name
            childSerializers[6]!!.value.nullable,   // resources
            String.serializer().nullable,           // details
            OfferAttributesSerializer.nullable,     // attributes
            String.serializer().nullable,           // id
            String.serializer().nullable,           // sku
            childSerializers[11]!!.value.nullable,  // addons
            MyobSubscribePriceRequestSerializer.nullable, // subscribePriceModel
            childSerializers[13]!!.value.nullable,  // vasOffersList
        )
    }

    /**
     * Keys need not arrive in index order, because each branch stores its value by index.
     */
    override fun deserialize(decoder: Decoder): OfferInnerResponseItem {
        val descriptor = descriptor
        val structure = decoder.beginStructure(descriptor)
        // Only indices 1, 6, 11 and 13 of this array are read below.
        val childSerializers = OfferInnerResponseItem.childSerializers
        var categoryIds: String? = null
        var iconImages: List<String>? = null
        var price: String? = null
        var service: String? = null
        var sortOrder: String? = null
        var name: String? = null
        var resources: List<String>? = null
        var details: String? = null
        var attributes: AccountDetails? = null
        var id: String? = null
        var sku: String? = null
        var addons: List<String>? = null
        var subscribePriceModel: MyobSubscribePriceRequest? = null
        var vasOffersList: List<String>? = null
        // With all fourteen keys present, the mask ends at 0x3FFF = 16383. With only the twelve
        // required keys, it is 0x0FFF = 4095.
        var bitMask = 0
        var loop = true
        while (loop) {
            val i = structure.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> { categoryIds = structure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), categoryIds); bitMask = bitMask or 0x0001 }
                // The casts restore the list type, since the companion serializers are typed
                // KSerializer<Any>.
                1 -> { iconImages = structure.decodeNullableSerializableElement(descriptor, 1, childSerializers[1]!!.value, iconImages) as List<String>?; bitMask = bitMask or 0x0002 }
                2 -> { price = structure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), price); bitMask = bitMask or 0x0004 }
                3 -> { service = structure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), service); bitMask = bitMask or 0x0008 }
                4 -> { sortOrder = structure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), sortOrder); bitMask = bitMask or 0x0010 }
                5 -> { name = structure.decodeNullableSerializableElement(descriptor, 5, String.serializer(), name); bitMask = bitMask or 0x0020 }
                6 -> { resources = structure.decodeNullableSerializableElement(descriptor, 6, childSerializers[6]!!.value, resources) as List<String>?; bitMask = bitMask or 0x0040 }
                7 -> { details = structure.decodeNullableSerializableElement(descriptor, 7, String.serializer(), details); bitMask = bitMask or 0x0080 }
                8 -> { attributes = structure.decodeNullableSerializableElement(descriptor, 8, OfferAttributesSerializer, attributes); bitMask = bitMask or 0x0100 }
                9 -> { id = structure.decodeNullableSerializableElement(descriptor, 9, String.serializer(), id); bitMask = bitMask or 0x0200 }
                10 -> { sku = structure.decodeNullableSerializableElement(descriptor, 10, String.serializer(), sku); bitMask = bitMask or 0x0400 }
                11 -> { addons = structure.decodeNullableSerializableElement(descriptor, 11, childSerializers[11]!!.value, addons) as List<String>?; bitMask = bitMask or 0x0800 }
                // A key that is present with a null value still sets bit 0x1000, so the mask
                // records presence, not non-null content.
                12 -> { subscribePriceModel = structure.decodeNullableSerializableElement(descriptor, 12, MyobSubscribePriceRequestSerializer, subscribePriceModel); bitMask = bitMask or 0x1000 }
                13 -> { vasOffersList = structure.decodeNullableSerializableElement(descriptor, 13, childSerializers[13]!!.value, vasOffersList) as List<String>?; bitMask = bitMask or 0x2000 }
                else -> throw UnknownFieldException(i)
            }
        }
        structure.endStructure(descriptor)
        // The mask lets the constructor tell absent keys apart from keys read as null, which the
        // nullable values alone cannot show.
        return OfferInnerResponseItem(bitMask, categoryIds, iconImages, price, service, sortOrder, name, resources, details, attributes, id, sku, addons, subscribePriceModel, vasOffersList)
    }

    override fun serialize(encoder: Encoder, value: OfferInnerResponseItem) {
        val descriptor = descriptor
        val structure = encoder.beginStructure(descriptor)
        val childSerializers = OfferInnerResponseItem.childSerializers
        // Elements 0 to 11 are written unconditionally, so null values appear as explicit nulls
        // and every required key is present in the output.
        structure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.categoryIds)
        structure.encodeNullableSerializableElement(descriptor, 1, childSerializers[1]!!.value, value.iconImages)
        structure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.price)
        structure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.service)
        structure.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.sortOrder)
        structure.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.name)
        structure.encodeNullableSerializableElement(descriptor, 6, childSerializers[6]!!.value, value.resources)
        structure.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.details)
        // attributes uses OfferAttributesSerializer in both directions, matching the
        // childSerializers entry at index 8.
        structure.encodeNullableSerializableElement(descriptor, 8, OfferAttributesSerializer, value.attributes)
        structure.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.id)
        structure.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.sku)
        structure.encodeNullableSerializableElement(descriptor, 11, childSerializers[11]!!.value, value.addons)
        // Element 12 reads the model's myobSubscribePriceModel property and is skipped when null
        // unless the encoder is set to encode defaults. An encoder without that setting then
        // produces output without this key, which the descriptor allows.
        if (structure.shouldEncodeElementDefault(descriptor, 12) || value.myobSubscribePriceModel != null) {
            structure.encodeNullableSerializableElement(descriptor, 12, MyobSubscribePriceRequestSerializer, value.myobSubscribePriceModel)
        }
        // vasOffersList follows the same rule, so a null list is omitted.
        if (structure.shouldEncodeElementDefault(descriptor, 13) || value.vasOffersList != null) {
            structure.encodeNullableSerializableElement(descriptor, 13, childSerializers[13]!!.value, value.vasOffersList)
        }
        structure.endStructure(descriptor)
    }

    /**
     * The type is not generic, so there are no type parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
