package app.cart;

import app.serial.ValueCodec;

public final class ReceiptCompanion {

    /**
     * Returns the serializer
     */
    public final ValueCodec serializer() {
        // Returns the same shared serializer instance on every call.
        return PaymentDataModelSerializer.instance;
    }
}
