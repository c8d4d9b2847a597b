/*
 * Returns the serializer from GetCarousalItemListResponse's companion as an untyped KSerializer.
 */
package app.carousel2;

import kotlinx.serialization.KSerializer;

public final class RequestSerializers2 {

    public final KSerializer serializer() {
        return GetCarousalItemListResponse.Companion.serializer();
    }
}
