/*
 * Supplies the KSerializer for the tax calculator response model.
 */
package app.model.fourth;

import kotlinx.serialization.KSerializer;

public final class FifthModelCompanion {
    public final KSerializer serializer() {
        return TaxCalculatorResponseSerializer.INSTANCE;
    }
}
