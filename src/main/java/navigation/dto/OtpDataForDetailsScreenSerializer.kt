/*
 * Encodes and decodes OTPDataForDetailsScreen by hand, using the kotlinx.serialization element
 * protocol and an eight-element descriptor. serialize writes the elements in declaration order. It
 * skips the four optional ones when they hold their default, unless the format asks for defaults.
 * deserialize takes elements in whatever order the decoder reports them and records each one in a
 * bit mask. It then checks the required bits and fills in defaults for optional elements it never
 * saw. The descriptor, childSerializers and both methods must agree on every element index.
 */
package navigation.dto

import app.serial.UnknownFieldException
import kotlinx.serialization.KSerializer
import app.serialization.ext.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import serialization.internal.GeneratedSerializer
import serialization.internal.GeneratedSerializers
import serialization.internal.PluginGeneratedSerialDescriptor
import serialization.internal.StringSerializer

object OtpDataForDetailsScreenSerializer : GeneratedSerializer<OTPDataForDetailsScreen> {
    override fun serialize(
        encoder: Encoder,
        value: OTPDataForDetailsScreen,
    ) {
        val emailUpdate = value.emailUpdate
        val numberUpdate = value.numberUpdate
        val currentNumber = value.currentNumber
        val primaryMsisdn = value.primaryMsisdn
        val userName = value.userName
        val output = encoder.beginStructure(descriptor)
        // emailUpdate is written only when the format wants defaults or the value differs from
        // "0". For example, with defaults off, "0" is omitted and deserialize restores it.
        if (output.shouldEncodeElementDefault(descriptor, 0) || emailUpdate != "0") {
            output.encodeStringElement(descriptor, 0, emailUpdate)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || numberUpdate != "0") {
            output.encodeStringElement(descriptor, 1, numberUpdate)
        }
        output.encodeStringElement(descriptor, 2, currentNumber)
        output.encodeStringElement(descriptor, 3, value.currentEmail)
        // A null primaryMsisdn differs from the default "", so it is still written, as null.
        if (output.shouldEncodeElementDefault(descriptor, 4) || primaryMsisdn != "") {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, primaryMsisdn)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || userName != "") {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, userName)
        }
        // subscriberType and network have no default, so they are always written, even when null.
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.subscriberType)
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.network)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = GeneratedSerializers.typeParametersSerializers

    override fun deserialize(decoder: Decoder): OTPDataForDetailsScreen {
        val input = decoder.beginStructure(descriptor)
        // Bit n of seen is set when element n is decoded; for example, currentNumber sets 0x4.
        var seen = 0
        var emailUpdate: String? = null
        var numberUpdate: String? = null
        var currentNumber: String? = null
        var currentEmail: String? = null
        var primaryMsisdn: String? = null
        var userName: String? = null
        var subscriberType: String? = null
        var network: String? = null
        var notDone = true
        while (notDone) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> notDone = false
                0 -> {
                    emailUpdate = input.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    numberUpdate = input.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    currentNumber = input.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    currentEmail = input.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    // The current value is passed as the previous one, so a decoder that meets
                    // this element twice can merge or replace it.
                    primaryMsisdn = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, primaryMsisdn)
                    seen = seen or 0x10
                }
                5 -> {
                    userName = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, userName)
                    seen = seen or 0x20
                }
                6 -> {
                    subscriberType = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, subscriberType)
                    seen = seen or 0x40
                }
                7 -> {
                    network = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, network)
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // currentNumber, currentEmail, subscriberType and network are required
        if ((seen and 0xcc) != 0xcc) {
            // 0xcc covers bits 2, 3, 6 and 7. For example, seen = 0x4f lacks bit 7 (network), so
            // the missing-field exception is raised.
            GeneratedSerializers.throwMissingFieldException(seen, 0xcc, descriptor)
        }
        // An unseen emailUpdate or numberUpdate falls back to "0". primaryMsisdn and userName test
        // their bits instead, so that an explicit null stays null rather than becoming "". The !!
        // cannot fail, because bits 2 and 3 were checked above.
        return OTPDataForDetailsScreen(emailUpdate ?: "0", numberUpdate ?: "0", currentNumber!!, currentEmail!!, if ((seen and 0x10) == 0) "" else primaryMsisdn, if ((seen and 0x20) == 0) "" else userName, subscriberType, network)
    }

    /**
     * The order matches the descriptor's element indices, and the last four entries accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("work.space.superapp.data.navigation.dto.OTPDataForDetailsScreen", this, 8).apply {
            // isOptional marks the elements with constructor defaults, which the input may leave
            // out.
            addElement("emailUpdate", isOptional = true)
            addElement("numberUpdate", isOptional = true)
            addElement("currentNumber", isOptional = false)
            addElement("currentEmail", isOptional = false)
            addElement("primaryMsisdn", isOptional = true)
            addElement("userName", isOptional = true)
            addElement("subscriberType", isOptional = false)
            addElement("network", isOptional = false)
        }
}
