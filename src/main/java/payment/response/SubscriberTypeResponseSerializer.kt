/*
 * Converts SubscriberTypeResponse to and from four nullable string elements at indexes 0 to 3, in
 * the constructor's order. Decoding records which indexes arrived and calls b1_2.h when any is
 * missing. Encoding writes all four fields every time, nulls included.
 */
package payment.response

import kotlinx.serialization.KSerializer
import app.serial.UnknownFieldException
import serialization.ext.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import wo.GeneratedSerializer
import wo.PluginGeneratedSerialDescriptor
import wo.StringSerializer
import wo.b1_2
import yo.y_2

public object SubscriberTypeResponseSerializer : GeneratedSerializer<SubscriberTypeResponse> {
  /**
   * Every element is registered with the flag false, unlike the card serializer, which lines up
   * with the required-field check in deserialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.payment.response.SubscriberTypeResponse", this, 4).apply {
    addElement("subscriberType", false)
    addElement("minimumAmount", false)
    addElement("maximumAmount", false)
    addElement("network", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return b1_2.b
  }

  override fun deserialize(decoder: Decoder): SubscriberTypeResponse {
    val serialDesc = this.descriptor
    val dd = decoder.beginStructure(serialDesc)
    var loop = true
    // bit n of idx is set once element n has been read
    var idx = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    // Indexes arrive in decoder order, and a repeated index overwrites the earlier value; -1 ends
    // the loop and anything above 3 throws UnknownFieldException.
    while(loop) {
      when(val decodedIndex = dd.decodeElementIndex(serialDesc)) {
        -1 -> loop = false
        0 -> {
          local0 = dd.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, local0)
          idx = idx or 0b1
        }
        1 -> {
          local1 = dd.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, local1)
          idx = idx or 0b10
        }
        2 -> {
          local2 = dd.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, local2)
          idx = idx or 0b100
        }
        3 -> {
          local3 = dd.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, local3)
          idx = idx or 0b1000
        }
        else -> throw UnknownFieldException(decodedIndex)
      }
    }
    dd.endStructure(serialDesc)
    // all four elements are required
    if (0b1111 != (idx and 0b1111)) {
      // Called with the bits read and the mask of required bits; for input holding only
      // subscriberType and network, idx is 0b1001, which differs from 0b1111, so this runs.
      b1_2.h(idx, 0b1111, serialDesc)
    }
    // Arguments follow descriptor order, so index 1 becomes minimumAmount and index 2 becomes
    // maximumAmount.
    return SubscriberTypeResponse(
      when {
        (idx and 0b1) == 0 -> null
        else -> local0
      }
      ,
      when {
        (idx and 0b10) == 0 -> null
        else -> local1
      }
      ,
      when {
        (idx and 0b100) == 0 -> null
        else -> local2
      }
      ,
      when {
        (idx and 0b1000) == 0 -> null
        else -> local3
      }
      ,
    )
  }

  /**
   * Fields are written unconditionally, so a null property still produces an entry for its index.
   */
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `obj`: SubscriberTypeResponse) {
    val serialDesc = this.descriptor
    val celd = y_2(encoder).a(serialDesc)
    celd.o(serialDesc, 0, StringSerializer, `obj`.subscriberType)
    celd.o(serialDesc, 1, StringSerializer, `obj`.minimumAmount)
    celd.o(serialDesc, 2, StringSerializer, `obj`.maximumAmount)
    celd.o(serialDesc, 3, StringSerializer, `obj`.network)
    celd.u(serialDesc)
  }
}
