/*
 * Encodes and decodes DigitalWalletResponse as a structure of nine nullable string elements,
 * indexed 0 to 8 in the order they are added to the descriptor. serialize writes every element in
 * that order. deserialize takes elements in whatever order the decoder reports them, stores each
 * in a local and sets the matching bit, then passes the mask to the checking constructor so an
 * absent key fails. childSerializers lists the same per-index serializers. The suppression lets
 * this file reach library members not visible outside it.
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
object DigitalWalletResponseSerializer : GeneratedSerializer<DigitalWalletResponse> {
  /**
   * Built once in init; the serial name given there, not the Kotlin class name, is the name this
   * structure reports to formats.
   */
  override val descriptor: SerialDescriptor

  init {
    val serialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.domain.models.payment.response.recharge.DigitalWalletResponse",
        this, 9)
    // false marks each element as not optional. The call order fixes the indexes that serialize,
    // deserialize and childSerializers all rely on, so reordering here means reordering all of
    // them.
    serialDescriptor.addElement("transactionId", false)
    serialDescriptor.addElement("date", false)
    serialDescriptor.addElement("time", false)
    serialDescriptor.addElement("amount", false)
    serialDescriptor.addElement("productName", false)
    serialDescriptor.addElement("totalAmount", false)
    serialDescriptor.addElement("status", false)
    serialDescriptor.addElement("paymentMode", false)
    serialDescriptor.addElement("paymentWallet", false)
    descriptor = serialDescriptor
  }

  /**
   * Each field goes out as a nullable element, so a null is handed to the encoder rather than
   * skipped here; whether it appears in the output is up to the encoder.
   */
  override fun serialize(encoder: Encoder, value: DigitalWalletResponse) {
    val serialDescriptor = descriptor
    val compositeEncoder = encoder.beginStructure(serialDescriptor)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), value.transactionId)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), value.date)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), value.time)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), value.amount)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), value.productName)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), value.totalAmount)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), value.status)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), value.paymentMode)
    compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, String.serializer(), value.paymentWallet)
    compositeEncoder.endStructure(serialDescriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Every local starts as null and is passed back as the old value on each read. If a key arrives
   * twice, the later value wins and its bit is simply set again.
   */
  override fun deserialize(decoder: Decoder): DigitalWalletResponse {
    val serialDescriptor = descriptor
    val compositeDecoder = decoder.beginStructure(serialDescriptor)
    var transactionId: String? = null
    var seen = 0
    var date: String? = null
    var time: String? = null
    var amount: String? = null
    var productName: String? = null
    var totalAmount: String? = null
    var status: String? = null
    var paymentMode: String? = null
    var paymentWallet: String? = null
    var reading: Boolean
    reading = true
    while (reading) {
      // The decoder returns the next element's index, or -1 once the structure has no more
      // elements, which ends the loop; an index outside 0 to 8 throws UnknownFieldException.
      val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
      when (index) {
        -1 -> reading = false
        0 -> {
          transactionId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), transactionId)
          // Each case sets bit 1 shl index, so index 3 (amount) adds 8, and all nine together make
          // 511.
          seen = seen or 1
        }
        1 -> {
          date = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), date)
          seen = seen or 2
        }
        2 -> {
          time = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), time)
          seen = seen or 4
        }
        3 -> {
          amount =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), amount)
          seen = seen or 8
        }
        4 -> {
          productName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), productName)
          seen = seen or 16
        }
        5 -> {
          totalAmount =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), totalAmount)
          seen = seen or 32
        }
        6 -> {
          status =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), status)
          seen = seen or 64
        }
        7 -> {
          paymentMode =
              compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), paymentMode)
          seen = seen or 128
        }
        8 -> {
          paymentWallet = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, String.serializer(), paymentWallet)
          seen = seen or 256
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The structure is ended before the object is built, so the decoder has consumed it even if
    // the constructor then throws.
    compositeDecoder.endStructure(serialDescriptor)
    // Argument order matches the checking constructor, with the mask first.
    return DigitalWalletResponse(seen, transactionId, date, time, amount, productName, totalAmount, status, paymentMode, paymentWallet)
  }

  /**
   * The same nullable String serializer sits at each of the nine indexes, matching what serialize
   * and deserialize use.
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
        stringSerializer.nullable
    )

  }
}
