/*
 * Encodes and decodes AddonListItemResponse as a structure of eleven named, nullable, required
 * elements. The descriptor fixes each element's name and index. serialize writes every property at
 * its index. deserialize accepts elements in whatever order the decoder yields them, records each
 * one in a bit mask, and checks the mask before building the object. childSerializers gives the
 * nullable serializer for each index, taking the list serializers at indexes 1 and 10 from the
 * response class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ixsavex.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object AddonListItemResponseSerializer : GeneratedSerializer<AddonListItemResponse> {
	
	/**
	 * The order of addElement calls defines indexes 0 to 10, which serialize, deserialize and
	 * childSerializers all rely on. The false flag marks each element as not optional.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.ixsavex.response.AddonListItemResponse", this, 11).apply {
			addElement("categoryIds", false)
			addElement("iconImages", false)
			addElement("details", false)
			addElement("attributes", false)
			addElement("id", false)
			addElement("sku", false)
			addElement("price", false)
			addElement("service", false)
			addElement("sortOrder", false)
			addElement("name", false)
			addElement("resources", false)
		}
	
	override fun serialize(encoder: Encoder, value: AddonListItemResponse) {
		// The list serializers for indexes 1 and 10 are read through .value from the response
		// class's childSerializers array.
		val childSerializers = AddonListItemResponse.childSerializers
		encoder.encodeStructure(descriptor) {
			// Nullable encoding lets a null property be written as null rather than being
			// rejected.
			encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.categoryIds)
			encodeNullableSerializableElement(
				descriptor,
				1,
				childSerializers[1].value as KSerializer<List<String?>>,
				value.iconImages
			)
			encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.details)
			encodeNullableSerializableElement(
				descriptor,
				3,
				AccountDetailsSerializer,
				value.attributes
			)
			encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.id)
			encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.sku)
			encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.price)
			encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.service)
			encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.sortOrder)
			encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.name)
			encodeNullableSerializableElement(
				descriptor,
				10,
				childSerializers[10].value as KSerializer<List<Any?>>,
				value.resources
			)
		}
	}

	override fun deserialize(decoder: Decoder): AddonListItemResponse {
		val childSerializers = AddonListItemResponse.childSerializers
		return decoder.decodeStructure(descriptor) {
			// seen0 holds one bit per element index, so element n sets bit 2^n. For example, index
			// 3 sets 8 and index 10 sets 1024.
			var seen0 = 0
			var _categoryIds: String? = null
			var _iconImages: List<String>? = null
			var _details: String? = null
			var _attributes: AccountDetails? = null
			var _id: String? = null
			var _sku: String? = null
			var _price: String? = null
			var _service: String? = null
			var _sortOrder: String? = null
			var _name: String? = null
			var _resources: List<String>? = null
			// Reads keys until the decoder reports DECODE_DONE. An index outside 0 to 10 raises
			// UnknownFieldException.
			while (true) {
				when (val index = decodeElementIndex(descriptor)) {
					0 -> {
						// The current value is passed in as the previous value, so if a key
						// repeats, whatever the call returns is what is kept.
						_categoryIds = decodeNullableSerializableElement(
							descriptor,
							0,
							String.serializer(),
							_categoryIds
						)
						seen0 = seen0 or 1
					}
					
					1 -> {
						_iconImages = decodeNullableSerializableElement(
							descriptor,
							1,
							childSerializers[1].value as KSerializer<List<String>>,
							_iconImages
						)
						seen0 = seen0 or 2
					}
					
					2 -> {
						_details = decodeNullableSerializableElement(
							descriptor,
							2,
							String.serializer(),
							_details
						)
						seen0 = seen0 or 4
					}
					
					3 -> {
						_attributes = decodeNullableSerializableElement(
							descriptor,
							3,
							AccountDetailsSerializer,
							_attributes
						)
						seen0 = seen0 or 8
					}
					
					4 -> {
						_id = decodeNullableSerializableElement(
							descriptor,
							4,
							String.serializer(),
							_id
						)
						seen0 = seen0 or 16
					}
					
					5 -> {
						_sku = decodeNullableSerializableElement(
							descriptor,
							5,
							String.serializer(),
							_sku
						)
						seen0 = seen0 or 32
					}
					
					6 -> {
						_price = decodeNullableSerializableElement(
							descriptor,
							6,
							String.serializer(),
							_price
						)
						seen0 = seen0 or 64
					}
					
					7 -> {
						_service = decodeNullableSerializableElement(
							descriptor,
							7,
							String.serializer(),
							_service
						)
						seen0 = seen0 or 128
					}
					
					8 -> {
						_sortOrder = decodeNullableSerializableElement(
							descriptor,
							8,
							String.serializer(),
							_sortOrder
						)
						seen0 = seen0 or 256
					}
					
					9 -> {
						_name = decodeNullableSerializableElement(
							descriptor,
							9,
							String.serializer(),
							_name
						)
						seen0 = seen0 or 512
					}
					
					10 -> {
						_resources = decodeNullableSerializableElement(
							descriptor,
							10,
							childSerializers[10].value as KSerializer<List<String>>,
							_resources
						)
						seen0 = seen0 or 1024
					}
					
					CompositeDecoder.DECODE_DONE -> break
					else -> throw UnknownFieldException(index)
				}
			}
			// No field has a default, so a key absent from the input is reported by name, as the
			// seen0 mask tells.
			if (seen0 != 2047) throwMissingFieldException(seen0, 2047, descriptor)
			// Fields are passed in descriptor order.
			AddonListItemResponse(_categoryIds, _iconImages, _details, _attributes, _id, _sku, _price, _service, _sortOrder, _name, _resources)
		}
	}
	
	/**
	 * The type has no type parameters, so the array is empty.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return emptyArray()
	}

	/**
	 * Each entry is wrapped with nullable to match the nullable properties. The array order must
	 * match the descriptor's element order, since callers look entries up by index.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val childSerializers = AddonListItemResponse.childSerializers
		val string = String.serializer()
		return arrayOf(
			string.nullable,
			(childSerializers[1].value as KSerializer<Any>).nullable,
			string.nullable,
			AccountDetailsSerializer.nullable,
			string.nullable,
			string.nullable,
			string.nullable,
			string.nullable,
			string.nullable,
			string.nullable,
			(childSerializers[10].value as KSerializer<Any>).nullable
		)
	}
}
