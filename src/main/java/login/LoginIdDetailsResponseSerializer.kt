/*
 * Converts LoginIdDetailsResponse to and from a structure of three required, nullable strings,
 * charji, bridavex and ptcl, at indices 0 to 2. deserialize reads them in any order, records each
 * index as a bit and passes the mask to the checking constructor of LoginIdDetailsResponse.
 * serialize writes the three properties back in index order.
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
object LoginIdDetailsResponseSerializer : GeneratedSerializer<LoginIdDetailsResponse> {
   /**
    * The element names and their order here fix indices 0 to 2 for every method below.
    */
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.login.logindetails.LoginIdDetailsResponse", this, 3).apply {
         addElement("charji", isOptional = false)
         addElement("bridavex", isOptional = false)
         addElement("ptcl", isOptional = false)
      }

   /**
    * The order must match the descriptor: charji, bridavex, then ptcl.
    */
   override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(String.serializer().nullable, String.serializer().nullable,
         String.serializer().nullable)

   /**
    * The loop runs until DECODE_DONE, and an index outside 0 to 2 throws UnknownFieldException at
    * once.
    */
   override fun deserialize(decoder: Decoder): LoginIdDetailsResponse {
      val dec = decoder.beginStructure(descriptor)
      var lid_charji: String? = null
      var lid_bridavex: String? = null
      var lid_ptcl: String? = null
      // The mask reaches 7 when all three elements were read; an explicit null still sets its bit.
      var seenTags = 0

      loop@ while (true) {
         when (val index = dec.decodeElementIndex(descriptor)) {
            DECODE_DONE -> break@loop
            0 -> {
               lid_charji = dec.decodeNullableSerializableElement(descriptor, 0,
                  String.serializer(), lid_charji)
               seenTags = seenTags or 0x0000_0001

            }
            1 -> {
               lid_bridavex = dec.decodeNullableSerializableElement(descriptor, 1,
                  String.serializer(), lid_bridavex)
               seenTags = seenTags or 0x0000_0002

            }
            2 -> {
               lid_ptcl = dec.decodeNullableSerializableElement(descriptor, 2,
                  String.serializer(), lid_ptcl)
               seenTags = seenTags or 0x0000_0004

            }
            else -> throw UnknownFieldException(index)
         }
      }
      // Closing the structure comes before the required-element check, which runs inside the
      // constructor called next.
      dec.endStructure(descriptor)
      return LoginIdDetailsResponse(seenTags,
         lid_charji,
         lid_bridavex,
         lid_ptcl)
   }

   /**
    * Null values are written as elements too, so each of the three indices is passed to the
    * encoder.
    */
   override fun serialize(encoder: Encoder, value: LoginIdDetailsResponse)
   = encoder.encodeStructure(descriptor) {
      encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.charji)

      encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.bridavex)

      encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.ptcl)

   }

   /**
    * The type has no type parameters, hence the empty array.
    */
   override fun typeParametersSerializers(): Array<KSerializer<*>> =
      emptyArray()
}
