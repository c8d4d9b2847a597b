/*
 * Serializes WrappedResultResponse with kotlinx.serialization through six optional nullable string
 * elements, indexed 0..5 by the descriptor. serialize writes only fields that differ from their
 * constructor defaults, unless the encoder asks for defaults. deserialize takes elements in
 * whatever order the decoder yields them, sets one bit per element read, and afterwards keeps read
 * values and restores the default of each unread field. An index outside 0..5 and -1 stops
 * decoding with UnknownFieldException.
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
object WrappedResultResponseSerializer : GeneratedSerializer<WrappedResultResponse> {
  /**
   * The order of the addElement calls fixes the indices 0..5. serialize, deserialize and
   * childSerializers all rely on that order.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.common.utils.WrappedResultResponse", this, 6).apply {
    // These element names are the keys a format such as JSON reads and writes, so they must match
    // the payload exactly.
    addElement("responseString", true)
    addElement("execTime", true)
    addElement("timeStamp", true)
    // The true flag lets the element be absent from input; the deserializer then restores its
    // constructor default.
    addElement("responseCode", true)
    addElement("responseDesc", true)
    addElement("responseConfig", true)
  }

  override fun serialize(encoder: Encoder, value: WrappedResultResponse) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // Each field is skipped when it equals its constructor default: null, "0", "0", "000", null,
    // null. shouldEncodeElementDefault forces every field to be written.
    if((output.shouldEncodeElementDefault(desc, 0) || value.responseString != null)) {
      output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.responseString)
    }
    // execTime is compared with "0", so a null or "" execTime is written while "0" is dropped.
    if((output.shouldEncodeElementDefault(desc, 1) || value.execTime != "0")) {
      output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.execTime)
    }
    if((output.shouldEncodeElementDefault(desc, 2) || value.timeStamp != "0")) {
      output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.timeStamp)
    }
    // The default here is the three-character "000", so a responseCode of "0" is still written.
    if((output.shouldEncodeElementDefault(desc, 3) || value.responseCode != "000")) {
      output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.responseCode)
    }
    if((output.shouldEncodeElementDefault(desc, 4) || value.responseDesc != null)) {
      output.encodeNullableSerializableElement(desc, 4, StringSerializer, value.responseDesc)
    }
    if((output.shouldEncodeElementDefault(desc, 5) || value.responseConfig != null)) {
      output.encodeNullableSerializableElement(desc, 5, StringSerializer, value.responseConfig)
    }
    output.endStructure(desc)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
  }

  /**
   * Six nullable String serializers, one per element in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializer = StringSerializer
    return arrayOf(
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable
    )
  }

  override fun deserialize(decoder: Decoder): WrappedResultResponse {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    var seen = true
    // Bits 1, 2, 4, 8, 16 and 32 record elements 0 through 5; input holding only responseCode and
    // responseDesc ends with 8 or 16, which is 24.
    var biteField = 0
    var responseString: String? = null
    var execTime: String? = null
    var timeStamp: String? = null
    var responseCode: String? = null
    var responseDesc: String? = null
    var responseConfig: String? = null
    // Runs until decodeElementIndex yields -1; entries can come in any order and each case hands
    // its value so far back to the decoder.
    while(seen) {
      val index = composite.decodeElementIndex(desc)
      when(index) {
        -1 -> {
          seen = false
        }
        0 -> {
          responseString = composite.decodeNullableSerializableElement(desc, 0, StringSerializer, responseString)
          biteField = biteField or 1
        }
        1 -> {
          execTime = composite.decodeNullableSerializableElement(desc, 1, StringSerializer, execTime)
          biteField = biteField or 2
        }
        2 -> {
          timeStamp = composite.decodeNullableSerializableElement(desc, 2, StringSerializer, timeStamp)
          biteField = biteField or 4
        }
        3 -> {
          responseCode = composite.decodeNullableSerializableElement(desc, 3, StringSerializer, responseCode)
          biteField = biteField or 8
        }
        4 -> {
          responseDesc = composite.decodeNullableSerializableElement(desc, 4, StringSerializer, responseDesc)
          biteField = biteField or 16
        }
        5 -> {
          responseConfig = composite.decodeNullableSerializableElement(desc, 5, StringSerializer, responseConfig)
          biteField = biteField or 32
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(desc)
    // Unread fields take their constructor defaults again while read ones keep the decoded value
    // even when null; with biteField 24, execTime and timeStamp become "0" and responseString and
    // responseConfig null.
    return WrappedResultResponse().apply {
      this.responseString = if((biteField and 1) == 0) null else responseString
      this.execTime = if((biteField and 2) == 0) "0" else execTime
      this.timeStamp = if((biteField and 4) == 0) "0" else timeStamp
      // A responseCode sent as an explicit null stays null, because only an unread field falls
      // back to "000".
      this.responseCode = if((biteField and 8) == 0) "000" else responseCode
      this.responseDesc = if((biteField and 16) == 0) null else responseDesc
      this.responseConfig = if((biteField and 32) == 0) null else responseConfig
    }
  }
}
