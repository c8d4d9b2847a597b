/*
 * Defines the dashboard menu payload as one required list of child menu entries, extending
 * BaseResponse and serialized through DashboardMenuResponseSerializer. The companion holds the
 * lazy list serializer both classes share and the check that the list element was read.
 */
@file:OptIn(InternalSerializationApi::class)

package data.dashboard

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import response.BaseResponse

// DTO models
@Serializable(with = DashboardMenuResponseSerializer::class)
data class DashboardMenuResponse(
	val list:List<ChildMenuResponse>
):BaseResponse() {

	// Used by the deserializer; fails when the required "list" element was not read
	constructor(seenMask: Int, list: List<ChildMenuResponse>?) : this(requireList(seenMask, list))

	companion object {
		val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
			lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ChildMenuResponseSerializer) }
		)

		private fun requireList(seenMask: Int, list: List<ChildMenuResponse>?): List<ChildMenuResponse> {
			// Bit 0 stands for the list element; e.g. mask 0 throws the missing-field error, while
			// mask 1 returns the list.
			if (1 != (seenMask and 1)) {
				throwMissingFieldException(seenMask, 1, DashboardMenuResponseSerializer.descriptor)
			}
			return list as List<ChildMenuResponse>
		}
	}
}
