package app.model.items;

import app.serial.ValueCodec;

public final class ItemDetailCompanion {
    public final ValueCodec serializer() {
        // Returns the same shared serializer instance on every call.
        return OverLayItemResponseSerializer.INSTANCE;
    }
}
