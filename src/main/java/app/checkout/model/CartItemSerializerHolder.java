package app.checkout.model;

import app.serial.ValueCodec;

public final class CartItemSerializerHolder {
    /**
     * Every call returns the same shared INSTANCE rather than a new codec.
     */
    public final ValueCodec serializer() {
        return DeliveryOptionDataListSerializer.INSTANCE;
    }
}
