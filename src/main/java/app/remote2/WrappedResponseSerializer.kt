/*
 * Converts WrappedResponse<T> to and from kotlinx.serialization formats, using a payload
 * serializer supplied per instance for the data element. All four elements are optional. Serialize
 * leaves out any element equal to its declared default unless the format requests defaults.
 * Deserialize records arrived elements in a bit mask and restores defaults for the rest. Both
 * directions use the same defaults ("", null, "000" and null), so a changed default on the class
 * must change in both places here.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.remote2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Takes the payload serializer, so one instance is built per type argument; it serves the data
 * element when encoding, decoding and reporting children.
 */
class WrappedResponseSerializer<T : Any>(val `data`: KSerializer<T>) :
    GeneratedSerializer<WrappedResponse<T>> {
  override val descriptor: SerialDescriptor

  init {
    val serialDesc =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.common.utils.WrappedResponse", this,
        4)
    // All four elements are optional, so decoding accepts input that lacks any of them.
    serialDesc.addElement("request", true)
    serialDesc.addElement("data", true)
    serialDesc.addElement("responseCode", true)
    serialDesc.addElement("responseDesc", true)
    descriptor = serialDesc
  }

  override fun serialize(encoder: Encoder, obj: WrappedResponse<T>) {
    val responseDesc = obj.responseDesc
    val responseCode = obj.responseCode
    val data = obj.data
    val request = obj.request
    val local_desc: SerialDescriptor = descriptor
    val local_output: CompositeEncoder = encoder.beginStructure(local_desc)
    // Elements still holding their default value are written only when the format asks for defaults
    if (local_output.shouldEncodeElementDefault(local_desc, 0) || request != "")
      local_output.encodeNullableSerializableElement(local_desc, 0, StringSerializer, obj.request)
    if (local_output.shouldEncodeElementDefault(local_desc, 1) || data != null)
      local_output.encodeNullableSerializableElement(local_desc, 1, this.`data`, obj.data)
    // With responseCode "000" and a format that skips defaults, this element is omitted; "001"
    // would be written.
    if (local_output.shouldEncodeElementDefault(local_desc, 2) || responseCode != "000")
      local_output.encodeNullableSerializableElement(local_desc, 2, StringSerializer, obj.responseCode)
    // responseDesc is compared to null, so a null description is written only when defaults are
    // requested.
    if (local_output.shouldEncodeElementDefault(local_desc, 3) || responseDesc != null)
      local_output.encodeNullableSerializableElement(local_desc, 3, StringSerializer, obj.responseDesc)
    local_output.endStructure(local_desc)
  }

  /**
   * Exposes the payload serializer as the single type-argument serializer of this instance.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return arrayOf( `data`)
  }

  override fun deserialize(decoder: Decoder): WrappedResponse<T> {
    var local_flags: Int
    var loop_flag: Boolean
    var local_index: Int
    val local_desc: SerialDescriptor = descriptor
    val local_input: CompositeDecoder = decoder.beginStructure(local_desc)
    // These locals start as null whatever the declared defaults are; the defaults are restored
    // after the loop from the mask.
    var local_request: String? = null
    var local_data: T? = null
    var local_responseCode: String? = null
    var local_responseDesc: String? = null
    local_flags = 0
    loop_flag = true
    while (loop_flag) {
      local_index = local_input.decodeElementIndex(local_desc)
      when (local_index) {
        CompositeDecoder.DECODE_DONE -> loop_flag = false
        0 -> {
          local_request = local_input.decodeNullableSerializableElement(local_desc, 0,
                                                                        StringSerializer, local_request)
          local_flags = local_flags or 1
        }
        1 -> {
          // A null payload in the input is kept as null with bit 2 set.
          local_data = local_input.decodeNullableSerializableElement(local_desc, 1, `data`, local_data)
          local_flags = local_flags or 2
        }
        2 -> {
          local_responseCode = local_input.decodeNullableSerializableElement(local_desc, 2,
                                                                             StringSerializer, local_responseCode)
          local_flags = local_flags or 4
        }
        3 -> {
          local_responseDesc = local_input.decodeNullableSerializableElement(local_desc, 3,
                                                                             StringSerializer, local_responseDesc)
          local_flags = local_flags or 8
        }
        else -> throw UnknownFieldException(local_index)
      }
    }
    local_input.endStructure(local_desc)
    // Built with the no-argument defaults, then every property is overwritten by the branches
    // below.
    val local_result = WrappedResponse<T>()
    // Elements missing from the input fall back to their defaults
    if (local_flags and 1 == 0)
      local_result.request = ""
    else
      local_result.request = local_request
    if (local_flags and 2 == 0)
      local_result.data = null
    else
      local_result.data = local_data
    // An explicit null responseCode sets bit 4 and stays null; only a missing key gets "000".
    // Input with just data gives mask 2, so request becomes "" and responseCode "000".
    if (local_flags and 4 == 0)
      local_result.responseCode = "000"
    else
      local_result.responseCode = local_responseCode
    if (local_flags and 8 == 0)
      local_result.responseDesc = null
    else
      local_result.responseDesc = local_responseDesc
    return local_result
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val local_stringSerial = StringSerializer.nullable
    // Wrapped as nullable because data is nullable in WrappedResponse.
    val local_dataSerial = (`data` as KSerializer<Any>).nullable
    return arrayOf( local_stringSerial, local_dataSerial, local_stringSerial, local_stringSerial)
  }
}
