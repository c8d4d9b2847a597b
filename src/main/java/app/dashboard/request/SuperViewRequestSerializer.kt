/*
 * Converts a SuperViewRequest to and from a structure with one required element, "details", which
 * holds a list of SuperViewUsersRequest. The descriptor fixes details at index 0. deserialize
 * reads elements by the index the decoder reports, marks each one in a bit mask and fails when
 * details never arrived, while serialize writes the users property back at that same index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dashboard.request

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SuperViewRequestSerializer : GeneratedSerializer<SuperViewRequest> {
   /**
    * This declares exactly one element, and index 0 is the index deserialize matches and serialize
    * writes, so adding an element means extending both methods and childSerializers.
    */
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.dashboard.request.SuperViewRequest", this, 1).apply {
         addElement("details", isOptional = false)
      }

   // The serializer of SuperViewRequest's users list, written and read under "details"
   private val usersSerializer = ListSerializer(SuperViewUsersRequest.serializer())

   /**
    * Index 0 is the users list's serializer, the one deserialize and serialize use for "details".
    */
   override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(usersSerializer)

   @Suppress("UNCHECKED_CAST")
   override fun deserialize(decoder: Decoder): SuperViewRequest {
      val dec = decoder.beginStructure(descriptor)
      var sv_details: List<SuperViewUsersRequest>? = null
      var seenTags = 0

      loop@ while (true) {
         // Elements come in whatever order the input gives until the decoder returns DECODE_DONE;
         // any index other than 0 is rejected.
         when (val index = dec.decodeElementIndex(descriptor)) {
            DECODE_DONE -> break@loop
            0 -> {
               sv_details = dec.decodeSerializableElement(descriptor, 0, usersSerializer, sv_details)
               // Bit 0 records that "details" was read; without it decoding fails below.
               seenTags = seenTags or 0x0000_0001

            }
            else -> throw UnknownFieldException(index)
         }
      }
      dec.endStructure(descriptor)
      // For input with no details element the mask stays 0, and 0 and 1 gives 0, not 1, so the
      // missing element is reported here.
      if ((seenTags and 1) != 1) throwMissingFieldException(seenTags, 1, descriptor)
      // sv_details is non-null here because bit 0 is set only after a non-nullable list was
      // decoded into it.
      return SuperViewRequest(sv_details!!)
   }

   @Suppress("UNCHECKED_CAST")
   override fun serialize(encoder: Encoder, value: SuperViewRequest)
   = encoder.encodeStructure(descriptor) {
      encodeSerializableElement(descriptor, 0, usersSerializer, value.users)

   }

   override fun typeParametersSerializers(): Array<KSerializer<*>> =
      emptyArray()
}
