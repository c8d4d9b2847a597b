/*
 * Converts PaymentCardResponse to and from eight nullable string elements whose indexes 0 to 7
 * follow the constructor's parameter order. The descriptor, childSerializers, deserialize and
 * serialize all address elements by these same indexes, so reordering one list without the others
 * would swap fields. Decoding accepts any subset of elements. Encoding leaves out null fields
 * unless a per-field condition says otherwise.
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

public object PaymentCardResponseSerializer : GeneratedSerializer<PaymentCardResponse> {
  /**
   * Every element is registered with the flag true, and deserialize matches that by turning any
   * absent element into null without raising an error.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.payment.response.PaymentCardResponse", this, 8).apply {
    addElement("savedCardId", true)
    addElement("brandName", true)
    addElement("isPrimary", true)
    addElement("cardId", true)
    addElement("mask", true)
    addElement("token", true)
    addElement("name", true)
    addElement("walletId", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return b1_2.b
  }

  /**
   * Reads elements in whatever order the decoder yields them until it returns -1, keeping the last
   * value for each index, then builds the object from the collected values.
   */
  override fun deserialize(decoder: Decoder): PaymentCardResponse {
    val serialDesc = this.descriptor
    val dd = decoder.beginStructure(serialDesc)
    var loop = true
    // bit n of idx is set once element n has been read
    var idx = 0
    // Each local holds the element whose index matches its suffix, and passing it back into the
    // decode call hands the decoder the value already read for that index.
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: String? = null
    var local6: String? = null
    var local7: String? = null
    // Any index outside 0 to 7 ends decoding with UnknownFieldException carrying that index.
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
        4 -> {
          local4 = dd.decodeNullableSerializableElement(serialDesc, 4, StringSerializer, local4)
          idx = idx or 0b10000
        }
        5 -> {
          local5 = dd.decodeNullableSerializableElement(serialDesc, 5, StringSerializer, local5)
          idx = idx or 0b100000
        }
        6 -> {
          local6 = dd.decodeNullableSerializableElement(serialDesc, 6, StringSerializer, local6)
          idx = idx or 0b1000000
        }
        7 -> {
          local7 = dd.decodeNullableSerializableElement(serialDesc, 7, StringSerializer, local7)
          idx = idx or 0b10000000
        }
        else -> throw UnknownFieldException(decodedIndex)
      }
    }
    // endStructure follows the loop so the structure opened by beginStructure is ended on the same
    // descriptor.
    dd.endStructure(serialDesc)
    // A cleared bit yields null, the same result as a field present with an explicit null; for
    // example, input with only cardId and mask leaves idx at 0b11000 (24), so the other six fields
    // are null.
    return PaymentCardResponse(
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
      when {
        (idx and 0b10000) == 0 -> null
        else -> local4
      }
      ,
      when {
        (idx and 0b100000) == 0 -> null
        else -> local5
      }
      ,
      when {
        (idx and 0b1000000) == 0 -> null
        else -> local6
      }
      ,
      when {
        (idx and 0b10000000) == 0 -> null
        else -> local7
      }
      ,
    )
  }

  /**
   * Writes fields in index order 0 to 7. A null field is written only when celd.v(serialDesc)
   * returns true, while a non-null field is always written.
   */
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `obj`: PaymentCardResponse) {
    val serialDesc = this.descriptor
    val celd = y_2(encoder).a(serialDesc)
    if (celd.v(serialDesc) || `obj`.savedCardId != null) {
      celd.o(serialDesc, 0, StringSerializer, `obj`.savedCardId)
    }
    if (celd.v(serialDesc) || `obj`.brandName != null) {
      celd.o(serialDesc, 1, StringSerializer, `obj`.brandName)
    }
    if (celd.v(serialDesc) || `obj`.isPrimary != null) {
      celd.o(serialDesc, 2, StringSerializer, `obj`.isPrimary)
    }
    if (celd.v(serialDesc) || `obj`.cardId != null) {
      celd.o(serialDesc, 3, StringSerializer, `obj`.cardId)
    }
    if (celd.v(serialDesc) || `obj`.mask != null) {
      celd.o(serialDesc, 4, StringSerializer, `obj`.mask)
    }
    if (celd.v(serialDesc) || `obj`.token != null) {
      celd.o(serialDesc, 5, StringSerializer, `obj`.token)
    }
    if (celd.v(serialDesc) || `obj`.name != null) {
      celd.o(serialDesc, 6, StringSerializer, `obj`.name)
    }
    if (celd.v(serialDesc) || `obj`.walletId != null) {
      celd.o(serialDesc, 7, StringSerializer, `obj`.walletId)
    }
    // celd.u is called once, after all eight field checks, on the same descriptor.
    celd.u(serialDesc)
  }
}
