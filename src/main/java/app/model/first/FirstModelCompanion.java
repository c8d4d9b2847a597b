package app.model.first;

import app.serial.ValueCodec;

public final class FirstModelCompanion {
    /**
     * Always returns the same CoverageMapRequestSerializer instance.
     */
    public final ValueCodec serializer() {
        return CoverageMapRequestSerializer.INSTANCE;
    }
}
