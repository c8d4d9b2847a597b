/*
 * Wraps a nullable list of saved wallet items as a PlanListBody subtype. The companion's lazily
 * built list serializer is the one the serializer object reuses for every read and write.
 */
package app.recharge

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import plan.PlanListBody

@Serializable(with = DigitalWalletSavedCardResponseSerializer::class)
data class DigitalWalletSavedCardResponse(
    val list: List<SavedCardItemListResponse>?
) : PlanListBody() {

  // Used by the serializer; the list field must have been read.
  @OptIn(InternalSerializationApi::class)
  constructor(seen: Int, list: List<SavedCardItemListResponse>?) : this(list) {
    // Mask 1 is the list bit: with no list key, seen is 0 and this throws, while an explicit null
    // still passes.
    if (1 != (seen and 1)) {
      throwMissingFieldException(seen, 1, DigitalWalletSavedCardResponseSerializer.descriptor)
    }
  }

  companion object {
        /**
         * With PUBLICATION, concurrent first reads may each build a serializer, but all of them
         * use the one value that is published.
         */
        val serializers : Array<Lazy<KSerializer<List<SavedCardItemListResponse>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
            ListSerializer(SavedCardItemListResponse.serializer()) },
        )
  }
}
