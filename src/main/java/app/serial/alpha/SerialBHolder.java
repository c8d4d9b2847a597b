package app.serial.alpha;

import app.serial.ValueCodec;

public final class SerialBHolder {
    /**
     * Returns the codec's INSTANCE field rather than building a new one.
     */
    public final ValueCodec serializer() {
        return RechargeOffersResponseSerializer.INSTANCE;
    }
}
