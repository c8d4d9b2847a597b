/*
 * Converts a SchedulePaymentsListItemResponse to and from a structure of 25 nullable string
 * elements. One index scheme ties the parts together: the addElement order, the childSerializers
 * array, the index in each encode call and each decode branch, and the constructor arguments all
 * put scheduleName at 0 and offerName at 24. serialize writes all 25 in that order. deserialize
 * accepts elements in whatever order the decoder reports them, holds each in a local that starts
 * as null, and builds the entry once the decoder reports no more.
 */
package app.schedulepayment2

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.generated.EMPTY_SERIALIZERS
import app.generated.GeneratedSerializer
import app.generated.PluginGeneratedSerialDescriptor
import app.generated.StringSerializer
import app.serial.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import serialization.ext.nullable

/**
 * Apart from the descriptor built once at initialisation, the object keeps no state, so the same
 * instance serves every encode and decode.
 */
object SchedulePaymentsListItemResponseSerializer : GeneratedSerializer<SchedulePaymentsListItemResponse> {
    /**
     * The count passed here, 25, must equal the number of addElement calls below. Inserting a name
     * partway through would shift every later index, and the matching encode calls, decode
     * branches and childSerializers entries would all have to be renumbered with it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("work.space.superapp.data.remote.dto.schedulepayment.response.SchedulePaymentsListItemResponse", this, 25).apply {
        // The names given here are the element names the encoder writes and the decoder matches
        // on. Each element is added with false as its second argument.
        addElement("scheduleName", false)
        addElement("scheduleType", false)
        addElement("savedCardId", false)
        addElement("nextExecutionDelay", false)
        addElement("expiryDate", false)
        addElement("amount", false)
        addElement("nextExecutionDate", false)
        addElement("schedulerId", false)
        addElement("executionDate", false)
        addElement("productNo", false)
        addElement("productType", false)
        addElement("status", false)
        addElement("mask", false)
        addElement("walletId", false)
        addElement("savedWalletId", false)
        addElement("scheduledOn", false)
        // schedularId at index 16 is a separate element from schedulerId at index 7, and each one
        // round-trips on its own.
        addElement("schedularId", false)
        addElement("scheduledFor", false)
        // schedularExpiryDate at index 18 is likewise separate from expiryDate at index 4.
        addElement("schedularExpiryDate", false)
        addElement("txnType", false)
        addElement("frequency", false)
        addElement("nextPaymentOn", false)
        addElement("walletMsisdn", false)
        addElement("product", false)
        addElement("offerName", false)
    }
    /**
     * There is one entry per element in index order, all of them the same nullable string
     * serializer, so the array length has to track the descriptor's count of 25.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )
    /**
     * Writes all 25 properties in index order 0 to 24. The index passed with each value must match
     * the position of its name in the descriptor, or the value goes out under another field's
     * name.
     */
    override fun serialize(encoder: Encoder, value: SchedulePaymentsListItemResponse) {
        // The same descriptor is passed to beginStructure, to every element call and to
        // endStructure.
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // The call is made for every property whether or not it is null; whether a null appears in
        // the output is left to the encoder.
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.scheduleName)
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.scheduleType)
        output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, value.savedCardId)
        output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, value.nextExecutionDelay)
        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, value.expiryDate)
        output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, value.amount)
        output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer, value.nextExecutionDate)
        output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer, value.schedulerId)
        output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer, value.executionDate)
        output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer, value.productNo)
        output.encodeNullableSerializableElement(serialDesc, 10, StringSerializer, value.productType)
        // status is a var, so the value written is whatever it holds at the moment serialize runs.
        output.encodeNullableSerializableElement(serialDesc, 11, StringSerializer, value.status)
        output.encodeNullableSerializableElement(serialDesc, 12, StringSerializer, value.mask)
        output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer, value.walletId)
        output.encodeNullableSerializableElement(serialDesc, 14, StringSerializer, value.savedWalletId)
        output.encodeNullableSerializableElement(serialDesc, 15, StringSerializer, value.scheduledOn)
        output.encodeNullableSerializableElement(serialDesc, 16, StringSerializer, value.schedularId)
        output.encodeNullableSerializableElement(serialDesc, 17, StringSerializer, value.scheduledFor)
        output.encodeNullableSerializableElement(serialDesc, 18, StringSerializer, value.schedularExpiryDate)
        output.encodeNullableSerializableElement(serialDesc, 19, StringSerializer, value.txnType)
        output.encodeNullableSerializableElement(serialDesc, 20, StringSerializer, value.frequency)
        output.encodeNullableSerializableElement(serialDesc, 21, StringSerializer, value.nextPaymentOn)
        output.encodeNullableSerializableElement(serialDesc, 22, StringSerializer, value.walletMsisdn)
        output.encodeNullableSerializableElement(serialDesc, 23, StringSerializer, value.product)
        // offerName is the last element, and index 24 is the highest index the descriptor has.
        output.encodeNullableSerializableElement(serialDesc, 24, StringSerializer, value.offerName)
        // Closes the structure opened by beginStructure, after every element has been written.
        output.endStructure(serialDesc)
    }
    /**
     * The data class has no type parameters, so there are no type-argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZERS
    /**
     * Elements are read in the order the decoder reports them, not necessarily 0 to 24, so each
     * value is routed to its own local by index. The loop ends only when decodeElementIndex
     * returns -1.
     */
    override fun deserialize(decoder: Decoder): SchedulePaymentsListItemResponse {
        val serialDesc = descriptor
        // Every element read between here and endStructure goes through this same input.
        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        // Each local starts as null, and that null becomes the field's value when its element
        // never arrives. For example, input carrying only amount and status builds an entry whose
        // other 23 fields are null.
        var scheduleName: String? = null
        var scheduleType: String? = null
        var savedCardId: String? = null
        var nextExecutionDelay: String? = null
        var expiryDate: String? = null
        var amount: String? = null
        var nextExecutionDate: String? = null
        var schedulerId: String? = null
        var executionDate: String? = null
        var productNo: String? = null
        var productType: String? = null
        var status: String? = null
        var mask: String? = null
        var walletId: String? = null
        var savedWalletId: String? = null
        var scheduledOn: String? = null
        var schedularId: String? = null
        var scheduledFor: String? = null
        var schedularExpiryDate: String? = null
        var txnType: String? = null
        var frequency: String? = null
        var nextPaymentOn: String? = null
        var walletMsisdn: String? = null
        var product: String? = null
        var offerName: String? = null
        var bits0 = 0
        var decoding: Boolean = true
        while (decoding) {
            // The returned index picks the branch: 0 to 24 map to the descriptor's elements, -1
            // stops the loop, and any other value throws UnknownFieldException, so no entry is
            // built.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // The local's current value goes in as the previous value and the result
                    // replaces it, so a repeated element keeps the value decoded last.
                    scheduleName = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer, scheduleName)
                    bits0 = bits0 or 0b00000000_00000001
                }
                1 -> {
                    scheduleType = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, scheduleType)
                    bits0 = bits0 or 0b00000000_00000010
                }
                2 -> {
                    savedCardId = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer, savedCardId)
                    bits0 = bits0 or 0b00000000_00000100
                }
                3 -> {
                    nextExecutionDelay = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer, nextExecutionDelay)
                    bits0 = bits0 or 0b00000000_00001000
                }
                4 -> {
                    expiryDate = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer, expiryDate)
                    bits0 = bits0 or 0b00000000_00010000
                }
                5 -> {
                    amount = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer, amount)
                    bits0 = bits0 or 0b00000000_00100000
                }
                6 -> {
                    nextExecutionDate = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer, nextExecutionDate)
                    bits0 = bits0 or 0b00000000_01000000
                }
                7 -> {
                    schedulerId = input.decodeNullableSerializableElement(serialDesc, 7, StringSerializer, schedulerId)
                    bits0 = bits0 or 0b00000000_10000000
                }
                8 -> {
                    executionDate = input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer, executionDate)
                    bits0 = bits0 or 0b00000001_00000000
                }
                9 -> {
                    productNo = input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer, productNo)
                    bits0 = bits0 or 0b00000010_00000000
                }
                10 -> {
                    productType = input.decodeNullableSerializableElement(serialDesc, 10, StringSerializer, productType)
                    bits0 = bits0 or 0b00000100_00000000
                }
                11 -> {
                    // Index 11 is status here, in serialize, and in the twelfth constructor
                    // argument.
                    status = input.decodeNullableSerializableElement(serialDesc, 11, StringSerializer, status)
                    bits0 = bits0 or 0b00001000_00000000
                }
                12 -> {
                    mask = input.decodeNullableSerializableElement(serialDesc, 12, StringSerializer, mask)
                    bits0 = bits0 or 0b00010000_00000000
                }
                13 -> {
                    walletId = input.decodeNullableSerializableElement(serialDesc, 13, StringSerializer, walletId)
                    bits0 = bits0 or 0b00100000_00000000
                }
                14 -> {
                    savedWalletId = input.decodeNullableSerializableElement(serialDesc, 14, StringSerializer, savedWalletId)
                    bits0 = bits0 or 0b01000000_00000000
                }
                15 -> {
                    scheduledOn = input.decodeNullableSerializableElement(serialDesc, 15, StringSerializer, scheduledOn)
                    bits0 = bits0 or 0b10000000_00000000
                }
                16 -> {
                    // Index 16 fills schedularId, not schedulerId; the two locals differ by one
                    // letter and are easy to swap when editing.
                    schedularId = input.decodeNullableSerializableElement(serialDesc, 16, StringSerializer, schedularId)
                    bits0 = bits0 or 0b00000001_00000000_00000000
                }
                17 -> {
                    scheduledFor = input.decodeNullableSerializableElement(serialDesc, 17, StringSerializer, scheduledFor)
                    bits0 = bits0 or 0b00000010_00000000_00000000
                }
                18 -> {
                    schedularExpiryDate = input.decodeNullableSerializableElement(serialDesc, 18, StringSerializer, schedularExpiryDate)
                    bits0 = bits0 or 0b00000100_00000000_00000000
                }
                19 -> {
                    txnType = input.decodeNullableSerializableElement(serialDesc, 19, StringSerializer, txnType)
                    bits0 = bits0 or 0b00001000_00000000_00000000
                }
                20 -> {
                    frequency = input.decodeNullableSerializableElement(serialDesc, 20, StringSerializer, frequency)
                    bits0 = bits0 or 0b00010000_00000000_00000000
                }
                21 -> {
                    nextPaymentOn = input.decodeNullableSerializableElement(serialDesc, 21, StringSerializer, nextPaymentOn)
                    bits0 = bits0 or 0b00100000_00000000_00000000
                }
                22 -> {
                    walletMsisdn = input.decodeNullableSerializableElement(serialDesc, 22, StringSerializer, walletMsisdn)
                    bits0 = bits0 or 0b01000000_00000000_00000000
                }
                23 -> {
                    product = input.decodeNullableSerializableElement(serialDesc, 23, StringSerializer, product)
                    bits0 = bits0 or 0b10000000_00000000_00000000
                }
                24 -> {
                    // Index 24 is the last branch. If the descriptor gained an element at index 25
                    // without a branch here, that index would fall to the else branch and throw
                    // UnknownFieldException.
                    offerName = input.decodeNullableSerializableElement(serialDesc, 24, StringSerializer, offerName)
                    bits0 = bits0 or 0b00000000_00000001_00000000_00000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This runs only after the decoder has returned -1, so every element it reported has been
        // read before the structure is closed.
        input.endStructure(serialDesc)
        // The arguments follow descriptor index order. All of them are String?, so swapping two
        // still compiles but silently mixes up the fields.
        return SchedulePaymentsListItemResponse(
            scheduleName, scheduleType, savedCardId, nextExecutionDelay, expiryDate, amount, nextExecutionDate,
            schedulerId, executionDate, productNo, productType, status, mask, walletId, savedWalletId, scheduledOn,
            schedularId, scheduledFor, schedularExpiryDate, txnType, frequency, nextPaymentOn, walletMsisdn, product,
            offerName,
        )
    }
}
