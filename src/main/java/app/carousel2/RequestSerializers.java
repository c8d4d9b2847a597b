/*
 * Hands out the shared GetCarousalInnerListResponseSerializer instance as an untyped KSerializer.
 */
package app.carousel2;

import kotlinx.serialization.KSerializer;

public final class RequestSerializers {

    public final KSerializer serializer() {
        return GetCarousalInnerListResponseSerializer.INSTANCE;
    }
}
