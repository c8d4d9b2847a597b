package app.codec3;

import app.serial.ValueCodec;

public final class CodecSerializerProvider {
    /**
     * Every call returns the BalanceDetailsSerializer INSTANCE field instead of building a new
     * codec.
     */
    public final ValueCodec serializer() {
        return BalanceDetailsSerializer.INSTANCE;
    }
}
