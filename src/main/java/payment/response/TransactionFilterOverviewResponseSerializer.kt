/*
 * Converts TransactionFilterOverviewResponse, built from type and value strings, to and from two
 * nullable string elements at indexes 0 and 1. Decoding collects the elements in any order, checks
 * that both were present, then constructs the response. Encoding writes both, nulls included.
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

public object TransactionFilterOverviewResponseSerializer : GeneratedSerializer<TransactionFilterOverviewResponse> {
  /**
   * Both elements are registered with the flag false, matching the two-bit check after decoding.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.payment.response.TransactionFilterOverviewResponse", this, 2).apply {
    addElement("type", false)
    addElement("value", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
    )
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return b1_2.b
  }

  override fun deserialize(decoder: Decoder): TransactionFilterOverviewResponse {
    val serialDesc = this.descriptor
    val dd = decoder.beginStructure(serialDesc)
    var loop = true
    // bit n of idx is set once element n has been read
    var idx = 0
    var local0: String? = null
    var local1: String? = null
    // A repeated index keeps the later value; -1 stops the loop and any other unknown index throws
    // UnknownFieldException.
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
        else -> throw UnknownFieldException(decodedIndex)
      }
    }
    dd.endStructure(serialDesc)
    // both elements are required
    if (0b11 != (idx and 0b11)) {
      // Reached when either bit is clear; for example, input with only value gives idx 0b10, which
      // is passed along with the mask 0b11.
      b1_2.h(idx, 0b11, serialDesc)
    }
    return TransactionFilterOverviewResponse(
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
    )
  }

  /**
   * Writes type then value in index order with no null check, so both entries always appear.
   */
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `obj`: TransactionFilterOverviewResponse) {
    val serialDesc = this.descriptor
    val celd = y_2(encoder).a(serialDesc)
    celd.o(serialDesc, 0, StringSerializer, `obj`.type)
    celd.o(serialDesc, 1, StringSerializer, `obj`.value)
    celd.u(serialDesc)
  }
}
