/*
 * Reads and writes CartProductResponse by hand against a 25-position descriptor. Writing, in a,
 * gets a composite from encoder.a, passes every property to composite.o in position order, and
 * finishes with composite.u. Reading, in c, takes ordinals from serialHelper.y until it returns
 * -1, stores each value in a local and sets that position's bit in a mask. After the loop only the
 * 19 required bits are checked, and then the object is built. d() returns one serializer per
 * position in the same order, b() hands back the shared b1_2.b array, and e() exposes the
 * descriptor. The add-on list at position 4 is the only position that uses
 * CartProductResponse.childSerializers; every other position uses o1_2.a.
 */
package shop.dto

import wo.b1_2
import wo.c0_2
import wo.d1_2
import wo.o1_2

/**
 * Descriptor names, encode order, d() entries and the decode ordinals all share the same 25
 * positions. Adding or reordering a field means changing all four together.
 */
object CartProductResponseSerializer : c0_2<CartProductResponse> {
    /**
     * The 25 matches the number of names listed below, and their order gives each field's position
     * as used by the index counters in a and c. The last six are optional and default to null.
     */
    private val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = d1_2("work.space.superapp.data.remote.dto.shop.CartProductResponse", this, 25).apply {
        // The boolean is false for exactly the 19 names whose bits make up the 0x7ffff mask
        // checked in c, so turning a name optional or required also means changing that mask.
        k("productId", false)
        k("productName", false)
        k("productPrice", false)
        k("totalAmount", false)
        k("addonItems", false)
        k("cartId", false)
        k("deliveryCharges", false)
        k("deliveryType", false)
        k("category", false)
        k("installationCharges", false)
        k("billingType", false)
        k("categoryLabel", false)
        k("latitude", false)
        k("longitude", false)
        k("address", false)
        k("ecareNameEn", false)
        k("ecareNameUr", false)
        k("deviceCompany", false)
        k("deviceModal", false)
        // The six names flagged true from here down line up with bits 19 to 24, which sit outside
        // the mask that c checks.
        k("productImage", true)
        k("productCode", true)
        k("packageName", true)
        k("packageDetails", true)
        k("validity", true)
        k("dataVolume", true)
    }

    /**
     * All 25 positions go to composite.o with no null or default check, so the six optional fields
     * are passed along even when they hold null.
     */
    override fun a(encoder: yo.y_2, value: CartProductResponse) {
        val composite: yo.y_2 = encoder.a(descriptor)
        val serialDesc = this.descriptor
        // Position 4 holds a List<CartAddOnResponse>?, so it needs the list serializer from
        // childSerializers[4] rather than o1_2.a. The !! holds because slot 4 is the only non-null
        // entry in that array.
        val codec: kotlinx.serialization.KSerializer<*> = CartProductResponse.childSerializers[4]!!.value
        // index++ runs in statement order, so each write's position follows its line: productId
        // gets 0 and dataVolume gets 24. Swapping two lines swaps their positions.
        var index = 0
        composite.o(serialDesc, index++, o1_2.a, value.productId)
        composite.o(serialDesc, index++, o1_2.a, value.productName)
        composite.o(serialDesc, index++, o1_2.a, value.productPrice)
        composite.o(serialDesc, index++, o1_2.a, value.totalAmount)
        // This write uses the unwrapped list serializer, while d() wraps the same serializer with
        // to.a_2.a at position 4.
        composite.o(serialDesc, index++, codec, value.addonItems)
        composite.o(serialDesc, index++, o1_2.a, value.cartId)
        composite.o(serialDesc, index++, o1_2.a, value.deliveryCharges)
        composite.o(serialDesc, index++, o1_2.a, value.deliveryType)
        composite.o(serialDesc, index++, o1_2.a, value.category)
        composite.o(serialDesc, index++, o1_2.a, value.installationCharges)
        composite.o(serialDesc, index++, o1_2.a, value.billingType)
        composite.o(serialDesc, index++, o1_2.a, value.categoryLabel)
        composite.o(serialDesc, index++, o1_2.a, value.latitude)
        composite.o(serialDesc, index++, o1_2.a, value.longitude)
        composite.o(serialDesc, index++, o1_2.a, value.address)
        composite.o(serialDesc, index++, o1_2.a, value.ecareNameEn)
        composite.o(serialDesc, index++, o1_2.a, value.ecareNameUr)
        composite.o(serialDesc, index++, o1_2.a, value.deviceCompany)
        composite.o(serialDesc, index++, o1_2.a, value.deviceModal)
        composite.o(serialDesc, index++, o1_2.a, value.productImage)
        composite.o(serialDesc, index++, o1_2.a, value.productCode)
        composite.o(serialDesc, index++, o1_2.a, value.packageName)
        composite.o(serialDesc, index++, o1_2.a, value.packageDetails)
        composite.o(serialDesc, index++, o1_2.a, value.validity)
        composite.o(serialDesc, index++, o1_2.a, value.dataVolume)
        // composite.u comes only after the 25th write, so every field has been passed to the
        // composite before it is closed.
        composite.u(serialDesc)
    }

    /**
     * There is one entry per position, in the same order as the descriptor and the writes, and
     * each entry is wrapped by to.a_2.a. A new field needs an entry here at its own index, or
     * every later entry shifts out of line.
     */
    override fun d(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(CartProductResponse.childSerializers[4]!!.value),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a),
        to.a_2.a(o1_2.a)
    )

    /**
     * Returns the shared b1_2.b array instead of building a new one, as the other two serializer
     * objects in this package do.
     */
    override fun b(): Array<kotlinx.serialization.KSerializer<*>> = b1_2.b
    /**
     * Every local starts at null, so a position absent from the input stays null. For the optional
     * six this matches the constructor's defaults.
     */
    override fun c(decoder: vo.b_2): CartProductResponse {
        val serialDesc = descriptor
        val serialHelper: vo.a_2 = decoder.w(serialDesc)
        val saveSerial = CartProductResponse.childSerializers
        var productId: String? = null
        var productName: String? = null
        var productPrice: String? = null
        var totalAmount: String? = null
        var addonItems: List<CartAddOnResponse>? = null
        var cartId: String? = null
        var deliveryCharges: String? = null
        var deliveryType: String? = null
        var category: String? = null
        var installationCharges: String? = null
        var billingType: String? = null
        var categoryLabel: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var address: String? = null
        var ecareNameEn: String? = null
        var ecareNameUr: String? = null
        var deviceCompany: String? = null
        var deviceModal: String? = null
        var productImage: String? = null
        var productCode: String? = null
        var packageName: String? = null
        var packageDetails: String? = null
        var validity: String? = null
        var dataVolume: String? = null
        var loop = true
        // Bit n is set once position n has been read. The 19 required fields fill bits 0 to 18, so
        // a complete read of them gives 0x7ffff (2^19 - 1 = 524287); the optional six use bits 19 to 24.
        var bitMask = 0
        while (loop) {
            // Ordinals come in the order y yields them, which need not be position order. Each
            // branch maps one ordinal to its local and to bit 1 shl n; for example, ordinal 4 sets
            // 0x10.
            val ordinal = serialHelper.y(serialDesc)
            when (ordinal) {
                -1 -> loop = false
                0 -> {
                    productId = serialHelper.e(serialDesc, 0, o1_2.a, productId)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    productName = serialHelper.e(serialDesc, 1, o1_2.a, productName)
                    bitMask = bitMask or 0x2
                }
                2 -> {
                    productPrice = serialHelper.e(serialDesc, 2, o1_2.a, productPrice)
                    bitMask = bitMask or 0x4
                }
                3 -> {
                    totalAmount = serialHelper.e(serialDesc, 3, o1_2.a, totalAmount)
                    bitMask = bitMask or 0x8
                }
                4 -> {
                    // The add-on list is read with the same lazy list serializer at
                    // childSerializers[4] that a uses to write position 4.
                    @Suppress("UNCHECKED_CAST")
                    addonItems = serialHelper.e(serialDesc, 4, saveSerial[4]!!.value, addonItems)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    cartId = serialHelper.e(serialDesc, 5, o1_2.a, cartId)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    deliveryCharges = serialHelper.e(serialDesc, 6, o1_2.a, deliveryCharges)
                    bitMask = bitMask or 0x40
                }
                7 -> {
                    deliveryType = serialHelper.e(serialDesc, 7, o1_2.a, deliveryType)
                    bitMask = bitMask or 0x80
                }
                8 -> {
                    category = serialHelper.e(serialDesc, 8, o1_2.a, category)
                    bitMask = bitMask or 0x100
                }
                9 -> {
                    installationCharges = serialHelper.e(serialDesc, 9, o1_2.a, installationCharges)
                    bitMask = bitMask or 0x200
                }
                10 -> {
                    billingType = serialHelper.e(serialDesc, 10, o1_2.a, billingType)
                    bitMask = bitMask or 0x400
                }
                11 -> {
                    categoryLabel = serialHelper.e(serialDesc, 11, o1_2.a, categoryLabel)
                    bitMask = bitMask or 0x800
                }
                12 -> {
                    latitude = serialHelper.e(serialDesc, 12, o1_2.a, latitude)
                    bitMask = bitMask or 0x1000
                }
                13 -> {
                    longitude = serialHelper.e(serialDesc, 13, o1_2.a, longitude)
                    bitMask = bitMask or 0x2000
                }
                14 -> {
                    address = serialHelper.e(serialDesc, 14, o1_2.a, address)
                    bitMask = bitMask or 0x4000
                }
                15 -> {
                    ecareNameEn = serialHelper.e(serialDesc, 15, o1_2.a, ecareNameEn)
                    bitMask = bitMask or 0x8000
                }
                16 -> {
                    ecareNameUr = serialHelper.e(serialDesc, 16, o1_2.a, ecareNameUr)
                    bitMask = bitMask or 0x10000
                }
                17 -> {
                    deviceCompany = serialHelper.e(serialDesc, 17, o1_2.a, deviceCompany)
                    bitMask = bitMask or 0x20000
                }
                18 -> {
                    deviceModal = serialHelper.e(serialDesc, 18, o1_2.a, deviceModal)
                    bitMask = bitMask or 0x40000
                }
                // Bits 19 to 24 are recorded for the optional fields, but the 0x7ffff check masks
                // them off, so their absence never reaches b1_2.h.
                19 -> {
                    productImage = serialHelper.e(serialDesc, 19, o1_2.a, productImage)
                    bitMask = bitMask or 0x80000
                }
                20 -> {
                    productCode = serialHelper.e(serialDesc, 20, o1_2.a, productCode)
                    bitMask = bitMask or 0x100000
                }
                21 -> {
                    packageName = serialHelper.e(serialDesc, 21, o1_2.a, packageName)
                    bitMask = bitMask or 0x200000
                }
                22 -> {
                    packageDetails = serialHelper.e(serialDesc, 22, o1_2.a, packageDetails)
                    bitMask = bitMask or 0x400000
                }
                23 -> {
                    validity = serialHelper.e(serialDesc, 23, o1_2.a, validity)
                    bitMask = bitMask or 0x800000
                }
                24 -> {
                    dataVolume = serialHelper.e(serialDesc, 24, o1_2.a, dataVolume)
                    bitMask = bitMask or 0x1000000
                }
                else -> throw so.i_2(ordinal)
            }
        }
        // serialHelper.A is called once the loop has ended and before the required-field check.
        serialHelper.A(serialDesc)
        // Every field but the optional six is required; a missing one raises the missing-field error
        if ((bitMask and 0x7ffff) != 0x7ffff) {
            // For example, if the input lacks only productName, the masked value is 0x7fffd, which
            // differs from 0x7ffff. h then receives that mask, the expected 0x7ffff and the
            // descriptor.
            b1_2.h(bitMask, 0x7ffff, descriptor)
        }
        // A bit is set whenever its position is read, whatever value comes back, so a required
        // field that arrived as null still passes the check. Every property here can therefore be
        // null.
        return CartProductResponse(
            productId = productId,
            productName = productName,
            productPrice = productPrice,
            totalAmount= totalAmount,
            addonItems = addonItems,
            cartId = cartId,
            deliveryCharges = deliveryCharges,
            deliveryType = deliveryType,
            category = category,
            installationCharges = installationCharges,
            billingType = billingType,
            categoryLabel = categoryLabel,
            latitude = latitude,
            longitude = longitude,
            address = address,
            ecareNameEn = ecareNameEn,
            ecareNameUr = ecareNameUr,
            deviceCompany = deviceCompany,
            deviceModal = deviceModal,
            productImage = productImage,
            productCode = productCode,
            packageName = packageName,
            packageDetails = packageDetails,
            validity = validity,
            dataVolume = dataVolume
        )
    }

    /**
     * Returns the same descriptor instance that a and c use.
     */
    override fun e(): kotlinx.serialization.descriptors.SerialDescriptor = descriptor
}
