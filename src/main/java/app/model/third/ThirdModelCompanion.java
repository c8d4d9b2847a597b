package app.model.third;

import app.serial.ValueCodec;

public final class ThirdModelCompanion {
    /**
     * Always returns the same OpenWalletAccountRequestSerializer instance.
     */
    public final ValueCodec serializer() {
        return OpenWalletAccountRequestSerializer.INSTANCE;
    }
}
