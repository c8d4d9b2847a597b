/*
 * Supplies the KSerializer for the timing model.
 */
package app.timing;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return TimingSerializer.INSTANCE;
    }
}
