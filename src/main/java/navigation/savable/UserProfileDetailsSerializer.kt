/*
 * Encodes and decodes UserProfileDetails by hand against kotlinx.serialization's structure API and
 * serves as that class's serializer. descriptor fixes 22 element names, and their positions are
 * the indices used everywhere else: childSerializers, the deserialize loop and serialize all
 * depend on that order, which is also the constructor's order. Decoding takes elements in any
 * order into locals, marks each index it sees in a bit mask, and rejects input that lacks any of
 * the first 21 elements. Encoding writes the elements in index order and may skip isDisabled. The
 * file-level suppression lets the code reach library internals such as
 * PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package navigation.savable

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserProfileDetailsSerializer : GeneratedSerializer<UserProfileDetails> {
	/**
	 * Formats record this serial name for the type, not the Kotlin package. The count 22 must
	 * equal the number of addElement calls.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.navigation.savable.UserProfileDetails", this, 22).also {
		it.addElement("msisdn", isOptional = false)
		it.addElement("network", isOptional = false)
		it.addElement("address", isOptional = false)
		it.addElement("isPinned", isOptional = false)
		it.addElement("subscriberType", isOptional = false)
		it.addElement("cnic", isOptional = false)
		it.addElement("token", isOptional = false)
		it.addElement("dob", isOptional = false)
		it.addElement("sortOrder", isOptional = false)
		it.addElement("isLocked", isOptional = false)
		it.addElement("name", isOptional = false)
		it.addElement("email", isOptional = false)
		it.addElement("verifiedEmail", isOptional = false)
		it.addElement("avatar", isOptional = false)
		it.addElement("csvSegmentIds", isOptional = false)
		it.addElement("segmentIds", isOptional = false)
		it.addElement("associatedMsisdn", isOptional = false)
		it.addElement("ownerName", isOptional = false)
		it.addElement("bannerLink", isOptional = false)
		it.addElement("billingAccountId", isOptional = false)
		it.addElement("customerId", isOptional = false)
		// Only isDisabled is optional, so input may leave it out and the constructor default false
		// then applies.
		it.addElement("isDisabled", isOptional = true)
	}

	/**
	 * Must follow descriptor order: 21 nullable string serializers for indices 0 to 20, then
	 * Boolean for isDisabled at index 21.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer())
	}

	/**
	 * The class has no type parameters, so the interface default is kept.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return super.typeParametersSerializers()
	}

	/**
	 * Each local starts at the value it keeps if its element never appears. Only isDisabled may
	 * legitimately stay at its start value, because a missing string element fails the mask check
	 * below.
	 */
	override fun deserialize(decoder: Decoder): UserProfileDetails {
		var bitMask = 0
		var msisdn: String? = null
		var network: String? = null
		var address: String? = null
		var isPinned: String? = null
		var subscriberType: String? = null
		var cnic: String? = null
		var token: String? = null
		var dob: String? = null
		var sortOrder: String? = null
		var isLocked: String? = null
		var name: String? = null
		var email: String? = null
		var verifiedEmail: String? = null
		var avatar: String? = null
		var csvSegmentIds: String? = null
		var segmentIds: String? = null
		var associatedMsisdn: String? = null
		var ownerName: String? = null
		var bannerLink: String? = null
		var billingAccountId: String? = null
		var customerId: String? = null
		var isDisabled = false
		// This call must be paired with endStructure on the same descriptor once the loop
		// finishes.
		val input = decoder.beginStructure(descriptor)
		var more = true
		while (more) {
			// The decoder reports which element comes next, in input order, or -1 once the
			// structure has no more elements.
			when (val index = input.decodeElementIndex(descriptor)) {
				0 -> {
					// The current local is passed in as the previous value. An explicit null still
					// counts as present, because the bit below is set either way.
					msisdn = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), msisdn)
					// Index i sets bit 1 shl i, so msisdn sets 1 and customerId at index 20 sets
					// 1048576.
					bitMask = bitMask or 1
				}
				1 -> {
					network = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), network)
					bitMask = bitMask or 2
				}
				2 -> {
					address = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), address)
					bitMask = bitMask or 4
				}
				3 -> {
					isPinned = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), isPinned)
					bitMask = bitMask or 8
				}
				4 -> {
					subscriberType = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), subscriberType)
					bitMask = bitMask or 16
				}
				5 -> {
					cnic = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), cnic)
					bitMask = bitMask or 32
				}
				6 -> {
					token = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), token)
					bitMask = bitMask or 64
				}
				7 -> {
					dob = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), dob)
					bitMask = bitMask or 128
				}
				8 -> {
					sortOrder = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), sortOrder)
					bitMask = bitMask or 256
				}
				9 -> {
					isLocked = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), isLocked)
					bitMask = bitMask or 512
				}
				10 -> {
					name = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), name)
					bitMask = bitMask or 1024
				}
				11 -> {
					email = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), email)
					bitMask = bitMask or 2048
				}
				12 -> {
					verifiedEmail = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), verifiedEmail)
					bitMask = bitMask or 4096
				}
				13 -> {
					avatar = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), avatar)
					bitMask = bitMask or 8192
				}
				14 -> {
					csvSegmentIds = input.decodeNullableSerializableElement(descriptor, 14, String.serializer(), csvSegmentIds)
					bitMask = bitMask or 16384
				}
				15 -> {
					segmentIds = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), segmentIds)
					bitMask = bitMask or 32768
				}
				16 -> {
					associatedMsisdn = input.decodeNullableSerializableElement(descriptor, 16, String.serializer(), associatedMsisdn)
					bitMask = bitMask or 65536
				}
				17 -> {
					ownerName = input.decodeNullableSerializableElement(descriptor, 17, String.serializer(), ownerName)
					bitMask = bitMask or 131072
				}
				18 -> {
					bannerLink = input.decodeNullableSerializableElement(descriptor, 18, String.serializer(), bannerLink)
					bitMask = bitMask or 262144
				}
				19 -> {
					billingAccountId = input.decodeNullableSerializableElement(descriptor, 19, String.serializer(), billingAccountId)
					bitMask = bitMask or 524288
				}
				20 -> {
					customerId = input.decodeNullableSerializableElement(descriptor, 20, String.serializer(), customerId)
					bitMask = bitMask or 1048576
				}
				21 -> {
					// isDisabled sets bit 21 (2097152). That bit lies outside the required mask
					// 0x1fffff, so it never affects the missing-element check.
					isDisabled = input.decodeBooleanElement(descriptor, 21)
					bitMask = bitMask or 2097152
				}
				-1 -> more = false
				else -> throw UnknownFieldException(index)
			}
		}
		// Reached only after -1, once the whole structure has been read.
		input.endStructure(descriptor)
		// All elements except isDisabled are required
		if ((bitMask and 0x1fffff) != 0x1fffff) {
			// The library builds the error from the seen mask, the required mask and the
			// descriptor, naming the elements that are absent.
			throwMissingFieldException(bitMask, 0x1fffff, descriptor)
		}
		// The arguments follow constructor order, which is also descriptor order.
		return UserProfileDetails(msisdn, network, address, isPinned, subscriberType, cnic, token, dob, sortOrder, isLocked, name, email, verifiedEmail, avatar, csvSegmentIds, segmentIds, associatedMsisdn, ownerName, bannerLink, billingAccountId, customerId, isDisabled)
	}

	/**
	 * Writes the 21 string elements in index order, passing nulls to
	 * encodeNullableSerializableElement and leaving it to the format how a null is written.
	 */
	override fun serialize(encoder: Encoder, value: UserProfileDetails) {
		val output = encoder.beginStructure(descriptor)
		val isDisabled = value.isDisabled
		output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.msisdn)
		output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.network)
		output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.address)
		output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.isPinned)
		output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.subscriberType)
		output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.cnic)
		output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.token)
		output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.dob)
		output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.sortOrder)
		output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.isLocked)
		output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.name)
		output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.email)
		output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.verifiedEmail)
		output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.avatar)
		output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.csvSegmentIds)
		output.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.segmentIds)
		output.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.associatedMsisdn)
		output.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.ownerName)
		output.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.bannerLink)
		output.encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.billingAccountId)
		output.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.customerId)
		// false is written only when the format asks for default values, while true is always
		// written. When false is left out, deserialize keeps its start value false, so a round
		// trip gives back the same value.
		if ((output.shouldEncodeElementDefault(descriptor, 21)) || (isDisabled)) {
			output.encodeBooleanElement(descriptor, 21, isDisabled)
		}
		// Closes the structure opened at the start of serialize; the format may finish its output
		// only at this point.
		output.endStructure(descriptor)
	}
}
