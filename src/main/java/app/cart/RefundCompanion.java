package app.cart;

import app.serial.ValueCodec;

public final class RefundCompanion {

    public final ValueCodec serializer() {
        // Returns the same shared serializer instance on every call.
        return PtclConnectionCheckoutRequestSerializer.INSTANCE;
    }
}
