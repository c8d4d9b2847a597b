/*
 * Hands out the shared RemoveFavouriteRequestSerializer instance as an untyped KSerializer.
 */
package favourite;

import kotlinx.serialization.KSerializer;

public final class ResponseSerializers2 {

    public final KSerializer serializer() {
        return RemoveFavouriteRequestSerializer.INSTANCE;
    }
}
