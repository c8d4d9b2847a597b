/*
 * Hands out the shared CarousalListSerializer instance as an untyped KSerializer.
 */
package app.carousel2;

import kotlinx.serialization.KSerializer;

public final class RequestSerializers3 {

    public final KSerializer serializer() {
        return CarousalListSerializer.INSTANCE;
    }
}
