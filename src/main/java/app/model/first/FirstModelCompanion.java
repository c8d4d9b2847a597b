/*
 * Supplies the KSerializer for the coverage map request model.
 */
package app.model.first;

import kotlinx.serialization.KSerializer;

public final class FirstModelCompanion {
    public final KSerializer serializer() {
        return CoverageMapRequestSerializer.INSTANCE;
    }
}
