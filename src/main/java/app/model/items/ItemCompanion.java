package app.model.items;

import app.serial.ValueCodec;

public final class ItemCompanion {

    /**
     * Returns the serializer
     */
    public final ValueCodec serializer() {
        // Returns the same shared serializer instance on every call.
        return FullScreenOverlayResponseSerializer.INSTANCE;
    }
}
