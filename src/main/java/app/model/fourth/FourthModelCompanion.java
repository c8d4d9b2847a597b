package app.model.fourth;

import app.serial.ValueCodec;

public final class FourthModelCompanion {
    /**
     * Always returns the same TaxCalculatorItemResponseSerializer instance.
     */
    public final ValueCodec serializer() {
        return TaxCalculatorItemResponseSerializer.INSTANCE;
    }
}
