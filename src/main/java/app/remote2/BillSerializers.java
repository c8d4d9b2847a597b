/*
 * Hands out the shared HeadersSerializer instance as an untyped KSerializer.
 */
package app.remote2;

import kotlinx.serialization.KSerializer;

public final class BillSerializers {
    public final KSerializer serializer() {
        return HeadersSerializer.INSTANCE;
    }
}
