/*
 * Encodes and decodes SavedCardItemListResponse as eleven nullable string elements, walletId at
 * index 0 through isPrimary at index 10. serialize writes them all in index order. deserialize
 * accepts them in any order, sets bit 1 shl index for each, and gives the mask to the checking
 * constructor so any absent key fails. This object is also what the list serializer in
 * DigitalWalletSavedCardResponse applies to each list entry.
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
object SavedCardItemListResponseSerializer : GeneratedSerializer<SavedCardItemListResponse> {
  /**
   * Assigned once in init; the element count 11 must equal the number of addElement calls that
   * follow.
   */
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.domain.models.payment.response.recharge.SavedCardItemListResponse",
        this, 11)
    // Each element is marked not optional, and the order here fixes the indexes used in serialize,
    // deserialize and childSerializers.
    serialDescriptor.addElement("walletId", false)
    serialDescriptor.addElement("profileStatus", false)
    serialDescriptor.addElement("walletMsisdn", false)
    serialDescriptor.addElement("saveDate", false)
    serialDescriptor.addElement("name", false)
    serialDescriptor.addElement("savedWalletId", false)
    serialDescriptor.addElement("msisdn", false)
    serialDescriptor.addElement("status", false)
    serialDescriptor.addElement("cnic", false)
    serialDescriptor.addElement("token", false)
    serialDescriptor.addElement("isPrimary", false)
    descriptor = serialDescriptor
  }

  /**
   * Fields are written as stored, so walletMsisdn, name and token go out in their stored form, not
   * as the values the get properties return.
   */
  override fun serialize(encoder: Encoder, value: SavedCardItemListResponse) {
    val serialDescriptor = descriptor
    val compositeEncoder = encoder.beginStructure(serialDescriptor)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), value.walletId)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.profileStatus)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), value.walletMsisdn)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), value.saveDate)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), value.name)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), value.savedWalletId)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), value.msisdn)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), value.status)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, String.serializer(), value.cnic)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), value.token)
    // isPrimary is a string, not a boolean, so its text passes through unchanged.
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), value.isPrimary)
    compositeEncoder.endStructure(serialDescriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Locals are declared in a different order from the indexes. This does no harm because each one
   * is matched by index, not position.
   */
  override fun deserialize(decoder: Decoder): SavedCardItemListResponse {
    val serialDescriptor = descriptor
    val compositeDecoder = decoder.beginStructure(serialDescriptor)
    var token: String? = null
    var isPrimary: String? = null
    var walletId: String? = null
    var profileStatus: String? = null
    var walletMsisdn: String? = null
    var saveDate: String? = null
    var name: String? = null
    var savedWalletId: String? = null
    var msisdn: String? = null
    var status: String? = null
    var cnic: String? = null
    var seen = 0
    var reading = true
    while (reading) {
      // -1 marks the end of the structure; an index above 10 throws UnknownFieldException.
      val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
      when (index) {
        -1 -> reading = false
        0 -> {
          walletId =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), walletId)
          // Bits double per index: walletId adds 1, cnic at index 8 adds 256 and isPrimary at
          // index 10 adds 1024, so all eleven sum to 2047.
          seen = seen or 1
        }
        1 -> {
          profileStatus =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), profileStatus)
          seen = seen or 2
        }
        2 -> {
          walletMsisdn =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), walletMsisdn)
          seen = seen or 4
        }
        3 -> {
          saveDate =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), saveDate)
          seen = seen or 8
        }
        4 -> {
          // name is kept in the stored form that getName later passes through decryptGcm.
          name =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), name)
          seen = seen or 16
        }
        5 -> {
          savedWalletId =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), savedWalletId)
          seen = seen or 32
        }
        6 -> {
          msisdn =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), msisdn)
          seen = seen or 64
        }
        7 -> {
          status =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), status)
          seen = seen or 128
        }
        8 -> {
          cnic =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, String.serializer(), cnic)
          seen = seen or 256
        }
        9 -> {
          token =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), token)
          // This is token's bit; a token sent as null still counts as present.
          seen = seen or 512
        }
        10 -> {
          isPrimary =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), isPrimary)
          seen = seen or 1024
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure before construction, so the decoder has consumed the whole object even
    // when the mask check then throws.
    compositeDecoder.endStructure(serialDescriptor)
    // The mask comes first, then the fields in index order, as the checking constructor expects.
    return SavedCardItemListResponse(seen, walletId, profileStatus, walletMsisdn, saveDate, name, savedWalletId, msisdn, status, cnic,
        token, isPrimary)
  }

  /**
   * One nullable String serializer per element, eleven in index order.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable
    )
  }
}
