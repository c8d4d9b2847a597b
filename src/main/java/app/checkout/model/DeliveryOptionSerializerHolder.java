package app.checkout.model;

import app.serial.ValueCodec;

public final class DeliveryOptionSerializerHolder {
    /**
     * Every call returns the same shared INSTANCE rather than a new codec.
     */
    public final ValueCodec serializer() {
        return FixedLineConnectionSelectedOfferSerializer.INSTANCE;
    }
}
