package app.serial.delta;

import app.serial.ValueCodec;

public final class SerialDeltaHolder {
    /**
     * Returns the codec's INSTANCE field rather than building a new one.
     */
    public final ValueCodec serializer() {
        return SerialDeltaSerializer.INSTANCE;
    }
}
