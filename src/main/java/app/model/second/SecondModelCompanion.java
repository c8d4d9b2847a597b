package app.model.second;

import app.serial.ValueCodec;

public final class SecondModelCompanion {
    /**
     * Always returns the same FNFListingResponseSerializer instance.
     */
    public final ValueCodec serializer() {
        return FNFListingResponseSerializer.INSTANCE;
    }
}
