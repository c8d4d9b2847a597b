package app.cart;

import app.serial.ValueCodec;

public final class UserCompanion {

    public final ValueCodec serializer() {
        // Returns the same shared serializer instance on every call.
        return AddOnDataSerializer.instance;
    }
}
