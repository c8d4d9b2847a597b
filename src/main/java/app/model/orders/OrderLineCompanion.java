package app.model.orders;

import app.serial.ValueCodec;

public final class OrderLineCompanion {

    /**
     * Returns the serializer
     */
    public final ValueCodec serializer() {
        // Returns the same shared serializer instance on every call.
        return ManageFavouriteListResponseSerializer.INSTANCE;
    }
}
