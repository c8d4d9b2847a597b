/*
 * Encodes and decodes GenerateOTPForWalletResponse as two nullable string elements,
 * otpExpiryTimeSeconds at index 0 and otpLength at index 1. deserialize loops over the indexes the
 * decoder reports and sets bit 0 or 1 as each is read. It then passes the mask to the checking
 * constructor, which throws unless both keys arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.recharge

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GenerateOTPForWalletResponseSerializer : GeneratedSerializer<GenerateOTPForWalletResponse> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.domain.models.payment.response.recharge.GenerateOTPForWalletResponse",
        this, 2)
    // Both elements are required, and the order in which they are added fixes the indexes used
    // below.
    serialDescriptor.addElement("otpExpiryTimeSeconds", false)
    serialDescriptor.addElement("otpLength", false)
    descriptor = serialDescriptor
  }

  override fun serialize(encoder: Encoder, value: GenerateOTPForWalletResponse) {
    val serialDescriptor = descriptor
    val compositeEncoder = encoder.beginStructure(serialDescriptor)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), value.otpExpiryTimeSeconds)
    // Both values are written even when null, in index order.
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.otpLength)
    compositeEncoder.endStructure(serialDescriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * A repeated key overwrites the earlier value; -1 ends the loop, and any other unknown index
   * throws UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): GenerateOTPForWalletResponse {
    val serialDescriptor = descriptor
    val compositeDecoder = decoder.beginStructure(serialDescriptor)
    var otpLength: String? = null
    var seen = 0
    var otpExpiryTimeSeconds: String?
    var reading: Boolean
    otpExpiryTimeSeconds = null
    reading = true
    while (reading) {
      val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
      when (index) {
        -1 -> reading = false
        0 -> {
          otpExpiryTimeSeconds = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), otpExpiryTimeSeconds) as String?
          seen = seen or 1
        }
        1 -> {
          otpLength = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), otpLength)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(serialDescriptor)
    // The mask goes second, between the two strings, because the checking constructor's parameter
    // order requires it there.
    return GenerateOTPForWalletResponse(otpExpiryTimeSeconds, seen, otpLength)
  }

  /**
   * The same nullable String serializer is used for both indexes, in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(
        stringSerializer.nullable,
        stringSerializer.nullable
    )
  }
}
