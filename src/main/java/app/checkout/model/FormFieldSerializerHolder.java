package app.checkout.model;

import app.serial.ValueCodec;

public final class FormFieldSerializerHolder {
    public final ValueCodec serializer() {
        // Every call returns the same shared INSTANCE rather than a new codec.
        return ConnectionCheckoutDataSerializer.INSTANCE;
    }
}
