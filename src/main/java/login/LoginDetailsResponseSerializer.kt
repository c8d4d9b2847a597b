/*
 * Converts LoginDetailsResponse to and from a structure of eight required, nullable elements: the
 * seven strings at indices 0 to 6 and the nested login id details at index 7. deserialize collects
 * the values and a bit mask of which indices appeared, then hands both to the mask-checking
 * constructor of LoginDetailsResponse, which throws if any element was absent. serialize writes
 * the eight properties back in index order and delegates index 7 to
 * LoginIdDetailsResponseSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package login

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LoginDetailsResponseSerializer : GeneratedSerializer<LoginDetailsResponse> {
   /**
    * The element order here defines the indices used by childSerializers, deserialize and
    * serialize, so all four must change together.
    */
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.login.logindetails.LoginDetailsResponse", this, 8).apply {
         addElement("bannerImage", isOptional = false)
         addElement("biometricDisplay", isOptional = false)
         addElement("appIcon", isOptional = false)
         addElement("loginVideo", isOptional = false)
         addElement("guestButtonDisplay", isOptional = false)
         addElement("showHelpAndSupport", isOptional = false)
         addElement("redirectionUrl", isOptional = false)
         addElement("loginIdDetails", isOptional = false)
      }

   /**
    * There is one entry per descriptor element, in the same order, and every entry is nullable
    * because every property is.
    */
   override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer().nullable, String.serializer().nullable,
         String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
         String.serializer().nullable, String.serializer().nullable, LoginIdDetailsResponseSerializer.nullable)

   override fun deserialize(decoder: Decoder): LoginDetailsResponse {
      val dec = decoder.beginStructure(descriptor)
      var ld_bannerImage: String? = null
      var ld_biometricDisplay: String? = null
      var ld_appIcon: String? = null
      var ld_loginVideo: String? = null
      var ld_guestButtonDisplay: String? = null
      var ld_showHelpAndSupport: String? = null
      var ld_redirectionUrl: String? = null
      var ld_loginIdDetails: LoginIdDetailsResponse? = null
      // Bit i is set when element i is read; with all eight elements present the mask is 0xFF,
      // which is 255.
      var seenTags = 0

      loop@ while (true) {
         when (val index = dec.decodeElementIndex(descriptor)) {
            DECODE_DONE -> break@loop
            0 -> {
               // An explicit null still reaches this branch and sets the bit, so null counts as
               // present; only an absent key leaves the bit clear.
               ld_bannerImage = dec.decodeNullableSerializableElement(descriptor, 0,
                  String.serializer(), ld_bannerImage)
               seenTags = seenTags or 0x0000_0001

            }
            1 -> {
               ld_biometricDisplay = dec.decodeNullableSerializableElement(descriptor, 1,
                  String.serializer(), ld_biometricDisplay)
               seenTags = seenTags or 0x0000_0002

            }
            2 -> {
               ld_appIcon = dec.decodeNullableSerializableElement(descriptor, 2,
                  String.serializer(), ld_appIcon)
               seenTags = seenTags or 0x0000_0004

            }
            3 -> {
               ld_loginVideo = dec.decodeNullableSerializableElement(descriptor, 3,
                  String.serializer(), ld_loginVideo)
               seenTags = seenTags or 0x0000_0008

            }
            4 -> {
               ld_guestButtonDisplay = dec.decodeNullableSerializableElement(descriptor, 4,
                  String.serializer(), ld_guestButtonDisplay)
               seenTags = seenTags or 0x0000_0010

            }
            5 -> {
               ld_showHelpAndSupport = dec.decodeNullableSerializableElement(descriptor, 5,
                  String.serializer(), ld_showHelpAndSupport)
               seenTags = seenTags or 0x0000_0020

            }
            6 -> {
               ld_redirectionUrl = dec.decodeNullableSerializableElement(descriptor, 6,
                  String.serializer(), ld_redirectionUrl)
               seenTags = seenTags or 0x0000_0040

            }
            7 -> {
               // The nested object is read by its own serializer, which checks its three elements
               // separately before this mask is examined.
               ld_loginIdDetails = dec.decodeNullableSerializableElement(descriptor, 7,
                  LoginIdDetailsResponseSerializer, ld_loginIdDetails)
               seenTags = seenTags or 0x0000_0080

            }
            else -> throw UnknownFieldException(index)
         }
      }
      // The structure is closed before construction, so a missing element is reported only after
      // the whole object has been read.
      dec.endStructure(descriptor)
      // Passing seenTags first selects the constructor that enforces the 255 mask; the primary
      // constructor would silently accept absent elements as null.
      return LoginDetailsResponse(seenTags,
         ld_bannerImage,
         ld_biometricDisplay,
         ld_appIcon,
         ld_loginVideo,
         ld_guestButtonDisplay,
         ld_showHelpAndSupport,
         ld_redirectionUrl,
         ld_loginIdDetails)
   }

   /**
    * Every element is handed to the encoder, null values included, in the same index order as the
    * descriptor.
    */
   override fun serialize(encoder: Encoder, value: LoginDetailsResponse)
   = encoder.encodeStructure(descriptor) {
      encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.bannerImage)

      encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.biometricDisplay)

      encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.appIcon)

      encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.loginVideo)

      encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.guestButtonDisplay)

      encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.showHelpAndSupport)

      encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.redirectionUrl)

      encodeNullableSerializableElement(descriptor, 7, LoginIdDetailsResponseSerializer, value.loginIdDetails)

   }

   /**
    * The type has no type parameters, so there are no serializers to report.
    */
   override fun typeParametersSerializers(): Array<KSerializer<*>> =
      emptyArray()
}
