package app.model.fourth;

import app.serial.ValueCodec;

public final class FifthModelCompanion {
    /**
     * Always returns the same TaxCalculatorResponseSerializer instance.
     */
    public final ValueCodec serializer() {
        return TaxCalculatorResponseSerializer.INSTANCE;
    }
}
