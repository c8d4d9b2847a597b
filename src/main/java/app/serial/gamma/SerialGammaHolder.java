package app.serial.gamma;

import app.serial.ValueCodec;

public final class SerialGammaHolder {
    /**
     * Returns the codec's INSTANCE field rather than building a new one.
     */
    public final ValueCodec serializer() {
        return DigitalWalletTransferSerializer.INSTANCE;
    }
}
