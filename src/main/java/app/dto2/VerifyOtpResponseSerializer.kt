/*
 * Implements the GeneratedSerializer contract for VerifyOtpResponse, which has a single
 * customerDetails element. That element's content is handled by CustomerDetailsResponse's own
 * serializer, wrapped to accept null. Decoding requires the key to be present but allows its value
 * to be null, and encoding writes the element every time. Using a single-bit mask keeps the
 * missing-field check in the same shape as the request serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto2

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object VerifyOtpResponseSerializer : GeneratedSerializer<VerifyOtpResponse> {
            /**
             * The element is registered as not optional, so the missing-field check below applies
             * to it.
             */
            private val generatedDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.login.verifyotp.VerifyOtpResponse", this, 1).apply {
                        addElement("customerDetails", false)
            }
            override val descriptor: SerialDescriptor get() = generatedDescriptor
            override fun deserialize(decoder: Decoder): VerifyOtpResponse {
                        val composite = decoder.beginStructure(generatedDescriptor)
                        var customerDetails: CustomerDetailsResponse? = null
                        var reading = true
                        var seen = 0
                        while (reading) {
                                    when (val index = composite.decodeElementIndex(generatedDescriptor)) {
                                                -1    -> reading = false
                                                0     -> {
                                                            // An explicit null in the input yields a null
                                                            // customerDetails. Plain assignment of 1 is enough
                                                            // because this is the only bit. A repeated key
                                                            // overwrites the earlier value and passes it in as
                                                            // the old one.
                                                            customerDetails = composite.decodeNullableSerializableElement(generatedDescriptor, 0, CustomerDetailsResponse.serializer(), customerDetails)
                                                            seen = 1
                                                }
                                                else -> throw UnknownFieldException(index)
                                    }
                        }
                        composite.endStructure(generatedDescriptor)
                        // customerDetails is required, even though it may be null
                        if (seen and 1 != 1) {
                                    throwMissingFieldException(seen, 1, generatedDescriptor)
                        }
                        // The constructor receives whatever was decoded, including null.
                        return VerifyOtpResponse(customerDetails)
            }

            override fun serialize(encoder: Encoder, value: VerifyOtpResponse) {
                        val composite = encoder.beginStructure(generatedDescriptor)
                        // There is no shouldEncodeElementDefault check here, so a null
                        // customerDetails is still handed to the encoder. Whether it appears in
                        // the output is left to the format's own null handling.
                        composite.encodeNullableSerializableElement(generatedDescriptor, 0, CustomerDetailsResponse.serializer(), value.customerDetails)
                        composite.endStructure(generatedDescriptor)
            }

            /**
             * The single entry is nullable to match the nullable decode and encode calls above.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(CustomerDetailsResponse.serializer().nullable)
}
