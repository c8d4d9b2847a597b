package app.serial.beta;

import app.serial.ValueCodec;

public final class SerialBetaHolder {
    /**
     * Returns the codec's INSTANCE field rather than building a new one.
     */
    public final ValueCodec serializer() {
        return RemainingUsageResponseSerializer.INSTANCE;
    }
}
