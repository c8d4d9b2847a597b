/*
 * Supplies the KSerializer for the tax calculator item response.
 */
package app.model.fourth;

import kotlinx.serialization.KSerializer;

public final class FourthModelCompanion {
    public final KSerializer serializer() {
        return TaxCalculatorItemResponseSerializer.INSTANCE;
    }
}
