/*
 * Holds the request for adding a product to a cart: sixteen string fields plus cartItems, a list
 * whose elements are encoded as add-on objects. AddToCartRequestSerializer builds instances
 * through the secondary constructor and passes it a bit mask of the fields it read. It also reads
 * the companion's lazySerializers to get the list serializer for index 16.
 */
package cartdto

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import internals.GeneratedSerializers

/**
 * The with argument makes AddToCartRequestSerializer the serializer for this type, so its
 * descriptor decides field names and order.
 */
@Serializable(with = AddToCartRequestSerializer::class)
data class AddToCartRequest(
    val productId: String,
    val productName: String,
    val category: String,
    val billingType: String,
    val deliveryType: String,
    val productPrice: String,
    val deliveryCharges: String,
    val totalAmount: String,
    val installationCharges: String,
    val latitude: String,
    val longitude: String,
    val address: String,
    val ecareNameEn: String,
    val ecareNameUr: String,
    val deviceModal: String,
    val deviceCompany: String,
    val cartItems: List<*>
) {
    // Used by the serializer: every bit of seen must be set, otherwise the missing fields are reported.
    constructor(
        seen: Int,
        productId: String?,
        productName: String?,
        category: String?,
        billingType: String?,
        deliveryType: String?,
        productPrice: String?,
        deliveryCharges: String?,
        totalAmount: String?,
        installationCharges: String?,
        latitude: String?,
        longitude: String?,
        address: String?,
        ecareNameEn: String?,
        ecareNameUr: String?,
        deviceModal: String?,
        deviceCompany: String?,
        cartItems: List<*>?
    ) : this(
        run {
            // 131071 is seventeen set bits, one per field; if cartItems (bit value 65536) is
            // absent, the mask is 65535 and the check fails.
            if (131071 != (seen and 131071)) {
                GeneratedSerializers.throwMissingFieldException(seen, 131071, AddToCartRequestSerializer.descriptor)
            }
            // For input from the serializer, a set bit means the matching field was assigned, so
            // once all bits pass, the !! calls below find values.
            productId!!
        },
        productName!!,
        category!!,
        billingType!!,
        deliveryType!!,
        productPrice!!,
        deliveryCharges!!,
        totalAmount!!,
        installationCharges!!,
        latitude!!,
        longitude!!,
        address!!,
        ecareNameEn!!,
        ecareNameUr!!,
        deviceModal!!,
        deviceCompany!!,
        cartItems!!
    )

    companion object {
        // Child serializers built on first use; only index 16 (cartItems) has one.
        @JvmField
        val lazySerializers: Array<Lazy<*>?>;

        // Only index 16 gets a Lazy; the string fields use StringSerializer directly. PUBLICATION
        // lets concurrent first reads each run the initializer while only one result is kept.
        init {
            lazySerializers = arrayOfNulls<Lazy<*>>(17);
            lazySerializers[0] = null;
            lazySerializers[1] = null;
            lazySerializers[2] = null;
            lazySerializers[3] = null;
            lazySerializers[4] = null;
            lazySerializers[5] = null;
            lazySerializers[6] = null;
            lazySerializers[7] = null;
            lazySerializers[8] = null;
            lazySerializers[9] = null;
            lazySerializers[10] = null;
            lazySerializers[11] = null;
            lazySerializers[12] = null;
            lazySerializers[13] = null;
            lazySerializers[14] = null;
            lazySerializers[15] = null;
            lazySerializers[16] =
                    lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AddToCartAddOnsDataSerializer) };
        }

    }
}
