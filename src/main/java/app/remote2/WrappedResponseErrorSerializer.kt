/*
 * Serializes WrappedResponseError with kotlinx.serialization, and the class's companion
 * serializer() returns this object. The descriptor declares three optional nullable string
 * elements, and serialize, deserialize and childSerializers all follow its index order. serialize
 * omits fields still at their "" default, while deserialize records in a bitmask which fields
 * arrived and gives each missing one "". The file-level suppression lets the object use the
 * library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.remote2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object WrappedResponseErrorSerializer : GeneratedSerializer<WrappedResponseError> {
  /**
   * The order of the addElement calls fixes the indices 0..2 used by serialize and deserialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.common.utils.WrappedResponseError", this, 3).apply {
    // The true argument marks each element optional, so input that lacks it still decodes.
    addElement("timestamp", true)
    addElement("error", true)
    addElement("path", true)
  }

  override fun serialize(encoder: Encoder, value: WrappedResponseError) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // A field equal to its "" default is left out unless shouldEncodeElementDefault is true. A null value differs
    // from "" and is written.
    if((output.shouldEncodeElementDefault(desc, 0) || value.timestamp != "")) {
      output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.timestamp)
    }
    if((output.shouldEncodeElementDefault(desc, 1) || value.error != "")) {
      output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.error)
    }
    if((output.shouldEncodeElementDefault(desc, 2) || value.path != "")) {
      output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.path)
    }
    output.endStructure(desc)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
  }

  /**
   * One nullable String serializer per descriptor element, in the same order, so a null value is
   * accepted for any of the three.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializer = StringSerializer
    return arrayOf(
            serializer.nullable,
            serializer.nullable,
            serializer.nullable
    )
  }

  override fun deserialize(decoder: Decoder): WrappedResponseError {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    // seen turns false when decodeElementIndex returns -1, the decoder's signal that no elements
    // remain.
    var seen = true
    // Bit 1 marks timestamp as read, 2 error and 4 path; input carrying only error and path leaves
    // biteField at 6.
    var biteField = 0
    var error: String? = null
    var timestamp: String? = null
    var path: String? = null
    // Entries may arrive in any order. A repeated index passes the earlier value back to the decoder.
    // Index -1 ends the loop, and any other unknown index throws.
    while(seen) {
      val index = composite.decodeElementIndex(desc)
      when(index) {
        -1 -> {
          seen = false
        }
        0 -> {
          timestamp = composite.decodeNullableSerializableElement(desc, 0, StringSerializer, timestamp)
          biteField = biteField or 1
        }
        1 -> {
          error = composite.decodeNullableSerializableElement(desc, 1, StringSerializer, error)
          biteField = biteField or 2
        }
        2 -> {
          path = composite.decodeNullableSerializableElement(desc, 2, StringSerializer, path)
          biteField = biteField or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(desc)
    // Every field is overwritten: an unread one becomes "" but one read as null stays null, so
    // with biteField 6 timestamp is "" while error and path keep their decoded values.
    return WrappedResponseError().apply {
      this.timestamp = if((biteField and 1) == 0) "" else timestamp
      this.error = if((biteField and 2) == 0) "" else error
      this.path = if((biteField and 4) == 0) "" else path
    }
  }
}
