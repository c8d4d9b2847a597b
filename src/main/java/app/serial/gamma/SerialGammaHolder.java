/*
 * Returns the shared DigitalWalletTransferSerializer instance as a KSerializer.
 */
package app.serial.gamma;

import kotlinx.serialization.KSerializer;

public final class SerialGammaHolder {
    public final KSerializer serializer() {
        return DigitalWalletTransferSerializer.INSTANCE;
    }
}
