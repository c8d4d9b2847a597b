package cartdto

import kotlinx.serialization.Serializable
import internals.GeneratedSerializers

@Serializable
data class RemoveCartRequest(
	val cartId: String
) {
	// Used by the serializer: fails unless cartId was read.
	constructor(seen: Int, cartId: String?) : this(
		run {
			// Without cartId, seen is 0, so the check fails before cartId!! is reached.
			if (1 != (seen and 1)) {
				GeneratedSerializers.throwMissingFieldException(seen, 1, RemoveCartRequestSerializer.descriptor)
			}
			cartId!!
		}
	)

	companion object
}
