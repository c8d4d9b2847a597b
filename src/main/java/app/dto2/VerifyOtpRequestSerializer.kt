/*
 * Implements the GeneratedSerializer contract for VerifyOtpRequest using kotlinx.serialization
 * internals, which is why invisible-member errors are suppressed for the file. One shared
 * descriptor lists the four keys in a fixed index order: loginId, otp, usecase, childId.
 * Deserialize, serialize and childSerializers all depend on that order. Decoding collects elements
 * in whatever order the input gives them, then uses a bitmask to reject input missing any of the
 * three required strings. Encoding always writes those three strings and writes childId only when
 * it is non-null or the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dto2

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object VerifyOtpRequestSerializer : GeneratedSerializer<VerifyOtpRequest> {
            /**
             * The second argument of addElement marks an element optional. Only childId is
             * optional, matching its null default in VerifyOtpRequest. The indexes 0 to 3 assigned
             * here are the ones used below.
             */
            private val generatedDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.login.verifyotp.VerifyOtpRequest", this, 4).apply {
                        addElement("loginId", false)
                        addElement("otp", false)
                        addElement("usecase", false)
                        addElement("childId", true)
            }
            override val descriptor: SerialDescriptor get() = generatedDescriptor
            override fun deserialize(decoder: Decoder): VerifyOtpRequest {
                        val composite = decoder.beginStructure(generatedDescriptor)
                        var loginId: String? = null
                        var otp: String? = null
                        var useCase: String? = null
                        var childId: String? = null
                        var reading = true
                        // Records which elements were read, one bit per index: 1 for loginId, 2
                        // for otp, 4 for usecase and 8 for childId. For example, input with only
                        // loginId and usecase leaves seen at 1 or 4 = 5.
                        var seen = 0
                        while (reading) {
                                    // Elements arrive in input order, not descriptor order. An
                                    // index of -1 means the structure has no more elements, and
                                    // any index outside 0 to 3 is rejected.
                                    when (val index = composite.decodeElementIndex(generatedDescriptor)) {
                                                -1    -> reading = false
                                                0     -> {
                                                            loginId = composite.decodeStringElement(generatedDescriptor, 0)
                                                            seen = seen or 1
                                                }
                                                1     -> {
                                                            otp = composite.decodeStringElement(generatedDescriptor, 1)
                                                            seen = seen or 2
                                                }
                                                2     -> {
                                                            useCase = composite.decodeStringElement(generatedDescriptor, 2)
                                                            seen = seen or 4
                                                }
                                                3     -> {
                                                            // The previously decoded childId is passed as the
                                                            // old value, and an explicit null in the input
                                                            // decodes to null.
                                                            childId = composite.decodeNullableSerializableElement(generatedDescriptor, 3, String.serializer(), childId)
                                                            seen = seen or 8
                                                }
                                                else -> throw UnknownFieldException(index)
                                    }
                        }
                        composite.endStructure(generatedDescriptor)
                        // loginId, otp and usecase are required
                        if (seen and 7 != 7) {
                                    // With seen = 5, the check gives 5 and 7 = 5, which is not 7.
                                    // The throw then reports the element whose bit is clear, here
                                    // otp.
                                    throwMissingFieldException(seen, 7, generatedDescriptor)
                        }

                        // The assertions hold because the mask check above has already thrown if
                        // any of the three required strings was not decoded. childId stays null
                        // when the key was absent.
                        return VerifyOtpRequest(loginId!!, otp!!, useCase!!, childId)
            }

            override fun serialize(encoder: Encoder, value: VerifyOtpRequest) {
                        val composite = encoder.beginStructure(generatedDescriptor)
                        val loginId = value.loginId
                        // The property updateProfileNumber is written under the descriptor's
                        // childId key at index 3.
                        val childId = value.updateProfileNumber
                        composite.encodeStringElement(generatedDescriptor, 0, loginId)
                        composite.encodeStringElement(generatedDescriptor, 1, value.otp)
                        composite.encodeStringElement(generatedDescriptor, 2, value.useCase)
                        // With a null childId and an encoder that does not request defaults, the
                        // key is left out entirely. A non-null value is always written.
                        if (composite.shouldEncodeElementDefault(generatedDescriptor, 3) || childId != null) {
                                    composite.encodeNullableSerializableElement(generatedDescriptor, 3, String.serializer(), childId)
                        }

                        composite.endStructure(generatedDescriptor)
            }

            /**
             * The serializers are listed in the same index order as the descriptor, and only the
             * childId serializer accepts null.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable)
}
