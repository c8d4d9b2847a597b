/*
 * Converts a PtclConnectionCheckoutRequest to and from any kotlinx.serialization format through a
 * fixed descriptor of 13 elements. serialize writes the twelve strings and then the nested
 * ProductData in index order. deserialize accepts elements in whatever order the decoder reports
 * them and sets one bit per index in a mask. It builds the object only after the mask shows that
 * every element arrived. The file-level suppression lets this code reach library-internal members
 * such as PluginGeneratedSerialDescriptor and throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object PtclConnectionCheckoutRequestSerializer : GeneratedSerializer<PtclConnectionCheckoutRequest> {
  /**
   * Each addElement position is the index that serialize and deserialize use, so reordering these
   * calls breaks both. The false flag marks an element as not optional, which is why deserialize
   * demands all 13.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.shop.request.checkout.PtclConnectionCheckoutRequest", this, 13).apply {
      addElement("fullName", false)
      addElement("contactNumber", false)
      addElement("email", false)
      addElement("cnic", false)
      addElement("city", false)
      addElement("sectorArea", false)
      addElement("shippingAddress", false)
      addElement("billingAddress", false)
      addElement("preferredDate", false)
      addElement("preferredTime", false)
      addElement("promoCode", false)
      addElement("categoryName", false)
      addElement("product", false)
  }

  /**
   * The request type has no generic parameters, so there are no type-argument serializers to
   * supply.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Writes every property unconditionally, empty strings included, at the index its name holds in
   * the descriptor.
   */
  public override fun serialize(encoder: Encoder, `value`: PtclConnectionCheckoutRequest): Unit {
    val composite = encoder.beginStructure(descriptor)
    composite.encodeStringElement(descriptor, 0, value.fullName)
    composite.encodeStringElement(descriptor, 1, value.contactNumber)
    composite.encodeStringElement(descriptor, 2, value.email)
    composite.encodeStringElement(descriptor, 3, value.cnic)
    composite.encodeStringElement(descriptor, 4, value.city)
    composite.encodeStringElement(descriptor, 5, value.sectorArea)
    composite.encodeStringElement(descriptor, 6, value.shippingAddress)
    composite.encodeStringElement(descriptor, 7, value.billingAddress)
    composite.encodeStringElement(descriptor, 8, value.preferredDate)
    composite.encodeStringElement(descriptor, 9, value.preferredTime)
    composite.encodeStringElement(descriptor, 10, value.promoCode)
    composite.encodeStringElement(descriptor, 11, value.categoryName)
    // The product is encoded as a nested structure by the ProductData serializer, not flattened
    // into this object's elements.
    composite.encodeSerializableElement(descriptor, 12, ProductData.serializer(), value.product)
    composite.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): PtclConnectionCheckoutRequest {
    var fullName: String? = null
    var contactNumber: String? = null
    var email: String? = null
    var cnic: String? = null
    var city: String? = null
    var sectorArea: String? = null
    var shippingAddress: String? = null
    var billingAddress: String? = null
    var preferredDate: String? = null
    var preferredTime: String? = null
    var promoCode: String? = null
    var categoryName: String? = null
    var product: ProductData? = null
    // Bit n is set when element n is read; for example, city at index 4 sets 1 shl 4, which is
    // 0x10.
    var seenMask = 0
    val composite = decoder.beginStructure(descriptor)
    while(true) {
      // An index of -1 means the decoder has no more elements, and any index beyond 12 is rejected
      // with UnknownFieldException. A repeated key overwrites the earlier value and sets the same
      // bit again.
      when (val index = composite.decodeElementIndex(descriptor)) {
        -1 -> break
        0 -> {
          fullName = composite.decodeStringElement(descriptor, 0)
          seenMask = seenMask or 1
        }
        1 -> {
          contactNumber = composite.decodeStringElement(descriptor, 1)
          seenMask = seenMask or 2
        }
        2 -> {
          email = composite.decodeStringElement(descriptor, 2)
          seenMask = seenMask or 4
        }
        3 -> {
          cnic = composite.decodeStringElement(descriptor, 3)
          seenMask = seenMask or 8
        }
        4 -> {
          city = composite.decodeStringElement(descriptor, 4)
          seenMask = seenMask or 0x10
        }
        5 -> {
          sectorArea = composite.decodeStringElement(descriptor, 5)
          seenMask = seenMask or 0x20
        }
        6 -> {
          shippingAddress = composite.decodeStringElement(descriptor, 6)
          seenMask = seenMask or 0x40
        }
        7 -> {
          billingAddress = composite.decodeStringElement(descriptor, 7)
          seenMask = seenMask or 0x80
        }
        8 -> {
          preferredDate = composite.decodeStringElement(descriptor, 8)
          seenMask = seenMask or 0x100
        }
        9 -> {
          preferredTime = composite.decodeStringElement(descriptor, 9)
          seenMask = seenMask or 0x200
        }
        10 -> {
          promoCode = composite.decodeStringElement(descriptor, 10)
          seenMask = seenMask or 0x400
        }
        11 -> {
          categoryName = composite.decodeStringElement(descriptor, 11)
          seenMask = seenMask or 0x800
        }
        12 -> {
          // When the element repeats, any product decoded earlier is passed in as the previous
          // value.
          product = composite.decodeSerializableElement(descriptor, 12, ProductData.serializer(), product)
          seenMask = seenMask or 0x1000
        }
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // All 13 elements are required
    if (8191 != (seenMask and 0x1fff)) {
      // 8191 is 0x1fff, with bits 0 to 12 all set. If only email is absent, the mask is 8187, and
      // the exception names the elements whose bits are clear.
      throwMissingFieldException(seenMask, 8191, descriptor)
    }
    // Each variable is assigned before its bit is set, so once the mask check passes none of these
    // non-null assertions can fail.
    return PtclConnectionCheckoutRequest(
      fullName = fullName!!,
      contactNumber = contactNumber!!,
      email = email!!,
      cnic = cnic!!,
      city = city!!,
      sectorArea = sectorArea!!,
      shippingAddress = shippingAddress!!,
      billingAddress = billingAddress!!,
      preferredDate = preferredDate!!,
      preferredTime = preferredTime!!,
      promoCode = promoCode!!,
      categoryName = categoryName!!,
      product = product!!,
    )
  }

  /**
   * Lists one serializer per element in descriptor order, twelve String serializers followed by
   * the ProductData one.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
      String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
      String.serializer(), ProductData.serializer())
}
