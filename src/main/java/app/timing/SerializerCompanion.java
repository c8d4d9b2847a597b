package app.timing;

import app.serial.ValueCodec;

public final class SerializerCompanion {
    /**
     * Always returns the same TimingSerializer instance; no codec is created per call.
     */
    public final ValueCodec serializer() {
        return TimingSerializer.INSTANCE;
    }
}
