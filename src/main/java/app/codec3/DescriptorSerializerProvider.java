package app.codec3;

import app.serial.ValueCodec;

public final class DescriptorSerializerProvider {
    /**
     * Every call returns the CumulativeUsageResponseSerializer INSTANCE field instead of building
     * a new codec.
     */
    public final ValueCodec serializer() {
        return CumulativeUsageResponseSerializer.INSTANCE;
    }
}
