/*
 * Encodes and decodes DigitalWalletSavedCardResponse as a structure with a single element, list at
 * index 0, using the list serializer held in the response's companion. deserialize reads until the
 * decoder reports done and records whether the list key appeared. The checking constructor then
 * throws if it did not.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.recharge

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DigitalWalletSavedCardResponseSerializer : GeneratedSerializer<DigitalWalletSavedCardResponse> {
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.domain.models.payment.response.recharge.DigitalWalletSavedCardResponse",
        this, 1)
    // The element is not optional, so the key must be present even when its value is null.
    serialDescriptor.addElement("list", false)
    descriptor = serialDescriptor
  }

  override fun serialize(encoder: Encoder, value: DigitalWalletSavedCardResponse) {
    val serialDescriptor = descriptor
    val compositeEncoder = encoder.beginStructure(serialDescriptor)
    // Reading value builds the shared ListSerializer on first use; a null list is passed to the
    // encoder as a null element.
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0,
        DigitalWalletSavedCardResponse.serializers[0].value,
        value.list)
    compositeEncoder.endStructure(serialDescriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun deserialize(decoder: Decoder): DigitalWalletSavedCardResponse {
    val serialDescriptor = descriptor
    val compositeDecoder = decoder.beginStructure(serialDescriptor)
    var seen = 0
    var list: List<SavedCardItemListResponse>? = null

    var reading: Boolean
    reading = true
    while (reading) {
      val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
      when (index) {
        -1 -> reading = false
        0 -> {
          list = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0,
              DigitalWalletSavedCardResponse.serializers[0].value,
              list)
          // With only one element, setting the mask to 1 outright is the same as or-ing in bit 0.
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(serialDescriptor)
    // seen is still 0 here if no list key arrived, which makes the constructor throw.
    return DigitalWalletSavedCardResponse(seen, list)
  }

  /**
   * This is the same shared list serializer, made nullable to match the nullable list field.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      DigitalWalletSavedCardResponse.serializers[0].value.nullable)
}
